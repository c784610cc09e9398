/*
 * Owns one channel's socket manager and message model and fans events out to every registered
 * event listener. It passes itself as the event listener to both the socket manager and the
 * message model. State changes, errors and routed messages therefore all arrive here and are
 * forwarded in registration order. connect opens the socket with the channel's compose uid.
 * disconnectChannel releases the model and closes the socket; after that, sends, connects and the
 * listener setters do nothing.
 */
package com.dortefen.wrtm.channel;

import com.dortefen.wrtm.bean.WRTMChannelParam;
import com.dortefen.wrtm.bean.WRTMConnectState;
import com.dortefen.wrtm.bean.WRTMRequestInfo;
import com.dortefen.wrtm.bean.WRTMSignalingMessage;
import com.dortefen.wrtm.channel2.WebSocketRTMManager;
import com.dortefen.wrtm.listener.WRTMEventListener;
import com.dortefen.wrtm.listener.WRTMMediaListener;
import com.dortefen.wrtm.listener.WRTMRequestListener;
import com.dortefen.wrtm.listener.WRTMSingleListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChannelSession extends WRTMEventListener {

    private final WRTMChannelParam channelParam;
    private MessageModel messageModel;
    private WebSocketRTMManager socketChannel;

    /**
     * Copy-on-write lets listeners be added while a callback loop is running. The loop keeps
     * seeing the list as it was when iteration began.
     */
    private CopyOnWriteArrayList<WRTMEventListener> listeners;

    public ChannelSession(WRTMChannelParam param, WRTMEventListener callback) {
        this.channelParam = param;

        listeners = new CopyOnWriteArrayList<>();
        // The constructor's callback may be null; it is still added, and each fan-out loop skips
        // null entries.
        listeners.add(callback);

        // The model must exist before the socket channel, because initSocketChannel hands it to
        // the socket as its message listener.
        initMessageModel(this);
        initSocketChannel(this);
    }

    private void initMessageModel(WRTMEventListener listener) {
        messageModel = new MessageModel(channelParam, listener);
    }

    private void initSocketChannel(WRTMEventListener listener) {
        if (socketChannel == null) {
            socketChannel = new WebSocketRTMManager();
            socketChannel.setEventListener(listener);
            socketChannel.setMessageListener(messageModel);
        }
    }


    public void setSocketMode(int socketMode) {
        if (socketChannel != null) {
            // The configured socket mode value is passed as the socket's maximum reconnect count.
            socketChannel.setMaxReconnectCount(socketMode);
        }
    }

    public void sendMessage(WRTMRequestInfo info, WRTMChannelParam channelParam, WRTMRequestListener callback) {
        if (messageModel != null) {
            messageModel.sendMessage(info, channelParam, callback);
        }
    }

    public void addWRTMEventListener(WRTMEventListener listener) {
        // Duplicates are not filtered, so a listener added twice receives each event twice.
        listeners.add(listener);
    }

    public void connect() {
        if (socketChannel != null) {
            socketChannel.connectChannel(channelParam.getComposeUid());
        }
    }

    public void disconnectChannel() {
        if (messageModel != null) {
            messageModel.release();
            messageModel = null;
        }

        if (socketChannel != null) {
            socketChannel.disconnectChannel();

            socketChannel = null;
        }
    }

    @Override
    public void onWRTMChannelChangeState(WRTMConnectState state) {
        for (WRTMEventListener callback : listeners) {
            if (callback != null) {
                callback.onWRTMChannelChangeState(state);
            }
        }
    }

    @Override
    public void onWRTMMessageReceived(List<WRTMSignalingMessage> para) {
        for (WRTMEventListener callback : listeners) {
            if (callback != null) {
                callback.onWRTMMessageReceived(para);
            }
        }
    }

    @Override
    public void onWRTMError(int code, String message) {
        for (WRTMEventListener callback : listeners) {
            if (callback != null) {
                callback.onWRTMError(code, message);
            }
        }
    }

    public void setWRTMMediaListener(WRTMMediaListener listener) {
        if (messageModel != null) {
            messageModel.setMediaListener(listener);
        }
    }

    public void setWRTMSingleListener(WRTMSingleListener listener) {
        if (messageModel != null) {
            messageModel.setSingleListener(listener);
        }
    }
}
