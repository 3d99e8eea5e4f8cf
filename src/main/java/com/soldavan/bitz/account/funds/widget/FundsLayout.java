/*
 * Compound view that inflates an icon-and-text layout into itself. Callers fill it through setItem
 * with an image resource and a text key, and the text is always shown in white.
 */
package com.soldavan.bitz.account.funds.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class FundsLayout extends FrameLayout {

    public ImageView icon;
    public SuperTextView descView;

    public FundsLayout(Context context) {
        super(context);
        initView();
    }

    public FundsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FundsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching the layout to this view makes its content this view's children. initView runs
        // from every constructor, so setItem can rely on both lookups.
        View rootView = inflater.inflate(R.layout.layout_funds, this, true);
        icon = rootView.findViewById(R.id.iv_icon);
        descView = rootView.findViewById(R.id.tv_desc);
    }

    public void setItem(int iconid, String desc) {
        icon.setImageResource(iconid);
        descView.bindTextKey(desc);
        descView.setTextColor(getResources().getColor(R.color.white));
    }
}
