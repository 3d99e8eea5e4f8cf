package com.soldavan.bitz.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bitmy.exchange.R;

/**
 * One sortable column of the market list header: its label and a direction arrow, both children
 * of this layout (layout_allsort). Sortlayout decides which column is active and in which
 * direction; this view only shows it.
 */
public class SortLinearlayout extends LinearLayout {

    public TextView label;
    public ImageView arrow;

    public SortLinearlayout(Context context) {
        super(context);
    }

    public SortLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SortLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Picks up the label and the arrow from the inflated children. A column declared without an
     * arrow gets one appended, so the sort direction can always be shown.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                arrow = (ImageView) child;
            } else if (child instanceof TextView) {
                label = (TextView) child;
            }
        }
        if (arrow == null) {
            arrow = new ImageView(getContext());
            addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        resetArrow();
    }

    /**
     * Inactive column: grey label, neutral arrow.
     */
    public void resetArrow() {
        if (label != null) {
            label.setTextColor(getResources().getColor(R.color.grey7d));
        }
        if (arrow != null) {
            arrow.setImageResource(R.mipmap.arrow_bottom_grey);
        }
    }

    /**
     * Active column. true shows the descending arrow, false the ascending one.
     */
    public void setArrow(boolean descending) {
        if (label != null) {
            label.setTextColor(getResources().getColor(R.color.main_color));
        }
        if (arrow != null) {
            arrow.setImageResource(descending ? R.mipmap.tri_down : R.mipmap.tri_up);
        }
    }

    /**
     * Marks the column the list is sorted by before any tap: descending, as Sortlayout starts with
     * ascending false.
     */
    public void markDefaultSort() {
        setArrow(true);
    }
}
