package com.soldavan.bitz.market.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.soldavan.android.common.base.BaseFragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with their tab titles; titles[i] is the title of page i, already translated by
 * the caller.
 */
public class TabPagerAdapter extends BaseFragmentPagerAdapter {
    public String[] mTitles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
