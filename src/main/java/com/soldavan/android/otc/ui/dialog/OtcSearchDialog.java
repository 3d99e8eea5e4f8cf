/*
 * Shows a picker anchored to the bottom of the screen and spanning its full width, listing one of
 * four kinds of OTC filter options chosen by the int "type" argument: buy/sell, coin, payment
 * method or fiat currency. onCreateView binds the views, reads the type, gives the list a linear
 * layout manager and then fills it with the matching adapter. That adapter's rows are either two
 * fixed translated entries or rows loaded from the local database. Tapping a row posts its id and
 * display name on the app EventBus under a code that differs per type, then closes the dialog.
 * mType and the adapter fields are shared state: onItemClick reads the adapter that initData
 * created for the same mType.
 */
package com.soldavan.android.otc.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcPaymentVo;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcSearchCoinRecyclerAdapter;
import com.soldavan.android.otc.adapter.OtcSearchCurrencyRecyclerAdapter;
import com.soldavan.android.otc.adapter.OtcSearchPaymentRecyclerAdapter;
import com.soldavan.android.otc.adapter.OtcSearchTypeRecyclerAdapter;
import com.soldavan.android.otc.model.OtcSearchTypeVo;

import app.event.EventBus;
import app.i18n.StringResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框
 */

public class OtcSearchDialog extends DialogFragment implements BaseQuickAdapter.OnItemClickListener {


    /**
     * Set when onCreateView calls ButterKnife.bind; the binding class sets it to null again on
     * unbind.
     */
    @BindView(R2.id.rlv_otc_search)
    public RecyclerView mRlvOtcSearch;
    @BindView(R2.id.tv_cancel)
    public TextView mTvCancel;

    /**
     * Cached from getDialog() in onStart and used there only to resize the window.
     */
    public Dialog mDialog;

    /**
     * 类型
     * 1:买卖类型
     * 2:币种类型
     * 3: 付款方式
     * 4：法币类型
     */
    public int mType;

    /**
     * Only the adapter matching mType is created for a given dialog; the others stay null, and
     * onItemClick touches only the one for the current mType.
     */
    public OtcSearchCoinRecyclerAdapter mCoinRecyclerAdapter;

    public OtcSearchTypeRecyclerAdapter mTypeRecyclerAdapter;
    public OtcSearchPaymentRecyclerAdapter mPaymentRecyclerAdapter;
    public OtcSearchCurrencyRecyclerAdapter mCurrencyRecyclerAdapter;


