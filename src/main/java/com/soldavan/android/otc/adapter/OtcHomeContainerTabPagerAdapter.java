package com.soldavan.android.otc.adapter;

import android.support.v4.app.FragmentManager;

import com.soldavan.android.common.base.BaseFragmentPagerAdapter;
import com.soldavan.android.common.base.BaseLazyFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;

import java.util.List;

/**
 * Pages of the OTC home, one ad list per open coin; the tab title of page i is the upper-cased
 * name of coins.get(i), read from the local database.
 */
public class OtcHomeContainerTabPagerAdapter extends BaseFragmentPagerAdapter {
    public List<OtcOpenCoinListVo> mCoins;

    public OtcHomeContainerTabPagerAdapter(FragmentManager fm, List<BaseLazyFragment> fragments, List<OtcOpenCoinListVo> coins) {
        super(fm, fragments);
        this.mCoins = coins;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(mCoins.get(position).getS_otc_coin_id()).toUpperCase();
    }
}
