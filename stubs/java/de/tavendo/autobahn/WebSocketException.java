/* Stand-in for the autobahn WebSocket library (de.tavendo:autobahn-android, served by no registry): its checked error. */
package de.tavendo.autobahn;

public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }
}
