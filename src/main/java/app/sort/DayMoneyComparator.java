/*
 * Orders market entries by their getDay_money string read as a double, ascending when the flag is
 * true and descending when it is false.
 */
package app.sort;

import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;

import java.util.Comparator;

public class DayMoneyComparator implements Comparator<MarketsDetailVo> {
    public Boolean ascending;

    public DayMoneyComparator(Boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(MarketsDetailVo o1, MarketsDetailVo o2) {
        // A day_money string that is not a number makes the sort throw NumberFormatException,
        // which aborts the whole sort.
        double dayMoney1 = Double.valueOf(o1.getDay_money());//之前
        double dayMoney2 = Double.valueOf(o2.getDay_money());//之后
        // Plain comparisons are used here, so NaN compares as equal to every value, unlike
        // Double.compare in the other comparators.
        if (ascending) {
            if (dayMoney1 > dayMoney2) return 1;
            else if (dayMoney1 < dayMoney2) return -1;
            else return 0;
        } else {
            if (dayMoney1 > dayMoney2) return -1;
            else if (dayMoney1 < dayMoney2) return 1;
            else return 0;
        }
    }
}
