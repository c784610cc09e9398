/*
 * Stand-in for the native half of ClientInternal (libwchat's JNI functions), for the Robolectric
 * host: each native method hands its call to the local chat server (LocalChatServer).
 */
package com.dortefen.wchat.api.internal;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.InitParams;
import com.dortefen.wchat.api.bean.LoginPair;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ClientInternal.class)
public class ShadowClientInternal {
    private static final LocalChatServer SERVER = LocalChatServer.INSTANCE;

    @Implementation
    protected static long[] init(InitParams[] params) {
        return SERVER.init(params);
    }

    @Implementation
    protected static String getTalkIdByOtherShop(String selfId, int selfSource, String otherId, int otherSource,
                                                 String shopId, int shopSource) {
        return LocalChatServer.talkId(otherId, otherSource, shopId, shopSource);
    }

    @Implementation
    protected static String getTalkIdBySenderTo(String selfId, int selfSource, String senderId, int senderSource,
                                                String toId, int toSource) {
        boolean fromSelf = selfId != null && selfId.equals(senderId) && selfSource == senderSource;
        return fromSelf ? LocalChatServer.userKey(toId, toSource) : LocalChatServer.userKey(senderId, senderSource);
    }

    @Implementation
    protected static void setNativeNetworkStatus(Object status) {
    }

    @Implementation
    protected static void setNativeAppStatus(Object status) {
    }

    @Implementation
    protected static void setNativeProxy(Object proxy) {
    }

    @Implementation
    protected static void clearNativeProxy() {
    }

    @Implementation
    protected static void setServerLevel(int level) {
    }

    @Implementation
    protected static void setHttpExtendFlag(long clientPtr, long extendFlag) {
    }

    @Implementation
    protected static void SetDeviceExtraInfo(long clientPtr, String jsonStr, String machineId) {
    }

    @Implementation
    protected static int getNativeSDKVersion() {
        return 1;
    }

    @Implementation
    protected static void forceReconnect() {
    }

    @Implementation
    protected static void notifyNetworkChanged() {
    }

    @Implementation
    protected static void setBlockCommandAck(boolean block) {
    }

    @Implementation
    protected static void regConnectCb(long clientPtr, Object callback) {
        engine(clientPtr).connectCb = callback;
    }

    @Implementation
    protected static void regNativeCheckCertCb(Object callback) {
    }

    @Implementation
    protected static void regRegistedUserInfoChangedCb(long clientPtr, Object callback) {
        engine(clientPtr).contactsCb = callback;
    }

    @Implementation
    protected static void regRecvMsgCallback(long clientPtr, Object callback) {
        engine(clientPtr).receiveMsgCb = callback;
    }

    @Implementation
    protected static void regRecvCommandCallback(long clientPtr, Object callback) {
        engine(clientPtr).receiveCommandCb = callback;
    }

    @Implementation
    protected static void regContactsChangeCallback(long clientPtr, Object callback) {
        engine(clientPtr).contactsChangeCb = callback;
    }

    @Implementation
    protected static void regTalkChangeCallback(long clientPtr, Object callback) {
        engine(clientPtr).talkChangeCb = callback;
    }

    @Implementation
    protected static void regDBUpgradeProgress(long clientPtr, Object callback) {
        engine(clientPtr).dbUpgradeCb = callback;
    }

    /**
     * Each pair logs in its engine; the login callback hears once for the batch.
     */
    @Implementation
    protected static void loginBatchNative(LoginPair[] pairs, Object callback) {
        Define.ErrorInfo result = LocalChatServer.ok();
        for (LoginPair pair : pairs) {
            LocalChatServer.Engine engine = SERVER.engine(pair.clientPtr);
            if (engine == null) {
                result = new Define.ErrorInfo(LocalChatServer.ERROR_NOT_FOUND, "no client " + pair.clientPtr);
                continue;
            }
            SERVER.login(engine, pair.loginUserInfo.userId, pair.loginUserInfo.userSource,
                    pair.loginUserInfo.deviceId);
        }
        LocalChatServer.post(1, 0, 0, result, null, callback);
    }

    @Implementation
    protected static void logoutBatchNative(long[] ptrs) {
        for (long ptr : ptrs) {
            SERVER.logout(SERVER.engine(ptr));
        }
    }

    private static LocalChatServer.Engine engine(long ptr) {
        LocalChatServer.Engine engine = SERVER.engine(ptr);
        if (engine == null) {
            throw new IllegalArgumentException("no client " + ptr);
        }
        return engine;
    }
}
