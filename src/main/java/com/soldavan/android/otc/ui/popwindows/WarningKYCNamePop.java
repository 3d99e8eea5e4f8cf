package com.soldavan.android.otc.ui.popwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldavan.android.otc.R;
import com.soldavan.android.otc.widget.ArrowLayout;

import app.util.ClipboardUtil;
import app.util.DisplayUtil;

/**
 * One-time hint under the counterpart's details of an order: check that the money comes from (or
 * goes to) an account in the counterpart's verified real name. A tap anywhere closes it.
 */
public class WarningKYCNamePop extends PopupWindow {

    public Context context;
    public ArrowLayout arrowLayout;
    public TextView tipView;

    public WarningKYCNamePop(Context context) {
        super(context);
        this.context = context;
        arrowLayout = new ArrowLayout(context);
        int padding = DisplayUtil.dipToPx(context, 12);
        arrowLayout.setPadding(padding, arrowLayout.getPaddingTop() + padding, padding, padding);
        tipView = new TextView(context);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tipView.setTextColor(context.getResources().getColor(R.color.black3a));
        arrowLayout.addView(tipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        arrowLayout.setOnClickListener(v -> dismiss());
        setContentView(arrowLayout);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * @param anchor   the counterpart block; the hint drops below it, as wide as it is.
     * @param isBuyer  true on the buyer's screen (the counterpart is the seller).
     * @param realName the counterpart's verified name, shown highlighted.
     */
    public void show(View anchor, boolean isBuyer, String realName) {
        tipView.setText(ClipboardUtil.formatColoredHtml(isBuyer ? "otcRealNameBuyerTip" : "otcRealNameSellerTip",
                context.getResources().getColor(R.color.blue), realName));
        setWidth(anchor.getWidth());
        arrowLayout.setmArrowOffset(anchor.getWidth() / 2);
        showAsDropDown(anchor);
    }
}
