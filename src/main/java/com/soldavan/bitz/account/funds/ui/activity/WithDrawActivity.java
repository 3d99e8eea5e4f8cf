/*
 * Withdrawal screen for one coin. It loads the coin's limits and fees from the local database and
 * asks the presenter for the balance and the network-fee options. As the user types an amount it
 * recomputes the amount that will be received, with an input filter and the text watcher keeping
 * the field a valid number of up to eight decimals. The chosen address arrives through an event,
 * and submitting checks the inputs and hashes the trade password before calling the presenter.
 * Events and presenter callbacks then either open email confirmation and reset the form, or show
 * the check dialog.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bitmy.exchange.R;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.CoinTable;
import com.soldavan.android.common.widget.dialog.LoadingDialog;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.funds.presenter.WithDrawPresenter;
import com.soldavan.bitz.model.CoinVo;
import com.soldavan.bitz.widget.ChooseCoinLayout;

import app.event.EventMessage;
import app.util.Md5Utils;
import app.util.ToastUtil;
import app.i18n.StringResolver;
import app.funds.contract.CoinView;
import app.util2.BalanceCalculator;
import app.util2.DialogLauncher;
import app.util2.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

import me.sauce.InjectExtra;

/**
 * 提币
 */
public class WithDrawActivity extends BaseActivity implements CoinView, TextWatcher {

    @BindView(R.id.ck_rl_netfees)
    public RelativeLayout mCkRlNetfees;
    @BindView(R.id.tv_networkfee_number)
    public TextView mTvNetworkfeeNumber;
    @BindView(R.id.tv_entrust_charge_nubmer)
    public TextView mTvEntrustChargeNubmer;
    @BindView(R.id.tv_recive_nubmer)
    public TextView mTvReciveNubmer;
    @BindView(R.id.ed_whitdraw_number)
    public EditText mEdWhitdrawNumber;
    @BindView(R.id.choosecoin)
    public ChooseCoinLayout choosecoin;
    @BindView(R.id.ck_tv_all)
    public SuperTextView mCkTvAll;
    @BindView(R.id.rl_whitdraw_number)
    public RelativeLayout mRlWhitdrawNumber;
    @BindView(R.id.tv_withdraw_address_name)
    public SuperTextView mTvWithdrawAddressName;
    @BindView(R.id.tv_withdraw_address_num)
    public SuperTextView mTvWithdrawAddressNum;
    @BindView(R.id.ck_rl_selectcoinaddress)
    public RelativeLayout mCkRlSelectcoinaddress;
    @BindView(R.id.ed_memo)
    public EditText mEdMemo;
    @BindView(R.id.rl_memo)
    public RelativeLayout mRlMemo;
    @BindView(R.id.ed_tradepwd)
    public EditText mEdTradepwd;
    @BindView(R.id.rl_password)
    public RelativeLayout mRlPassword;
    @BindView(R.id.btn_withdraw)
    public Button mBtnWithdraw;
    @BindView(R.id.iv_title_search)
    public ImageView mIvTitleSearch;
    @BindView(R.id.iv_title_right)
    public ImageView mIvTitleRight;
    @BindView(R.id.fl_title_search)
    public FrameLayout mFlTitleSearch;
    @BindView(R.id.title_back)
    public FrameLayout mTitleBack;
    @BindView(R.id.title_bar_center)
    public TextView mTitleBarCenter;
    @BindView(R.id.tv_prompt)
    public SuperTextView mTvPrompt;
    @BindView(R.id.tv_title_right)
    public SuperTextView title_right;
    @InjectExtra("coinName")
    public String mCoinName;
    @InjectExtra("coinDetailName")
    public String mCoinDetailName;
    /**
     * Amounts stay as strings and are parsed with Double.valueOf only when used. netFee, balance
     * and miniFee start at "0" so that calculations made before the server data arrives still
     * parse. address starts empty so that checkInput rejects a submit until an address event
     * arrives.
     */
    public String netFee = "0", withdrawNum, receiveNum, memo, tradePwd, address = "", addressName, balance = "0", miniFee = "0";
    /**
     * inputNum holds the last typed amount, or "0" when the amount is over the balance or below
     * the fees. The net-fee picker reuses it to recompute the received amount.
     */
    public String inputNum = "0", minWithdraw, maxWithdraw, quota, useCoin, specialCoinAddress, integerCoins, valueLimit;

