/*
 * Turns WebSocketChannelClient callbacks into WRTMConnectState changes and listener events. The
 * manager owns a HandlerThread, and its handler is shared with each channel it creates. As a
 * result, channel callbacks and the runnables posted by connectChannel and disconnectChannel all
 * run on that one thread. Public calls check connectState on the caller's thread, then post the
 * real work. release() stops the thread and drops the listeners. Afterwards connectChannel,
 * onMessageReceived and onError return early.
 */
package com.dortefen.wrtm.channel2;

import android.os.Handler;
import android.os.HandlerThread;

import com.dortefen.wrtm.bean.WRTMConnectState;
import com.dortefen.wrtm.listener.WRTMEventListener;
import com.dortefen.wrtm.listener.WRTMSocketMsgListener;
import com.dortefen.wrtm.net.UrlContainer;
import com.dortefen.wrtm.util.LogUtil;

/**
 * State logic.
 *
 */
public class WebSocketRTMManager implements WebSocketChannelClient.ChannelCallback {
    /**
     * Volatile so that the null written by release is seen by public methods called from other
     * threads.
     */
    private volatile Handler handler;
    private WRTMEventListener eventListener;
    private WebSocketChannelClient channel;
    private WRTMSocketMsgListener messageListener;

    /**
     * Written on the handler thread but read by connectChannel and disconnectChannel on the
     * caller's thread, hence volatile.
     */
    private volatile WRTMConnectState connectState;
    private int maxReconnectCount=Integer.MAX_VALUE;//重试最大次数

    public WebSocketRTMManager() {
        // Channels post their callbacks to this handler, so every ChannelCallback method below
        // runs on this thread.
        HandlerThread handlerThread = new HandlerThread("WebSocketRTMManager");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        connectState = WRTMConnectState.INITIAL;
        // eventListener is still null here, so no listener receives INITIAL.
        notifyStateChanged(connectState);
    }

    private void notifyStateChanged(WRTMConnectState state) {
        LogUtil.debug(TAG, "onChannelStateChange , state:" + state);
        if (eventListener != null) {
            eventListener.onWRTMChannelChangeState(state);
        }
    }

    private boolean isConnected() {
        return connectState == WRTMConnectState.CONNECTED;
    }

    private static final String TAG = "WebSocketRTMManager";

    /**
     * Sets CLOSED without calling notifyStateChanged; a second call does nothing because of the
     * CLOSED check.
     */
    private void disconnectInternal() {
        if (connectState != WRTMConnectState.CLOSED) {
            connectState = WRTMConnectState.CLOSED;
            LogUtil.info(TAG, "disconnectFromRoomInternal() , roomState = [" + connectState + "]");
            if (channel != null) {
                channel.disconnect();
            }
        }
    }

    public void setMessageListener(WRTMSocketMsgListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setEventListener(WRTMEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 断开Channel
     */
    public void disconnectChannel() {
        // This check runs before the posted runnable sets CLOSED, so two quick calls can both
        // post; disconnectInternal's own check makes the second one a no-op.
        if (connectState == WRTMConnectState.CLOSED) {
            LogUtil.debug(TAG, "channel is already closed");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                disconnectInternal();
            }
        });

    }

    public void setMaxReconnectCount(int maxReconnectCount) {
        this.maxReconnectCount = maxReconnectCount;
    }

    @Override
    public void onChannelClosed(int closeStatus) {
        // Code 7 moves to RECONNECTING and keeps the channel. Any other code closes and releases
        // the manager, after which connectChannel returns early for good.
        if (closeStatus == 7) {
            connectState = WRTMConnectState.RECONNECTING;
            notifyStateChanged(connectState);
        } else {
            connectState = WRTMConnectState.CLOSED;
            notifyStateChanged(connectState);
            release();
        }
    }


    @Override
    public void onMessageReceived(String message) {
        if (handler == null) {
            LogUtil.debug(TAG, "onWebSocketMessage() , current is release");
            return;
        }
        // Checks the channel's own state as well, so messages are dropped once the channel has
        // left CONNECTED.
        if (channel.getState() == WebSocketChannelClient.ChannelState.CONNECTED) {
            if (messageListener != null) {
                messageListener.onSocketMsgReceived(message);
            }
        } else {
            LogUtil.debug(TAG, "onWebSocketMessage() , wsClient.getState = [" + channel.getState() + "]");
        }
    }

    @Override
    public void onError(String description) {
        if (handler == null) {
            LogUtil.debug(TAG, "onWebSocketError() , current is release");
            return;
        }
        // Repeated errors notify only once, until another state is set.
        if (connectState != WRTMConnectState.ERROR) {
            connectState = WRTMConnectState.ERROR;
            LogUtil.debug(TAG, "onWebSocketError() , description = [" + description + "]，roomState = [" + connectState + "]");
            notifyStateChanged(connectState);
        }
    }

    /**
     * 连接Channel
     */
    public void connectChannel(final String composeUid) {
        if (handler == null) {
            LogUtil.debug(TAG, "connectChannel() , current is release");
            return;
        }
        // Only CONNECTED is rejected with -97; while CONNECTING a second call keeps the channel
        // that is still connecting.
        if (isConnected()) {
            if (eventListener != null) {
                eventListener.onWRTMError(-97, "channel is connected");
            }
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Listeners see CONNECTING on every call, even when an existing channel is
                    // kept.
                    connectState = WRTMConnectState.CONNECTING;
                    notifyStateChanged(connectState);
                    // A channel still in NEW has a connect under way, so no second one is started.
                    if (channel != null && channel.getState() == WebSocketChannelClient.ChannelState.NEW) {
                        return;
                    }
                    // A channel in CONNECTED, CLOSED or ERROR is replaced by a new client on the
                    // same handler, built with the current maxReconnectCount.
                    channel = new WebSocketChannelClient(handler, WebSocketRTMManager.this);
                    channel.setMaxReconnectCount(maxReconnectCount);
                    channel.connect(UrlContainer.getWsUrl(), composeUid);
                }
            });
        }
    }


    @Override
    public void onRegistered() {
        // Repeated registrations notify only once.
        if (connectState != WRTMConnectState.CONNECTED) {
            connectState = WRTMConnectState.CONNECTED;
            LogUtil.info(TAG, "onWebSocketRegistered(), roomState = [" + connectState + "]");
            notifyStateChanged(connectState);
        }
    }


    public void release() {
        // quit stops the loop after the current message, and removeCallbacksAndMessages drops
        // anything still queued. This also works when release is called from onChannelClosed on
        // this same thread.
        handler.getLooper().quit();
        handler.removeCallbacksAndMessages(null);
        handler = null;
        eventListener = null;
        messageListener = null;
    }
}
