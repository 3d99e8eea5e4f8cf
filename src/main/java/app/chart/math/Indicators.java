/*
 * Fills chart indicator fields on a batch of candles in place and returns the same list.
 * computeIndicators first builds per-candle lists for close averages, volume averages, smoothing
 * and momentum, then copies them onto each candle in one pass that also accumulates volume and
 * price-times-volume for VWAP, and finally derives bands from each candle's ma20. A previous
 * candle may be passed so the volume totals continue from it; the averages use this batch only.
 */
package app.chart.math;

import app.chart.model.KlineCandle;
import app.chart.model.MomentumCalculator;
import app.chart.model.SmoothingCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for various calculations
 */
public class Indicators {


    /**
     * Compute all indicators
     */
    public static List<KlineCandle> computeIndicators(List<KlineCandle> klineCandles,
                                                      KlineCandle lastCandle,
                                                      int index){

        // Compute moving averages
        List<Double> ma5List = averageClose(5, klineCandles);
        // Each list has one entry per candle in the same order, which the loop below relies on
        // when reading by index i.
        List<Double> ma10List = averageClose(10, klineCandles);
        List<Double> ma20List = averageClose(20, klineCandles);
        List<Double> ma30List = averageClose(30, klineCandles);


        List<Double> ms5List = averageWeight(5, klineCandles);
        List<Double> ms10List = averageWeight(10, klineCandles);
        List<Double> ms30List = averageWeight(30, klineCandles);

        // Compute smoothing lines
        SmoothingCalculator smoothingCalculator = new SmoothingCalculator(klineCandles);
        List<Double> smoothingList = smoothingCalculator.getSmoothing();
        List<Double> smoothingAList = smoothingCalculator.getSmoothingA();
        List<Double> smoothingBList = smoothingCalculator.getSmoothingB();

        // Compute momentum lines
        MomentumCalculator momentumCalculator = new MomentumCalculator(klineCandles);
        List<Double> momentumFastList = momentumCalculator.getFast();
        List<Double> momentumSlowList = momentumCalculator.getSlow();
        List<Double> momentumSignalList = momentumCalculator.getSignal();

        // Loop and compute cumulative volume, VWAP etc.
        // Starting cumulative values
        double cv = 0;
        // Continuing from lastCandle carries its cumulative volume, and below its price-volume
        // sum, into this batch, so the VWAP spans both.
        if (lastCandle != null) {
            cv = lastCandle.getCumulativeVolume();
        }

        // Moving averages, VOL MA, VWAP etc.
        for (int i = 0; i < klineCandles.size(); i++) {
            KlineCandle klineCandle = klineCandles.get(i);
            // Every candle in the batch gets the same index argument, not its own position.
            klineCandle.setIndex(index);//当前指标全局索引
            klineCandle.setMa5(ma5List.get(i));
            klineCandle.setMa10(ma10List.get(i));
            klineCandle.setMa20(ma20List.get(i));
            klineCandle.setMa30(ma30List.get(i));

            klineCandle.setVolMa5(ms5List.get(i));
            klineCandle.setVolMa10(ms10List.get(i));
            klineCandle.setVolMa30(ms30List.get(i));

            klineCandle.setSmoothing(smoothingList.get(i));
            klineCandle.setSmoothingA(smoothingAList.get(i));
            klineCandle.setSmoothingB(smoothingBList.get(i));

            klineCandle.setMomentumFast(momentumFastList.get(i));
            klineCandle.setMomentumSlow(momentumSlowList.get(i));
            klineCandle.setMomentumSignal(momentumSignalList.get(i));

            cv += klineCandle.getVolume();

            klineCandle.setCumulativeVolume(cv); // Cumulative volume (for VWAP)
            if (i > 0) {
                // Example: a first candle with volume 10 and close 5 gives cumulative 10 and sum
                // 50; a next one with volume 30 and close 9 gives cumulative 40, sum 320 and VWAP
                // 8. A cumulative volume of 0 makes the VWAP NaN or infinite.
                double pv = klineCandle.getVolume() * klineCandle.getClose()
                        + klineCandles.get(i - 1).getSumPV(); // PV
                klineCandle.setSumPV(pv); // Sum of (price * volume)
                klineCandle.setVwap(pv / cv);
            } else {
                if (lastCandle != null) {
                    double pv = klineCandle.getVolume() * klineCandle.getClose() + lastCandle.getSumPV();
                    klineCandle.setSumPV(pv);
                    klineCandle.setVwap(pv / cv);
                } else { // Starting case
                    // With no earlier data the first candle's VWAP is its own close and its sum is
                    // volume times close.
                    klineCandle.setCumulativeVolume(klineCandle.getVolume());
                    klineCandle.setVwap(klineCandle.getClose());
                    klineCandle.setSumPV(klineCandle.getCumulativeVolume() * klineCandle.getVwap());
                }
            }
        }


        // Must run after the loop, because the bands read each candle's ma20.
        computeBands(klineCandles);// Compute bands


        return klineCandles;
    }


