/*
 * Shows one market's candlestick chart full screen, alongside its price, 24-hour change, high, low
 * and volume. initData reads the market entry from the launching intent, paints the header and
 * subscribes the three shared realtime sources after a 300 ms delay. Candle updates redraw the
 * chart, market updates refresh the header, and deal updates recolor the live price. Resolution
 * pickers and the time-line tab write the chosen resolution into CommonManager before asking the
 * kline source for it, so refreshChart later reads the same value. On exit, the current timeMode
 * is returned to the caller under "isTime".
 */
package com.soldavan.bitz.market.kline.fullScreen;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.evleza.klinelib.chart.KLineView;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.widget.dialog.LoadingDialog;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.CommonManager;
import com.soldavan.bitz.data.remote.ws.KlineDataResponse;
import com.soldavan.bitz.data.remote.ws.MarketDataResponse;
import com.soldavan.bitz.data.remote.ws.OrderDataResponse;
import com.soldavan.bitz.market.widget.PopChooseDay;
import com.soldavan.bitz.market.widget.PopChooseHour;
import com.soldavan.bitz.market.widget.PopChooseMinute;
import com.soldavan.bitz.model.NewstDealVo;

import app.chart.math.Indicators;
import app.chart.model.KlineCandle;
import websocket.data.RealtimeDataSource;
import app.util.NumberFormatUtil;
import app.util.NumberFormatUtils;
import app.i18n.StringResolver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 全屏蜡烛图
 */
public class FullScreenChartActivity extends BaseActivity implements PopChooseMinute.OnMinuteChooseListener, PopChooseHour.OnHourChooseListener, PopChooseDay.OnDayChooseListener {
    /**
     * Resolutions drawn with a month-day axis; weekMonthResolutions below get year-month, and any
     * other resolution gets hours and minutes.
     */
    public List<String> dayResolutions = new ArrayList<>(Arrays.asList("1day", "5day"));
    public List<String> weekMonthResolutions = new ArrayList<>(Arrays.asList("1week", "1mon"));

    @BindView(R.id.img_full_screen_shrink)
    public ImageView imgFullScreenShrink;
    @BindView(R.id.text_deal_name)
    public TextView textDealName;
    @BindView(R.id.text_present_price)
    public TextView textPresentPrice;
    @BindView(R.id.text_up_down_percent)
    public TextView textUpDownPercent;
    @BindView(R.id.text_present_price_cny)
    public TextView textPresentPriceCny;
    @BindView(R.id.text_24_hour_vol)
    public TextView text24HourVol;
    @BindView(R.id.text_top_price)
    public TextView textTopPrice;
    @BindView(R.id.text_bottom_price)
    public TextView textBottomPrice;
    @BindView(R.id.ll_24_hour_vol)
    public LinearLayout ll24HourVol;
    @BindView(R.id.rl_deal_info)
    public RelativeLayout rlDealInfo;
    @BindView(R.id.ll_top_price)
    public LinearLayout llTopPrice;
    @BindView(R.id.ll_bottom_price)
    public LinearLayout llBottomPrice;
    @BindView(R.id.text_un_main_KDJ)
    public TextView textUnMainKDJ;
    @BindView(R.id.text_un_main_MACD)
    public TextView textUnMainMACD;
    @BindView(R.id.text_un_main_gone)
    public TextView textUnMainGone;
    @BindView(R.id.text_un_main_VOL)
    public TextView textUnMainVOL;
    @BindView(R.id.text_un_main_chart)
    public TextView textUnMainChart;
    @BindView(R.id.text_main_MA)
    public TextView textMainMA;
    @BindView(R.id.text_main_BOLL)
    public TextView textMainBOLL;
    @BindView(R.id.text_main_chart)
    public TextView textMainChart;
    @BindView(R.id.text_main_gone)
    public TextView textMainGone;
    @BindView(R.id.text_main_EMA)
    public TextView textMainEMA;
    @BindView(R.id.text_time_line)
    public TextView textTimeLine;
    @BindView(R.id.text_kline_minute)
    public SuperTextView textKlineMinute;
    @BindView(R.id.text_kline_hour)
    public SuperTextView textKlineHour;
    @BindView(R.id.text_kline_day)
    public SuperTextView textKlineDay;
    @BindView(R.id.kline)
    public KLineView kline;
    @BindView(R.id.rl_chart_select)
    public LinearLayout rlChartSelect;
    @BindView(R.id.rl_full_screen_chart)
    public RelativeLayout rlFullScreenChart;
    @BindView(R.id.rl_kline_day)
    public RelativeLayout rlKlineDay;
    @BindView(R.id.img_day)
    public ImageView imgDay;
    @BindView(R.id.rl_kline_hour)
    public RelativeLayout rlKlineHour;
    @BindView(R.id.img_hour)
    public ImageView imgHour;
    @BindView(R.id.rl_kline_minute)
    public RelativeLayout rlKlineMinute;
    @BindView(R.id.img_minute)
    public ImageView imgMinute;

