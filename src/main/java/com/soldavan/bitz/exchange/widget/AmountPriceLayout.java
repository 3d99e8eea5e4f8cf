/*
 * Displays one price and amount row built from a BuySellBean, with a background bar whose width is
 * scaled to the row's amount. initView inflates the layout and computes half the screen width
 * once. bindData must run before setBgWidth, because that method parses the amount back out of its
 * TextView. A single reused LayoutParams pins the bar to the end edge, so the bar grows from that
 * side.
 */
package com.soldavan.bitz.exchange.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.soldavan.bitz.model.BuySellVo;

import app.util.DisplayUtil;

public class AmountPriceLayout extends FrameLayout {
    public TextView tvPrice;
    public TextView tvAmount;
    public View viewBg;////同步的背景条
    public int halfWidth;/////屏幕宽度的一半
    public FrameLayout.LayoutParams layoutParams;
    public Activity activity;

    /**
     * Only this constructor stores the activity; the two XML constructors leave it null, and
     * initView then falls back to the display metrics.
     */
    public AmountPriceLayout(Activity activity) {
        super(activity);
        this.activity=activity;
        initView();
    }

    public AmountPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AmountPriceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_amountprice, this,true);
        tvPrice = view.findViewById(R.id.tv_price);
        tvAmount=view.findViewById(R.id.tv_amount);
        viewBg=view.findViewById(R.id.view_bg);
        //设置背景条宽度
        halfWidth= (activity != null ? DisplayUtil.getScreenWidth(activity) : getResources().getDisplayMetrics().widthPixels) / 2;
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public  void bindData(BuySellVo.BuySellBean buySellBean){
        tvPrice.setText(buySellBean.getP());
        tvAmount.setText(buySellBean.getN());
    }

    public  void setBgWidth(Double maxAmount){
        // The amount must be numeric text already placed by bindData, because it is parsed from
        // what the TextView shows.
        Double amount = Double.valueOf(tvAmount.getText().toString());//金额
        // The width is half the screen scaled by amount over maxAmount; with halfWidth 540, amount
        // 2 and maxAmount 8 it gives 135.0.
        Double width = (halfWidth * amount ) / maxAmount;//占总金额比例
        Double temp=width;
        // intValue truncates toward zero, so 135.9 becomes 135 pixels.
        layoutParams.width =temp.intValue();
        layoutParams.gravity = Gravity.END;
        viewBg.setLayoutParams(layoutParams);
    }

    public void  setBgWidthByRatio(Double maxAmount,Double ratio){
        // This uses the same scaling, but with a caller-supplied ratio in place of the displayed
        // amount; a ratio equal to maxAmount fills halfWidth.
        Double width = (halfWidth * ratio ) / maxAmount;//占总金额比例
        Double temp=width;
        layoutParams.width =temp.intValue();
        layoutParams.gravity = Gravity.END;
        viewBg.setLayoutParams(layoutParams);
    }

    /**
     * Colours the price with up_color and tints the bar with up_color_light, drawn at 12% alpha.
     */
    public void applyUpColor() {
        tvPrice.setTextColor(getResources().getColor(R.color.up_color));
        viewBg.setBackgroundColor(getResources().getColor(R.color.up_color_light));
        viewBg.setAlpha(0.12f);
    }

    public String getPrice() {
        return tvPrice.getText().toString();
    }
}
