// Replaces com.zhihu.matisse.engine.impl.GlideEngine (Matisse): Glide as the gallery's loader; the system's picker draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
