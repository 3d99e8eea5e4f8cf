/*
 * Shows one coin's OTC ad list for a single trade direction, together with a reference price and
 * the user's available and frozen balances, and keeps them current with a one-minute timer.
 * initWidget reads the arguments and lazyLoadData posts startTimer. Each timer tick asks
 * OtcHomeContainerPresenter for data, and the presenter answers through the show* callbacks.
 * Filters such as currency, trust flag, amount and payment ids live on the parent OtcFragment and
 * are shared with it. mPager is read and written from both the timer thread and the UI thread
 * under a lock on this fragment. Tapping an ad records it, asks the presenter to check buy or sell
 * rights, and then opens an order dialog or an error dialog.
 */
package com.soldavan.android.otc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.soldavan.android.common.base.BaseLazyFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.common.widget.dialog.LoadingDialog;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcHomeRecyclerAdapter;
import com.soldavan.android.otc.model.OtcAdVo;
import com.soldavan.android.otc.model.OtcCurrentAssetVo;
import com.soldavan.android.otc.model.OtcOrderStateVo;
import com.soldavan.android.otc.model.OtcSingleAssetVo;
import com.soldavan.android.otc.model.OtcUserPermissionsVo;
import com.soldavan.android.otc.presenter.OtcHomeContainerPresenter;
import com.soldavan.android.otc.ui.activity.OtcAdvManagerDetailActivity;
import com.soldavan.android.otc.ui.dialog.Otc24HLimitDialog;
import com.soldavan.android.otc.ui.dialog.OtcAdvPlaceOrderBuyDialog;
import com.soldavan.android.otc.ui.dialog.OtcAdvPlaceOrderSellDialog;
import com.soldavan.android.otc.ui.dialog.OtcMoreCancleDialog;
import com.soldavan.android.otc.ui.dialog.OtcSetPaymentMethodDialog;
import com.soldavan.android.otc.ui.dialog.OtcUnProcessedOrderDialog;
import com.soldavan.android.otc.ui.dialog.OtcWarningKycDialog;
import com.soldavan.android.otc.ui.popwindows.SelectCoinPop;

import app.account.session.UserSession;
import app.account.session.AppConfig;
import app.util.NumberFormatUtils;
import app.util.MathUtils;
import app.util.ToastUtil;
import app.ui.CustomLoadMoreView;
import otc.trade.view.AssetPresenter;
import otc.trade.view.AssetView;

