/*
 * Orders market entries alphabetically by the part of getName before the first underscore, so
 * "abc_x" sorts as "abc"; the flag picks the direction.
 */
package app.sort;

import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;

import java.util.Comparator;

public class NameComparator implements Comparator<MarketsDetailVo> {
    public Boolean ascending;

    public NameComparator(Boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(MarketsDetailVo o1, MarketsDetailVo o2) {
        // compareTo is case-sensitive, so uppercase sorts before lowercase; names with the same
        // prefix compare equal whatever follows the underscore.
        String trade1 = o1.getName().split("_")[0];
        String trade2 = o2.getName().split("_")[0];
        int result = ascending ? trade1.compareTo(trade2) : trade2.compareTo(trade1);
        return result;
    }
}
