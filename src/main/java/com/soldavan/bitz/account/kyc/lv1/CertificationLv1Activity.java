/*
 * Shows the first-level identity verification form and either collects a new submission or shows
 * an existing record read-only. initWidget reads the record from the intent and picks a default
 * country and document type from the app language. initData then uses the record's level to decide
 * whether the form is editable, so it must run after initWidget. Country changes arrive through
 * onActivityResult and document type changes through the event bus; both update countryCode and
 * cardType, which the OK button validates and passes to the presenter.
 */
package com.soldavan.bitz.account.kyc.lv1;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperEditText;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.kyc.activity.IdCardSeleDialog;
import com.soldavan.bitz.account.kyc.presenter.CertificationLv1Presenter;
import com.soldavan.bitz.account.other.activity.SelectAreaActivity;
import com.soldavan.bitz.account.widget.AccountLinearLayout;
import com.soldavan.bitz.model.AreaVo;
import com.soldavan.bitz.model.AuthenticationVo;

import app.logging.Logger;
import app.event.EventMessage;
import app.util.ToastUtil;
import app.util.StringMaskUtil;
import app.auth.CertificationLv1View;
import app.locale.LocaleManager;

/**
 * 类描述: 身份证认证页
 */
public class CertificationLv1Activity extends BaseActivity implements CertificationLv1View {


    @BindView(R.id.ck_al_account_type)
    public AccountLinearLayout mCkAlAccountType;
    @BindView(R.id.ck_al_country)
    public AccountLinearLayout mCkAlCountry;
    @BindView(R.id.ck_al_idcard_type)
    public AccountLinearLayout mCkAlIdcardType;
    @BindView(R.id.ed_name)
    public SuperEditText mEdName;
    @BindView(R.id.ll_name)
    public LinearLayout mLlName;
    @BindView(R.id.ed_card_id)
    public SuperEditText mEdCardId;
    @BindView(R.id.ll_card_id)
    public LinearLayout mLlCardId;
    @BindView(R.id.vis_tv_dialogtitle)
    public SuperTextView mVisTvDialogtitle;
    @BindView(R.id.vis_tv_dialogmessage)
    public SuperTextView mVisTvDialogmessage;
    @BindView(R.id.vis_ck_bt_ok)
    public SuperButton mVisCkBtOk;
    @BindView(R.id.iv_is_certification)
    public ImageView mIvIsCertification;
    /**
     * Record that start passes under the "authenticationVo" extra; its level decides whether the
     * form is editable, and its fields fill the read-only view.
     */
    public AuthenticationVo authInfo;
    /**
     * Country code sent with the submission. It is set from the language default or from the
     * chosen area's ISO code, and "CN" turns on the 18-character ID length rule.
     */
    public String countryCode;

    /**
     * Document type code given to the presenter: 1 for ID card or 2 for passport when
     * updateCardType sets it, or whatever integer a card-type event carries.
     */
    public int cardType;
    public String cardTypeName;
    /**
     * Created in initData and registered as a lifecycle observer, so it stays null until initData
     * has run.
     */
    public CertificationLv1Presenter presenter;
    public AreaVo selectedArea;
    /**
     * Language code read once in initWidget; after a country pick it also decides whether the
     * area's Chinese or English name is shown.
     */
    public String language;

    /**
     * 启动当前页面
     *
     * @param context 上下文
     */
    public static void start(Context context, AuthenticationVo info) {
        // The extra key must match the one initWidget reads, or authInfo comes back null and
        // initData dereferences null.
        Intent intent = new Intent(context, CertificationLv1Activity.class);
        intent.putExtra("authenticationVo", info);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_lv1;
    }


