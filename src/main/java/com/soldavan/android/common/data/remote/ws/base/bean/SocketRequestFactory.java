/*
 * Turns a subscribe flag plus subscription fields into the JSON text of a SocketRequest. The
 * shorter getMessage overloads pass null for the fields they lack and all end in the five-argument
 * form, which picks the action, fills a DataBean and serializes the request with the Gson that
 * GsonManager provides.
 */
package com.soldavan.android.common.data.remote.ws.base.bean;

import com.google.gson.Gson;

import app.util.GsonManager;

public abstract class SocketRequestFactory {

    /**
     * Values written into SocketRequest.action: SUB when isTosub is true, UNSUB otherwise.
     */
    public static final String SUB = "Topic.sub";
    public static final String UNSUB = "Topic.unsub";

    /**
     * Has no symbol, so it forwards null along with the type.
     */
    public static String getMessage(boolean isTosub, String type) {
        return getMessage(isTosub, null, type);
    }

    /**
     * 获得要发送的订阅消息
     *
     * @param symbol 标的物
     * @param isTosub 是否订阅
     * @param type 类型
     * @return 要发送的订阅消息
     */
    public static String getMessage(boolean isTosub, String symbol, String type) {
        return getMessage(isTosub, symbol, type, null, null);
    }

    public static String getMessage(boolean isTosub, String symbol, String type, String resolution, String _CDID) {
        Gson gson = GsonManager.getInstance().getGson();
        String action = isTosub ? SUB : UNSUB;
        // dataType is "1" only when subscribing; an unsubscribe leaves it null, and whether a null
        // field appears in the JSON depends on how that Gson is configured.
        String dataType = isTosub ? "1" : null;
        final SocketRequest.DataBean dataBean = new SocketRequest.DataBean(symbol, type, resolution, _CDID, dataType);
        SocketRequest socketRequest = new SocketRequest(action, dataBean);
        return gson.toJson(socketRequest);
    }
}
