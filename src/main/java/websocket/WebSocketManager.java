/*
 * Contract for a socket connection: subscribe a listener for a command, check whether it is
 * connected, and send text.
 */
package websocket;

public interface WebSocketManager {
    void subscribe(String cmd, WebSocketListener listener);
    boolean isConnected();
    boolean send(String cmd);
}
