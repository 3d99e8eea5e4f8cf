/*
 * Shows one order's details. start packs the order id, a type code and a theme into the intent.
 * createContentView picks the dark or white layout from the theme, initWidget reads the id and
 * type, and initData hands them to an OrderDetailPresenter registered as a lifecycle observer. The
 * view callback showOrderDetail, given the loaded order, fills the bound views: it computes the
 * filled percentage and an average, formats prices with the pair's precision from the local
 * database, and rebuilds one record row per fill.
 */
package com.soldavan.bitz.exchange.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseToolBarActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.exchange.presenter.OrderDetailPresenter;
import com.soldavan.bitz.exchange.widget.OrderDetailRecordLayout;
import com.soldavan.bitz.exchange.widget.RoundProgressBar;
import com.soldavan.bitz.model.OrderDetailVo;

import app.util.AmountFormatter;
import app.util.DateUtil;
import app.util.NumberFormatUtils;
import app.i18n.StringResolver;
import app.trade.order.OrderDetailView;

import java.util.ArrayList;
import java.util.List;

public class OpenOrderDetailActivity extends BaseToolBarActivity implements OrderDetailView {

    @BindView(R.id.text_bit_name)
    public TextView textBitName;
    @BindView(R.id.item_order_percent)
    public RoundProgressBar itemOrderPercent;
    @BindView(R.id.text_deal_status)
    public SuperTextView textDealStatus;
    @BindView(R.id.text_entrust_time)
    public TextView textEntrustTime;
    @BindView(R.id.text_entrust_orientation)
    public TextView textEntrustOrientation;
    @BindView(R.id.text_entrust_average)
    public TextView textEntrustAverage;
    @BindView(R.id.text_entrust_num)
    public TextView textEntrustNum;
    @BindView(R.id.text_entrust_deal_amount)
    public TextView textEntrustDealAmount;
    @BindView(R.id.divider_line_entrust)
    public TextView dividerLineEntrust;
    @BindView(R.id.text_entrust_total_amount)
    public TextView textEntrustTotalAmount;
    @BindView(R.id.text_entrust_charge)
    public TextView textEntrustCharge;
    @BindView(R.id.text_entrust_amount)
    public TextView textEntrustAmount;
    @BindView(R.id.ll_entrust_record)
    public LinearLayout llEntrustRecord;
    /**
     * entrustSheetId and type are read in initWidget and used only by initData.
     */
    public String entrustSheetId;
    public List<OrderDetailVo.OrderListBean> orderList = new ArrayList<>();
    public String type;
    //是黑色主题0，还是白色主题1
    public int colorTheme;

    /**
     * The extra keys here must match the ones read in createContentView and initWidget; a missing
     * colorTheme extra defaults to 0, the dark layout.
     */
    public static void start(Context context, String entrust_sheet_id, String type, int colorTheme) {
        Intent intent = new Intent(context, OpenOrderDetailActivity.class);
        intent.putExtra("entrust_sheet_id", entrust_sheet_id);
        intent.putExtra("type", type);
        intent.putExtra("colorTheme", colorTheme);
        context.startActivity(intent);
    }

    @Override
    public View createContentView() {
        // colorTheme is kept in a field because showOrderDetail passes it to each record row, so
        // the rows match the chosen layout.
        colorTheme = getIntent().getIntExtra("colorTheme", 0);
        if (colorTheme == 0) {
            return inflateView(R.layout.activity_order_detail);
        } else {
            return inflateView(R.layout.activity_order_detail_white);
        }
    }

    @Override
    public void initData() {
        // The presenter is tied to this activity's lifecycle and receives entrustSheetId and type,
        // which are still null unless initWidget has already run.
        OrderDetailPresenter presenter = new OrderDetailPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.loadOrderDetail(this, entrustSheetId, type);
    }

    @Override
    public void initWidget() {
        setTitleText("order_detail");
        entrustSheetId = getIntent().getStringExtra("entrust_sheet_id");
        type = getIntent().getStringExtra("type");

    }

