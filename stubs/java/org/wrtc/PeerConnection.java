/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): the connection states and ICE server description; no connection is made. */
package org.wrtc;

public class PeerConnection {
    public enum IceConnectionState {
        NEW,
        CHECKING,
        CONNECTED,
        COMPLETED,
        FAILED,
        DISCONNECTED,
        CLOSED
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }
}
