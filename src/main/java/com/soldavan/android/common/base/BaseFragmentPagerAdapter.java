/*
 * Serves a ViewPager straight from the fragment list it was given, kept by reference, so getCount
 * and getItem read that list as it stands at each call.
 */
package com.soldavan.android.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages are the given fragments, in list order; subclasses add the tab titles.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> mFragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie between 0 and size - 1.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
