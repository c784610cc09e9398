// Stand-in for the message channel's WebSocket library (io.wrtm.socket, served by no registry):
// a text WebSocket over OkHttp. A connection that drops, or cannot be opened, is opened again after
// the options' interval as long as the reconnect count allows, and the handler sees onClose with
// CLOSE_RECONNECT; otherwise it sees the final close code.
package io.wrtm.socket;

import io.wrtm.socket.exceptions.WebSocketException;
import io.wrtm.socket.types.WebSocketOptions;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketConnection {

    public static final int CLOSE_NORMAL = 1;
    public static final int CLOSE_CANNOT_CONNECT = 2;
    public static final int CLOSE_CONNECTION_LOST = 3;
    public static final int CLOSE_RECONNECT = 7;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();

    private WebSocket socket;
    private WebSocketConnectionHandler handler;
    private WebSocketOptions options;
    private Request request;
    private volatile boolean closedByUser;
    private int reconnects;

    public void connect(String url, WebSocketConnectionHandler handler, WebSocketOptions options) throws WebSocketException {
        if (url == null || !(url.startsWith("ws://") || url.startsWith("wss://"))) {
            throw new WebSocketException("unsupported scheme: " + url);
        }
        this.handler = handler;
        this.options = options == null ? new WebSocketOptions() : options;
        try {
            this.request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException(e.getMessage());
        }
        open();
    }

    private void open() {
        socket = CLIENT.newWebSocket(request, new WebSocketListener() {
            private boolean opened;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                opened = true;
                reconnects = 0;
                handler.onOpen();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handler.onMessage(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                dropped(CLOSE_NORMAL, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                dropped(opened ? CLOSE_CONNECTION_LOST : CLOSE_CANNOT_CONNECT, String.valueOf(t.getMessage()));
            }
        });
    }

    private void dropped(int code, String reason) {
        if (!closedByUser && reconnects < options.getReconnectMaxCount()) {
            reconnects++;
            handler.onClose(CLOSE_RECONNECT, reason);
            try {
                Thread.sleep(Math.max(0, options.getReconnectInterval()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (!closedByUser) {
                open();
            }
            return;
        }
        handler.onClose(code, reason);
    }

    public void sendMessage(String message) {
        if (socket != null) {
            socket.send(message);
        }
    }

    public void sendClose() {
        closedByUser = true;
        if (socket != null) {
            socket.close(1000, null);
        }
    }
}
