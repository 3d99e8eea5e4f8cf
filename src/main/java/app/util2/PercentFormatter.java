/*
 * Formats a fraction as a percent string in the default locale, rounding half up to the instance's
 * default fraction digits; 0.125 gives 12.5 percent, shown as "13%".
 */
package app.util2;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * 对百分比的处理
 */
public class PercentFormatter {

    public static String formatPercent(double percent){
        NumberFormat percentInstance = NumberFormat.getPercentInstance();
        percentInstance.setMinimumFractionDigits(0);
        percentInstance.setRoundingMode(RoundingMode.HALF_UP);
        return percentInstance.format(percent);
    }
}