    /**
     * Checks run in order and stop at the first failure, so only one toast shows; an empty name is
     * reported before an empty ID number. Only country code "CN" adds a length rule. For example,
     * a 17-character number with "CN" shows "CNIDCardNumberLimit" and returns false, while the
     * same number with "US" passes.
     */
    public final boolean validateInput(String countryCode, String name, String idCardNumber) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.updateFormattedToast("kyc_enterName");
            return false;
        }
        if (TextUtils.isEmpty(idCardNumber)) {
            ToastUtil.updateFormattedToast("kyc_enterIDNumber");
            return false;
        }
        if (countryCode.equals("CN")) {
            if (idCardNumber.length() != 18) {
                ToastUtil.updateFormattedToast("CNIDCardNumberLimit");
                return false;
            }
        }
        return true;
    }


    @Override
    public void initWidget() {
        authInfo = getIntent().getParcelableExtra("authenticationVo");
        setTitleFormatted("kyc_realNameAuth");
        registerEventBus();
        language = LocaleManager.getInstance().getLanguage();
        // Default country by language: "ko" gives KR, "zh" gives CN, "zh_HK" gives HK, and
        // anything else gives US. Only "zh" fixes the type to ID card; the others start on
        // passport.
        switch (language) {
            case "ko":
                countryCode = "KR";
                mCkAlCountry.setFormattedRightText("kyc_ko");
                updateCardType(false);
                break;
            case "zh":
                countryCode = "CN";
                mCkAlCountry.setFormattedRightText("kyc_cn");
                updateCardType(true);
                break;
            case "zh_HK":
                countryCode = "HK";
                mCkAlCountry.setFormattedRightText("kyc_hk");
                updateCardType(false);
                break;
            default:
                countryCode = "US";
                mCkAlCountry.setFormattedRightText("kyc_usa");
                updateCardType(false);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 with result 3 is passed up with setResult(3) before the screen closes, so this
        // screen's own caller sees the same result.
        if (requestCode == 2 && resultCode == 3) {
            setResult(3);
            finish();
        } else if (requestCode == Constants.REQUEST_SELECT_AREA && resultCode == Constants.RESULT_SELECT_AREA) {
            // A picked area replaces countryCode with its ISO code. Its Chinese name is shown only
            // when the app language is exactly "zh".
            selectedArea = data.getParcelableExtra("areVo");
            countryCode = selectedArea.getIso();
            Logger.log(selectedArea.toString());
            if ("zh".equals(language)) {
                mCkAlCountry.setRightText(selectedArea.getZh());
            } else {
                mCkAlCountry.setRightText(selectedArea.getEn());
            }
            // Only an area whose Chinese name equals this literal gets the fixed ID-card type; any
            // other area switches to a selectable passport type.
            if ("中国".equals(selectedArea.getZh())) {
                updateCardType(true);
            } else {
                updateCardType(false);
            }
        }
    }


    /**
     * Maps true to type 1 with the type row disabled and its arrow hidden. Maps false to type 2
     * with the row enabled, so tapping it opens the type selector dialog.
     */
    public final void updateCardType(boolean isIdCard) {
        mCkAlIdcardType.setFormattedRightText(isIdCard ? "kyc_IDCard" : "kyc_passport");
        cardType = isIdCard ? 1 : 2;
        mCkAlIdcardType.setRightText(cardTypeName);
        mCkAlIdcardType.setEnabled(!isIdCard);
        mCkAlIdcardType.setKycShowRightArrow(!isIdCard);

    }

    @Override
    public void initData() {
        // The presenter must exist before the OK button can submit.
        presenter = new CertificationLv1Presenter(this);
        getLifecycle().addObserver(presenter);
        // Only level "0" leaves the form editable. Any other level hides the submit controls and
        // fills in the stored record.
        if ("0".equals(authInfo.getLevel())) {
            setFormEnabled(true);
        } else {
            setFormEnabled(false);
            fillAuthInfo(false, authInfo);
        }
    }


    @OnClick({R.id.ck_al_account_type, R.id.ck_al_country, R.id.ck_al_idcard_type, R.id.vis_ck_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ck_al_account_type:
                break;
            case R.id.ck_al_country:
                //所在国家
                SelectAreaActivity.start(this, true);
                break;
            case R.id.ck_al_idcard_type:
                //证件类型
                showIdCardSelector(CertificationLv1Activity.this);
                break;
            case R.id.vis_ck_bt_ok:
                // Trimming keeps surrounding spaces out of the 18-character check, and
                // upper-casing turns a trailing lowercase "x" into "X" before validation and
                // submission.
                String name = mEdName.getText().toString().trim();
                String idCardNumber = mEdCardId.getText().toString().trim().toUpperCase();
                if (validateInput(countryCode, name, idCardNumber)) {
                    presenter.submitCertification(CertificationLv1Activity.this, countryCode,
                            cardType, idCardNumber, name);
                }
                break;
        }
    }


    @Override
    public void onLevel1Submitted(String message) {
        ToastUtil.updateFormattedToast("kyc_lv1AuthFinishTip");
        finish();
    }

    // 根据认证状态 是证件信息输入框还要展示
    public final void setFormEnabled(boolean enabled) {
        // The account type label is always set to individual, and its arrow is set again to false
        // at the end, so it stays hidden in both modes. The OK button, title and message use
        // INVISIBLE, so they keep their layout space when the form is locked.
        mCkAlAccountType.setFormattedRightText("kyc_individualAccount");
        mVisCkBtOk.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        mVisTvDialogmessage.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        mVisTvDialogtitle.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        mCkAlAccountType.setEnabled(enabled);
        mCkAlCountry.setEnabled(enabled);
        mCkAlAccountType.setKycShowRightArrow(enabled);
        mCkAlCountry.setKycShowRightArrow(enabled);
        mEdName.setEnabled(enabled);
        mEdCardId.setEnabled(enabled);
        mCkAlAccountType.setKycShowRightArrow(false);
    }

    // 填充认证信息
    public final void fillAuthInfo(boolean enabled, AuthenticationVo authInfo) {
        // Does nothing when enabled is true. initData passes false, which locks the type row,
        // shows the stored values and reveals the certified icon.
        if (!enabled) {
            mCkAlIdcardType.setEnabled(enabled);
            mCkAlIdcardType.setKycShowRightArrow(enabled);
            // The stored country is always shown by its Chinese name, whatever the app language.
            mCkAlCountry.setRightText(authInfo.getCountry_zh());
            switch (authInfo.getCard_type()) {
                case "1": // 身份证
                    mCkAlIdcardType.setFormattedRightText("kyc_IDCard");
                    break;
                case "2": // 护照
                    mCkAlIdcardType.setFormattedRightText("kyc_passport");
                    break;
                default:// 其他证件类型
                    mCkAlIdcardType.setFormattedRightText("kyc_idCardTypeOther");
                    break;
            }
            mEdName.setText(authInfo.getFirst_name());
            // The stored document number is shown through maskMiddle rather than in full.
            mEdCardId.setText(StringMaskUtil.maskMiddle(authInfo.getPassport()));
            mIvIsCertification.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onEventComing(EventMessage eventMessage) {
        // Events with this code carry the new type from getData, which must be an Integer for the
        // cast, and the display name at index 1 of getArgs. Other codes are ignored.
        switch (eventMessage.getCode()) {
            case 100000037:
                cardType = (int) eventMessage.getData();
                cardTypeName = (String) eventMessage.getArgs()[1];
                mCkAlIdcardType.setRightText(cardTypeName);
                break;
        }
    }

    /**
     * show  IdCardSeleDialog dialog
     */
    public static void showIdCardSelector(AppCompatActivity mContext) {
        // Returns early when the activity is finishing, so no dialog transaction is committed on a
        // closing screen.
        if (mContext.isFinishing()) {
            return;
        }
        IdCardSeleDialog dialog = new IdCardSeleDialog();
        dialog.show(mContext.getSupportFragmentManager().beginTransaction(), "otcOrderDetailedTipsDialog");
    }
}
