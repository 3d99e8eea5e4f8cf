/*
 * A list header that shows the BTC total and its converted value, a toggle for hiding small
 * balances, a search box, and buttons for the records screen and the threshold dialog. It keeps
 * only its own toggle state and display, and forwards each user action to OnFundsHeaderListener,
 * which FundsFragment implements to filter its list. The toggle starts from the same saved setting
 * the fragment reads. The threshold dialog reports back through onBalanceSet.
 */
package com.soldavan.bitz.account.funds.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.dialog.SetSmallBalanceDialog;
import com.soldavan.bitz.model.BalanceVo;

import app.account.session.AppConfig;
import app.util.ToastUtil;
import app.locale.LocaleManager;

public class FundsHeader extends FrameLayout implements SetSmallBalanceDialog.OnSmallBalanceSetListener, TextWatcher {

    @BindView(R.id.tv_btc)
    public SuperTextView tvBtc;
    @BindView(R.id.tv_total_btc)
    public TextView tvTotalBtc;
    @BindView(R.id.tv_total_btctousd)
    public SuperTextView tvTotalBtctousd;
    @BindView(R.id.iv_eye)
    public ImageView ivEye;
    /**
     * True while small balances are hidden; the toggle flips it and passes the new value to the
     * listener.
     */
    public boolean hideBalance;
    @BindView(R.id.tv_hideshowbal)
    public SuperTextView tvHideShowBal;
    @BindView(R.id.et_searchcoin)
    public EditText etSearchcoin;
    public Activity activity;
    public OnFundsHeaderListener listener;


    /**
     * FundsFragment calls this with the latest balances; when showing, a null vo leaves the
     * figures as they are.
     */
    public void setBalanceVisible(BalanceVo vo, boolean mShowBal) {
        if (mShowBal) {
            displayBalance(vo);
        } else {
            maskBalance();
        }
    }


    public interface OnFundsHeaderListener {

        void onChargeRecordClick();

        void onHideSmallBalanceClick(boolean hideSmall);

        void onSearchKey(String keyWord);

        void onSmallBalNumber(String m);


    }


    /**
     * Only this constructor sets activity, which the settings click uses for the fragment manager.
     */
    public FundsHeader(Activity context) {
        super(context);
        activity = context;
        initView();
    }

    public FundsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FundsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all constructors. Binding must come before addTextChangedListener, since
     * etSearchcoin is null until ButterKnife.bind runs.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.header_funds, this, true);
        ButterKnife.bind(this);
        etSearchcoin.addTextChangedListener(this);

        hideBalance = AppConfig.getInstance().isShowHighNum();//默认显示高级余额

        // While hidden, the icon is the half eye with the show label; otherwise it is the open eye
        // with the hide label.
        if (hideBalance) {
            ivEye.setImageResource(R.mipmap.eye_half);
            hideBalance = true;
            tvHideShowBal.bindTextKey("showbalancetitle");
        } else {
            ivEye.setImageResource(R.mipmap.eye);
            hideBalance = false;
            tvHideShowBal.bindTextKey("hidebalancetitle");
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwards the whole current text on every edit; an empty box sends an empty string, which
        // clears the search.
        listener.onSearchKey(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @OnClick({R.id.charge_record, R.id.ll_hideshowsmallbalance, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.charge_record:  //充值记录
                if (listener != null) {
                    listener.onChargeRecordClick();
                }
                break;
            case R.id.ll_hideshowsmallbalance: { //隐藏/显示低价值
                // The state flips before the listener is told, so the listener gets the new value
                // and saves it.
                if (hideBalance) {
                    ivEye.setImageResource(R.mipmap.eye);
                    hideBalance = false;//显示余额
                    tvHideShowBal.bindTextKey("hidebalancetitle");
                } else {
                    ivEye.setImageResource(R.mipmap.eye_half);
                    hideBalance = true;//不显示余额
                    tvHideShowBal.bindTextKey("showbalancetitle");
                }
                if (listener != null) {
                    listener.onHideSmallBalanceClick(hideBalance);
                }
                break;
            }
            case R.id.tv_setting: {
                SetSmallBalanceDialog setSmallBalanceDialog = new SetSmallBalanceDialog();
                setSmallBalanceDialog.show(activity.getFragmentManager(), null);
                // The listener is attached after show(), and the dialog later reports the chosen
                // value through onBalanceSet.
                setSmallBalanceDialog.setOnSetSmallBalanceListener(this);
                break;
            }
        }

    }

    /**
     * 设置头部的监听器
     */
    public void setOnFundsHeaderListener(OnFundsHeaderListener listener) {
        this.listener = listener;
    }


    /**
     * 显示资产
     *
     * @param vo 余额信息
     */
    public void displayBalance(BalanceVo vo) {
        if (vo == null) return;
        tvBtc.setText("BTC");
        tvTotalBtc.setText(vo.getBtc_total());
        // The converted value is picked for the current app language and filled into the valua
        // text key.
        String currentLange = LocaleManager.getInstance().getLanguage();
        tvTotalBtctousd.bindTextKey("valua", vo.getValua(currentLange));
    }


    /**
     * 掩盖资产
     */
    public void maskBalance() {
        // Masking also blanks the BTC label and uses a shorter mask for the converted value.
        tvTotalBtc.setText("******");
        tvBtc.setText("");
        tvTotalBtctousd.setText("****");
    }


    @Override
    public void onBalanceSet(String m) {
        // Forwards the raw string; parsing and error handling are left to the listener.
        listener.onSmallBalNumber(m);
        ToastUtil.updateFormattedToast("funds_status4");
    }
}
