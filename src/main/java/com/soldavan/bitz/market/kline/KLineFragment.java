package com.soldavan.bitz.market.kline;

import android.view.View;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.evleza.klinelib.chart.KLineView;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.bitz.CommonManager;

import app.chart.math.Indicators;
import app.chart.model.KlineCandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps a KLineView chart. initWidget sets an hour:minute date format and requests the volume
 * panel. setNewData picks the axis date format from the period held by CommonManager, then hands
 * the candles, with default indicators computed by Indicators, to the view. The show and digit
 * methods post their calls to the view, so they run on the UI thread after the calls already
 * queued.
 */
public class KLineFragment extends BaseFragment {

    @BindView(R.id.kline)
    public KLineView kline;

    public List<String> dayList = new ArrayList<>(Arrays.asList("1day", "5day"));
    public List<String> weekMonList = new ArrayList<>(Arrays.asList("1week", "1mon"));

    public static KLineFragment newInstance() {
        return new KLineFragment();
    }

    @Override
    public void initWidget(View view) {
        kline.setDateFormat("HH:mm");
        showVolume();
    }

    public void setNewData(List<KlineCandle> mData, boolean isMinute, boolean isUpOverFlow, boolean isDownOverFLow, boolean canLoadMoreLeft, int digits) {

        // For example, "5day" gives "MM-dd", "1mon" gives "yyyy-MM", and any other period, minute
        // periods included, gives "HH:mm".
        final String time = CommonManager.INSTANCE.getTime();
        if (dayList.contains(time)) {
            kline.setDateFormat("MM-dd");
        } else if (weekMonList.contains(time)) {
            kline.setDateFormat("yyyy-MM");
        } else {
            kline.setDateFormat("HH:mm");
        }

        kline.a(Indicators.computeDefault(mData), isMinute, isUpOverFlow, isDownOverFLow, canLoadMoreLeft, digits);
        kline.f();
    }

    public void setmDigits(int digit) {
        kline.post(() -> kline.setmDigits(digit));
    }

    public void showKdj() {
        kline.post(() -> kline.h());
    }

    public void showMacd() {
        kline.post(() -> kline.i());
    }

    public void showVolume() {
        kline.post(() -> kline.j());
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kline;
    }
}
