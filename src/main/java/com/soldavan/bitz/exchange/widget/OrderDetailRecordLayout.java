/*
 * A single trade-record row that shows time, price and amount from an OrderListBean. Rows built
 * with the two-argument constructor can be drawn in ci_text_color by passing highlight 1. The XML
 * constructors leave highlight at 0, so those rows keep the layout's own colors.
 */
package com.soldavan.bitz.exchange.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.soldavan.bitz.model.OrderDetailVo;

import app.util.DateUtil;

import java.math.BigDecimal;

// 成记记录布局
public class OrderDetailRecordLayout extends FrameLayout {

    public Context context;
    public TextView timeView, priceView, amountView;
    /**
     * 1 switches all three texts to ci_text_color in bindData; any other value leaves the colors
     * alone.
     */
    public int highlight;

    public OrderDetailRecordLayout(Context context, int highlight) {
        super(context);

        this.context = context;
        this.highlight = highlight;

        initView();
    }

    public OrderDetailRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    public OrderDetailRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initView();
    }

    // 初始化布局
    public final void initView() {
        // Inflates with the stored context; the constructors assign it before calling initView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_entrust_record, this, true);
        timeView = view.findViewById(R.id.tv_entrust_time);
        priceView = view.findViewById(R.id.tv_entrust_price);
        amountView = view.findViewById(R.id.tv_entrust_amount);
    }

    // 绑定数据
    public void bindData(OrderDetailVo.OrderListBean data) {
        // 设置时间
        String time = DateUtil.formatTimestamp(data.getCreated(), "MM-dd HH:mm:ss");
        // The created timestamp is shown as month-day and time, with no year.
        timeView.setText(time);

        // 设置价格
        BigDecimal price = new BigDecimal(Double.toString(Double.parseDouble(data.getPrice())));
        // The price goes through double and back, so trailing zeros drop and small values stay
        // plain. For example, "12.50" shows "12.5", and "0.00001000" becomes 1.0E-5 and then
        // "0.000010". Text that is not a number makes parseDouble throw.
        priceView.setText(price.toPlainString());


        // 设置数量
        amountView.setText(data.getNumber());

        // 设置颜色
        if (highlight == 1) {
            timeView.setTextColor(this.getResources().getColor(R.color.ci_text_color));
            priceView.setTextColor(this.getResources().getColor(R.color.ci_text_color));
            amountView.setTextColor(this.getResources().getColor(R.color.ci_text_color));
        }
    }
}
