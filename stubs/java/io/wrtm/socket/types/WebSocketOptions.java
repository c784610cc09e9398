// Stand-in for the message channel's WebSocket library (io.wrtm.socket, served by no registry).
package io.wrtm.socket.types;

/**
 * How often and how many times a dropped connection is opened again.
 */
public class WebSocketOptions {

    private int reconnectInterval;
    private int reconnectMaxCount;

    public int getReconnectInterval() {
        return reconnectInterval;
    }

    public void setReconnectInterval(int reconnectInterval) {
        this.reconnectInterval = reconnectInterval;
    }

    public int getReconnectMaxCount() {
        return reconnectMaxCount;
    }

    public void setReconnectMaxCount(int reconnectMaxCount) {
        this.reconnectMaxCount = reconnectMaxCount;
    }
}
