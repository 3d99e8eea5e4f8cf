/*
 * Moves an amount of one coin between two accounts and shows both balances. initData reads the
 * coin and direction from the intent and asks the presenter for both balances. These arrive
 * through showAssets into balance1 and through showSingleAssets into balance2. The fl_trans click
 * flips transType between 2 and 1 and swaps which balance each value field shows, so mTvValue1
 * shows the account the amount leaves. btn_confirm checks the input, stores it in pendingAmount
 * and calls presenter.transfer. onTransferDone then adjusts both balances locally by that amount
 * instead of reloading them.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.model.AssetsVo;
import com.soldavan.android.otc.model.OtcSingleAssetVo;
import com.soldavan.bitz.account.funds.presenter.TransferPresenter;

import app.util.ToastUtil;
import app.funds.contract.AssetsView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 资金划转
 */

public class TransferActivity extends BaseActivity implements AssetsView {

    @BindView(R.id.tv_coinname1)
    public TextView mTvCoinName1;
    // 币种名称
    @BindView(R.id.tv_coinname2)
    public TextView mTvCoinName2;
    // 可用
    @BindView(R.id.tv_value1)
    public TextView mTvValue1;
    // 可用
    @BindView(R.id.tv_value2)
    public TextView mTvValue2;
    // 输入框
    @BindView(R.id.et_num)
    public EditText mEtNum;
    // 提示文本警告
    @BindView(R.id.tv_warning)
    public SuperTextView mTvWarning;
    // 币币
    @BindView(R.id.btn_bibi)
    public SuperButton mBtcBibi;
    // 法币
    @BindView(R.id.btn_otc)
    public SuperButton mBtnOtc;

    @BindView(R.id.tv_name1)
    public SuperTextView mDesc1;

    @BindView(R.id.tv_name2)
    public SuperTextView mDesc2;

    //币种Id
    public String coinId;
    // 交易类型 1：法币到币币，2：币币到法币
    public int transType;
    // 币币账户余额
    public BigDecimal balance1 = new BigDecimal(0.00);
    // 法币账户余额
    public BigDecimal balance2 = new BigDecimal(0.00);


    public TransferPresenter presenter;

    // Amount sent with the last transfer request
    private String pendingAmount;

    public TransferActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    public static void launch(Context context, String coinName, String coinId, int  transType) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra("coinId", coinId);
        intent.putExtra("coinName", coinName);
        intent.putExtra("transType", transType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        coinId = getIntent().getStringExtra("coinId");
        // The lowercased name is what loadAssets receives, and the uppercased form is what the
        // title and labels show.
        String coinName = getIntent().getStringExtra("coinName").toLowerCase();
        // Defaults to 2 when the extra is missing. With 2 the layout's own texts stay, and only 1
        // rebinds the labels below.
        transType = getIntent().getIntExtra("transType", 2);
        setTitleFormatted("trans_with_pair", coinName.toUpperCase());
        mTvCoinName1.setText(coinName.toUpperCase());
        mTvCoinName2.setText(coinName.toUpperCase());

        presenter = new TransferPresenter(this, this);
        getLifecycle().addObserver(presenter);
        presenter.loadAssets(coinName);
        presenter.loadOtcAssets(coinId);

        // 添加输入框过滤器
        mEtNum.setFilters(presenter.getFilters());
        if (transType == 1) {
            mDesc1.bindTextKey("OTCfunds");
            mDesc2.bindTextKey("exchangefunds");
            mBtcBibi.bindTextKey("OTCfunds");
            mBtnOtc.bindTextKey("exchangefunds");
            mTvWarning.bindTextKey("otc_nofeeToC2C");
        }
    }

    public final void updateBalances(int transType) {
        // The amount is the one recorded when the transfer was submitted. The input box is
        // cleared at the end.
        BigDecimal totalNum = new BigDecimal(pendingAmount);
        // Type 2 moves the amount from balance1 to balance2, and any other type moves it back. For
        // example, balance1 5, balance2 1 and amount 2 with type 2 give 3 and 3.
        if (transType == 2) {
            balance1 = balance1.subtract(totalNum);
            balance2 = balance2.add(totalNum);
        } else {
            balance1 = balance1.add(totalNum);
            balance2 = balance2.subtract(totalNum);
        }

        // Uses the same field mapping as the fl_trans toggle, so after a type 1 transfer balance2
        // appears in mTvValue1.
        if(transType == 2) {
            // setScale(8) pads to eight decimals and toPlainString avoids exponent form, so 3
            // shows as 3.00000000.
            mTvValue1.setText(balance1.setScale(8).toPlainString());
            mTvValue2.setText(balance2.setScale(8).toPlainString());
        } else {
            mTvValue1.setText(balance2.setScale(8).toPlainString());
            mTvValue2.setText(balance1.setScale(8).toPlainString());
        }

        mEtNum.setText("");
    }

