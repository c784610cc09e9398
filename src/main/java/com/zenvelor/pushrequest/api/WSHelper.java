/*
 * Opens a TLS websocket on a background HandlerThread, sends an AES-encrypted JSON handshake once
 * connected, parses incoming JSON into message lists and room info, and hands these and session
 * status changes to a listener on the thread that called startWSConnect. Two WSHandler instances
 * split the work: the one on the background looper runs the connect, and the one on the caller's
 * looper delivers callbacks. mWSConnection, mCallbackHandler and the static DEVICE_ID are shared
 * between these paths. startWSConnect must run before any incoming message is handled, because
 * sendCallbackMsg posts through mCallbackHandler without checking it.
 */
package com.zenvelor.pushrequest.api;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.pushrequest.comment.WSMessageList;
import com.zenvelor.pushrequest.http.HttpUtils;
import com.zenvelor.pushrequest.websocket.util.AesUtil;

import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WSHelper {
    private static final String TAG = "WSHelper";
    public static final int WS_CONNECTED = 1;
    public static final int WS_CLOSED = 2;
    public static final int WS_ERROR = 3;
    private static final int WS_HEATBEAT_INTEVERL = 180;
    private static final int WS_CONNECT_SEND_SOURCE = 20;
    private static final String WS_HANDLER_ROOMINFO = "roominfo";
    private static final String WS_HANDLER_MESSAGE = "messagelist";
    private static final String WS_URL = "wss://ws.example:18899/websocket?version=a1.0";
    /**
     * Static, so one ID is shared by every instance in the process; the constructor fills it only
     * when it is empty, and getID replaces it when its prefix does not match the given uid and
     * source.
     */
    public static String DEVICE_ID;
    private SSLSocketFactory mSSLSocketFactory;
    /**
     * Handler on the background looper that runs the connect; closeWS clears it.
     */
    private Handler mMessageThreadHandler;
    /**
     * Handler on the caller's looper that delivers listener callbacks and statuses; it is null
     * before startWSConnect and after closeWS.
     */
    private Handler mCallbackHandler;
    private WSHelper mHelper;
    private WSConnection mWSConnection;
    private Context mContext;
    private WLiveRequestKit.MessageListener mCallback;
    private Gson mGson;
    private String mAppid;
    private String mServerUrl;
    private UserInfo mUserInfo;

    private static final int MESSAGE_CONNECT_TO_SERVER = 100;
    private static final int WS_MESSAGE_CALLBACK = 101;
    private static final int WS_ROOMINFO_CALLBACK = 102;

    public WSHelper() {}

    public WSHelper(Context context, String appid, UserInfo userinfo, String url, WLiveRequestKit.MessageListener delegate) {
        this.mContext = context;
        this.mAppid = appid;
        this.mHelper = this;
        this.mUserInfo = userinfo;
        this.mCallback = delegate;
        this.mServerUrl = url;
        // Reads mUserInfo, so userinfo must be non-null whenever DEVICE_ID is still empty.
        if (TextUtils.isEmpty(DEVICE_ID)) {
            DEVICE_ID = getDeviceId(mUserInfo.getId(), mUserInfo.getSource());
        }
        this.mGson = new Gson();
    }

    public void setUserInfo(UserInfo userInfo){
        mUserInfo = userInfo;
    }

    /**
     * connect to the server
     *
     */
    public void startWSConnect(){
        // Each call starts a new background thread and replaces both handlers.
        HandlerThread handlerThread = new HandlerThread("wlive.wsThread",
                android.os.Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        mMessageThreadHandler = new WSHandler(handlerThread.getLooper());
        // The no-argument Handler binds to the calling thread's Looper. The caller therefore needs
        // a Looper, and callbacks run on that thread. It is made before the connect is queued, so
        // a connect that fails at once still finds it.
        mCallbackHandler = new WSHandler();
        Message message = Message.obtain();
        message.what = MESSAGE_CONNECT_TO_SERVER;
        mMessageThreadHandler.sendMessage(message);
    }

    /**
     * close the connect
     *
     */
    public void closeWS(){
        if (mWSConnection != null) {
            mWSConnection.close();
        }
        // Removing the queued connect keeps a pending request from opening a new connection after
        // close.
        if (mMessageThreadHandler != null) {
            mMessageThreadHandler.removeMessages(MESSAGE_CONNECT_TO_SERVER);
            mMessageThreadHandler = null;
        }
        // Removing queued callbacks and clearing the handler stops delivery to the listener after
        // close; sendStatus checks for null for the same reason.
        if (mCallbackHandler != null) {
            mCallbackHandler.removeMessages(WS_MESSAGE_CALLBACK);
            mCallbackHandler.removeMessages(WS_ROOMINFO_CALLBACK);
            mCallbackHandler = null;
        }
    }

    /**
     * Serves both roles: on the background looper it handles MESSAGE_CONNECT_TO_SERVER, and on the
     * caller's looper it handles the two callback kinds; the kinds are kept apart only by which
     * handler each message is sent to.
     */
    public class WSHandler extends Handler {
        /**
         * Builds the TLS socket factory on the calling thread, before the connect message is
         * queued, so connectToWebsocket finds it already set.
         */
        public WSHandler(Looper looper) {
            super(looper);
            initSSLSocketFactory();
        }

        /**
         * Binds to the current thread's Looper and skips the socket factory setup.
         */
        public WSHandler(){}

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // The cast assumes obj is a Bundle or null; connect messages carry no obj, and
            // callback messages always carry a Bundle from sendCallbackMsg.
            Bundle bundle = (Bundle) msg.obj;
            switch (what) {
                case MESSAGE_CONNECT_TO_SERVER:
                    connectToWebsocket();
                    break;
                case WS_ROOMINFO_CALLBACK:
                    if (bundle != null){
                        mCallback.onRoomInfoReceived((RoomInfo) bundle.get(WS_HANDLER_ROOMINFO));
                    }
                    break;
                case WS_MESSAGE_CALLBACK:
                    if (bundle != null){
                        mCallback.onMessageReceived((MessageList) bundle.get(WS_HANDLER_MESSAGE));
                    }
                    break;
            }
        }

        private void initSSLSocketFactory() {
            mSSLSocketFactory = getSSLSocketFactory();
        }

        public void connectToWebsocket() {
            // A live connection turns repeated connect requests into a no-op instead of opening a
            // second connection.
            if (mWSConnection != null && mWSConnection.isValid()) {
                LogUtils.d(TAG, "already connected server");
                return;
            }

            if (mSSLSocketFactory == null) {
                LogUtils.e(TAG, "mSSLSocketFactory is null");
                return;
            }
            String url = mServerUrl;

            try {
                Socket socket = null;
                // Creates an unconnected TLS socket; WSConnection receives it together with this
                // helper, which holds the connected, closed, error and message entry points.
                socket = mSSLSocketFactory.createSocket();
                mWSConnection = new WSConnection(new URI(url), mHelper, socket);
            } catch (URISyntaxException e) {
                LogUtils.e(TAG, "Error parsing URI " + url + " for editor websocket", e);
            } catch (WSConnection.EditorConnectionException e) {
                LogUtils.e(TAG, "Error connecting to URI " + url + ",exception:", e);
            } catch (Exception e) {
                LogUtils.e(TAG, "connectToServer error: ", e);
            }
        }

        /**
         * TLS context with default key and trust managers; initSSLSocketFactory stores the
         * returned factory in mSSLSocketFactory.
         */
        public SSLSocketFactory getSSLSocketFactory() {
            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance("TLS");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            try {
                // default trust managers validate the server certificate chain
                sslContext.init(null, null, new SecureRandom());
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
            return sslContext.getSocketFactory();
        }
    }

    /**
     * Handshake that getWSConnected sends once per connection; user_id and device_id both carry
     * DEVICE_ID, and the whole JSON is encrypted with AesUtil before sending. Any failure,
     * including a missing connection, is only logged.
     */
    public void sendParame(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", DEVICE_ID);
            jsonObject.put("source", WS_CONNECT_SEND_SOURCE);
            jsonObject.put("client_version", String.valueOf(HttpUtils.getVersionCode(mContext)));
            jsonObject.put("client_type", "app");
            jsonObject.put("os_version", android.os.Build.VERSION.RELEASE);
            jsonObject.put("os_type", "android");
            jsonObject.put("appid", mAppid);
            jsonObject.put("device_id", DEVICE_ID);
            jsonObject.put("device_type", Build.MANUFACTURER);
            jsonObject.put("im_token", "");
            // Announces WS_HEATBEAT_INTEVERL (180) as the interval; replies containing "heartBeat"
            // are then skipped in getWSMessage.
            jsonObject.put("timer_interval", WS_HEATBEAT_INTEVERL);
            jsonObject.put("sdk_version", 0);
            LogUtils.d(TAG, "jsonObject:" + jsonObject.toString());
            String msg = AesUtil.getEncryptText(jsonObject.toString());
            mWSConnection.sendMsg(msg);
        } catch (JSONException e) {
            LogUtils.e(TAG, "sendDeviceInfo json error: ", e);
        } catch (Exception e) {
            LogUtils.e(TAG, "sendDeviceInfo error: ", e);
        }
    }

    /**
     * Appends a random five-digit number to the prefix: (Math.random() * 9 + 1) * 10000 spans
     * 10000 to just under 100000, so uid "42", source 3 and a random value of 0.5 give
     * "wlive_42_3_55000".
     */
    private String getDeviceId(String uid, int source) {
        String id = getDeviceIdFronPart(uid, source);
        id += (int) ((Math.random() * 9 + 1) * 10000);
        return id;
    }

    private static String getDeviceIdFronPart(String uid, int source) {
        return "wlive_" + uid + "_" + source + "_";
    }

    /**
     * Tells whether the current DEVICE_ID was made for this uid and source, by checking its
     * "wlive_<uid>_<source>_" prefix.
     */
    private static boolean containUserInfo(String uid, int source) {
        return !TextUtils.isEmpty(DEVICE_ID)
                && DEVICE_ID.startsWith(getDeviceIdFronPart(uid, source));
    }

    /**
     * Keeps the ID across calls with the same uid and source; a different pair, such as "42",3
     * after "7",3, gets a new random ID. The no-argument constructor is used only to reach
     * getDeviceId.
     */
    public static String getID(String uid, int source) {
        if (TextUtils.isEmpty(DEVICE_ID) || !containUserInfo(uid, source)) {
            DEVICE_ID = new WSHelper().getDeviceId(uid, source);
        }
        return DEVICE_ID;
    }

    public void getWSMessage(String message){
        // Messages containing "heartBeat" are dropped before any parsing or callback.
        if (message.contains("heartBeat")){
            return;
        }
        if (mCallback == null){
            return;
        }
        if (TextUtils.isEmpty(message)){
            return;
        }
        // Gson maps the JSON onto WSMessageList; fields absent from the JSON stay null, which the
        // checks below handle.
        WSMessageList list = mGson.fromJson(message, WSMessageList.class);
        ArrayList<WLMessage> lists = new ArrayList<>();
        ArrayList<UserInfo> in = new ArrayList<>();
        ArrayList<UserInfo> out = new ArrayList<>();
        if (list != null) {
            // The message callback is posted only when there is at least one live message; each
            // message builds a UserInfo for its sender and a WLMessage with the content text.
            if (list.getLive_msg() != null && list.getLive_msg().size() > 0){
                for (WSMessageList.LiveMsgBean liveMsgBean : list.getLive_msg()){
                    UserInfo userInfo = new UserInfo(liveMsgBean.getBiz(), liveMsgBean.getExt_json(), liveMsgBean.getUserid(), liveMsgBean.getTime(), liveMsgBean.getSource());
                    WLMessage wlMessage = new WLMessage(liveMsgBean.getMsg_type(), liveMsgBean.getMsg_id(), liveMsgBean.getContent().getMsg(), userInfo);
                    lists.add(wlMessage);
                }
                sendCallbackMsg(WS_MESSAGE_CALLBACK,new MessageList(0, list.getChannel_id(), lists, list.getNext_push_interval()));
            }
            if (list.getLive_users() != null && list.getLive_users().size() > 0) {
                for (WSMessageList.LiveUsersBean liveUsersBean : list.getLive_users()) {
                    // A null status counts as a user coming in; statuses other than "IN" and "OUT"
                    // are ignored.
                    if (liveUsersBean.getStatus() != null){
                        if (liveUsersBean.getStatus().equals("IN")){
                            UserInfo userInfoIn = new UserInfo(liveUsersBean.getBiz(), liveUsersBean.getExt_json(), liveUsersBean.getUserid(), liveUsersBean.getTime(), liveUsersBean.getSource());
                            in.add(userInfoIn);
                        }
                        if (liveUsersBean.getStatus().equals("OUT")){
                            UserInfo userInfoOut = new UserInfo(liveUsersBean.getBiz(), liveUsersBean.getExt_json(), liveUsersBean.getUserid(), liveUsersBean.getTime(), liveUsersBean.getSource());
                            out.add(userInfoOut);
                        }
                    } else {
                        UserInfo userInfoIn = new UserInfo(liveUsersBean.getBiz(), liveUsersBean.getExt_json(), liveUsersBean.getUserid(), liveUsersBean.getTime(), liveUsersBean.getSource());
                        in.add(userInfoIn);
                    }
                }
            }
            // Room info is posted for every parsed message, even when both the in and out lists
            // are empty.
            sendCallbackMsg(WS_ROOMINFO_CALLBACK, new RoomInfo(0, list.getCreate_time(), list.getNext_push_interval(), list.getOnline_num(), list.getChannel_state(), list.getTotal_num(), in, out));
        }else{
            // When parsing yields null, both callbacks still fire, and the listener receives null
            // read from the Bundle.
            sendCallbackMsg(WS_ROOMINFO_CALLBACK, null);
            sendCallbackMsg(WS_MESSAGE_CALLBACK, null);
        }

    }

    /**
     * Puts the object in the Bundle under the key for its kind, so handleMessage reads it back by
     * the same key; the cast fails if the object does not match the kind.
     */
    private void sendCallbackMsg(int message, Object object){
        Message msg = new Message();
        msg.what = message;
        Bundle bundle = new Bundle();
        if (message == WS_ROOMINFO_CALLBACK) {
            bundle.putParcelable(WS_HANDLER_ROOMINFO, (RoomInfo)object);
        }
        if (message == WS_MESSAGE_CALLBACK) {
            bundle.putParcelable(WS_HANDLER_MESSAGE, (MessageList)object);
        }
        msg.obj = bundle;
        // Needs mCallbackHandler, which exists only between startWSConnect and closeWS.
        mCallbackHandler.sendMessage(msg);
    }

    public void getWSConnected(WSConnection connection){
        LogUtils.e(TAG, "ws connected:");
        // Stored before sendParame, which sends over mWSConnection; WS_CONNECTED is posted only
        // after the handshake has been attempted.
        mWSConnection = connection;
        sendParame();
        sendStatus(WS_CONNECTED);
    }

    public void getWSClosed(int code, String reason, boolean remote){
        // Code and reason are only logged; the listener gets just WS_CLOSED.
        LogUtils.d(TAG, "ws closed code:" + code + ",reason:" + reason);
        sendStatus(WS_CLOSED);
    }

    public void getWSConnectError(String ex){
        LogUtils.e(TAG, "ws error:" + ex);
        sendStatus(WS_ERROR);
    }

    /**
     * Posts the status to the caller's thread. After closeWS there is no callback handler, so
     * the status is dropped like the pending message callbacks.
     */
    private void sendStatus(final int status){
        // Reads the field once, so a closeWS that nulls it between the check and the post cannot
        // affect this call.
        Handler handler = mCallbackHandler;
        if (handler != null) {
            handler.post(() -> mCallback.onSessionStatusChanged(status));
        }
    }
}
