/*
 * Screen for adding a withdrawal address: the user enters a note, an address (typed or scanned)
 * and a trade password, and optionally picks the coin. Callers open it with start2; type 1 hides
 * the coin chooser, while other types show it either preset to the passed coin or prompting for
 * one. A coin picked in SelectCoinActivity comes back through onActivityResult, and a scanned
 * address arrives as an event bus message with code 100000030. On submit the inputs are checked,
 * the password is MD5-hashed and sent through WithDrawAddressPresenter; success posts event
 * 100000033 and closes the screen.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.funds.presenter.WithDrawAddressPresenter;
import com.soldavan.bitz.model.WithDrawAddressVo;
import com.soldavan.bitz.widget.ChooseCoinLayout;

import app.event.EventMessage;
import app.event.EventBus;
import app.util.DialogUtil;
import app.util.Md5Utils;
import app.util.ToastUtil;
import app.funds.contract.WithdrawAddressView;
import app.permission.PermissionRequest;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 新增提现地址
 */

public class AddWithDrawAddressActivity extends BaseActivity implements WithdrawAddressView {

    /**
     * coinName is the coin the address is saved under; address holds the latest scanned or
     * submitted address text.
     */
    public String coinName, coinDetailName, address;

    @BindView(R.id.et_note)
    public EditText mEtNote;
    @BindView(R.id.et_address)
    public EditText mEtAddress;
    @BindView(R.id.ed_tradepwd)
    public EditText mEdTradepwd;
    @BindView(R.id.ck_cc_choosecoin)
    public ChooseCoinLayout mCkCcChoosecoin;
    /**
     * Created in initData and registered on the activity lifecycle before any request can be made.
     */
    public WithDrawAddressPresenter presenter;

    /**
     * The scanner opens only once camera permission is granted; a denial leads to a dialog that
     * points to the system settings.
     */
    public final void openScanner() {
        PermissionRequest.with(this)
                .permission(Manifest.permission.CAMERA)
                .onGranted(list -> startActivity(new Intent(AddWithDrawAddressActivity.this, ScActivity.class)))
                .onDenied(list -> showPermissionSettingsDialog())
                .start();
    }

