/*
 * Orders market entries by the value from getFloat_24, ascending when the flag is true and
 * descending otherwise.
 */
package app.sort;

import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;

import java.util.Comparator;

public class Change24Comparator implements Comparator<MarketsDetailVo> {
    public Boolean ascending;

    public Change24Comparator(Boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(MarketsDetailVo o1, MarketsDetailVo o2) {
        double change1 = o1.getFloat_24();
        double change2 = o2.getFloat_24();
        // Swapping the arguments instead of negating the result gives descending order; ascending
        // is a boxed Boolean, so a null flag throws on unboxing.
        return ascending ? Double.compare(change1, change2) : Double.compare(change2, change1);
    }
}
