package app.chart.model;

/**
 * One k-line bar with the indicator values the chart draws. The server bar (time, open, high, low,
 * close, volume) is filled by KlineDataResponse; app.chart.math.Indicators fills the rest.
 * Two candles are equal when they start at the same time, so a socket update of the running bar
 * replaces the bar already in the list.
 */
public class KlineCandle {

    /** Bar start time as sent by the server ("time" of a bar). */
    public long time;
    public double open;
    public double high;
    public double low;
    public double close;
    public double volume;
    /** Global indicator index set by Indicators.computeIndicators. */
    public int index;
    public double ma5;
    public double ma10;
    public double ma20;
    public double ma30;
    public double volMa5;
    public double volMa10;
    public double volMa30;
    /** KDJ: K line (see SmoothingCalculator). */
    public double smoothing;
    /** KDJ: D line. */
    public double smoothingA;
    /** KDJ: J line. */
    public double smoothingB;
    /** MACD: DIF line (see MomentumCalculator). */
    public double momentumFast;
    /** MACD: DEA line. */
    public double momentumSlow;
    /** MACD: histogram bar. */
    public double momentumSignal;
    /** Running volume sum, carried across appended batches (for VWAP). */
    public double cumulativeVolume;
    /** Running sum of close * volume (for VWAP). */
    public double sumPV;
    public double vwap;
    /** Bollinger bands: upper, middle and lower line. */
    public double upper;
    public double middle;
    public double lower;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public double getMa5() {
        return ma5;
    }

    public void setMa5(double ma5) {
        this.ma5 = ma5;
    }

    public double getMa10() {
        return ma10;
    }

    public void setMa10(double ma10) {
        this.ma10 = ma10;
    }

    public double getMa20() {
        return ma20;
    }

    public void setMa20(double ma20) {
        this.ma20 = ma20;
    }

    public double getMa30() {
        return ma30;
    }

    public void setMa30(double ma30) {
        this.ma30 = ma30;
    }

    public double getVolMa5() {
        return volMa5;
    }

    public void setVolMa5(double volMa5) {
        this.volMa5 = volMa5;
    }

    public double getVolMa10() {
        return volMa10;
    }

    public void setVolMa10(double volMa10) {
        this.volMa10 = volMa10;
    }

    public double getVolMa30() {
        return volMa30;
    }

    public void setVolMa30(double volMa30) {
        this.volMa30 = volMa30;
    }

    public double getSmoothing() {
        return smoothing;
    }

    public void setSmoothing(double smoothing) {
        this.smoothing = smoothing;
    }

    public double getSmoothingA() {
        return smoothingA;
    }

    public void setSmoothingA(double smoothingA) {
        this.smoothingA = smoothingA;
    }

    public double getSmoothingB() {
        return smoothingB;
    }

    public void setSmoothingB(double smoothingB) {
        this.smoothingB = smoothingB;
    }

    public double getMomentumFast() {
        return momentumFast;
    }

    public void setMomentumFast(double momentumFast) {
        this.momentumFast = momentumFast;
    }

    public double getMomentumSlow() {
        return momentumSlow;
    }

    public void setMomentumSlow(double momentumSlow) {
        this.momentumSlow = momentumSlow;
    }

    public double getMomentumSignal() {
        return momentumSignal;
    }

    public void setMomentumSignal(double momentumSignal) {
        this.momentumSignal = momentumSignal;
    }

    public double getCumulativeVolume() {
        return cumulativeVolume;
    }

    public void setCumulativeVolume(double cumulativeVolume) {
        this.cumulativeVolume = cumulativeVolume;
    }

    public double getSumPV() {
        return sumPV;
    }

    public void setSumPV(double sumPV) {
        this.sumPV = sumPV;
    }

    public double getVwap() {
        return vwap;
    }

    public void setVwap(double vwap) {
        this.vwap = vwap;
    }

    public double getUpper() {
        return upper;
    }

    public void setUpper(double upper) {
        this.upper = upper;
    }

    public double getMiddle() {
        return middle;
    }

    public void setMiddle(double middle) {
        this.middle = middle;
    }

    public double getLower() {
        return lower;
    }

    public void setLower(double lower) {
        this.lower = lower;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KlineCandle)) return false;
        return time == ((KlineCandle) other).time;
    }

    @Override
    public int hashCode() {
        return (int) (time ^ (time >>> 32));
    }
}
