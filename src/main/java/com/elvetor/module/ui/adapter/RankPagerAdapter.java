package com.elvetor.module.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvetor.module.ui.fragment.article.ClickRankFragment;

/**
 * The day, week and month click rankings, one page each. The pages are kept while their views
 * come and go, so a page shown again reads its cached ranking.
 */
public class RankPagerAdapter extends FragmentPagerAdapter {
    private static final int RANK_TYPES = 3;

    public RankPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt(ClickRankFragment.class.getSimpleName(), position);
        Fragment page = new ClickRankFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return RANK_TYPES;
    }
}
