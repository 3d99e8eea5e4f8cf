/*
 * Renders one account settings row from a layout resource: a label, an icon, a right-side value
 * text with an arrow, a red dot and a switch. initView reads the XML attributes once to set the
 * texts, colors, icon and arrow visibility, and it reads the mode. Mode 0 shows the normal row,
 * and every other mode hides that row and shows the switch. Afterwards callers adjust the row
 * through the setters, which all work on the child views cached by initView; the constructors
 * always run initView first. Switch changes go to the registered OnSwitchChangedListener and are
 * reported to the analytics tracker.
 */
package com.soldavan.bitz.account.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.widget.superView.SuperTextView;

import app.util.DisplayUtil;

public class AccountLinearLayout extends FrameLayout {
    public Context context;
    /**
     * Row type read from accountMode: 0 means the normal row, and any other value means the switch
     * row (see the switch statement in initView).
     */
    public int mode = 0;
    public ImageView iconView,rightArrowView;
    public Switch switchView;
    public SuperTextView rightTextView;
    public OnSwitchChangedListener switchListener;
    public View redDotView;
    /**
     * These hold color resource ids, not color values; setRightTextColor resolves them for
     * setSelected and the *Selected setters.
     */
    public int selectedColor = R.color.main_color;
    public int unselectedColor = R.color.grey99;
    /**
     * Holds the arrow visibility last asked for by the attribute or a setter; initView hides the
     * arrow when this is false.
     */
    public boolean showRightArrow = true;

    public interface OnSwitchChangedListener {
        void onSwitchChanged(boolean isChecked);
    }

    public AccountLinearLayout(Context context) {
        this(context, null);
    }