    /**
     * Applies the BottomDialog theme; setStyle has to run before the dialog is created, which is
     * why it is called here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    /**
     * Configures the window, binds the views, reads the type and populates the list. With no
     * arguments, or a type outside 1 to 4, mType stays 0 and the list gets no adapter.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_otc_search, null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pins the dialog to the bottom of the screen; onStart later widens it to the full screen
        // width.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the "type" key is absent, which falls to the default branch in
            // both initData and onItemClick.
            mType = bundle.getInt("type");
        }

        // initRecycler runs first so the list already has its layout manager when initData
        // attaches an adapter.
        initRecycler();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Builds the adapter for mType, gives it its rows and registers this dialog as its item click
     * listener. Cases 2 to 4 read the local database synchronously, on the main thread that runs
     * onCreateView.
     */
    private void initData() {
        switch (mType) {
            case 1:
                //买卖类型
                List<OtcSearchTypeVo> typeList = new ArrayList<>();
                // Buy gets id 1 and sell gets id 2; these ids and the translated names are what
                // onItemClick posts.
                OtcSearchTypeVo typeVo1 = new OtcSearchTypeVo();
                typeVo1.setType_id(1);
                typeVo1.setType_name(StringResolver.translate("otc_buy"));
                typeList.add(typeVo1);

                OtcSearchTypeVo typeVo2 = new OtcSearchTypeVo();
                typeVo2.setType_id(2);
                typeVo2.setType_name(StringResolver.translate("otc_sell"));
                typeList.add(typeVo2);


                // Each adapter is constructed without data and then filled through setNewData.
                mTypeRecyclerAdapter = new OtcSearchTypeRecyclerAdapter(null);
                mRlvOtcSearch.setAdapter(mTypeRecyclerAdapter);
                mTypeRecyclerAdapter.setNewData(typeList);
                mTypeRecyclerAdapter.setOnItemClickListener(this);
                break;
            case 2:
                //币种类型
                List<OtcOpenCoinListVo> data = BitZDataBase.getInstance().getOtcOpenCoinListDao().findAllOpenCoins();
                mCoinRecyclerAdapter = new OtcSearchCoinRecyclerAdapter(null);
                mRlvOtcSearch.setAdapter(mCoinRecyclerAdapter);
                mCoinRecyclerAdapter.setNewData(data);
                mCoinRecyclerAdapter.setOnItemClickListener(this);
                break;
            case 3:
                // Every stored payment method is listed. Ids "1" to "4" get a translated title
                // written onto the loaded object before display, and any other id keeps its loaded
                // name. For example, a row whose s_payment_id is "3" is shown, and later posted,
                // with the text for pay_id_3_title.
                List<OtcPaymentVo> paymentList = BitZDataBase.getInstance().getOtcPaymentDao().loadAll();
                mPaymentRecyclerAdapter = new OtcSearchPaymentRecyclerAdapter(null);
                mRlvOtcSearch.setAdapter(mPaymentRecyclerAdapter);
                for (OtcPaymentVo paymentVo : paymentList) {
                    switch (paymentVo.getS_payment_id()) {
                        case "1":
                            paymentVo.setName(StringResolver.translate("pay_id_1_title"));
                            break;
                        case "2":
                            paymentVo.setName(StringResolver.translate("pay_id_2_title"));
                            break;
                        case "3":
                            paymentVo.setName(StringResolver.translate("pay_id_3_title"));
                            break;
                        case "4":
                            paymentVo.setName(StringResolver.translate("pay_id_4_title"));
                            break;
                        default:
                            break;
                    }
                }
                mPaymentRecyclerAdapter.setNewData(paymentList);
                mPaymentRecyclerAdapter.setOnItemClickListener(this);
                break;
            case 4:
                // Every row of the currency table is listed; onItemClick posts a row's id together
                // with its abbreviation.
                List<OtcCurrencynVo> currencyList = BitZDataBase.getInstance().getOtcCurrencyDao().findAll();
                mCurrencyRecyclerAdapter = new OtcSearchCurrencyRecyclerAdapter(null);
                mRlvOtcSearch.setAdapter(mCurrencyRecyclerAdapter);
                mCurrencyRecyclerAdapter.setNewData(currencyList);
                mCurrencyRecyclerAdapter.setOnItemClickListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * Scrolling is explicitly enabled on the custom layout manager. setHasFixedSize tells the
     * RecyclerView that changes to the adapter's contents do not change its own size.
     */
    private void initRecycler() {
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setScrollEnabled(true);
        mRlvOtcSearch.setHasFixedSize(true);
        mRlvOtcSearch.setLayoutManager(linearLayoutManager);
    }


    /**
     * Runs on every start of the fragment and makes the window span the screen width while its
     * height follows the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        // safety check
        mDialog = getDialog();
        if (mDialog != null) {
            //宽度铺满
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setAttributes(params);
        }

    }

    /**
     * The list and the cancel text are both wired here, but only cancel does anything. Row taps
     * arrive through onItemClick instead.
     */
    @OnClick({R2.id.rlv_otc_search, R2.id.tv_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Reads the row at position from the adapter matching mType, posts its id and display name
     * under that type's event code, then always dismisses, even when mType matched no case. For a
     * coin row, the name is looked up by the row's coin id and upper-cased, while the id posted is
     * its OTC coin id.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (mType) {
            case 1:
                EventBus.getInstance().post(10000003, mTypeRecyclerAdapter.getData().get(position).getType_id(),
                        mTypeRecyclerAdapter.getData().get(position).getType_name());
                break;
            case 2:
                String coinName = BitZDataBase.getInstance().getOtcCoinListDao().queryCoinName(mCoinRecyclerAdapter.getData().get(position).getS_coin_id()).toUpperCase();
                EventBus.getInstance().post(10000004, mCoinRecyclerAdapter.getData().get(position).getS_otc_coin_id(), coinName);
                break;
            case 3:
                EventBus.getInstance().post(10000005, mPaymentRecyclerAdapter.getData().get(position).getS_payment_id(),
                        mPaymentRecyclerAdapter.getData().get(position).getName());
                break;
            case 4:
                EventBus.getInstance().post(10000006, mCurrencyRecyclerAdapter.getData().get(position).getS_currency_id(),
                        mCurrencyRecyclerAdapter.getData().get(position).getAbbreviate());
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Adds the dialog with an open transition and no back-stack entry. It commits with
     * commitAllowingStateLoss, so showing it after the activity has saved its state does not
     * throw, but the commit can be lost if that state is later restored. Returns the commit
     * identifier.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).disallowAddToBackStack();
        return transaction.commitAllowingStateLoss();
    }

    /**
     * This override and the three after it keep the base behaviour, then report the lifecycle or
     * visibility change to the Sensors Data auto-tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
