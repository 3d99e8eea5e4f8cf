/*
 * Turns numbers into strings. Fixed-scale rounding uses String.format with Locale.CHINA, which
 * keeps a dot decimal separator, alongside plain eight-place, grouped and manually comma-separated
 * forms. String overloads parse with Double.valueOf, so non-numeric text throws
 * NumberFormatException. Only formatDecimal(int, String) maps null or empty to "0".
 */
package app.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatUtils {

    public static String toTwoDecimals(String target) {
        return formatDecimal(2, Double.valueOf(target));
    }

    public static String toTwoDecimals(double target) {
        return formatDecimal(2, target);
    }

    public static String toEightDecimals(String target) {
        return formatDecimal(8, Double.valueOf(target));
    }

    public static String toEightDecimals(double target) {
        return formatDecimal(8, target);
    }

    public static String toPlainEightDecimals(double target) {
        // Always prints eight fraction digits, so 0.1 gives "0.10000000". The separator comes from
        // the device default locale, unlike formatDecimal.
        return new DecimalFormat("0.00000000").format(target);
    }

    public static String formatDecimal(int scale, String target) {
        if (target == null || target.isEmpty()) {
            return "0";
        }
        return formatDecimal(scale, Double.valueOf(target));
    }

    public static String formatDecimal(int scale, Double target) {
        // Builds a pattern such as "%.2f", so 3.14159 at scale 2 gives "3.14".
        return String.format(Locale.CHINA, "%." + scale + "f", target);
    }

    public static String toGroupedString(String value) {
        // Groups by thousands and keeps up to eight fraction digits, dropping trailing zeros:
        // 1234567.5 gives "1,234,567.5".
        NumberFormat formatter = new DecimalFormat(",###.########");
        double d = Double.parseDouble(value);
        String s = formatter.format(d);
        return s;
    }

    public static String addThousandsSeparators(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String[] parts = value.split("\\.");
        char[] chars = parts[0].toCharArray();
        StringBuilder builder = new StringBuilder();
        // Copies the integer part from the end, adding a comma after each third digit unless that
        // digit is the first character or sits just after a leading minus. "1234567.89" gives
        // "1,234,567.89" and "-123" stays "-123".
        for (int i = 0; i < chars.length; i++) {
            builder.append(chars[chars.length - i - 1]);
            if ((i + 1) % 3 == 0 && i != 1 && i != chars.length - 1
                    && !(i == chars.length - 2 && chars[0] == '-')) {
                builder.append(",");
            }
        }
        StringBuilder split = builder.reverse();
        if (parts.length == 2) {
            split.append(".").append(parts[1]);
        }
        return split.toString();
    }

}
