/*
 * Plain mutable data holder for one market record: most values are kept as strings, p24 and tp are
 * doubles, and each field has a direct getter and setter. Its only logic is equals, which lets a
 * record be matched against a PairInfoVo by the value of s.
 */
package com.soldavan.bitz.data.remote.ws.bean;

import com.soldavan.android.common.data.local.database.bean.PairInfoVo;

public class MarketSocketBean{

    public String cny;
    public String h;
    public String krw;
    public String l;
    public String n;
    public String nP;
    public String o;
    /**
     * p24 and tp are primitive doubles, unlike the string fields, so an unset value reads as 0.0
     * rather than null.
     */
    public double p24;
    public String pP;
    public String q;
    public String s;
    public double tp;
    public String usd;
    public String v;

    public String getCny() {
        return cny;
    }

    public String getH() {
        return h;
    }

    public String getKrw() {
        return krw;
    }

    public String getL() {
        return l;
    }

    public String getN() {
        return n;
    }

    public String getNP() {
        return nP;
    }

    public String getO() {
        return o;
    }

    public double getP24() {
        return p24;
    }

    public String getPP() {
        return pP;
    }

    public String getQ() {
        return q;
    }

    public String getS() {
        return s;
    }

    public double getTp() {
        return tp;
    }

    public String getUsd() {
        return usd;
    }

    public String getV() {
        return v;
    }

    public void setCny(String cny) {
        this.cny = cny;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setKrw(String krw) {
        this.krw = krw;
    }

    public void setL(String l) {
        this.l = l;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setNP(String nP) {
        this.nP = nP;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setP24(double p24) {
        this.p24 = p24;
    }

    public void setPP(String pP) {
        this.pP = pP;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setTp(double tp) {
        this.tp = tp;
    }

    public void setUsd(String usd) {
        this.usd = usd;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Returns true when obj is a PairInfoVo whose getName() equals s. Any other argument,
     * including another MarketSocketBean, falls back to Object identity. Because List.indexOf and
     * contains call equals on the argument, a list of PairInfoVo can be searched by passing a
     * bean.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PairInfoVo)
            return ((PairInfoVo) obj).getName().equals(this.s);
        else
            return super.equals(obj);
    }
}
