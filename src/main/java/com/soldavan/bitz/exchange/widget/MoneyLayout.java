/*
 * A money input with a coin-name label. The EditText reports user edits to an
 * OnMoneyChangeListener and also filters its own input to at most pricePrecision decimals.
 * setMoney writes text from code and sets suppressCallback, so the onTextChanged it causes is not
 * reported back to the listener.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bitmy.exchange.R;

public class MoneyLayout extends FrameLayout implements TextWatcher, InputFilter {
    public TextView coinNameView;
    public EditText input;
    public OnMoneyChangeListener moneyChangeListener;

    // setMoney时置为true，跳过由此触发的下一次onTextChanged回调
    public boolean suppressCallback = false;
    /**
     * Allowed decimal digits; it is 0 until setPriceFloat is called.
     */
    public int pricePrecision;
    public MoneyLayout(Context context) {
        super(context);
        init();
    }

    public MoneyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_money,this,true);
        input = (EditText)view.findViewById(R.id.et_totalmoney);
        input.addTextChangedListener(this);
        coinNameView = view.findViewById(R.id.tv_coinName);
        // This view becomes the only filter, so any filters set on the EditText in the layout are
        // replaced.
        input.setFilters(new InputFilter[]{this});
    }
    public String getTotalMoney(){
        return input.getText().toString();
    }
    public String getMoney(){return input.getText().toString();}
    public void setOnMoneyChangeListener(OnMoneyChangeListener moneyChangeListener) {
        this.moneyChangeListener = moneyChangeListener;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // The flag check comes before the listener test, so the flag is cleared even when no
        // listener is set.
        if (suppressCallback) {
            suppressCallback=false;
            return;
        }
        if (moneyChangeListener != null) {
            // A lone dot is not a number, so it is not passed on.
            if(!text.equals(".")) {
                moneyChangeListener.onMoneyChanged(text);
            }
        }
    }

    public void setPairName(String pairName) {
        // Needs an underscore: "abc_xyz" shows "XYZ", while a name without one throws
        // ArrayIndexOutOfBoundsException.
        String []strings = pairName.split("_");
        coinNameView.setText(strings[1].toUpperCase());
    }

    public void setPriceFloat(String toString) {
        // Throws NumberFormatException unless the string is a plain integer such as "8".
        pricePrecision = Integer.valueOf(toString);
    }

    public void setMoney(String money) {
        // Null or unchanged text is skipped, leaving the field and its cursor alone. Otherwise the
        // flag is set just before setText, and the onTextChanged that setText fires clears it.
        if (money != null && !money.equals(input.getText().toString())) {
            suppressCallback = true;
            input.setText(money);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public interface OnMoneyChangeListener {
        void onMoneyChanged(String money);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A dot typed into an empty field becomes "0.", so the value never starts with a bare dot.
        if (source.equals(".") && dest.toString().length() == 0)
        {
            return "0.";
        }
        if (dest.toString().contains("."))
        {
            int index = dest.toString().indexOf(".");
            // substring(index) includes the dot. With pricePrecision 2 and "1.23" it is ".23",
            // length 3, so returning an empty string drops the incoming characters. With precision
            // 0, "5." already blocks more input.
            if(dest.toString().substring(index).length() == (pricePrecision + 1))
            {
                return "";
            }
        }
        // Returning null keeps the source as typed.
        return null;
    }
}