    /**
     * Filled by showCoinNames. The fee picker opens only when this list holds at least one option.
     */
    public ArrayList<String> netFeeList;
    public WithDrawPresenter presenter;
    public LoadingDialog loadingDialog2;
    /**
     * Row for the current coin, read from the local database. When it is null, initialisation,
     * initData and onResume all stop early, so the presenter is never created or used.
     */
    public CoinTable coinTable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData() {
        // coinTable is set in initWidget, so a null here means that method found no coin and gave
        // up.
        if (coinTable == null) {
            return;
        }
        presenter = new WithDrawPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow the activity's
        // lifecycle without explicit calls from here.
        getLifecycle().addObserver(presenter);
        loadCoinInfo();
        // Its results come back through showCoinNames, showCoin and showCoinDetail.
        presenter.loadCoinList(mCoinName);
    }

    @Override
    public void initWidget() {
        coinTable = BitZDataBase.getInstance().getCoinDao().getCoinByName(mCoinName);
        if (coinTable == null) {
            return;
        }
        registerEventBus();
        // Lower-casing lets the later equals checks against "btc" and the settings values match
        // whatever case the extra arrived in.
        mCoinName = mCoinName.toLowerCase();
        specialCoinAddress = BitZDataBase.getInstance().getAppSettingDao().getSettingByKey("special_coin_address").getValue();
        // Compared with equals in refreshCoinUi, so it only has an effect when this setting holds
        // exactly one coin name.
        integerCoins = BitZDataBase.getInstance().getAppSettingDao().getSettingByKey("withdrawNumberMustIntegerCoin").getValue();
        choosecoin.bindData(this, mCoinName, mCoinDetailName);
        loadingDialog2 = LoadingDialog.getInstance();
        // From here on, every change to the amount field, including setText calls made by this
        // class, runs onTextChanged and afterTextChanged.
        mEdWhitdrawNumber.addTextChangedListener(this);
        loadingDialog2.show(this);
        setTitleFormatted("fundsCoinOut");
        title_right.setVisibility(View.VISIBLE);
        title_right.bindTextKey("fundsCoinOutRecord");

        refreshCoinUi();

        // Replaces any filters already on the field with numberFilter, which limits input to eight
        // decimals and turns a leading "." into "0.".
        mEdWhitdrawNumber.setFilters(new InputFilter[]{numberFilter});

        mTvReciveNubmer.setText("0 " + mCoinName.toUpperCase());
        mTvWithdrawAddressName.setHint(StringResolver.translate("addAddress_address"));
        mTvWithdrawAddressNum.setHint(StringResolver.translate("selectWithdrawal"));
    }


