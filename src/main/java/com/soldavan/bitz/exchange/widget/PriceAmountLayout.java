/*
 * A tappable row with price and amount texts over a tinted bar whose width reflects the amount.
 * onMeasure records the row width. setBgWidth and setLeftBgWidth scale that width by an amount
 * over a maximum and anchor the bar at the end or the start. reset restores the "--" placeholders
 * and a zero-width bar. A click passes the price text to OnItemClickListener unless it is still
 * the placeholder.
 */
package com.soldavan.bitz.exchange.widget;

import android.content.Context;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.DisplayUtil;

public class PriceAmountLayout extends FrameLayout implements View.OnClickListener {

    public View bgView;
    public TextView priceView, amountView;
    /**
     * Last measured row width; it is 0 before the first measure, so any bar sized before layout
     * gets width 0.
     */
    public int width;
    public OnItemClickListener listener;
    /**
     * This LayoutParams object is set on bgView only; the row gets its own. Width and gravity
     * written for the bar are written into this object.
     */
    public LayoutParams layoutParams;

    public PriceAmountLayout(Context context) {
        super(context);

        initView();
    }

    public PriceAmountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public PriceAmountLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    // 初始化布局
    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_priceamount, this, true);
        priceView = view.findViewById(R.id.tv_price);
        amountView = view.findViewById(R.id.tv_amount);
        bgView = view.findViewById(R.id.view_bg);


        // Both the row and its bar are 25 dp tall and as wide as the parent.
        int buyHeight = DisplayUtil.dipToPx(getContext(), 25.0F);
        layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buyHeight);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buyHeight));

        // The whole row is the click target, not just the texts.
        setOnClickListener(this);
    }

    // 设置价格和数量
    public void setPriceAmount(Pair<String, String> priceAmount) {
        priceView.setText(priceAmount.first);
        amountView.setText(priceAmount.second);
    }

    // 重置控件
    public void reset() {
        // 清除背景
        clearBgWidth();

        // 设置价格占位符
        priceView.setText("--");

        // 设置数量占位符
        amountView.setText("--");
    }

    // 设置买入样式
    public void showUpColor() {
        priceView.setTextColor(getResources().getColor(R.color.up_color));
        bgView.setBackgroundColor(getResources().getColor(R.color.up_color_light));
        // Alpha applies to the entire bar view, so the tint shows faintly under the texts.
        bgView.setAlpha(0.12f);
    }

    // 设置卖出样式
    public void showDownColor() {
        priceView.setTextColor(getResources().getColor(R.color.down_color));
        bgView.setBackgroundColor(getResources().getColor(R.color.down_color_light));
        bgView.setAlpha(0.12f);
    }

    // 获取价格数字
    public String getPrice() {
        return priceView.getText().toString();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Placeholder rows from reset are not reported as a price.
        if (listener != null && !"--".equals(priceView.getText().toString())) {
            listener.onItemClick(priceView.getText().toString());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the size part of the spec is kept; that is the parent's offered width, which the
        // bar scales against.
        width = MeasureSpec.getSize(widthMeasureSpec);
    }

    // 设置背景宽度-右边
    public void setBgWidth(Double maxAmount) {
        // Rows still showing the placeholder keep their current bar.
        if (amountView.getText().equals("--")) {
            return;
        }
        Double amount = 0.0;
        // A "k" suffix means thousands. For example, "2.5k" counts as 2500. Text that is not a
        // number makes Double.valueOf throw.
        if (amountView.getText().toString().contains("k")) {

            String str = amountView.getText().toString();
            String newStr = str.replace("k", "");
            amount = Double.valueOf(newStr) * 1000;
        } else {
            amount = Double.valueOf(amountView.getText().toString());
        }

        // Bar width is row width × amount / maxAmount. For example, 400 px × 25 / 100 gives 100 px. A
        // maxAmount of 0 makes the double infinite or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        double per = width * amount / maxAmount;
        layoutParams.width = (int) per;
        // Anchored at the end, so the bar grows leftward from the right edge.
        layoutParams.gravity = Gravity.END;
        bgView.setLayoutParams(layoutParams);
    }

    // 设置背景宽度 - 左边
    public void setLeftBgWidth(Double maxAmount, Double amount) {
        // Same scaling as setBgWidth, but the amount comes from the caller and the bar grows from
        // the start. For example, 400 px × 50 / 200 gives 100 px.
        double per = width * amount / maxAmount;
        layoutParams.width = (int) per;
        layoutParams.gravity = Gravity.START;
        bgView.setLayoutParams(layoutParams);
    }

    // 清除背景宽度
    public void clearBgWidth() {
        // Width 0 hides the bar; the gravity from the last set call is kept.
        layoutParams.width = 0;
        bgView.setLayoutParams(layoutParams);
    }

    // 设置点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickLayout) {
        listener = onItemClickLayout;
    }

    // 点击监听
    public interface OnItemClickListener {

        void onItemClick(String content);
    }
}
