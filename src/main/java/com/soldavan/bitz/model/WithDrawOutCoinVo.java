/*
 * Carries one withdrawal record (coin, email, network fee and two integer ids) through public
 * fields with plain getters and setters.
 */
package com.soldavan.bitz.model;

public class WithDrawOutCoinVo {
    public String coin;
    /**
     * eid and id are ints here and default to 0 when never set, while WithdrawVideoResult keeps
     * the same names as strings.
     */
    public int eid;
    public String email;
    public int id;
    public String network_fee;

    public String getCoin() {
        return coin;
    }

    public int getEid() {
        return eid;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getNetwork_fee() {
        return network_fee;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNetwork_fee(String network_fee) {
        this.network_fee = network_fee;
    }
}
