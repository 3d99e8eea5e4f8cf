/*
 * Holds one socket subscription message as an action, a nested DataBean of subscription fields and
 * a message id. SocketRequestFactory builds one per call and serializes it with Gson, which reads
 * the fields, so the field names here become the keys of the JSON that is sent. msgId starts at 1
 * and has no setter, and the factory never changes it, so factory-built requests carry 1.
 */
package com.soldavan.android.common.data.remote.ws.base.bean;

public class SocketRequest {
    public String action;
    public DataBean data;
    public int msgId = 1;

    public String getAction() {
        return action;
    }

    public DataBean getData() {
        return data;
    }

    public int getMsgId() {
        return msgId;
    }

    /**
     * Sets only action and data, so msgId keeps its initial value.
     */
    public SocketRequest(String action, DataBean data) {
        this.data = data;
        this.action = action;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * dataType has no getter or setter, so it is set only through the constructor or by writing
     * the public field.
     */
    public static class DataBean {
        public String symbol;
        public String type;
        public String resolution;
        public String _CDID;
        public String dataType;

        public String getResolution() {
            return resolution;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getType() {
            return type;
        }

        public String get_CDID() {
            return _CDID;
        }

        public DataBean(String symbol, String type, String resolution, String _CDID, String dataType) {
            this.symbol = symbol;
            this.type = type;
            this.resolution = resolution;
            this._CDID = _CDID;
            this.dataType = dataType;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void set_CDID(String _CDID) {
            this._CDID = _CDID;
        }

    }
}
