// Stand-in for the message channel's WebSocket library (io.wrtm.socket, served by no registry).
package io.wrtm.socket.exceptions;

public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }
}
