package com.soldavan.bitz.model;

import java.io.Serializable;

/**
 * A saved withdraw address. Serializable so a screen can hand it to a dialog in a Bundle.
 * coin is the lower-case coin name, name the user's note, wallet the address itself.
 */
public class WithDrawAddressVo implements Serializable {

    public String id;
    public String coin;
    public String name;
    public String wallet;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
