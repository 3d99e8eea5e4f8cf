/*
 * Holds a list of charge records, each a ChargeVo whose every field, numeric ones included, is
 * kept as a string with no parsing or validation. data has a getter but no setter, and ChargeVo
 * has getters and setters for most fields. getBlock_url reads address_url, and network_fee and
 * updateip can be read but not set through methods.
 */
package com.soldavan.bitz.model;

import java.util.List;

public class ChargeRecordVo {

    /**
     * Null until assigned directly; getData returns the list itself, so changes made through it
     * reach this object.
     */
    public List<ChargeVo> data;

    public List<ChargeVo> getData() {
        return data;
    }

    /**
     * One record; number, confirm and network_fee stay as text, so callers must parse them before
     * any arithmetic.
     */
    public static class ChargeVo {
        public String txid_url;
        public String txid;
        public String id;
        public String opt_type;
        public String number;
        public String confirm;
        public String status;
        public String wallet;
        public String admin;
        /**
         * created and updated are plain strings; no date format is enforced here.
         */
        public String created;
        public String updated;
        public String email;
        public String createip;
        public String bak;
        public String uid;

        /**
         * address_url, network_fee and updateip are public and have getters only, so they are set
         * by direct field assignment.
         */
        public String address_url;
        public String network_fee;
        public String updateip;


        /**
         * Returns address_url under a different name; there is no field or setter called
         * block_url.
         */
        public String getBlock_url() {
            return address_url;
        }

        public String getNetwork_fee() {
            return network_fee;
        }

        public String getUpdateip() {
            return updateip;
        }

        public String getTxid_url() {
            return txid_url;
        }

        public void setTxid_url(String txid_url) {
            this.txid_url = txid_url;
        }

        public String getTxid() {
            return txid;
        }

        public void setTxid(String txid) {
            this.txid = txid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOpt_type() {
            return opt_type;
        }

        public void setOpt_type(String opt_type) {
            this.opt_type = opt_type;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWallet() {
            return wallet;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }

        public String getAdmin() {
            return admin;
        }

        public void setAdmin(String admin) {
            this.admin = admin;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCreateip() {
            return createip;
        }

        public void setCreateip(String createip) {
            this.createip = createip;
        }

        public String getBak() {
            return bak;
        }

        public void setBak(String bak) {
            this.bak = bak;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