    @Override
    public void showOrderDetail(OrderDetailVo orderDetailVo) {
        // A null result leaves every view as it was inflated.
        if (orderDetailVo != null) {
            textBitName.setText(orderDetailVo.getCoin_from().toUpperCase() +
                "/" +
                orderDetailVo.getCoin_to().toUpperCase());
            itemOrderPercent.setMax(100);
            // Example: numberdeal "3" and number "4" give 0.75 when divide keeps two places, and
            // the ring then shows 75 of 100. parseDouble throws on a null or non-numeric amount.
            double number = AmountFormatter.divide(Double.parseDouble(orderDetailVo.getNumberdeal()),
                Double.parseDouble(orderDetailVo.getNumber()), 2);
            double progress = number * 100;
            itemOrderPercent.setProgress((int) Math.round(progress));
            // Status codes "0" to "3" pick the unfilled, partly filled, filled and cancelled
            // labels; any other code leaves the label untouched.
            if ("0".equals(orderDetailVo.getStatus())) {
                textDealStatus.bindTextKey("order_undeal");
            } else if ("1".equals(orderDetailVo.getStatus())) {
                textDealStatus.bindTextKey("order_part_deal");
            } else if ("2".equals(orderDetailVo.getStatus())) {
                textDealStatus.bindTextKey("order_all_deal");
            } else if ("3".equals(orderDetailVo.getStatus())) {
                textDealStatus.bindTextKey("order_cancled");
            }
            textEntrustTime.setText(DateUtil.formatTimestamp(orderDetailVo.getCreated(), "yyyy/MM/dd HH:mm:ss"));

            String flag = orderDetailVo.getFlag();
            String entrustOrientation = "";
            // Only "buy" and "sale" set a color; any other flag shows empty text in whatever color
            // the view already had.
            if ("buy".equals(flag)) {
                entrustOrientation = StringResolver.translate("buy");
                textEntrustOrientation.setTextColor(getResources().getColor(R.color.increasing_color));
            } else if ("sale".equals(flag)) {
                entrustOrientation = StringResolver.translate("sale");
                textEntrustOrientation.setTextColor(getResources().getColor(R.color.decreasing_color));
            }
            textEntrustOrientation.setText(entrustOrientation);

            textEntrustDealAmount.setText(orderDetailVo.getNumberdeal());
            textEntrustTotalAmount.setText(orderDetailVo.getNumber());
            // entrustAverage is average_price divided by numberdeal; it is later shown with the
            // pair's price precision and the quote coin's symbol.
            double entrustAverage = AmountFormatter.divide(
                Double.parseDouble(orderDetailVo.getAverage_price()), Double.parseDouble(orderDetailVo.getNumberdeal()));

            // The lookup key joins the coins as received with "_", unlike the upper-cased "/" form
            // shown in textBitName.
            String pairName = orderDetailVo.getCoin_from() + "_" + orderDetailVo.getCoin_to();
            PairInfoVo pair = BitZDataBase.getInstance().getPairInfoDao().findByName(pairName);
            // Without the pair or its precision, textEntrustNum and textEntrustAmount keep their
            // layout text; price_float must hold an integer string, or Integer.valueOf throws.
            if (pair != null && !TextUtils.isEmpty(pair.getPrice_float())) {
                textEntrustNum.setText(NumberFormatUtils.formatDecimal(Integer.valueOf(pair.getPrice_float()), orderDetailVo.getPrice()));
                textEntrustAmount.setText(NumberFormatUtils.formatDecimal(Integer.valueOf(pair.getPrice_float()), String.valueOf
                    (entrustAverage)) + " " + orderDetailVo.getCoin_to().toUpperCase());
            }
            // Rows are rebuilt only for a non-empty list. removeAllViews runs first so a repeated
            // callback does not duplicate rows, while a null or empty list leaves earlier rows in
            // place.
            orderList = orderDetailVo.getOrder_list();
            if (orderList != null) {
                if (orderList.size() > 0) {
                    llEntrustRecord.removeAllViews();
                    for (int i = 0; i < orderList.size(); i++) {
                        OrderDetailRecordLayout layout = new OrderDetailRecordLayout(this, colorTheme);
                        layout.bindData(orderList.get(i));
                        llEntrustRecord.addView(layout);
                    }
                }
            }
        }
    }

}