    public final void showPermissionSettingsDialog() {
        // Confirming opens this app's system settings page, where the permission can be granted by
        // hand; no listener is set for the other button.
        DialogUtil.createHtmlConfirmDialog(this, "data_permissions_android", (dialogInterface, i) -> {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface,i);
        }, null).show();
    }

    /**
     * The three extras are read back in initWidget; a missing type there defaults to 1, which
     * hides the coin chooser.
     */
    public static void start2(Context mContext, String coinName, String coinDetailName, int type) {
        Intent intent = new Intent(mContext, AddWithDrawAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("coinName", coinName);
        intent.putExtra("coinDetailName", coinDetailName);
        mContext.startActivity(intent);
    }

    @Override
    public void initData() {
        presenter = new WithDrawAddressPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initWidget() {
        Intent intent = getIntent();
        // Defaults to 1, so a launch without the extra behaves like type 1 and hides the chooser.
        int type = intent.getIntExtra("type", 1);
        coinName = intent.getStringExtra("coinName");
        coinDetailName = intent.getStringExtra("coinDetailName");
        // Without a coin, the title is formatted with an empty string instead of a coin name.
        setTitleFormatted("addaddress", TextUtils.isEmpty(coinName) ? "" : coinName.toUpperCase());
        // The event bus must be registered so that onEventComing receives the scanned address.
        registerEventBus();
        if (type == 1) {
            mCkCcChoosecoin.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(coinName)) {
                // With no coin preset, the chooser asks the user to pick one; submission is
                // refused until coinName is set.
                mCkCcChoosecoin.setChooseCoin();
            } else {
                mCkCcChoosecoin.bindData(this, coinName, coinDetailName);
            }
        }
        // Only the note field gets the emoji and length filters.
        applyInputFilters(mEtNote);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful coin selection (request code 45 with Constants.SELECTCOIN_RESULTCODE)
        // is handled; any other result is ignored.
        if (requestCode == 45 && resultCode == Constants.SELECTCOIN_RESULTCODE) {
            coinName = data.getStringExtra("coinName");
            coinDetailName = data.getStringExtra("coinDetailName");
            mCkCcChoosecoin.bindData(this, coinName, coinDetailName);
            // All three inputs are cleared so that nothing typed for the previous coin is
            // submitted under the new one.
            mEtNote.setText("");
            mEtAddress.setText("");
            mEdTradepwd.setText("");
            setTitleFormatted("addaddress", coinName.toUpperCase());
        }
    }

    @OnClick({R.id.ck_cc_choosecoin, R.id.ck_besom, R.id.ck_btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ck_cc_choosecoin:
                SelectCoinActivity.launchForResult(this, 2);
                break;
            case R.id.ck_besom:
                openScanner();
                break;
            case R.id.ck_btn_add:
                // All inputs are trimmed, so a field holding only spaces counts as empty in
                // validation.
                String note = mEtNote.getText().toString().trim();
                address = mEtAddress.getText().toString().trim();
                String tradepwd = mEdTradepwd.getText().toString().trim();
                // The hash is computed before validation; only the hashed value is passed to the
                // presenter, never the typed password.
                String md5_tradePwd = Md5Utils.md5(tradepwd);
                // Nothing is sent unless every check passes; a failed check shows its own toast
                // instead.
                if (validateInput(note, address, tradepwd)) {
                    presenter.addAddress(this, coinName, address, note, md5_tradePwd);
                }
                break;
        }
    }

    /**
     * Checks run in order note, address, password, coin, and the first empty one shows its message
     * and returns false, so at most one toast appears per click.
     */
    public final boolean validateInput(String note, String address, String tradePwd) {
        if (TextUtils.isEmpty(note)) {
            ToastUtil.updateFormattedToast("noteIsNil");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.updateFormattedToast("addressISNil");
            return false;
        }
        if (TextUtils.isEmpty(tradePwd)) {
            ToastUtil.updateFormattedToast("pleaseInputTradePwd");
            return false;
        }
        if (TextUtils.isEmpty(coinName)) {
            ToastUtil.updateFormattedToast("fundsCoinUnSelectedTip");
            return false;
        }
        return true;
    }

    @Override
    public void onEventComing(EventMessage event) {
        // Only event code 100000030 is handled; its data is the scanned address string, which
        // replaces the address field.
        if (event.getCode() == 100000030) {
            address = (String) event.getData();
            mEtAddress.setText(address);
        }
    }

    /**
     * The list is not used on this screen.
     */
    @Override
    public void showAddresses(List<WithDrawAddressVo> addressVos) {
    }

    @Override
    public void onAddressAdded() {
        // The event is posted before finishing so that listeners receive it while this screen
        // closes.
        EventBus.getInstance().post(100000033);
        finish();
    }

    /**
     * The filters apply in array order: first the emoji check, then a cap of 20 characters.
     */
    public static void applyInputFilters(EditText editText) {
        editText.setFilters(new InputFilter[]{
                //表情过滤
                new InputFilter() {
                    // Matches the surrogate-pair ranges U+1F000 to U+1F3FF and U+1F400 to U+1F7FF,
                    // plus U+2600 to U+27FF.
                    public Pattern emoji = Pattern.compile(
                            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                    @Override
                    public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                        Matcher emojiMatcher = emoji.matcher(charSequence);
                        // If any inserted character matches, the whole insertion is dropped:
                        // pasting "hi" followed by one emoji inserts nothing. Returning null keeps
                        // the input unchanged.
                        if (emojiMatcher.find()) {
                            return "";
                        }
                        return null;
                    }
                },
                //限制最大长度为20个字符
                new InputFilter.LengthFilter(20)});
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addwithdrawaddress;
    }

}
