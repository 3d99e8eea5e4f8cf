/*
 * Merges order book levels whose prices are equal at a given price precision, summing their
 * amounts, then shortens long amount strings. The first level seeds the result. Each later level
 * either adds into the last result entry or starts a new one, so only adjacent levels merge and
 * input order is kept. formatVolumes then cuts decimals by string length, or divides by 1000 and
 * adds "k".
 */
package app.util2;

import com.soldavan.bitz.model.BuySellVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderBookAggregator2 {
    /**
     * 将买卖盘单据按照价格精度合并
     *
     * @param originList 原始数据
     * @param isBuy      买卖标记
     * @param price_deep 价格精度
     * @param value_deep 数量精度
     */
    public static List<BuySellVo.BuySellBean> aggregateOrderBook(List<BuySellVo.BuySellBean> originList, int isBuy, int price_deep, int value_deep) {
        List<BuySellVo.BuySellBean> list = new ArrayList<>();
        if (originList != null && originList.size() > 0) {
            BuySellVo.BuySellBean buySellBean = new BuySellVo.BuySellBean();
            // The first price rounds down when isBuy is 0 and up otherwise; 1.2345 at price_deep 2
            // becomes "1.23" for 0 and "1.24" for 1, the same as the loop below for those two
            // values.
            buySellBean.setP(new BigDecimal(originList.get(0).getP()).setScale(price_deep, isBuy == 0 ? BigDecimal.ROUND_DOWN : BigDecimal.ROUND_UP).toPlainString() + "");
            buySellBean.setN(NumberFormatter.formatFixed(value_deep, Double.valueOf(originList.get(0).getN())));
            list.add(buySellBean);

            // Each new entry is appended and j incremented together, so j always points at the
            // last entry of list.
            int j = 0;//记录上一个存在数据的索引
            if (originList.size() > 1) {
                for (int i = 1; i < originList.size(); i++) {
                    BigDecimal bigDecimal_tmp = new BigDecimal(originList.get(i).getP());
                    BigDecimal bigDecimal = null;
                    if (1 == isBuy) {
                        bigDecimal = bigDecimal_tmp.setScale(price_deep, BigDecimal.ROUND_UP);
                    } else {
                        bigDecimal = bigDecimal_tmp.setScale(price_deep, BigDecimal.ROUND_DOWN);
                    }
                    // Only the last appended price is compared, so equal prices that are not next
                    // to each other in originList stay as separate entries.
                    String pre = list.get(list.size() - 1).getP();
                    // A price without a dot (price_deep 0) has an empty fractional part.
                    String pre_before = pre.split("\\.")[0], pre_after = pre.contains(".") ? pre.split("\\.")[1] : "";
                    String current = bigDecimal.toPlainString();
                    String current_before = current.split("\\.")[0], current_after = current.contains(".") ? current.split("\\.")[1] : "";
                    // Both prices came from setScale(price_deep), so each fraction has exactly
                    // price_deep digits and the substring keeps all of it.
                    pre_after = pre_after.substring(0, price_deep);//保存精度小数点后的位数
                    current_after = current_after.substring(0, price_deep);//保存精度小数点后的位数
                    if (pre_before.equals(current_before) && pre_after.equals(current_after)) {
                        // Amounts are summed as doubles and reformatted at value_deep; "0.10" plus
                        // "0.20" at value_deep 2 gives "0.30", hiding the double's tiny error.
                        double temp = (Double.valueOf(list.get(j).getN()) + Double.valueOf(originList.get(i).getN()));
                        list.get(j).setN(NumberFormatter.formatFixed(value_deep, temp));
                    } else {
                        ++j;
                        BuySellVo.BuySellBean bean = new BuySellVo.BuySellBean();
                        bean.setP(bigDecimal.toPlainString() + "");
                        bean.setN(NumberFormatter.formatFixed(value_deep, Double.valueOf(originList.get(i).getN())));
                        list.add(bean);
                    }
                }
            }
        }
        //用k表示
        formatVolumes(list, value_deep, isBuy);
        // formatVolumes rewrites the beans in place; a null or empty originList yields an empty
        // list.
        return list;
    }

    /**
     * 按数量字符串的长度进行格式化，超长的数量用k表示
     */
    public static List<BuySellVo.BuySellBean> formatVolumes(List<BuySellVo.BuySellBean> list, int value_deep, int isBuy) {
        if (list != null && list.size() != 0) {
            for (BuySellVo.BuySellBean bean : list) {
                // The length counts every character, including the dot. "12345.678" has 9
                // characters, so at value_deep 3 it is rescaled to 2 decimals: "12345.67" when
                // isBuy is 0, "12345.68" otherwise.
                int len = bean.getN().length();
                BigDecimal temp = new BigDecimal(bean.getN());
                if (len == 9) {
                    temp = scaleDecimal(temp, isBuy, value_deep - 1);
                    bean.setN(temp.toPlainString());
                } else if (len == 10) {
                    temp = scaleDecimal(temp, isBuy, value_deep - 2);
                    bean.setN(temp.toPlainString());
                } else if (len == 11) {
                    temp = scaleDecimal(temp, isBuy, value_deep - 3);
                    bean.setN(temp.toPlainString());
                } else if (len > 11) {
                    // Beyond 11 characters the amount becomes whole thousands plus "k";
                    // "123456789.123" becomes "123456k" when rounding down.
                    temp = temp.divide(new BigDecimal(1000), 0, isBuy == 0 ? BigDecimal.ROUND_DOWN : BigDecimal.ROUND_UP);
                    bean.setN(temp.toPlainString() + "k");
                }
            }
        }
        return list;
    }


    /**
     * Rounds down when isBuy is 0 and up for any other value; a negative scale rounds into the
     * integer digits.
     */
    public static BigDecimal scaleDecimal(BigDecimal temp, int isBuy, int scale) {
        temp = temp.setScale(scale, isBuy == 0 ? BigDecimal.ROUND_DOWN : BigDecimal.ROUND_UP);
        return temp;
    }

}
