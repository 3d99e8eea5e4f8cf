/*
 * Adds nothing to BaseFragmentPagerAdapter. The constructor hands the FragmentManager and the
 * fragment list straight to it, so all paging behavior comes from the base class.
 */
package com.soldavan.bitz.exchange.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.soldavan.android.common.base.BaseFragmentPagerAdapter;

import java.util.List;

/**
 * Pages are the given fragments, in list order.
 */
public class PagerAdapter extends BaseFragmentPagerAdapter {

    public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
