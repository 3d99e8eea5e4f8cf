/*
 * Holds one payment account record: identifiers, account holder and bank details, QR code links,
 * and a selection flag. Every value except isSelected is a string that stays null until set, while
 * isSelected starts false. The flag is the only field not tied to account data. It is read through
 * isSelected() and written through setSelected, which follow the boolean accessor pattern rather
 * than the field name.
 */
package com.soldavan.android.otc.model;

public class OtcOrderDetailsOppositePaymentVo {

    public String u_payment_id;
    public String u_role_id;
    public String s_payment_id;
    public String account;
    public String name;
    public String bank;
    public String subbranch;
    public String city;
    public String country;
    /**
     * The two link fields are kept side by side and set independently; nothing here derives one
     * from the other.
     */
    public String qr_code_url;
    public String real_qr_code_url;
    /**
     * Held as a string even though it is named like a number, so the caller must parse it.
     */
    public String count;
    public String surname;
    public String identity_no;
    /**
     * Starts false, and since it is a primitive boolean, it never holds null, unlike the other
     * fields.
     */
    public boolean isSelected;

    public String getAccount() {
        return account;
    }

    public String getBank() {
        return bank;
    }

    public String getCity() {
        return city;
    }

    public String getCount() {
        return count;
    }

    public String getCountry() {
        return country;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public String getName() {
        return name;
    }

    public String getQr_code_url() {
        return qr_code_url;
    }

    public String getReal_qr_code_url() {
        return real_qr_code_url;
    }

    public String getS_payment_id() {
        return s_payment_id;
    }

    public String getSubbranch() {
        return subbranch;
    }

    public String getSurname() {
        return surname;
    }

    public String getU_payment_id() {
        return u_payment_id;
    }

    public String getU_role_id() {
        return u_role_id;
    }

    /**
     * Follows the JavaBeans boolean convention, so there is no getIsSelected; tools that look up
     * accessors by bean naming map this to a property called selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQr_code_url(String qr_code_url) {
        this.qr_code_url = qr_code_url;
    }

    public void setReal_qr_code_url(String real_qr_code_url) {
        this.real_qr_code_url = real_qr_code_url;
    }

    public void setS_payment_id(String s_payment_id) {
        this.s_payment_id = s_payment_id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubbranch(String subbranch) {
        this.subbranch = subbranch;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setU_payment_id(String u_payment_id) {
        this.u_payment_id = u_payment_id;
    }

    public void setU_role_id(String u_role_id) {
        this.u_role_id = u_role_id;
    }
}