    /**
     * True until the first candle delivery after a resolution change; that delivery passes true as
     * refreshChart's second argument and then clears this flag.
     */
    public boolean needFullLoad = true;
    /**
     * Chooses MA (true) or BOLL (false) as the main indicator; it is passed to every redraw.
     */
    public boolean maMode = true;
    /**
     * True while the time-line tab is active, which shows data requested at the "1min" resolution;
     * it is returned to the caller under "isTime".
     */
    public boolean timeMode = false;
    public boolean hideMainIndicator = false;
    public LoadingDialog loadingDialog6;
    /**
     * Latest candles from the kline source, kept so the main-indicator buttons can redraw without
     * waiting for new data.
     */
    public List<KlineCandle> klineList = new ArrayList<>();
    public KlineDataResponse klineData;
    public MarketDataResponse marketData;
    public String dealName;
    /**
     * Previous traded price as a decimal string; updateRealtimePrice compares each new price
     * against it to pick the price color.
     */
    public String lastPrice;
    /**
     * Price decimal places, taken from the market entry's price_float.
     */
    public int digits;
    /**
     * Local-currency value of one unit of price, computed in updatePriceInfo; it stays null until
     * a nonzero price arrives.
     */
    public BigDecimal cnyRate;
    public Handler handler;

    public void showKdj() {
        // Posting queues the call on the chart view's UI thread, after any pending layout work.
        kline.post(new Runnable() {
            @Override
            public void run() {
                kline.h();
            }
        });
    }

    public void showMacd() {
        kline.post(new Runnable() {
            @Override
            public void run() {
                kline.i();
            }
        });
    }

    public void hideSubIndicator() {
        kline.post(new Runnable() {
            @Override
            public void run() {
                kline.j();
            }
        });
    }
    public void setDigits(int digits) {
        // The parameter is captured by the posted Runnable; the field of the same name is not read
        // here.
        kline.post(new Runnable() {
            @Override
            public void run() {
                kline.setmDigits(digits);
            }
        });
    }

    public void refreshChart(List<KlineCandle> newCandles, boolean lastCandleUpdate, boolean maMode, boolean timeMode) {
        // Reads the resolution shared through CommonManager, not a parameter, so it must be set
        // before new data arrives.
        String type = CommonManager.INSTANCE.getTime();
        if (dayResolutions.contains(type)) {
            kline.setDateFormat("MM-dd");
        } else if (weekMonthResolutions.contains((type))) {
            kline.setDateFormat("yyyy-MM");
        } else {
            kline.setDateFormat("HH:mm");
        }
        // Indicator values are recomputed from the whole candle list on each redraw, then handed
        // to the chart with the mode flags and price digits.
        kline.a(Indicators.computeDefault(newCandles), lastCandleUpdate, maMode, timeMode, hideMainIndicator,digits);
        kline.f();
    }

