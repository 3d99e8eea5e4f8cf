package com.soldavan.android.otc.adapter;

import android.support.v4.app.FragmentManager;

import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.base.BaseFragmentPagerAdapter;
import com.soldavan.android.otc.model.OtcAdvTitleVo1;

import java.util.List;

/**
 * Pages of the ad manager, one ad list per status; the tab title of page i is the (already
 * translated) type of titles.get(i).
 */
public class OtcAdvTabPagerAdapter extends BaseFragmentPagerAdapter {
    public List<OtcAdvTitleVo1> mTitles;

    public OtcAdvTabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<OtcAdvTitleVo1> titles) {
        super(fm, fragments);
        this.mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getType();
    }
}
