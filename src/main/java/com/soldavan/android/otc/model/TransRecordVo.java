/*
 * Wraps one list of TransferAssetslogListBean rows, and the outer class only stores and returns
 * the list reference. Each row holds ten String fields, including num, status, type and two times,
 * so numbers must be parsed and codes compared with equals.
 */
package com.soldavan.android.otc.model;

import java.util.List;

/**
 * 划转记录
 */
public class TransRecordVo {

    /**
     * transferAssetslogList is null until set, so loops over it must check for null; a non-null
     * empty list means there are no rows.
     */
    public List<TransferAssetslogListBean> transferAssetslogList;

    public List<TransferAssetslogListBean> getTransferAssetslogList() {
        return transferAssetslogList;
    }

    public void setTransferAssetslogList(List<TransferAssetslogListBean> transferAssetslogList) {
        this.transferAssetslogList = transferAssetslogList;
    }

    /**
     * Every one of the ten fields has a getter, but only nine have setters: coin_name has none and
     * can be assigned only through the public field.
     */
    public static class TransferAssetslogListBean {

        public String num;
        public String type;
        public String id;
        public String s_coin_id;
        public String coin_name;
        public String order_no;
        public String created_time;
        public String u_role_id;
        public String status;
        /**
         * created_time and updated_time are text, and comparing them as Strings matches time order
         * only when both use the same fixed-width format.
         */
        public String updated_time;

        public String getCoin_name() {
            return coin_name;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getS_coin_id() {
            return s_coin_id;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getU_role_id() {
            return u_role_id;
        }

        public String getUpdated_time() {
            return updated_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setS_coin_id(String s_coin_id) {
            this.s_coin_id = s_coin_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setU_role_id(String u_role_id) {
            this.u_role_id = u_role_id;
        }

        public void setUpdated_time(String updated_time) {
            this.updated_time = updated_time;
        }
    }
}
