/*
 * Base class for socket event callbacks; every hook has an empty body, so subclasses override only
 * the events they need.
 */
package websocket;

import okhttp3.Response;

public abstract class WebSocketListener {
    public void onOpen(Response response) {
    }

    public void onFailure(Throwable e, Response response) {
    }

    public void onMessage(String data) {
    }

    public void onConnected() {
    }

    public void onClosing(int code, String msg) {
    }

    public void onClosed(int code, String msg) {
    }

}
