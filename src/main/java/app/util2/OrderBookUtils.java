/*
 * Turns raw order book levels into (price, amount) string pairs for display and finds the largest
 * amount shown. aggregateOrderBook rounds each price to priceScale and sums the amounts of
 * adjacent levels with the same rounded price in MutablePair entries. buildPriceLevels then builds
 * amount strings of limited length, and maxVolume reads those strings back, expanding "k", over
 * the top levels of both sides. The aggregator holds no state and is reached through Companion.
 */
package app.util2;

import android.support.v4.util.Pair;

import com.soldavan.bitz.model.BuySellVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;

public final class OrderBookUtils {
    public static final OrderBookAggregator Companion = new OrderBookAggregator();

    public static final class OrderBookAggregator {
        public OrderBookAggregator() {
        }

        /**
         * originList must not be null, or iterator() throws; high_buy 0 rounds prices down, and
         * any other value rounds them up.
         */
        public final List<Pair<String, String>> aggregateOrderBook(List<? extends BuySellVo.BuySellBean> originList, int high_buy, int priceScale, int levelScale) {
            ArrayList tempList = new ArrayList();
            Iterator iterator = originList.iterator();

            while (iterator.hasNext()) {
                BuySellVo.BuySellBean item = (BuySellVo.BuySellBean) iterator.next();
                String price = (new BigDecimal(item.getP())).setScale(priceScale, high_buy == 0 ? BigDecimal.ROUND_DOWN : BigDecimal.ROUND_UP).toPlainString();
                BigDecimal volume = new BigDecimal(item.getN());
                // The first level starts the list, and later levels merge only into the last
                // entry. At priceScale 2 rounding down, 1.234 and 1.236 both become "1.23" and
                // their volumes add.
                if (tempList.size() <= 0) {
                    tempList.add(MutablePair.of(price, volume));
                } else {
                    Object last = tempList.get(tempList.size() - 1);
                    MutablePair mp = (MutablePair) last;
                    // Prices compare as strings, which matches numeric equality here because every
                    // price came from the same setScale and toPlainString.
                    if (price.equals(mp.getFirst())) {
                        BigDecimal tempVolume = (BigDecimal) mp.getSecond();
                        BigDecimal newSecond = tempVolume.add(volume);
                        mp.setSecond(newSecond);
                    } else {
                        tempList.add(MutablePair.of(price, volume));
                    }
                }
            }
            return buildPriceLevels(tempList, high_buy, levelScale);
        }

        public final List<Pair<String, String>> buildPriceLevels(ArrayList<MutablePair<String, BigDecimal>> tempList, int high_buy, int levelScale) {

            List<Pair<String, String>> result = new ArrayList<>();

            // Same rule as for prices: 0 rounds down, and any other value rounds up.
            int volumeRoundingMode = high_buy == 0 ? BigDecimal.ROUND_DOWN : BigDecimal.ROUND_UP;
            for (MutablePair<String, BigDecimal> pair : tempList) {
                String re2 = null;
                String price = pair.getFirst();
                BigDecimal volume = pair.getSecond();
                // A null volume leaves the pair's amount string null, which maxVolume cannot
                // parse.
                if (volume != null) {
                    String re = volume.setScale(levelScale, volumeRoundingMode).toPlainString();
                    // Removing the dot leaves the digit count. 12345678.9 at levelScale 4 gives
                    // "12345678.9000", 12 digits, which is over 10, so it becomes 12345678.9/1000
                    // at one decimal: "12345.6k" when rounding down.
                    String re1 = new Regex("\\.").replace(re, "");
                    if (re1.length() > 10) {
                        re2 = (new StringBuilder()).append(volume.divide(new BigDecimal(1000), 1, volumeRoundingMode).toPlainString()).append("k").toString();
                    } else if (re1.length() > 7) {
                        // With 8 to 10 digits, 7 digits are kept in all. "1234.5678" gets scale
                        // 7-4=3, giving "1234.567" when rounding down; an integer part over 7
                        // digits gives a negative scale that zeroes low integer digits.
                        int scale = 7 - (new Regex("\\.")).split(re, 0).get(0).length();
                        re2 = volume.setScale(scale, volumeRoundingMode).toPlainString();
                    } else {
                        re2 = re;
                    }
                }

                result.add(Pair.create(price, re2));

            }
            return result;
        }

        /**
         * Returns 0 when either list is null or both are empty; otherwise it returns the largest
         * amount among the first orderBookDepth buy entries and the last orderBookDepth sell
         * entries.
         */
        public final double maxVolume(List<Pair<String, String>> lefBuyList, List<Pair<String, String>> rightSellList, int orderBookDepth) {
            double maxVolume = 0.0D;
            double temp_num = 0.0D;
            if (lefBuyList != null && rightSellList != null) {
                ArrayList all = new ArrayList(orderBookDepth * 2);

                int startBuy;
                int endBuy;
                for (startBuy = 0; startBuy < Math.min(lefBuyList.size(), orderBookDepth); ++startBuy) {
                    all.add((Pair) lefBuyList.get(startBuy));
                }

                // Sell entries are taken from the end: with 20 entries and depth 5, indices 15 to
                // 19 are used.
                startBuy = Math.max(0, rightSellList.size() - orderBookDepth);

                for (endBuy = rightSellList.size(); startBuy < endBuy; ++startBuy) {
                    all.add((Pair) rightSellList.get(startBuy));
                }

                Iterator iterator = all.iterator();

                while (iterator.hasNext()) {
                    Pair pair = (Pair) iterator.next();

                    String volumeStr = (String) pair.second;
                    // A "k" suffix means thousands, as written by buildPriceLevels, so "12345.6k"
                    // reads back as about 12345600.
                    if (volumeStr.contains("k")) {
                        double v = Double.parseDouble(volumeStr.replace("k", ""));
                        int temp = 1000;
                        temp_num = v * (double) temp;
                    } else {
                        temp_num = Double.parseDouble(volumeStr);
                    }
                    maxVolume = Math.max(maxVolume, temp_num);
                }

                return maxVolume;
            } else {
                return 0.0D;
            }
        }
    }
}
