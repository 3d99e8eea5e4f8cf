/*
 * Orders market entries by getOrderBy in ascending numeric order, with no direction flag; equal
 * values return 0, so a stable sort keeps their existing order.
 */
package app.sort;

import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;

import java.util.Comparator;

public class OrderComparator implements Comparator<MarketsDetailVo> {
    @Override
    public int compare(MarketsDetailVo o1, MarketsDetailVo o2) {
        int order1 = o1.getOrderBy();
        int order2 = o2.getOrderBy();
        if (order1 > order2) return 1;
        else if (order1 < order2) return -1;
        else return 0;
    }
}
