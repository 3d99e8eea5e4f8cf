/*
 * Deposit screen for one coin. It shows the address a CoinAddressPresenter loads, as text and as a
 * QR code, and lets the user copy it, save the QR image or pick another coin. The coin arrives
 * through start's intent extras, read in initWidget; initData then binds the chooser, creates the
 * presenter and fills the labels. The presenter reports back through the CoinAddressView
 * callbacks: showCoinAddress fills the plain layout and showSpecialCoinAddress the one with a
 * memo, each hiding the other. Choosing a coin returns through onActivityResult, which reruns
 * initData with the new name.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.model.CoinAddressVo;
import com.soldavan.bitz.widget.ChooseCoinLayout;

import app.funds.address.CoinAddressView;
import app.funds.presenter.CoinAddressPresenter;
import app.net.rx.ErrorHandler;
import app.util.ClipboardUtil;
import app.util.DebugLog;
import app.util.DialogUtil;
import app.util.ImageUtil;
import app.util.QrCodeUtils;
import app.util2.TrimUtils;
import app.permission.PermissionRequest;

public class RechargeActivity extends BaseActivity implements CoinAddressView {
    @BindView(R.id.tv_title_right)
    public SuperTextView title_right;
    @BindView(R.id.choosecoin)
    public ChooseCoinLayout choosecoin;
    @BindView(R.id.normal_qrcode_iv)
    public ImageView mNormalQrcodeIv;
    @BindView(R.id.special_qrcode_iv)
    public ImageView mSpecialQrcodeIv;
    @BindView(R.id.normal_layout)
    public RelativeLayout mNormalLayout;
    @BindView(R.id.special_layout)
    public RelativeLayout mSpecialLayout;
    @BindView(R.id.normal_address_tv)
    public SuperTextView mNormalAddressTv;
    @BindView(R.id.special_address_tv)
    public SuperTextView mSpecialAddressTv;
    @BindView(R.id.special_memo_tv)
    public SuperTextView mSpecialMemoTv;
    @BindView(R.id.special_memo_note_tv)
    public SuperTextView mSpecialMeMoNoteTV;
    @BindView(R.id.special_memo_warn_tv)
    public SuperTextView mSpecialMemoWarnTv;

    /**
     * Recreated on every initData call after disposeAll on the previous one, so it always belongs
     * to the coin shown last.
     */
    public CoinAddressPresenter presenter;

    /**
     * Set from the start extras and replaced by the coin chosen in SelectCoinActivity; initData
     * and setMemoWarnText call methods on it, so it must not be null when they run.
     */
    public String coinName;
    public String coinDetailName;
    private String memoWarnTemplate;

    /**
     * Null until an address has been shown; the save buttons pass these to saveQrCode, which
     * ignores a null bitmap.
     */
    public Bitmap normalQrBitmap;
    public Bitmap specialQrBitmap;
    @BindView(R.id.normal_address_note_tv)
    public SuperTextView mNormalAddressNoteTv;
    @BindView(R.id.special_address_note_tv)
    public SuperTextView mSpecialAddressNoteTv;


    /**
     * The two extras use the same keys that initWidget reads and that onActivityResult expects
     * from the coin picker.
     */
    public static void start(Context context, String coinName, String coinDetailName) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("coinName", coinName);
        intent.putExtra("coinDetailName", coinDetailName);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initWidget() {
        setTitleFormatted("fundsCoinIn");
        title_right.setVisibility(View.VISIBLE);
        title_right.bindTextKey("fundsCoinInRecord");

        // Read here so initData, which uses both names, sees the coin the screen was opened for.
        coinName = getIntent().getStringExtra("coinName");
        coinDetailName = getIntent().getStringExtra("coinDetailName");

    }

    /**
     * Fills the two placeholders in the layout's warning text: %1$@ with the coin name and %2$@
     * with a fixed string. It keeps the layout's original text from the first run, so later runs
     * replace the placeholders again.
     */
    public final void setMemoWarnText(){
        if (memoWarnTemplate == null) {
            memoWarnTemplate = mSpecialMemoWarnTv.getText().toString();
        }
        String memoWarnText = memoWarnTemplate;
        // For coin name eth the fragment "%1$@ only" becomes "eth only"; replace changes every
        // occurrence, not just the first.
        String showMemo = memoWarnText.replace("%1$@", coinName);

        String filledMemo = showMemo.replace("%2$@", "Bit-M");

        mSpecialMemoWarnTv.setText(TrimUtils.trimOrEmpty(filledMemo));
    }

    @Override
    public void initData() {
        choosecoin.bindData(this, coinName, coinDetailName);

        // Null on the first run; on a coin change the old presenter is disposed before its
        // replacement starts loading.
        if (presenter != null) {
            presenter.disposeAll();
        }
        presenter = new CoinAddressPresenter(this);
        presenter.loadCoinAddress(coinName, this);
        // The labels take the upper-cased name as the argument of their text key, so eth shows as
        // ETH.
        mNormalAddressNoteTv.bindTextKey("youraddress",coinName.toUpperCase());

        mSpecialAddressNoteTv.bindTextKey("youraddress",coinName.toUpperCase());
        mSpecialMeMoNoteTV.bindTextKey("deposit_specialCoinTitle",coinName.toUpperCase());

        // Runs last so the warning always names the coin just chosen.
        setMemoWarnText();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter from the latest initData call, after the base class has handled
        // its own destroy.
        presenter.disposeAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The coin picked in SelectCoinActivity (request 45, result 16) replaces the shown one.
        if (requestCode == 45 && resultCode == Constants.SELECTCOIN_RESULTCODE) {
            coinName = data.getStringExtra("coinName");
            coinDetailName = data.getStringExtra("coinDetailName");
            // Rerunning initData rebinds the chooser, replaces the presenter and refills every
            // coin label and the warning text for the new coin.
            initData();
        }
    }

    @OnClick({R.id.tv_title_right,
            R.id.normal_address_copy_tv, R.id.normal_qrcode_iv, R.id.normal_save_layout,
            R.id.special_address_copy_tv, R.id.special_qrcode_iv, R.id.special_save_layout,
            R.id.special_memo_copy_tv,
            R.id.special_address_tv, R.id.special_memo_tv, R.id.normal_address_tv,
            R.id.special_memo_note_tv, R.id.normal_address_note_tv, R.id.special_address_note_tv, R.id.special_memo_warn_tv,
            R.id.choosecoin})
    public void onViewClicked(View view) {
        // Several views share each action, so tapping the label, text, QR image or copy button of
        // an address copies the same value; empty text is never copied.
        switch (view.getId()) {
            case R.id.tv_title_right:
                ChargeRecordActivity.start(this, coinName, coinDetailName, 0);
                break;
            case R.id.normal_address_copy_tv:
            case R.id.normal_address_note_tv:
            case R.id.normal_address_tv:
            case R.id.normal_qrcode_iv:
                if (!TextUtils.isEmpty(mNormalAddressTv.getText().toString())){
                    ClipboardUtil.copyToClipboard(mNormalAddressTv.getText().toString());
                }
                break;
            case R.id.normal_save_layout:
                // normalQrBitmap is null before the first address arrives, in which case
                // saveQrCode returns without asking for permission.
                saveQrCode(this, normalQrBitmap);

                break;

            case R.id.special_address_copy_tv:
            case R.id.special_address_note_tv:
            case R.id.special_address_tv:
            case R.id.special_qrcode_iv:

                if (!TextUtils.isEmpty(mSpecialAddressTv.getText().toString())){
                    ClipboardUtil.copyToClipboard(mSpecialAddressTv.getText().toString());
                }
                break;

                case R.id.special_save_layout:

                    saveQrCode(this, specialQrBitmap);
                break;

            case R.id.special_memo_copy_tv:

            case R.id.special_memo_note_tv:
            case R.id.special_memo_tv:
                if (!TextUtils.isEmpty(mSpecialMemoTv.getText().toString())){
                    ClipboardUtil.copyToClipboard(mSpecialMemoTv.getText().toString());
                }
                break;


            case R.id.choosecoin:
                // The picked coin comes back through onActivityResult.
                SelectCoinActivity.launchForResult(this, 0);

                break;

        }
    }

    public void saveQrCode(Context context, Bitmap bitmap) {
        // With no bitmap yet there is nothing to save, so no permission prompt appears.
        if (bitmap == null) {
            return;
        }
        // Both storage permissions are requested together; granting saves the bitmap to the
        // gallery, and refusal opens the settings dialog below.
        PermissionRequest.with(context).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    ImageUtil.saveBitmapToGallery(context, bitmap);

                })
                .onDenied(list -> {
                    requestStoragePermission(context);

                }).start();
    }


    public final void requestStoragePermission(Context context) {
        // The confirm action opens this app's details page in the system settings, where the user
        // can grant storage access.
        DialogUtil.createHtmlConfirmDialog(context, "data_permissions_android", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);

        }, null).show();
    }


    /**
     * The 480 by 480 bitmap is kept in normalQrBitmap for the save button; showing this layout
     * hides the memo layout, so only one address form is visible.
     */
    @Override
    public void showCoinAddress(CoinAddressVo vo) {
//二维码
        normalQrBitmap = QrCodeUtils
                .createQrCode(vo.getWallet(), 480, 480);
        mNormalQrcodeIv.setImageBitmap(normalQrBitmap);

        mNormalAddressTv.setText(TrimUtils.trimOrEmpty(vo.getWallet()));
        mNormalLayout.setVisibility(View.VISIBLE);
        mSpecialLayout.setVisibility(View.GONE);

    }

    /**
     * Memo coins need both values, so the address and memo fill separate copyable views; the QR
     * code holds only the wallet address.
     */
    @Override
    public void showSpecialCoinAddress(CoinAddressVo vo) {
        mSpecialLayout.setVisibility(View.VISIBLE);
        mNormalLayout.setVisibility(View.GONE);

        specialQrBitmap = QrCodeUtils
                .createQrCode(vo.getWallet(), 480, 480);
        mSpecialQrcodeIv.setImageBitmap(specialQrBitmap);

        mSpecialAddressTv.setText(TrimUtils.trimOrEmpty(vo.getWallet()));
        mSpecialMemoTv.setText(TrimUtils.trimOrEmpty(vo.getMemo()));

    }

    /**
     * The message argument is not shown; only the loading indicator is toggled.
     */
    @Override
    public void onLoadStart(String msg) {
        DebugLog.logInfo("thedata", "show ");
        showLoading(true);
    }

    @Override
    public void onLoadEnd(String msg) {
        DebugLog.logInfo("thedata", "hide ");
        showLoading(false);
    }

    /**
     * The error type is ignored; ErrorHandler receives only the throwable.
     */
    @Override
    public void onLoadError(String errorType, Throwable error) {
        ErrorHandler.handle(error);
    }

}
