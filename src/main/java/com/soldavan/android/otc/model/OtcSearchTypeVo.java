/*
 * Holds an int type_id and a String type_name with accessors; toString renders, for example,
 * OtcSearchTypeVo{type_id=3, type_name='x'}.
 */
package com.soldavan.android.otc.model;

public class OtcSearchTypeVo {
    @Override
    public String toString() {
        return "OtcSearchTypeVo{" +
                "type_id=" + type_id +
                ", type_name='" + type_name + '\'' +
                '}';
    }

    public int getType_id() {

        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }


    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
    /**
     * These fields are declared after the methods that use them, which Java allows; type_id reads
     * 0 and type_name reads null until set.
     */
    public int type_id;
    public String type_name;

}
