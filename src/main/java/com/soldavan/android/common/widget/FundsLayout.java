/*
 * Compound view that shows an icon beside a line of text. Each constructor inflates the same child
 * layout and caches both children, and setContent fills them in.
 */
package com.soldavan.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavan.android.common.R;

/**
 * 图标加描述文字的资金展示布局
 */
public class FundsLayout extends FrameLayout {
    public ImageView icon;
    public TextView desc;

    public FundsLayout(Context context) {
        super(context);
        initViews();
    }

    public FundsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FundsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Attaching to this frame makes the returned view the frame itself, so the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_funds, this, true);
        icon = (ImageView) view.findViewById(R.id.iv_icon);
        desc = (TextView) view.findViewById(R.id.tv_desc);
    }

    /**
     * icon is a drawable resource id, and the text color is reset to white on each call, replacing
     * any color set earlier.
     */
    public void setContent(int icon,String content){
        this.icon.setImageResource(icon);
        this.desc.setText(content);
        this.desc.setTextColor(getResources().getColor(R.color.white));
    }
}
