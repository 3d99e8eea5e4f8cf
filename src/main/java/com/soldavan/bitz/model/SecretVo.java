package com.soldavan.bitz.model;

/**
 * The Google authenticator secret the server made for the user.
 */
public class SecretVo {

    public String secret;

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
