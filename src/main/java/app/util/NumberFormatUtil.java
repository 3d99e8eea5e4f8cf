/*
 * Formats numbers to a fixed count of decimals: formatDecimal and formatDoubleObject round half up
 * with a period, and formatDoubleDown cuts extra digits off in the default locale.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatUtil {


    public static String formatDecimal(int point, BigDecimal value){
        double d=value.doubleValue();
        return String.format(Locale.CHINA, "%."+point+"f", d);
    }

    public static String formatDoubleObject(int point, Double value){
        return String.format(Locale.CHINA, "%."+point+"f", value);
    }

    public static String formatDoubleDown(int pointint, double num) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(pointint);
        format.setMinimumFractionDigits(pointint);
        // DOWN truncates toward zero: 2 digits turn 1.999 into "1.99" and 1.5 into "1.50".
        format.setRoundingMode(RoundingMode.DOWN);
        format.setGroupingUsed(false);
        String resultStr = format.format(num);
        return resultStr;
    }

}
