package com.soldavan.bitz.model;

/**
 * The random digits a user reads out in the KYC video, and the id the recording is filed under.
 */
public class RandomDigestResponse {

    public String number;
    public String id;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
