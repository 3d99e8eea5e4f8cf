/*
 * Shows a paged, pull-to-refresh list of the user's OTC ads, filtered by buy type, coin id and
 * status. Loads and ad actions go through OtcAdvManagerPresenter, and results come back through
 * the AdManageView callbacks. mPager is the shared cursor: every list request sends it, each
 * delivered page increments it, and refreshes, filter events and finished ad actions reset it to
 * 1. The parent activity's tabs are made unclickable when initWidget or refresh starts a load, and
 * clickable again when a first page arrives or showError runs. Item clicks open a detail screen
 * with a computed end price.
 */
package com.soldavan.android.otc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.common.widget.ViewPagerSlide;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.adapter.OtcAdvManagerAdapter;
import com.soldavan.android.otc.model.OtcAdvManageVo;
import com.soldavan.android.otc.model.OtcVo;
import com.soldavan.android.otc.presenter.OtcAdvManagerPresenter;
import com.soldavan.android.otc.ui.activity.OtcAdvManagerDetailActivity;
import com.soldavan.android.otc.ui.dialog.Otc24HLimitDialog;
import com.soldavan.android.otc.ui.dialog.OtcMoreCancleDialog;
import com.soldavan.android.otc.ui.dialog.OtcSetPaymentMethodDialog;
import com.soldavan.android.otc.ui.dialog.OtcUnProcessedOrderDialog;
import com.soldavan.android.otc.ui.dialog.OtcWarningKycDialog;

import app.event.EventMessage;
import app.util.MathUtils;
import app.util.ToastUtil;
import app.util.NumberFormatUtils;
import app.ui.CustomLoadMoreView;
import otc.trade.view.AdManageView;
import otc.trade.view.BasePresenter2;

import java.util.List;

