package com.soldavan.android.otc.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

import app.util.DisplayUtil;

/**
 * One row of the OTC order details: a title (by language key) on the left, a value and its unit
 * on the right. A row that takes clicks shows an arrow and works as the header of a section that
 * expands below it; the screen flips it with toggleExpand() and shows or hides the section.
 */
public class OTCNormalItemView extends LinearLayout {

    public static final float TEXT_SIZE_SP = 14;

    public SuperTextView titleView;
    public TextView valueView;
    public TextView unitView;
    public ImageView arrowView;

    public boolean expanded = false;

    public OTCNormalItemView(Context context) {
        this(context, null);
    }

    public OTCNormalItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OTCNormalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(DisplayUtil.dipToPx(context, 44));
        int padding = DisplayUtil.dipToPx(context, 15);
        setPadding(padding, 0, padding, 0);

        titleView = new SuperTextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        valueView = new TextView(context);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        valueView.setGravity(Gravity.END);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        unitView = new TextView(context);
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        LayoutParams unitParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        unitParams.leftMargin = DisplayUtil.dipToPx(context, 4);
        addView(unitView, unitParams);

        arrowView = new ImageView(context);
        arrowView.setImageResource(R.mipmap.arrow_bottom_grey);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = DisplayUtil.dipToPx(context, 6);
        arrowView.setVisibility(GONE);
        addView(arrowView, arrowParams);

        resetTitleStyle();
        resetValueStyle();
        setValueUnitColor(getResources().getColor(R.color.black3a));
    }

    /**
     * Only rows that take clicks expand, so the arrow comes with the click listener.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        super.setOnClickListener(listener);
        // View's own constructor may set a listener (android:onClick) before the arrow exists.
        if (arrowView != null) {
            arrowView.setVisibility(listener != null ? VISIBLE : GONE);
        }
    }

    public void setTitleKey(String key) {
        titleView.bindTextKey(key);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    /**
     * The unit after the value; empty text takes its place away.
     */
    public void setUnit(String unit) {
        unitView.setText(unit);
        unitView.setVisibility(TextUtils.isEmpty(unit) ? GONE : VISIBLE);
    }

    public void setValueUnitColor(int color) {
        valueView.setTextColor(color);
        unitView.setTextColor(color);
    }

    /**
     * Value and unit back to plain text at the row's size (the color is set apart).
     */
    public void resetValueStyle() {
        valueView.setTypeface(Typeface.DEFAULT);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        unitView.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Marks the title as the current step: blue and bold.
     */
    public void highlightTitle() {
        titleView.setTextColor(getResources().getColor(R.color.blue));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void resetTitleStyle() {
        titleView.setTextColor(getResources().getColor(R.color.gray7d8));
        titleView.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Flips the row between expanded and collapsed and turns the arrow to match.
     *
     * @return whether the row was expanded before this call, i.e. true when the section below
     * is now to be hidden.
     */
    public boolean toggleExpand() {
        boolean wasExpanded = expanded;
        expanded = !expanded;
        arrowView.setImageResource(expanded ? R.mipmap.arrow_top_grey : R.mipmap.arrow_bottom_grey);
        return wasExpanded;
    }
}
