/*
 * Shows transfer-in and transfer-out records for one coin on two tabbed pages, and lets the user
 * change the coin through SelectOtcCoinActivity. initWidget either reuses both fragments held by
 * the fragment manager or creates both. It then gives each one its own presenter registered on
 * this activity's lifecycle. The picker is opened with request code 15. onActivityResult updates
 * the coin header and asks both fragments to reload. coinName and coinDetailName stay null until
 * the first pick.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.funds.presenter.TransRecordPresenter;
import com.soldavan.bitz.account.funds.ui.fragment.TransRecordFragment;
import com.soldavan.bitz.market.adapter.TabPagerAdapter;
import com.soldavan.bitz.widget.ChooseCoinLayout;

import app.i18n.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class TransRecordActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    public TabLayout mTabLayout;

    @BindView(R.id.choosecoin)
    public ChooseCoinLayout choosecoin;

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    public String coinName;
    public String coinDetailName;
    public TransRecordFragment inFragment;
    public TransRecordFragment outFragment;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_chargerecord;
    }

    @Override
    public void initWidget() {
        choosecoin.setChooseCoin();
        // Both fragments start with whatever coinName and coinDetailName hold now. A later pick
        // updates them through selectCoinRefresh instead of recreating them. 0 is the in list and
        // 1 is the out list. After a recreation the pager shows the pages the manager restored,
        // so those are the ones kept.
        inFragment = (TransRecordFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        // "android:switcher:<pager id>:<position>" is the tag format FragmentPagerAdapter gives
        // its pages, so only fragments stored under those tags are found here.
        outFragment = (TransRecordFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        // Finding just one is not enough: both are replaced, so the pair always comes from the
        // same source.
        if (inFragment == null || outFragment == null) {
            inFragment = TransRecordFragment.newInstance(0, coinName, coinDetailName);
            outFragment = TransRecordFragment.newInstance(1, coinName, coinDetailName);
        }

        // A fresh presenter is made on every initWidget, reused fragments included, so each
        // presenter observes the current activity instance.
        TransRecordPresenter inPresenter = new TransRecordPresenter(inFragment);
        getLifecycle().addObserver(inPresenter);
        inFragment.setPresenter(inPresenter);
        TransRecordPresenter outPresenter = new TransRecordPresenter(outFragment);
        getLifecycle().addObserver(outPresenter);
        outFragment.setPresenter(outPresenter);

        fragments.add(inFragment);
        fragments.add(outFragment);
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, StringResolver.translateAll(new String[]{"otc_TransferInRecord", "otc_TransferOutRecord"})));
        // A limit of 2 keeps both pages' fragments alive, so the page not on screen also exists
        // when onActivityResult refreshes it.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code, including a cancelled picker, is ignored, and data is
        // read only after both codes match.
        if (requestCode == 15 && resultCode == Constants.SELECTCOIN_RESULTCODE) {
            coinName = data.getStringExtra("coinName");
            coinDetailName = data.getStringExtra("coinDetailName");
            //币种id
            String my_coin_id = data.getStringExtra("s_coin_id");
            choosecoin.bindData(this, coinName, coinDetailName);
            inFragment.selectCoinRefresh(my_coin_id, coinName, coinDetailName);
            outFragment.selectCoinRefresh(my_coin_id, coinName, coinDetailName);
        }
    }

    @OnClick({R.id.choosecoin, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 选择币种
            case R.id.choosecoin:
                // This 15 must match the request code checked in onActivityResult.
                startActivityForResult(new Intent(TransRecordActivity.this, SelectOtcCoinActivity.class), 15);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }
}
