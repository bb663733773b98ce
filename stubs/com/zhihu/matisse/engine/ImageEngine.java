package com.zhihu.matisse.engine;

/**
 * Stand-in of the Matisse image picker (com.zhihu.android:matisse, not served): what draws the
 * picker's thumbnails.
 */
public interface ImageEngine {
}
