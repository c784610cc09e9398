/*
 * Keeps one process-wide facade over a single attached WChatClient, giving the app login state,
 * connection status, server-issued config and a few session requests. init hands SDK options to
 * WChatClient, attachClient binds the client this proxy talks to, and attachContext stores the
 * application context and then calls applyTalkLimit, which hooks the internal client's connection
 * and login-status callbacks. Connection events update connectionStatus, clear login state on kick
 * or token failure, and fan out to the registered ConnectListeners. SelfInfoListener keeps
 * selfContact current and notifies LoginUserInfoListeners. Most request methods first call
 * checkLoggedIn and report ERROR_CONNECTION_INVALID when it fails, and several values are cached
 * in the "gmacs_share_data" preferences.
 */
package com.common.gmacs.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.common.gmacs.parse.clientconfig.ClientConfig;
import com.common.gmacs.parse.contact.Contact;
import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.contact.UserOnlineInfo;
import com.common.gmacs.parse.pair.Pair;
import com.common.gmacs.parse.search.SearchResult;
import com.common.gmacs.parse.xid.XIdParser;
import com.common.gmacs.utils.CloseUtil;
import com.common.gmacs.utils.GLog;
import com.common.gmacs.utils.StringUtil;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.GlobalSearchResult;
import com.dortefen.wchat.api.bean.InitParams;
import com.dortefen.wchat.api.internal.ClientInternal;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses client, checkLoggedIn and getUniversalTools, which are not declared here and so come from
 * InternalProxy; initProxy in attachClient is what binds client.
 */
public class ClientManager extends InternalProxy implements IClientManager {
    /**
     * Environment ids, passed straight through setServerEnvi to WChatClient.
     */
    public static final int SERVER_ONLINE = 0;
    public static final int SERVER_RDTEST = 1;
    public static final int SERVER_QATEST = 2;
    public static final int SERVER_PREREALEASE = 3;
    public static final int SERVER_INTEGRATE = 4;

    /**
     * Bit flags for globalSearch that can be OR-ed together, so GLOBAL_SEARCHTYPE_ALL is 1 | 2 | 4
     * = 7.
     */
    public static final int GLOBAL_SEARCHTYPE_CONTACT = 1;
    public static final int GLOBAL_SEARCHTYPE_GROUP = 1 << 1;
    public static final int GLOBAL_SEARCHTYPE_HISTORY = 1 << 2;
    public static final int GLOBAL_SEARCHTYPE_ALL = GLOBAL_SEARCHTYPE_CONTACT | GLOBAL_SEARCHTYPE_GROUP | GLOBAL_SEARCHTYPE_HISTORY;

    /**
     * Application context set in attachContext; getClientConfig and requestClientConfig read it
     * without a null check, so they assume attachContext has already run.
     */
    public static Context appContext = null;
    /**
     * Volatile because the config request callback replaces it while callers may be reading it
     * through getClientConfig.
     */
    private volatile ClientConfig clientConfig;
    private static volatile ClientManager instance = null;
    /**
     * Shared by every executeTask call and created lazily under poolLock.
     */
    private static volatile ThreadPoolExecutor threadPool = null;
    private static final Object poolLock = new Object();

    /**
     * Each listener collection is locked on itself both when it is changed and while it is
     * iterated for notification.
     */
    private final ArrayList<ConnectListener> connectListener = new ArrayList<>();
    private final HashSet<LoginStatusListener> loginStatusListener = new HashSet<>();
    private final HashSet<LoginUserInfoListener> loginUserInfoListener = new HashSet<>();
    /**
     * Written by the connect callback, by logout and by setConnectionStatus; only the connect
     * callback also notifies listeners.
     */
    private int connectionStatus;

    /**
     * 登录时间戳
     */
    private long loginTimeStamp;

    /**
     * 扩展能力标记，参考 EXTEND_FLAG_XXX
     */
    private long extendAbility;
    /**
     * 登录账号信息
     */
    Contact selfContact;

    /**
     * Extend flags are separate bits meant to be OR-ed into the value given to setExtendAbility.
     */
    public static final long EXTEND_FLAG_SHOP_KF_MODE = 4L;

    public static final long EXTEND_FLAG_IP_CALL = 2L;

    public static final long EXTEND_FLAG_GROUP_MESSAGE = 1L;

    public static final long EXTEND_FLAG_NONE = 0x0000000;

    /**
     * Uses a long shift so the bit lands above the 32-bit range: 1L << 32 = 4294967296; an int
     * shift here would wrap back to 1.
     */
    public static final long EXTEND_FLAG_SYNC_OTHER_SHOWED_STATUS_IN_TALK_LIST = 1L << 32;

    /**
     * 最多同时聊天的数量
     */
    private int talkLimit = Integer.MAX_VALUE;

    /**
     * Base64 编码后的智能帐号ID
     */
    String smartId = "";

    /**
     * Package-private so that instances come from getInstance.
     */
    ClientManager() {
    }

