/*
 * Builds a form input row from an inflated layout: a title, an edit field, an error line and,
 * depending on the mode, a phone area code button, a show-password toggle or a get-code button.
 * The constructor reads the styled attributes into the public fields, then initView finds the
 * child views, installs the focus, filter and text listeners, applies title and error text and
 * runs the one setup method chosen by mode. The text watcher enforces textLength on every change,
 * hides the error line and calls the auto-send listener when the text becomes a new six-character
 * value. Callers read the input with getText and getPhoneArea and react through the three listener
 * interfaces.
 */
package com.soldavan.bitz.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.widget.superView.SuperEditText;
import com.soldavan.android.common.widget.superView.SuperTextView;

import app.locale.LocaleManager;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Desc    验证输入框
 */
public class VerifyInputLayout extends FrameLayout {

    /**
     * Values of the verifyMode attribute; initView maps each to one setup method, and any other
     * value falls back to showNormal.
     */
    public static final int MODE_PHONE = 0;
    public static final int MODE_SECRET = 1;
    public static final int MODE_VERIFY = 2;
    public static final int MODE_NORMAL = 3;
    public static final int MODE_NORMAL_NUMBER = 4;


    /**
     * Default for textLength when verifyTextLength is not set; the phone, secret and verify modes
     * replace it with 25, 20 and 6.
     */
    public static final int TEXT_MAX_LENGTH = 100;

    public SuperTextView tvTitle;
    public SuperEditText etContent;
    public ImageView ivEyes;
    public SuperTextView tvPhoneArea;
    public SuperTextView tvGetCode;
    public View vLineSecret;
    public SuperTextView tvError;

    public int mode = MODE_NORMAL;
    public String errorHint;
    /**
     * Each ...Key field takes precedence over its literal counterpart: a non-empty key is passed
     * to bindTextKey, and the plain string is used only when the key is empty.
     */
    public String errorHintKey;
    public String editHint;
    public String editHintKey;
    public String titleStr;
    public String titleStrKey;
    /**
     * Upper bound on the field length, read by the text watcher on every change, so values set by
     * the mode setups after the watcher is added still take effect.
     */
    public int textLength = TEXT_MAX_LENGTH;
    /**
     * When true, showNormal and showNormalNumber disable the field and recolor its text; the other
     * modes ignore it.
     */
    public boolean fixed = false;
    public View rootView;
    public Resources resources;
    /**
     * When false, the divider is hidden and no focus listener recolors it.
     */
    public boolean showBottomLine = true;
    /**
     * Text the watcher saw on its previous run, so the six-character callback fires only when the
     * text has changed to a new six-character value.
     */
    public String last_code = "";


    /**
     * Listeners are read at click or change time, so they can be set any time after construction.
     */
    public OnClickGetVerifyCodeListener onClickGetVerifyCodeListener;
    public OnClickPhoneAreaListener onClickPhoneAreaListener;
    public OnAutoSendCodeListener onAutoSendCodeListener;

    public VerifyInputLayout(Context context) {
        this(context, null);
    }

    public VerifyInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VerifyInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resources = context.getResources();

        // Inflating with attachToRoot true adds the layout as children of this view and returns
        // this view, so rootView is the layout itself and findView searches its subtree.
        rootView = LayoutInflater.from(context).inflate(com.bitmy.exchange.R.layout.layout_vefityinput, this, true);


        TypedArray array = context.obtainStyledAttributes(attrs, com.soldavan.bitz.R.styleable.VerifyInputLayout);

        // Indices into the styleable array, as its generated R.styleable constants give them;
        // all reads must happen before recycle().
        mode = array.getInteger(com.soldavan.bitz.R.styleable.VerifyInputLayout_verifyMode, MODE_NORMAL);
        textLength = array.getInteger(com.soldavan.bitz.R.styleable.VerifyInputLayout_verifyTextLength, TEXT_MAX_LENGTH);
        errorHint = array.getString(com.soldavan.bitz.R.styleable.VerifyInputLayout_verifyErrorHint);
        errorHintKey = array.getString(com.soldavan.bitz.R.styleable.VerifyInputLayout_verifyErrorHintKey);
        editHint = array.getString(com.soldavan.bitz.R.styleable.VerifyInputLayout_verifyEditHint);
        editHintKey = array.getString(com.soldavan.bitz.R.styleable.VerifyInputLayout_verifyEditHintKey);
        titleStr = array.getString(com.soldavan.bitz.R.styleable.VerifyInputLayout_verifyTitle);
        titleStrKey = array.getString(com.soldavan.bitz.R.styleable.VerifyInputLayout_verifyTitleKey);
        fixed = array.getBoolean(com.soldavan.bitz.R.styleable.VerifyInputLayout_verifyFixed, false);
        showBottomLine = array.getBoolean(com.soldavan.bitz.R.styleable.VerifyInputLayout_verifyShowBottomLine, true);
        array.recycle();

