/*
 * Sorts withdraw addresses by their coin name using String.compareTo. The flag decides which
 * argument is compared against the other, so it reverses the order.
 */
package app.markets.manager;

import com.soldavan.bitz.model.WithDrawAddressVo;

import java.util.Comparator;

/**
 * 根据币种名称排序
 */
public class WithdrawAddressComparator implements Comparator<WithDrawAddressVo>{
    public Boolean ascending;

    public WithdrawAddressComparator(Boolean ascending) {
        this.ascending=ascending;
    }

    @Override
    public int compare(WithDrawAddressVo item1, WithDrawAddressVo item2) {
       String coin1= item1.getCoin();
        String coin2=item2.getCoin();
        if (ascending){
            // With ascending true, coin2 is compared to coin1, so "btc" comes after "eth".
            return coin2.compareTo(coin1);
        }else {
            return coin1.compareTo(coin2);
        }
    }
}
