package com.android.tqw.banner.library;

import android.support.v4.app.Fragment;

/**
 * Part of the loop scroll banner library (not served) that ScrollBanner comes from: what a
 * banner shows, one page for each banner.
 */
public interface BannerItems {

    /** A new page for the banner at this position, 0 up to the page count. */
    Fragment getItem(int position);
}