    /**
     * Resets login state after a kick or token failure; unlike logout it does no checkLoggedIn
     * test, and the caller sets connectionStatus itself.
     */
    private void clearLoginState() {
        this.client.setLoginStatus(false);
        this.client.recentTalkManager.clearSilentTalks();
        this.client.messageManager.clearPendingMessages();
        this.selfContact = null;
    }

    /**
     * Double-checked locking; the volatile on instance makes sure the second reader sees a fully
     * built object.
     */
    public static ClientManager getInstance() {
        if (instance == null) {
            synchronized (ClientManager.class) {
                if (instance == null) {
                    instance = new ClientManager();
                }
            }
        }
        return instance;
    }

    public void setServerEnvi(int envi) {
        WChatClient.setServerEnvi(envi);
    }

    public int getServerEnvi() {
        return WChatClient.getServerEnvi();
    }

    public interface SearchResultCb {
        void done(int resultCode, String resultMsg, SearchResult result);
    }

    public interface CallBack {
        void done(int resultCode, String resultMsg);
    }

    public interface GetXIdCb {
        void done(int resultCode, String resultMsg, List<Pair> pairs);
    }

    public interface GetUserOnlineInfoCb {
        void onGetUserOnlineInfo(int resultCode, String resultMsg, UserOnlineInfo info);
    }

    /**
     * 检查用户是否登录成功
     *
     * @return true ：登录成功，false：登录失败
     */
    @Override
    public boolean isLoggedIn() {
        return checkLoggedIn();
    }

    /**
     * 获取服务器下发的信息
     *
     * @return null ：服务器没有下发；其他：服务器下发的配置信息
     */
    @Override
    public ClientConfig getClientConfig() {
        // Serves the in-memory copy first; when that copy has expired it starts an async refresh
        // and still returns the stale value for this call.
        long expireTime;
        String configString;
        if (this.clientConfig != null) {
            if (this.clientConfig.configExpireTime < System.currentTimeMillis()) {
                requestClientConfig();
            }
        } else {
            // Same preference file that requestClientConfig writes and getDeviceFingerprint uses.
            SharedPreferences preferences = appContext.getSharedPreferences("gmacs_share_data", Context.MODE_PRIVATE);
            expireTime = preferences.getLong("configExpireTime", 0);
            configString = preferences.getString("clientConfig", "");
            // A missing expiry reads as 0, which is always in the past, so a first run always
            // requests; this call then returns null, and the result only shows up on a later call.
            if (expireTime < System.currentTimeMillis() || TextUtils.isEmpty(configString)) {
                requestClientConfig();
            } else {
                // The stored expiry is already an absolute time in milliseconds, so it replaces
                // whatever parse put in the field; a failed parse leaves clientConfig null.
                ClientConfig config = ClientConfig.parse(configString);
                if (config != null) {
                    config.configExpireTime = expireTime;
                    this.clientConfig = config;
                }
            }
        }
        return clientConfig;
    }

