package com.soldavan.bitz.model;

/**
 * Authorisation state of a new device: auth_status 1 once the user has confirmed it.
 */
public class EquipmentVo {

    public int auth_status;

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }
}
