/*
 * Subtracts an amount and a fee from a balance in BigDecimal arithmetic, then strips trailing
 * fractional zeros from the result string.
 */
package app.util2;

import java.math.BigDecimal;

public class BalanceCalculator {
    /**
     * 返回余额:余额-金额-手续费=剩余余额
     */
    public static String subtractBalance(double balance, double money, double fee) {
        // Each value goes through String.valueOf so the BigDecimal keeps the short decimal form;
        // balance 10.1, money 0.1 and fee 0 give "10.0", which stripping turns into "10".
        BigDecimal b1 = new BigDecimal(String.valueOf(balance));
        BigDecimal b2 = new BigDecimal(String.valueOf(money));
        BigDecimal b3 = new BigDecimal(String.valueOf(fee));
        String result_money = b1.subtract(b2).subtract(b3).toString();
        return NumberFormatter.stripTrailingZeros(result_money);
    }
}
