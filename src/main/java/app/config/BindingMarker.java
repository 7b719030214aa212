package app.config;

import i1.e_2;

/**
 * Has no members; it exists only to carry the e_2 annotation.
 */
@e_2
public class BindingMarker {
}
