package app.chart.model;

import java.util.ArrayList;
import java.util.List;

/**
 * KDJ (9, 3, 3) over a candle list, one value per candle in list order. smoothing is the K line,
 * smoothingA the D line and smoothingB the J line. RSV = (close - lowest low) / (highest high -
 * lowest low) * 100 over the last 9 candles (fewer at the start); K = (2 * previous K + RSV) / 3,
 * D = (2 * previous D + K) / 3, both starting from 50; J = 3K - 2D. A window with no range gives
 * RSV 50.
 */
public class SmoothingCalculator {

    public static final int PERIOD = 9;

    public List<Double> smoothing;
    public List<Double> smoothingA;
    public List<Double> smoothingB;

    public SmoothingCalculator(List<KlineCandle> klineCandles) {
        int count = klineCandles.size();
        smoothing = new ArrayList<>(count);
        smoothingA = new ArrayList<>(count);
        smoothingB = new ArrayList<>(count);
        double k = 50;
        double d = 50;
        for (int i = 0; i < count; i++) {
            int start = Math.max(0, i - PERIOD + 1);
            double highest = klineCandles.get(start).getHigh();
            double lowest = klineCandles.get(start).getLow();
            for (int j = start + 1; j <= i; j++) {
                highest = Math.max(highest, klineCandles.get(j).getHigh());
                lowest = Math.min(lowest, klineCandles.get(j).getLow());
            }
            double close = klineCandles.get(i).getClose();
            double rsv = highest == lowest ? 50 : (close - lowest) / (highest - lowest) * 100;
            k = (2 * k + rsv) / 3;
            d = (2 * d + k) / 3;
            smoothing.add(k);
            smoothingA.add(d);
            smoothingB.add(3 * k - 2 * d);
        }
    }

    public List<Double> getSmoothing() {
        return smoothing;
    }

    public List<Double> getSmoothingA() {
        return smoothingA;
    }

    public List<Double> getSmoothingB() {
        return smoothingB;
    }
}
