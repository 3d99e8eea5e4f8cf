/*
 * Header view for the OTC funds list. It shows the BTC total with a CNY or USD estimate, a balance
 * toggle, a coin search box, a link to the transfer record screen and a dialog for setting the
 * small-balance amount. After inflating and binding, it passes user actions out through
 * FundsHeaderListener: each search edit goes to onSearchKey, each toggle to
 * onHideSmallBalanceClick and each dialog result to onSmallBalNumber. The host then calls
 * updateBalance with the current valuation and state to refresh the labels. balanceVisible starts
 * from AppConfig and only the toggle click flips it.
 */
package com.soldavan.android.otc.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.model.OtcValuaVo;
import com.soldavan.bitz.dialog.SetSmallBalanceDialog;

import app.account.session.AppConfig;
import app.util.AmountFormatter;
import app.util.NumberFormatUtil;
import app.util.ToastUtil;

import app.locale.LocaleManager;

/**
 * Funds Header
 */
public class OTCFundsHeader extends FrameLayout implements SetSmallBalanceDialog.OnSmallBalanceSetListener, TextWatcher {

    @BindView(R2.id.tv_total_btc)
    public SuperTextView tvTotalBtc;

    @BindView(R2.id.tv_btc)
    public SuperTextView tvBtc;

    @BindView(R2.id.tv_total_btctousd)
    public SuperTextView tvTotalBtctousd;

    @BindView(R2.id.iv_eye)
    public ImageView ivEye;

    @BindView(R2.id.tv_hideshowbal)
    public SuperTextView tvHideShowBal;

    @BindView(R2.id.et_searchcoin)
    public EditText etSearchcoin;

    @BindView(R2.id.charge_record)
    public SuperTextView transRecord;


    /**
     * Host used to launch the record screen and show the dialog. Only the
     * Activity constructor sets it.
     */
    public Activity             activity;
    /**
     * Receives search text, toggle state and dialog results; it is set through
     * setOnFundsHeaderListener.
     */
    public FundsHeaderListener listener;

    /**
     * True pairs with the eye_half icon and the showbalancetitle key; false pairs with the eye
     * icon and hidebalancetitle.
     */
    public boolean balanceVisible;

    // Initialize
    public OTCFundsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OTCFundsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public OTCFundsHeader(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    public final void initView(){

        // The layout must be inflated into this view before ButterKnife.bind, and the bind must
        // come before the text listener is attached, because etSearchcoin is null until it is
        // bound.
        LayoutInflater.from(getContext()).inflate(R.layout.header_funds, this, true);
        ButterKnife.bind(this);
        etSearchcoin.addTextChangedListener(this);
        transRecord.bindTextKey("otc_transferRecord");

        // default
        balanceVisible= AppConfig.getInstance().isShowHighNum();
        if(balanceVisible) {
            ivEye.setImageResource(R.mipmap.eye_half);
            balanceVisible = true;
            tvHideShowBal.bindTextKey("showbalancetitle");
        }else{
            ivEye.setImageResource(R.mipmap.eye);
            balanceVisible = false;
            tvHideShowBal.bindTextKey("hidebalancetitle");
        }
    }

    /**
     * Replaces both amounts with fixed asterisk strings and clears the BTC unit label.
     */
    public void showMaskedBalance(){
        tvTotalBtc.setText("******");
        tvBtc.setText("");
        tvTotalBtctousd.setText("****");
    }

    /**
     * Picks a format by size: 0 gives "0.00"; anything below 0.02, such as 0.015 or any negative
     * value, goes through NumberFormatUtil with 4 as its first argument; 1234.5 goes through
     * AmountFormatter. The comparisons unbox the argument, so it must not be null.
     */
    public final String formatAmount(Double moneys){
        if(moneys == 0){
            return "0.00";
        } else if(moneys < 0.02){
            return NumberFormatUtil.formatDoubleObject(4, moneys);
        } else {
            return AmountFormatter.format(moneys);
        }
    }

    @OnClick({R2.id.charge_record, R2.id.tv_setting, R2.id.ll_hideshowsmallbalance})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.charge_record) {
            Intent intent = new Intent();
            // Opens the record screen through an implicit action built from the package name, so
            // it needs activity, which only the Activity constructor sets.
            intent.setAction(activity.getPackageName() + ".funds.ui.activity.TransRecordActivity");
            activity.startActivity(intent);

        } else if (id == R.id.tv_setting) {
            SetSmallBalanceDialog chooseGroupDialog = new SetSmallBalanceDialog();
            chooseGroupDialog.show(activity.getFragmentManager(), null);
            // The submitted amount comes back through onBalanceSet.
            chooseGroupDialog.setOnSetSmallBalanceListener(this);

        } else if (id == R.id.ll_hideshowsmallbalance) {

            // Flips the state, its icon and its text key. The amount labels are left as they are;
            // the listener gets the new value and can refresh them through updateBalance.
            if(balanceVisible) {
                this.ivEye.setImageResource(R.mipmap.eye);
                balanceVisible = false;
                tvHideShowBal.bindTextKey("hidebalancetitle");
            }else{
                ivEye.setImageResource(R.mipmap.eye_half);
                balanceVisible = true;
                tvHideShowBal.bindTextKey("showbalancetitle");

            }
            if(listener != null) {
                listener.onHideSmallBalanceClick(balanceVisible);
            }

        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onSearchKey(s.toString());
    }
    // Public API
    public void setOnFundsHeaderListener(FundsHeaderListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the host implements to react to search, toggle and dialog input.
     */
    public interface FundsHeaderListener {
        void onSearchKey(String key);
        void onHideSmallBalanceClick(boolean checked);
        void onSmallBalNumber(String number);
    }

    /**
     * 显示估值或隐藏余额
     */
    public void updateBalance(OtcValuaVo valuaVo, boolean balanceVisible){
        if(balanceVisible){
            updateValuation(valuaVo);
        } else {
            showMaskedBalance();
        }
    }

    /**
     * Does nothing for a null valuation. The BTC total is shown as given; the estimate is CNY when
     * the app language is "zh" and USD otherwise, passed through formatAmount into the "valua"
     * text key.
     */
    public void updateValuation(OtcValuaVo valuaVo){
        if(valuaVo == null){
            return;
        }
        tvBtc.setText("BTC");
        tvTotalBtc.setText(valuaVo.getAll().getBtc());
        if ("zh".equals(LocaleManager.getInstance().getLanguage())) {
            String cny = formatAmount(Double.valueOf(valuaVo.getAll().getCny()));
            tvTotalBtctousd.bindTextKey("valua", cny);
        }else {
            String usd = formatAmount(Double.valueOf(valuaVo.getAll().getUsd()));
            tvTotalBtctousd.bindTextKey("valua", usd);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Called by SetSmallBalanceDialog with the entered amount; forwards it to the listener, then
     * shows the finished toast.
     */
    @Override
    public void onBalanceSet(String smallBalance) {
        listener.onSmallBalNumber(smallBalance);
        ToastUtil.updateFormattedToast("otc_finished");
    }

}