    public void updatePriceInfo(MarketsDetailVo marketsDetailVo) {
        // Precision is taken first because the local-currency line below rounds with it.
        digits = Integer.valueOf(marketsDetailVo.getPrice_float());
        // The price text is filled only on the first call, while the view is still empty; later
        // prices come from updateRealtimePrice.
        if (TextUtils.isEmpty(textPresentPrice.getText())) {
            textPresentPrice.setText(NumberFormatUtils.formatDecimal(Integer.valueOf(marketsDetailVo.getPrice_float()), marketsDetailVo.getNow_price()));
            lastPrice = marketsDetailVo.getNow_price();
        }
        if (Double.parseDouble(marketsDetailVo.getNow_price()) != 0) {
            // divide(value, 1) keeps the dividend's scale and rounds down (BigDecimal.ROUND_DOWN):
            // valua "13.80" over price "2" gives 6.90, and with lastPrice "2.1" and 2 digits the
            // line shows 14.49.
            cnyRate = new BigDecimal(marketsDetailVo.getValua()).divide(new BigDecimal(marketsDetailVo.getNow_price()), 1);
            textPresentPriceCny.setText(String.format("≈ %s",
                    StringResolver.translate("klineusdcny", cnyRate.multiply(new BigDecimal(lastPrice)).setScale(digits, BigDecimal.ROUND_HALF_DOWN).toPlainString())));
        }
        // A change of exactly zero counts as a rise and gets the plus sign and the increasing
        // color.
        if (marketsDetailVo.getFloat_24() >= 0) {
            textUpDownPercent.setText(String.format("+ %s%%", NumberFormatUtils.toTwoDecimals(marketsDetailVo.getFloat_24())));
            textUpDownPercent.setTextColor(getResources().getColor(R.color.increasing_color));
            textPresentPrice.setTextColor(getResources().getColor(R.color.increasing_color));
        } else {
            textUpDownPercent.setText(String.format("%s%%", NumberFormatUtils.toTwoDecimals(marketsDetailVo.getFloat_24())));
            textUpDownPercent.setTextColor(getResources().getColor(R.color.decreasing_color));
            textPresentPrice.setTextColor(getResources().getColor(R.color.decreasing_color));
        }
        // If the price has always been zero, no rate exists, so the raw valua string is shown
        // instead.
        if (cnyRate == null) {
            textPresentPriceCny.setText(String.format("≈ %s", StringResolver.translate("klineusdcny", marketsDetailVo.getValua())));
        }
        textTopPrice.setText(NumberFormatUtils.formatDecimal(Integer.valueOf(marketsDetailVo.getPrice_float()), marketsDetailVo.getMax()));
        textBottomPrice.setText(NumberFormatUtils.formatDecimal(Integer.valueOf(marketsDetailVo.getPrice_float()), marketsDetailVo.getMin()));
        // Volume is suffixed with the upper-cased text after the first underscore in dealName, so
        // the name must contain an underscore.
        if (!TextUtils.isEmpty(marketsDetailVo.getDay_money())) {
            if (marketsDetailVo.getDay_money().contains(".")) {
                // Integer parts of seven or more digits drop the fraction: "1234567.89" for
                // "btc_usdt" shows "1234567 USDT".
                if (marketsDetailVo.getDay_money().split("\\.")[0].length() >= 7) {
                    text24HourVol.setText(String.format("%s %s", marketsDetailVo.getDay_money().split("\\.")[0], dealName.split("_")[1].toUpperCase()));
                } else {
                    // Volumes under one keep four decimals so that small amounts stay visible;
                    // others keep two.
                    if (marketsDetailVo.getDay_money().split("\\.")[0].equals("0")) {
                        text24HourVol.setText(String.format("%s %s", NumberFormatUtil.formatDecimal(4, new BigDecimal(marketsDetailVo.getDay_money())), dealName.split("_")[1].toUpperCase()));
                    } else {
                        text24HourVol.setText(String.format("%s %s", NumberFormatUtil.formatDecimal(2, new BigDecimal(marketsDetailVo.getDay_money())), dealName.split("_")[1].toUpperCase()));
                    }
                }
            } else {
                text24HourVol.setText(String.format("%s %s", marketsDetailVo.getDay_money(), dealName.split("_")[1].toUpperCase()));
            }
        }
    }

