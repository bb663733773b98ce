/*
 * Plugs itself into the ScrollBanner in the constructor, setting the page count and itself as the
 * source of pages, so no further setup call is needed. The banner calls getItem for each position,
 * and each page receives its banner through its fragment arguments.
 */
package com.elvetor.module.ui.helper;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.tqw.banner.library.BannerItems;
import com.android.tqw.banner.library.ScrollBanner;
import com.elvetor.module.data.protobuf.global.PBBanner;
import com.elvetor.module.ui.fragment.BannerItemFragment;

import java.util.List;

/**
 * Shows the home tab's banners in a ScrollBanner, one BannerItemFragment each, looping and
 * scrolling on its own between start() and stop().
 */
public class BannerAdapter implements BannerItems {

    private final ScrollBanner banner;
    private final List<PBBanner> banners;

    public BannerAdapter(Activity activity, FragmentManager fm, ScrollBanner banner, List<PBBanner> banners) {
        this.banner = banner;
        this.banners = banners;
        banner.setAdapter(fm, this);
        // The count is taken from the list at this moment, and nothing here updates it later.
        banner.setPageCount(banners.size(), true);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Passing the banner in the arguments bundle lets the FragmentManager recreate the page
        // with its banner after a restore.
        args.putSerializable(BannerItemFragment.ARG_KEY, banners.get(position));
        Fragment page = new BannerItemFragment();
        page.setArguments(args);
        return page;
    }

    public void start() {
        banner.startAutoScroll();
    }

    public void stop() {
        banner.stopAutoScroll();
    }
}
