/*
 * Orders market entries by now_price parsed as a double: ascending when mIsRise is true,
 * descending otherwise. A null or empty price counts as 0.
 */
package com.soldavan.bitz.widget;

import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;

import java.util.Comparator;

/**
 * 自定义的比较类 按照价格比较
 * 交易对列表，按照价格排序
 */
public class PriceComparator implements Comparator<MarketsDetailVo> {
    /**
     * Boxed, so a null value throws NullPointerException when compare unboxes it.
     */
    public Boolean mIsRise;

    public PriceComparator(Boolean isRise) {
        this.mIsRise = isRise;
    }


    @Override
    public int compare(MarketsDetailVo o1, MarketsDetailVo o2) {
        double d1 = 0;
        double d2 = 0;

        if (o1.getNow_price() != null && !"".equals(o1.getNow_price())) {//交易对的价格
            // A non-numeric price throws NumberFormatException, which aborts the sort.
            d1 = Double.parseDouble(o1.getNow_price());
        }
        if (o2.getNow_price() != null && !"".equals(o2.getNow_price())) {
            d2 = Double.parseDouble(o2.getNow_price());
        }

        if (mIsRise) {//金额由小到大
            if (d1 > d2) {
                return 1;
            } else if (d1 < d2) {
                return -1;
            }

        } else {
            // 金额由大到小
            if (d1 > d2) {
                return -1;
            } else if (d1 < d2) {
                return 1;
            }
        }

        // Equal values such as "1.5" and "1.50" give 0 in both orders.
        return 0;


    }


}
