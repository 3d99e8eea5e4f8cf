package com.soldavan.android.otc.model;

import java.util.List;

/**
 * The user's balances of the requested coins (the same reply CoinVo reads).
 */
public class AssetsVo {

    public List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One coin's balance: over is the available amount, lock the locked one, as text.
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
