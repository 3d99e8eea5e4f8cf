package com.soldavan.bitz.model;

/**
 * One latest deal from the trade feed (HTTP and socket share this shape). id is the deal's
 * increasing number; t is the deal time as shown, p the price, n the amount, s the side ("buy" or
 * "sell"), all kept as received.
 */
public class NewstDealVo {

    public long id;
    public String t;
    public String p;
    public String n;
    public String s;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