    public AccountLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs, defStyleAttr, 0);
    }

    /**
     * Inflates the layout into this frame, caches the child views and applies the styled
     * attributes when attrs is given. It then sets visibility by mode and wires the switch. With
     * attrs null nothing is read, so mode stays 0, the texts keep their layout defaults and the
     * arrow stays shown.
     */
    public final void initView(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.layout_account, this, true);
        String textStr, textKey, valueStr, valueKey;
        Drawable iconDrawable, varifyDrawable;
        int valueColor;

        LinearLayout normalLayout = findViewById(R.id.ll_normal);
        SuperTextView tv_account = findViewById(R.id.tv_account);
        rightTextView = findViewById(R.id.tv_varify);
        iconView = findViewById(R.id.iv_account);
        rightArrowView = findViewById(R.id.iv_arrow_right);
        redDotView = findViewById(R.id.iv_red_dot);
        switchView = findViewById(R.id.switch_gesture);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    com.soldavan.bitz.R.styleable.AccountLinearLayout, defStyleAttr, defStyleRes);
            // Values are read by index into the AccountLinearLayout styleable; the R.styleable
            // constants follow the declared attribute order.
            mode = typedArray.getInteger(com.soldavan.bitz.R.styleable.AccountLinearLayout_accountMode, 0);
            textStr = typedArray.getString(com.soldavan.bitz.R.styleable.AccountLinearLayout_accountText);
            textKey = typedArray.getString(com.soldavan.bitz.R.styleable.AccountLinearLayout_accountTextKey);
            valueStr = typedArray.getString(com.soldavan.bitz.R.styleable.AccountLinearLayout_accountValue);
            valueKey = typedArray.getString(com.soldavan.bitz.R.styleable.AccountLinearLayout_accountValueKey);
            // A missing accountValueColor falls back to the grey99 resource, and a missing
            // accountValueSize falls back to 12sp converted to pixels.
            valueColor = typedArray.getColor(com.soldavan.bitz.R.styleable.AccountLinearLayout_accountValueColor, context.getResources()
                    .getColor(R.color.grey99));
            iconDrawable = typedArray.getDrawable(com.soldavan.bitz.R.styleable.AccountLinearLayout_accountIcon);
            varifyDrawable = typedArray.getDrawable(com.soldavan.bitz.R.styleable.AccountLinearLayout_accountVerifyIcon);
            showRightArrow = typedArray.getBoolean(com.soldavan.bitz.R.styleable.AccountLinearLayout_accountShowArrow, true);
            int size = typedArray.getDimensionPixelSize(com.soldavan.bitz.R.styleable.AccountLinearLayout_accountValueSize,
                    DisplayUtil.spToPxGlobal(12.0F));
            // The TypedArray is released here, so every attribute has to be read before this line.
            typedArray.recycle();
            // A text key wins over a literal text: when accountTextKey is non-empty the label is
            // bound to that key and accountText is ignored. The value text follows the same rule.
            if (!TextUtils.isEmpty(textKey)) {
                tv_account.bindTextKey(textKey);
            } else {
                tv_account.setText(textStr);
            }

            if (!TextUtils.isEmpty(valueKey)) {
                rightTextView.bindTextKey(valueKey);
            } else {
                rightTextView.setText(valueStr);
            }
            rightTextView.setTextColor(valueColor);
            iconView.setImageDrawable(iconDrawable);
            // A verify icon replaces the arrow image in the same view rather than adding another,
            // so the arrow setters also show or hide it.
            if (varifyDrawable != null) {
                rightArrowView.setImageDrawable(varifyDrawable);
            }
            // The size was read as pixels, so it is applied with COMPLEX_UNIT_PX to avoid scaling
            // it a second time.
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        setBackgroundColor(getResources().getColor(R.color.white));
        if(!showRightArrow){
            rightArrowView.setVisibility(GONE);
        }

        // mode 0 shows the normal row, any other mode shows the switch
        switch (mode) {
            case 0:
                normalLayout.setVisibility(VISIBLE);
                switchView.setVisibility(GONE);
                break;
            default:
                normalLayout.setVisibility(GONE);
                switchView.setVisibility(VISIBLE);
                break;
        }

        // The switch is wired even in mode 0, where it is hidden. switchListener may be null, and
        // every change is also sent to the tracker.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (switchListener != null) {
                switchListener.onSwitchChanged(isChecked);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
    }

    /**
     * Sets the switch without notifying anyone: the listener is detached, the state is changed,
     * then an equivalent listener is attached again, so neither switchListener nor the tracker
     * sees this change. setSwitchChecked keeps the listener attached, so a real state change there
     * is reported.
     */
    public void setChecked(boolean isChecked) {
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(isChecked);
        switchView.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            if (switchListener != null) {
                switchListener.onSwitchChanged(isChecked1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
    }

    public void setIcon(int val) {
        iconView.setImageResource(val);
    }

    /**
     * Hides with GONE, so the row reflows without the arrow's space; setShowRightArrow uses
     * INVISIBLE and keeps that space.
     */
    public void setKycShowRightArrow(boolean showRightArrow){
        this.showRightArrow = showRightArrow;
        if(showRightArrow){
            rightArrowView.setVisibility(VISIBLE);
        }else{
            rightArrowView.setVisibility(GONE);
        }
    }

    public void setOnSwitchChanged(OnSwitchChangedListener listener) {
        this.switchListener = listener;
    }

    /**
     * INVISIBLE keeps the dot's space, so the row does not shift when the dot toggles.
     */
    public void setRedDot(boolean isShow) {
        redDotView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * A null or empty text is ignored and the previous value stays.
     */
    public void setRightText(String val) {
        if (!TextUtils.isEmpty(val)) {
            rightTextView.setText(val);
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the context's
     * resources.
     */
    public void setRightTextColor(int colorInt) {
        rightTextView.setTextColor(context.getResources().getColor(colorInt));
    }

    /**
     * Only recolors the right text with selectedColor or unselectedColor. super is not called, so
     * the View's own selected state is not changed by this override.
     */
    @Override
    public void setSelected(boolean selected) {
        if(selected){
            setRightTextColor(selectedColor);
        }else{
            setRightTextColor(unselectedColor);
        }
    }

    public void setShowRightArrow(boolean showRightArrow){
        this.showRightArrow = showRightArrow;
        if(showRightArrow){
            rightArrowView.setVisibility(VISIBLE);
        }else{
            rightArrowView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Takes a string resource id, as TextView.setText(int) does.
     */
    public void setRightText(int v) {
        rightTextView.setText(v);
    }

    /**
     * An empty value keeps the old text, but the color is still updated.
     */
    public void setRightTextSelected(String val, boolean selected) {
        setRightText(val);
        if(selected){
            setRightTextColor(selectedColor);
        }else{
            setRightTextColor(unselectedColor);
        }
    }

    /**
     * The value is used as a text key bound with the format arguments; an empty key leaves the
     * text as it was, while the color is still applied.
     */
    public void setFormattedRightTextSelected(String val, boolean selected, Object... args) {
        setFormattedRightText(val, args);
        if(selected){
            setRightTextColor(selectedColor);
        }else{
            setRightTextColor(unselectedColor);
        }
    }

    public void setFormattedRightText(String val, Object... args) {
        if (!TextUtils.isEmpty(val)) {
            rightTextView.bindTextKey(val, args);
        }
    }

    public void setSwitchChecked(boolean checked) {
        switchView.setChecked(checked);
    }
}
