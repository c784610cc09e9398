/*
 * Stand-in for the autobahn WebSocket library (de.tavendo:autobahn-android, served by no registry):
 * a text WebSocket over OkHttp. The observer hears onOpen, each text message, and one onClose: NORMAL
 * after disconnect(), CANNOT_CONNECT when the socket never opened, CONNECTION_LOST when an open socket
 * dropped, RECONNECT when reconnect() replaces the socket.
 */
package de.tavendo.autobahn;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocketListener;

public class WebSocketConnection implements WebSocket {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();

    private okhttp3.WebSocket socket;
    private URI uri;
    private WebSocketConnectionObserver observer;
    private volatile boolean connected;

    @Override
    public void connect(URI uri, WebSocketConnectionObserver observer) throws WebSocketException {
        String scheme = uri.getScheme();
        if (!"ws".equals(scheme) && !"wss".equals(scheme)) {
            throw new WebSocketException("unsupported scheme: " + scheme);
        }
        this.uri = uri;
        this.observer = observer;
        open();
    }

    private void open() throws WebSocketException {
        Request request;
        try {
            request = new Request.Builder().url(uri.toString()).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException(e.getMessage());
        }
        final WebSocketConnectionObserver o = observer;
        socket = CLIENT.newWebSocket(request, new WebSocketListener() {
            private boolean opened;
            private boolean closed;

            @Override
            public void onOpen(okhttp3.WebSocket webSocket, Response response) {
                if (webSocket != socket) {
                    return;
                }
                opened = true;
                connected = true;
                o.onOpen();
            }

            @Override
            public void onMessage(okhttp3.WebSocket webSocket, String text) {
                if (webSocket == socket) {
                    o.onTextMessage(text);
                }
            }

            @Override
            public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                finish(webSocket, WebSocketConnectionObserver.WebSocketCloseNotification.CONNECTION_LOST, reason);
            }

            @Override
            public void onFailure(okhttp3.WebSocket webSocket, Throwable t, Response response) {
                finish(webSocket, opened ? WebSocketConnectionObserver.WebSocketCloseNotification.CONNECTION_LOST
                        : WebSocketConnectionObserver.WebSocketCloseNotification.CANNOT_CONNECT, String.valueOf(t.getMessage()));
            }

            private void finish(okhttp3.WebSocket webSocket, WebSocketConnectionObserver.WebSocketCloseNotification code, String reason) {
                if (closed || webSocket != socket) {
                    return;
                }
                closed = true;
                connected = false;
                o.onClose(code, reason);
            }
        });
    }

    @Override
    public void disconnect() {
        okhttp3.WebSocket s = socket;
        socket = null;
        if (s != null) {
            s.close(1000, null);
            if (connected) {
                connected = false;
                observer.onClose(WebSocketConnectionObserver.WebSocketCloseNotification.NORMAL, "disconnect");
            }
        }
    }

    @Override
    public boolean reconnect() {
        if (uri == null) {
            return false;
        }
        okhttp3.WebSocket old = socket;
        socket = null;
        if (old != null) {
            old.cancel();
        }
        connected = false;
        observer.onClose(WebSocketConnectionObserver.WebSocketCloseNotification.RECONNECT, "reconnect");
        try {
            open();
            return true;
        } catch (WebSocketException e) {
            return false;
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void sendTextMessage(String payload) {
        okhttp3.WebSocket s = socket;
        if (s != null && connected) {
            s.send(payload);
        }
    }
}
