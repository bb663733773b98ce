package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Stand-in of the Matisse image picker (com.zhihu.android:matisse, not served): thumbnails drawn
 * by Picasso.
 */
public class PicassoEngine implements ImageEngine {
}
