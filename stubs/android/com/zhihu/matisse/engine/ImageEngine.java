// Replaces com.zhihu.matisse.engine.ImageEngine (Matisse): the loader of Matisse's own gallery, which the system's picker does not need.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
