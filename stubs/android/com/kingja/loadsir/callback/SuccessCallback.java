// Replaces com.kingja.loadsir.callback.SuccessCallback (LoadSir): stands for the registered content itself.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    /** No layout: the page is the view that was registered. */
    @Override
    protected int onCreateView() {
        return 0;
    }
}
