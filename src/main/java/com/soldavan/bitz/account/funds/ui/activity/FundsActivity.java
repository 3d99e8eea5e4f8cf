/*
 * Builds the two-page funds pager and keeps a show-or-hide-balance toggle in step with a saved
 * AppConfig setting, sending each change to both pages.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.otc.ui.fragment.OTCFundsFragment;
import com.soldavan.bitz.account.funds.ui.fragment.FundsFragment;
import com.soldavan.bitz.market.adapter.TabPagerAdapter;

import app.i18n.StringResolver;
import app.account.session.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Funds screen that hosts the exchange account's FundsFragment (page 0) and the OTC account's
 * OTCFundsFragment (page 1) in a ViewPager, with the tab strip hidden; the "status" extra picks the
 * page it opens on.
 */
public class FundsActivity extends BaseActivity {

    @BindView(R.id.branch_title)
    public TextView mBranchTitle;
    @BindView(R.id.tablayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    @BindView(R.id.iv_showhidebalance)
    public ImageView mIvHideShow;

    /**
     * Holds the opposite of the saved AppConfig flag: a saved true means balances are shown, so
     * this is false and the eye-hide icon is displayed.
     */
    public boolean hideBalance = true;
    @BindView(R.id.title_back)
    public FrameLayout mBack;

    /**
     * The cast needs an Activity as context; any other Context throws ClassCastException before
     * anything is started.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, FundsActivity.class);
        intent.putExtra("status", index);
        // The OTC page's buy and sell actions hand a coin and side back to the main screen (47).
        ((Activity) context).startActivityForResult(intent, 47);
    }

    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initWidget() {
        mBranchTitle.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.GONE);
        mBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        FundsFragment fragment = FundsFragment.newInstance();
        fragments.add(fragment);
        OTCFundsFragment otcFragment = OTCFundsFragment.newInstance();
        fragments.add(otcFragment);
        // Page titles come from the translated "array_funds" array; the tab strip is linked below
        // even though it is hidden.
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, StringResolver.translateArray("array_funds")));
        // With only two pages, a limit of 2 keeps both fragments alive, so both stay in memory to
        // receive the toggle calls.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(getIntent().getIntExtra("status", 0));
        // Sets the icon and hideBalance from the saved flag, so the screen opens in the last
        // chosen state.
        if (AppConfig.getInstance().isShowHideBal()) {
            mIvHideShow.setImageResource(R.mipmap.eye_hide_white);
            hideBalance = false;
        } else {
            mIvHideShow.setImageResource(R.mipmap.eye_show_white);
            hideBalance = true;
        }
        // Each tap flips hideBalance, swaps the icon and saves the opposite value, so a tap from
        // hidden saves true and one from shown saves false.
        mIvHideShow.setOnClickListener(v -> {
            if (hideBalance) {
                mIvHideShow.setImageResource(R.mipmap.eye_hide_white);
                hideBalance = false;
                AppConfig.getInstance().setShowHideBal(true);
            } else {
                mIvHideShow.setImageResource(R.mipmap.eye_show_white);
                hideBalance = true;
                AppConfig.getInstance().setShowHideBal(false);
            }
            // Both fragments get the new state directly through the local references held by this
            // lambda.
            fragment.dealShowHide(hideBalance);
            otcFragment.dealShowHide(hideBalance);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_funds;
    }
}
