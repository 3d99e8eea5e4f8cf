/*
 * Carries the result of a withdrawal video check with the same coin, email, fee and id fields as
 * WithDrawOutCoinVo, all through public fields and plain accessors.
 */
package com.soldavan.bitz.model;

public class WithdrawVideoResult {
    public String coin ;
    public String email ;
    /**
     * eid and id are strings here, unlike the int ids in WithDrawOutCoinVo, so moving values
     * between the two classes needs a conversion.
     */
    public String eid ;
    public String id ;
    public String network_fee ;
    /**
     * Defaults to false until set.
     */
    public boolean video_status ;

    public String getCoin() {
        return coin;
    }

    public String getEid() {
        return eid;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getNetwork_fee() {
        return network_fee;
    }

    public boolean isVideo_status() {
        return video_status;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNetwork_fee(String network_fee) {
        this.network_fee = network_fee;
    }

    public void setVideo_status(boolean video_status) {
        this.video_status = video_status;
    }
}
