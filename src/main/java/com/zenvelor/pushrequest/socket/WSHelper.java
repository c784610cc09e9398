package com.zenvelor.pushrequest.socket;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLMessage;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.zenvelor.pushrequest.comment.WSMessageList;
import com.zenvelor.pushrequest.http.HttpUtils;
import com.zenvelor.pushrequest.msg.Message;
import com.zenvelor.pushrequest.msg.MessageContent;
import com.zenvelor.pushrequest.websocket.client.WebSocketClient;
import com.zenvelor.pushrequest.websocket.drafts.HandshakeDraft;
import com.zenvelor.pushrequest.websocket.handshake.ServerHandshake;
import com.zenvelor.pushrequest.websocket.util.AesUtil;

import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

/**
 * 直播 socket: one websocket to the live server for a kit. Each push goes to the message listener
 * (its messages and the room's state), its 连麦, 抽奖 and PK messages to their listeners, and the
 * whole push to every module service that matches one of its message types. A connection that
 * the server drops is tried again reconnectCount times, reconnectInterval ms apart. Listeners are
 * called on the main thread.
 */
public class WSHelper {
    private static final String TAG = "WSHelper";
    public static final int WS_CONNECTED = 1;
    public static final int WS_CLOSED = 2;
    public static final int WS_ERROR = 3;
    /** 连麦、抽奖、PK 消息的类型 */
    public static final int MSG_TYPE_INTERACTIVE = WLMessage.MESSAGE_5_TYPE;
    public static final int MSG_TYPE_PRIZE = WLMessage.MESSAGE_6_TYPE;
    public static final int MSG_TYPE_PK = WLMessage.MESSAGE_7_TYPE;
    private static final int WS_HEATBEAT_INTEVERL = 180;
    private static final int WS_CONNECT_SEND_SOURCE = 20;
    private static final int CONNECT_TIMEOUT = 5000;

    /** 重连次数与间隔, shared by every helper */
    public static int reconnectCount = 3;
    public static long reconnectInterval = 3000;

    private final Context mContext;
    private final String mAppId;
    private final String mToken;
    private final UserInfo mUserInfo;
    private final String mUrl;
    private WLiveRequestKit.MessageListener mMessageListener;
    private WLiveRequestKit.MessageSessionListener mSessionListener;
    private WLiveRequestKit.MessagePrizeListener mPrizeListener;
    private WLiveRequestKit.PkListener mPkListener;
    private final List<WLiveRequestKit.BaseModuleMessageService> mServices = new ArrayList<>();
    private final Gson mGson = new Gson();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Handler mSocketHandler;
    private Client mClient;
    private String mChannelId;
    private boolean mClosedByUser;
    private int mRetries;

    public WSHelper(Context context, String appId, String token, UserInfo userInfo, String url,
                    WLiveRequestKit.MessageListener messageListener) {
        mContext = context;
        mAppId = appId;
        mToken = token;
        mUserInfo = userInfo;
        mUrl = url;
        mMessageListener = messageListener;
        HandlerThread thread = new HandlerThread("wlive.wsThread");
        thread.start();
        mSocketHandler = new Handler(thread.getLooper());
    }

    public void connect() {
        mClosedByUser = false;
        mSocketHandler.post(this::open);
    }

    /** Closes the socket (the listener hears it closed); it is not tried again until connect(). */
    public void disconnect() {
        mClosedByUser = true;
        mSocketHandler.removeCallbacksAndMessages(null);
        if (mClient != null) {
            mClient.close();
        }
    }

    public void release() {
        disconnect();
        mMessageListener = null;
        mSessionListener = null;
        mPrizeListener = null;
        mPkListener = null;
        mServices.clear();
        mSocketHandler.getLooper().quitSafely();
    }

    /** The channel named in the handshake of the next connection. */
    public void updateChannelId(String channelId) {
        mChannelId = channelId;
    }

    public void setMessageSessionListener(WLiveRequestKit.MessageSessionListener listener) {
        mSessionListener = listener;
    }

    public void setMessagePrizeListener(WLiveRequestKit.MessagePrizeListener listener) {
        mPrizeListener = listener;
    }

    public void setPkListener(WLiveRequestKit.PkListener listener) {
        mPkListener = listener;
    }

    public void addModuleMessageService(WLiveRequestKit.BaseModuleMessageService service) {
        mServices.add(service);
    }

    private void open() {
        if (mClosedByUser) return;
        try {
            URI uri = new URI(mUrl);
            mClient = new Client(uri);
            if ("wss".equals(uri.getScheme())) {
                mClient.setSocket(SSLSocketFactory.getDefault().createSocket());
            }
            mClient.connect();
        } catch (Exception e) {
            LogUtils.e(TAG, "connect error: ", e);
            status(WS_ERROR);
        }
    }

