/*
 * Fills the market header for one trading pair from two realtime feeds. Market snapshots go
 * through bindData: first the one passed in the arguments, then later pushes matched by pair name.
 * bindData sets the 24-hour change, volume, high and low, and stores priceFloat and the valuation
 * ratio unit. Trade pushes go through bindPrice, which shows the newest price colored against the
 * previous one plus a valuation derived from unit, so both depend on a snapshot having been bound
 * first. Both listeners are registered in initData and removed in onDestroy.
 */
package com.soldavan.bitz.market.kline;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.bitz.data.remote.ws.MarketDataResponse;
import com.soldavan.bitz.data.remote.ws.OrderDataResponse;
import com.soldavan.bitz.exchange.widget.KLineRiseDownLayout;
import com.soldavan.bitz.model.NewstDealVo;

import websocket.data.RealtimeDataSource;
import app.util.AmountFormatter;
import app.util.NumberFormatUtil;
import app.util.NumberFormatUtils;
import app.i18n.StringResolver;

import java.math.BigDecimal;
import java.util.List;

public class KLineHeaderFrag extends BaseFragment {
    /**
     * Previous trade price as text; starting at "0" means the first positive price is colored as a
     * rise.
     */
    public String mOldPrice = "0";
    /**
     * Valuation per unit of price, valua divided by now_price. It stays null until a snapshot with
     * a nonzero price arrives, and until then bindPrice leaves the valuation text untouched.
     */
    public BigDecimal unit;
    public String               mPairName;
    public int                   priceFloat;

    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    @BindView(R.id.tv_valua)
    public TextView mTvValua;
    @BindView(R.id.hr_change)
    public KLineRiseDownLayout mHrChange;
    @BindView(R.id.hr_high)
    public KLineRiseDownLayout mHrHigh;
    @BindView(R.id.hr_volume)
    public KLineRiseDownLayout mHrVolume;
    @BindView(R.id.hr_low)
    public KLineRiseDownLayout mHrLow;

    public static KLineHeaderFrag  newInstance(String pairName, MarketsDetailVo marketsDetailVo){
        Bundle              bundle   = new Bundle();
        KLineHeaderFrag exchangeFrag = new KLineHeaderFrag();
        bundle.putSerializable("marketDetailVo", marketsDetailVo);
        bundle.putString("pairName", pairName);
        exchangeFrag.setArguments(bundle);
        return exchangeFrag;
    }


    public RealtimeDataSource.DataListener<List<NewstDealVo>> mOrderListener = list -> {
        // Only the first entry of each push is used; empty pushes are ignored.
        if (list.size() > 0) {
            bindPrice(list.get(0));
        }
    };

    public RealtimeDataSource.DataListener<List<MarketsDetailVo>> mMarketListener = new RealtimeDataSource.DataListener<List<MarketsDetailVo>>() {
        @Override
        public void onDataChanged(List<MarketsDetailVo> marketsDetailVos) {//处理接收数据
            for (int i = 0; i < marketsDetailVos.size(); i++) {
                // The first entry whose name equals the pair name is bound and the scan stops
                // there.
                if (mPairName.equals(marketsDetailVos.get(i).getName())) {
                    MarketsDetailVo marketsDetailVo = marketsDetailVos.get(i);
                    bindData(marketsDetailVo);
                    break;
                }
            }
        }
    };

