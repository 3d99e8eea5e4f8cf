/*
 * Connects the sell-order dialog's layout to its fields. The constructor finds each required view
 * in the inflated source, casts it and stores it on the target dialog. For four clickable views it
 * also keeps a reference and installs a debouncing listener that passes the clicked view to the
 * dialog's onViewClicked. unbind reverses this by nulling every bound field on the dialog and
 * detaching those four listeners. The constructor must run on an already inflated layout, and
 * unbind may run only once for each binding.
 */
package com.soldavan.android.otc.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.ExtendedEditText;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

public class OtcAdvPlaceOrderSellDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    public OtcAdvPlaceOrderSellDialog target;

    /**
     * These four views are kept only so unbind can remove the click listeners attached to them;
     * the matching fields on the target are cleared separately.
     */
    public View viewDetailAll;
    public View viewClose;
    public View viewOk;
    public View viewFlClose;

    public OtcAdvPlaceOrderSellDialog_ViewBinding(final OtcAdvPlaceOrderSellDialog target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent from source or the view is not of
        // the given class. The quoted text names the field in that error message.
        target.mTvOtcAdvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_otc_adv_detail_type, "field 'mTvOtcAdvDetailType'", SuperTextView.class);
        target.mTvOtcAdvDetailCionName = Utils.findRequiredViewAsType(source, R.id.tv_otc_adv_detail_cion_name, "field 'mTvOtcAdvDetailCionName'", SuperTextView.class);
        target.mTvOtcDetailPutTime = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_put_time, "field 'mTvOtcDetailPutTime'", SuperTextView.class);
        target.mTvOtcDetailPutTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_put_time_num, "field 'mTvOtcDetailPutTimeNum'", SuperTextView.class);
        target.mTvOtcDetailLimit = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_limit, "field 'mTvOtcDetailLimit'", SuperTextView.class);
        target.mTvOtcDetailLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_limit_num, "field 'mTvOtcDetailLimitNum'", SuperTextView.class);
        target.mTvOtcDetailVolume = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_volume, "field 'mTvOtcDetailVolume'", SuperTextView.class);
        // This field is bound to the tv_otc_detail_dealed_num id rather than an id matching its
        // own name, so renaming that id in the layout breaks this lookup.
        target.mTvOtcDetailVolumeNum = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_dealed_num, "field 'mTvOtcDetailVolumeNum'", SuperTextView.class);
        target.mTvOtcDetailPayment = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_payment, "field 'mTvOtcDetailPayment'", SuperTextView.class);
        target.mRlvPaymentWayList = Utils.findRequiredViewAsType(source, R.id.rlv_payment_way_list, "field 'mRlvPaymentWayList'", RecyclerView.class);
        target.mTvOtcDetailPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_price_title, "field 'mTvOtcDetailPriceTitle'", SuperTextView.class);
        target.mTvOtcDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_price, "field 'mTvOtcDetailPrice'", SuperTextView.class);
        target.mTvOtcOrderDetailMarketableAssets = Utils.findRequiredViewAsType(source, R.id.tv_otc_order_detail_marketable_assets, "field 'mTvOtcOrderDetailMarketableAssets'", SuperTextView.class);
        target.mEdOtcDetailCurrency = Utils.findRequiredViewAsType(source, R.id.ed_otc_detail_currency, "field 'mEdOtcDetailCurrency'", ExtendedEditText.class);
        target.mEdOtcDetailCoin = Utils.findRequiredViewAsType(source, R.id.ed_otc_detail_coin, "field 'mEdOtcDetailCoin'", ExtendedEditText.class);
        target.mTvOtcDetailCurrency = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_currency, "field 'mTvOtcDetailCurrency'", SuperTextView.class);
        target.mTvOtcDetailCoin = Utils.findRequiredViewAsType(source, R.id.tv_otc_detail_coin, "field 'mTvOtcDetailCoin'", SuperTextView.class);
        // Clickable views are first looked up without a type, so the same View object can both be
        // cast into the field and receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_otc_adv_detail_all, "field 'mTvOtcAdvDetailAll' and method 'onViewClicked'");
        target.mTvOtcAdvDetailAll = Utils.castView(view, R.id.tv_otc_adv_detail_all, "field 'mTvOtcAdvDetailAll'", SuperTextView.class);
        viewDetailAll = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks before handing the view
        // on. All four clickable views call the same onViewClicked, so the dialog must tell them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlvMinePaymentWayList = Utils.findRequiredViewAsType(source, R.id.rlv_mine_payment_way_list, "field 'mRlvMinePaymentWayList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_to_close, "field 'mBtToClose' and method 'onViewClicked'");
        target.mBtToClose = Utils.castView(view, R.id.bt_to_close, "field 'mBtToClose'", SuperButton.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_to_ok, "field 'mBtToOk' and method 'onViewClicked'");
        target.mBtToOk = Utils.castView(view, R.id.bt_to_ok, "field 'mBtToOk'", SuperButton.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
        target.mTvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'mTvRefreshTime'", SuperTextView.class);
        // This FrameLayout acts as a second close target. Its click reaches the same onViewClicked
        // as the close button, so both ids must be handled there.
        view = Utils.findRequiredView(source, R.id.ck_fl_close, "field 'mCkFlClose' and method 'onViewClicked'");
        target.mCkFlClose = Utils.castView(view, R.id.ck_fl_close, "field 'mCkFlClose'", FrameLayout.class);
        viewFlClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before nulling the field lets the rest of the method clear the
        // dialog's fields while this binding already counts as cleared.
        OtcAdvPlaceOrderSellDialog target = this.target;
        // A second call finds target null and fails here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOtcAdvDetailType = null;
        target.mTvOtcAdvDetailCionName = null;
        target.mTvOtcDetailPutTime = null;
        target.mTvOtcDetailPutTimeNum = null;
        target.mTvOtcDetailLimit = null;
        target.mTvOtcDetailLimitNum = null;
        target.mTvOtcDetailVolume = null;
        target.mTvOtcDetailVolumeNum = null;
        target.mTvOtcDetailPayment = null;
        target.mRlvPaymentWayList = null;
        target.mTvOtcDetailPriceTitle = null;
        target.mTvOtcDetailPrice = null;
        target.mTvOtcOrderDetailMarketableAssets = null;
        target.mEdOtcDetailCurrency = null;
        target.mEdOtcDetailCoin = null;
        target.mTvOtcDetailCurrency = null;
        target.mTvOtcDetailCoin = null;
        target.mTvOtcAdvDetailAll = null;
        target.mRlvMinePaymentWayList = null;
        target.mBtToClose = null;
        target.mBtToOk = null;
        target.mRlLoading = null;
        target.mTvRefreshTime = null;
        target.mCkFlClose = null;

        // Detaching the listeners stops the views from referencing the anonymous classes, which
        // capture the dialog. The view fields are then dropped as well.
        viewDetailAll.setOnClickListener(null);
        viewDetailAll = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewFlClose.setOnClickListener(null);
        viewFlClose = null;
    }
}
