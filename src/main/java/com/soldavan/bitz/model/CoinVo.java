package com.soldavan.bitz.model;

import java.util.List;

/**
 * A user's coin balances with the day's withdraw figures. use_coin is what the user has already
 * withdrawn today and quota the daily limit; both and the balances are kept as text.
 */
public class CoinVo {

    public String use_coin;
    public String quota;
    public List<InfoBean> info;

    public String getUse_coin() {
        return use_coin;
    }

    public void setUse_coin(String use_coin) {
        this.use_coin = use_coin;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One coin's balance: name is the lower-case coin name, over the available and lock the
     * locked amount.
     */
    public static class InfoBean {
        public String name;
        public String over;
        public String lock;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOver() {
            return over;
        }

        public void setOver(String over) {
            this.over = over;
        }

        public String getLock() {
            return lock;
        }

        public void setLock(String lock) {
            this.lock = lock;
        }
    }
}
