/*
 * A numeric amount box flanked by minus and plus buttons. The input filter caps typed fraction
 * digits at `decimals`, the text watcher passes each edit on to OnNumChangeListener, and the
 * buttons move the value by `step`. setNumberFloat must run before the buttons do anything,
 * because onClick returns early while step is null. setNumber raises suppressChange so that the
 * text change it causes is not reported, and each reported change carries the current isFromApi
 * value.
 */
package com.soldavan.bitz.exchange.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.superView.SuperEditText;

import app.util.NumberFormatUtil;

import java.math.BigDecimal;

public class NumLayout extends FrameLayout implements View.OnClickListener, TextWatcher, InputFilter {

    public SuperEditText editText;
    public OnNumChangeListener listener;
    /**
     * Step applied by the plus and minus buttons; it stays null until setNumberFloat runs.
     */
    public BigDecimal step;
    /**
     * Fraction digits allowed while typing and used when formatting button results; it stays 4
     * until setNumberFloat changes it.
     */
    public int decimals = 4;
    /**
     * One-shot flag: the next onTextChanged clears it and skips the listener.
     */
    public boolean suppressChange = false;
    /**
     * Passed to the listener with every reported change; onClick clears it, and setNumber sets it
     * only around its own setText.
     */
    public boolean isFromApi = false;

    public NumLayout(Context context) {
        super(context);

        initView();
    }

    public NumLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public NumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    // 初始化布局
    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_num, this, true);
        editText = view.findViewById(R.id.num_etcenter);
        editText.addTextChangedListener(this);
        editText.setSelection(0);

        ImageView minus = view.findViewById(R.id.num_minus);
        ImageView plus = view.findViewById(R.id.num_plus);
        minus.setOnClickListener(this);
        plus.setOnClickListener(this);
        // setFilters replaces the whole filter array, so this filter is the only one left on the
        // field.
        editText.setFilters(new InputFilter[]{this});
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Typing a dot into an empty field inserts "0." instead, so the text never starts with a
        // bare dot.
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        // The dot plus `decimals` digits fills the fraction. Once that length is reached, an
        // insertion after the dot with no selection is replaced by "" and dropped. For example,
        // with decimals 4, "1.2345" takes no more fraction digits. Deletions still go through
        // because their replacement is already empty.
        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            int mlength = dest.toString().substring(index).length();
            if (mlength == decimals + 1 && dstart > index && dstart == dend) {
                return "";
            }
        }
        return null;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String number = charSequence.toString();

        // Consumes the flag raised by setNumber, so exactly one change is hidden.
        if (suppressChange) {
            suppressChange = false;
            return;
        }
        // A lone "." is not reported, because it is not yet a number.
        if (listener != null && !number.equals(".")) {
            listener.onNumChanged(number, isFromApi);
        }
    }



    @Override
    public void afterTextChanged(Editable s) {
        // do nothing
    }

    // 设置为指定格式
    public void setNumberFloat(String numberFloat) {
        // Integer.valueOf throws NumberFormatException on non-numeric text; for "3" it gives
        // decimals 3 and step 0.001.
        decimals = Integer.valueOf(numberFloat);
        String stepStr = buildStepString(decimals);
        step = new BigDecimal(stepStr);
    }

    public void setHintPairName(String pairName) {
        String nums[] = pairName.split("_");
        // Only the part before the first "_" is used, upper-cased. For example, "btc_usdt" gives
        // "BTC".
        editText.bindTextKey("numberwithpair", nums[0].toUpperCase());
    }

    // 点击加减按钮，按步长调整数字
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a step the click is only tracked and the text stays as it is.
        if (step == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        suppressChange = false;
        // Button changes count as user edits, so setText below reaches the listener with fromApi
        // false.
        isFromApi = false;

        String amount = editText.getText().toString();
        // An empty field or a lone "." counts as 0.
        if (amount.isEmpty() || amount.equals(".")) {
            amount = "0";
        }
        // new BigDecimal throws NumberFormatException if the field holds text that is not a
        // number.
        BigDecimal amountBt = new BigDecimal(amount);

        switch (v.getId()) {
            case R.id.num_plus:
                editText.setText(NumberFormatUtil.formatDecimal(decimals, amountBt.add(step)));
                break;
            case R.id.num_minus:
                // Decrement only when the amount is strictly above step, so the value never
                // reaches zero or below. For example, with step 0.01, 0.02 becomes 0.01, and 0.01
                // stays.
                if (amountBt.compareTo(step) == 1) {
                    editText.setText(NumberFormatUtil.formatDecimal(decimals, amountBt.subtract(step)));
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 获取Step字符串
    public String buildStepString(int decimal) {
        // Builds 10^-decimal as a plain string by adding one zero after the dot per pass. For
        // example, 3 gives "0.1", then "0.01", then "0.001". Zero or a negative value gives "1".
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

    // 获取小数位数
    public int getNumFloat() {
        return decimals;
    }

    // 获取数字
    public String getNumber() {
        return editText.getText().toString();
    }

    // 设置数字
    public void setNumber(String number, Boolean fromApi) {
        if (number == null) {
            return;
        }

        // Raised before setText so that onTextChanged swallows this update and does not report it.
        suppressChange = true;
        isFromApi = fromApi;
        editText.setText(number);
        isFromApi = false;
    }

    // 设置Listener
    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        listener = onNumChangeListener;
    }

    /**
     * Receives each user-visible text change except a lone dot.
     */
    public interface OnNumChangeListener {
        void onNumChanged(String number, Boolean fromApi);
    }
}
