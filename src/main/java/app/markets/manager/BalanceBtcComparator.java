/*
 * Sorts balance entries by their btc string value. A null or empty btc counts as 0, and the flag
 * picks the direction.
 */
package app.markets.manager;

import com.soldavan.bitz.model.BalanceVo;

import java.util.Comparator;

/**
 * 根据btc金额进行排序
 */
public class BalanceBtcComparator implements Comparator<BalanceVo.InfoBean>{
    public Boolean ascending;

    public BalanceBtcComparator(Boolean ascending) {
        this.ascending=ascending;
    }

    @Override
    public int compare(BalanceVo.InfoBean info1, BalanceVo.InfoBean info2) {
        // A non-numeric btc string makes Double.parseDouble throw NumberFormatException.
        double money1=info1.getBtc()!=null && !"".equals(info1.getBtc())?Double.parseDouble(info1.getBtc()):0;
        double money2=info2.getBtc()!=null && !"".equals(info2.getBtc())?Double.parseDouble(info2.getBtc()):0;
        if (ascending){
            // For example, "0.5" against "" gives 0.5 against 0 and returns 1, so the empty entry
            // sorts first when ascending.
            return money1>money2?1:(money1<money2?-1:0);
        }else {
            return money1>money2?-1:(money1<money2?1:0);
        }
    }
}
