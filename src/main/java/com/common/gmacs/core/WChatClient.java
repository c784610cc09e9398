/*
 * Holds up to two chat client instances that sit over native engine handles, plus the process-wide
 * state they share: application context, app version, server environment and last reported network
 * status. initClients must run first; it sets up logging, builds one InitParams per option,
 * creates the native engines and gives each client its managers, then wires network and activity
 * callbacks that feed network status and app state back to the engine. loginBatch and logoutBatch
 * drive several clients through one native call. Incoming engine commands reach each client's
 * registered EngineReceiver listeners through registerReceiveCommandCallback.
 */
package com.common.gmacs.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.common.gmacs.network.NetworkStatusAdapterDefImpl;
import com.common.gmacs.parse.command.Command;
import com.common.gmacs.parse.command.HunterCommand;
import com.common.gmacs.parse.command.UploadLogCommand;
import com.common.gmacs.parse.contact.Group;
import com.common.gmacs.parse.contact.ShopParams;
import com.common.gmacs.parse.pair.MessagePair;
import com.common.gmacs.parse.pair.TalkOtherPair;
import com.common.gmacs.parse.tunnel.TunnelEntity;
import com.common.gmacs.utils.GLog;
import com.common.gmacs.utils.SimpleActivityLifecycleCallbacks;
import com.dortefen.wblog.WLog;
import com.dortefen.wblog.WLogConfig;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.InitParams;
import com.dortefen.wchat.api.bean.LoginPair;
import com.dortefen.wchat.api.bean.LoginUserInfo;
import com.dortefen.wchat.api.internal.ClientInternal;
import com.dortefen.wchat.api.utils.LogHelper;
import com.dortefen.wchat.api.utils.NativeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WChatClient {
    private static final String LOG_TAG = "WChatClient";
    public static final int SERVER_ONLINE = 0;
    public static final int SERVER_RDTEST = 1;
    public static final int SERVER_QATEST = 2;
    public static final int SERVER_PREREALEASE = 3;
    public static final int SERVER_INTEGRATE = 4;
    /**
     * Last environment passed to setServerEnvi; it is kept here so getServerEnvi can answer
     * without asking the engine.
     */
    private static int serverEnvi = SERVER_ONLINE;
    /**
     * Filled once by createClients with at most two entries; at and indexOf look clients up by
     * their position in this list.
     */
    private static List<WChatClient> clients;
    public static Context sAppContext;
    public static String sAppVersion;
    private static NetworkStatusAdapter networkStateAdapter;
    /**
     * Last network code sent to the engine; setNetworkStatus(int) compares against it so repeat
     * reports with the same code are not forwarded.
     */
    private static volatile int networkStatus = 0;
    private volatile boolean loggedIn;
    private volatile String userId = "";
    private volatile String imToken;
    private volatile String deviceId;
    private volatile String sessionToken;
    /**
     * -1 means no logged-in user, matching checkUserValidate, which accepts only sources of 0 or
     * more.
     */
    private volatile int source = -1;
    private ClientInternal internalClient;
    private Define.RegLoginStatusCb loginStatusCallback;
    private volatile DBUpgradeProgressCallback dbUpgradeCallback;
    /**
     * Listeners for engine commands and tunnel data; every access locks on the list itself because
     * the native command callback walks it while managers add or remove entries.
     */
    private final List<EngineReceiver> engineReceivers = new ArrayList<>();
    /**
     * Groups read for this client, keyed by Gmacs.getUniqueKey; emptied when the contacts change.
     */
    final Map<String, Group> groupCache = new ConcurrentHashMap<>();
    private ClientManager clientManager;
    private BusinessManager businessManager;
    private CommandManager commandManager;
    private ContactsManager contactsManager;
    GroupManager groupManager;
    private MediaToolManager mediaToolManager;
    MessageManager messageManager;
    RecentTalkManager recentTalkManager;
    private TunnelManager tunnelManager;
    private BangBangManager bangBangManager;

    static {
        Arrays.asList("46000", "46002", "46004", "46007", "46008");

        clients = new ArrayList<>(2);
    }

    private WChatClient() {
    }

    /**
     * Throws IndexOutOfBoundsException when initClients has not created a client at that index
     * yet.
     */
    public static WChatClient at(int client) {
        return clients.get(client);
    }

    /**
     * Does nothing when the engine gave this client no native handle, so such a client never
     * receives commands.
     */
    private void registerReceiveCommandCallback() {
        if (internalClient != null) {
            internalClient.registerReceiveCommandCb(new Define.RegReceiveCommandCb() {
                @Override
                public void done(String commandInfo) {
                    // Every incoming command is reported to analytics before any parsing,
                    // including ones that later fail to parse.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("content", commandInfo);
                    DataAnalysisUtils.trackEvent(WChatClient.this, Gmacs.EVENT_RECEIVE_COMMAND,
                            params);
                    // Tunnel data is tried first; only when the text does not parse as a tunnel
                    // entity is it treated as a command.
                    TunnelEntity tunnelEntity = TunnelEntity.parse(commandInfo);
                    if (tunnelEntity != null) {
                        synchronized (engineReceivers) {
                            for (EngineReceiver engineReceiver : engineReceivers) {
                                if (engineReceiver instanceof TunnelManager.OnReceiveTunnelDataListener) {
                                    ((TunnelManager.OnReceiveTunnelDataListener) engineReceiver)
                                            .onReceivedTunnel(tunnelEntity);
                                }
                            }
                        }
                    } else {
                        // A parsed UploadLogCommand or HunterCommand is handled here and returns
                        // early, so command listeners never see those two types.
                        Command command = Command.parseCommand(commandInfo);
                        if (command != null) {
                            if (command instanceof UploadLogCommand) {
                                UploadLogCommand uploadLogCommand = (UploadLogCommand) command;
                                // The command carries seconds and LogHelper.uploadLog takes
                                // milliseconds, so for example start_time 60 becomes 60000; the
                                // long literal keeps the product from overflowing int.
                                long startTs = uploadLogCommand.start_time * 1000L;
                                long endTs = uploadLogCommand.end_time * 1000L;
                                LogHelper.uploadLog(startTs, endTs);
                                return;
                            } else if (command instanceof HunterCommand) {
                                HunterCommand hunterCommand = (HunterCommand) command;
                                messageManager.cancelScheduledMessages(hunterCommand);
                                return;
                            }
                        }
                        synchronized (engineReceivers) {
                            for (EngineReceiver engineReceiver : engineReceivers) {
                                    if (engineReceiver instanceof CommandManager
                                                    .OnReceivedCommandListener) {
                                        // Listeners get the parsed Command when parsing succeeded
                                        // and the raw JSON text otherwise, so unknown command
                                        // formats still reach them.
                                        if (command != null) {
                                            ((CommandManager.OnReceivedCommandListener)
                                                    engineReceiver).onReceivedCommand(command);
                                        } else{
                                            ((CommandManager.OnReceivedCommandListener)
                                                    engineReceiver).onReceivedJSONString
                                                            (commandInfo);
                                        }
                                    }

                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * True only for a non-empty id with a non-negative source; loginBatch skips any pair that
     * fails this check.
     */
    public static boolean checkUserValidate(String userId, int source) {
        return !TextUtils.isEmpty(userId) && source >= 0;
    }

    private static void registerNetworkListener() {
        // Converts the adapter's availability callback into a network code and sends it through
        // setNetworkStatus(int), which forwards only changes.
        getNetworkStateAdapter().registerNetworkState(sAppContext,
                new NetworkStatusListener() {
                    @Override
                    public void onNetworkStatusChanged(boolean available) {
                        int netType = getNetworkStateAdapter()
                                .getNetworkState(sAppContext, available);
                        LogHelper.log("onNetworkStatusChanged: " + netType+" "+available);
                        setNetworkStatus(netType);
                    }
                });
    }

    private static void registerActivityLifecycleListener() {
        ((Application) sAppContext).registerActivityLifecycleCallbacks(
                new SimpleActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityResumed(Activity activity) {
                        setNetworkStatus(getNetworkStateAdapter()
                                .getNetworkState(activity.getApplicationContext()));
                        setAppStatus(Define.AppStatus.STATUS_RUNNING);
                    }
                });
    }

    public static void forceReconnect() {
        ClientInternal.forceReconnect();
    }

    public static List<WChatClient> getClients() {
        return clients;
    }

    /**
     * 获取全局 Context 对象
     */
    public static Context getContext() {
        // Only logs; callers still get null before initClients has run.
        if (sAppContext == null) {
            GLog.d(LOG_TAG, "请先初始化");
        }
        return sAppContext;
    }

    public static int getCoreSDKVersionCode() {
        return ClientInternal.getCoreSDKVersionCode();
    }

    /**
     * 获取Gmacs在网络状态改变时回调NetworkStatusAdapter对象
     *
     * @return NetworkStatusAdapter对象
     */
    public static NetworkStatusAdapter getNetworkStateAdapter() {
        // Lazily installs the default adapter under the class lock, the same lock
        // setNetworkStatusAdapter uses, so setting null there makes the next call create a fresh
        // default.
        synchronized (WChatClient.class) {
            if (networkStateAdapter == null) {
                networkStateAdapter = new NetworkStatusAdapterDefImpl();
            }
            return networkStateAdapter;
        }
    }

    public static int getServerEnvi() {
        return serverEnvi;
    }

    public static int getSDKVersionCode() {
        return 2025011412;
    }

    public static String getSDKVersionName() {
        return "1.9.0.8";
    }

    public static int indexOf(WChatClient client) {
        return clients.indexOf(client);
    }

    /**
     * sAppContext and sAppVersion are overwritten on every call, but engines, clients and
     * listeners are created only on the first call with a non-empty option list.
     */
    public static synchronized void initClients(Context context, List<SDKOptions> options) {
        sAppContext = context.getApplicationContext();
        sAppVersion = getAppVersion(context);
        if (options != null && options.size() > 0) {
            if (clients.size() == 0) {
                // Logging and analytics are configured from the first option only, and before
                // createClients, so they are ready when initEngines reports the library load
                // result.
                initLogging(options.get(0));
                createClients(options);
                registerNetworkListener();
                registerActivityLifecycleListener();
                NativeUtils.setWmdaTraceCallback(new Define.WmdaTraceCallback() {
                    @Override
                    public void onReport(int eventId, HashMap<String, String> vale) {
                        DataAnalysisUtils.trackEvent(eventId, vale);
                    }
                });
            }
        }
    }

    public static boolean isAddFriend(String messageType, int messageSubType) {
        // True only when both the type string and the subtype match exactly; a null type gives
        // false.
        return "SYSTEM_FRIEND".equals(messageType)
                && messageSubType == 1999;
    }

    /**
     * 批量登录多个客户端
     */
    public static synchronized void loginBatch(final Map<WChatClient, LoginUser> users, final
    ClientManager.CallBack callback) {
        // An empty or null map is ignored without calling the callback.
        if (users != null && users.size() > 0) {
            List<LoginPair> loginPairs = new ArrayList<>();
            for (Map.Entry<WChatClient, LoginUser> entry : users.entrySet()) {
                final WChatClient client = entry.getKey();
                LoginUser user = entry.getValue();
                if (client != null && user != null) {
                    // Clients with no native handle or an invalid user are skipped and left
                    // untouched.
                    if (client.getInternalClient() != null &&
                            checkUserValidate(user.userId, user.userSource)) {
                        // Null device id and token become empty strings on the caller's LoginUser
                        // object, so the client fields set later are never null for a logged-in
                        // pair.
                        if (user.deviceId == null) {
                            user.deviceId = "";
                        }
                        if (user.imToken == null) {
                            user.imToken = "";
                        }
                        LoginPair loginPair = new LoginPair(client.getInternalClient(),
                                new LoginUserInfo(user.userId, user.userSource,
                                        user.imToken, user.deviceId));
                        loginPairs.add(loginPair);
                        client.getInternalClient().setFingerprintInfo(
                                client.clientManager.getFingerprintForLog(sAppContext),client.clientManager.smartId );
                        // Clears the cached self contact and resets connection state before login,
                        // then re-registers the self-info listener; unregistering first keeps a
                        // repeat login from registering it twice.
                        client.clientManager.selfContact = null;
                        client.clientManager.setConnectionStatus(0);
                        client.clientManager.setLoginTimeStamp(System.currentTimeMillis());
                        client.contactsManager.unRegisterUserInfoChange(user.userId, user
                                .userSource, client.clientManager.selfInfoListener);
                        client.contactsManager.registerUserInfoChange(user.userId, user.userSource,
                                client.clientManager.selfInfoListener);
                    }
                }
            }
            // When no pair passed the checks the native login is not called and the callback never
            // fires.
            if(loginPairs.size() == 0){
                return;
            }
            LoginUserInfo firstLoginUser = loginPairs.get(0).loginUserInfo;
            if(firstLoginUser != null){
                // The log user is set from the first pair only, in the map's iteration order.
                LogHelper.setUser(firstLoginUser.userId, firstLoginUser.userSource);
            }
            // Pushes the current network status to the engine before it starts logging in.
            updateNetworkStatus();
            final long startTime = System.currentTimeMillis();
            ClientInternal.loginBatch(loginPairs
                    .toArray(new LoginPair[loginPairs.size()]), new Define
                    .LoginCallback() {
                @Override
                public void onLoginCallback(Define.ErrorInfo errorInfo) {
                    long endTime = System.currentTimeMillis();
                    if (callback != null) {
                        callback.done(errorInfo.errorCode, errorInfo.errorMessage);
                    }
                    // The loop breaks after one entry, so one analytics event is sent per batch,
                    // for whichever entry the map yields first, with type holding the map size and
                    // duration the time from the call to the callback.
                    for (Map.Entry<WChatClient, LoginUser> entry : users.entrySet()) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("user_id", entry.getValue().userId);
                        params.put("source", String.valueOf(entry.getValue().userSource));
                        params.put("code", String.valueOf(errorInfo.errorCode));
                        params.put("duration",String.valueOf(endTime-startTime));
                        params.put("type",String.valueOf(users.size()));
                        DataAnalysisUtils.trackEvent(Gmacs.EVENT_LONG_LINK_LOGIN,params);
                        break;
                    }
                }
            });

            // Client fields and loggedIn are set once ClientInternal.loginBatch returns, without
            // waiting for the callback's error code; the checks repeat the first loop so the same
            // pairs are affected.
            for (Map.Entry<WChatClient, LoginUser> entry : users.entrySet()) {
                LoginUser user = entry.getValue();
                WChatClient client = entry.getKey();
                if (user != null && client != null && client.getInternalClient() != null
                        && checkUserValidate(user.userId, user.userSource)) {
                    client.userId = user.userId;
                    client.imToken = user.imToken;
                    client.deviceId = user.deviceId;
                    client.source = user.userSource;
                    client.applyLoginStatus(true, user.userId, user.userSource);
                    client.clientManager.getLoginUserInfo(user.userId, user.userSource);
                    client.clientManager.getClientConfig();
                }
            }

        }
    }

    /**
     * The parameter hides the static client list, so only the clients passed in are logged out.
     */
    public static synchronized void logoutBatch(List<WChatClient> clients) {
        if (clients != null && clients.size() > 0) {
            ClientInternal[] internalClients = null;
            int count = 0;
            for (int i = 0; i < clients.size(); i++) {
                if (clients.get(i).getInternalClient() == null) {
                    continue;
                }
                if (internalClients == null) {
                    // The array is sized for the whole list and then trimmed to count, so clients
                    // without a native handle leave no null slots; for a list of three where the
                    // middle one has no handle, two handles are sent.
                    internalClients = new ClientInternal[clients.size()];
                }
                internalClients[count++] = clients.get(i).getInternalClient();
                clients.get(i).clientManager.logout();
            }
            if(internalClients != null){
                ClientInternal.logoutBatch(Arrays.copyOf(internalClients, count));
            }
        }
    }

    /**
     * 设置应用前后台状态
     *
     * @param status {@link com.dortefen.wchat.api.Define.AppStatus}
     */
    public static void setAppStatus(Define.AppStatus status) {
        // A null status is logged and dropped rather than sent to the engine.
        if(status == null){
            GLog.nativeLog(LOG_TAG, "setAppStatus fail: status is null");
            return;
        }
        ClientInternal.setAppStatus(status);
    }

    public static void setBlockCommandAck(boolean block) {
        if (sAppContext != null) {
            String packageName = sAppContext.getApplicationInfo().packageName;
            // The block flag reaches the engine only for two specific package names; other apps
            // and a null context leave it unchanged.
            if (packageName.equals("com.dortefen.wchat")
                    || packageName.equals("com.dortefen.wchat.test")) {
                ClientInternal.setBlockCommandAck(block);
            }
        }
    }

    /**
     * 调用Gmacs默认的网络状态接口
     *
     * @return 网络状态
     */
    @Deprecated
    public static int setNetworkStatus() {
        return updateNetworkStatus();
    }

    /**
     * 调用Gmacs默认的网络状态接口
     *
     * @param info 网络信息
     * @return 网络状态
     * @deprecated
     */
    @Deprecated
    public static int setNetworkStatus(NetworkInfo info) {
        // The argument is ignored; the status is read again from the current adapter.
        return updateNetworkStatus();
    }

    /**
     * 设置Gmacs在网络状态改变时回调NetworkStatusAdapter对象
     *
     * @param networkStateAdapter 网络状态
     */
    public static void setNetworkStatusAdapter(NetworkStatusAdapter networkStateAdapter) {
        synchronized (WChatClient.class) {
            WChatClient.networkStateAdapter = networkStateAdapter;
        }
    }

    /**
     * 更改环境
     *
     * @param envi {@link #SERVER_ONLINE},{@link #SERVER_RDTEST},{@link #SERVER_QATEST}{@link
     *             #SERVER_PREREALEASE}
     */
    public static void setServerEnvi(int envi) {
        WChatClient.serverEnvi = envi;
        // The value is stored before the engine is told, and the engine update is asynchronous, so
        // getServerEnvi may report the new level before the engine applies it.
        ClientInternal.setServerLevelAsync(Define.ServerLevel.valueOf(envi));
    }

    public static int updateNetworkStatus() {
        // Reads through the current adapter, which may be one set by setNetworkStatusAdapter.
        int netType = getNetworkStateAdapter().getNetworkState(sAppContext);
        setNetworkStatus(netType);
        return netType;
    }

    public IBangBangManager getBangBangManager() {
        return bangBangManager;
    }

    public IBusinessManager getBusinessManager() {
        return businessManager;
    }

    public IClientManager getClientManager() {
        return clientManager;
    }

    public ICommandManager getCommandManager() {
        return commandManager;
    }

    public IContactsManager getContactsManager() {
        return contactsManager;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public IGroupManager getGroupManager() {
        return groupManager;
    }

    public String getIMToken() {
        return imToken;
    }

    public IMediaToolManager getMediaToolManager() {
        return mediaToolManager;
    }

    public IMessageManager getMessageManager() {
        return messageManager;
    }

    public IRecentTalkManager getRecentTalkManager() {
        return recentTalkManager;
    }

    public int getSource() {
        return source;
    }

    public String getTalkIdByOtherShop(TalkOtherPair doublePair) {
        // A null pair is logged and yields an empty talk id.
        if (doublePair == null) {
            GLog.e(LOG_TAG,
                    "DoublePair当前为null，请检查是否初始化赋值！！！");
            return "";
        } else {
            if(doublePair.getShopParams()!=null) {
                // Shop id and source are passed only for shop source 9999; any other pair, or one
                // without shop params, is resolved with an empty shop id and source -1.
                if (doublePair.getShopParams().getShopSource() == 9999) {
                    return ClientInternal
                            .getTalkIdByOtherShop(getUserId(),
                                    getSource(),
                                    doublePair.getOtherId(),
                                    doublePair.getOtherSource(),
                                    doublePair.getShopParams().getShopId(),
                                    doublePair.getShopParams().getShopSource());
                }
            }
            return ClientInternal
                    .getTalkIdByOtherShop(getUserId(),
                            getSource(),
                            doublePair.getOtherId(),
                            doublePair.getOtherSource(),
                            "",-1);
        }
    }

    public String getTalkIdBySenderTo(MessagePair messagePair) {
        // A null pair is logged and yields an empty talk id instead of calling the engine.
        if (messagePair == null) {
            GLog.e(LOG_TAG,
                    "MessagePair信息不合法，请检查是否初始化赋值！！！");
            return "";
        } else {
            return ClientInternal
                    .getTalkIdBySenderTo(getUserId(),
                            getSource(),
                            messagePair.getSenderId(),
                            messagePair.getSenderSource(),
                            messagePair.getReceiverId(),
                            messagePair.getReceiverSource());
        }


    }

    public ITunnelManager getTunnelManager() {
        return tunnelManager;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * An empty id never matches, so after logout, when userId is "", nothing counts as self.
     */
    public boolean isSelf(String userId, int source) {
        return !TextUtils.isEmpty(userId) &&
                TextUtils.equals(userId, this.userId) &&
                source == this.source;
    }

    public void registerDBUpgradeProgress(DBUpgradeProgressCallback callback){
        // A null callback is ignored and does not clear one already registered.
        if(callback == null){
            return;
        }
        dbUpgradeCallback = callback;
        if(getInternalClient() != null){
            // A new native callback is registered on every call; it reads dbUpgradeCallback when
            // progress arrives, so unregistering stops delivery without touching the engine.
            getInternalClient().registerDBUpgradeCb(new Define.RegDBUpgradeCb() {
                @Override
                public void onProgress(int progress) {
                    if(dbUpgradeCallback != null){
                        dbUpgradeCallback.onProgress(progress);
                    }
                }
            });
        }
    }

    public void unregisterDBUpgradeProgress(DBUpgradeProgressCallback callback){
        // Clears only when the same instance is passed, so a stale caller cannot remove a newer
        // callback.
        if(callback == dbUpgradeCallback){
            dbUpgradeCallback = null;
        }
    }

    private static String getAppVersion(Context context) {
        // Returns "" when there is no package manager or the package is not found; versionName
        // itself can still be null.
        String version = "";
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                version = packageInfo.versionName;
            }
        }
        return version;
    }

    private static void initLogging(SDKOptions options) {
        DataAnalysisUtils.init(sAppContext, options.isConsoleLogEnable());
        WLog.init(sAppContext,
                new WLogConfig.Builder().setDebugLogEnable(options.isConsoleLogEnable()).build
                        ());
        GLog.consoleLoggable = options.isConsoleLogEnable();
        // An empty app id is only logged; initialization continues.
        if (TextUtils.isEmpty(options.getAppId())) {
            GLog.e(LOG_TAG,
                    "初始化失败！AppId为空，请检查微聊初始化参数");
        }
    }

    /**
     * 获取会话中消息管理类
     * @param shopParams 店铺信息
     * @return 消息管理类接口
     */
    public IMessageManager getMessageManager(ShopParams shopParams) {
        // A non-empty shop id with shop source 9999 gets a new ShopMessageManager on each call;
        // every other case shares the client's messageManager.
        if(shopParams != null && !TextUtils.isEmpty(shopParams.getShopId()) && shopParams
                .getShopSource() == 9999){
            return new ShopMessageManager(this, shopParams);
        }
        return messageManager;
    }


    /**
     * 获取最近联系人接口类
     * @param shopParams 店铺信息
     * @return 会话管理类接口
     */
    public IRecentTalkManager getRecentTalkManager(ShopParams shopParams){
        // Same rule as getMessageManager(ShopParams): a new RecentShopTalkManager per matching
        // call, otherwise the shared recentTalkManager.
        if(shopParams != null && !TextUtils.isEmpty(shopParams.getShopId()) && shopParams
                .getShopSource() == 9999){
            return new RecentShopTalkManager(this, shopParams);
        }
        return recentTalkManager;
    }

    public static void setNetworkStatus(int stateCode){
        GLog.nativeLog(WChatClient.LOG_TAG, "setNetworkStatus stateCode: " + stateCode);
        // Forwards only on change; since networkStatus starts at 0, a first report of 0 is logged
        // but not sent, while a move from 0 to 1 notifies the engine and stores 1.
        if(networkStatus != stateCode) {
            ClientInternal.notifyNetworkChanged();
            ClientInternal.setNetworkStatus(Define.NetworkStatus.valueOf(stateCode));
            networkStatus = stateCode;
        }
    }

    ClientInternal getInternalClient() {
        return internalClient;
    }

    private static void initEngines(List<InitParams> initParams) {
        InitParams[] paramsArr = new InitParams[initParams.size()];
        // ClientInternal.init returns one native handle per InitParams, in the same order, so
        // handle i belongs to clients[i]; the load results are reported to analytics right after.
        ArrayList<ClientInternal> internalClients = ClientInternal.init(initParams.toArray(paramsArr),sAppContext);
        HashMap<String,String> params = new HashMap<>();
        params.put("load_so_first_result",String.valueOf(ClientInternal.loadSoResults[0]));
        params.put("load_so_second_result",String.valueOf(ClientInternal.loadSoResults[1]));
        params.put("load_failed_msg",ClientInternal.loadFailedMsg);
        DataAnalysisUtils.trackEvent(Gmacs.EVENT_SO_LOAD,params);


        for (int i = 0;i < clients.size();i++) {
            WChatClient client = clients.get(i);
            // Index 0 uses the manager singletons returned by getInstance and later clients get
            // fresh instances; bangBangManager is always new.
            client.clientManager = i == 0 ?  ClientManager.getInstance() : new ClientManager();
            client.businessManager = i == 0? BusinessManager.getInstance() : new BusinessManager();
            client.commandManager =i == 0? CommandManager.getInstance() : new CommandManager();
            client.contactsManager = i == 0 ? ContactsManager.getInstance() : new ContactsManager();
            client.groupManager = i == 0? GroupManager.getInstance() : new GroupManager();
            client.mediaToolManager = i == 0? MediaToolManager.getInstance() : new MediaToolManager();
            client.messageManager = i == 0 ? MessageManager.getInstance() : new MessageManager();
            client.recentTalkManager = i == 0? RecentTalkManager.getInstance() : new RecentTalkManager();
            client.tunnelManager = i == 0? TunnelManager.getInstance() : new TunnelManager();
            client.bangBangManager = new BangBangManager();
            // When the engine returned no handle for this index, managers exist but stay
            // unattached and the client keeps a null internal client.
            if(internalClients != null && i < internalClients.size()) {
                client.setInternalClient(internalClients.get(i));
                client.clientManager.attachClient(client);
                client.businessManager.attachClient(client);
                client.commandManager.attachClient(client);
                client.contactsManager.registerSdkCallbacks(client);
                client.groupManager.setClient(client);
                client.mediaToolManager.start(client);
                client.messageManager.init(client);
                client.recentTalkManager.registerTalkChangeCallback(client);
                client.tunnelManager.bindClient(client);
                client.bangBangManager.attachClient(client);
                client.registerReceiveCommandCallback();
            }
            // Runs for every client, with or without a handle; paramsArr has one entry per client
            // because both come from the same options loop.
            client.clientManager.attachContext(sAppContext,paramsArr[i]);
        }
    }

    private static void createClients(List<SDKOptions> options) {
        List<InitParams> initParamsList = new ArrayList<>();
        // At most two clients are created, however many options are passed.
        for(int i = 0; i < options.size() && i < 2 ;i++){
            WChatClient client = new WChatClient();
            initParamsList.add(buildInitParams(options.get(i)));
            // The app id is stored as the client's session token.
            client.setSessionToken(options.get(i).getAppId());
            clients.add(client);
        }
        initEngines(initParamsList);
    }

    private static InitParams buildInitParams(SDKOptions options){
        InitParams initParams = new InitParams();
        // Each client gets the same private "wchat" directory; getDir creates it when missing.
        initParams.app_data_dir = getContext().getDir("wchat", Context.MODE_PRIVATE)
                .getAbsolutePath();

        initParams.app_id = options.getAppId();
        initParams.client_type = options.getClientType();
        // Depends on sAppVersion already being set, which initClients does before createClients.
        initParams.app_version = sAppVersion;
        initParams.talk_limit = options.getTalkLimit();
        return initParams;
    }

    void setLoginStatusCallback(Define.RegLoginStatusCb callback) {
        loginStatusCallback = callback;
    }

    String getSessionToken() {
        return sessionToken;
    }

    void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * 更新登录状态
     *
     * @param loggedIn 是否登录
     */
    void setLoginStatus(boolean loggedIn) {
        // Passes the current id and source, so on logout the callback still receives the previous
        // user before the fields are cleared.
        applyLoginStatus(loggedIn, userId, source);
    }


    /**
     * Logged-out state is userId "" and source -1; the callback receives the arguments passed in,
     * not the cleared fields.
     */
    private void applyLoginStatus(boolean loggedIn, String userId, int userSource) {
        this.loggedIn = loggedIn;
        if (loggedIn) {
            this.userId = userId;
            this.source = userSource;
        } else {
            this.userId = "";
            this.source = -1;
        }
        if (loginStatusCallback != null) {
            loginStatusCallback.onLoginStatus(userId, userSource, loggedIn);
        }
    }

    private void setInternalClient(ClientInternal internalClient){
        this.internalClient = internalClient;
    }

    void addEngineReceiver(EngineReceiver engineReceiver) {
        synchronized (engineReceivers) {
            // Duplicates are rejected by equals, so registering a receiver twice leaves a single
            // entry.
            if (!engineReceivers.contains(engineReceiver)) {
                engineReceivers.add(engineReceiver);
            }
        }
    }

    void removeEngineReceiver(WChatClient.EngineReceiver engineReceiver) {
        synchronized (engineReceivers) {
            engineReceivers.remove(engineReceiver);
        }
    }

    public interface DBUpgradeProgressCallback{
        void onProgress(int progress);
    }

    /**
     * Marker type; the command callback checks each receiver against the tunnel and command
     * listener interfaces to decide what it gets.
     */
    interface EngineReceiver {
    }
}