    /**
     * 刷新币种相关UI
     */
    public final void refreshCoinUi() {
        // Only btc shows the network-fee row and takes its fee from the default setting. Every
        // other coin resets netFee to "0", so it adds nothing to the fee checks in onTextChanged.
        if (mCoinName.equals("btc")) {
            mCkRlNetfees.setVisibility(View.VISIBLE);
            netFee = BitZDataBase.getInstance().getAppSettingDao().getSettingByKey("defualt_btcNetWorkFee").getValue();
        } else {
            mCkRlNetfees.setVisibility(View.GONE);
            netFee = "0";
        }
        // A coin listed as integer-only gets a keyboard without the decimal point.
        if (mCoinName.equals(integerCoins)) {
            mEdWhitdrawNumber.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else {
            mEdWhitdrawNumber.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        }
        boolean isSpecialCoin = false; //是否是特殊币种
        // The special-coin setting is a comma-separated list matched whole. For "aaa,bbb", coin
        // "aaa" shows the memo field and "aa" does not.
        for (String str : specialCoinAddress.split(",")) {
            if (mCoinName.equals(str)) {
                isSpecialCoin = true;
                break;
            }
        }
        if (isSpecialCoin) {
            mRlMemo.setVisibility(View.VISIBLE);
        } else {
            mRlMemo.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves all clickable rows and dispatches on the view id.
     */
    @OnClick({R.id.choosecoin, R.id.ck_tv_all, R.id.ck_rl_netfees, R.id.ck_rl_selectcoinaddress, R.id.btn_withdraw, R.id.tv_title_right})
    @SuppressLint("StringFormatInvalid")
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.choosecoin:  //币种选择
                SelectCoinActivity.launchForResult(this, 1);
                break;
            case R.id.ck_tv_all: //全部提币数量
                // For btc the network fee is passed to the calculation as well as the handling
                // fee; other coins pass 0 in its place.
                if (mCoinName.equals("btc")) {
                    receiveNum = BalanceCalculator.subtractBalance(Double.valueOf(balance), Double.valueOf(miniFee), Double.valueOf(netFee));
                } else {
                    receiveNum = BalanceCalculator.subtractBalance(Double.valueOf(balance), Double.valueOf(miniFee), 0.00000000);
                }
                if (Double.valueOf(receiveNum) <= 0) {
                    receiveNum = "0";
                }
                // setText runs onTextChanged at once, which reassigns receiveNum from the balance.
                // The next line therefore shows that recomputed value, which is "0" when the
                // balance is below the fees.
                mEdWhitdrawNumber.setText(balance);
                mTvReciveNubmer.setText(receiveNum + " " + mCoinName.toUpperCase());
                break;
            case R.id.ck_rl_netfees: //网络费
                // Without fee options from the presenter, tapping the row does nothing.
                if (netFeeList != null && netFeeList.size() != 0) {
                    OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            netFee = netFeeList.get(options1);
                            mTvNetworkfeeNumber.setText(netFee);
                            // The picker recomputes from the last accepted input, so picking a fee
                            // updates the received amount without retyping.
                            receiveNum = BalanceCalculator.subtractBalance(Double.valueOf(inputNum), Double.valueOf(miniFee), Double.valueOf(netFee));
                            if (Double.valueOf(receiveNum) <= 0) {
                                receiveNum = "0";
                            }
                            mTvReciveNubmer.setText(receiveNum + " " + mCoinName.toUpperCase());
                        }
                    });
                    builder.setCancelColor(getResources().getColor(R.color.main_color));
                    builder.setCancelText(StringResolver.translate("Cancel"));
                    builder.setSubmitColor(getResources().getColor(R.color.main_color));
                    builder.setSubmitText(StringResolver.translate("ok"));
                    OptionsPickerView pvOptions = builder.build();
                    pvOptions.setPicker(netFeeList);
                    pvOptions.show();
                }
                break;
            case R.id.ck_rl_selectcoinaddress: //选择币种地址
                WithDrawAddressListActivity.start(this, mCoinName);
                break;
            case R.id.btn_withdraw: //提币确认
                withdrawNum = mEdWhitdrawNumber.getText().toString().trim();
                memo = mEdMemo.getText().toString().trim();
                String password = mEdTradepwd.getText().toString().trim();
                // The plain password is only checked for emptiness below; the MD5 digest is what
                // goes to the presenter and later into the confirmation bundle.
                tradePwd = Md5Utils.md5(password);
                if (checkInput(address, withdrawNum, password, netFee, addressName)) {
                    // Both bounds are inclusive. With a minimum of 0.01 and a maximum of 100,
                    // 0.005 shows the warning and 100 passes.
                    if (Double.valueOf(withdrawNum) < Double.valueOf(minWithdraw)
                            || Double.valueOf(withdrawNum) > Double.valueOf(maxWithdraw)) {
                        ToastUtil.updateFormattedToast("withdrawalWarningForNumber", minWithdraw,
                                " " + mCoinName.toUpperCase(), maxWithdraw, " " + mCoinName.toUpperCase());
                        return;
                    }
                    // The button stays disabled until showError or onWithdrawSubmitted re-enables
                    // it, which blocks double submits.
                    mBtnWithdraw.setEnabled(false); //禁用提币按钮
                    loadingDialog2.show(this);
                    presenter.submitWithdraw(mCoinName, address, withdrawNum, tradePwd, netFee, addressName, memo);
                }
                break;
            case R.id.tv_title_right:
                //充提记录
                ChargeRecordActivity.start(this, mCoinName,mCoinDetailName,  1);
                break;