        // Runs only after every attribute is read, because the title, error, hint and mode setup
        // all depend on those fields.
        initView();
    }


    /**
     * Caches the child views; initListener and the setup methods use them without null checks, so
     * each ID must exist in the inflated layout.
     */
    private void findView() {
        if (rootView != null) {
            tvTitle = rootView.findViewById(R.id.tv_title);
            etContent = rootView.findViewById(com.bitmy.exchange.R.id.et_content);
            ivEyes = rootView.findViewById(com.bitmy.exchange.R.id.iv_eyes);
            tvPhoneArea = rootView.findViewById(com.bitmy.exchange.R.id.tv_phonearea);
            tvGetCode = rootView.findViewById(com.bitmy.exchange.R.id.tv_getCode);
            vLineSecret = rootView.findViewById(com.bitmy.exchange.R.id.v_line_secret);
            tvError = rootView.findViewById(com.bitmy.exchange.R.id.tv_error);

        }

    }

    private void initListener() {


        // The divider takes the main color while the field has focus and goes back to lineblue
        // when focus leaves.
        if (showBottomLine) {
            etContent.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    vLineSecret.setBackgroundColor(resources.getColor(com.bitmy.exchange.R.color.main_color));
                } else {
                    vLineSecret.setBackgroundColor(resources.getColor(com.bitmy.exchange.R.color.lineblue));
                }
            });
        }


        // 不准输入空格过滤器
        InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> {

            // Only an inserted chunk equal to a single space is dropped: returning an empty string
            // replaces the insertion, while returning null keeps it unchanged.
            if (source.equals(" ")) return "";
            return null;
        };
        List<InputFilter> lstFilter = new ArrayList<>();
        lstFilter.add(spaceFilter);
        // setFilters replaces the whole array, so the filters already on the field, such as a
        // length limit from the layout, are appended after the space filter to keep them.
        InputFilter[] filters = etContent.getFilters();
        if (lstFilter.size() > 0) {
            if (filters != null && filters.length > 0)
                lstFilter.addAll(Arrays.asList(filters));
            etContent.setFilters(lstFilter.toArray(new InputFilter[lstFilter.size()]));
        }


        etContent.addTextChangedListener(new TextWatcher() {
            public CharSequence temp;
            public int selectionStart;
            public int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit hides a visible error, so an error shown by showError stays only until
                // the user changes the text.
                if (tvError != null && tvError.getVisibility() == VISIBLE) {
                    tvError.setVisibility(GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Trimming example with textLength 6: typing 7 at the end of 123456 gives 1234567
                // with the cursor at 7, so delete(6, 7) removes the new character; with the cursor
                // at 0 the tail beyond six characters is cut instead.
                if (s.length() > textLength) {
                    if (selectionStart > 0) {
                        s.delete(selectionStart - 1, selectionEnd);
                    } else {
                        s.delete(textLength, s.length());
                    }
                    // setText re-runs this watcher on the trimmed text before the cursor is moved
                    // to the end.
                    etContent.setText(s);
                    etContent.setSelection(s.length());
                }
                // Fires in any mode once a listener is set; example: going from 12345 to 123456
                // calls onAutoCode with 123456, while a later run that still sees 123456 does not,
                // and deleting then retyping the last digit fires again because last_code is then
                // the five-character text.
                if (s.toString().length() == 6 && onAutoSendCodeListener != null && !s.toString().equals(last_code))
                    onAutoSendCodeListener.onAutoCode(s.toString());
                last_code = s.toString();

            }
        });

    }


    private void initView() {
        // findView must come before initListener, since the listeners use the cached views.
        findView();
        initListener();


        // Title key wins over the literal title; if neither is set the title keeps its visibility
        // from the layout.
        if (!TextUtils.isEmpty(titleStrKey)) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.bindTextKey(titleStrKey);
        } else if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(titleStr);
        }

        if (!showBottomLine) {
            vLineSecret.setVisibility(GONE);
        }

        // Only the error text is set here; making the line visible is left to the showError
        // methods.
        if (!TextUtils.isEmpty(errorHintKey)) {
            tvError.bindTextKey(errorHintKey);
        } else if (!TextUtils.isEmpty(errorHint)) {
            tvError.setText(errorHint);
        }


        // Runs after initListener, so the textLength set by a mode method replaces the attribute
        // value before any text is typed.
        switch (mode) {
            case MODE_PHONE:
                showPhoneMode();
                break;
            case MODE_SECRET:
                showSecretMode();
                break;
            case MODE_VERIFY:
                showVerifyMode();
                break;
            case MODE_NORMAL:
                showNormal();
                break;
            case MODE_NORMAL_NUMBER:
                showNormalNumber();
                break;
            default:
                showNormal();
                break;


        }


    }


    private void showNormal() {
        etContent.setInputType(InputType.TYPE_CLASS_TEXT);
        if (fixed) {
            etContent.setEnabled(false);
            etContent.setTextColor(resources.getColor(com.bitmy.exchange.R.color.main_text_color));

        }

        // Hint source order: key, then literal hint, then the default key account_pwd_placeholder;
        // every mode uses this order, and only phone mode has a different default key.
        if (!TextUtils.isEmpty(editHintKey)) {
            etContent.bindTextKey(editHintKey);
        } else if (!TextUtils.isEmpty(editHint)) {
            etContent.setHint(editHint);
        } else {
            etContent.bindTextKey("account_pwd_placeholder");
        }

    }

    /**
     * Same as showNormal but with a numeric input type.
     */
    private void showNormalNumber() {
        etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (fixed) {
            etContent.setEnabled(false);
            etContent.setTextColor(resources.getColor(com.bitmy.exchange.R.color.main_text_color));

        }

        if (!TextUtils.isEmpty(editHintKey)) {
            etContent.bindTextKey(editHintKey);
        } else if (!TextUtils.isEmpty(editHint)) {
            etContent.setHint(editHint);
        } else {
            etContent.bindTextKey("account_pwd_placeholder");
        }

    }

    /**
     * 手机号输入模式
     */
    private void showPhoneMode() {
        // Phone numbers are capped at 25 characters whatever verifyTextLength says.
        textLength = 25;
        // Default area code by app language: en gives +1, ko gives +82, anything else +86;
        // setPhoneArea can replace it later.
        switch (LocaleManager.getInstance().getLanguage()) {
            case "en":
                tvPhoneArea.setText("+1");
                break;
            case "ko":
                tvPhoneArea.setText("+82");
                break;
            default:
                tvPhoneArea.setText("+86");
                break;
        }

        tvPhoneArea.setVisibility(VISIBLE);
        etContent.setInputType(InputType.TYPE_CLASS_PHONE);
        if (!TextUtils.isEmpty(editHintKey)) {
            etContent.bindTextKey(editHintKey);
        } else if (!TextUtils.isEmpty(editHint)) {
            etContent.setHint(editHint);
        } else {
            etContent.bindTextKey("account_phone_placeholder");
        }

        // The area view is handed to the listener so the caller can pick an area and write it
        // back, for example with setPhoneArea; the click is then reported through
        // SensorsDataAutoTrackHelper.
        tvPhoneArea.setOnClickListener(v -> {

            if (onClickPhoneAreaListener != null) {
                onClickPhoneAreaListener.onClickPhoneArea(tvPhoneArea);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

    }

    /**
     * 秘密模式
     */
    private void showSecretMode() {
        // Passwords are capped at 20 characters; the input type is left as the layout sets it, and
        // masking comes only from the transformation method.
        textLength = 20;
        ivEyes.setVisibility(VISIBLE);
        // An unselected eye means masked text; the click handler flips the selected state and the
        // transformation together so they stay in step.
        ivEyes.setSelected(false);

        etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());

        if (!TextUtils.isEmpty(editHintKey)) {
            etContent.bindTextKey(editHintKey);
        } else if (!TextUtils.isEmpty(editHint)) {
            etContent.setHint(editHint);
        } else {
            etContent.bindTextKey("account_pwd_placeholder");
        }

        ivEyes.setOnClickListener(v -> {

            if (ivEyes.isSelected()) {
                ivEyes.setSelected(false);
                etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etContent.setSelection(etContent.getText().length());
            } else {
                ivEyes.setSelected(true);
                etContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etContent.setSelection(etContent.getText().length());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
    }


    /**
     * 验证码模式
     */
    private void showVerifyMode() {
        // Codes are capped at 6 characters, the same length that triggers onAutoCode in the
        // watcher.
        textLength = 6;
        tvGetCode.setVisibility(VISIBLE);
        etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!TextUtils.isEmpty(editHintKey)) {
            etContent.bindTextKey(editHintKey);
        } else if (!TextUtils.isEmpty(editHint)) {
            etContent.setHint(editHint);
        } else {
            etContent.bindTextKey("account_pwd_placeholder");
        }


        // The get-code view is handed to the listener so the caller can update it, and the click
        // is then reported to the tracker.
        tvGetCode.setOnClickListener(v -> {
            if (onClickGetVerifyCodeListener != null) {
                onClickGetVerifyCodeListener.onClickGetVerifyCode(tvGetCode);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public EditText getEtTextView() {
        return etContent;
    }

    /**
     * 获取区号（不带+）
     *
     * @return 区号
     */
    public String getPhoneArea() {
        // Returns the trimmed area code without the plus sign, for example +82 gives 82.
        if (tvPhoneArea != null) {
            return tvPhoneArea.getText().toString().trim().replace("+", "");
        } else {
            return "";

        }
    }


    public String getText() {

        // Returns null only when the field view is missing.
        return etContent != null ? etContent.getText().toString() : null;
    }

    /**
     * 获取获取验证码控件
     *
     * @return 获取
     */
    public SuperTextView getTvGetCodeView() {
        return tvGetCode;
    }


    /**
     * 设置点击获取验证码事件
     *
     * @param onClickGetVerifyCodeListener 监听
     */
    public void setOnClickGetVerifyCodeListener(OnClickGetVerifyCodeListener onClickGetVerifyCodeListener) {
        this.onClickGetVerifyCodeListener = onClickGetVerifyCodeListener;
    }

    /**
     * 设置点击地区事件
     *
     * @param onClickPhoneAreaListener 地区事件
     */
    public void setOnClickPhoneAreaListener(OnClickPhoneAreaListener onClickPhoneAreaListener) {
        this.onClickPhoneAreaListener = onClickPhoneAreaListener;
    }


    public void setEditHint(int hint) {
        // Resolves the resource ID and goes through the string overload, so the empty-hint rule
        // holds here too.
        String str = resources.getString(hint);
        setEditHint(str);
    }

    public void setEditHint(String hint) {
        // Null or empty hints are ignored, so this cannot clear an existing hint.
        if (TextUtils.isEmpty(hint)) return;
        if (etContent != null) {
            etContent.setHint(hint);
        }
    }

    public void setEditHintKey(String key) {
        if (TextUtils.isEmpty(key)) return;
        if (etContent != null) {
            etContent.bindTextKey(key);
        }
    }

    /**
     * Empty or null values are ignored; the text is shown as given, so +86 reads back from
     * getPhoneArea as 86.
     */
    public void setPhoneArea(String area) {
        if (tvPhoneArea != null && !TextUtils.isEmpty(area)) {
            tvPhoneArea.setText(area);
        }
    }


    public void setText(int text) {
        String str = resources.getString(text);
        setText(str);
    }

    public void setText(String text) {
        // Null or empty text is ignored, so this cannot clear the field; the watcher still runs on
        // the new text and can trim it to textLength or fire onAutoCode.
        if (TextUtils.isEmpty(text)) return;
        if (etContent != null) {
            etContent.setText(text);
        }
    }

    /**
     * Each title setter also makes the title visible, even when it was left hidden because no
     * title attribute was set.
     */
    public void setTitleStr(int title) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
    }

    public void setTitleStrKey(String titleKey) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.bindTextKey(titleKey);
    }

    public void setTitleStr(String title) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
    }


    public interface OnClickPhoneAreaListener {
        void onClickPhoneArea(TextView textView);
    }

    /**
     * Shows the error line with whatever text it already holds, such as the one set from the
     * attributes.
     */
    public void showError() {
        if (tvError != null) {
            tvError.setVisibility(VISIBLE);
        }
    }

    public void showError(int text) {
        if (tvError != null) {
            tvError.setText(text);
            tvError.setVisibility(VISIBLE);
        }
    }

    public void showError(String text) {
        // Text made only of digits is not shown, so 1001 leaves the error line unchanged while
        // 10a01 is displayed.
        if (tvError != null && !TextUtils.isDigitsOnly(text)) {
            tvError.setText(text);
            tvError.setVisibility(VISIBLE);
        }
    }

    public void showErrorKey(String textKey) {
        // The same digits-only check applies to the key before it is bound.
        if (tvError != null && !TextUtils.isDigitsOnly(textKey)) {
            tvError.bindTextKey(textKey);
            tvError.setVisibility(VISIBLE);
        }
    }

    public interface OnClickGetVerifyCodeListener {
        void onClickGetVerifyCode(TextView tvGetCode);
    }

    /**
     * Receives the six-character text from the watcher.
     */
    public interface OnAutoSendCodeListener {
        void onAutoCode(String code);
    }

    /**
     * 自动输入验证码回调
     *
     * @param onAutoSendCodeListener 回调
     */
    public void setOnAutoSendCodeListener(OnAutoSendCodeListener onAutoSendCodeListener) {
        this.onAutoSendCodeListener = onAutoSendCodeListener;
    }
}