    @Override
    public void initWidget() {
        // The loading dialog stays up until the first candle delivery dismisses it.
        loadingDialog6 = LoadingDialog.getInstance();
        loadingDialog6.show(getSupportFragmentManager(), null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen_chart;
    }

    /**
     * kline数据改变
     */
    public RealtimeDataSource.DataListener<List<KlineCandle>> klineListener = new RealtimeDataSource.DataListener<List<KlineCandle>>() {
        @Override
        public void onDataChanged(List<KlineCandle> klineCandles) {
            // Any delivery, even a null one, dismisses the loading dialog.
            if (loadingDialog6 != null && loadingDialog6.isVisible()) {
                loadingDialog6.disMiss();
            }
            if (klineCandles != null) {
                klineList = klineCandles;
                // Digits are pushed to the chart before each redraw, so a precision change from a
                // market update applies to the next draw.
                setDigits(digits);
                if (needFullLoad) {
                    refreshChart(klineCandles, true, maMode, timeMode);
                    needFullLoad = false;
                } else {
                    refreshChart(klineCandles, false, maMode, timeMode);
                }
            }
        }
    };

    /**
     * 24数据改变
     */
    public RealtimeDataSource.DataListener<List<MarketsDetailVo>> marketListener = new RealtimeDataSource.DataListener<List<MarketsDetailVo>>() {
        @Override
        public void onDataChanged(List<MarketsDetailVo> response) {
            // Only the first entry whose name equals dealName is applied; an empty list changes
            // nothing.
            for (int i = 0; i < response.size(); i++) {
                if (dealName.equals(response.get(i).getName())) {
                    MarketsDetailVo marketsDetailVo = response.get(i);
                    updatePriceInfo(marketsDetailVo);
                    break;
                }
            }
        }
    };

    @Override
    public void initData() {
        // The extra is put there by start; dealName must be set before updatePriceInfo, which
        // splits it to get the volume unit.
        MarketsDetailVo marketsDetailVo = (MarketsDetailVo) getIntent().getSerializableExtra("marketDetailVo");
        dealName = marketsDetailVo.getName();
        textDealName.setText(dealName.replace("_", "/").toUpperCase());
        updatePriceInfo(marketsDetailVo);
        // timeMode has to be read before highlightResolution, whose "1min" case depends on it.
        timeMode = getIntent().getBooleanExtra("isTime", false);
        highlightResolution(CommonManager.INSTANCE.getTime());
        kline.setDateFormat("HH:mm");
        // The chart opens with no sub-indicator, matching the grey KDJ and MACD labels; MA is
        // marked as the main indicator to match maMode's default.
        hideSubIndicator();
        textMainMA.setTextColor(getResources().getColor(R.color.main_color));
        klineData = KlineDataResponse.getInstance();
        marketData = MarketDataResponse.getInstance();
        //延迟300毫秒订阅行情
        handler = new Handler();
        // Subscriptions wait 300 ms; onDestroy clears this handler so a closed screen is never
        // attached.
        handler.postDelayed(() -> {
            klineData.setListener(klineListener, FullScreenChartActivity.this);
            marketData.setListener(marketListener, FullScreenChartActivity.this);
            OrderDataResponse.getInstance().setListener(orderListener, FullScreenChartActivity.this);
        }, 300);
        // The time-line mode is stored as "time" but draws from one-minute candles.
        if (CommonManager.INSTANCE.getTime().equals("time")) {
            klineData.setResolution(dealName, "1min");
        } else {
            klineData.setResolution(dealName, CommonManager.INSTANCE.getTime());
        }
    }

    public final void updateRealtimePrice(NewstDealVo newstDealVo) {
        // The text is always refreshed; only the color depends on the comparison.
        textPresentPrice.setText(NumberFormatUtils.formatDecimal(digits, newstDealVo.getP()));
        // Example: last "100", new "101" gives up_color, "99" gives down_color, and an equal price
        // keeps the current color.
        if (Double.valueOf(lastPrice) < Double.valueOf(newstDealVo.getP())) {
            textPresentPrice.setTextColor(getResources().getColor(R.color.up_color));
        } else if (Double.valueOf(lastPrice) > Double.valueOf(newstDealVo.getP())) {
            textPresentPrice.setTextColor(getResources().getColor(R.color.down_color));
        }
        if (cnyRate != null) {
            textPresentPriceCny.setText(String.format("≈ %s",
                    StringResolver.translate("klineusdcny", cnyRate.multiply(new BigDecimal(newstDealVo.getP())).setScale(digits, BigDecimal.ROUND_HALF_DOWN).toPlainString())));
        }
        // Updated last, so the next deal is compared against this one.
        lastPrice = newstDealVo.getP();
    }

    public RealtimeDataSource.DataListener<List<NewstDealVo>> orderListener = (List<NewstDealVo> response) -> {
        // Only the first deal in each delivery is shown; an empty list is ignored.
        if (response.size() > 0) {
            updateRealtimePrice(response.get(0));
        }
    };

    @OnClick({2131296755, 2131297680, 2131297678, 2131297679, 2131297682, 2131297690, 2131297689, 2131297688,
            2131297692, 2131297686, 2131297492, 2131297491, 2131297490})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; ids without a case do nothing.
        switch (view.getId()) {
            case R.id.img_full_screen_shrink:
                // Same request and result code as start uses, so the caller can recognise this
                // screen's result.
                Intent intent = new Intent();
                intent.putExtra("isTime", timeMode);
                setResult(0x3A, intent);
                finish();
                break;

            case R.id.rl_kline_day:
                // Leaving time-line mode happens as soon as a picker opens; the resolution itself
                // changes only in the matching on…Chosen callback.
                timeMode = false;
                imgDay.setImageResource(R.mipmap.icon_kline_day_up);
                PopChooseDay popChooseDay = new PopChooseDay(this);
                popChooseDay.showAt(rlKlineDay);
                popChooseDay.setOnDayChooseListener(this);
                // The arrow icon points up while the picker is open and back down when it is
                // dismissed.
                popChooseDay.setOnDismissListener(() -> imgDay.setImageResource(R.mipmap.icon_kline_day_down));
                break;

            case R.id.rl_kline_hour:
                timeMode = false;
                imgHour.setImageResource(R.mipmap.icon_kline_day_up);
                PopChooseHour popChooseHour = new PopChooseHour(this);
                popChooseHour.showAt(rlKlineHour);
                popChooseHour.setOnHourChooseListener(this);
                popChooseHour.setOnDismissListener(() -> imgHour.setImageResource(R.mipmap.icon_kline_day_down));
                break;

            case R.id.rl_kline_minute:
                timeMode = false;
                imgMinute.setImageResource(R.mipmap.icon_kline_day_up);
                PopChooseMinute popChooseMinute = new PopChooseMinute(this);
                popChooseMinute.showAt(rlKlineMinute);
                popChooseMinute.setOnMinuteChooseListener(this);
                popChooseMinute.setOnDismissListener(() -> imgMinute.setImageResource(R.mipmap.icon_kline_day_down));
                break;

            case R.id.text_main_MA:
                maMode = true;
                hideMainIndicator = false;
                // Redraws from the stored candles with the current needFullLoad, so no new request
                // is made.
                refreshChart(klineList, needFullLoad, maMode, timeMode);
                textMainMA.setTextColor(getResources().getColor(R.color.main_color));
                textMainBOLL.setTextColor(getResources().getColor(R.color.grey7d));
                break;

            case R.id.text_main_BOLL:
                maMode = false;
                hideMainIndicator = false;
                refreshChart(klineList, needFullLoad, maMode, timeMode);
                textMainBOLL.setTextColor(getResources().getColor(R.color.main_color));
                textMainMA.setTextColor(getResources().getColor(R.color.grey7d));
                break;

            // Hiding the main indicator also clears maMode, so both labels turn grey.
            case R.id.text_main_gone:
                maMode = false;
                hideMainIndicator = true;
                refreshChart(klineList, needFullLoad, maMode, timeMode);
                textMainMA.setTextColor(getResources().getColor(R.color.grey7d));
                textMainBOLL.setTextColor(getResources().getColor(R.color.grey7d));
                break;

            case R.id.text_time_line:
                timeMode = true;
                // Switching to the time line forces a full load and shows the loader until
                // one-minute candles arrive.
                needFullLoad = true;
                hideMainIndicator = false;
                if (loadingDialog6 != null) {
                    loadingDialog6.show(this);
                }
                // The main-indicator labels are repainted from maMode, because hideMainIndicator
                // is reset here.
                if (maMode) {
                    textMainMA.setTextColor(getResources().getColor(R.color.main_color));
                    textMainBOLL.setTextColor(getResources().getColor(R.color.grey7d));
                } else {
                    textMainMA.setTextColor(getResources().getColor(R.color.grey7d));
                    textMainBOLL.setTextColor(getResources().getColor(R.color.main_color));
                }
                // Resets the minute tab to its generic label, since no minute resolution is
                // selected.
                textKlineMinute.bindTextKey("k_minute");
                highlightTab(textTimeLine);
                // The shared time is set before requesting data, because refreshChart chooses the
                // date format from it.
                CommonManager.INSTANCE.setTime("time");
                klineData.setResolution(dealName, "1min");
                break;

            // Sub-indicator buttons only switch the label colors and what the chart shows; they
            // make no new data request.
            case R.id.text_un_main_KDJ:
                textUnMainMACD.setTextColor(getResources().getColor(R.color.grey7d));
                textUnMainKDJ.setTextColor(getResources().getColor(R.color.main_color));
                showKdj();
                break;
            case R.id.text_un_main_MACD:
                textUnMainMACD.setTextColor(getResources().getColor(R.color.main_color));
                textUnMainKDJ.setTextColor(getResources().getColor(R.color.grey7d));
                showMacd();
                break;
            case R.id.text_un_main_gone:
                textUnMainMACD.setTextColor(getResources().getColor(R.color.grey7d));
                textUnMainKDJ.setTextColor(getResources().getColor(R.color.grey7d));
                hideSubIndicator();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Returns timeMode to the caller, in the same way as the shrink button.
        Intent intent = new Intent();
        intent.putExtra("isTime", timeMode);
        setResult(0x3A, intent);
        finish();
        super.onBackPressed();
    }

    public final void highlightTab(TextView textView) {
        // All four resolution tabs are greyed first, so exactly one ends up highlighted.
        textTimeLine.setTextColor(getResources().getColor(R.color.whited2));
        textKlineDay.setTextColor(getResources().getColor(R.color.whited2));
        textKlineHour.setTextColor(getResources().getColor(R.color.whited2));
        textKlineMinute.setTextColor(getResources().getColor(R.color.whited2));
        textView.setTextColor(getResources().getColor(R.color.main_color));
    }

    public final void highlightResolution(String resolution) {
        // Colors the tab for a stored resolution when the screen opens; it greys nothing, and
        // values without a case change nothing.
        switch (resolution) {
            case "time":
                textTimeLine.setTextColor(getResources().getColor(R.color.main_color));
                textKlineMinute.bindTextKey("k_minute");
                break;

            case "1min":
                // "1min" is shared by the time line and the one-minute candles, so timeMode
                // decides which tab is lit.
                if (timeMode) {
                    textTimeLine.setTextColor(getResources().getColor(R.color.main_color));
                    textKlineMinute.bindTextKey("k_minute");
                } else {
                    textKlineMinute.setTextColor(getResources().getColor(R.color.main_color));
                    textKlineMinute.bindTextKey("min1");
                }
                break;

            case "5min":
                textKlineMinute.setTextColor(getResources().getColor(R.color.main_color));
                textKlineMinute.bindTextKey("min5");
                break;

            case "15min":
                textKlineMinute.setTextColor(getResources().getColor(R.color.main_color));
                textKlineMinute.bindTextKey("min15");
                break;

            case "30min":
                textKlineMinute.setTextColor(getResources().getColor(R.color.main_color));
                textKlineMinute.bindTextKey("min30");
                break;

            case "1day":
                textKlineDay.setTextColor(getResources().getColor(R.color.main_color));
                textKlineMinute.bindTextKey("k_minute");
                break;

            case "1hour":
                textKlineHour.setTextColor(getResources().getColor(R.color.main_color));
                textKlineMinute.bindTextKey("k_minute");
                break;
        }
    }

    /**
     * 修改K线图tab显示
     */
    public final void updateKlineDayLabel(String type) {
        // Maps the chosen day-picker value to its label key; unknown values keep the current
        // label.
        switch (type) {
            case "1day":
                textKlineDay.bindTextKey("k_1day");
                break;

            case "5day":
                textKlineDay.bindTextKey("kline5Day");
                break;

            case "1week":
                textKlineDay.bindTextKey("klineWeek");
                break;

            case "1mon":
                textKlineDay.bindTextKey("klineMonth");
                break;

            default:
        }
    }

    public final void updateKlineMinuteLabel(String type) {

        // Maps the chosen minute value to its label key; unknown values keep the current label.
        switch (type) {
            case "1min":
                textKlineMinute.bindTextKey("min1");
                break;

            case "5min":
                textKlineMinute.bindTextKey("min5");
                break;

            case "15min":
                textKlineMinute.bindTextKey("min15");
                break;

            case "30min":
                textKlineMinute.bindTextKey("min30");
                break;

            default:
        }
    }

    public final void updateKlineHourLabel(String type) {
        // Only "60min" and "4hour" change the hour label.
        switch (type) {
            case "60min":
                textKlineHour.bindTextKey("hour1");
                break;

            case "4hour":
                textKlineHour.bindTextKey("hour4");
                break;

            default:
        }
    }

    /**
     * Launched for a result so the caller gets "isTime" back when this screen closes.
     */
    public static void start(FragmentActivity activity, MarketsDetailVo marketsDetailVo, boolean isTime) {
        Intent intent = new Intent(activity, FullScreenChartActivity.class);
        intent.putExtra("marketDetailVo", marketsDetailVo);
        intent.putExtra("isTime", isTime);
        activity.startActivityForResult(intent, 0x3A);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the candle and market updates while the screen is not in the foreground.
        klineData.removeListener(klineListener);
        marketData.removeListener(marketListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delayed subscription must not attach this finished screen to the shared sources.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHourChosen(String str) {
        // The label and tab are updated only while the bound layout is non-null; the data request
        // below still goes ahead.
        if (rlKlineHour != null) {
            updateKlineHourLabel(str);
            highlightTab(textKlineHour);
        }
        if (loadingDialog6 != null) {
            loadingDialog6.show(this);
        }
        // needFullLoad is set before the request, so the first delivery at the new resolution
        // counts as the full load.
        needFullLoad = true;
        // Writing the shared time before the request keeps refreshChart's date format in step with
        // the data.
        CommonManager.INSTANCE.setTime(str);
        klineData.setResolution(dealName, CommonManager.INSTANCE.getTime());
    }

    @Override
    public void onDayChosen(String str) {
        // Same sequence as the hour choice: label, loader, full-load flag, shared time, then the
        // request.
        if (rlKlineDay != null) {
            updateKlineDayLabel(str);
            highlightTab(textKlineDay);
        }
        if (loadingDialog6 != null) {
            loadingDialog6.show(this);
        }
        needFullLoad = true;
        CommonManager.INSTANCE.setTime(str);
        klineData.setResolution(dealName, CommonManager.INSTANCE.getTime());
    }

    @Override
    public void onMinuteChosen(String str) {
        if (rlKlineMinute != null) {
            updateKlineMinuteLabel(str);
            highlightTab(textKlineMinute);
        }
        if (loadingDialog6 != null) {
            loadingDialog6.show(this);
        }
        // As with hours and days, the loader shown here is dismissed by the next candle delivery.
        needFullLoad = true;
        CommonManager.INSTANCE.setTime(str);
        klineData.setResolution(dealName, CommonManager.INSTANCE.getTime());
    }
}
