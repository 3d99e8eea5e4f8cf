package com.soldavan.android.otc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.otc.model.OtcAdvTitleVo1;

import java.util.List;

/**
 * Pages of the ad manager, one ad list per status; the tab title of page i is the (already
 * translated) type of titles.get(i).
 */
public class OtcAdvTabPagerAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> mFragments;
    public List<OtcAdvTitleVo1> mTitles;

    public OtcAdvTabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<OtcAdvTitleVo1> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getType();
    }
}