public class OtcAdvManagerFragment extends BaseFragment
        implements AdManageView
        , SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Expected number of ads per page; a response with fewer items ends load-more. It is never
     * passed to the presenter, so the check assumes the list request returns pages of this size.
     */
    public static final int PAGE_SIZE = 15;

    public OtcAdvManagerAdapter mAdvManagerAdapter;

    /**
     * 1-based page to request next: setListData increments it after each response, and every
     * first-page load resets it to 1.
     */
    public int mPager = 1;

    @BindView(R.id.rlv_otc_adv_lst)
    public RecyclerView mRlvOtcAdvLst;

    @BindView(R.id.srl_otc_adv)
    public SwipeRefreshLayout mSrlOtcAdv;

    public Unbinder unbinder1;

    public String mType;//买卖类型
    public int mStatus;//订单状态
    /**
     * Filter values sent with every list request; they start as "0" and are replaced by event
     * payloads in onEventComing.
     */
    public String mBuyType = "0";
    public String mOtcCoinId = "0";

    public OtcAdvManagerPresenter mAdvManagerPresenter;

    public ViewPagerSlide mViewPagerSlide;
    public String mEndCurrentPrice;

    /**
     * Stores type and status in the arguments bundle, which initData reads back, so the fragment
     * must be created through this factory.
     */
    public static OtcAdvManagerFragment getInstance(String type, int status) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("status", status);
        OtcAdvManagerFragment fragment = new OtcAdvManagerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_adv;
    }

    @Override
    public void initData() {
        mType = getArguments().getString("type");
        mStatus = getArguments().getInt("status");

        // Adding the presenter as a lifecycle observer ties it to this fragment's lifecycle, and
        // the first page is requested at once.
        mAdvManagerPresenter = new OtcAdvManagerPresenter(this);
        getLifecycle().addObserver(mAdvManagerPresenter);

        mAdvManagerPresenter.loadAdList(mPager, mBuyType, mOtcCoinId, mStatus);
    }

    @Override
    public void initWidget(View root) {
        mViewPagerSlide = (ViewPagerSlide) getActivity().findViewById(R.id.markets_viewpager);

        // 重点  禁用TabLayout所有Tab
        LinearLayout tabStrip = (LinearLayout) ((TabLayout) getActivity()
                .findViewById(R.id.tablayout)).getChildAt(0);
        // Tabs stay unclickable until setListData receives a first page or showError runs, so tabs
        // cannot be switched while the first page loads.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setClickable(false);
            }
        }
        initEvent();

        mSrlOtcAdv.setOnRefreshListener(this);
        // Shows the spinner for the first-page request sent in initData; setListData or showError
        // turns it off.
        mSrlOtcAdv.setRefreshing(true);

        initRecycler();
    }

    public void initRecycler() {

        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setScrollEnabled(true);

        mRlvOtcAdvLst.setHasFixedSize(true);
        mRlvOtcAdvLst.setLayoutManager(manager);
        // The adapter starts with no data; setNewData and addData fill it as pages arrive.
        mAdvManagerAdapter = new OtcAdvManagerAdapter(null);

        mAdvManagerAdapter.setOnItemClickListener((adapter, view, position) -> {

            //币种名
            String coinName = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(mAdvManagerAdapter.getData().get(position).getS_otc_coin_id());
            //法币名
            String currencyName = BitZDataBase.getInstance().getOtcCurrencyDao().getAbbreviateById(mAdvManagerAdapter.getData().get(position).getS_currency_id());
            int accuracy = mAdvManagerAdapter.getData().get(position).getAccuracy();
            Integer type = Integer.valueOf(mAdvManagerAdapter.getData().get(position).getType());
            //广告id
            String adId = mAdvManagerAdapter.getData().get(position).getU_ad_id();

            String coin_current_price = mAdvManagerAdapter.getData().get(position).getCoin_current_price();
            String commission = mAdvManagerAdapter.getData().get(position).getCommission();

            // commission is parsed as a whole number and scaled by 0.01, and that value with "%"
            // appended goes to the detail screen. The unscaled string feeds the price calculation.
            double d_premium_rate = Integer.valueOf(commission);
            d_premium_rate = d_premium_rate * 0.01;

            // The safe price is formatted to the ad's accuracy before it is used in the price
            // calculation and passed to the detail screen.
            String safePrice = NumberFormatUtils.formatDecimal(Integer.valueOf(accuracy), mAdvManagerAdapter.getData().get(position).getSafe_price());

            // Type 1 uses the buy-side end price formula and any other type the sell-side one; the
            // result is also kept in mEndCurrentPrice.
            if (type.intValue() == 1)
                mEndCurrentPrice = MathUtils.calcBuyEndPrice(coin_current_price, commission, safePrice, accuracy);
            else
                mEndCurrentPrice = MathUtils.calcSellEndPrice(coin_current_price, commission, safePrice, accuracy);

            String tradingAmount = "";
            // The amount range is shown as "min - max", so min 100 and max 500 give "100 - 500".
            tradingAmount += mAdvManagerAdapter.getData().get(position).getMin_amount() + " - " + mAdvManagerAdapter.getData().get(position).getMax_amount();
            String tradingQuantity = mAdvManagerAdapter.getData().get(position).getNum();
            String tradingSuccessQuantity = mAdvManagerAdapter.getData().get(position).getDone_deal_num();
            List<String> payType = mAdvManagerAdapter.getData().get(position).getS_payment_id_mb();
            OtcAdvManagerDetailActivity.start(OtcAdvManagerFragment.this.getActivity(), type.intValue(), mEndCurrentPrice, adId, d_premium_rate + "%", safePrice, tradingAmount, tradingQuantity, tradingSuccessQuantity, payType, coinName, currencyName);
        });
        mAdvManagerAdapter.setOnItemChildClickListener(this);
        // The empty layout shows when there is no data. Load-more calls onLoadMoreRequested and is
        // switched off while the items don't fill the screen.
        mAdvManagerAdapter.setEmptyView(R.layout.layout_empty_white_otc, mRlvOtcAdvLst);
        mAdvManagerAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdvManagerAdapter.setEnableLoadMore(true);
        mAdvManagerAdapter.setOnLoadMoreListener(this, mRlvOtcAdvLst);
        mAdvManagerAdapter.disableLoadMoreIfNotFullPage();

        mRlvOtcAdvLst.setAdapter(mAdvManagerAdapter);
    }

    /**
     * 事件数据
     */
    private void eventData() {
        // Restarts from page 1 with the spinner on after a filter field changes. Unlike refresh,
        // it leaves the tabs as they are.
        mPager = 1;
        if (mSrlOtcAdv != null)
            mSrlOtcAdv.setRefreshing(true);

        mAdvManagerPresenter.loadAdList(mPager, mBuyType, mOtcCoinId, mStatus);
    }

    @Override
    public void onEventComing(EventMessage eventMessage) {
        // Event 10000008 carries the new buy type and 10000009 the new coin id, both as strings,
        // and each reloads the first page; other codes are ignored.
        switch (eventMessage.getCode()) {
            case 10000008:
                mBuyType = (String) eventMessage.getData();
                eventData();
                break;
            case 10000009:
                mOtcCoinId = (String) eventMessage.getData();
                eventData();
                break;
        }
    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {

    }

    @Override
    public void showError() {
// 重点  启用TabLayout所有Tab
        LinearLayout tabStrip = (LinearLayout) ((TabLayout) getActivity()
                .findViewById(R.id.tablayout)).getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setClickable(true);
            }
        }
        // Clears the spinner for a failed first-page load as well as a failed load-more.
        if (mSrlOtcAdv != null)
            mSrlOtcAdv.setRefreshing(false);
        // mPager above 1 can only mean a load-more failed, because every first-page load resets it
        // to 1 first, so the adapter marks load-more as failed.
        if (mPager > 1)
            mAdvManagerAdapter.loadMoreFail();
    }

    @Override
    public void refresh() {
        // 重点  禁用TabLayout所有Tab
        LinearLayout tabStrip = (LinearLayout) ((TabLayout) getActivity()
                .findViewById(R.id.tablayout)).getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setClickable(false);
            }
        }

        // The same first-page reload as eventData, but the tabs are also disabled, as in
        // initWidget.
        mPager = 1;

        if (mSrlOtcAdv != null)
            mSrlOtcAdv.setRefreshing(true);

        mAdvManagerPresenter.loadAdList(mPager, mBuyType, mOtcCoinId, mStatus);
    }

    @Override
    public void openOrder(int position) {
        if (mSrlOtcAdv != null)
            mSrlOtcAdv.setRefreshing(true);
        // Sends action code 1 with the ad id at this position; showOtcAdvTypeData then reloads the
        // list.
        mAdvManagerPresenter.loadOtcType(1, mAdvManagerAdapter.getData().get(position).getU_ad_id(), position);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture has already shown the spinner, so only the pager is reset; the tabs
        // are not disabled here.
        mPager = 1;

        mAdvManagerPresenter.loadAdList(mPager, mBuyType, mOtcCoinId, mStatus);

    }

    @Override
    public void showOtcAdvListData(OtcAdvManageVo otcAdvManageVo) {
        // A response counts as a first page while mPager is still 1, which is before setListData
        // increments it.
        setListData(mPager == 1, otcAdvManageVo);
    }

    @Override
    public void showOtcAdvTypeData(OtcVo otcVo, int position) {

        // Whatever the action result, the whole list is reloaded from page 1 instead of updating
        // the one row.
        mPager = 1;
        mAdvManagerPresenter.loadAdList(mPager, mBuyType, mOtcCoinId, mStatus);
    }

    private void setListData(boolean isRefresh, OtcAdvManageVo otcAdvManageVo) {
        //加一页
        mPager++;
        // A null response counts as zero items: on a refresh it clears the list, and in every case
        // it ends load-more.
        int size = otcAdvManageVo == null ? 0 : otcAdvManageVo.getAdList().size();
        if (isRefresh) {
            // A first page replaces all rows and re-enables the tabs disabled when the load
            // started.
            mAdvManagerAdapter.setNewData(otcAdvManageVo == null ? null : otcAdvManageVo.getAdList());
            // 重点  启用TabLayout所有Tab
            LinearLayout tabStrip = (LinearLayout) ((TabLayout) getActivity()
                    .findViewById(R.id.tablayout)).getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                if (tabView != null) {
                    tabView.setClickable(true);
                }
            }
            if (mSrlOtcAdv != null)
                mSrlOtcAdv.setRefreshing(false);
        } else {
            // An empty load-more page adds nothing but still reaches loadMoreEnd below.
            if (size > 0) {
                mAdvManagerAdapter.addData(otcAdvManageVo.getAdList());
            }
        }

        // A page of 15 items calls loadMoreComplete and allows another request; 14 or fewer call
        // loadMoreEnd, so no further pages are requested.
        if (size < PAGE_SIZE) {
            mAdvManagerAdapter.loadMoreEnd();
        } else {
            mAdvManagerAdapter.loadMoreComplete();
        }

    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Requests page mPager, which setListData has already moved past the last page received.
        mAdvManagerPresenter.loadAdList(mPager, mBuyType, mOtcCoinId, mStatus);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // On the hide view, status 1 sends action code 3 with the spinner on. Status 3 runs
        // checkBuy for type "1" and checkSell for any other type, and other statuses do nothing.
        if (viewId == R.id.ck_otc_manage_tv_hide) {
            switch (mStatus) {

                case 1:
                    if (mSrlOtcAdv != null)
                        mSrlOtcAdv.setRefreshing(true);
                    mAdvManagerPresenter.loadOtcType(3, mAdvManagerAdapter.getData().get(position).getU_ad_id(), position);
                    break;
                case 3:
                    OtcAdvManageVo.AdListBean adListBean = (OtcAdvManageVo.AdListBean) adapter.getData().get(position);
                    if (adListBean.getType().equals("1")) {
                        mAdvManagerPresenter.checkBuy(adListBean.getS_otc_coin_id(), position);

                    } else {
                        mAdvManagerPresenter.checkSell(adListBean.getS_otc_coin_id(), position);
                    }
                    break;
            }
        } else if (viewId == R.id.ck_otc_manage_tv_close) {
            // The close view sends action code 2 for any status, without showing the spinner.
            mAdvManagerPresenter.loadOtcType(2, mAdvManagerAdapter.getData().get(position).getU_ad_id(), position);
        }
    }

    @Override
    public void preBuyOpenError(String err, Object... args) {

        Bundle bundle = new Bundle();
        // err holds a numeric code as text, and args depend on the code: 3 expects a String count
        // and 4 a Long timer. Codes other than 0 to 4 are ignored.
        int code = Integer.valueOf(err);
        switch (code) {
            case 0:
                Intent intent = new Intent();
                intent.putExtra("type", 0);
                // Opens the login screen through an implicit action built from the app's package
                // name, with type 0 as an extra.
                intent.setAction(getActivity().getPackageName() + ".account.activity.LoginActivity");
                startActivity(intent);
                break;
            case 1:
                ToastUtil.updateFormattedToast("otc_ban_trade");
                break;
            case 2:
                OtcWarningKycDialog.getInstance(OtcWarningKycDialog.TYPE_KYC).show(getChildFragmentManager(), "");
                break;

            case 3:
                OtcUnProcessedOrderDialog otcUnProcessedOrderDialog = new OtcUnProcessedOrderDialog();
                bundle.putString("count", (String) args[0]);
                otcUnProcessedOrderDialog.setArguments(bundle);
                otcUnProcessedOrderDialog.show(getChildFragmentManager(), "OtcUnProcessedOrderDialog¬");
                break;
            case 4:
                Long timer = (Long) args[0];
                OtcMoreCancleDialog otcMoreCancleDialog = new OtcMoreCancleDialog();
                bundle.putLong("timer", timer);
                otcMoreCancleDialog.setArguments(bundle);
                otcMoreCancleDialog.show(getChildFragmentManager(), "OtcMoreCancelDialog");
                break;
        }
    }

    @Override
    public void preSellOpenError(String err, Object... args) {
        // On the sell side, 3 asks for a payment method, 2 expects an Integer verify status in
        // args[0], and 4 expects a long timer. Other codes are ignored.
        int code = Integer.valueOf(err);
        switch (code) {
            case 0:
                Intent intent = new Intent();
                intent.putExtra("type", 0);
                intent.setAction(getActivity().getPackageName() + ".account.activity.LoginActivity");
                startActivity(intent);
                break;
            case 1:
                ToastUtil.updateFormattedToast("otc_ban_trade");
                break;
            case 3:
                OtcSetPaymentMethodDialog otcSetPaymentMethodDialog = new OtcSetPaymentMethodDialog();
                otcSetPaymentMethodDialog.show(getChildFragmentManager(), "");
                break;
            case 2:
                DialogFragment kycFragment = null;
                int verifyStatus = (Integer) args[0];
                // Verify status 1, 2 and 3 pick the KYC-and-trade-password, KYC-only and
                // trade-password warnings; any other value shows no dialog.
                switch (verifyStatus) {
                    case 1:
                        kycFragment = OtcWarningKycDialog.getInstance(OtcWarningKycDialog.TYPE_KYC_AND_TRADE_PWD);
                        break;
                    case 2:
                        kycFragment = OtcWarningKycDialog.getInstance(OtcWarningKycDialog.TYPE_KYC);
                        break;

                    case 3:
                        kycFragment = OtcWarningKycDialog.getInstance(OtcWarningKycDialog.TYPE_TRADE_PWD);
                        break;
                }
                if (kycFragment != null) {
                    kycFragment.show(getChildFragmentManager(), "");
                }
                break;
            case 4:
                // args[0] is unboxed to long, so it must be a Long.
                long pre_sell_open_error_3 = (long) args[0];
                Otc24HLimitDialog otc24HLimitDialog = new Otc24HLimitDialog();
                Bundle pre_sell_open_bundle = new Bundle();
                pre_sell_open_bundle.putLong("timer", pre_sell_open_error_3);
                otc24HLimitDialog.setArguments(pre_sell_open_bundle);
                otc24HLimitDialog.show(getChildFragmentManager(), null);
                break;
        }
    }
}
