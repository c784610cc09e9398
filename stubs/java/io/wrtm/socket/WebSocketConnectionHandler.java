// Stand-in for the message channel's WebSocket library (io.wrtm.socket, served by no registry).
package io.wrtm.socket;

/**
 * Events of a WebSocketConnection, on the connection's own thread.
 */
public class WebSocketConnectionHandler {

    public void onOpen() {
    }

    public void onMessage(String message) {
    }

    public void onClose(int code, String reason) {
    }
}
