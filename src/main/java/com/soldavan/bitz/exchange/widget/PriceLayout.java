/*
 * A price entry box with minus and plus buttons, laid out horizontally over the bg_circle_black
 * drawable. The input filter caps typed fraction digits at `decimals`, which stays 8 until
 * setPriceFloat changes it. The text watcher reports each edit to OnPriceChangeListener, and the
 * buttons move the price by `step`. step stays null, and the buttons only track clicks, until
 * setPriceFloat runs. setPrice suppresses the text change it causes, so values set in code are not
 * echoed back to the listener. The hint is built from the hintKey attribute and the quote part of
 * the pair name.
 */
package com.soldavan.bitz.exchange.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.superView.SuperEditText;

import app.util.NumberFormatUtil;

import java.math.BigDecimal;

public class PriceLayout extends LinearLayout implements View.OnClickListener, TextWatcher, InputFilter {

    public SuperEditText editText;
    /**
     * One-shot flag: the next onTextChanged clears it and skips the listener.
     */
    public boolean suppressChange = false;
    public OnPriceChangeListener listener;
    /**
     * Read only from XML attributes, so it stays null for the one-argument constructor.
     */
    public String hintKey;
    public BigDecimal step;
    /**
     * Fraction limit for typing and for formatting button results.
     */
    public int decimals = 8;

    public PriceLayout(Context context) {
        super(context);
        initView(context, null, -1);
    }

    public PriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, -1);
    }

    public PriceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    // 初始化布局
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // Only hintKey is read; the styled-attribute call here takes no default style.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.soldavan.bitz.R.styleable.PriceLayout);
            hintKey = typedArray.getString(com.soldavan.bitz.R.styleable.PriceLayout_hintKey);
            typedArray.recycle();
        }

        this.setBackgroundResource(R.drawable.bg_circle_black);
        this.setOrientation(HORIZONTAL);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_plusminus, this, true);
        editText = view.findViewById(R.id.et_center);
        editText.addTextChangedListener(this);

        ImageView minus = view.findViewById(R.id.minus);
        ImageView plus = view.findViewById(R.id.plus);
        minus.setOnClickListener(this);
        plus.setOnClickListener(this);
        // setFilters replaces the array, so this filter is the only one on the field.
        editText.setFilters(new InputFilter[]{this});

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A dot typed into an empty field becomes "0.".
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        // Once the dot is followed by `decimals` digits, an insertion after the dot with no
        // selection is replaced by "" and dropped. For example, with decimals 8, "0.12345678" takes
        // no more fraction digits. Deletions pass because their replacement is already empty.
        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            int mlength = dest.toString().substring(index).length();
            if (mlength == decimals + 1 && dstart > index && dstart == dend) {
                return "";
            }
        }
        return null;
    }

    // 获取价格
    public String getPrice() {
        // An empty field reads as "0", but a lone "." is returned as it is.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return "0";
        }

        return editText.getText().toString();
    }

    // 获取小数点位数
    public int getPriceFloat() {
        return decimals;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (step == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Cleared so that the setText below reaches the listener as a normal change.
        suppressChange = false;

        String price = editText.getText().toString();
        if (price.isEmpty() || price.equals(".")) {
            price = "0";
        }
        // An empty field or a lone "." counts as 0.
        BigDecimal bigPrice = new BigDecimal(price);
        switch (v.getId()) {
            case R.id.plus:
                // The result is formatted to `decimals` places before it is shown.
                editText.setText(NumberFormatUtil.formatDecimal(decimals, bigPrice.add(step)));
                break;
            case R.id.minus:
                // Decrement only while the price is strictly above step, so it never reaches zero.
                // For example, with step 0.01, 0.02 becomes 0.01, and 0.01 stays.
                if (bigPrice.compareTo(step) > 0) {
                    editText.setText(NumberFormatUtil.formatDecimal(decimals, bigPrice.subtract(step)));
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String number = charSequence.toString();

        // Consumes the flag raised by setPrice, so exactly one change goes unreported.
        if (suppressChange) {
            suppressChange = false;
            return;
        }
        // A lone "." is not reported, because it is not yet a price.
        if (listener != null && !number.equals(".")) {
            listener.onPriceChanged(number);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // do nothing
    }

    public void setHintPairName(String pairName) {
        String names[] = pairName.split("_");
        // Uses the part after the first "_", upper-cased. For example, "btc_usdt" gives "USDT". A
        // name with no "_" makes names[1] throw ArrayIndexOutOfBoundsException.
        editText.bindTextKey(hintKey, names[1].toUpperCase());
    }

    // 设置数字格式
    public void setPriceFloat(String priceFloat) {
        // Integer.valueOf throws on non-numeric text; for "2" it gives decimals 2 and step 0.01.
        decimals = Integer.valueOf(priceFloat);
        String stepStr = buildStepString(decimals);
        step = new BigDecimal(stepStr);
    }

    // 获取字符串
    public String buildStepString(int decimal) {
        // Builds 10^-decimal by adding one zero after the dot per pass. For example, 4 gives
        // "0.0001". Zero or a negative value gives "1".
        if (decimal > 0) {
            String result = "0.1";
            for (int i = 0; i < decimal - 1; i++) {
                String[] results = result.split("\\.");
                results[1] = "0" + results[1];
                result = results[0] + "." + results[1];
            }

            return result;
        } else {
            return "1";
        }
    }

    // 设置价格
    public void setPrice(String price) {
        // A null price is ignored, so the current text stays.
        if (price == null) {
            return;
        }

        // Raised before setText so that onTextChanged hides this update from the listener.
        suppressChange = true;

        editText.setText(price);
    }

    // 设置监听器
    public void setOnPriceChangeListener(OnPriceChangeListener onPriceChangeListener) {
        listener = onPriceChangeListener;
    }

    // 价格变化接口
    public interface OnPriceChangeListener {
        // 价格变化
        void onPriceChanged(String price);
    }
}
