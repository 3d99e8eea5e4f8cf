/*
 * Connects a full-screen chart activity to its layout by looking up each view by id, storing it in
 * the activity's fields, and giving 13 of those views a click listener that always forwards to the
 * activity's single onViewClicked method. The constructor must run once the layout is in place,
 * and unbind must run exactly once afterwards. unbind clears every field, detaches every listener
 * and then refuses further calls. The activity tells its clickable views apart by the View it
 * receives, so every id that leads to onViewClicked has to be handled there.
 */
package com.soldavan.bitz.market.kline.fullScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.evleza.klinelib.chart.KLineView;
import com.soldavan.android.common.widget.superView.SuperTextView;

/**
 * Holds the activity, plus a reference to each clickable view so that unbind can remove the
 * listeners it attached.
 */
public class FullScreenChartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that as the sign that it
   * has already run.
   */
  public FullScreenChartActivity target;

  /**
   * This field and the view fields below each hold the raw view that got a click listener, one for
   * each clickable id, so unbind can detach exactly those listeners without looking them up again.
   */
  public View viewImgFullScreenShrink;

  public View viewTextMainMA;

  public View viewTextMainBOLL;

  public View viewTextMainEMA;

  public View viewTextMainGone;

  public View viewTextUnMainVOL;

  public View viewTextUnMainMACD;

  public View viewTextUnMainKDJ;

  public View viewTextUnMainGone;

  public View viewTextTimeLine;

  public View viewRlKlineMinute;

  public View viewRlKlineHour;

  public View viewRlKlineDay;

  /**
   * Precondition: source must contain every id below with the declared type. A missing id makes
   * Utils throw IllegalStateException naming the field, and a wrong type makes castView throw, so
   * layout changes must keep these ids and classes.
   */
  public FullScreenChartActivity_ViewBinding(final FullScreenChartActivity target, View source) {
    this.target = target;

    View view;
    target.textDealName = Utils.findRequiredViewAsType(source, R.id.text_deal_name, "field 'textDealName'", TextView.class);
    target.textPresentPrice = Utils.findRequiredViewAsType(source, R.id.text_present_price, "field 'textPresentPrice'", TextView.class);
    target.textUpDownPercent = Utils.findRequiredViewAsType(source, R.id.text_up_down_percent, "field 'textUpDownPercent'", TextView.class);
    target.textPresentPriceCny = Utils.findRequiredViewAsType(source, R.id.text_present_price_cny, "field 'textPresentPriceCny'", TextView.class);
    // Clickable views are looked up as plain Views first, because the untyped reference is what
    // gets the listener and is kept in a field; castView then checks the type for the activity's
    // field.
    view = Utils.findRequiredView(source, R.id.img_full_screen_shrink, "field 'imgFullScreenShrink' and method 'onViewClicked'");
    target.imgFullScreenShrink = Utils.castView(view, R.id.img_full_screen_shrink, "field 'imgFullScreenShrink'", ImageView.class);
    viewImgFullScreenShrink = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind sets the listener to null; the debouncing base class drops a click that arrives while
    // an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.text24HourVol = Utils.findRequiredViewAsType(source, R.id.text_24_hour_vol, "field 'text24HourVol'", TextView.class);
    target.ll24HourVol = Utils.findRequiredViewAsType(source, R.id.ll_24_hour_vol, "field 'll24HourVol'", LinearLayout.class);
    target.textBottomPrice = Utils.findRequiredViewAsType(source, R.id.text_bottom_price, "field 'textBottomPrice'", TextView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    target.textTopPrice = Utils.findRequiredViewAsType(source, R.id.text_top_price, "field 'textTopPrice'", TextView.class);
    target.llTopPrice = Utils.findRequiredViewAsType(source, R.id.ll_top_price, "field 'llTopPrice'", LinearLayout.class);
    target.rlDealInfo = Utils.findRequiredViewAsType(source, R.id.rl_deal_info, "field 'rlDealInfo'", RelativeLayout.class);
    target.textMainChart = Utils.findRequiredViewAsType(source, R.id.text_main_chart, "field 'textMainChart'", TextView.class);
    // The main-chart option views (MA, BOLL, EMA, gone) follow the same find, cast, store and
    // listen steps, and all of them report to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.text_main_MA, "field 'textMainMA' and method 'onViewClicked'");
    target.textMainMA = Utils.castView(view, R.id.text_main_MA, "field 'textMainMA'", TextView.class);
    viewTextMainMA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_main_BOLL, "field 'textMainBOLL' and method 'onViewClicked'");
    target.textMainBOLL = Utils.castView(view, R.id.text_main_BOLL, "field 'textMainBOLL'", TextView.class);
    viewTextMainBOLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_main_EMA, "field 'textMainEMA' and method 'onViewClicked'");
    target.textMainEMA = Utils.castView(view, R.id.text_main_EMA, "field 'textMainEMA'", TextView.class);
    viewTextMainEMA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_main_gone, "field 'textMainGone' and method 'onViewClicked'");
    target.textMainGone = Utils.castView(view, R.id.text_main_gone, "field 'textMainGone'", TextView.class);
    viewTextMainGone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The secondary-chart header is only bound as a field and has no listener.
    target.textUnMainChart = Utils.findRequiredViewAsType(source, R.id.text_un_main_chart, "field 'textUnMainChart'", TextView.class);
    // The secondary-chart options (VOL, MACD, KDJ, gone) are wired the same way as the main-chart
    // options above.
    view = Utils.findRequiredView(source, R.id.text_un_main_VOL, "field 'textUnMainVOL' and method 'onViewClicked'");
    target.textUnMainVOL = Utils.castView(view, R.id.text_un_main_VOL, "field 'textUnMainVOL'", TextView.class);
    viewTextUnMainVOL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_un_main_MACD, "field 'textUnMainMACD' and method 'onViewClicked'");
    target.textUnMainMACD = Utils.castView(view, R.id.text_un_main_MACD, "field 'textUnMainMACD'", TextView.class);
    viewTextUnMainMACD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_un_main_KDJ, "field 'textUnMainKDJ' and method 'onViewClicked'");
    target.textUnMainKDJ = Utils.castView(view, R.id.text_un_main_KDJ, "field 'textUnMainKDJ'", TextView.class);
    viewTextUnMainKDJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_un_main_gone, "field 'textUnMainGone' and method 'onViewClicked'");
    target.textUnMainGone = Utils.castView(view, R.id.text_un_main_gone, "field 'textUnMainGone'", TextView.class);
    viewTextUnMainGone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The declared class decides the cast, so this id must be a LinearLayout in the layout,
    // whatever its field name suggests.
    target.rlChartSelect = Utils.findRequiredViewAsType(source, R.id.rl_chart_select, "field 'rlChartSelect'", LinearLayout.class);
    target.rlFullScreenChart = Utils.findRequiredViewAsType(source, R.id.rl_full_screen_chart, "field 'rlFullScreenChart'", RelativeLayout.class);
    // The time-line option is the one clickable view in this group.
    view = Utils.findRequiredView(source, R.id.text_time_line, "field 'textTimeLine' and method 'onViewClicked'");
    target.textTimeLine = Utils.castView(view, R.id.text_time_line, "field 'textTimeLine'", TextView.class);
    viewTextTimeLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three SuperTextView labels get no listener; taps reach the activity through the
    // enclosing rl_kline_* containers bound below.
    target.textKlineDay = Utils.findRequiredViewAsType(source, R.id.text_kline_day, "field 'textKlineDay'", SuperTextView.class);
    target.textKlineHour = Utils.findRequiredViewAsType(source, R.id.text_kline_hour, "field 'textKlineHour'", SuperTextView.class);
    target.textKlineMinute = Utils.findRequiredViewAsType(source, R.id.text_kline_minute, "field 'textKlineMinute'", SuperTextView.class);
    // The chart view itself is only bound as a field and receives no click wiring here.
    target.kline = Utils.findRequiredViewAsType(source, R.id.kline, "field 'kline'", KLineView.class);
    // The minute, hour and day containers are clickable, so onViewClicked receives the container
    // and not the label or icon inside it.
    view = Utils.findRequiredView(source, R.id.rl_kline_minute, "field 'rlKlineMinute' and method 'onViewClicked'");
    target.rlKlineMinute = Utils.castView(view, R.id.rl_kline_minute, "field 'rlKlineMinute'", RelativeLayout.class);
    viewRlKlineMinute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kline_hour, "field 'rlKlineHour' and method 'onViewClicked'");
    target.rlKlineHour = Utils.castView(view, R.id.rl_kline_hour, "field 'rlKlineHour'", RelativeLayout.class);
    viewRlKlineHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kline_day, "field 'rlKlineDay' and method 'onViewClicked'");
    target.rlKlineDay = Utils.castView(view, R.id.rl_kline_day, "field 'rlKlineDay'", RelativeLayout.class);
    viewRlKlineDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The icons inside the period containers are bound as fields only.
    target.imgMinute = Utils.findRequiredViewAsType(source, R.id.img_minute, "field 'imgMinute'", ImageView.class);
    target.imgHour = Utils.findRequiredViewAsType(source, R.id.img_hour, "field 'imgHour'", ImageView.class);
    target.imgDay = Utils.findRequiredViewAsType(source, R.id.img_day, "field 'imgDay'", ImageView.class);
  }

  /**
   * Must be called at most once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FullScreenChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining work, so a repeated call fails at the check above and
    // does not run against fields that are already null.
    this.target = null;

    // Each activity field is set to null so the activity stops holding the views; code in the
    // activity must not use these fields after unbind.
    target.textDealName = null;
    target.textPresentPrice = null;
    target.textUpDownPercent = null;
    target.textPresentPriceCny = null;
    target.imgFullScreenShrink = null;
    target.text24HourVol = null;
    target.ll24HourVol = null;
    target.textBottomPrice = null;
    target.llBottomPrice = null;
    target.textTopPrice = null;
    target.llTopPrice = null;
    target.rlDealInfo = null;
    target.textMainChart = null;
    target.textMainMA = null;
    target.textMainBOLL = null;
    target.textMainEMA = null;
    target.textMainGone = null;
    target.textUnMainChart = null;
    target.textUnMainVOL = null;
    target.textUnMainMACD = null;
    target.textUnMainKDJ = null;
    target.textUnMainGone = null;
    target.rlChartSelect = null;
    target.rlFullScreenChart = null;
    target.textTimeLine = null;
    target.textKlineDay = null;
    target.textKlineHour = null;
    target.textKlineMinute = null;
    target.kline = null;
    target.rlKlineMinute = null;
    target.rlKlineHour = null;
    target.rlKlineDay = null;
    target.imgMinute = null;
    target.imgHour = null;
    target.imgDay = null;

    // Removing each listener breaks the view, listener and activity reference chain that the
    // constructor created; the view fields are set to null afterwards.
    viewImgFullScreenShrink.setOnClickListener(null);
    viewImgFullScreenShrink = null;
    viewTextMainMA.setOnClickListener(null);
    viewTextMainMA = null;
    viewTextMainBOLL.setOnClickListener(null);
    viewTextMainBOLL = null;
    viewTextMainEMA.setOnClickListener(null);
    viewTextMainEMA = null;
    viewTextMainGone.setOnClickListener(null);
    viewTextMainGone = null;
    viewTextUnMainVOL.setOnClickListener(null);
    viewTextUnMainVOL = null;
    viewTextUnMainMACD.setOnClickListener(null);
    viewTextUnMainMACD = null;
    viewTextUnMainKDJ.setOnClickListener(null);
    viewTextUnMainKDJ = null;
    viewTextUnMainGone.setOnClickListener(null);
    viewTextUnMainGone = null;
    viewTextTimeLine.setOnClickListener(null);
    viewTextTimeLine = null;
    viewRlKlineMinute.setOnClickListener(null);
    viewRlKlineMinute = null;
    viewRlKlineHour.setOnClickListener(null);
    viewRlKlineHour = null;
    viewRlKlineDay.setOnClickListener(null);
    viewRlKlineDay = null;
  }
}
