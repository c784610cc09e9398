/*
 * Push is a process-wide singleton that starts the push SDK, carries supplier events to app
 * listeners and talks to the push server about message reports and user and alias bindings.
 * initPush must run first. It keeps the application context and config, points every PushCenter
 * callback slot at one SupplierCallback, and then either loads a cached device ID or starts a task
 * to fetch one. pushStatus decides whether bindUser, bindUserList and bindAliasList post at once
 * or only store their data in PushStateStore. Each post runs on a background thread through
 * HttpClient, and a named MultiInstanceSync flag is held while it runs and released in its
 * callbacks. Listener calls are posted to the UI thread through ExecutorUtils, and success codes
 * reach listeners through onError just as errors do.
 */
package com.dortefen.wbpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.dortefen.wbpush.activity.IThemeSetter;
import com.dortefen.wbpush.parameter.bean.AliasParameter;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.BeanUitls;
import com.dortefen.wbpush.parameter.bean.DeviceIDInfo;
import com.dortefen.wbpush.parameter.bean.DeviceInfo;
import com.dortefen.wbpush.parameter.bean.DeviceResponseInfo;
import com.dortefen.wbpush.parameter.bean.HistoryMessage;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.MessageReponseInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.parameter.bean.TokenParameter;
import com.dortefen.wbpush.parameter.bean.UnCallBackMessage;
import com.dortefen.wbpush.parameter.bean.UserIDParameter;
import com.dortefen.wbpush.parameter.bean.UserInfo;
import com.dortefen.wbpush.parameter.bean.UserListParameter;
import com.dortefen.wbpush.parameter.bean.VersionInfo;
import com.dortefen.wbpush.utils.ExecutorUtils;
import com.dortefen.wbpush.utils.PushUtils;
import wp_surely.DBOperator;
import pushhttp.HttpClient;
import pushhttp.HttpCallback;
import wp_surety.PushCenter;
import wp_surety.PushLogger;
import cynetix.JsonConverter;
import cynetix.MultiInstanceSync;
import belbevo.PushStateStore;
import ralrazo.ErrorCallback;
import ralrazo.ErrorMessages;
import ralrazo.MessageCallback;
import ralrazo.NotificationCallback;
import ralrazo.ReportCallback;
import ralrazo.StatusCallback;
import ralrazo.TokenCallback;
import com.dortefen.wbpush.wp_surgical.debug.holder.AppContextHolder;
import com.xiaomi.mipush.sdk.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The static fields instance, available and initialized are shared by the whole process. The
 * volatile fields are read and written from background tasks, HTTP callbacks and the UI thread.
 */
public class Push implements IPushService {

    /**
     * Created lazily by getInstance. It is public and static, so the unlocked null test in
     * getInstance reads it directly.
     */
    public static Push instance;

    /**
     * The application context kept by initPush. It stays null until then, which is why many
     * methods here test it before they touch storage, the database or HttpClient.
     */
    public volatile Context context;
    /**
     * The config passed to the first successful initPush. It is read later by onMessageArrive, for
     * the pass-through notification options, and by registerPush, which passes it to the
     * suppliers.
     */
    public PushConfig config;

    /**
     * Set to true only by registerPush. While it is false, onTokenArrive keeps an arriving "mi"
     * token in tokenInfos but returns before any binding work.
     */
    public volatile boolean registered = false;
    /** 已收到Token回调的次数 */
    public volatile int tokenCount = 0;
    /**
     * The result of PushUtils.canUse in initPush. bindAliasList, bindUser and bindUserList return
     * at once, with no error, while it is false.
     */
    public static boolean available;

    /**
     * Set at the start of the first initPush whose arguments are both non-null, so later calls
     * only log. Nothing shown resets it, and unregisterPush leaves it set.
     */
    public static volatile boolean initialized;
    /** PUSH的运行状态：1 未注册，2 已注册，3 等待绑定UserID，4 等待绑定UserList，5 绑定成功 */
    public volatile int pushStatus = 1;
    /** 拦截Activity主题设置器 */
    public IThemeSetter interceptThemeSetter;
    /** 在UI线程回调的Listener */
    public final ArrayList<WPushListener> listeners = new ArrayList<>();
    /**
     * An inner-class instance, so its methods reach this object's context, listeners, config and
     * pushStatus.
     */
    public final SupplierCallback callback = new SupplierCallback();

    /**
     * Only logs build information. All setup happens in initPush.
     */
    public Push() {
        PLog.e(
                "PushService",
                String.format(
                        Locale.getDefault(),
                        "WPush SDK Build Info---VersionCode:%s VersionName:%s Type:%s Time:%s",
                        "15",
                        "2.0.1.2",
                        "release",
                        "2024-09-03 16:08"
                )
        );
    }

    /**
     * Double-checked creation. The unlocked null test skips the lock once the instance exists. The
     * second test inside the lock stops two threads that both saw null from each creating an
     * object.
     */
    public static Push getInstance() {
        if (instance == null) {
            synchronized (Push.class) {
                if (instance == null) {
                    instance = new Push();
                }
            }
        }

        return instance;
    }