import app.event.EventMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OtcHomeContainerFragment extends BaseLazyFragment implements AssetView,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.ck_tv_otc_reference_price)
    public SuperTextView mCkTvOtcReferencePrice;
    @BindView(R2.id.ck_rl_otc_home_head)
    public RelativeLayout mCkRlOtcHomeHead;
    @BindView(R2.id.ll_otc_available)
    public LinearLayout mLlOtcAvailable;
    @BindView(R2.id.ll_otc_login)
    public RelativeLayout mLlOtcLogin;
    @BindView(R2.id.tv_otc_available)
    public SuperTextView mTvOtcAvailable;
    @BindView(R2.id.tv_otc_available_num)
    public SuperTextView mTvOtcAvailableNum;
    @BindView(R2.id.tv_otc_freeze)
    public SuperTextView mTvOtcFreeze;
    @BindView(R2.id.tv_otc_freeze_num)
    public SuperTextView mTvOtcFreezeNum;
    @BindView(R2.id.srl_otc_home)
    public SwipeRefreshLayout mSrlOtcHome;
    @BindView(R2.id.rlv_otc_home_list)
    public RecyclerView mRlvOtcHomeList;
    @BindView(R2.id.iv_left_arrow)
    public ImageView ivLeftArrow;
    @BindView(R2.id.tv_otc_reference)
    public SuperTextView mTvOtcReference;
    @BindView(R2.id.tv_otc_login)
    public SuperTextView mTvOtcLogin;
    /**
     * Shown at most once per load cycle. It is gated by mIsFirst and dismissed by whichever list,
     * asset-check or error callback arrives first.
     */
    public LoadingDialog mLoadingDialog;
    /**
     * Set true by pull-to-refresh and by several events. The next timer tick shows the loading
     * dialog only if the fragment is user-visible, then clears the flag so the periodic ticks do
     * not reshow it.
     */
    public boolean mIsFirst;
    public OtcHomeRecyclerAdapter mAdapter;
    /**
     * Stays empty and is passed unchanged to every loadAdList call.
     */
    public String mRegionId = "";
    /**
     * 1-based page of the ad list. The timer resets it, load-more increments it and showError
     * rolls it back, always inside synchronized(this).
     */
    public int mPager = 1;
    /**
     * Total ad count from the last list result received while visible. It is reported to the
     * parent, and a zero here makes everyFun restart loading.
     */
    public int totalItem = 0;
    public Timer mTimer;
    /**
     * Trade direction from the arguments or from an event. Value 2 routes item taps to checkBuy
     * and any other value to checkSell, and list results for a different type are dropped.
     */
    public int mTypeId;
    public OtcFragment mOtcFragment;
    public String mOtcCoinId;
    public String mOtcCoinName;
    public int mAccuracy;
    /**
     * Holds only the latest page received, not the accumulated list shown by the adapter.
     */
    public List<OtcAdVo.AdListBean> mAdList = new ArrayList<>();
    public SelectCoinPop selectCoinPop;
    public OtcHomeContainerPresenter mPresenter;
    /**
     * The ad tapped last. showToBuy and showToSell compare it by identity, so a callback that
     * arrives after the list was replaced does nothing.
     */
    private OtcAdVo.AdListBean mClickedAd;


    /**
     * Builds the ad list with an initially empty adapter. Rows arrive later through
     * showListDataSuccess.
     */
    private void initRecycler() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setScrollEnabled(true);
        mRlvOtcHomeList.setHasFixedSize(true);
        mRlvOtcHomeList.setLayoutManager(layoutManager);

        mAdapter = new OtcHomeRecyclerAdapter(null);

        mRlvOtcHomeList.setAdapter(mAdapter);

        // The position is forwarded to the presenter and comes back in showToBuy or showToSell,
        // which check it against the current data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            mClickedAd = mAdapter.getData().get(position);
            if (mTypeId == 2) {
                mPresenter.checkBuy(mAdapter.getData().get(position).getS_otc_coin_id(), position);

            } else {
                mPresenter.checkSell(mAdapter.getData().get(position).getS_otc_coin_id(), position);
            }
        });


        // The empty view and the load-more footer are attached to the same RecyclerView. Load-more
        // calls onLoadMoreRequested on this fragment.
        mAdapter.setEmptyView(R.layout.layout_empty_white_otc, mRlvOtcHomeList);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRlvOtcHomeList);
    }

    /**
     * The coin bean must not be null, because initWidget dereferences it right away to get the
     * coin id.
     */
    public static OtcHomeContainerFragment newInstance(int type, OtcOpenCoinListVo otcCoinListBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", type);
        bundle.putSerializable("coinListVo", otcCoinListBean);
        OtcHomeContainerFragment fragment = new OtcHomeContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Cancels any running timer first, so only one polling loop exists. The new one fires at once
     * and then every 60,000 ms on a background Timer thread, so view updates are posted to the UI
     * thread.
     */
    private void startTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // 开启新的定时任务
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Order state and the coin balance are requested only for a logged-in user. The
                // reference price and the ad list are always requested.
                if (UserSession.getInstance().isLoggedIn()) {
                    mPresenter.loadOrderState();
                    mPresenter.loadSingleAsset(mOtcFragment.mCurrencyId, mOtcCoinId);
                }
                mPresenter.loadCurrentAssets(mOtcCoinName, mOtcFragment.mCurrencyName);
                // Resetting the page and issuing the page-1 request under the same lock as
                // onLoadMoreRequested keeps a concurrent load-more from requesting with a
                // half-updated page.
                synchronized (OtcHomeContainerFragment.this) {
                mPager = 1;
                // When the fragment is not visible the parent's amount filter is left out and an
                // empty string is sent instead.
                if (isVisiable) {
                    mPresenter.loadAdList(mTypeId, mOtcFragment.mIsTrust, mOtcFragment.mMoneyOrNun, mOtcCoinId, mOtcFragment.mCurrencyId, mRegionId, mOtcFragment.mPaymentId, mPager);

                } else {
                    mPresenter.loadAdList(mTypeId, mOtcFragment.mIsTrust, "", mOtcCoinId, mOtcFragment.mCurrencyId, mRegionId, mOtcFragment.mPaymentId, mPager);

                }
                }

                // getActivity is null once the fragment is detached, and then the UI update is
                // skipped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (getUserVisibleHint() && mLoadingDialog != null && mIsFirst) {
                            mLoadingDialog.show(getActivity());
                            mIsFirst = false;
                        }
                        if (mLlOtcAvailable != null && mLlOtcLogin != null) {
                            boolean isLogin = UserSession.getInstance().isLoggedIn();
                            mLlOtcAvailable.setVisibility(isLogin ? View.VISIBLE : View.GONE);
                            mLlOtcLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
                            ivLeftArrow.setVisibility(isLogin ? View.VISIBLE : View.GONE);
                        }
                        // Outside the null check above. The header that opens a transfer is
                        // clickable only while logged in.
                        mCkRlOtcHomeHead.setEnabled(UserSession.getInstance().isLoggedIn());
                    });
                }
            }
        }, 0, 1000 * 60);
    }


    /**
     * Syncs the login-dependent views and pushes the stored total to the parent. It also clears
     * the parent's amount filter. If no ads were counted, it restarts loading from page 1.
     */
    @Override
    public void everyFun() {
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        mLlOtcAvailable.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mLlOtcLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        ivLeftArrow.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mOtcFragment.setAdvItemSize(totalItem);
        mOtcFragment.mMoneyOrNun = "";
        if (totalItem == 0) {
            mPager = 1;
            lazyLoadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_container;
    }

    @Override
    public void initData() {
        mPresenter = new OtcHomeContainerPresenter(this);
        getLifecycle().addObserver(mPresenter);
        mOtcFragment.mMoneyOrNun = "";
    }

    @Override
    public void initWidget(View v) {
        mIsFirst = true;
        mLoadingDialog = new LoadingDialog();
        initEvent();
        mSrlOtcHome.setOnRefreshListener(() -> {
            mIsFirst = true;
            mPager = 1;
            lazyLoadData();
            mSrlOtcHome.setRefreshing(false);

        });
        // Both arguments come from newInstance. The coin id keys the local database lookups below.
        mTypeId = getArguments().getInt("typeId");
        OtcOpenCoinListVo otcCoinListBean = (OtcOpenCoinListVo) getArguments().getSerializable("coinListVo");
        mOtcCoinId = otcCoinListBean.getS_otc_coin_id();
        mOtcCoinName = BitZDataBase.getInstance().getOtcCoinListDao().getOtcCoinListVoByOtcCoinId(mOtcCoinId).getCoin_name();
        mAccuracy = BitZDataBase.getInstance().getOtcCoinListDao().getAccuracyByOtcCoinId(mOtcCoinId);
        // This lookup decides the stored coin name, upper-cased, which is used in balance labels
        // and transfer extras.
        mOtcCoinName = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(mOtcCoinId).toUpperCase();

        initRecycler();
        // The parent must be an OtcFragment, otherwise the cast throws. Timer ticks, events and
        // callbacks all read its filter fields.
        mOtcFragment = (OtcFragment) getParentFragment();
    }

    @Override
    public void lazyLoadData() {
        // Every call restarts the timer after 100 ms, so its immediate first tick runs a fresh
        // fetch with the current filters.
        new Handler().postDelayed(() -> startTimer(), 100);
    }

    @Override
    public void onEventComing(EventMessage event) {
        switch (event.getCode()) {
            case 100000044: {
                lazyLoadData();
                break;
            }
            case 100000047: {
                mIsFirst = true;
                lazyLoadData();
                break;
            }
            case 100000046: {
                // The event data holds the new type id. The adapter is cleared so rows of the old
                // direction are not shown while page 1 loads.
                mTypeId = (int) event.getData();
                mIsFirst = true;
                mAdapter.setNewData(null);
                lazyLoadData();
                break;
            }
            case 100000048: {
                // The new currency id is written to the parent. Its abbreviation is looked up
                // locally so the price label shows the right unit.
                mOtcFragment.mCurrencyId = (String) event.getData();
                mOtcFragment.mCurrencyName = BitZDataBase.getInstance().getOtcCurrencyDao().getAbbreviateById(mOtcFragment.mCurrencyId);
                mIsFirst = true;
                lazyLoadData();
                break;
            }
            case 100000049: {
                // Expected args: [0] trust string, [1] currency bean, [2] amount filter string,
                // [3] list of payment id strings, [4] boolean.
                Object[] values = event.getArgs();
                mOtcFragment.mIsTrust = (String) values[0];
                OtcCurrencynVo otcCurrencyBean = (OtcCurrencynVo) values[1];
                mOtcFragment.mCurrencyName = otcCurrencyBean.getAbbreviate();
                mOtcFragment.mCurrencyId = otcCurrencyBean.getS_currency_id();
                AppConfig.getInstance().setCurrencyId(mOtcFragment.mCurrencyId);
                AppConfig.getInstance().setCurrencyName(mOtcFragment.mCurrencyName);
                mOtcFragment.mMoneyOrNun = (String) values[2];
                // Turns the list into a comma list. For example, ["1", "3"] gives "[1, 3]", and
                // stripping the brackets and ", " separators leaves "1,3".
                mOtcFragment.mPaymentId = ((List<String>) values[3]).toString().replaceAll("\\[", "").replaceAll("\\]", "")
                        .replaceAll(", ", ",");
                // The loading dialog is requested only when the fifth argument is false.
                mIsFirst = (boolean) values[4] ? false : true;
                lazyLoadData();
                break;
            }
            case 100000056:
                mIsFirst = true;
                lazyLoadData();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the next page with the current filters. If the request fails, showError takes the
     * page number back so the same page is retried.
     */
    @Override
    public void onLoadMoreRequested() {
        synchronized (this) {
            mPager++;
            mPresenter.loadAdList(mTypeId, mOtcFragment.mIsTrust, mOtcFragment.mMoneyOrNun, mOtcCoinId, mOtcFragment.mCurrencyId, mRegionId, mOtcFragment.mPaymentId, mPager);
        }

    }

    /**
     * Stops polling while the fragment is stopped. Polling resumes only when lazyLoadData runs
     * again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @OnClick({R2.id.ck_tv_otc_reference_price, R2.id.tv_otc_login, R2.id.ck_rl_otc_home_head})
    public void onViewClicked(View view) {
        int id = view.getId();
        Intent intent = new Intent();
        // The coin picker popup is created once and reused, and it opens with the parent's current
        // currency preselected.
        if (id == R.id.ck_tv_otc_reference_price) {//币种选择
            //选择币种下拉
            if (selectCoinPop == null) {
                selectCoinPop = new SelectCoinPop(getActivity());
            }
            selectCoinPop.showWithSelection(view, mOtcFragment.mCurrencyId);
        } else if (id == R.id.ck_rl_otc_home_head) {
            if (UserSession.getInstance().isLoggedIn()) {
                intent.putExtra("coinName", mOtcCoinName);
                intent.putExtra("coinId", mOtcCoinId);
                intent.putExtra("transType", 1);
                // Uses an implicit intent whose action is built from the package name. Transfer
                // type 1 goes with the coin name and id.
                intent.setAction(getActivity().getPackageName() + ".funds.ui.activity.TransferActivity");
                startActivity(intent);
            } else {
                intent.putExtra("type", 0);
                intent.setAction(getActivity().getPackageName() + ".account.activity.LoginActivity");
                startActivity(intent);
            }

        } else if (id == R.id.tv_otc_login) {
            intent.putExtra("type", 0);
            intent.setAction(getActivity().getPackageName() + ".account.activity.LoginActivity");

            startActivity(intent);
        }
    }


    public void setPresenter(AssetPresenter presenter) {

    }


    @Override
    public void showOrderState(OtcOrderStateVo vo) {
        mOtcFragment.setOrderRedDot(vo.getCount());
    }

    public void showUserPermissions(OtcUserPermissionsVo vo) {

    }

    /**
     * Formats the rate to the coin's accuracy. If tcur is empty, it returns without touching the
     * label. For example, with accuracy 2 a rate of 7.1 should be formatted by MathUtils and then
     * given thousands separators and the currency name.
     */
    @Override
    public void showCurrentAssets(OtcCurrentAssetVo vo) {
        double price = vo.getRate();
        String orgPrice = MathUtils.formatByAccuracy(mAccuracy, price);
        if (TextUtils.isEmpty(vo.getTcur())) {
            return;
        }
        mCkTvOtcReferencePrice.setText(NumberFormatUtils.addThousandsSeparators(orgPrice) + " " + mOtcFragment.mCurrencyName);
    }

    /**
     * Every entry overwrites both labels, so the last entry wins. An empty list leaves the
     * previous values in place.
     */
    @Override
    public void showSingleAsset(List<OtcSingleAssetVo> list) {
        for (OtcSingleAssetVo vo : list) {
            String availablePrecision = NumberFormatUtils.toEightDecimals(vo.getOver_num());
            String lockPrecision = NumberFormatUtils.toEightDecimals(vo.getLock_num());
            mTvOtcAvailableNum.setText(NumberFormatUtils.addThousandsSeparators(availablePrecision) + " " + mOtcCoinName.toUpperCase());
            mTvOtcFreezeNum.setText(NumberFormatUtils.addThousandsSeparators(lockPrecision) + " " + mOtcCoinName.toUpperCase());
        }
    }

    /**
     * Results for a type other than mTypeId are ignored, so a late response after a direction
     * switch cannot overwrite the list.
     */
    @Override
    public void showListDataSuccess(int typeId, int pager, OtcAdVo otcAdVo) {
        if (typeId != mTypeId) {
            return;
        }
        boolean isRefresh = pager == 1;
        if (otcAdVo.getAdList() != null && !otcAdVo.getAdList().isEmpty()) {
            for (OtcAdVo.AdListBean adListBean : otcAdVo.getAdList()) {
                // Each row is stamped with the current trade type before it reaches the adapter.
                adListBean.setTradingType(mTypeId);
            }
        }
        mAdList = otcAdVo.getAdList();
        if (mLoadingDialog != null) {
            mLoadingDialog.disMiss();
        }
        if (otcAdVo.getAdList() != null && !otcAdVo.getAdList().isEmpty()) {
            // The first ad's currency id is copied to the parent's filter state.
            mOtcFragment.mCurrencyId = otcAdVo.getAdList().get(0).getS_currency_id();
        }
        int size = otcAdVo.getAdList() == null ? 0 : otcAdVo.getAdList().size();
        // Page 1 replaces the adapter data, including with null. Later pages append only when they
        // contain rows.
        if (isRefresh) {
            mAdapter.setNewData(otcAdVo.getAdList());
        } else {
            if (size > 0) {
                mAdapter.addData(otcAdVo.getAdList());
            }
        }
        // Fewer than 15 rows marks the end of the list. For example, 15 rows allows another
        // load-more and 7 rows stops it.
        if (size < 15) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        if (!isVisiable) {
            return;
        }
        // The total is parsed and reported only while visible. A non-numeric total_count would
        // throw NumberFormatException.
        totalItem = Integer.parseInt(otcAdVo.getPageInfo().getTotal_count());
        mOtcFragment.setAdvItemSize(totalItem);

    }

    /**
     * Rolls back the page that load-more added, so 3 becomes 2, and page 1 stays 1. It also zeroes
     * the total and disables further load-more.
     */
    @Override
    public void showError() {
        synchronized (this) {
            if (mPager > 1) {
                mPager--;
            } else {
                mPager = 1;
            }
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.disMiss();
        }
        // The adapter is cleared only when the last received page was empty. Otherwise the rows
        // already shown stay.
        if (mAdList != null && mAdList.size() == 0) {
            mAdList.clear();
            mAdapter.setNewData(null);
        }
        totalItem = 0;
        mAdapter.loadMoreEnd();
    }

    /**
     * Called after the presenter's buy check succeeds. It does nothing if the list changed, is
     * empty, or the tapped item is no longer at that position.
     */
    @Override
    public void showToBuy(int position) {
        //点击购买
        if (mLoadingDialog != null) {
            mLoadingDialog.disMiss();
        }

        List<OtcAdVo.AdListBean> adListBeans = mAdapter.getData();
        if (adListBeans.isEmpty() || position >= adListBeans.size() || adListBeans.get(position) != mClickedAd) {
            return;
        }
        String adId = adListBeans.get(position).getU_ad_id();
        // The commission string is read as an integer percent hundredth. For example, "5" becomes
        // 0.05 and is shown as "0.05%".
        double commission = 0.01 * Integer.valueOf(adListBeans.get(position).getCommission());
        String lineUp = adListBeans.get(position).getSafe_price();
        String locking = adListBeans.get(position).getActivity_price();
        String quotaPrice = adListBeans.get(position).getMin_amount() + " - " + adListBeans.get(position).getMax_amount();
        String saleableQuantity = adListBeans.get(position).getNum();
        String dealList = adListBeans.get(position).getDone_deal_num();
        List<String> paymentMode = adListBeans.get(position).getS_payment_id();
        // A value of "1" in is_self opens the ad manager detail screen instead of an order dialog.
        if ("1".equals(adListBeans.get(position).getIs_self())) {
            //是自己的广告
            OtcAdvManagerDetailActivity.start(getActivity(), mTypeId, locking, adId, commission + "%", lineUp, quotaPrice, saleableQuantity, dealList, paymentMode,
                    mOtcCoinName, mOtcFragment.mCurrencyName);
        } else {
            // The tag check stops a second buy dialog from stacking when the callback repeats.
            if (getChildFragmentManager().findFragmentByTag("buyDialog") == null) {
                OtcAdvPlaceOrderBuyDialog placeOrderBuyDialog = new OtcAdvPlaceOrderBuyDialog();
                Bundle bundle = new Bundle();
                bundle.putString("adId", adId);
                bundle.putString("averageTime", adListBeans.get(position).getAvg_put_coin_time());
                bundle.putSerializable("payments", (Serializable) paymentMode);
                placeOrderBuyDialog.setArguments(bundle);
                placeOrderBuyDialog.show(getChildFragmentManager().beginTransaction(), "buyDialog");
            }
        }
    }

    /**
     * Mirrors showToBuy for selling. The dialog gets the average payment time and no payment list.
     */
    @Override
    public void showToSell(int position) {
        //点击出售
        if (mLoadingDialog != null) {
            mLoadingDialog.disMiss();
        }

        List<OtcAdVo.AdListBean> adListBeans = mAdapter.getData();
        if (adListBeans.isEmpty() || position >= adListBeans.size() || adListBeans.get(position) != mClickedAd) {
            return;
        }
        String adId = adListBeans.get(position).getU_ad_id();
        double commission = 0.01 * Integer.valueOf(adListBeans.get(position).getCommission());
        String lineUp = adListBeans.get(position).getSafe_price();
        String locking = adListBeans.get(position).getActivity_price();
        String quotaPrice = adListBeans.get(position).getMin_amount() + " - " + adListBeans.get(position).getMax_amount();
        String saleableQuantity = adListBeans.get(position).getNum();
        String dealList = adListBeans.get(position).getDone_deal_num();
        List<String> paymentMode = adListBeans.get(position).getS_payment_id();
        if ("1".equals(adListBeans.get(position).getIs_self())) {
            //是自己的广告
            OtcAdvManagerDetailActivity.start(getActivity(), mTypeId, locking, adId, commission + "%", lineUp, quotaPrice, saleableQuantity, dealList, paymentMode,
                    mOtcCoinName, mOtcFragment.mCurrencyName);
        } else {
            // Uses its own tag, so a buy dialog and a sell dialog are tracked separately.
            if (getChildFragmentManager().findFragmentByTag("sellDilaog") == null) {

                OtcAdvPlaceOrderSellDialog placeOrderSellDialog = new OtcAdvPlaceOrderSellDialog();
                Bundle bundle = new Bundle();
                bundle.putString("adId", adId);
                bundle.putString("averageTime", adListBeans.get(position).getAvg_payment_time());
                placeOrderSellDialog.setArguments(bundle);
                placeOrderSellDialog.show(getChildFragmentManager().beginTransaction(), "sellDilaog");
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showToSellError(String code, Object... params) {
        if (mLoadingDialog != null) {
            mLoadingDialog.disMiss();
        }
        switch (Integer.valueOf(code)) {
            case 0:
                //没有登陆
                Intent intent = new Intent();
                intent.putExtra("type", 0);
                intent.setAction(getActivity().getPackageName() + ".account.activity.LoginActivity");
                startActivity(intent);
                break;
            case 3:
                //没有支付方式
                new OtcSetPaymentMethodDialog().show(getChildFragmentManager(), "");
                break;
            case 2:
                switch ((int) params[0]) {
                    case 1:
                        OtcWarningKycDialog.getInstance(OtcWarningKycDialog.TYPE_KYC_AND_TRADE_PWD).show(getChildFragmentManager(), "");
                        break;
                    case 2:
                        OtcWarningKycDialog.getInstance(OtcWarningKycDialog.TYPE_KYC).show(getChildFragmentManager(), "");
                        break;
                    case 3:
                        OtcWarningKycDialog.getInstance(OtcWarningKycDialog.TYPE_TRADE_PWD).show(getChildFragmentManager(), "");
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                long time = (long) params[0];
                Otc24HLimitDialog otc24HLimitDialog = new Otc24HLimitDialog();
                Bundle bundle = new Bundle();
                bundle.putLong("timer", time);
                otc24HLimitDialog.setArguments(bundle);
                otc24HLimitDialog.show(getChildFragmentManager(), null);
                break;
            case 1:
                //账号被禁止交易
                ToastUtil.updateFormattedToast("otc_ban_trade");
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showToBuyError(String code, Object... params) {
        if (mLoadingDialog != null) {
            mLoadingDialog.disMiss();
        }
        // One bundle is created up front and shared by the two cases that pass arguments.
        Bundle bundle = new Bundle();
        switch (Integer.valueOf(code)) {
            case 0:
                //没有登陆
                Intent intent = new Intent();
                intent.putExtra("type", 0);
                intent.setAction(getActivity().getPackageName() + ".account.activity.LoginActivity");
                startActivity(intent);
                break;
            case 1:
                //账号被禁止交易
                ToastUtil.updateFormattedToast("otc_ban_trade");
                break;
            case 3:
                //有未处理的订单
                OtcUnProcessedOrderDialog unprocessedOrderDialog = new OtcUnProcessedOrderDialog();
                String count = (String) params[0];
                bundle.putString("count", count);
                unprocessedOrderDialog.setArguments(bundle);
                unprocessedOrderDialog.show(getChildFragmentManager(), "OtcUnProcessedOrderDialog¬");
                break;
            case 2:
                OtcWarningKycDialog.getInstance(OtcWarningKycDialog.TYPE_KYC).show(getChildFragmentManager(), "");
                break;
            case 4:
                long time = (long) params[0];
                OtcMoreCancleDialog otcMoreCancleDialog = new OtcMoreCancleDialog();
                bundle.putLong("timer", time);
                otcMoreCancleDialog.setArguments(bundle);
                otcMoreCancleDialog.show(getChildFragmentManager(), "OtcMoreCancelDialog");
                break;
            default:
                break;
        }
    }

}