    /** The parameters sent first on each connection, encrypted. */
    private String handshake() throws Exception {
        JSONObject json = new JSONObject();
        json.put("user_id", mUserInfo.id);
        json.put("source", WS_CONNECT_SEND_SOURCE);
        json.put("user_source", mUserInfo.source);
        json.put("biz", mUserInfo.biz);
        json.put("authtoken", mToken);
        json.put("channel_id", mChannelId);
        json.put("client_version", String.valueOf(HttpUtils.getVersionCode(mContext)));
        json.put("client_type", "app");
        json.put("os_version", Build.VERSION.RELEASE);
        json.put("os_type", "android");
        json.put("appid", mAppId);
        json.put("device_type", Build.MANUFACTURER);
        json.put("timer_interval", WS_HEATBEAT_INTEVERL);
        return AesUtil.getEncryptText(json.toString());
    }

    private void status(final int status) {
        mMainHandler.post(() -> {
            if (mMessageListener != null) mMessageListener.onSessionStatusChanged(status);
        });
    }

    private void onPush(String text) {
        if (TextUtils.isEmpty(text)) return;
        final boolean heartBeat = text.contains("heartBeat");
        final WSMessageList list;
        try {
            list = mGson.fromJson(text, WSMessageList.class);
        } catch (JsonParseException e) {
            if (heartBeat) return;
            throw e;
        }
        if (list == null || (heartBeat && list.getLive_msg() == null && list.getLive_users() == null)) return;
        final Message<MessageContent> message =
                mGson.fromJson(text, new TypeToken<Message<MessageContent>>() {}.getType());
        mMainHandler.post(() -> dispatch(list, message));
    }

    private void dispatch(WSMessageList list, Message<MessageContent> message) {
        ArrayList<WSMessageList.LiveMsgBean> interactive = new ArrayList<>();
        ArrayList<WSMessageList.LiveMsgBean> prize = new ArrayList<>();
        ArrayList<WSMessageList.LiveMsgBean> pk = new ArrayList<>();
        ArrayList<WLMessage> messages = new ArrayList<>();
        ArrayList<Integer> types = new ArrayList<>();
        if (list.getLive_msg() != null) {
            for (WSMessageList.LiveMsgBean bean : list.getLive_msg()) {
                types.add(bean.getMsg_type());
                if (bean.getMsg_type() == MSG_TYPE_INTERACTIVE) interactive.add(bean);
                else if (bean.getMsg_type() == MSG_TYPE_PRIZE) prize.add(bean);
                else if (bean.getMsg_type() == MSG_TYPE_PK) pk.add(bean);
                messages.add(new WLMessage(bean.getMsg_type(), bean.getMsg_id(),
                        bean.getContent() == null ? null : bean.getContent().getMsg(), user(bean.getBiz(),
                        bean.getExt_json(), bean.getUserid(), bean.getTime(), bean.getSource())));
            }
        }
        ArrayList<UserInfo> in = new ArrayList<>();
        ArrayList<UserInfo> out = new ArrayList<>();
        if (list.getLive_users() != null) {
            for (WSMessageList.LiveUsersBean bean : list.getLive_users()) {
                UserInfo user = user(bean.getBiz(), bean.getExt_json(), bean.getUserid(), bean.getTime(), bean.getSource());
                if ("OUT".equals(bean.getStatus())) out.add(user);
                else in.add(user);
            }
        }
        if (mMessageListener != null) {
            if (!messages.isEmpty()) {
                mMessageListener.onMessageReceived(new MessageList(0, list.getChannel_id(), messages,
                        list.getNext_push_interval()));
            }
            mMessageListener.onRoomInfoReceived(new RoomInfo(0, list.getCreate_time(), list.getNext_push_interval(),
                    list.getOnline_num(), list.getChannel_state(), list.getTotal_num(), in, out));
        }
        if (!interactive.isEmpty() && mSessionListener != null) mSessionListener.onInteractiveMessageReceived(interactive);
        if (!prize.isEmpty() && mPrizeListener != null) mPrizeListener.onPrizeMessageReceived(prize);
        if (!pk.isEmpty() && mPkListener != null) mPkListener.onPkMessageReceived(pk);
        for (WLiveRequestKit.BaseModuleMessageService service : new ArrayList<>(mServices)) {
            for (Integer type : types) {
                if (service.matchMsgType(type)) {
                    service.onMessage(message);
                    break;
                }
            }
        }
    }

    private static UserInfo user(String biz, String extra, String id, String time, int source) {
        return new UserInfo(biz, extra, id, time, source);
    }

    private class Client extends WebSocketClient {
        Client(URI uri) {
            super(uri, new HandshakeDraft(), null, CONNECT_TIMEOUT);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            mRetries = 0;
            try {
                send(handshake());
            } catch (Exception e) {
                LogUtils.e(TAG, "handshake error: ", e);
            }
            status(WS_CONNECTED);
        }

        @Override
        public void onMessage(String message) {
            onPush(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            LogUtils.d(TAG, "ws closed code:" + code + ",reason:" + reason);
            if (mClient != this) return;
            status(WS_CLOSED);
            if (!mClosedByUser && mRetries < reconnectCount) {
                mRetries++;
                mSocketHandler.postDelayed(WSHelper.this::open, reconnectInterval);
            }
        }

        @Override
        public void onError(Exception ex) {
            LogUtils.e(TAG, "ws error:", ex);
            if (mClient == this) status(WS_ERROR);
        }
    }
}
