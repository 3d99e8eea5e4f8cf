/*
 * Holds wallet and uid strings; getMemo and setMemo read and write uid, so code using either name
 * sees the same value.
 */
package com.soldavan.bitz.model;

/**
 * 功能描述: 充币地址和memo
 *
 */

public class CoinAddressVo {

    /**
     * uid carries the deposit memo
     */

    public String wallet;
    public String uid;

    public String getMemo() {
        return uid;
    }

    public void setMemo(String memo) {
        this.uid = memo;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