    @OnClick({R.id.fl_trans, R.id.tv_all, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // While the input holds "--", all three buttons do nothing.
        if (mEtNum.getText().toString().equals("--")) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_trans:
                // Clearing the input first keeps an amount typed for one direction from carrying
                // over into the other.
                mEtNum.setText(null);
                if (transType == 2) {
                    mBtcBibi.bindTextKey("OTCfunds");
                    mBtnOtc.bindTextKey("exchangefunds");
                    mDesc1.bindTextKey("OTCfunds");
                    mDesc2.bindTextKey("exchangefunds");
                    mTvWarning.bindTextKey("otc_nofeeToC2C");
                    transType = 1;
                    mTvValue1.setText(balance2.setScale(8).toPlainString());
                    mTvValue2.setText(balance1.setScale(8).toPlainString());
                } else {
                    mBtcBibi.bindTextKey("exchangefunds");
                    mBtnOtc.bindTextKey("OTCfunds");
                    mDesc1.bindTextKey("exchangefunds");
                    mDesc2.bindTextKey("OTCfunds");
                    mTvWarning.bindTextKey("otc_nofeeToOTC");
                    transType = 2;
                    mTvValue1.setText(balance1.setScale(8).toPlainString());
                    mTvValue2.setText(balance2.setScale(8).toPlainString());
                }
                break;
            case R.id.tv_all:
                // Copies the displayed source balance text as it stands, including any
                // eight-decimal padding from a toggle.
                mEtNum.setText(mTvValue1.getText().toString());
                break;
            case R.id.btn_confirm:
                // Empty input, or any text that parses to zero such as "0.000", asks the user for
                // an amount.
                if (mEtNum.getText().toString().isEmpty() || Double.valueOf(mEtNum.getText().toString()) == 0) {
                    ToastUtil.updateFormattedToast("otc_inputTheTransferNumber");
                    return;
                }

                // The check is against the displayed source text, parsed as a double, not against
                // balance1 or balance2. For example, 1.5 against 1.20000000 is refused.
                if (Double.valueOf(mEtNum.getText().toString()) > Double.valueOf(mTvValue1.getText().toString())) {
                    ToastUtil.updateFormattedToast("saleMoreTip");
                    return;
                }

                // Stored before the request so that onTransferDone applies exactly the amount that
                // was sent, even if the input changes meanwhile.
                pendingAmount = mEtNum.getText().toString();
                presenter.transfer(transType, pendingAmount, coinId);
                break;
        }
    }


    /**
     * Success callback. updateBalances treats type as the transfer type.
     */
    @Override
    public void onTransferDone(int type) {
        ToastUtil.updateFormattedToast("funds_status4");
        updateBalances(type);
    }

    @Override
    public void showAssets(AssetsVo vo) {
        // With no entries, the zero text goes into the field that holds balance1 for the current
        // direction, and balance1 itself keeps its previous value.
        if (vo.getInfo().size() == 0) {
            if (transType == 2) {
                mTvValue1.setText( "0.00000000");
            } else {
                mTvValue2.setText("0.00000000");
            }
        } else {
            // Only the first entry is used. balance1 is parsed from its over string, and that raw
            // string is shown without reformatting.
            balance1 = new BigDecimal(vo.getInfo().get(0).getOver());
            if (transType == 2) {
                mTvValue1.setText(vo.getInfo().get(0).getOver());
            } else {
                mTvValue2.setText(vo.getInfo().get(0).getOver());
            }

            // Clearing the input after a reload drops any amount typed against the old balance.
            mEtNum.setText("");
        }
    }

    @Override
    public void showSingleAssets(List<OtcSingleAssetVo> vos) {
        // A list that does not hold exactly one entry, empty included, is ignored. balance2, both
        // fields and the input then stay as they were.
        if (vos.size() != 1) {
            return;
        }
        balance2 = new BigDecimal(vos.get(0).getOver_num());
        if (transType == 2) {
            mTvValue2.setText(vos.get(0).getOver_num());
        } else {
            mTvValue1.setText(vos.get(0).getOver_num());
        }
        mEtNum.setText("");
    }
}
