/*
 * Hosts the trading screen. It has one tab per name from ExchangeVM, with a header showing the
 * pair name and a favourite star. Tabs 0 and 1 share BuySellNewFragment, while tab 2 shows
 * OpenTrustFragment in fl_contains and needs a logged-in user. Tab selection posts the position to
 * ExchangeVM, and position changes from the view model select a tab in return, which keeps both in
 * step. The fragments are added once and then switched with show and hide.
 */
package com.soldavan.bitz.exchange.fragment;

import android.arch.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseNFragment;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.bitz.exchange.activity.SelectPairActivity;
import com.soldavan.bitz.exchange.presenter.ExchangeVM;
import com.soldavan.bitz.market.kline.KLineNewActivity;

import app.account.session.UserSession;
import app.event.EventBus;
import app.util.KeyboardUtil;
import app.util.ClickDebouncer;

public class ExchangeFragment extends BaseNFragment {
    @BindView(R.id.exchange_tablayout)
    public TabLayout mTabLayout;
    @BindView(R.id.tv_selectPair)
    public TextView mTvSelectCoin;
    @BindView(R.id.iv_like)
    public ImageView mIvLike;

    /**
     * The value -1 means no page has been shown yet, which forces the first showTab call to run a
     * transaction. Switching between tabs 0 and 1 leaves this unchanged.
     */
    public int mCurrentTab = -1;

    public BuySellNewFragment mBuySellNewFragment;
    public OpenTrustFragment mOpenOrdersFragment;

    public ExchangeVM mExchangeVM;

    public static ExchangeFragment newInstance() {
        Bundle args = new Bundle();
        ExchangeFragment fragment = new ExchangeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange;
    }


    @Override
    public void initWidget(View root) {

        mExchangeVM = ViewModelProviders.of(getActivity()).get(ExchangeVM.class);
        mExchangeVM.getFavorite().observe(this,
                favorite -> mIvLike.setImageResource(favorite ? R.mipmap.star_select_big : R.mipmap.star_white_kong));
        // The tab listener treats positions 0 and 1 as trading and position 2 as open orders, so
        // the order of these names matters.
        for (String type : mExchangeVM.getExchangeNames()) {
            mTabLayout.addTab(mTabLayout.newTab().setText(type));
        }

        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The listener is already attached when the tabs are added. showTab(0) puts the trading
        // page in place explicitly on the first pass.
        showTab(0);

        // ExchangeVM receives this fragment's lifecycle events.
        getLifecycle().addObserver(mExchangeVM);

        // Selecting a tab posts its position here, and this observer then selects that same tab
        // again. TabLayout routes this to onTabReselected, which is empty, so the loop stops.
        mExchangeVM.getPositionData().observe(this, this::changeType);

        mExchangeVM.getSelectedMarket().observe(this, this::changePair);

        mExchangeVM.getFavorite().observe(this,
                favorite -> mIvLike.setImageResource(favorite ? R.mipmap.star_select_big : R.mipmap.star_white_kong));

        mExchangeVM.getPairName().observe(this, s -> {
            mTvSelectCoin.setText(s);
            SensorsDataAutoTrackHelper.trackTabHost(s);
        });

    }

    private void changePair(MarketsDetailVo marketsDetailVo) {
        mTvSelectCoin.setText(marketsDetailVo.getName().replace("_", "/").toUpperCase());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment becomes visible with no session token, it leaves the open-orders
            // tab for tab 0.
            if (UserSession.getInstance().getToken().isEmpty()) {
                if (mCurrentTab == 2) {
                    mTabLayout.getTabAt(0).select();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This is the same token check as in onHiddenChanged, applied on resume.
        if (UserSession.getInstance().getToken().isEmpty()) {
            if (mCurrentTab == 2) {
                mTabLayout.getTabAt(0).select();
            }
        }
    }

    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            KeyboardUtil.hideKeyboard(ExchangeFragment.this.getActivity());
            switch (tab.getPosition()) {
                case 0:
                case 1: {
                    showTab(tab.getPosition());
                    // postValue delivers the value later on the main thread, not within this
                    // callback.
                    mExchangeVM.getPositionData().postValue(tab.getPosition());
                    break;
                }
                case 2: {
                    if (!UserSession.getInstance().isLoggedIn()) {
                        // not logged in: request login and switch back to the previous tab
                        EventBus.getInstance().post(100000057);
                        // The 50 ms delay lets the current selection dispatch finish before the
                        // previous tab is reselected. mCurrentTab still holds that tab, because
                        // showTab was not called.
                        new Handler().postDelayed(()->{
                            mTabLayout.getTabAt(mCurrentTab).select();
                        },50);
                    } else {
                        showTab(tab.getPosition());
                    }
                    break;
                }
            }
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * A transaction runs only on the first call or when moving into or out of tab 2. For example,
     * going from tab 0 to tab 1 changes nothing here and leaves mCurrentTab at 0.
     */
    private void showTab(int currentTab) {
        if (mCurrentTab == -1
                || (currentTab == 2 && mCurrentTab != 2)
                || (currentTab != 2 && mCurrentTab == 2)) {

            // Earlier commits are flushed first, so the add, show and hide below act on the
            // fragments' current state.
            getChildFragmentManager().executePendingTransactions();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            if (currentTab != 2) {
                if (mBuySellNewFragment == null) {
                    mBuySellNewFragment = BuySellNewFragment.newInstance();
                    transaction.add(R.id.fl_contains, mBuySellNewFragment, "BuySellNewFragment");
                } else {
                    transaction.show(mBuySellNewFragment);
                    if (mBuySellNewFragment != null) {
                        transaction.hide(mOpenOrdersFragment);
                    }
                }
            } else {
                if (mOpenOrdersFragment == null) {
                    mOpenOrdersFragment = OpenTrustFragment.newInstance();
                    transaction.add(R.id.fl_contains, mOpenOrdersFragment,
                            "OpenTrustFragment");
                    if (mBuySellNewFragment != null) {
                        transaction.hide(mBuySellNewFragment);
                    }
                } else {
                    transaction.show(mOpenOrdersFragment);
                    transaction.hide(mBuySellNewFragment);
                }
            }
            // commit is asynchronous, but mCurrentTab is updated at once.
            transaction.commit();
            mCurrentTab = currentTab;
        }
    }

    /**
     * Selecting the tab fires tabSelectedListener, which shows the page and posts the position.
     */
    public void changeType(int position) {
        mTabLayout.getTabAt(position).select();
    }

    @OnClick({R.id.tv_selectPair, R.id.iv_like, R.id.iv_tokline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_selectPair:
                SelectPairActivity.start(getActivity(), mExchangeVM.getPairName().getValue());
                break;
            case R.id.iv_like:
                mExchangeVM.setFavorite();
                break;
            case R.id.iv_tokline: {
                // Rapid repeat taps are ignored before the k-line screen is opened for the
                // selected market.
                if (ClickDebouncer.isRapidClick()) return;
                KLineNewActivity.launch(getActivity(), mExchangeVM.getSelectedMarket().getValue());
                break;
            }
        }
    }
}