    /**
     * 从服务器请求用户信息
     *
     * @param userId     用户id
     * @param userSource 用户来源
     */
    @Override
    public void getLoginUserInfo(final String userId, final int userSource) {
        // The fetched info goes to selfInfoListener, which accepts it only if it matches the
        // logged-in id and source; a failure is just logged.
        if(checkLoggedIn()){
            client.getContactsManager().getUserInfoAsync(userId, userSource, new ContactsManager.GetUserInfoCb() {
                @Override
                public void done(int code, String errMsg, UserInfo info) {
                    if (code == 0) {
                        selfInfoListener.onUserInfoChanged(info);
                    } else {
                        GLog.e("ClientManager", "补全登录账号的用户信息出错: userId=" + userId + ",userSource=" + userSource + errMsg);
                    }
                }
            });
        }else{
            GLog.e("ClientManager", "补全登录账号的用户信息出错: userId=" + userId + ",userSource=" + userSource + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    /**
     * 注册用户登录状态监听
     *
     * @param loginStatusListener 登录状态监听器
     */
    @Override
    public void addLoginStatusListener(LoginStatusListener loginStatusListener) {
        // Null listeners are ignored, and the HashSet drops duplicates.
        synchronized (this.loginStatusListener) {
            if (null != loginStatusListener) {
                this.loginStatusListener.add(loginStatusListener);
            }
        }
    }

    /**
     * 删除用户登录状态监听器
     *
     * @param loginStatusListener 登录状态监听器
     */
    @Override
    public void removeLoginStatusListener(LoginStatusListener loginStatusListener) {
        synchronized (this.loginStatusListener) {
            if (null != loginStatusListener) {
                this.loginStatusListener.remove(loginStatusListener);
            }
        }
    }

    /**
     * 注册登录的用户信息改变的监听
     *
     * @param listener 监听器
     */
    @Override
    public void addLoginUserInfoListener(LoginUserInfoListener listener) {
        // Ignores null; a newly added listener is called at once with the current selfContact, if
        // there is one.
        if (listener == null) {
            return;
        }
        synchronized (this.loginUserInfoListener) {
            loginUserInfoListener.add(listener);
        }
        // Reads the field once into a local so a concurrent clear to null between the check and
        // the call can't pass null.
        Contact contact = selfContact;
        if (contact != null) {
            listener.onLoginUserInfoChanged(contact);
        }
    }

    /**
     * 解除登录的用户信息改变的监听
     *
     * @param listener 监听器
     */
    @Override
    public void removeLoginUserInfoListener(LoginUserInfoListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this.loginUserInfoListener) {
            loginUserInfoListener.remove(listener);
        }
    }

    /**
     * Single shared instance that getLoginUserInfo uses as the sink for the account's own profile.
     */
    final SelfInfoListener selfInfoListener = new SelfInfoListener();

    /**
     * Turns a fetched profile into selfContact, but only for a Contact whose id and source equal
     * the logged-in account's; other UserInfo types are ignored without a log.
     */
    class SelfInfoListener implements ContactsManager.UserInfoChangeCb {

        private SelfInfoListener() {
        }

        @Override
        public void onUserInfoChanged(UserInfo userInfo) {
            if (userInfo instanceof Contact) {
                Contact contact = (Contact) userInfo;
                // Both id and source must match: the same id under another source counts as a
                // different account.
                if (TextUtils.equals(contact.getId(), getUserId()) && getSource() == contact.getSource()) {
                    selfContact = contact;
                    // The set is iterated under its own lock, so a listener must not add or remove
                    // LoginUserInfoListeners from inside this callback on the same thread.
                    synchronized (loginUserInfoListener) {
                        Iterator<LoginUserInfoListener> iterator = loginUserInfoListener.iterator();
                        while (iterator.hasNext()) {
                            LoginUserInfoListener listener = iterator.next();
                            listener.onLoginUserInfoChanged(selfContact);
                        }
                    }
                } else {
                    // A mismatched profile is logged with both identities and never touches
                    // selfContact.
                    GLog.e("ClientManager", "补全登录账号的用户信息发生错误。" + "\n" + "具名账号:id = " + getUserId() + ",source= " + getSource() + "\n" + "补全账号: id = " + contact.getId() + ",source= " + contact.getSource());
                }
            }
        }
    }


    /**
     * 获取登录账号userId
     *
     * @return 未初始化时返回空字符串
     */
    public String getUserId() {
        // Before a client is attached this returns "", so isSelf and comparisons against it fail
        // instead of throwing.
        if (client == null) return "";
        return client.getUserId();
    }

    /**
     * 获取登录账号源
     *
     * @return 未初始化时返回-1
     */
    public int getSource() {
        // -1 is the value used before a client is attached.
        if (client == null) return -1;
        return client.getSource();
    }

    /**
     * 判断是否是自己
     *
     * @param otherId     对方id
     * @param otherSource 对方来源
     * @return true 是自己
     */
    public boolean isSelf(String otherId, int otherSource) {
        // Without an attached client no id counts as self.
        if (client != null)
            return client.isSelf(otherId, otherSource);
        return false;
    }

    /**
     * 获取用户扩展能力信息
     *
     * @return 扩展能力信息 参考 EXTEND_FLAG_XXX
     */
    @Override
    public long getExtendAbility() {
        // Only changes through setExtendAbility, and only when an internal client accepted the
        // flags.
        return extendAbility;
    }

    @Override
    public long getLoginTimeStamp() {
        // Set by setLoginTimeStamp; 0 until then.
        return loginTimeStamp;
    }

    @Override
    public int getTalkLimit() {
        // Integer.MAX_VALUE until attachContext applies the talk_limit from InitParams.
        return talkLimit;
    }

    public int getCoreSDKVersionCode() {
        return ClientInternal.getCoreSDKVersionCode();
    }

    /**
     * 告诉服务器用户具有哪些扩展能力
     *
     * @param extendFlag 扩展能力标记 @link EXTEND_FLAG_XXX
     */
    @Override
    public void setExtendAbility(long extendFlag) {
        // The local copy changes only after the flags reach the internal client, so with no client
        // the call is dropped and getExtendAbility keeps the old value; for example, GROUP_MESSAGE
        // | IP_CALL sends 3.
        if (null != this.client && this.client.getInternalClient() != null) {
            this.client.getInternalClient().setExtendAbility(extendFlag);
            extendAbility = extendFlag;
        }
    }

    /**
     * 上报收到的推送消息
     *
     * @param otherId      对方id
     * @param other_source 对方来源
     * @param msgId        消息id
     * @param msgType      消息类型
     * @param timeStamp    时间戳
     */
    @Override
    public void pushReceivedMsg(String otherId, int other_source, String msgId, int msgType, long timeStamp) {
        // When not logged in the report is dropped with only a debug log.
        if (!checkLoggedIn()) {
            GLog.d("ClientManager", "pushReceivedMsg: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            return;
        }
        getUniversalTools().pushReceivedMsg(otherId, other_source, msgId, msgType, timeStamp);
    }

    public interface ConnectListener {
        /**
         * 连接状态改变
         *
         * @param status 连接状态
         */
        void connectStatusChanged(int status);

        /**
         * 令牌失效
         *
         * @param sMsg 错误描述
         */
        void connectionTokenInvalid(String sMsg);
    }

    /**
     * 注册连接状态回调
     *
     * @param listener {@link ConnectListener}
     */
    @Override
    public void regConnectListener(ConnectListener listener) {
        // contains keeps each listener registered once, and the ArrayList sets the notification
        // order by registration order.
        synchronized (this.connectListener) {
            if (!connectListener.contains(listener)) {
                this.connectListener.add(listener);
            }
        }
    }

    /**
     * 解注册连接状态回调
     *
     * @param listener {@link ConnectListener}
     */
    @Override
    public void unRegConnectListener(ConnectListener listener) {
        synchronized (this.connectListener) {
            this.connectListener.remove(listener);
        }
    }

    public interface LoginStatusListener {
        void onLoginStatusChanged(String userId, int source, boolean isLogin);
    }

    public interface LoginUserInfoListener {
        /**
         * 登录用户的用户信息改变的回调
         *
         * @param info 改变后的信息
         */
        void onLoginUserInfoChanged(Contact info);
    }

    @Override
    public int getConnectionStatus() {
        return connectionStatus;
    }

    /**
     * Sends the current connectionStatus, not the event's own status, so a kick delivers the 4 set
     * just before.
     */
    private void notifyConnectStatusChanged() {
        synchronized (this.connectListener) {
            for (ConnectListener connectListener : connectListener) {
                connectListener.connectStatusChanged(connectionStatus);
            }
        }
    }

    /**
     * Called only for the token-failure branch of the connect callback, before the general status
     * notification.
     */
    private void notifyConnectionTokenInvalid(String reason) {
        synchronized (this.connectListener) {
            for (ConnectListener connectListener : connectListener) {
                connectListener.connectionTokenInvalid(reason);
            }
        }
    }

    public interface CheckMergeCb {
        void done(boolean isMerge);
    }

    /**
     * 此接口用于检查userid和source是否合法
     *
     * @param userId     用户id
     * @param userSource 用户来源
     * @return true 合法 false 不合法
     */
    public boolean checkUserValidate(String userId, int userSource) {
        return WChatClient.checkUserValidate(userId, userSource);
    }

    public String getDeviceId() {
        if (null == client) return "";
        return client.getDeviceId();
    }

    public String getIMToken() {
        if (null == client) return "";
        return client.getIMToken();
    }

    /**
     * Must run before anything that relies on client, since every client-backed method here
     * returns a default or reports an error until it does.
     */
    void attachClient(WChatClient client) {
        initProxy(client);
    }

    /**
     * Changes the status silently; no ConnectListener is called.
     */
    void setConnectionStatus(int status) {
        connectionStatus = status;
    }

    /**
     * Without an internal client this returns quietly, and no connection events will ever reach
     * this class.
     */
    private void registerWChatConnectListener() {
        if (null == client || null == client.getInternalClient()) {
            return;
        }
        client.getInternalClient().setConnectListener(new Define.ConnectListener() {
            @Override
            public void done(Define.ErrorInfo errorInfo, Define.ConnectionStatus connectionStatus) {
                // Matches only error code 2 in category "gmacs"; the same code in another category
                // falls through to the branches below.
                if (2 == errorInfo.getErrorCode() && "gmacs".equals(errorInfo.getErrorCategory())) {
                    //被踢
                    HashMap<String, String> params = new HashMap<>();
                    params.put("kickoff", String.valueOf(errorInfo.getErrorCode()));
                    params.put("msg", errorInfo.getErrorCategory());
                    params.put("user_id", getUserId());
                    params.put("source", String.valueOf(getSource()));
                    // Fixed status for this case, replacing whatever status the event carried.
                    ClientManager.this.connectionStatus = 4;
                    clearLoginState();
                } else if (8 == errorInfo.getErrorCode() || 9 == errorInfo.getErrorCode()){
                    // 令牌失效
                    ClientManager.this.connectionStatus = 0;
                    // State is cleared before listeners are told, so a listener that checks login
                    // state inside connectionTokenInvalid already sees it logged out.
                    clearLoginState();
                    notifyConnectionTokenInvalid(errorInfo.getErrorMessage());

                } else {
                    // Every other event copies the SDK's own status value.
                    ClientManager.this.connectionStatus = connectionStatus.getValue();
                }
                // Only the pass-through branch can produce 3, since the kick and token branches
                // set 4 and 0; onConnected runs before listeners are notified.
                if (ClientManager.this.connectionStatus == 3) {
                    getUniversalTools().onConnected();
                }
                // Runs after every event, including kick and token failure, so listeners always
                // receive the final status.
                notifyConnectStatusChanged();
            }
        });

    }

    /**
     * 检查用户与我是否有过聊天
     *
     * @param otherId      对方id
     * @param other_source 对方来源
     * @param cb           结果回调
     */
    @Override
    public void checkUserHasMsgAsync(String otherId, int other_source, final CheckMergeCb cb) {
        // When not logged in only a debug line is logged and cb is never called, unlike
        // mergeUserAsync.
        if (checkLoggedIn()) {
            getUniversalTools().checkUserHasMsg(otherId, other_source, new Define.CheckMergeCb() {
                @Override
                public void done(boolean isMerge) {
                    if (null != cb) {
                        cb.done(isMerge);
                    }
                }
            });
        } else {
            GLog.d("ClientManager", "checkUserHasMsgAsync: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }

    }

    /**
     * 合并用户之间的消息
     *
     * @param otherId     对方id
     * @param otherSource 对方来源
     * @param cb          结果回调
     */
    @Override
    public void mergeUserAsync(String otherId, int otherSource, final CallBack cb) {
        // When not logged in, cb still receives ERROR_CONNECTION_INVALID, so the caller always
        // gets an answer.
        if (checkLoggedIn()) {
            getUniversalTools().mergeUser(otherId, otherSource, new Define.MergeUserCb() {
                @Override
                public void done(Define.ErrorInfo errorInfo) {
                    //合并消息
                    HashMap<String, String> params = new HashMap<>();
                    params.put("mergedid", String.valueOf(errorInfo.getErrorCode()));
                    params.put("msg", errorInfo.getErrorMessage());
                    params.put("user_id", getUserId());
                    params.put("source", String.valueOf(getSource()));
                    if (null != cb) {
                        // Passes through the SDK's error code and message unchanged.
                        cb.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
                    }
                }
            });
        } else {
            if (null != cb) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }

    }

    /**
     * 查询用户在线信息
     *
     * @param userId     用户id
     * @param userSource 用户来源
     * @param callBack   结果回调
     */
    @Override
    public void getUserOnlineInfo(String userId, int userSource, final GetUserOnlineInfoCb callBack) {
        // The target id and source are sent as string form fields to the online-info endpoint.
        if (checkLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("target_user_id", userId);
            params.put("target_user_source", String.valueOf(userSource));
            getUniversalTools().requestSession("/user/get_user_online_info", params, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo errorInfo, String s) {
                    int errorCode = errorInfo.getErrorCode();
                    String errorMessage = errorInfo.getErrorMessage();
                    Gmacs.ContentWrapper contentWrapper;
                    UserOnlineInfo onlineInfo;
                    // Assignment inside the condition: the wrapper is parsed only when the code is
                    // 0, and only then does the online info get parsed from its data.
                    if (errorCode == 0 && (contentWrapper = Gmacs.ContentWrapper.parse(s)) != null) {
                        onlineInfo = UserOnlineInfo.parseFromJson(contentWrapper.getData());
                        if (onlineInfo == null) {
                            // The request worked but the payload failed to parse, so the caller
                            // gets a JSON parse error instead of 0.
                            errorCode = Gmacs.Error.ERROR_JSON_PARSE.getErrorCode();
                            errorMessage = Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage();
                        }
                    } else {
                        // info is null whenever the code is nonzero or the wrapper does not parse.
                        onlineInfo = null;
                    }
                    if (null != callBack) {
                        callBack.onGetUserOnlineInfo(errorCode, errorMessage, onlineInfo);
                    }
                }
            });
        } else if (null != callBack) {
            callBack.onGetUserOnlineInfo(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
        }
    }

    /**
     * Refresh started by getClientConfig; the result arrives on the SDK callback and is not
     * returned to the caller.
     */
    private void requestClientConfig() {
        if (checkLoggedIn()) {
            getUniversalTools().requestSession("/user/getclientconfig", null, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo errorInfo, String s) {
                    if (errorInfo.getErrorCode() == 0) {
                        ClientConfig clientConfigData = ClientConfig.parse(s);
                        if (clientConfigData != null) {
                            // The server's expiry is a relative number of seconds, turned here
                            // into an absolute time in milliseconds; for example, 3600 becomes now
                            // + 3,600,000.
                            clientConfigData.configExpireTime = clientConfigData.configExpireTime * 1000 + System.currentTimeMillis();
                            SharedPreferences preferences = appContext.getSharedPreferences("gmacs_share_data", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong("configExpireTime", clientConfigData.configExpireTime);
                            // The raw response is stored, so getClientConfig can re-parse it and
                            // then override the expiry with the stored absolute value.
                            editor.putString("clientConfig", s);
                            editor.apply();
                            ClientManager.this.clientConfig = clientConfigData;
                        }
                    }
                    GLog.d("ClientManager", "requestClientConfig:" + errorInfo.getErrorMessage());
                }
            });
        } else {
            GLog.d("ClientManager", "requestClientConfig:" + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    /**
     * Besides storing the limit, this is the only place that installs the connection listener and
     * the login-status callback, so attachContext must run before events can arrive.
     */
    private void applyTalkLimit(int talkLimit){
        this.talkLimit = talkLimit;
        registerWChatConnectListener();
        if (null != client && null != client.getInternalClient()) {
            client.setLoginStatusCallback(new Define.RegLoginStatusCb() {
                @Override
                public void onLoginStatus(String s, int i, boolean b) {
                    // Each SDK login-status event is sent to every registered LoginStatusListener
                    // while the set is locked.
                    synchronized (loginStatusListener) {
                        for (Iterator<LoginStatusListener> iterator = loginStatusListener.iterator(); iterator.hasNext(); ) {
                            LoginStatusListener listener = iterator.next();
                            listener.onLoginStatusChanged(s, i, b);
                        }
                    }
                }
            });
        }
    }

    /**
     * Keeps the application context rather than the given one; if that is null, nothing is wired
     * and talkLimit stays unchanged.
     */
    void attachContext(Context context, InitParams params){
        appContext = context.getApplicationContext();
        if (appContext == null) {
            return;
        }
        applyTalkLimit(params.talk_limit);
    }

    public interface SearchForMessageCb {
        void done(int resultCode, String resultMsg, long[] msgIds);
    }

    /**
     * 初始化Client
     *
     * @param context     app上下文
     * @param clientType  客户端类型
     * @param app_version 应用版本
     * @param app_id      应用id
     * @param consoleLog  控制台日志是否打印
     * @param talkLimit   最大聊天数
     */
    public void init(Context context, String clientType, String app_version, String app_id, boolean consoleLog, int talkLimit) {
        Log.i("wchat", "wchat sdk version name 1.9.0.8 buildTime 2025-01-14 12:54");
        // Builds a one-element options list, so this entry point sets up exactly one client
        // through WChatClient.initClients.
        List<SDKOptions> sdkOptionsList = new ArrayList<>();
        SDKOptions options = new SDKOptions(app_id);
        options.setClientType(clientType);
        options.setConsoleLogEnable(consoleLog);
        options.setTalkLimit(talkLimit);
        sdkOptionsList.add(options);
        WChatClient.initClients(context, sdkOptionsList);
        // An empty or null version leaves WChatClient.sAppVersion as it was.
        if (!TextUtils.isEmpty(app_version)) {
            WChatClient.sAppVersion = app_version;
        }
    }

    /**
     * Fixed value in this class, separate from getCoreSDKVersionCode, which asks ClientInternal.
     */
    public int getSDKVersionCode() {
        return 2025011412;
    }

    public String getSDKVersionName() {
        return "1.9.0.8";
    }

    /**
     * Takes only the first line of /proc/cpuinfo and keeps the text after the first colon plus
     * whitespace; for example, "Processor\t: ARMv7 rev 1" gives "ARMv7 rev 1", and a line without
     * such a colon gives "".
     */
    private String getCpuInfo() {
        String str = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String[] arrayOfString = reader.readLine().split(":\\s+", 2);
            if (arrayOfString.length >= 2) {
                str = arrayOfString[1];
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtil.close(reader);
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    String getDeviceFingerprint(Context context) {
        // The fingerprint is built once and then read back from preferences, so later brand, model
        // or CPU changes are not reflected.
        SharedPreferences preferences = context.getSharedPreferences("gmacs_share_data", Context.MODE_PRIVATE);
        String fingerprint = preferences.getString("device_fingerprint", "");
        if (fingerprint.isEmpty()) {
            // The result is '#'-separated: uuid, " ", "", "wid", " " with padding, brand, model,
            // "android", cpu; that is "<uuid># ##wid# # #<brand>#<model>#android#<cpu>".
            StringBuilder builder = new StringBuilder(fingerprint);
            // 应用程序生成随机uuid
            builder.append(UUID.randomUUID()).append("#");
            builder.append(" ");
            builder.append("#");
            builder.append("");
            builder.append("#");
            builder.append("wid");
            builder.append("#");
            builder.append(" # ");
            builder.append("#");
            // brand
            builder.append(Build.BRAND);
            builder.append("#");
            // 手机型号
            builder.append(Build.MODEL);
            builder.append("#");
            // android(os_type)
            builder.append("android");
            builder.append("#");
            // cpu信息
            builder.append(getCpuInfo());
            fingerprint = builder.toString();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("device_fingerprint", fingerprint);
            editor.apply();
        }
        return fingerprint;
    }

    void setLoginTimeStamp(long timeStamp) {
        loginTimeStamp = timeStamp;
    }

    String getFingerprintForLog(Context context) {
        // Adds the OS release in a copy for logging and does not change the stored fingerprint.
        String sLoginId = getDeviceFingerprint(context);
        StringBuilder builder = new StringBuilder(sLoginId);
        // Inserts just after the last '#', before the CPU text; for example "...#android#cpu"
        // becomes "...#android#14# #cpu" when the release is "14".
        builder.insert(sLoginId.lastIndexOf("#") + 1, Build.VERSION.RELEASE + "# #");
        sLoginId = builder.toString();
        GLog.d("ClientManager", "fingerprint: " + sLoginId);
        return sLoginId;
    }

    /**
     * 设置智能帐号ID
     *
     * @param smartId 智能帐号ID
     */
    @Override
    public void setSmartId(String smartId) {
        // Null or empty clears the id; otherwise its bytes are Base64-encoded with DEFAULT flags,
        // which adds a trailing newline.
        if (TextUtils.isEmpty(smartId)) {
            this.smartId = "";
        } else {
            this.smartId = Base64.encodeToString(smartId.getBytes(), Base64.DEFAULT);
        }
        // Sent to the internal client only when the app context and client exist; otherwise the
        // value is just stored and sent nowhere.
        if (WChatClient.sAppContext != null && null != client && null != client.getInternalClient()) {
            client.getInternalClient().setFingerprintInfo(getFingerprintForLog(WChatClient.sAppContext), this.smartId);
        }
    }

    /**
     * Log out.
     */
    void logout() {
        // Same reset as clearLoginState plus status 0, but only while logged in, and no
        // ConnectListener or LoginStatusListener is notified here.
        GLog.d("ClientManager", "logout start");
        if (checkLoggedIn()) {
            client.setLoginStatus(false);
            client.recentTalkManager.clearSilentTalks();
            client.messageManager.clearPendingMessages();
            selfContact = null;
            connectionStatus = 0;
        } else {
            GLog.d("ClientManager", "logoutCallback: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    /**
     * Logs out the attached client through the batch API with a one-element list; with no client
     * it does nothing.
     */
    public void cleanup() {
        if (client == null) return;
        List<WChatClient> newList = new ArrayList<>();
        newList.add(client);
        WChatClient.logoutBatch(newList);
        GLog.d("ClientManager", "cleanup");
    }

    /**
     * 登陆接口
     *
     * @param userId        登录用户id
     * @param userSource    登录用户来源
     * @param userSign      登录签名
     * @param usertoken     登录token
     * @param loginCallback 登录正确或者错误的回调
     */
    public void loginAsync(String userId, int userSource, String userSign, String usertoken, final CallBack loginCallback) {
        // The only check is that a client with an internal client is attached; userId and
        // userSource are not checked here.
        if (null == client || null == client.getInternalClient()) {
            GLog.e("ClientManager", "loginAsync userId和userSource非法");
            if (null != loginCallback) {
                loginCallback.done(Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(), Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
            }
            return;
        }
        HashMap<WChatClient, LoginUser> clientMap = new HashMap<>();
        // LoginUser takes the token before the sign, the reverse of this method's parameter order.
        LoginUser loginUser = new LoginUser(userId, userSource, usertoken, userSign);
        clientMap.put(client, loginUser);
        // The batch holds only this client, and its result is passed to loginCallback unchanged.
        WChatClient.loginBatch(clientMap, new CallBack() {
            @Override
            public void done(int errorCode, String errorMsg) {
                GLog.d("ClientManager", "loginAsync " + errorCode + errorMsg);
                if (null != loginCallback) {
                    loginCallback.done(errorCode, errorMsg);
                }
            }

        });

    }

    /**
     * 获取账号对应的 XID
     *
     * @param sMsg     账号列表
     * @param callBack 结果回调
     */
    @Override
    public void getXId(final List<Pair> sMsg, final GetXIdCb callBack) {
        // Accepts 1 to 50 pairs: an empty or oversized list gets an empty result list, but the
        // not-logged-in case below gets null.
        if (null == sMsg || sMsg.isEmpty() || sMsg.size() > 50) {
            if (null != callBack) {
                callBack.done(Gmacs.Error.ERROR_PARAMS_OUT_OF_RANGE.getErrorCode(), Gmacs.Error.ERROR_PARAMS_OUT_OF_RANGE.getErrorMessage(), new ArrayList<Pair>(0));
            }
            return;
        }
        if (!checkLoggedIn()) {
            if (null != callBack) {
                callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
            return;
        }
        // Edits the caller's pairs in place: ids that match the XID pattern become null
        // placeholders and are sent as "id@source", null ids become "", and other ids are kept.
        JSONArray jsonArray = new JSONArray();
        final List<String> originalIds = new ArrayList<>();
        for (int i = 0; i < sMsg.size(); i++) {
            Pair pair = sMsg.get(i);
            // Example: for [("a",2), (null,1)] where "a" matches, targets holds "a@2", originalIds
            // holds "a", and the list becomes [(null,2), ("",1)].
            if (pair.userId != null && pair.userId.length() > 0 && StringUtil.getsXIdPattern().matcher(pair.userId).matches()) {
                StringBuilder builder = new StringBuilder(pair.userId);
                builder.append('@').append(pair.userSource);
                jsonArray.put(builder.toString());
                originalIds.add(pair.userId);
                pair.userId = null;
                sMsg.set(i, pair);
            } else if (pair.userId == null) {
                pair.userId = "";
                sMsg.set(i, pair);
            }
        }

        if (jsonArray.length() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                // targets is the array serialized to a JSON string, not a nested array.
                jsonObject.put("targets", jsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getUniversalTools().requestSessionWithJson("/user/get_xid", jsonObject, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo errorInfo, String s) {
                    // The placeholders are restored even when no callback was given, so the
                    // caller's list doesn't keep nulls.
                    if (null == callBack) {
                        restoreUserIds(sMsg, originalIds);
                        return;
                    }
                    if (errorInfo.errorCode != 0) {
                        restoreUserIds(sMsg, originalIds);
                        callBack.done(errorInfo.errorCode, errorInfo.errorMessage, new ArrayList<Pair>(0));
                        return;
                    }

                    Gmacs.ContentWrapper contentWrapper = Gmacs.ContentWrapper.parse(s);
                    if (null == contentWrapper) {
                        restoreUserIds(sMsg, originalIds);
                        callBack.done(Gmacs.Error.ERROR_JSON_PARSE.getErrorCode(), Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage(), new ArrayList<Pair>(0));
                        return;
                    }
                    // Server XIDs are used in order, so the k-th returned id fills the k-th null
                    // slot; this relies on the server answering in request order with at least as
                    // many entries.
                    List<String> list = XIdParser.parse(contentWrapper.getData()).xIdList;
                    // 依次把返回的 XID 填回被替换为 null 的位置
                    for (int j = 0, k = 0; j < sMsg.size(); j++) {
                        if (null == sMsg.get(j).userId) {
                            Pair pair = sMsg.get(j);
                            pair.userId = list.get(k);
                            sMsg.set(j, pair);
                            k++;
                        }
                    }
                    // The result is the caller's own list, now holding XIDs where matching ids
                    // were.
                    callBack.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), sMsg);
                }
            });
        } else {
            // Nothing matched the pattern, so no request is made and success comes back at once
            // with the list, where null ids are now "".
            if (null != callBack) {
                callBack.done(0, "Success", sMsg);
            }
        }
    }

    /**
     * Puts original ids back into null slots in order, and stops once either the list or the ids
     * run out.
     */
    private static void restoreUserIds(List<Pair> pairs, List<String> originalIds) {
        for (int j = 0, k = 0; j < pairs.size() && k < originalIds.size(); j++) {
            if (null == pairs.get(j).userId) {
                pairs.get(j).userId = originalIds.get(k++);
            }
        }
    }

    /**
     * 全局搜索
     *
     * @param searchKey 搜索关键字
     * @param for_type  搜索类型，参考 GLOBAL_SEARCHTYPE_XXX
     * @param maxCount  最大搜索数
     * @param callBack  结果回调
     */
    @Override
    public void globalSearch(final String searchKey, int for_type, int maxCount, final SearchResultCb callBack) {
        // Without login the callback gets ERROR_CONNECTION_INVALID and a null result.
        if (!checkLoggedIn()) {
            if (null != callBack) {
                callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
            return;
        }

        getUniversalTools().globalSearch(searchKey, for_type, maxCount, new Define.SearchResultCb() {
            @Override
            public void done(Define.ErrorInfo errorInfo, GlobalSearchResult globalSearchResult) {
                SearchResult iSearchResult = null;
                if (0 == errorInfo.getErrorCode()) {
                    // A SearchResult is built only on code 0; on any error the callback gets null
                    // next to the SDK's code.
                    iSearchResult = new SearchResult(client, searchKey, globalSearchResult);
                }
                if (null != callBack) {
                    callBack.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), iSearchResult);
                }
            }

        });
    }

    /**
     * Core 0, max 1, with an unbounded queue: tasks run one at a time in submit order, and the
     * single thread exits after 5 seconds idle.
     */
    static void executeTask(Runnable runnable) {
        if (threadPool == null) {
            synchronized (poolLock) {
                if (threadPool == null) {
                    threadPool = new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                }
            }
        }
        // Submission is locked too, and a null runnable or a shut-down pool means the task is
        // silently skipped.
        synchronized (poolLock) {
            if (runnable != null && !threadPool.isShutdown()) {
                threadPool.execute(runnable);
            }
        }
    }

    /**
     * Each call makes a new single-thread pool with named threads; with an unbounded queue,
     * DiscardPolicy only drops tasks submitted after shutdown, and it does so without an
     * exception.
     */
    static ThreadPoolExecutor createThreadPool(String threadName) {
        return new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ClientThreadFactory(threadName), new ThreadPoolExecutor.DiscardPolicy());
    }

    /**
     * Names threads "<prefix>:<n>", with n counting up from 1 for each factory.
     */
    private static class ClientThreadFactory implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private final ThreadGroup group;

        ClientThreadFactory(String threadName) {
            SecurityManager s = System.getSecurityManager();
            // Uses the security manager's group when there is one, otherwise the creating thread's
            // group.
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = threadName;
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 means the platform default.
            Thread t = new Thread(group, r, namePrefix + ":" + threadNumber.getAndIncrement(), 0);
            // New threads take daemon status and priority from the creating thread, so both are
            // reset to non-daemon and normal priority.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }

}
