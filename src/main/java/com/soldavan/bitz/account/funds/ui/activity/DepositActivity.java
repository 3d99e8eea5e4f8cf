/*
 * Shows where to send a deposit for one coin, either as a plain address with a QR code or as an
 * address plus memo. initWidget reads the coin names from the launching intent, and initData then
 * resets the screen, makes a new DepositPresenter and asks it for the address. The presenter
 * answers through setQrCode for the plain layout or setAddress for the memo layout. Picking
 * another coin comes back through onActivityResult, which swaps the names and runs initData again.
 * Taps on address and memo views copy their text to the clipboard.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.funds.presenter.DepositPresenter;
import com.soldavan.bitz.widget.ChooseCoinLayout;

import app.util.ClipboardUtil;
import app.funds.contract.DepositAddressView;

public class DepositActivity extends BaseActivity implements DepositAddressView {


    @BindView(R.id.iv_qr)
    public ImageView ivQr;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_special)
    public SuperTextView tv_special;
    @BindView(R.id.tv_specialaddress)
    public TextView tv_specialaddress;
    @BindView(R.id.tv_memo)
    public TextView tv_memo;
    @BindView(R.id.tv_memoAddress)
    public TextView tv_memoAddress;
    @BindView(R.id.tv_youraddress)
    public SuperTextView tv_youraddress;
    @BindView(R.id.btn_saveqr)
    public Button btn_saveqr;


    @BindView(R.id.tv_title_right)
    public SuperTextView title_right;
    @BindView(R.id.choosecoin)
    public ChooseCoinLayout choosecoin;
    @BindView(R.id.tv_warning)
    public SuperTextView tv_warning;
    @BindView(R.id.tv_specialwarn)
    public SuperTextView tv_specialwarn;
    /**
     * Comes from intent extras in initWidget and is replaced in onActivityResult; initData calls
     * toUpperCase on it, so it must be non-null before initData runs.
     */
    public String coinName;
    public String coinDetailName;


    /**
     * Stays null until the first initData and is replaced on every later call, which is why the
     * save-QR click checks it for null.
     */
    public DepositPresenter presenter;

    @Override
    public void setQrCode(String showAdress, Bitmap qr) {
        tv_address.setText(showAdress);
        ivQr.setImageBitmap(qr);
    }

    /**
     * Hiding keeps the two text views INVISIBLE so they still take layout space, while the button
     * and the QR image become GONE and free theirs.
     */
    public final void setAddressVisible(boolean isShow) {
        if (isShow) {
            tv_address.setVisibility(View.VISIBLE);
            tv_youraddress.setVisibility(View.VISIBLE);
            btn_saveqr.setVisibility(View.VISIBLE);
            ivQr.setVisibility(View.VISIBLE);
        } else {
            tv_address.setVisibility(View.INVISIBLE);
            tv_youraddress.setVisibility(View.INVISIBLE);
            btn_saveqr.setVisibility(View.GONE);
            ivQr.setVisibility(View.GONE);
        }

    }

    /**
     * Shows or hides the whole memo panel together, including its warning, so it never appears
     * half shown.
     */
    public final void setSpecialVisible(boolean isShow) {
        if (isShow) {
            tv_special.setVisibility(View.VISIBLE);
            tv_specialaddress.setVisibility(View.VISIBLE);
            tv_memo.setVisibility(View.VISIBLE);
            tv_memoAddress.setVisibility(View.VISIBLE);
            tv_specialwarn.setVisibility(View.VISIBLE);
        } else {
            tv_special.setVisibility(View.GONE);
            tv_specialaddress.setVisibility(View.GONE);
            tv_memo.setVisibility(View.GONE);
            tv_memoAddress.setVisibility(View.GONE);
            tv_specialwarn.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        choosecoin.bindData(this, coinName, coinDetailName);
        tv_warning.bindTextKey("deposit_warning", coinName.toUpperCase());
        // Clearing first keeps the previous coin's address and QR from showing while the new one
        // loads; the copy handler also does nothing while the text is empty.
        tv_address.setText("");
        ivQr.setImageDrawable(null);
        // Every call, including the rerun after a coin change, makes and registers a new presenter
        // before loading.
        presenter = new DepositPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.loadAddress(coinName,this);

        // Starts on the plain panel; setAddress switches to the memo panel if the presenter
        // reports a memo coin.
        setAddressVisible(true);
        setSpecialVisible(false);
        tv_youraddress.bindTextKey("youraddress",coinName.toUpperCase());
    }

    @Override
    public void initWidget() {
        setTitleFormatted("fundsCoinIn");
        title_right.setVisibility(View.VISIBLE);
        title_right.bindTextKey("fundsCoinInRecord");
        coinName = getIntent().getStringExtra("coinName");
        coinDetailName = getIntent().getStringExtra("coinDetailName");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 45 with the coin-selection result code is handled; the new names
        // replace the old ones and the screen reloads through initData.
        if (requestCode == 45) {
            if (resultCode == Constants.SELECTCOIN_RESULTCODE) {
                coinName = data.getStringExtra("coinName");
                coinDetailName = data.getStringExtra("coinDetailName");
                initData();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit;
    }


    @OnClick({R.id.btn_saveqr, R.id.tv_youraddress, R.id.tv_address, R.id.tv_specialaddress, R.id.tv_memoAddress, R.id.tv_special, R.id.tv_memo, R.id.tv_title_right, R.id.choosecoin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_saveqr:
                if (null != presenter) {
                    presenter.requestStoragePermission(this);
                }
                break;
            case R.id.tv_youraddress:
            case R.id.tv_address:
                // Label and value views share a case, and each copies only its value view, and
                // only when that text is non-empty.
                if (!TextUtils.isEmpty(tv_address.getText().toString())) {
                    ClipboardUtil.copyToClipboard(tv_address.getText().toString());
                }
                break;
            case R.id.tv_special:
            case R.id.tv_specialaddress:
                if (!TextUtils.isEmpty(tv_specialaddress.getText().toString())) {
                    ClipboardUtil.copyToClipboard(tv_specialaddress.getText().toString());

                }
                break;
            case R.id.tv_memo:
            case R.id.tv_memoAddress:
                if (!TextUtils.isEmpty(tv_memoAddress.getText().toString())) {
                    ClipboardUtil.copyToClipboard(tv_memoAddress.getText().toString());
                }
                break;
            case R.id.tv_title_right:
                ChargeRecordActivity.start(this, coinName, coinDetailName, 0);
                break;
            case R.id.choosecoin:
                SelectCoinActivity.launchForResult(this, 0);
                break;
        }
    }

    @Override
    public void setAddress(String address, String memo) {
        setAddressVisible(false);
        setSpecialVisible(true);
        tv_specialaddress.setText(address);
        tv_memoAddress.setText(memo);
    }
}
