/*
 * Lets the user pick one coin and one fiat currency from two three-column grids shown at the top
 * of the screen. The caller passes the current coin id, currency id, both names and the list of
 * open coins as arguments. onCreateView sets up both adapters first, then fills them and marks the
 * entries that match the passed ids. Tapping an item makes it the only selected one in its grid
 * and updates the chosen id and name. The OK button posts those four values on the app event bus
 * before dismissing, and every dismissal also posts a separate event.
 */
package com.soldavan.android.otc.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavan.android.common.base.BaseDialog;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCoinListVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;
import com.soldavan.android.common.widget.CustomGridLayoutManager;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcHomeCurrencyDialogCionRecyclerAdapter;
import com.soldavan.android.otc.adapter.OtcHomeCurrencyDialogCurrencyRecyclerAdapter;

import app.event.EventBus;
import app.ui.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OtcHomeCurrencyDialog extends BaseDialog {


    @BindView(R2.id.rlv_otc_coin)
    public RecyclerView mRlvOtcCoin;
    @BindView(R2.id.rlv_otc_currency)
    public RecyclerView mRlvOtcCurrency;
    @BindView(R2.id.ck_bt_ok)
    public Button mCkBtOk;
    /**
     * The fields below hold the current selection state. They start from the arguments, are
     * overwritten by item clicks and are sent when OK is pressed.
     */
    public OtcHomeCurrencyDialogCionRecyclerAdapter mCionRecyclerAdapter;
    public OtcHomeCurrencyDialogCurrencyRecyclerAdapter mCurrencyRecyclerAdapter;
    public String mOtcCoinId;
    public String mOtcCurrencyId;          //传入法币id
    public String mAbbreviate;         //法币缩写
    public ArrayList<OtcOpenCoinListVo> mOtcCoinList;
    public String mCoinName;

    @Override
    public int getLayout() {
        return R.layout.dialog_otc_home_currency;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定黄油刀
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOtcCoinId = bundle.getString("otc_coin_id");
            mOtcCurrencyId = bundle.getString("otc_currency_id");
            mCoinName = bundle.getString("otc_coin_name");
            mAbbreviate = bundle.getString("otc_currency_name");

            // The coin list arrives as a Serializable, so this cast relies on the caller storing
            // an ArrayList of OtcOpenCoinListVo under this key.
            mOtcCoinList = (ArrayList<OtcOpenCoinListVo>) bundle.getSerializable("otc_coin_list");
        }

        // 设置Dialog位置
        getDialog().getWindow().setGravity(Gravity.TOP);

        // Both adapters must exist before initCion and initCurrency call setNewData on them, so
        // this order matters.
        initCionRecycler();
        initCurrencyRecycler();

        initCion();
        initCurrency();

        return view;
    }

    /**
     * Marks every open coin whose id equals the passed coin id; if none match, the grid starts
     * with nothing selected. Flags are only ever set to true here, never cleared.
     */
    private void initCion() {
        for (OtcOpenCoinListVo otcOpenCoinListVo : mOtcCoinList) {
            if(otcOpenCoinListVo.getS_otc_coin_id().equals(mOtcCoinId)){
                otcOpenCoinListVo.setSelector(true);
            }
        }
        mCionRecyclerAdapter.setNewData(mOtcCoinList);
    }

    private void initCionRecycler() {
        // Three columns, with spacing arguments of 24. The currency grid uses the same settings.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getActivity(), 3);
        gridLayoutManager.setScrollEnabled(true);
        mRlvOtcCoin.setHasFixedSize(true);
        mRlvOtcCoin.setLayoutManager(gridLayoutManager);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(24, 24, 24, 24, false, 3);
        mRlvOtcCoin.addItemDecoration(gridSpacingItemDecoration);
        // Created with null data; initCion fills it afterwards.
        mCionRecyclerAdapter = new OtcHomeCurrencyDialogCionRecyclerAdapter(null);

        mRlvOtcCoin.setAdapter(mCionRecyclerAdapter);

        mCionRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clears every flag except the tapped one, so exactly one coin stays selected. For
                // example, tapping position 1 of three items leaves the flags false, true, false.
                for (int i = 0; i < mCionRecyclerAdapter.getData().size(); i++) {
                    if (i == position) {
                        mCionRecyclerAdapter.getData().get(i).setSelector(true);
                    } else {
                        mCionRecyclerAdapter.getData().get(i).setSelector(false);
                    }
                }
                // The name and id are read from the local database record for the tapped coin id,
                // not from the list item, so a record must exist for that id.
                OtcCoinListVo otcCoinListVo = BitZDataBase.getInstance().getOtcCoinListDao().getOtcCoinListVoByOtcCoinId(mCionRecyclerAdapter.getData().get(position).getS_otc_coin_id());
                mCoinName = otcCoinListVo.getCoin_name();
                mOtcCoinId = otcCoinListVo.getS_otc_coin_id();

                // A full refresh is used because any item's selected state may have changed.
                mCionRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }


    private void initCurrency() {
        // The currency options come from the local database rather than the arguments. The one
        // whose id equals the passed currency id is pre-selected.
        List<OtcCurrencynVo> otcCurrencynVoList = BitZDataBase.getInstance().getOtcCurrencyDao().findAll();
        for (OtcCurrencynVo otcCurrencynVo : otcCurrencynVoList) {
            if(otcCurrencynVo.getS_currency_id().equals(mOtcCurrencyId)){
                otcCurrencynVo.setSelector(true);
            }
        }
        mCurrencyRecyclerAdapter.setNewData(otcCurrencynVoList);
    }


    private void initCurrencyRecycler() {
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getActivity(), 3);
        gridLayoutManager.setScrollEnabled(true);
        mRlvOtcCurrency.setHasFixedSize(true);
        mRlvOtcCurrency.setLayoutManager(gridLayoutManager);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(24, 24, 24, 24, false, 3);
        mRlvOtcCurrency.addItemDecoration(gridSpacingItemDecoration);
        mCurrencyRecyclerAdapter = new OtcHomeCurrencyDialogCurrencyRecyclerAdapter(null);
        mRlvOtcCurrency.setAdapter(mCurrencyRecyclerAdapter);

        mCurrencyRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mCurrencyRecyclerAdapter.getData().size(); i++) {
                    if (i == position) {
                        mCurrencyRecyclerAdapter.getData().get(i).setSelector(true);
                    } else {
                        mCurrencyRecyclerAdapter.getData().get(i).setSelector(false);
                    }
                }
                // Unlike the coin grid, the abbreviation and id are taken directly from the tapped
                // list item.
                mAbbreviate = mCurrencyRecyclerAdapter.getData().get(position).getAbbreviate();
                mOtcCurrencyId = mCurrencyRecyclerAdapter.getData().get(position).getS_currency_id();
                mCurrencyRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted on every dismissal, whether the dialog closes through OK or in some other way.
        EventBus.getInstance().post(100000029);
    }

    @Override
    public void init() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the dim amount behind the dialog to 0.2. It is applied in onStart, once the dialog
        // window exists.
        lp.dimAmount = 0.2f;
        window.setAttributes(lp);

    }


    @OnClick({R2.id.rlv_otc_currency, R2.id.ck_bt_ok})
    public void onViewClicked(View view) {
        // The handler is also registered for the currency grid id, but only the OK button id does
        // anything here.
        if (view.getId() == R.id.ck_bt_ok) {
            // Sends the coin id, currency id, currency abbreviation and coin name, in that order,
            // which receivers depend on.
            EventBus.getInstance().post(10000002,mOtcCoinId,mOtcCurrencyId,mAbbreviate,mCoinName);
            dismiss();
        }
    }

    /**
     * Same pattern as the other dialogs: the fragment is added without a back stack entry and
     * committed with state loss allowed.
     */
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).disallowAddToBackStack();
        return transaction.commitAllowingStateLoss();
    }
}
