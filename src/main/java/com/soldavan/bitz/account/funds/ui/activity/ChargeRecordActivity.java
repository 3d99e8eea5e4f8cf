/*
 * Shows a coin's deposit and withdrawal records as two tabs, each a ChargeRecordFragment (type 0
 * and type 1) with its own ChargeRecordPresenter registered on the activity lifecycle. start
 * passes the coin and a position; a nonzero position opens the second tab. Tapping the coin
 * chooser launches SelectCoinActivity, and a returned coin rebinds the chooser and refreshes both
 * fragments with the new coin.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.content.Context;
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
import com.soldavan.bitz.account.funds.presenter.ChargeRecordPresenter;
import com.soldavan.bitz.account.funds.ui.fragment.ChargeRecordFragment;
import com.soldavan.bitz.market.adapter.TabPagerAdapter;
import com.soldavan.bitz.widget.ChooseCoinLayout;

import app.i18n.StringResolver;

import java.util.ArrayList;
import java.util.List;

// 充币记录   提币记录
public class ChargeRecordActivity extends BaseActivity {


    @BindView(R.id.choosecoin)
    public ChooseCoinLayout choosecoin;
    @BindView(R.id.tablayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    /**
     * Holds the pages in tab order: deposit records first, then withdrawal records.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Both start as the launch extras and are replaced when a coin is picked.
     */
    public String coinName, coinDetailName;
    public ChargeRecordFragment chargeFragment, recordFragment;


    /**
     * The tab position is stored under the "type" extra, which initWidget reads back.
     */
    public static void start(Context context, String coinName, String coinDetailName, int postion) {
        Intent intent = new Intent(context, ChargeRecordActivity.class);
        intent.putExtra("coinName", coinName);
        intent.putExtra("coinDetailName", coinDetailName);
        intent.putExtra("type", postion);
        context.startActivity(intent);
    }

    /**
     * Binds the chooser to the current coin fields; onActivityResult calls it again after a new
     * coin is chosen.
     */
    @Override
    public void initData() {
        choosecoin.bindData(this, coinName, coinDetailName);
    }

    @Override
    public void initWidget() {
        coinName = getIntent().getStringExtra("coinName");
        coinDetailName = getIntent().getStringExtra("coinDetailName");
        int postion = getIntent().getIntExtra("type", 0);
        // After a recreation the pager shows the pages the manager restored, so those are kept.
        chargeFragment = (ChargeRecordFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        recordFragment = (ChargeRecordFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        // If either restored page is missing, both are created anew, so the two tabs always come
        // from the same source.
        if (chargeFragment == null || recordFragment == null) {
            chargeFragment = ChargeRecordFragment.newInstance(0, coinName, coinDetailName);
            recordFragment = ChargeRecordFragment.newInstance(1, coinName, coinDetailName);
        }
        // A fresh presenter is attached to each page even when the page was restored, so each page
        // always has a presenter for this activity.
        ChargeRecordPresenter withdrawCharge = new ChargeRecordPresenter(chargeFragment);
        getLifecycle().addObserver(withdrawCharge);
        chargeFragment.setPresenter(withdrawCharge);
        ChargeRecordPresenter withdrawRecord = new ChargeRecordPresenter(recordFragment);
        getLifecycle().addObserver(withdrawRecord);
        recordFragment.setPresenter(withdrawRecord);
        fragments.add(chargeFragment);
        fragments.add(recordFragment);
        // Tab titles come from a translated array and follow the order in which the fragments were
        // added.
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, StringResolver.translateArray("array_chargerecord")));
        // A limit of 2 keeps both pages alive, so selectCoinRefresh reaches both tabs after a coin
        // change.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        // Any nonzero position selects the second tab; for example, 5 still opens tab 1.
        if (postion != 0) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful coin selection (request code 45 with Constants.SELECTCOIN_RESULTCODE)
        // is handled.
        if (requestCode == 45 && resultCode == Constants.SELECTCOIN_RESULTCODE) {
            coinName = data.getStringExtra("coinName");
            coinDetailName = data.getStringExtra("coinDetailName");
            initData();
            // Both pages are refreshed, not just the visible one, so switching tabs shows the new
            // coin at once.
            chargeFragment.selectCoinRefresh(coinName, coinDetailName);
            recordFragment.selectCoinRefresh(coinName, coinDetailName);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chargerecord;
    }

    /**
     * The chooser opens coin selection, whose result returns through onActivityResult; the back
     * button closes the screen.
     */
    @OnClick({R.id.choosecoin, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choosecoin:
                SelectCoinActivity.launchForResult(this, 2);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }
}
