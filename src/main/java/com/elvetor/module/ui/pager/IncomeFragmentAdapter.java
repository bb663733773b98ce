/*
 * Supplies the income screen's pager with two pages and builds a fresh fragment each time the
 * FragmentPagerAdapter asks for one, so getItem and getCount must agree on the count of two.
 */
package com.elvetor.module.ui.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvetor.module.ui.fragment.income.InviteIncomeFragment;
import com.elvetor.module.ui.fragment.income.MissionIncomeFragment;

/**
 * The two pages of the income screen: mission incomes (page 0) and invite incomes (page 1).
 */
public class IncomeFragmentAdapter extends FragmentPagerAdapter {

    public IncomeFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gets the invite page.
        if (position == 0) {
            return new MissionIncomeFragment();
        }
        return new InviteIncomeFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
