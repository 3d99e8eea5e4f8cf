package app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amount display and the double arithmetic the order and trade screens use. Arithmetic goes
 * through BigDecimal built from the decimal text of each double, so 0.1 + 0.2 style binary errors
 * do not show up in results.
 */
public class AmountFormatter {

    /**
     * Default number of decimals for a division called without a scale.
     */
    public static final int DEFAULT_SCALE = 10;

    /**
     * Two decimals, rounded half up, grouped by thousands: 1234.567 gives "1,234.57" and 0.2 gives
     * "0.20". Locale.CHINA fixes ',' and '.' as separators. A null argument throws.
     */
    public static String format(Double value) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.CHINA));
        return format.format(BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * Two decimals, rounded half up, without grouping, so the text still parses as a number:
     * 2500.456 gives "2500.46".
     */
    public static String formatThousands(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The value at the given number of decimals with the given BigDecimal rounding mode, as plain
     * text: (1.23456, 2, ROUND_DOWN) gives "1.23".
     */
    public static String formatDecimal(double value, int scale, int roundingMode) {
        return BigDecimal.valueOf(value).setScale(scale, roundingMode).toPlainString();
    }

    public static double multiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 - v2.
     */
    public static double difference(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to DEFAULT_SCALE decimals. A zero divisor gives 0.
     */
    public static double divide(double v1, double v2) {
        return divide(v1, v2, DEFAULT_SCALE);
    }

    /**
     * v1 / v2 rounded half up to scale decimals: (3, 8, 2) gives 0.38. A zero divisor gives 0.
     */
    public static double divide(double v1, double v2, int scale) {
        BigDecimal divisor = BigDecimal.valueOf(v2);
        if (divisor.signum() == 0) {
            return 0;
        }
        return BigDecimal.valueOf(v1).divide(divisor, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