    private void bindData(MarketsDetailVo marketDetailVo) {
        // Pushes may land after the views are unbound or the fragment is detached, and those are
        // dropped. So is any snapshot missing one of the five required fields.
        if (mTvPrice == null || !isAdded()) return;
        if (marketDetailVo.getNow_price() == null
                || marketDetailVo.getMin() == null
                || marketDetailVo.getMax() == null
                || marketDetailVo.getDay_money() == null
                || marketDetailVo.getFloat_24() == null) return;


        priceFloat = Integer.valueOf(marketDetailVo.getPrice_float());

        // A zero price would make the division throw, so unit keeps its last value in that case.
        // For example, valua 7 and now_price 2 give unit 3.5.
        if(Double.parseDouble(marketDetailVo.getNow_price()) != 0){
            unit = new BigDecimal(marketDetailVo.getValua()).divide(new BigDecimal(marketDetailVo.getNow_price()), 16, BigDecimal.ROUND_HALF_UP);
        }

        // Zero counts as a rise and gets the plus prefix.
        if(marketDetailVo.getFloat_24() >= 0){
            mHrChange.setValueText("+ " + NumberFormatUtils.toTwoDecimals(marketDetailVo.getFloat_24()) + "%");
            mHrChange.setRising(true);
        }else{
            mHrChange.setValueText(NumberFormatUtils.toTwoDecimals(marketDetailVo.getFloat_24()) + "%");
            mHrChange.setRising(false);
        }

        if(!TextUtils.isEmpty(marketDetailVo.getDay_money())){
            double hrVolumeDouble =Double.parseDouble(marketDetailVo.getDay_money());
            // Volumes of 10000 and more are shown in thousands: 2500000 becomes 2500, formatted
            // with no decimals, and 25000 becomes 25; smaller ones go through dealPoint. The
            // suffix is the upper-cased text after the first underscore in the pair name, so
            // "abc_xyz" gives "XYZ" and the name must contain an underscore.
            if(hrVolumeDouble >= 1000000){
                hrVolumeDouble = hrVolumeDouble / 1000;
                mHrVolume.setValueText(NumberFormatUtils.formatDecimal(0,AmountFormatter.formatThousands(hrVolumeDouble)) + "K " + mPairName.split("_")[1].toUpperCase());
            }else if(hrVolumeDouble >= 10000){
                hrVolumeDouble = hrVolumeDouble / 1000;
                mHrVolume.setValueText(AmountFormatter.formatThousands(hrVolumeDouble) + "K " + mPairName.split("_")[1].toUpperCase());
            }else{
                mHrVolume.setValueText(dealPoint(hrVolumeDouble) + " " + mPairName.split("_")[1].toUpperCase());
            }
        }

        if (marketDetailVo.getMax() != null) {
            mHrHigh.setValueText(NumberFormatUtil.formatDoubleObject(Integer.valueOf(marketDetailVo.getPrice_float()), Double.valueOf(marketDetailVo.getMax())));
        }
        if (marketDetailVo.getMin() != null){
            mHrLow.setValueText(NumberFormatUtil.formatDoubleObject(Integer.valueOf(marketDetailVo.getPrice_float()), Double.valueOf(marketDetailVo.getMin())));
        }
    }

    private void bindPrice(NewstDealVo newstDealVo){
        if (mTvPrice == null || !isAdded()) return;
        mTvPrice.setText(NumberFormatUtils.formatDecimal(priceFloat, newstDealVo.getP()));
        // Equal prices keep the current color.
        if (Double.valueOf(mOldPrice) < Double.valueOf(newstDealVo.getP())) {
            mTvPrice.setTextColor(getResources().getColor(R.color.up_color));
        } else if (Double.valueOf(mOldPrice) > Double.valueOf(newstDealVo.getP())) {
            mTvPrice.setTextColor(getResources().getColor(R.color.down_color));
        }

        if(unit != null){
            // For example, unit 3.5 times price 4 gives 14, then scaled to priceFloat places; mode
            // 5 is BigDecimal.ROUND_HALF_DOWN.
            BigDecimal valua = unit.multiply(new BigDecimal(newstDealVo.getP())).setScale(priceFloat,5);
            mTvValua.setText(String.format("≈ %s", StringResolver.translate("klineusdcny",valuaFormat(valua.doubleValue()))));
        }
        // Stored last so that the comparison above uses the previous trade.
        this.mOldPrice = newstDealVo.getP();
    }

    /**
     * 处理小数点
     */
    private String dealPoint(Double number) {
        // Values below 1 keep four decimals; zero is written directly.
        if (number == 0) {
            return "0.00";
        } else if (number < 1) {
            return NumberFormatUtil.formatDoubleObject(4, number);
        } else {
            return AmountFormatter.format(number);
        }
    }

    private String valuaFormat(double number) {
        // Values under 0.2 keep four decimals and others keep two, so small valuations still show
        // digits; for example, 0.05 keeps four and 3.456 keeps two.
        if (number == 0) {
            return "0.00";
        } else if (number < 0.2) {
            return NumberFormatUtil.formatDoubleObject(4, number);
        } else {
            return NumberFormatUtil.formatDoubleObject(2, number);
        }
    }

    @Override
    public void initData() {
        MarketsDetailVo marketDetailVo = (MarketsDetailVo) getArguments().getSerializable("marketDetailVo");
        // The pair name must be read before the market listener is registered, since that listener
        // compares each pushed name against it.
        mPairName = getArguments().getString("pairName");
        bindData(marketDetailVo);

        MarketDataResponse.getInstance().setListener(mMarketListener,getActivity());
        OrderDataResponse.getInstance().setListener(mOrderListener,getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MarketDataResponse.getInstance().removeListener(mMarketListener);
        OrderDataResponse.getInstance().removeListener(mOrderListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_klineheader;
    }

}
