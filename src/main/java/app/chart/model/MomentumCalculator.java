package app.chart.model;

import java.util.ArrayList;
import java.util.List;

/**
 * MACD (12, 26, 9) over the closes of a candle list, one value per candle in list order.
 * fast is the DIF line (EMA12 - EMA26), slow the DEA line (9-period EMA of DIF) and signal the
 * histogram bar 2 * (DIF - DEA). Both EMAs start at the first close, so the first DIF is 0.
 */
public class MomentumCalculator {

    public static final int SHORT_PERIOD = 12;
    public static final int LONG_PERIOD = 26;
    public static final int SIGNAL_PERIOD = 9;

    public List<Double> fast;
    public List<Double> slow;
    public List<Double> signal;

    public MomentumCalculator(List<KlineCandle> klineCandles) {
        int count = klineCandles.size();
        fast = new ArrayList<>(count);
        slow = new ArrayList<>(count);
        signal = new ArrayList<>(count);
        double emaShort = 0;
        double emaLong = 0;
        double dea = 0;
        for (int i = 0; i < count; i++) {
            double close = klineCandles.get(i).getClose();
            if (i == 0) {
                emaShort = close;
                emaLong = close;
            } else {
                emaShort = (emaShort * (SHORT_PERIOD - 1) + close * 2) / (SHORT_PERIOD + 1);
                emaLong = (emaLong * (LONG_PERIOD - 1) + close * 2) / (LONG_PERIOD + 1);
            }
            double dif = emaShort - emaLong;
            if (i == 0) {
                dea = dif;
            } else {
                dea = (dea * (SIGNAL_PERIOD - 1) + dif * 2) / (SIGNAL_PERIOD + 1);
            }
            fast.add(dif);
            slow.add(dea);
            signal.add((dif - dea) * 2);
        }
    }

    public List<Double> getFast() {
        return fast;
    }

    public List<Double> getSlow() {
        return slow;
    }

    public List<Double> getSignal() {
        return signal;
    }
}
