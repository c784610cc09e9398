/*
 * Wraps one WebSocketConnection and runs a small state machine (NEW, CONNECTED, CLOSED, ERROR) on
 * the looper thread of the given Handler. connect() opens the socket with reconnect options. Each
 * library callback is reposted to that handler, so state changes and listener calls stay on one
 * thread. After the socket opens, an init JSON built from composeUid is sent and onRegistered
 * follows. Text messages are passed on only while CONNECTED. Close codes and errors go to the
 * ChannelCallback.
 */
package com.dortefen.wrtm.channel2;

import android.os.Handler;

import com.dortefen.wrtm.util.LogUtil;
import com.dortefen.wrtm.util.WRTMJsonUtil;

import io.wrtm.socket.WebSocketConnection;
import io.wrtm.socket.WebSocketConnectionHandler;
import io.wrtm.socket.exceptions.WebSocketException;
import io.wrtm.socket.types.WebSocketOptions;

import org.json.JSONException;

/**
 * WebSocket client implementation.
 *
 * <p>
 * connect and disconnect must be called from the looper thread of the handler
 * passed in the constructor, otherwise an exception will be thrown.
 * All events are dispatched on the same thread.
 */
public class WebSocketChannelClient {
    /**
     * Possible WebSocket connection states.
     */
    public enum ChannelState {
        NEW, CONNECTED, CLOSED, ERROR
    }

    /**
     * Its looper thread is the only thread allowed into connect and disconnect, and every callback
     * runnable is posted to it.
     */
    private final Handler handler;
    /**
     * Replaced with a new instance on each accepted connect; disconnect and the posted onOpen
     * runnable use whichever instance is current.
     */
    private WebSocketConnection connection;
    private WebSocketEventHandler connectionHandler;
    private final ChannelCallback listener;
    /**
     * Read only inside connect, so a value set later takes effect on the next connect; it is 0 if
     * never set.
     */
    private int maxReconnectCount;
    private String connectUrl;
    private String composeUid;
    private WebSocketOptions options;

    /**
     * Every write happens on the handler thread, either in disconnect after checkThread or inside
     * runnables posted to the handler.
     */
    private ChannelState state;

    /**
     * Callback interface for messages delivered on WebSocket.
     * All events are dispatched from a looper executor thread.
     */
    public interface ChannelCallback {
        void onChannelClosed(int closeCode);

        void onMessageReceived(String message);

        void onError(String errorMessage);

        void onRegistered();
    }

    public WebSocketChannelClient(Handler handler, ChannelCallback callback) {
        this.handler = handler;
        this.listener = callback;
        this.state = ChannelState.NEW;
    }

    /**
     * Asynchronously connect to an address.
     */
    public void connect(final String wsUrl, String composeUid) {
        LogUtil.debug(TAG, "connect() , wsUrl = [" + wsUrl + "]");
        checkThread();
        // Stored before the state check, so even a rejected call replaces the uid that a pending
        // onOpen runnable will send.
        this.composeUid = composeUid;
        // CONNECTED and ERROR both reject the call; after an error a new connect is possible only
        // once disconnect or onClose has set CLOSED.
        if (state != ChannelState.NEW && state != ChannelState.CLOSED) {
            LogUtil.debug(TAG, "connect() , WebSocket is already connected");
            return;
        }
        // A fixed query is appended, so a path /ws becomes /ws?version=a1.0.
        connectUrl = wsUrl + "?version=a1.0";

        connection = new WebSocketConnection();
        connectionHandler = new WebSocketEventHandler();
        options = new WebSocketOptions();
        // Reconnect attempts are spaced 1000 ms apart and capped by maxReconnectCount.
        options.setReconnectInterval(1000);
        options.setReconnectMaxCount(maxReconnectCount);
        LogUtil.debug(TAG, "connect() , ws = [" + connection + "]");
        try {
            // A failure here is reported through reportError, which is posted, so state is still
            // NEW when connect returns.
            connection.connect(connectUrl, connectionHandler, options);
        } catch (WebSocketException e) {
            LogUtil.error(TAG, "connect() , WebSocketException = [" + e.getMessage() + "]");
            reportError("WebSocket connection error: " + e.getMessage());
        }
    }


    public void disconnect() {
        checkThread();
        // In CLOSED, or in NEW before any connect(), nothing is sent and the state is left as is.
        if (state == ChannelState.CONNECTED || state == ChannelState.ERROR
                || (state == ChannelState.NEW && connection != null)) {
            // NEW with a non-null connection means connect was started but onOpen has not run yet.
            // State becomes CLOSED at once, without waiting for onClose.
            connection.sendClose();
            state = ChannelState.CLOSED;
            LogUtil.debug(TAG, "disconnect() , state = [" + state + "]");
        }
    }

    public void setMaxReconnectCount(int maxReconnectCount) {
        this.maxReconnectCount = maxReconnectCount;
    }

    private static final String TAG = "WebSocketChannelClient";

    public ChannelState getState() {
        return state;
    }

    // Reports an error to the listener once, on the handler thread
    private void reportError(final String errorMessage) {
        // Posted even when called on the handler thread, so onError reaches the listener after the
        // current call returns. The ERROR guard turns repeated failures into a single onError.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != ChannelState.ERROR) {
                    state = ChannelState.ERROR;
                    listener.onError(errorMessage);
                    LogUtil.debug(TAG, "reportError() , state = [" + state + "]");
                }
            }
        });
    }

    // Helper method for checking thread
    private void checkThread() {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }

    /**
     * WebSocket connection handler class.
     */
    private class WebSocketEventHandler extends WebSocketConnectionHandler {
        @Override
        public void onOpen() {
            // onOpen arrives on the socket library's thread; posting moves the state write and the
            // listener calls onto the handler thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    state = ChannelState.CONNECTED;
                    LogUtil.debug(TAG, "onOpen() , state = [" + state + "] ,composeUid = [" + composeUid + "]");
                    try {
                        // The init JSON is the first message sent after opening. onRegistered
                        // fires only if building it did not throw.
                        connection.sendMessage(WRTMJsonUtil.getInitJson(composeUid));
                        if (listener != null) {
                            listener.onRegistered();
                        }
                    } catch (JSONException e) {
                        LogUtil.error(TAG, "onOpen() getInitJson JSONException = [" + e.getMessage() + "]");
                        if (listener != null) {
                            listener.onError(e.getMessage());
                        }

                    }
                }
            });
        }

        @Override
        public void onMessage(final String message) {
            LogUtil.debug(TAG, "onTextMessage() , WSS->C  , state = [" + state + "], message = [" + message + "]");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Messages that arrive after a close or an error, or that are handled after
                    // one, are dropped here.
                    if (state == ChannelState.CONNECTED) {
                        listener.onMessageReceived(message);
                    }
                }
            });
        }


        @Override
        public void onClose(final int code, final String reason) {
            LogUtil.debug(TAG, "onClose() , code = [" + code + "], reason = [" + reason + "]");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state != ChannelState.CLOSED) {
                        state = ChannelState.CLOSED;
                    }
                    LogUtil.info(TAG, "onClose() ， state = [" + state + "]");
                    // Called on every close, including one that follows disconnect, with the
                    // library's code passed through unchanged.
                    listener.onChannelClosed(code);
                }
            });
        }
    }
}
