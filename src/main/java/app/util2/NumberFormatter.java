/*
 * Static helpers that turn numbers into decimal strings, either at a fixed scale through
 * String.format or NumberFormat, or with trailing fractional zeros removed.
 */
package app.util2;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 对于数字格式的处理
 */
public class NumberFormatter {

    /**
     * 将BigDecimal转换成指定格式的字符串
     */
    public static String formatFixed(int scale, BigDecimal bigDecimal) {
        // The BigDecimal is turned into a double before formatting, so digits beyond double
        // precision are lost before rounding; Locale.CHINA fixes '.' as the separator.
        return String.format(Locale.CHINA, "%." + scale + "f", bigDecimal.doubleValue());
    }

    /**
     * 将double转换成指定小数的字符串
     *
     * @param scale  对应的小数位数
     * @param number double
     */
    public static String formatFixed(int scale, Double number) {
        // A null Double prints as "null" through %f, not a number.
        return String.format(Locale.CHINA, "%." + scale + "f", number);
    }


    /**
     * 将double转换成指定小数的字符串，不带分组符号
     *
     * @param scale  对应的小数位数
     * @param number double
     */
    public static String formatFixedNoGrouping(int scale, double number) {
        // This uses the default locale, so the separator may be a comma, unlike formatFixed; with
        // scale 2, 3.14159 gives "3.14" and 3 gives "3.00".
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(scale);
        format.setMinimumFractionDigits(scale);
        format.setGroupingUsed(false);
        return format.format(number);
    }


    /**
     * 已知 "20.00000000000000" ---> "20"
     */
    public static String stripTrailingZeros(String amount) {
        // Only strings with a dot after the first character are stripped: "20.500" becomes "20.5"
        // and "20.000" becomes "20", while "100" keeps its zeros.
        if (amount.indexOf(".") > 0) {
            amount = amount.replaceAll("0+?$", "");
            amount = amount.replaceAll("[.]$", "");
        }
        return amount;
    }
}
