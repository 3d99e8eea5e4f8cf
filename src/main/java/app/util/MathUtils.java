package app.util;

import java.math.BigDecimal;

/**
 * BigDecimal arithmetic for the OTC screens. String operands must be numeric text; null or
 * non-numeric text throws NumberFormatException. Amounts that an order may be placed with
 * (multiply and divide on text) are rounded down, so a computed amount never exceeds its limit.
 */
public class MathUtils {

    /**
     * v1 * v2 rounded down to scale decimals, as plain text: ("7.5", "3.333", 2) gives "24.99".
     */
    public static String multiply(String v1, String v2, int scale) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /**
     * v1 / v2 rounded down to scale decimals, as plain text: ("1000", "7", 8) gives
     * "142.85714285". A zero divisor gives "0".
     */
    public static String divide(String v1, String v2, int scale) {
        return divideDecimal(v1, v2, scale).toPlainString();
    }

    /**
     * Same as divide(String, String, int), as a BigDecimal. A zero divisor gives zero.
     */
    public static BigDecimal divideDecimal(String v1, String v2, int scale) {
        BigDecimal divisor = new BigDecimal(v2);
        if (divisor.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(v1).divide(divisor, scale, BigDecimal.ROUND_DOWN);
    }

    /**
     * v1 / v2 rounded half up to scale decimals: (19.0, 20.0, 2) gives 0.95. A negative scale
     * throws IllegalAccessException; a zero divisor gives 0.
     */
    public static Double divide(Double v1, Double v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("scale must not be negative: " + scale);
        }
        BigDecimal divisor = BigDecimal.valueOf(v2);
        if (divisor.signum() == 0) {
            return 0d;
        }
        return BigDecimal.valueOf(v1).divide(divisor, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * A price at the coin's accuracy (number of decimals), rounded half up, as plain text:
     * (2, 6.456) gives "6.46".
     */
    public static String formatByAccuracy(int accuracy, double value) {
        return BigDecimal.valueOf(value).setScale(accuracy, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * End price of a buy ad: the current price raised by the commission, which is in hundredths of
     * a percent ("25" is 0.25%), capped at the safe price (the highest price the advertiser
     * pays). A safe price of zero or less means no cap. Rounded half up to accuracy decimals:
     * ("100", "25", "0", 2) gives "100.25" and ("100", "25", "100.10", 2) gives "100.10".
     */
    public static String calcBuyEndPrice(String currentPrice, String commission, String safePrice, int accuracy) {
        BigDecimal price = premiumPrice(currentPrice, commission);
        BigDecimal safe = new BigDecimal(safePrice);
        if (safe.signum() > 0 && price.compareTo(safe) > 0) {
            price = safe;
        }
        return price.setScale(accuracy, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * End price of a sell ad: the current price moved by the commission, floored at the safe
     * price (the lowest price the advertiser accepts). A safe price of zero or less means no
     * floor. Rounded half up to accuracy decimals.
     */
    public static String calcSellEndPrice(String currentPrice, String commission, String safePrice, int accuracy) {
        BigDecimal price = premiumPrice(currentPrice, commission);
        BigDecimal safe = new BigDecimal(safePrice);
        if (safe.signum() > 0 && price.compareTo(safe) < 0) {
            price = safe;
        }
        return price.setScale(accuracy, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * currentPrice * (1 + commission / 10000); the commission may be negative.
     */
    private static BigDecimal premiumPrice(String currentPrice, String commission) {
        BigDecimal rate = new BigDecimal(commission).divide(new BigDecimal(10000));
        return new BigDecimal(currentPrice).multiply(BigDecimal.ONE.add(rate));
    }

}
