/*
 * Holds two lists, buy and sell, of BuySellBean entries, each a pair of strings p and n; entries
 * compare and hash by p alone.
 */
package com.soldavan.bitz.model;

import java.util.List;

public class BuySellVo {

    public List<BuySellBean> buy;

    public List<BuySellBean> sell;

    public BuySellVo() {
    }

    public BuySellVo(List<BuySellBean> buy, List<BuySellBean> sell) {
        this.buy = buy;
        this.sell = sell;
    }

    public List<BuySellBean> getBuy() {
        return buy;
    }

    public void setBuy(List<BuySellBean> buy) {
        this.buy = buy;
    }

    public List<BuySellBean> getSell() {
        return sell;
    }

    public void setSell(List<BuySellBean> sell) {
        this.sell = sell;
    }

    public static class BuySellBean {

        public String p;
        public String n;

        public BuySellBean() {
        }

        public BuySellBean(String p, String n) {
            this.p = p;
            this.n = n;
        }

        /**
         * Only p is compared, so two entries with the same p and different n are equal, and list
         * operations such as remove or indexOf match on p; any argument that is not a BuySellBean
         * returns false.
         */
        @Override
        public boolean equals(Object other) {
            if (other instanceof BuySellBean) {
                BuySellBean anOther = (BuySellBean) other;
                return anOther.getP().equals(this.p);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes p alone, matching equals; a null p hashes to 0.
            return p == null ? 0 : p.hashCode();
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }
    }
}
