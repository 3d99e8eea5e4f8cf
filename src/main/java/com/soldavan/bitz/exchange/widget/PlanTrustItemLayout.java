/*
 * A two-line label whose title and number come from layout_plantrust. When it is built from XML,
 * the itemTitle attribute is translated through StringResolver and shown as the title. An
 * itemGravity of "left" aligns both texts to the start, and any other value, or none, aligns them
 * to the end. The Activity constructor passes no attributes, so the layout's own title and gravity
 * stay. setNumber only replaces the number text.
 */
package com.soldavan.bitz.exchange.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bitmy.exchange.R;

import app.i18n.StringResolver;

public class PlanTrustItemLayout extends FrameLayout {

    public TextView titleView, numberView;

    public PlanTrustItemLayout(Activity context) {
        super(context);
        // With null attrs, initView skips the styled-attribute block.
        initView(context, null, 0);
    }

    public PlanTrustItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public PlanTrustItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    // 初始化布局
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_plantrust, this, true);
        titleView = view.findViewById(R.id.tv_title);
        numberView = view.findViewById(R.id.tv_number);

        if (attrs != null) {
            // defStyleAttr is passed as both the default style attribute and the default style
            // resource; a value of 0 means neither applies.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.soldavan.android.common.R.styleable.PlanTrustItemLayout, defStyleAttr, defStyleAttr);
            // Indexes 1 and 0 are positions in the PlanTrustItemLayout styleable array, taken
            // from its generated R.styleable constants.
            String title = typedArray.getString(com.soldavan.android.common.R.styleable.PlanTrustItemLayout_itemTitle);
            String gravity = typedArray.getString(com.soldavan.android.common.R.styleable.PlanTrustItemLayout_itemGravity);
            // Both strings are read before recycle, because the TypedArray must not be used after
            // it.
            typedArray.recycle();

            // A missing or empty title leaves the text from the layout.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(StringResolver.translate(title));
            }

            // Comparing from the literal side handles a missing gravity attribute, which then
            // falls to END.
            if ("left".equals(gravity)) {
                titleView.setGravity(Gravity.START);
                numberView.setGravity(Gravity.START);
            } else {
                titleView.setGravity(Gravity.END);
                numberView.setGravity(Gravity.END);
            }
        }
    }

    // 设置数量
    public void setNumber(String number) {
        numberView.setText(number);
    }
}
