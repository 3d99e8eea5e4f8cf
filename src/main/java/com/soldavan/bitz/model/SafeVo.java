package com.soldavan.bitz.model;

/**
 * The user's withdraw safety state. auth_change is 2 while a recent security-setting change still
 * blocks withdrawals (1 otherwise); use_coin is the BTC value already withdrawn today; level_one and
 * level_two are the daily BTC limits of the two KYC levels.
 */
public class SafeVo {

    public int auth_change;
    public double use_coin;
    public String level_one;
    public String level_two;

    public int getAuth_change() {
        return auth_change;
    }

    public void setAuth_change(int auth_change) {
        this.auth_change = auth_change;
    }

    public double getUse_coin() {
        return use_coin;
    }

    public void setUse_coin(double use_coin) {
        this.use_coin = use_coin;
    }

    public String getLevel_one() {
        return level_one;
    }

    public void setLevel_one(String level_one) {
        this.level_one = level_one;
    }

    public String getLevel_two() {
        return level_two;
    }

    public void setLevel_two(String level_two) {
        this.level_two = level_two;
    }
}
