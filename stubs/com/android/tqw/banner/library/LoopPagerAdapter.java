package com.android.tqw.banner.library;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Part of the loop scroll banner library (not served) that ScrollBanner comes from. When it
 * loops over more than one page, it holds a copy of the last page before the first and a copy of
 * the first after the last, so that ScrollBanner can jump from a copy to the page it copies.
 */
public class LoopPagerAdapter extends FragmentStatePagerAdapter {

    private final BannerItems content;
    private int size;
    private boolean loop;

    public LoopPagerAdapter(FragmentManager fm, BannerItems content) {
        super(fm);
        this.content = content;
    }

    public void setPageCount(int size, boolean loop) {
        this.size = size;
        this.loop = loop;
        notifyDataSetChanged();
    }

    public boolean isLoop() {
        return loop;
    }

    @Override
    public int getCount() {
        return loop && size > 1 ? size + 2 : size;
    }

    @Override
    public Fragment getItem(int position) {
        if (getCount() > size) {
            position = position == 0 ? size - 1 : position > size ? 0 : position - 1;
        }
        return content.getItem(position);
    }
}
