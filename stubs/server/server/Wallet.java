/*
 * Part of the exchange server stand-in: the balances of one kind of account (the exchange account,
 * or the OTC account), per user and coin - what is available and what is frozen (by open orders,
 * pending withdrawals, ads...). Every change goes through credit / debit / freeze / unfreeze /
 * settle, which refuse what the balance does not cover.
 */
package server;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Wallet {

    /** One coin's balance of one user. */
    public static final class Balance {
        public BigDecimal available = BigDecimal.ZERO;
        public BigDecimal frozen = BigDecimal.ZERO;

        public BigDecimal total() {
            return available.add(frozen);
        }
    }

    private final Map<String, Map<String, Balance>> byUid = new LinkedHashMap<>();

    /** The user's balances by coin, in the order the coins were first touched. */
    public Map<String, Balance> balances(String uid) {
        return byUid.computeIfAbsent(uid, u -> new LinkedHashMap<>());
    }

    public Balance balance(String uid, String coin) {
        return balances(uid).computeIfAbsent(coin.toLowerCase(), c -> new Balance());
    }

    public BigDecimal available(String uid, String coin) {
        return balance(uid, coin).available;
    }

    public BigDecimal frozen(String uid, String coin) {
        return balance(uid, coin).frozen;
    }

    /** Adds to what is available (a deposit, a transfer in, a distribution, a fill). */
    public void credit(String uid, String coin, BigDecimal amount) {
        positive(amount);
        Balance b = balance(uid, coin);
        b.available = b.available.add(amount);
    }

    /** Takes from what is available; refused when it does not cover the amount. */
    public void debit(String uid, String coin, BigDecimal amount) throws ExchangeServer.ApiError {
        positive(amount);
        Balance b = balance(uid, coin);
        covered(b.available, amount);
        b.available = b.available.subtract(amount);
    }

    /** Moves an amount from available to frozen; refused when available does not cover it. */
    public void freeze(String uid, String coin, BigDecimal amount) throws ExchangeServer.ApiError {
        positive(amount);
        Balance b = balance(uid, coin);
        covered(b.available, amount);
        b.available = b.available.subtract(amount);
        b.frozen = b.frozen.add(amount);
    }

    /** Moves a frozen amount back to available (a cancelled order or withdrawal). */
    public void unfreeze(String uid, String coin, BigDecimal amount) throws ExchangeServer.ApiError {
        positive(amount);
        Balance b = balance(uid, coin);
        covered(b.frozen, amount);
        b.frozen = b.frozen.subtract(amount);
        b.available = b.available.add(amount);
    }

    /** Takes a frozen amount out for good (a filled order, a sent withdrawal). */
    public void settle(String uid, String coin, BigDecimal amount) throws ExchangeServer.ApiError {
        positive(amount);
        Balance b = balance(uid, coin);
        covered(b.frozen, amount);
        b.frozen = b.frozen.subtract(amount);
    }

    void clear() {
        byUid.clear();
    }

    private static void positive(BigDecimal amount) {
        if (amount.signum() <= 0) {
            throw new IllegalArgumentException("not a positive amount: " + amount);
        }
    }

    private static void covered(BigDecimal have, BigDecimal amount) throws ExchangeServer.ApiError {
        if (have.compareTo(amount) < 0) {
            throw new ExchangeServer.ApiError(-20, "Insufficient balance");
        }
    }
}