            default:
                break;
        }
    }

    @Override
    public void showCoinNames(List<String> list) {
        // The cast expects the presenter to pass an ArrayList.
        netFeeList = (ArrayList) list;
    }

    //填写完数量需要刷新到账数量
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Parses the field's raw text. Fields are updated in order: inputNum first, then
        // receiveNum, then the label.
        inputNum = charSequence.toString();
        if (TextUtils.isEmpty(inputNum)) {
            receiveNum = "0";
        } else if (inputNum.equals(".")) {
            mEdWhitdrawNumber.setText("");
            return;
        } else {
            // An amount above the balance, or below the network fee plus handling fee, is replaced
            // by "0" before the calculation. With a balance of 10, typing 20 computes from 0.
            if (Double.valueOf(inputNum) > Double.valueOf(balance)) {  //如果提币数大于余额
                inputNum = "0";
            } else if (Double.valueOf(inputNum) < (Double.valueOf(netFee) + Double.valueOf(miniFee))) {  //如果提币数连网络费和手续费都不够 则显示0
                 inputNum = "0";
            }
            if (mCoinName.equals("btc")) {
                receiveNum = BalanceCalculator.subtractBalance(Double.valueOf(inputNum), Double.valueOf(miniFee), Double.valueOf(netFee));
            } else {
                receiveNum = BalanceCalculator.subtractBalance(Double.valueOf(inputNum), Double.valueOf(miniFee), 0.00000000);
            }
        }
        // Any result at or below zero is shown as 0, so the label never shows a negative amount.
        if (Double.valueOf(receiveNum) <= 0) {
            receiveNum = "0";
        }
        mTvReciveNubmer.setText(receiveNum + " " + mCoinName.toUpperCase());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String temp = s.toString();
        int posDot = s.toString().length();
        // Removes a leading zero from whole numbers of two or more characters: "05" becomes "5",
        // while "0.5" is kept.
        if (posDot > 1) {
            if (temp.startsWith("0") && (posDot < 2 || !temp.contains("."))) {
                s.replace(0, 1, "");
            }
        }
    }

    /**
     * 校验地址、数量、交易密码、网络费和地址名字是否已填写
     */
    public final boolean checkInput(String address, String num, String pwd, String netFee, String addressName) {
        // Checks run in a fixed order and stop at the first empty value, so only one toast appears
        // per attempt.
        if (TextUtils.isEmpty(address)) {
            ToastUtil.updateFormattedToast("selectWithdrawal");
            return false;
        }
        if (TextUtils.isEmpty(num)) {
            ToastUtil.updateFormattedToast("withdrawalNumberTip");
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.updateFormattedToast("pleaseInputTradePwd");
            return false;
        }
        if (TextUtils.isEmpty(netFee)) {
            ToastUtil.updateFormattedToast("networkFeeWarning");
            return false;
        }
        if (TextUtils.isEmpty(addressName)) {
            ToastUtil.updateFormattedToast("noteIsNil");
            return false;
        }
        return true;
    }

    @Override
    public void onEventComing(EventMessage message) {
        int code = message.getCode();
        // Address selection carries the address as data and its name at args index 1; both are
        // kept for checkInput and the submit.
        if (code == 100000031) { //选择提币地址
            address = (String) message.getData();
            addressName = (String) message.getArgs()[1];
            mTvWithdrawAddressName.setText(addressName);
            mTvWithdrawAddressNum.setText(address);
        } else if (code == 100000034) { //提币确认后跳转到邮箱验证
            // The order number arrives as an int and is passed on as a string, with the email at
            // args index 1.
            int orderNum = (int) message.getData();
            String email = (String) message.getArgs()[1];
            WithDrawEmailConfirmActivity.start(this, String.valueOf(orderNum), mCoinName, email, mCoinDetailName);
            mEdMemo.setText("");
            mEdTradepwd.setText("");
            mEdWhitdrawNumber.setText("");
            // The label is reset to the btc default fee for any coin. refreshCoinUi then restores
            // netFee itself to match the coin.
            mTvNetworkfeeNumber.setText(BitZDataBase.getInstance().getAppSettingDao().getSettingByKey("defualt_btcNetWorkFee").getValue());
            refreshCoinUi();
            // Clearing the address means the next submit fails checkInput until a new address is
            // chosen.
            address = "";
            addressName = "";
            mTvWithdrawAddressName.setText("");
            mTvWithdrawAddressNum.setText("");
        }
    }


    /**
     * Returning null keeps the typed text, and returning "" rejects it.
     */
    public InputFilter numberFilter = (source, start, end, dest, dstart, dend) -> {
        // A "." typed into an empty field is stored as "0.".
        if (dest.length() == 0 && source.equals(".")) {
            return "0.";
        }
        String[] text = dest.toString().split("\\.");
        // Once there are eight decimals, any insertion after the dot is rejected. With
        // "1.12345678", typing another digit at the end does nothing, while digits before the dot
        // are still accepted.
        if (text.length > 1 && text[1].length() == 8 && dstart > dest.toString().indexOf('.')) { // 只保留八位小数
            return "";
        }
        return null;
    };


    @Override
    public void showCoinDetail(CoinVo coinVo) {
        // Kept for the prompt text built in showCoin.
        useCoin = NumberFormatter.stripTrailingZeros(coinVo.getUse_coin());
        quota = coinVo.getQuota();
    }

    public void loadCoinInfo() {
        // Resets mCoinName from the stored row, so later equals checks use the lower-case database
        // name.
        mCoinName = coinTable.getName().toLowerCase();
        // Withdrawal bounds used by the range check on submit and shown in the prompt.
        minWithdraw = NumberFormatter.stripTrailingZeros(coinTable.getMinout());
        maxWithdraw = NumberFormatter.stripTrailingZeros(coinTable.getMaxout());
        NumberFormatter.stripTrailingZeros(coinTable.getOut_limit());  // 返回值未使用
        valueLimit = BitZDataBase.getInstance().getAppSettingDao().getSettingByKey("withdrawValueLimit").getValue();
        // Handling fee, subtracted in every received-amount calculation and shown next to the
        // handling-fee label.
        miniFee = NumberFormatter.stripTrailingZeros(coinTable.getMini_fee());
    }

    @Override
    public void showCoin(CoinVo coinVo) {
        mCkTvAll.setEnabled(true);

        // Runs before the fee label is set, so the label shows the netFee just chosen for the
        // coin.
        refreshCoinUi();

        mTvNetworkfeeNumber.setText(netFee);

        List<CoinVo.InfoBean> infoBeans = coinVo.getInfo();
        // The balance comes from the first info entry only; with no entries the balance is "0".
        if (infoBeans != null && infoBeans.size() != 0) {
            balance = NumberFormatter.stripTrailingZeros(infoBeans.get(0).getOver());
        } else {
            balance = "0";
        }
        mCkTvAll.setText(String.format("%s: %s", StringResolver.translate("availableBalance"), balance));

        // The handling fee is shown from the local coin data, not from the server response.
        mTvEntrustChargeNubmer.setText(String.format("%s %s", miniFee, mCoinName.toUpperCase())); //交易手续费

        //温馨提示
        mTvPrompt.bindTextKey("withdrawalWarningV2",
                NumberFormatter.stripTrailingZeros(quota),
                NumberFormatter.stripTrailingZeros(NumberFormatter.formatFixedNoGrouping(8, Double.valueOf(useCoin))),
                minWithdraw, mCoinName.toUpperCase(), maxWithdraw, mCoinName.toUpperCase(),
                miniFee, mCoinName.toUpperCase(), valueLimit);

        // Dismisses with state loss allowed, so a response arriving after the activity saved its
        // state does not throw.
        if (loadingDialog2 != null && loadingDialog2.isVisible()) {
            loadingDialog2.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showError() {
        // After an error the "all" shortcut is disabled until a later showCoin enables it, and the
        // withdraw button is unlocked for a retry.
        mCkTvAll.setEnabled(false);
        mBtnWithdraw.setEnabled(true);
        loadingDialog2.dismissAllowingStateLoss();
    }

    @Override
    public void onWithdrawSubmitted() {
        mBtnWithdraw.setEnabled(true); //解除提币按钮锁定
        loadingDialog2.dismissAllowingStateLoss();  //提币确认后显示的loading
        Bundle bundle = new Bundle();
        bundle.putString("coinName", mCoinName);
        bundle.putString("address", address);  //地址
        bundle.putString("num", withdrawNum);  //提币数量
        // The bundle carries the hashed password, not the typed one.
        bundle.putString("pwd", tradePwd);  //交易密码
        bundle.putString("netfee", netFee);  //网络费
        bundle.putString("addressName", addressName);  //地址名字
        bundle.putString("mome", memo);  //备注
        DialogLauncher.showOutCoinCheckDialog(this, bundle);
    }

    public static void launch(Context activity, String coinNam, String coinDetailName) {
        Intent intent = new Intent(activity, WithDrawActivity.class);
        // The keys match the @InjectExtra names on the fields, so the launched activity receives
        // both values.
        intent.putExtra("coinName", coinNam);
        intent.putExtra("coinDetailName", coinDetailName);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 45 with the select-coin result code; other results leave the
        // screen unchanged.
        if (requestCode == 45 && resultCode == Constants.SELECTCOIN_RESULTCODE) {
            mCoinName = data.getStringExtra("coinName");
            mCoinDetailName = data.getStringExtra("coinDetailName");

            loadingDialog2.show(this);
            // Reloads the row for the new coin. loadCoinInfo then reads its limits and fees, and
            // the form is cleared so no old address or amount carries over.
            coinTable = BitZDataBase.getInstance().getCoinDao().getCoinByName(mCoinName);
            loadCoinInfo();
            presenter.loadCoinList(mCoinName);
            choosecoin.bindData(this, mCoinName, mCoinDetailName);
            refreshCoinUi();

            mEdMemo.setText("");
            mEdTradepwd.setText("");
            mEdWhitdrawNumber.setText("");
            address = "";
            addressName = "";
            mTvWithdrawAddressName.setText("");
            mTvWithdrawAddressNum.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (coinTable == null) {
            return;
        }
        // Limits and the balance are reloaded on every resume, so a return from another screen
        // shows fresh values.
        loadCoinInfo();
        presenter.loadCoinList(mCoinName);
    }
}
