/*
 * Formats numbers with a fixed count of decimals under the Chinese locale, parsing string input as
 * a double first.
 */
package app.chart.math;

import java.util.Locale;

public class LocaleNumberFormatter {
    public static String formatParsed(int scale,String value) {
        return formatFixed(scale, Double.valueOf(value));
    }

    public static String formatFixed(int scale,Double value){
        return String.format(Locale.CHINA, "%." + scale + "f", value);
    }
}
