package app.chart.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.chart.model.KlineCandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The k-line indicators as Indicators.computeIndicators fills them in, checked against each
 * indicator computed directly from its definition over the same candles.
 */
public class IndicatorsTest {

    private static final double EPS = 1e-9;

    private static List<KlineCandle> candles(int count, int from) {
        List<KlineCandle> list = new ArrayList<>();
        for (int n = from; n < from + count; n++) {
            KlineCandle c = new KlineCandle();
            c.setTime(1_700_000_000L + n * 60L);
            c.setClose(10 + 3 * Math.sin(n * 0.7) + n * 0.1);
            c.setOpen(c.getClose() - 0.2);
            c.setHigh(c.getClose() + 1 + (n % 3) * 0.5);
            c.setLow(c.getClose() - 1 - (n % 2) * 0.3);
            c.setVolume(5 + (n * 7) % 11);
            list.add(c);
        }
        return list;
    }

    /** Mean of the closes (or volumes) of the last n candles up to i, fewer at the start. */
    private static double mean(List<KlineCandle> list, int i, int n, boolean volume) {
        int from = Math.max(0, i - n + 1);
        double sum = 0;
        for (int j = from; j <= i; j++) {
            sum += volume ? list.get(j).getVolume() : list.get(j).getClose();
        }
        return sum / (i - from + 1);
    }

    @Test
    public void movingAveragesAverageTheLastNClosesAndVolumes() {
        List<KlineCandle> ramp = new ArrayList<>();
        for (int close = 1; close <= 6; close++) {
            KlineCandle c = new KlineCandle();
            c.setClose(close);
            c.setVolume(close);
            ramp.add(c);
        }
        assertEquals(Arrays.asList(1.0, 1.5, 2.0, 2.5, 3.0, 4.0), Indicators.averageClose(5, ramp));
        assertEquals(Arrays.asList(1.0, 1.5, 2.0, 3.0, 4.0, 5.0), Indicators.averageWeight(3, ramp));

        List<KlineCandle> list = Indicators.computeDefault(candles(40, 0));
        for (int i = 0; i < list.size(); i++) {
            KlineCandle c = list.get(i);
            assertEquals(mean(list, i, 5, false), c.getMa5(), EPS);
            assertEquals(mean(list, i, 10, false), c.getMa10(), EPS);
            assertEquals(mean(list, i, 20, false), c.getMa20(), EPS);
            assertEquals(mean(list, i, 30, false), c.getMa30(), EPS);
            assertEquals(mean(list, i, 5, true), c.getVolMa5(), EPS);
            assertEquals(mean(list, i, 10, true), c.getVolMa10(), EPS);
            assertEquals(mean(list, i, 30, true), c.getVolMa30(), EPS);
            assertEquals(8, c.getIndex());
        }
    }

    @Test
    public void bollingerBandsLieTwoDeviationsAroundTheMiddleLine() {
        List<KlineCandle> list = Indicators.computeDefault(candles(30, 0));
        KlineCandle first = list.get(0);
        assertEquals(first.getClose(), first.getMiddle(), 0);
        assertTrue(Double.isNaN(first.getUpper()) && Double.isNaN(first.getLower()));
        for (int i = 1; i < list.size(); i++) {
            KlineCandle c = list.get(i);
            // The deviation of the last 20 closes (fewer at the start), taken from the ma20 line.
            int p = Math.min(i + 1, 20);
            double squares = 0;
            for (int j = i - p + 1; j <= i; j++) {
                squares += Math.pow(list.get(j).getClose() - c.getMa20(), 2);
            }
            double sd = Math.sqrt(squares / (p - 1));
            assertEquals(c.getMa20(), c.getMiddle(), EPS);
            assertEquals(c.getMa20() + 2 * sd, c.getUpper(), EPS);
            assertEquals(c.getMa20() - 2 * sd, c.getLower(), EPS);
        }
    }

    @Test
    public void macdAndKdjFollowTheirDefinitions() {
        List<KlineCandle> list = Indicators.computeDefault(candles(50, 0));
        double ema12 = 0, ema26 = 0, dea = 0, k = 50, d = 50;
        for (int i = 0; i < list.size(); i++) {
            KlineCandle c = list.get(i);
            double close = c.getClose();
            // MACD (12, 26, 9): EMAs with weight 2 / (n + 1), seeded with the first close.
            ema12 = i == 0 ? close : ema12 + 2.0 / 13 * (close - ema12);
            ema26 = i == 0 ? close : ema26 + 2.0 / 27 * (close - ema26);
            double dif = ema12 - ema26;
            dea = i == 0 ? dif : dea + 2.0 / 10 * (dif - dea);
            assertEquals(dif, c.getMomentumFast(), EPS);
            assertEquals(dea, c.getMomentumSlow(), EPS);
            assertEquals(2 * (dif - dea), c.getMomentumSignal(), EPS);

            // KDJ (9, 3, 3): RSV over the last 9 highs and lows, K and D smoothed by thirds from 50.
            double high = Double.NEGATIVE_INFINITY, low = Double.POSITIVE_INFINITY;
            for (int j = Math.max(0, i - 8); j <= i; j++) {
                high = Math.max(high, list.get(j).getHigh());
                low = Math.min(low, list.get(j).getLow());
            }
            double rsv = (close - low) / (high - low) * 100;
            k = k * 2 / 3 + rsv / 3;
            d = d * 2 / 3 + k / 3;
            assertEquals(k, c.getSmoothing(), EPS);
            assertEquals(d, c.getSmoothingA(), EPS);
            assertEquals(3 * k - 2 * d, c.getSmoothingB(), EPS);
        }

        // A market that has not moved: no range gives RSV 50, so K, D and J stay at 50; MACD at 0.
        List<KlineCandle> flat = candles(12, 0);
        for (KlineCandle c : flat) {
            c.setClose(7);
            c.setHigh(7);
            c.setLow(7);
        }
        for (KlineCandle c : Indicators.computeDefault(flat)) {
            assertEquals(50, c.getSmoothing(), EPS);
            assertEquals(50, c.getSmoothingA(), EPS);
            assertEquals(50, c.getSmoothingB(), EPS);
            assertEquals(0, c.getMomentumFast(), EPS);
            assertEquals(0, c.getMomentumSignal(), EPS);
        }
    }

    @Test
    public void vwapCarriesOverToTheNextBatchOfCandles() {
        List<KlineCandle> whole = Indicators.computeDefault(candles(30, 0));

        List<KlineCandle> older = Indicators.computeIndicators(candles(20, 0), null, 1);
        List<KlineCandle> newer = Indicators.computeIndicators(candles(10, 20), older.get(19), 2);

        double volume = 0, priceVolume = 0;
        for (int i = 0; i < 30; i++) {
            KlineCandle c = whole.get(i);
            volume += c.getVolume();
            priceVolume += c.getVolume() * c.getClose();
            assertEquals(volume, c.getCumulativeVolume(), EPS);
            assertEquals(priceVolume / volume, c.getVwap(), EPS);
            KlineCandle batched = i < 20 ? older.get(i) : newer.get(i - 20);
            assertEquals(c.getCumulativeVolume(), batched.getCumulativeVolume(), EPS);
            assertEquals(c.getSumPV(), batched.getSumPV(), EPS);
            assertEquals(c.getVwap(), batched.getVwap(), EPS);
        }
        assertEquals(2, newer.get(0).getIndex());
    }
}
