/*
 * Orders buy/sell entries by the numeric value of their P string, ascending or descending
 * according to the flag given at construction.
 */
package app.trade.sort;

import com.soldavan.bitz.model.BuySellVo;

import java.util.Comparator;

public class OrderSortComparator implements Comparator<BuySellVo.BuySellBean> {

    public Boolean mAscending;

    public OrderSortComparator(Boolean isAscending) {
        this.mAscending = isAscending;
    }

    @Override
    public int compare(BuySellVo.BuySellBean buySell1, BuySellVo.BuySellBean buySell2) {
        // A null or empty P counts as 0, so such an entry sorts before positive prices when
        // ascending. For example, "" against "2.5" compares 0 with 2.5 and returns a negative
        // value. Non-numeric text makes parseDouble throw.
        double a = 0L;
        double b = 0L;
        if (buySell1.getP() != null && !"".equals(buySell1.getP())) {
            a = Double.parseDouble(buySell1.getP());
        }
        if (buySell2.getP() != null && !"".equals(buySell2.getP())) {
            b = Double.parseDouble(buySell2.getP());
        }
        // mAscending is a Boolean, so a null flag throws here when it is unboxed.
        if (!mAscending) {
            return Double.compare(b, a);
        } else {
            return Double.compare(a, b);
        }
    }
}