    public static List<KlineCandle> computeDefault(List<KlineCandle> klineCandles){
        // Starts a fresh series with no previous candle, passing 8 as the index for every candle.
        computeIndicators(klineCandles,null,8);
        return klineCandles;
    }


    /**
     * Average volume per candle: while fewer than period entries exist the divisor is the count so
     * far, after that the oldest volume is subtracted to keep a window of period values.
     */
    public static List<Double> averageWeight(int period, List<KlineCandle> klineCandles) {
        List<Double> avgList = new ArrayList<>(klineCandles.size());
        double sum = 0;
        // Average over the first entries, then a sliding window of volumes
        for (int i = 0, count = klineCandles.size(); i < count; i++) {
            sum += klineCandles.get(i).getVolume();
            if (i < period) {
                avgList.add(sum / (i + 1));//SMA
            } else {
                sum = sum - klineCandles.get(i - period).getVolume();
                avgList.add(sum / period);
            }
        }
        return avgList;
    }

    /**
     * Same windowing on closes: with period 5 and closes 1 to 6, the results are 1, 1.5, 2, 2.5,
     * 3, then 4 once close 1 leaves the window.
     */
    public static List<Double> averageClose(int period, List<KlineCandle> klineCandles) {
        List<Double> avgList = new ArrayList<>(klineCandles.size());
        double sum = 0;
        // Average over the first entries, then a sliding window of closes
        for (int i = 0, count = klineCandles.size(); i < count; i++) {
            sum += klineCandles.get(i).getClose();
            if (i < period) {
                avgList.add(sum / (i + 1));//SMA
            } else {
                sum = sum - klineCandles.get(i - period).getClose();
                avgList.add(sum / period);
            }
        }
        return avgList;
    }

    /**
     * The first candle gets no band, only its close as middle. Later candles use the last up to 20
     * closes, and the standard deviation divides by that count minus one: at the second candle p
     * is 2 and the divisor is 1. Upper and lower sit two deviations from ma20.
     */
    public static void computeBands(List<KlineCandle> klineCandles){
        for (int i = 0; i < klineCandles.size(); i++) {
            KlineCandle klineCandle = klineCandles.get(i);
            double close = klineCandle.getClose();// Get close
            if (i == 0) { // No computations
                klineCandle.setMiddle(close);
                klineCandle.setUpper(Double.NaN);
                klineCandle.setLower(Double.NaN);
            } else {
                int p = 20; // Period
                if (i < 20) {
                    p = i + 1; // Period
                }
                double diff = 0;
                for (int j = i - p + 1; j <= i; j++) { // Compute stddev
                    // Deviation is measured from ma20, which also becomes the middle line.
                    diff += Math.pow(klineCandles.get(j).getClose() - klineCandle.getMa20(), 2);
                }
                double sd = Math.sqrt(diff / (p - 1));
                klineCandle.setMiddle(klineCandle.getMa20());
                klineCandle.setUpper(klineCandle.getMiddle() + 2 * sd);
                klineCandle.setLower(klineCandle.getMiddle() - 2 * sd);
            }
        }
    }


}
