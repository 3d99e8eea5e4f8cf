/*
 * Hosts a time-line chart labelled in hour:minute format; callers push candles through
 * initData(List), which sets the last close from the first candle before passing the whole list to
 * the chart.
 */
package com.soldavan.bitz.market.kline;

import android.view.View;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.evleza.klinelib.chart.TimeLineView;
import com.soldavan.android.common.base.BaseFragment;

import app.chart.model.KlineCandle;

import java.util.List;

public class TimeLineFragment extends BaseFragment {
  @BindView(R.id.timeline) public TimeLineView timeline;

  public TimeLineFragment() {
  }

  public static TimeLineFragment newInstance() {
    TimeLineFragment fragment = new TimeLineFragment();
    return fragment;
  }

  @Override public void initWidget(View root) {
    timeline.setDateFormat("HH:mm");
    timeline.a(241, 241, 241);
  }

  @Override public void initData() {

  }

  @Override public int getLayoutId() {
    return R.layout.fragment_timeline;
  }

  /**
   * The list must be non-empty, since get(0) throws otherwise, and the view must already be bound.
   */
  public void initData(List<KlineCandle> result) {
    timeline.setLastClose(result.get(0).getClose());
    timeline.a(result);
  }
}
