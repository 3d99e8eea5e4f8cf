package app.chart.math;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formatting of numbers
 */
public class NumberFormatter {


    /**
     * Format number
     *
     * @param d number to format
     * @return formatted number
     */
    public static String formatPlain(Double d) {
        // Grouping separators are removed and the decimal separator is always a point. Up to 8
        // fraction digits are kept, without trailing zeros.
        NumberFormat format = DecimalFormat.getInstance(Locale.US);
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(8);
        return format.format(d).replace(",", "");
    }

    public static String formatScaled(Double value, int scale){
        // new BigDecimal(double) takes the exact binary value, so HALF_UP rounds that value. 1.5
        // at scale 3 gives "1.500". A null value throws on unboxing.
        BigDecimal decimal = new BigDecimal(value);
        BigDecimal rounded = decimal.setScale(scale, RoundingMode.HALF_UP); //不够位数，则补0
        return rounded.toPlainString();
    }

    public static String formatFixed(double value,int scale){
        // The decimal separator follows the device locale.
        return String.format(Locale.getDefault(), "%." + scale + "f", value);
    }

}