    /**
     * 上报到达以及点击
     *
     * @param pushMessage
     * @param customer
     */
    public final void reportMessage(final PushMessage pushMessage, final ArriveReportParameter.OperateType operateType, final String customer, final Context context) {
        // A null message or a message without an ID is dropped quietly, with no error sent to
        // listeners.
        if (pushMessage == null) {
            return;
        }
    
        final String messageId = pushMessage.messageID;
        final String user = pushMessage.user;
        final String source = pushMessage.source;
        if (TextUtils.isEmpty(messageId)) {
            return;
        }

        // Everything after these checks runs on a background thread, because it reads stored state
        // and may write to the database.
        ExecutorUtils.getInstance().runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                PushStateStore stateStore = PushStateStore.getInstance();
                String appId = stateStore.getAppId(context);
                String deviceId = stateStore.getDeviceId(context);
                // The device identity is read through the context-taking getters here, while the
                // bind methods build theirs from the appId and deviceId fields.
                DeviceIDInfo deviceIDInfo = new DeviceIDInfo(4, appId, deviceId);
                UserInfo userInfo = new UserInfo(user, source);
                String time = PushStateStore.getTimestampString();
                // Starts from the in-memory package name. When a context exists it is replaced by
                // the "pn" preference, which falls back to that same in-memory value. A failed
                // read keeps the in-memory value.
                String packageName = !TextUtils.isEmpty(stateStore.packageName) ? stateStore.packageName : null;
                if (context != null) {
                    try {
                        packageName = PushUtils.getSharePreference(context).getString("pn", stateStore.packageName);
                    } catch (Exception e) {
                        ExceptionLogger.logException(e, new StringBuilder().append("getPn error: "), "a");
                    }
                }
                String appVersionName = PushUtils.getAPPVersionName(context);
                // ARRIVE becomes "1". Any other operate type, such as CLICK, becomes "2".
                String type = String.valueOf(operateType == ArriveReportParameter.OperateType.ARRIVE ? 1 : 2);
                String reportExtra = stateStore.getAlias(context);
                final ArriveReportParameter arriveReportParameter = new ArriveReportParameter(deviceIDInfo, userInfo, time, packageName, appVersionName, messageId, type, customer, reportExtra);
                // Without an app ID or a device ID no request is sent. The report is saved to the
                // database and APPID_EMPTY goes to listeners. If Push has no context at that
                // point, even the save is skipped.
                if (TextUtils.isEmpty(arriveReportParameter.appid) || TextUtils.isEmpty(arriveReportParameter.devid)) {
                    PLog.e("PushService", "reportMessage appid is empty,save it to db");
                    if (Push.this.context == null) {
                        PLog.e("PushService", "mContext is NULL");
                        return;
                    }

                    DBOperator.getInstance(Push.this.context).save(arriveReportParameter);
                    notifyErrorInfo(ErrorCode.APPID_EMPTY, ErrorMessages.getInstance().getMessage(Push.this.context, ErrorCode.APPID_EMPTY));
                    return;
                }

                JSONObject object = JsonConverter.toJsonObject(arriveReportParameter);
                PLog.d("PushService", new StringBuilder().append("reportMessage reportMessage:").append(object.toString()).toString());

                // The response counts as an error only when it parses and its msgCode is non-zero.
                // An empty body returns quietly, and an unparseable one is only logged.
                HttpClient.getInstance(Push.this.context).postAsync(PushUtils.MSG_report, new HttpCallback() {
                    @Override
                    public void onSuccess(String responseBody) {
                        if (TextUtils.isEmpty(responseBody)) {
                            return;
                        }

                        PLog.d("PushService", "reportMessage postAsync success:" + responseBody);
                        MessageReponseInfo responseInfo = JsonConverter.parseObject(responseBody, MessageReponseInfo.class);
                        if (responseInfo == null) {
                            PLog.e("PushService", "report message responseInfo is null");
                            return;
                        }

                        if (responseInfo.msgCode != 0) {
                            notifyErrorInfo(responseInfo.msgCode, responseInfo.msgdesc);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        PLog.e("PushService", "reportMessage postAsync failed with the error message of " + message);
                        notifyErrorInfo(ErrorCode.NETWORK_ERROR, ErrorMessages.getInstance().getMessage(Push.this.context, ErrorCode.NETWORK_ERROR));
                    }
                }, object.toString(), PushStateStore.getInstance().getAppId(Push.this.context));
            }
        });
    }

    @Override
    public void addPushListener(WPushListener pushListener) {
        // Duplicates are not checked, so a listener added twice receives each event twice.
        // removePushListener removes every copy at once.
        if (pushListener != null && listeners != null) {
            synchronized (listeners) {
                listeners.add(pushListener);
            }
        }
    }

    /**
     * 绑定UserID
     */
    public final void bindUserId() {

        // The checks and the request run on a background thread. On success the method calls
        // itself again, so queued users are bound one after another.
        ExecutorUtils.getInstance().runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // This is checked before anything else. loadDeviceIdFromCache sets
                // enableBinderUserId from the cached device response's bindUser value. When the
                // check fails, listeners get BINDER_USERID_DENY.
                if (!PushStateStore.getInstance().isEnableBinderUserId()) {
                    notifyErrorInfo(ErrorCode.BINDER_USERID_DENY, ErrorMessages.getInstance().getMessage(Push.this.context, ErrorCode.BINDER_USERID_DENY));
                    return;
                }

                final UserInfo userInfo = PushStateStore.getInstance().getCurrentUser();
                if (userInfo == null || userInfo.getUserid() == null) {
                    PLog.e("PushService", "bindUserID_ error userInfo or userID is null");
                    return;
                }

                // The user queue is filled by bindUser. An empty queue ends the chain of calls to
                // this method.
                int size = PushStateStore.getInstance().getUserQueueSize();
                if (size == 0) {
                    PLog.d("PushService", "bindUserID_ : size of UserIDQueue is 0,not bind");
                    return;
                }

                UserInfo saveInfo = PushStateStore.getInstance().getSavedUserInfo(Push.this.context);
                boolean sendUserIDSuccess = PushStateStore.getInstance().getSendUserIdSuccess(Push.this.context);
                PLog.d("PushService", new StringBuilder().append("userID:").append(userInfo.getUserid()).toString());
                PLog.d("PushService", "savedUserID:" + saveInfo.getUserid() + " sendUserIDSuccess:" + sendUserIDSuccess);
                // If the current user equals the one last saved, the last send succeeded and 180
                // seconds have not yet passed, no request is sent. The status becomes bound, the
                // user leaves the queue and the next queued user is handled by calling this method
                // again. For example, a repeat call 100 seconds after a successful bind is
                // answered locally.
                if (userInfo.equals(saveInfo)) {
                    if (!isTimeForBindUserId() && sendUserIDSuccess) {
                        PLog.d("PushService", new StringBuilder().append("bindUserID_,It is not time for bind userID:").append(userInfo.getUserid()).toString());
                        pushStatus = 5;
                        PushStateStore.getInstance().exitQueueUserInfo(userInfo);

                        size = PushStateStore.getInstance().getUserQueueSize();
                        if (size > 0) {
                            bindUserId();
                        } else {
                            PLog.d("PushService", "bindUserID_ It is not time for bind userID size of UserIDQueueSize is 0");
                        }
                        return;
                    }
                }

                // The bind_userid_point flag keeps instances that share MultiInstanceSync from
                // binding at the same moment. It is set here and cleared on every callback path
                // below when a context exists. While another instance holds it, this call simply
                // ends.
                if (context != null && MultiInstanceSync.getInstance(context).isAccessed("bind_userid_point")) {
                    PLog.d("PushService", "bindUserID_ other instance has bind userid");
                    return;
                } else {
                    if (context != null) {
                        MultiInstanceSync.getInstance(context).setAccessed("bind_userid_point", true);
                    }
                }

                PushStateStore stateStore = PushStateStore.getInstance();
                // The device identity is taken from the appId and deviceId fields, and the user
                // from getCurrentUser, so whatever user is current at this moment is the one sent.
                JSONObject object = JsonConverter.toJsonObject(new UserIDParameter(new DeviceIDInfo(4, stateStore.appId, stateStore.deviceId), stateStore.getCurrentUser()));
                PLog.d("PushService", new StringBuilder().append("start bind user id with userList:").append(object.toString()).toString());

                // The success flag is cleared before posting. If the call fails or never returns,
                // the next attempt cannot take the 180-second local shortcut above.
                PushStateStore.getInstance().saveSendUserIdSuccess(false, Push.this.context);
                HttpClient.getInstance(Push.this.context).postAsync(PushUtils.BINDER_USEID, new HttpCallback() {
                    @Override
                    public void onSuccess(String responseBody) {
                        PLog.d("PushService", "bindUserID_ postAsync success:" + responseBody);
                        MessageReponseInfo reponseInfo = JsonConverter.parseObject(responseBody, MessageReponseInfo.class);
                        if (reponseInfo == null) {
                            PLog.e("PushService", "bindUserID responseInfo is null");
                            if (Push.this.context != null) {
                                MultiInstanceSync.getInstance(Push.this.context).setAccessed("bind_userid_point", false);
                            }
                            return;
                        }

                        PLog.d("PushService", new StringBuilder().append("bindUserID_ postAsync success responseInfo msgCode:").append(reponseInfo.msgCode).toString());
                        // On msgCode 0 the status becomes 5 and listeners hear BIND_USER_OK, but
                        // only for a non-empty user ID. The user info and the success flag are
                        // saved, and the user leaves the queue in either case.
                        if (reponseInfo.msgCode == 0) {
                            if (!TextUtils.isEmpty(userInfo.getUserid())) {
                                pushStatus = 5;
                                AppContextHolder.saveUserId(userInfo.getUserid());
                                notifyErrorInfo(ErrorCode.BIND_USER_OK, ErrorMessages.getInstance().getMessage(Push.this.context, ErrorCode.BIND_USER_OK));
                            }

                            PushStateStore.getInstance().saveUserInfo(Push.this.context);
                            PushStateStore.getInstance().saveSendUserIdSuccess(true, Push.this.context);
                            PushStateStore.getInstance().exitQueueUserInfo(userInfo);
                            if (PushStateStore.getInstance().getUserQueueSize() >= 0) {
                                bindUserId();
                            } else {
                                PLog.d("PushService", "bindUserID_ postAsync success size of UserIDQueueSize is 0");
                            }
                        } else {
                            // A refusal from the server also removes the user from the queue, so
                            // it is not tried again. The server's own code and text go to
                            // listeners.
                            PushStateStore.getInstance().exitQueueUserInfo(userInfo);
                            notifyErrorInfo(reponseInfo.msgCode, reponseInfo.msgdesc);
                        }

                        if (Push.this.context != null) {
                            MultiInstanceSync.getInstance(context).setAccessed("bind_userid_point", false);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        PLog.e("PushService", "bindUserID_ postAsync fail:" + message);
                        notifyErrorInfo(ErrorCode.NETWORK_ERROR, ErrorMessages.getInstance().getMessage(Push.this.context, ErrorCode.NETWORK_ERROR));
                        if (Push.this.context != null) {
                            MultiInstanceSync.getInstance(Push.this.context).setAccessed("bind_userid_point", false);
                        }
                    }
                }, object.toString(), PushStateStore.getInstance().getAppId(Push.this.context));
            }
        });
    }

    @Override
    public void bindAlias(String alias) {
        // Wraps a single alias in a one-element set. unbindAlias passes the empty string, which
        // bindAliasInternal treats as a request to unbind.
        bindAliasList(Collections.singleton(alias));
    }

    @Override
    public void bindAliasList(Set<String> aliasList) {
        // Returns quietly when push is unavailable. A missing context or an empty set is only
        // logged.
        if (!available) {
            return;
        }

        if (context == null) {
            PLog.e("PushService", "bindAliasList error for the reason of null mContext");
            return;
        }

        if (aliasList == null || aliasList.size() == 0) {
            PLog.e("PushService", "bindAliasList error for the reason that aliasList is empty.");
            return;
        }

        PLog.d("PushService", "bindAliasList mPushStatus:" + PushStatusFormatter.format(pushStatus) + ", aliasList.size() = " + aliasList.size());

        try {
            // The caller's set itself is stored, not a copy. It replaces any earlier aliases.
            PushStateStore.getInstance().aliases = aliasList;
            // Status 2 or 5 posts now. Status 1, 3 or 4 only sets pendingFlag, which marks the
            // aliases as waiting. Any other value is logged as an error.
            if (pushStatus == 2 || pushStatus == 5) {
                bindAliasInternal();
            } else if (pushStatus == 1 || pushStatus == 3 || pushStatus == 4) {
                PushStateStore.getInstance().pendingFlag = true;
                PLog.d("PushService", "bindAlias delay bind alias");
            } else {
                PLog.e("PushService", "bindAlias error status:" + PushStatusFormatter.format(pushStatus));
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e, new StringBuilder().append("bindAlias error:"), "PushService");
        }
    }

    @Override
    public void unbindAlias() {
        bindAlias("");
    }

    @Override
    public void bindUser(String userID) {
        // Binds with an empty source.
        bindUser(userID, "");
    }

    @Override
    public void bindUser(final String userID, final String source) {
        if (!available) {
            return;
        }

        try {
            // A null user ID or source becomes "", so a null ID is still queued as an empty one.
            String userId = userID, sourceStr = source;
            if (userId == null) {
                PLog.e("PushService", "bind userid failed, userid is null");
                userId = "";
            }

            if (sourceStr == null) {
                sourceStr = "";
            }

            PLog.d("PushService", new StringBuilder().append("binderUserID mPushStatus:").append(PushStatusFormatter.format(pushStatus)).append(" userID:").append(userId).append(",source: ").append(sourceStr).toString());

            PushStateStore stateStore = PushStateStore.getInstance();
            // The queue is changed while holding the PushStateStore lock, the same object that
            // other code here locks before it reads or writes shared store fields.
            synchronized (stateStore) {
                ArrayList<UserInfo> userQueue = stateStore.userQueue;
                if (userQueue != null) {
                    UserInfo userInfo = new UserInfo(userId, sourceStr);
                    userQueue.add(userInfo);
                }

            }

            // The user is queued first, so no call is lost. Status 2 or 5 starts bindUserId.
            // Status 1 moves to 3, which means waiting for a user ID. Status 3 only logs, because
            // a bind is already waiting. Status 4 or anything else is logged as an error, and the
            // user stays queued.
            if (pushStatus == 2 || pushStatus == 5) {
                bindUserId();
            } else if (pushStatus == 1) {
                pushStatus = 3;
                PLog.d("PushService", "binderUserID delay bind userID");
            } else if (pushStatus == 3) {
                PLog.d("PushService", "binderUserID is request bind");
            } else {
                PLog.e("PushService", "binderUserID error status:" + PushStatusFormatter.format(pushStatus));
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e, new StringBuilder().append("binderUserID error: "), "PushService");
        }
    }

    @Override
    public void bindUserList(List<UserInfo> userList) {
        if (!available) {
            return;
        }

        if (userList == null || userList.size() == 0) {
            PLog.e("PushService", "bind users failed, userList is empty");
            return;
        }

        // A one-element list goes through bindUser and its queue, so a single empty user ID is
        // accepted there. Longer lists go through bindUserListInternal instead.
        if (userList.size() == 1) {
            UserInfo user = userList.get(0);
            bindUser(user.getUserid(), user.getSource());
            return;
        }

        // In a list of two or more, one empty user ID stops the whole call without binding anyone.
        for (UserInfo user : userList) {
            if (TextUtils.isEmpty(user.getUserid())) {
                PLog.e("PushService", "bind users failed, useid is empty");
                return;
            }
        }

        // Status 2 or 5 posts the list. Status 1 stores the list and moves to 4, which means
        // waiting for a user list. Status 4 only logs. Any other status is logged as an error.
        if (pushStatus == 2 || pushStatus == 5) {
            bindUserListInternal(userList);
        } else if (pushStatus == 1) {
            pushStatus = 4;

            PushStateStore.getInstance().userList = userList;
            PLog.d("PushService", "binderUserList delay bind userList");
        } else if (pushStatus == 4) {
            PLog.d("PushService", "binderUserList is request bind");
        } else {
            PLog.e("PushService", "binderUserList error status:" + PushStatusFormatter.format(pushStatus));
        }

    }

    @Override
    public void unBindUserList() {
        // Passing null skips the history comparison, the 180-second check and the
        // MultiInstanceSync flag, and posts an empty user-list string. The BINDER_USERID_DENY
        // check still applies.
        bindUserListInternal(null);
    }

    /**
     * 初始化，必须调用 一次
     *
     * @param context    context
     * @param pushConfig config
     */
    @Deprecated
    public static void init(Context context, PushConfig pushConfig) {
        // The static form simply forwards to the singleton's initPush.
        getInstance().initPush(context, pushConfig);
    }

    /**
     * 初始化，必须调用一次
     *
     * @param context    context
     * @param pushConfig config
     */
    @Override
    public void initPush(Context context, PushConfig pushConfig) {
        PLog.d("PushService", "[initPush]");
        // A null context or config returns before the initialized flag is set, so a later call
        // with valid arguments can still initialize.
        if (context == null || pushConfig == null) {
            PLog.e("PushService", "init : applicationContext or pushConfig is null");
            return;
        }

        if (!initialized) {
            PLog.d("PushService", new StringBuilder().append("initPush online environment: ").append(pushConfig.mIsOnline).toString());
            initialized = true;
            // Only the application context is kept, so an Activity passed in is not held by the
            // singleton.
            this.context = context.getApplicationContext();
            this.config = pushConfig;

            // Suppliers are registered before the proxy and callbacks are wired and before any
            // supplier initPush call below.
            PushSupplier.getInstance().addSuppliers(pushConfig.getSuppliers());

            AppContextHolder.appContext = this.context;

            PLog.ENABLE_LOG = pushConfig.mEnableLog;

            // 添加PushService代理
            PushClient.setProxy(new IPushDelegator() {
                @Override
                public void onMessageArrive(PushMessageModel messageModel) {
                    PushCenter.getInstance().onMessageArrive(messageModel);
                }

                @Override
                public void onError(int errorCode) {
                    PushCenter.getInstance().onError(
                            errorCode,
                            ErrorMessages.getInstance().getMessage(Push.this.context, errorCode));
                }

                @Override
                public void onTokenArrive(String pushType, String token, boolean result) {
                    PushCenter.getInstance().onTokenArrive(pushType, token, result);
                }
            });

            if (!TextUtils.isEmpty(pushConfig.launcherActivityName)) {
                PLog.d("PushService", new StringBuilder().append("pushConfig.launcherActivityName is ").append(pushConfig.launcherActivityName).toString());
                PushUtils.MainActivityName = pushConfig.launcherActivityName;
            } else {
                PLog.e("PushService", "Please set Launcher Activity Name in PushConfig()");
            }

            PushUtils.ENABLE_UPDATE_HMS = pushConfig.mEnableUpdateHms;

            // 添加是否开启通知栏点击跳转
            PushUtils.NOTIFICATION_CLICKED_JUMP = pushConfig.mEnableJump;

            // 添加PushSdk的Log回调
            PLog.sILogger = pushConfig.mILogger;

            // 线上环境变量
            PushUtils.IS_RELEASE_ENV = pushConfig.mIsOnline;

            PushUtils.setServerConfig(this.context);

            // 初始化PushClientHolder
            Push pushInstance = Push.getInstance();
            PushCenter clientHolder = PushCenter.getInstance();
            Context instanceContext = pushInstance.context;
            try {
                clientHolder.appContext = instanceContext.getApplicationContext();
                PushUtils.setLauncherIcon(clientHolder.appContext);
            } catch (Exception e) {
                ExceptionLogger.logException(e, new StringBuilder().append("PushInternal initLauncherActivityNameAndIcon with exception :"), "c");
            }

            PushCenter loggerHolder = PushCenter.getInstance();
            // With logging on, a PushLogger is given to the imported Logger for the held context.
            // With logging off, null is passed instead.
            if (PLog.ENABLE_LOG) {
                PushLogger pushLogger = new PushLogger();
                Logger.setLogger(loggerHolder.appContext, pushLogger);
            } else {
                Logger.setLogger(loggerHolder.appContext, null);
            }

            // All six callback slots point at the same SupplierCallback, so every supplier event
            // enters the methods of that inner class.
            PushCenter.getInstance().reportCallback = pushInstance.callback;
            PushCenter.getInstance().errorCallback = pushInstance.callback;
            PushCenter.getInstance().statusCallback = pushInstance.callback;
            PushCenter.getInstance().tokenCallback = pushInstance.callback;
            PushCenter.getInstance().messageCallback = pushInstance.callback;
            PushCenter.getInstance().notificationCallback = pushInstance.callback;

            // 内部注册Push
            Push registerInstance = Push.getInstance();
            PLog.d("PushService", "********************************************************************************************");
            PLog.d("PushService", "[internalRegisterPush]");

            String appID = registerInstance.config.getAppId();
            String appKey = registerInstance.config.getAppKey();
            String pn = registerInstance.config.getAppPn();

            PLog.d("PushService", "------------ register config: appId:" + appID + ",appKey:***" + ",pn:" + pn + " ------------");

            // 判断设备版本、网络等是否支持Push
            available = PushUtils.canUse(registerInstance.context);
            if (available) {

                // An empty app ID is reported to listeners, but setup continues and stores it
                // anyway.
                if (TextUtils.isEmpty(appID)) {
                    PLog.e("PushService", "reportMessage appid is empty");
                    registerInstance.notifyErrorInfo(ErrorCode.APPID_EMPTY, ErrorMessages.getInstance().getMessage(registerInstance.context, ErrorCode.APPID_EMPTY));
                }

                PushStateStore.getInstance().setAppId(appID, registerInstance.context);
                PushStateStore.getInstance().setAppKey(appKey, registerInstance.context);
                PushStateStore.getInstance().setPackageName(pn, registerInstance.context);

                // 重置tokenCount
                registerInstance.tokenCount = 0;

                // 初始化Supplier
                PushSupplier.getInstance().initPush(registerInstance.context, registerInstance.config);

                try {
                    // 初始化UnCallbackMessageTask必要属性
                    PushCenter pushClientHolder = PushCenter.getInstance();
                    Context appContext = registerInstance.context;

                    // UnCallbackMessageTask gets its callback and context here, before any
                    // device-ID path can call its dispatch. Clearing instance drops any task built
                    // earlier.
                    UnCallbackMessageTask.pushCallback = pushClientHolder;
                    UnCallbackMessageTask.appContext = appContext;
                    UnCallbackMessageTask.instance = null;

                    // 已有deviceID及设备信息时直接从缓存加载
                    if (registerInstance.hasDeviceId(appID)) {
                        registerInstance.loadDeviceIdFromCache();
                        // 每30分钟向服务端上报一次在线状态
                        Timer timer = new Timer();
                        AliveReportTimerTask timerTask = new AliveReportTimerTask(registerInstance);
                        timer.schedule(timerTask, 1800000L, 1800000L);
                    } else {
                        if (!MultiInstanceSync.getInstance(registerInstance.context).isAccessed("get_device_id_point")) {
                            MultiInstanceSync.getInstance(registerInstance.context).setAccessed("get_device_id_point", true);
                            ExecutorUtils.getInstance().runOnBackgroundThread(new DeviceIdTask(registerInstance));
                        } else {
                            MultiInstanceSync.getInstance(registerInstance.context).registerCallback(new PushAvailableListener(registerInstance));
                        }
                    }

                    PLog.d("PushService", "------------ end registerPush ------------");
                } catch (Exception e) {
                    ExceptionLogger.logException(e, new StringBuilder().append("registerPush error: "), "PushService");
                }

                PLog.d("PushService", "********************************************************************************************");
            }
        } else {
            PLog.d("PushService", "WPush SDK has been initialized.");
        }
    }

    @Override
    public void connectService(Activity launcherActivity) {
        PLog.d("PushService", "********************************************************************************************");
        PLog.d("PushService", "[connectService] start connectService in activity");
        PLog.d("PushService", "-------------- start connectService in activity --------------");
        // A null activity returns early, which also skips the closing log lines. An exception from
        // a supplier is only logged.
        try {
            if (launcherActivity == null) {
                PLog.d("PushService", "connectService:launcherActivity is null");
                return;
            } else {
                PushSupplier.getInstance().onConnectService(launcherActivity);
            }
        } catch (Exception e) {
            PLog.e("PushService", e.toString());
        }

        PLog.d("PushService", "-------------- end connectService in activity --------------");

        PLog.d("PushService", "********************************************************************************************");
    }

    @Override
    @Deprecated
    public void reportPushMessageClicked(PushMessage pushMessage) {
        // Does nothing beyond logging.
        PLog.d("PushService", "调用空实现方法：reportPushMessageClicked()");
    }

    @Override
    public void reportPassThroughMessageClicked(PushMessage pushMessage) {
        // A null context and a null message both return here with the same log text.
        if (context == null || pushMessage == null) {
            PLog.d("PushService", "reportPassThroughMessageClicked context is null");
            return;
        }

        PLog.d("PushService", new StringBuilder().append("reportPassThroughMessageClicked messageID:").append(pushMessage.messageID).toString());

        // Notify messages are never reported from this method. Only pass-through and other types
        // continue.
        if (MessageType.Notify == pushMessage.messageType) {
            PLog.d("PushService", "reportPassThroughMessageClicked：通知消息不予上报");
            return;
        }

        // An empty message ID is reported to listeners as MESSAGEID_EMPTY, unlike in
        // reportMessage, which drops it quietly.
        if (TextUtils.isEmpty(pushMessage.messageID)) {
            notifyErrorInfo(ErrorCode.MESSAGEID_EMPTY, ErrorMessages.getInstance().getMessage(context, ErrorCode.MESSAGEID_EMPTY));
            return;
        }

        // 从历史消息中查找该消息
        PushStateStore stateStore = PushStateStore.getInstance();
        String messageID = pushMessage.messageID;
        Context appContext = this.context;
        HistoryMessage message;
        synchronized (stateStore) {
            message = null;
            if (!TextUtils.isEmpty(messageID) && appContext != null) {
                // History is loaded from the database only while the in-memory list is null. Rows
                // older than 604,800 in getTimestampString's units are deleted first. For example,
                // with a timestamp of 1,000,000, rows before 395,200 are removed. The message ID
                // passed here only fills the template row.
                if (stateStore.historyMessages == null) {
                    // 清理7天前的历史消息后重新加载
                    DBOperator.getInstance(appContext).deleteBefore(new HistoryMessage(messageID, null, false, 0L), Long.valueOf(PushStateStore.getTimestampString()).longValue() - 604800L);
                    stateStore.historyMessages = (ArrayList<HistoryMessage>) DBOperator.getInstance(appContext).queryAll(new HistoryMessage(messageID, null, false, 0L));
                }
                if (stateStore.historyMessages != null) {
                    for (int i = 0; i < stateStore.historyMessages.size(); i++) {
                        // IDs match without regard to case, and the first match wins.
                        if (messageID.equalsIgnoreCase(stateStore.historyMessages.get(i).msgid)) {
                            message = stateStore.historyMessages.get(i);
                            break;
                        }
                    }
                }
            }
        }

        String customer;
        // The customer is the matched message's stored customer. Failing that, it is accessType,
        // which onMessageArrive sets to the pushType of the last delivered message, and failing
        // that it is "mi". For example, no history row and an accessType of "gt" gives "gt".
        if (message != null && !TextUtils.isEmpty(message.customer)) {
            customer = message.customer;
        } else {
            customer = PushStateStore.getInstance().accessType;
            if (TextUtils.isEmpty(customer)) {
                customer = "mi";
            }
        }

        // reportMessage's own context parameter is set to this object's context here.
        reportMessage(pushMessage, ArriveReportParameter.OperateType.CLICK, customer, this.context);
    }

    public final void registerPush() {
        PLog.d("PushService", "------------ start _registerPush ------------");
        // Set before the suppliers are asked, so a "mi" token that arrives during onGetDeviceID is
        // not stopped by the registered check.
        this.registered = true;

        // After asking the suppliers for the device ID, stored "hw" and "gt" tokens are replayed
        // to PushCenter.onTokenArrive as successful. A token saved earlier therefore goes down the
        // same path as a new one.
        PushSupplier.getInstance().onGetDeviceID(context, config);

        // 如果是华为，并且token不为空，就直接onTokenArrive
        if (getInstance().isSupportPushType("hw") && !TextUtils.isEmpty(PushStateStore.getInstance().getTokenValue("hw"))) {
            PLog.d("PushService", "------------ 执行华为补充策略 ------------");
            PushCenter.getInstance().onTokenArrive("hw", PushStateStore.getInstance().getTokenValue("hw"), true);
        } else {
            PLog.d("PushService", "------------ 执行华为补充策略，Push Service不支持华为Push 或者 该策略下的Token为Null ------------");
        }

        // 如果是个推，并且token不为空，就直接onTokenArrive
        if (getInstance().isSupportPushType("gt") && !TextUtils.isEmpty(PushStateStore.getInstance().getTokenValue("gt"))) {
            PLog.d("PushService", "------------ 执行个推补充策略 ------------");
            PushCenter.getInstance().onTokenArrive("gt", PushStateStore.getInstance().getTokenValue("gt"), true);
        } else {
            PLog.d("PushService", "------------ 执行个推补充策略，Push Service不支持个推Push 或者 该策略下的Token为Null ------------");
        }

        PLog.d("PushService", "------------ end _registerPush ------------");
    }

    public boolean onIntentArrived(Activity activity, Intent intent) {
        // Returns whatever PushSupplier reports for the intent.
        return PushSupplier.getInstance().onIntentArrived(activity, intent);
    }

    /**
     * 获取SDK运行环境
     *
     * @return true 上线环境  false测试环境
     */
    @Override
    public boolean getEnvironment() {
        return PushUtils.IS_RELEASE_ENV;
    }

    /**
     * 处理已经授权的权限
     */
    @Override
    public void handleGrantedPermissions() {
        try {
            // Needs the context set by initPush. Exceptions from the suppliers are logged and not
            // rethrown.
            if (context == null) {
                PLog.d("PushService", "handleGrantedPermissions mContext is null");
                return;
            }
            PLog.d("PushService", "registerPush_handleGrantedPermissions");
            PushSupplier.getInstance().onPermissionsGranted(context);
        } catch (Exception e) {
            PLog.d("PushService", new StringBuilder().append("handleGrantedPermissions exception ").append(e.getMessage()).toString());
        }
    }

    /**
     * 取消注册，清空监听
     */
    public void unregisterPush(Context context) {
        // Listeners are removed and the status returns to 1. initialized is left set, so a later
        // initPush call only logs, and registered, config and context keep their values.
        synchronized (listeners) {
            listeners.clear();
        }
        pushStatus = 1;

        // 释放UnCallbackMessageTask中的相关依赖
        UnCallbackMessageTask.pushCallback = null;
        UnCallbackMessageTask.appContext = null;

        PLog.d("PushService", "unregisterPush");
    }

    /**
     * 判断数据库中的设备信息和版本信息是否与当前一致
     */
    public final boolean hasSameDevInfoAndUserId(String appID) {
        // The stored token record for appID is looked up with a record built from the current
        // state as the template.
        TokenParameter tokenParameter = (TokenParameter) DBOperator.getInstance(context).query(PushStateStore.getInstance().buildTokenParameter(context), appID);

        boolean rst = false;
        // Returns true only when a token record exists, its device info equals the info built now
        // from the stored app ID and package name, and the record equals a VersionInfo with
        // version 4 and the current app ID. The first block makes the same two comparisons, but
        // only for the log line.
        if (tokenParameter != null) {
            StringBuilder builder = new StringBuilder().append("hasSameDevInfoAndUserID: DeviceInfo:");
            DeviceInfo deviceInfo = tokenParameter.info;
            PushStateStore stateStore = PushStateStore.getInstance();
            builder.append(deviceInfo.equals(PushUtils.getDeviceInfo(context, stateStore.appId, stateStore.packageName))).append(" getVersionInfo:");
            PushStateStore versionStore = PushStateStore.getInstance();
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.version = 4;
            versionInfo.appid = versionStore.appId;
            PLog.d("PushService", builder.append(tokenParameter.equals(versionInfo)).toString());

            DeviceInfo savedDeviceInfo = tokenParameter.info;
            PushStateStore deviceStore = PushStateStore.getInstance();
            if (savedDeviceInfo.equals(PushUtils.getDeviceInfo(context, deviceStore.appId, deviceStore.packageName))) {
                PushStateStore currentStore = PushStateStore.getInstance();
                VersionInfo currentVersionInfo = new VersionInfo();
                currentVersionInfo.version = 4;
                currentVersionInfo.appid = currentStore.appId;
                if (tokenParameter.equals(currentVersionInfo)) {
                    rst = true;
                }
            }
        }

        PLog.d("PushService", "hasSameDevInfoAndUserID:" + rst);

        return rst;
    }

    public final boolean hasDeviceId(String appId) {
        // Returns true only when a device ID is stored and the database holds a DeviceResponseInfo
        // row for it. A stored ID without that row returns false, so initPush fetches a new device
        // ID.
        if (!TextUtils.isEmpty(PushStateStore.getInstance().getDeviceId(context))) {
            PLog.d(
                    "PushService",
                    new StringBuilder()
                            .append("------------ hasDeviceID， appID:")
                            .append(appId)
                            .append(",deviceID:")
                            .append(PushStateStore.getInstance().getDeviceId(context))
                            .append(" ------------")
                            .toString());

            DeviceResponseInfo deviceResponseInfo = (DeviceResponseInfo) DBOperator.getInstance(context).query(new DeviceResponseInfo(0, "", "", false, null), PushStateStore.getInstance().getDeviceId(context));
            if (deviceResponseInfo != null) {
                PLog.d("PushService", "------------ has DeviceID and DeviceInfo ------------");
                return true;
            } else {
                PLog.d("PushService", "------------ has DeviceID but no DeviceInfo ------------");
            }
        } else {
            PLog.d("PushService", "------------ no DeviceID, appID: " + appId + " ------------");
        }

        return false;
    }

    /**
     * 判断是否已经存在tokeninfo
     *
     * @param appID     appID
     * @param type      pushType
     * @param pushToken token
     * @return 是否已经存在
     */
    public final boolean containSameTokenInfo(String appID, String type, String pushToken) {
        boolean res = false;
        // An empty appID or type, or a null token, returns false at once. An empty token is still
        // compared.
        if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(type) || pushToken == null) {
            return res;
        }
        TokenParameter tokenParameter = (TokenParameter) DBOperator.getInstance(context).query(PushStateStore.getInstance().buildTokenParameter(context), appID);
        if (tokenParameter != null) {
            ArrayList<TokenParameter.TokenInfo> tokenInfos = tokenParameter.token_list;
            if (tokenInfos != null) {
                for (int count = 0; count < tokenInfos.size(); count++) {
                    PLog.d("PushService", new StringBuilder().append("------------ containSameTokenInfo db token type:").append(tokenInfos.get(count).type).append(" token :").append(tokenInfos.get(count).token).append(" ------------").toString());
                    // Both the type and the token are compared without regard to case, and the
                    // first match ends the search.
                    if (type.equalsIgnoreCase(tokenInfos.get(count).type) && pushToken.equalsIgnoreCase(tokenInfos.get(count).token)) {
                        res = true;
                        break;
                    }
                }
            }

        }

        PLog.d("PushService", "------------ containSameTokenInfo :" + res + " ------------");
        return res;
    }

    public final void bindAliasInternal() {
        // The whole bind runs on a background thread. It reads the aliases stored by bindAliasList
        // when it runs, not when it was called.
        ExecutorUtils.getInstance().runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                String tag = "PushService";
                // Throws if aliases was never set, because size is called on it directly.
                if (PushStateStore.getInstance().aliases.size() == 0) {
                    PLog.e(tag, "_bindAlias, the size of AliasQueue is 0.");
                    return;
                }

                // bind_alias_point keeps instances that share MultiInstanceSync from binding
                // aliases at the same moment. It is released on every early return and in each
                // callback below.
                if (MultiInstanceSync.getInstance(context).isAccessed("bind_alias_point")) {
                    PLog.e(tag, "_bindAlias, other instance has bind alias");
                    return;
                } else {
                    MultiInstanceSync.getInstance(context).setAccessed("bind_alias_point", true);
                }

                String originalAliasListJsonString = PushStateStore.getInstance().getSavedAliasListJson(context);
                PLog.d(tag, "originAliasListJsonString: " + originalAliasListJsonString);

                ArrayList<String> list = new ArrayList<>(PushStateStore.getInstance().aliases);
                String currentAliasListJsonString;
                // A single empty alias is the unbind form and compares as "". Other sets become a
                // JSON array in the set's iteration order. For example, the set of "x" and "y" may
                // give ["x","y"].
                if (list.size() == 1 && TextUtils.isEmpty(list.get(0))) {
                    currentAliasListJsonString = "";
                } else {
                    JSONArray jsonArray = new JSONArray();
                    for (String aliasItem : list) {
                        jsonArray.put(aliasItem);
                    }
                    currentAliasListJsonString = jsonArray.toString();
                }

                PLog.d(tag, "currentAliasListJsonString: " + currentAliasListJsonString);

                // If the same, then invoke bind alias after 48 hours
                if (TextUtils.equals(originalAliasListJsonString, currentAliasListJsonString)) {
                    PLog.e(tag, "_bindAlias, currentAliasListJsonString is same to the originalAliasListJsonString");
                    // When the list equals the saved one, the request goes out only if more than
                    // 48 hours have passed and the saved JSON is not empty. For example, the same
                    // list 36,000 seconds after the last bind is refused with
                    // BINDER_ALIAS_OVER_FREQUENCY. An unbind repeated after an unbind always has
                    // empty saved JSON, so it is refused every time.
                    if (!isTimeForBindAlias() || TextUtils.isEmpty(PushStateStore.getInstance().getSavedAliasListJson(context))) {
                        // If not time, notify developers of the error
                        notifyErrorInfo(ErrorCode.BINDER_ALIAS_OVER_FREQUENCY, ErrorMessages.getInstance().getMessage(context, ErrorCode.BINDER_ALIAS_OVER_FREQUENCY));
                        PLog.e(tag, "_bindAlias, it is not time for bind alias.");
                        MultiInstanceSync.getInstance(context).setAccessed("bind_alias_point", false);
                        return;
                    }
                }

                PushStateStore stateStore = PushStateStore.getInstance();
                // The request carries the alias set itself, not the JSON string built above, which
                // is used only for the comparison.
                final AliasParameter aliasParameter = new AliasParameter(new DeviceIDInfo(4, stateStore.appId, stateStore.deviceId), stateStore.aliases);
                JSONObject object = JsonConverter.toJsonObject(aliasParameter);
                // Only the log line differs for the unbind form. The same request is sent.
                if (aliasParameter.aliasList.size() == 1 && TextUtils.isEmpty((CharSequence) aliasParameter.aliasList.iterator().next())) {
                    PLog.e(tag, "_unbindAlias, AliasParameter JsonObject with no alias data.");
                } else {
                    PLog.d(tag, new StringBuilder().append("_bindAlias with AliasParameter: ").append(object.toString()).toString());
                }

                HttpClient.getInstance(context).postAsync(PushUtils.BINDER_ALIAS, new HttpCallback() {
                    @Override
                    public void onSuccess(String responseBody) {
                        if (TextUtils.isEmpty(responseBody)) {
                            PLog.e(tag, "_bindAlias postAsync with non response");
                            MultiInstanceSync.getInstance(context).setAccessed("bind_alias_point", false);
                            return;
                        }

                        PLog.d(tag, "_bindAlias postAsync success:" + responseBody);
                        MessageReponseInfo reponseInfo = JsonConverter.parseObject(responseBody, MessageReponseInfo.class);
                        if (reponseInfo == null) {
                            PLog.e(tag, "bindAlias responseInfo is null");
                            MultiInstanceSync.getInstance(context).setAccessed("bind_alias_point", false);
                            return;
                        }

                        PLog.d(tag, new StringBuilder().append("bindAlias_ postAsync success responseInfo msgCode:").append(reponseInfo.msgCode).toString());

                        // On msgCode 0, the unbind form sends UNBIND_ALIAS_OK and clears the
                        // stored alias. Any other set sends BIND_ALIAS_OK and saves the alias. A
                        // non-zero code passes the server's own code and text to listeners.
                        if (reponseInfo.msgCode == 0) {
                            if (aliasParameter.aliasList.size() == 1 && TextUtils.isEmpty((CharSequence) aliasParameter.aliasList.iterator().next())) {
                                notifyErrorInfo(ErrorCode.UNBIND_ALIAS_OK, ErrorMessages.getInstance().getMessage(context, ErrorCode.UNBIND_ALIAS_OK));
                                PushStateStore.getInstance().clearStoredAlias(context);
                            } else {
                                notifyErrorInfo(ErrorCode.BIND_ALIAS_OK, ErrorMessages.getInstance().getMessage(context, ErrorCode.BIND_ALIAS_OK));
                                PushStateStore.getInstance().saveAlias(context);
                            }
                        } else {
                            notifyErrorInfo(reponseInfo.msgCode, reponseInfo.msgdesc);
                        }

                        if (MultiInstanceSync.getInstance(context) != null) {
                            MultiInstanceSync.getInstance(context).setAccessed("bind_alias_point", false);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        PLog.e(tag, "_bindAlias postAsync fail:" + message);
                        notifyErrorInfo(ErrorCode.NETWORK_ERROR, ErrorMessages.getInstance().getMessage(context, ErrorCode.NETWORK_ERROR));

                        if (MultiInstanceSync.getInstance(context) != null) {
                            MultiInstanceSync.getInstance(context).setAccessed("bind_alias_point", false);
                        }
                    }
                }, object.toString(), PushStateStore.getInstance().getAppId(Push.this.context));
                // Cleared as soon as the request is queued, before any response arrives.
                PushStateStore.getInstance().pendingFlag = false;
            }
        });
    }

    public final void bindUserListInternal(final List<UserInfo> userList) {
        // Runs on a background thread. The list it posts is encoded when the task runs.
        ExecutorUtils.getInstance().runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // The same BINDER_USERID_DENY check as bindUserId applies, even to the null list
                // used for unbinding.
                if (!PushStateStore.getInstance().isEnableBinderUserId()) {
                    notifyErrorInfo(ErrorCode.BINDER_USERID_DENY, ErrorMessages.getInstance().getMessage(Push.this.context, ErrorCode.BINDER_USERID_DENY));
                    return;
                }

                String currentUserList = "";

                // For a non-null list the history comparison, the frequency check and the instance
                // flag all apply. For null, currentUserList stays "" and the request is posted
                // directly.
                if (userList != null) {
                    String historyUserList = PushStateStore.getInstance().getSavedUserList(Push.this.context);
                    if (userList != null && userList.size() != 0) {
                        JSONArray jsonArray = new JSONArray();
                        // 转换成json字符串
                        for (UserInfo info : userList) {
                            JSONObject material = new JSONObject();
                            try {
                                material.put("userid", info.getUserid());
                                material.put("source", info.getSource());

                                jsonArray.put(material);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        currentUserList = jsonArray.toString();
                    }

                    PLog.d("PushService", "bindUserList_ read cache current :\n" + currentUserList + "\n history:\n" + historyUserList);

                    // An unchanged list is skipped only within 180 seconds of the last list bind,
                    // and the status is still set to 5. For example, the same two users 60 seconds
                    // later return here. After 200 seconds, they are posted again.
                    if (currentUserList.equals(historyUserList) && !isTimeForBindUserList()) {
                        pushStatus = 5;
                        PLog.d("PushService", "bindUserList_,It is not time for bind users");
                        return;
                    }

                    // The bind_userid_list_point flag is separate from bind_userid_point, so a
                    // single-user bind and a list bind can be in flight together.
                    if (context != null && MultiInstanceSync.getInstance(context).isAccessed("bind_userid_list_point")) {
                        PLog.d("PushService", "bindUserList_ other instance has bind users");
                        return;
                    } else {
                        if (context != null) {
                            MultiInstanceSync.getInstance(context).setAccessed("bind_userid_list_point", true);
                        }
                    }
                }

                PushStateStore stateStore = PushStateStore.getInstance();
                // Posts to the same BINDER_USEID endpoint as bindUserId, but the body carries the
                // JSON text built above instead of a single user.
                JSONObject object = JsonConverter.toJsonObject(new UserListParameter(new DeviceIDInfo(4, stateStore.appId, stateStore.deviceId), currentUserList));
                PLog.d("PushService", new StringBuilder().append("bindUserList_ UserListParameter:").append(object.toString()).toString());

                // A final copy for the callback, because currentUserList is reassigned and cannot
                // be captured.
                final String boundUserList = currentUserList;
                HttpClient.getInstance(Push.this.context).postAsync(PushUtils.BINDER_USEID, new HttpCallback() {
                    @Override
                    public void onSuccess(String responseBody) {
                        PLog.d("PushService", "bindUserList_ postAsync success:" + responseBody);
                        MessageReponseInfo reponseInfo = JsonConverter.parseObject(responseBody, MessageReponseInfo.class);
                        if (reponseInfo == null) {
                            PLog.e("PushService", "bindUserList_ parses responseInfo is null");
                            if (Push.this.context != null) {
                                MultiInstanceSync.getInstance(Push.this.context).setAccessed("bind_userid_list_point", false);
                            }
                            return;
                        }

                        PLog.d("PushService", new StringBuilder().append("bindUserList_ postAsync success responseInfo msgCode:").append(reponseInfo.msgCode).toString());

                        // Only a success saves the list that was sent. This saved list is the
                        // history that later calls compare against. A refusal leaves the old
                        // history in place.
                        if (reponseInfo.msgCode == 0) {
                            pushStatus = 5;
                            notifyErrorInfo(ErrorCode.BIND_USER_OK, ErrorMessages.getInstance().getMessage(Push.this.context, ErrorCode.BIND_USER_OK));

                            PushStateStore.getInstance().saveUserList(Push.this.context, boundUserList);
                        } else {
                            notifyErrorInfo(reponseInfo.msgCode, reponseInfo.msgdesc);
                        }

                        if (Push.this.context != null) {
                            MultiInstanceSync.getInstance(context).setAccessed("bind_userid_list_point", false);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        PLog.e("PushService", "bindUserList_ postAsync fail:" + message);
                        notifyErrorInfo(ErrorCode.NETWORK_ERROR, ErrorMessages.getInstance().getMessage(Push.this.context, ErrorCode.NETWORK_ERROR));

                        if (Push.this.context != null) {
                            MultiInstanceSync.getInstance(Push.this.context).setAccessed("bind_userid_list_point", false);
                        }
                    }
                }, object.toString(), PushStateStore.getInstance().getAppId(Push.this.context));
            }
        });
    }

    /**
     * 在UI线程通知所有Listener错误信息
     *
     * @param errorCode    错误码
     * @param errorMessage 错误描述
     */
    public final void notifyErrorInfo(final int errorCode, final String errorMessage) {
        PLog.d("PushService", "------------ notifyErrorInfo errorCode:" + errorCode + " errorString:" + errorMessage + " ");
        // Listeners are called on the UI thread from a copy of the list taken under the lock
        // when the task runs, not when this method is called.
        synchronized (this.listeners) {
            ExecutorUtils.getInstance().runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    for (WPushListener listener : copyListeners()) {
                        // Success codes such as BIND_USER_OK and REGISTER_PUSH_OK reach listeners
                        // here as well, so an onError call does not always mean a failure.
                        listener.onError(errorCode, errorMessage);
                    }
                }
            });
        }
    }

    /**
     * A copy of the listeners taken under their lock, so that a listener may add or remove
     * listeners while the copy is called.
     */
    final List<WPushListener> copyListeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    @Override
    public void removePushListener(WPushListener pushListener) {
        // Entries are compared by identity, not equals. Every matching entry is removed, including
        // duplicates.
        if (pushListener != null && listeners != null) {
            synchronized (listeners) {
                if (!listeners.isEmpty()) {
                    Iterator<WPushListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        Object temp = iterator.next();
                        if (temp != null && temp == pushListener) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断当前绑定别名时间距离上次绑定别名时间间隔是否大于48小时
     *
     * @return
     */
    public final boolean isTimeForBindAlias() {
        // Compares the current time with save_alias_time, which is 0 when it is missing or
        // unreadable. The absolute difference must be greater than 172,800 seconds. For example,
        // 200,000 seconds apart gives true, and 100,000 seconds apart gives false.
        final long currentTs = PushStateStore.getTimeSeconds();
        Context appContext = this.context;
        long lastBindAliasTs = 0L;
        try {
            lastBindAliasTs = PushUtils.getSharePreference(appContext).getLong("save_alias_time", 0L);
        } catch (Exception e) {
            ExceptionLogger.logException(e, new StringBuilder().append("getSavedAliaTime error: "), "a");
        }
        // Because the difference is absolute, a stored time that is later than now is measured the
        // same way as an earlier one.
        final long diff = Math.abs(currentTs - lastBindAliasTs);
        final boolean timeForBind = diff > 172800L;

        PLog.d("PushService", "timeForBindAlias:" + timeForBind);

        return timeForBind;
    }

    /**
     * 判断当前绑定UserID事件距离上次绑定UserID事件间隔是否大于180S
     *
     * @return
     */
    public final boolean isTimeForBindUserId() {
        // Reads save_userid_time, which is 0 with no context or on a read error. The absolute
        // difference must be greater than 180 seconds: 181 seconds gives true, and exactly 180
        // gives false.
        long currentTimeSecond = PushStateStore.getTimeSeconds();
        Context appContext = this.context;
        long lastBinderUserIDTimeSecond = 0L;
        if (appContext == null) {
            PLog.e("a", "getSavedUserIdTime context is null");
        } else {
            try {
                lastBinderUserIDTimeSecond = PushUtils.getSharePreference(appContext).getLong("save_userid_time", 0L);
            } catch (Exception e) {
                ExceptionLogger.logException(e, new StringBuilder().append("getSavedUserId error:"), "a");
            }
        }
        long difSencond = Math.abs(currentTimeSecond - lastBinderUserIDTimeSecond);

        boolean isTimeForBind = (difSencond > 180L);
        PLog.d("PushService", "timeForBindUserID:" + isTimeForBind);

        return isTimeForBind;
    }

    /**
     * 当前时间跟上一次的bind时间是否大于180s
     *
     * @return
     */
    public final boolean isTimeForBindUserList() {
        // The same 180-second rule as isTimeForBindUserId, read from save_user_list_time instead,
        // so the single-user and list binds are timed separately.
        long currentTimeSecond = PushStateStore.getTimeSeconds();
        Context appContext = this.context;
        long lastBinderUserIDTimeSecond = 0L;
        if (appContext == null) {
            PLog.e("a", "getSavedUserListTime context is null");
        } else {
            try {
                lastBinderUserIDTimeSecond = PushUtils.getSharePreference(appContext).getLong("save_user_list_time", 0L);
            } catch (Exception e) {
                ExceptionLogger.logException(e, new StringBuilder().append("getSavedUserListTime error:"), "a");
            }
        }
        long difSencond = Math.abs(currentTimeSecond - lastBinderUserIDTimeSecond);

        boolean isTimeForBind = (difSencond > 180L);
        PLog.d("PushService", "timeForBindUserList:" + isTimeForBind);

        return isTimeForBind;
    }

    /**
     * Restores device state from the cached DeviceResponseInfo and then takes the same steps as a
     * fresh registration. It registers with the suppliers, tells listeners the device ID on the UI
     * thread, dispatches messages kept in the database and sends an alive report.
     */
    public final void loadDeviceIdFromCache() {
        PLog.d("PushService", "------------ start getDeviceIDFromCatch ------------");
        String deviceID = PushStateStore.getInstance().getDeviceId(context);
        DeviceResponseInfo deviceResponseInfo = (DeviceResponseInfo) DBOperator.getInstance(context).query(new DeviceResponseInfo(0, "", "", false, null), deviceID);

        // With no cached row the method returns before registerPush, so nothing is registered on
        // this path.
        if (deviceResponseInfo == null) {
            PLog.e("PushService", "------------ getDeviceIDFromCatch deviceResponseInfo is null ------------");
            return;
        }

        PLog.d("PushService", new StringBuilder().append("------------ parameter.deviceId:").append(deviceResponseInfo.deviceId).append(" binduser:").append(deviceResponseInfo.bindUser).append(" ------------").toString());
        // This loop only logs the access entries. The secret key is masked as ***.
        for (int i = 0; i < deviceResponseInfo.pushConfigInfo.size(); i++) {
            DeviceResponseInfo.AccessInfo accessInfo = deviceResponseInfo.pushConfigInfo.get(i);
            PLog.d("PushService", new StringBuilder().append("registerPush ").append(i).append(" type:").append(accessInfo.type).append(" accessId:").append(accessInfo.accessId).append(" accessKey:***").toString());
        }

        PushStateStore.getInstance().setDeviceId(deviceID, context);
        PushStateStore.getInstance().enableBinderUserId = deviceResponseInfo.bindUser;
        // Binding permission and the access entries are set before registerPush, so the token path
        // that registerPush starts sees them.
        PushStateStore.getInstance().setAccessInfos(deviceResponseInfo.pushConfigInfo);

        registerPush();
        final String deviceId = deviceResponseInfo.deviceId;
        synchronized (listeners) {
            // The notifier reads the ID from the cached response, not from the ID stored earlier.
            // Both are expected to match.
            ExecutorUtils.getInstance().runOnUIThread(new DeviceIdNotifier(this, deviceId));
        }

        // Runs after the device state is restored and UnCallbackMessageTask has the callback and
        // context from initPush.
        UnCallbackMessageTask.dispatch();
        if (context != null) {
            // The alive report runs only when a context exists.
            ExecutorUtils.getInstance().runOnBackgroundThread(new ReportAliveTask(this));

        }
        PLog.d("PushService", "------------ end getDeviceIDFromCatch ------------");
    }

    /**
     * 隐私协议授权结果
     *
     * @param granted
     */
    @Override
    public void grantMobPrivacy(boolean granted) {
        // The consent result goes to every supplier through PushSupplier.
        PushSupplier.getInstance().onPrivacyGrant(context, granted);
    }

    /**
     * Callbacks that an app registers with addPushListener. The notifier tasks in this class are
     * posted with runOnUIThread, so these calls arrive on the UI thread.
     */
    public interface WPushListener {
        void onDeviceIDAvailable(String deviceID);

        void onMessageArrived(PushMessage message);

        void onNotificationClicked(PushMessage message);

        void onError(int errorCode, String message);

        void onNotificationStatus(int status);

        void onRequiredPermissions(String[] permissions);
    }

    /**
     * Named values an app can compare against the int passed to onNotificationStatus.
     */
    public static final class NotificationStatus {
        public static final int OPEN = 0;
        public static final int CLOSE = 1;
    }

    /**
     * The message handed to listeners. It is built from a PushMessageModel by
     * BeanUitls.convertToPushMessage in onMessageArrive.
     */
    public static class PushMessage {
        public String messageID;
        public String messageContent;
        /**
         * onMessageArrive changes this to Notify for pass-through messages whose passthrough value
         * marks them as notifications.
         */
        public MessageType messageType;
        public String alert;
        public int badge;
        public String sound;
        public Map<String, String> messageInfos;
        public int messageContentType;
        public String pushType;
        public String intentUri;
        public String webUri;
        /**
         * user and source are copied into the UserInfo of arrival and click reports.
         */
        public String user;
        public String source;
        public String channelId;
        public String channelName;

        @Override
        public String toString() {
            return "PushMessage : " +
                    "# messageId : " + messageID +
                    "# messageContent :" + messageContent +
                    "# messageType :" + messageType.toString() +
                    "# alert :" + alert +
                    "# badge :" + badge +
                    "# sound :" + sound +
                    "# messageInfos :" + messageInfos.toString() +
                    "# messageContentType :" + messageContentType +
                    "# pushType :" + pushType +
                    "# intentUri :" + intentUri +
                    "# webUri :" + webUri +
                    "# user :" + user +
                    "# source :" + source +
                    "# channelId :" + channelId +
                    "# channelName :" + channelName;
        }
    }

    /**
     * 注册Activity主题设置器
     *
     * @param themeSetter
     */
    public void setInterceptActivityTheme(IThemeSetter themeSetter) {
        // Stores the setter, replacing any earlier one. Passing null removes it.
        this.interceptThemeSetter = themeSetter;
    }

    public IThemeSetter getInterceptActivityThemeSetter() {
        return interceptThemeSetter;
    }

    public boolean isSupportPushType(String pushType) {
        // True only when PushSupplier holds a supplier registered under this type name.
        return PushSupplier.getInstance().hasSupplier(pushType);
    }

    /**
     * App内回调消息封装
     */
    public final class SupplierCallback implements ReportCallback, ErrorCallback, NotificationCallback, MessageCallback, TokenCallback, StatusCallback {

        public SupplierCallback() {
        }

        @Override
        public void reportMessage(PushMessage message, ArriveReportParameter.OperateType operateType, String customer, Context context) {
            // Forwards to the outer reportMessage with the same arguments, so supplier reports
            // follow the same checks and database fallback.
            Push.this.reportMessage(message, operateType, customer, context);
        }

        @Override
        public void notifyNotificationClicked(PushMessage message) {
            Push push = Push.this;
            PLog.d("PushService", "------------ notifyNotificationMessageClicked, size of listener:" + push.listeners.size());
            synchronized (push.listeners) {
                ExecutorUtils.getInstance().runOnUIThread(new NotificationClickedNotifier(push, message));
            }
        }

        @Override
        public void notifyPermissionsRequired(String[] permissions) {
            // Permission requests reach listeners only on API 23 (M) or higher, for an app that
            // targets 23 or higher, and only with a non-empty array. Anything else is dropped
            // without logging.
            if ((context != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M)) {
                if (permissions != null && permissions.length > 0) {
                    Push push = Push.this;
                    synchronized (push.listeners) {
                        ExecutorUtils.getInstance().runOnUIThread(new RequiredPermissionsNotifier(push, permissions));
                    }
                }
            }

        }

        @Override
        public void onError(int errorCode, String message) {
            notifyErrorInfo(errorCode, message);
        }

        @Override
        public void onMessageArrive(PushMessageModel messageModel) {
            Push push = Push.this;
            PLog.d("PushService", "onMessageArrive，param: messageModel");
            if (messageModel != null) {
                MessageInfo serveMessage = messageModel.serveMessage;
                if (serveMessage != null) {
                    if (TextUtils.isEmpty(serveMessage.msgid)) {
                        PLog.d("PushService", "onMessageArrive: messageId is null");
                        return;
                    }

                    PushMessage message = BeanUitls.convertToPushMessage(messageModel);
                    // isReceiver marks a newly arrived message. The copy saved for later delivery
                    // below is set to false, so replaying it skips the duplicate check, the
                    // history record and the arrival report.
                    if (messageModel.isReceiver) {
                        if (PushStateStore.getInstance().isMessageDuplicate(serveMessage.msgid, push.context)) {
                            PLog.d("PushService", new StringBuilder().append("exit same message :").append(serveMessage.msgid).toString());
                            return;
                        }

                        // 记录到达的消息
                        PushStateStore stateStore = PushStateStore.getInstance();
                        String msgid = serveMessage.msgid;
                        String pushType = messageModel.pushType;
                        boolean passthrough = serveMessage.passthrough;
                        Context appContext = push.context;
                        // The history row goes into the in-memory list, when that list is loaded,
                        // and into the database. This is the list reportPassThroughMessageClicked
                        // searches.
                        synchronized (stateStore) {
                            HistoryMessage historyMessage = new HistoryMessage(msgid, pushType, passthrough, Long.valueOf(PushStateStore.getTimestampString()).longValue());
                            ArrayList<HistoryMessage> historyMessages = stateStore.historyMessages;
                            if (historyMessages != null) {
                                historyMessages.add(historyMessage);
                            }
                            DBOperator.getInstance(appContext).save(historyMessage);
                        }
                        // The arrival is reported with the message's pushType as the customer
                        // value.
                        push.reportMessage(message, ArriveReportParameter.OperateType.ARRIVE, messageModel.pushType, push.context);
                    }

                    // A message for another app ID has already been recorded and reported as
                    // arrived above, but it reaches no listener and is not saved.
                    if (!PushStateStore.getInstance().checkAppId(push.context, serveMessage.appid)) {
                        PLog.e("PushService", new StringBuilder().append("messageId: ").append(serveMessage.msgid).append(",该消息不进行回调处理，原因是appid和服务端提供的不一致").toString());
                        return;
                    }

                    boolean enablePassThroughNotification = push.config.mEnablePassThroughNotification;
                    // A notification is shown only for a newly received pass-through message whose
                    // passthrough value is CUSTOMER_MESSAGE_TYPE_NOTIFY, when the option is on and
                    // the ID differs from extraString or extraString is empty. For example, the
                    // same ID arriving twice in a row is shown once.
                    if (messageModel.messageType == MessageType.PassThrough
                            && PushUtils.CUSTOMER_MESSAGE_TYPE_NOTIFY == serveMessage.passthrough
                            && messageModel.isReceiver && enablePassThroughNotification
                            && (!TextUtils.isEmpty(PushStateStore.getInstance().extraString)
                            && !PushStateStore.getInstance().extraString.equalsIgnoreCase(serveMessage.msgid)
                            || TextUtils.isEmpty(PushStateStore.getInstance().extraString))) {
                        try {
                            // The ID is stored before the notification is built, so a failing
                            // build is not retried for the same message.
                            PushStateStore.getInstance().extraString = serveMessage.msgid;
                            PushUtils.notificationPassThrough(push.context, messageModel, push.config.backgroundStartCompatEnable);
                        } catch (Exception e) {
                            ExceptionLogger.logException(e, new StringBuilder().append("notificationPassThrough exception: "), "PushService");
                        } catch (NoClassDefFoundError e) {
                            PLog.e("PushService", new StringBuilder().append("noClassDefFoundError: ").append(e.toString()).toString());
                        }
                    }

                    message.messageType = messageModel.messageType == MessageType.PassThrough
                            && serveMessage.passthrough == PushUtils.CUSTOMER_MESSAGE_TYPE_NOTIFY ? MessageType.Notify
                            : messageModel.messageType;

                    // 两次回调之间至少间隔10秒
                    PushStateStore timeStore = PushStateStore.getInstance();
                    // lastTimestamp holds the time scheduled for the previous listener call. A new
                    // call within 10 seconds of it is delayed by the rest of that gap. For
                    // example, a previous call at 100 and now 104 gives a difference of 4 and a
                    // delay of 6, so the call is set for 110. If now is 130, there is no delay.
                    long lastCallbackTime;
                    synchronized (timeStore) {
                        lastCallbackTime = timeStore.lastTimestamp;
                    }
                    long currentTime = PushStateStore.getTimeSeconds();
                    long delayTime = 0L;
                    long diff = currentTime - lastCallbackTime;
                    if (Math.abs(diff) < 10L) {
                        delayTime = 10L - Math.abs(diff);
                    }
                    PLog.d("PushService", "onMessageArrive callback delayTime：" + delayTime);

                    // An intercepted message still moves lastTimestamp and accessType, so it keeps
                    // its place in the spacing. It reaches no listener and is not saved to the
                    // database.
                    if (AppContextHolder.interceptMessage(message.messageContent)) {
                        PushStateStore callbackStore = PushStateStore.getInstance();
                        long nextCallbackTime = PushStateStore.getTimeSeconds() + delayTime;
                        synchronized (callbackStore) {
                            callbackStore.lastTimestamp = nextCallbackTime;
                        }
                        PushStateStore.getInstance().accessType = messageModel.pushType;
                        return;
                    }

                    if (push.listeners.size() > 0) {
                        PushStateStore callbackStore = PushStateStore.getInstance();
                        long nextCallbackTime = PushStateStore.getTimeSeconds() + delayTime;
                        synchronized (callbackStore) {
                            callbackStore.lastTimestamp = nextCallbackTime;
                        }
                        PushStateStore.getInstance().accessType = messageModel.pushType;
                        // The delay is in seconds, so it is multiplied by 1000 for the millisecond
                        // delay runOnUIThreadDelayed takes.
                        ExecutorUtils.getInstance().runOnUIThreadDelayed(new MessageArrivedNotifier(push, message), delayTime * 1000L);
                        return;
                    }

                    PLog.d("PushService", "can not report message,save message to db");
                    // With no listener the message is kept as an UnCallBackMessage for later
                    // dispatch, with isReceiver cleared as described above.
                    UnCallBackMessage unCallBackMessage = new UnCallBackMessage();
                    unCallBackMessage.pushMessageModel = messageModel;
                    messageModel.isReceiver = false;
                    DBOperator.getInstance(push.context).save(unCallBackMessage);
                    return;
                }
            }
            PLog.d("PushService", "onMessageArrive: messageModel or serveMessage is null");
        }

        @Override
        public void onNotificationStatus(int status) {
            Push push = Push.this;
            // The status is passed on to listeners on the UI thread without any check.
            ExecutorUtils.getInstance().runOnUIThread(new NotificationStatusNotifier(push, status));
        }

        @Override
        public void onTokenArrive(String pushType, String token, boolean resultType) {
            Push push = Push.this;
            PLog.d("PushService", "onTokenArrive type=" + pushType + " token=" + token + " success=" + resultType);
            if (resultType) {
                if ("mi".equalsIgnoreCase(pushType)) {
                    PushStateStore.getInstance().tokenInfos.put(pushType, token);
                    if (!push.registered) {
                        PLog.d("PushService", "------------ " + pushType + " onTokenArrive is return, but token is saved by memory ------------");
                        return;
                    }
                    if (!PushStateStore.getInstance().hasAccessInfo(pushType)) {
                        PLog.d("PushService", "------------ " + pushType + " onTokenArrive is not support, the token is saved by memory ------------");
                        return;
                    }
                } else {
                    PushStateStore.getInstance().tokenInfos.put(pushType, token);
                    if (!Push.getInstance().isSupportPushType(pushType)) {
                        PLog.d("PushService", "------------ " + pushType + " onTokenArrive is not support, the token is saved by memory ------------");
                    }
                }
            }

            // Copied into a new set so that removing "mi" does not change the supplier's own set
            // of types.
            Set<String> pushTypes = new HashSet<>(PushSupplier.getInstance().getPushTypes());
            if (!PushStateStore.getInstance().hasAccessInfo("mi")) {
                pushTypes.remove("mi");
            }

            // An empty set of types ends the method with only a log line, so no token is saved or
            // bound.
            if (pushTypes != null && pushTypes.size() != 0) {
                StringBuilder builder = new StringBuilder("[");
                for (String type : pushTypes) {
                    builder.append(type).append(", ");
                }
                PLog.d("PushService", "------------ onTokenArrive can bind token: " + builder.append("]") + " ------------ ");
                if (push.context == null) {
                    PLog.d("PushService", "------------ onTokenArrive context is null ------------");
                }

                String appId = PushStateStore.getInstance().getAppId(push.context);
                if (TextUtils.isEmpty(appId)) {
                    PLog.e("PushService", "------------ reportMessage appid is empty ------------");
                    // An empty app ID is reported to listeners, but the steps below still run with
                    // it.
                    push.notifyErrorInfo(ErrorCode.APPID_EMPTY, ErrorMessages.getInstance().getMessage(push.context, ErrorCode.APPID_EMPTY));
                }

                if (push.hasSameDevInfoAndUserId(appId)) {
                    push.containSameTokenInfo(appId, pushType, token);
                }

                PushStateStore.getInstance().checkedFlag = true;
                // Counts every arrival that reaches this point, including failed results and
                // unsupported types.
                push.tokenCount++;
                if (PushStateStore.getInstance().checkedFlag) {
                    PLog.d("PushService", "------------ NeedUpdateTokenInfo2DB ------------");
                    // The token record built from the current state is saved to the database
                    // before BindTokenTask is started on a background thread.
                    DBOperator.getInstance(push.context).save(PushStateStore.getInstance().buildTokenParameter(push.context));
                    ExecutorUtils.getInstance().runOnBackgroundThread(new BindTokenTask(push));
                } else {
                    PLog.d("PushService", new StringBuilder().append("------------ not NeedUpdateTokenInfo2DB bind userid directly mGettedTokenCount:").append(push.tokenCount).append(" ------------").toString());
                    if (push.tokenCount == 1) {
                        push.notifyErrorInfo(ErrorCode.REGISTER_PUSH_OK, ErrorMessages.getInstance().getMessage(push.context, ErrorCode.REGISTER_PUSH_OK));
                    }

                    if (push.pushStatus == 3) {
                        push.pushStatus = 2;
                        push.bindUserId();
                    } else if (push.pushStatus == 4) {
                        push.pushStatus = 2;
                        push.bindUserList(PushStateStore.getInstance().userList);
                    } else if (push.pushStatus != 5) {
                        push.pushStatus = 2;
                    }

                    if (PushStateStore.getInstance().pendingFlag) {
                        push.bindAliasInternal();
                    }
                }
            } else {
                PLog.d("PushService", "------------ onTokenArrive can not bind token because Suppliers is empty. ------------");
            }
        }
    }
}
