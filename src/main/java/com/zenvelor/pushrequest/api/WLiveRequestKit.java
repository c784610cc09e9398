/*
 * Wraps the live-room backend for one app. connectServer builds a WSHelper socket connection and
 * hands it every listener and module service stored so far. The setters store a listener and also
 * forward it to a live helper, so listeners may be set before or after connecting. The HTTP
 * wrappers block and return -1 or null when called on the main thread. They pass the app id and
 * user info stored by connectServer to HttpRequestManager, and several return -2 or null when no
 * user info is stored. Many also switch the socket helper to a channel id taken from one of their
 * arguments. release tears down the socket, both HTTP engines and all stored listeners.
 */
package com.zenvelor.pushrequest.api;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.zenvelor.core.util.LogUtils;
import com.zenvelor.pushrequest.socket.WSHelper;
import com.zenvelor.pushrequest.comment.WSMessageList;
import com.zenvelor.pushrequest.http.HttpEngine;
import com.zenvelor.pushrequest.http.HttpEngineHurl;
import com.zenvelor.pushrequest.http.HttpRequestManager;
import com.zenvelor.pushrequest.http.URLConstants;
import com.zenvelor.pushrequest.msg.Message;
import com.zenvelor.pushrequest.msg.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class WLiveRequestKit {

    private static final String TAG = "WLiveRequestKit";
    /**
     * Kept so connectServer can register every module service again on each new WSHelper; cleared
     * by release.
     */
    private final List<BaseModuleMessageService> baseModuleMessageServices = new ArrayList<BaseModuleMessageService>();
    private Context mContext;
    private MessageListener mMessageListener;
    private WSHelper mWSHelper;
    private String mAppID;
    private UserInfo mUserInfo;
    private MessagePrizeListener messagePrizeListener;

    /**
     * 连麦回调
     */
    private MessageSessionListener mMessageSessionListener;

    /**
     * Pk回调
     */
    private PkListener pkListener;


    /**
     * Keeps the application context rather than the one passed in. If getApplicationContext
     * throws, or context is null, mContext stays null and null is given to HttpRequestManager.
     */
    public WLiveRequestKit(Context context, MessageListener messageListener) {
        if (context != null) {
            try {
                mContext = context.getApplicationContext();
            } catch (Exception e) {
                LogUtils.e(TAG, "直播评论初始化异常:" + e.toString());
            }
        }
        mMessageListener = messageListener;
        HttpRequestManager.setContext(mContext);
    }


    static {
        // Runs once when the class is first initialized; if the native library cannot be loaded,
        // initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("aesEncrypt");
    }


    /**
     * 连接直播socket服务
     */
    public void connectServer(String appID, String token, UserInfo userInfo, String socketUrl, String commonUrl) {
        LogUtils.d(TAG, " connectServer ");
        // Any earlier connection is closed and released first, so at most one WSHelper is live at
        // a time.
        if (mWSHelper != null) {
            mWSHelper.disconnect();
            mWSHelper.release();
            mWSHelper = null;
        }
        // Stored even when validation below fails, so later calls see these values.
        mAppID = appID;
        mUserInfo = userInfo;

        // When appID, user info, socketUrl or commonUrl is missing, status 3 goes to the message
        // listener and no socket is created; the token is not checked.
        if (TextUtils.isEmpty(appID) || mUserInfo == null
                || TextUtils.isEmpty(socketUrl)
                || TextUtils.isEmpty(commonUrl)) {
            LogUtils.e(TAG, "paramter error, appid 、socketUrl 、commonUrl or user info is null");
            if (mMessageListener != null) {
                mMessageListener.onSessionStatusChanged(3);
            }
            return;
        }
        // Sets the shared HTTP domain field directly, replacing any value from setCommonUrl.
        URLConstants.DOMAIN_IN_USE = commonUrl;
        if (!socketUrl.endsWith("?version=a1.0")) {
            socketUrl = socketUrl + "?version=a1.0";
        }
        mWSHelper = new WSHelper(mContext, mAppID, token, mUserInfo, socketUrl, mMessageListener);
        mWSHelper.connect();
        // Listeners stored before this call are attached to the new helper, so none are lost
        // across reconnects.
        if (mMessageSessionListener != null) {
            mWSHelper.setMessageSessionListener(mMessageSessionListener);
        }
        if (messagePrizeListener != null) {
            mWSHelper.setMessagePrizeListener(messagePrizeListener);
        }
        if (pkListener != null) {
            mWSHelper.setPkListener(pkListener);
        }
        for (BaseModuleMessageService baseModuleMessageService : baseModuleMessageServices) {
            // Null entries added through addModuleMessageService are skipped here.
            if (baseModuleMessageService != null) {
                mWSHelper.addModuleMessageService(baseModuleMessageService);
            }
        }
    }

    /**
     * 关闭 WebSocket 连接
     */
    public void disConnectServer() {
        // Only disconnects; the helper object is kept until connectServer or release releases it.
        if (mWSHelper != null) {
            mWSHelper.disconnect();
            LogUtils.d(TAG, " disConnectServer ");
        }
    }

    /**
     * 释放连接、网络引擎和监听
     */
    public void release() {
        // Afterwards listeners and module services are cleared, so a later connectServer starts
        // with none, and mContext is null when it builds the next WSHelper.
        if (mWSHelper != null) {
            mWSHelper.release();
            mWSHelper = null;
        }
        HttpEngineHurl.getInstance().release();
        HttpEngine.getInstance().release();

        messagePrizeListener = null;
        mMessageSessionListener = null;
        pkListener = null;
        mMessageListener = null;
        mContext = null;
        baseModuleMessageServices.clear();
        HttpRequestManager.release();
        LogUtils.d(TAG, " release ");
    }

    /**
     * 设置共用接口的地址
     *
     * @param url 输入的部署地址
     */

    public static void setCommonUrl(String url) {
        // Unlike connectServer, this goes through URLConstants.setDomainInUse rather than
        // assigning the field.
        URLConstants.setDomainInUse(url);
    }

    public static void setIgnoreCheckToken(boolean isIgnoreUserCheck) {
        // A static flag, so it affects every instance.
        URLConstants.isIgnoreUserCheck = isIgnoreUserCheck;
    }


    /**
     * 发送直播评论
     */
    public int sendMessageSync(SendEntity sendEntity,
                               String channelID,
                               String commentHisUrl) {
        LogUtils.d(TAG, " sendMessageSync   发送评论接口   内容:" + sendEntity.WLMessage.getMessageContent());
        // Returns -1 on the main thread and -2 when connectServer has stored no user info;
        // otherwise the HttpRequestManager result is returned as is.
        if (isOnMainThread()) return -1;
        if (checkNull(mUserInfo)) return -2;
        // Every Sync call with a channel switches the socket helper to that channel as a side
        // effect. The parameter named channelID is the caller's ticket (sent as the authtoken); the
        // channel is the one after it (after the app id where one is given).
        if (mWSHelper != null)
            mWSHelper.updateChannelId(commentHisUrl);
        int result = HttpRequestManager.publishComment(sendEntity,
                channelID, mAppID, commentHisUrl, mUserInfo);
        LogUtils.d(TAG, " 发送评论会调返回值：" + result);
        return result;
    }

    /**
     * 获取直播间相关信息
     *
     * @return 直播间相关信息
     */
    public RoomInfo getRoomInfo(String channelID,
                                String commentHisUrl,
                                String lastID,
                                String listNum,
                                int type,
                                int sort, int source) {
        LogUtils.d(TAG, " getRoomInfo   获取房间信息");

        // Returns null on the main thread or without user info. Here lastID, not commentHisUrl, is
        // what goes to updateChannelId.
        if (isOnMainThread()) return null;
        if (checkNull(mUserInfo)) return null;
        if (mWSHelper != null)
            mWSHelper.updateChannelId(lastID);
        RoomInfo roomInfo = HttpRequestManager.loadRoomInfoListData(channelID, commentHisUrl,
                lastID, listNum, type, sort, mUserInfo, source);
        return roomInfo;
    }

    /**
     * 拉取直播间评论历史接口
     *
     * @return 评论列表
     */
    public MessageList getHistoryMessageSync(String channelID,
                                             String commentHisUrl,
                                             String lastID,
                                             String listNum,
                                             int type,
                                             int sort, int source) {
        LogUtils.d(TAG, " getHistoryMessageSync   拉取评论列表接口");
        if (isOnMainThread()) return null;
        if (checkNull(mUserInfo)) return null;
        // lastID is passed to updateChannelId, as in getRoomInfo.
        if (mWSHelper != null)
            mWSHelper.updateChannelId(lastID);
        return HttpRequestManager.loadCommentsListData(channelID, commentHisUrl,
                lastID, listNum, type, sort, mUserInfo, source);
    }

    /**
     * 关闭直播间接口
     */
    public int closeLiveChannelSync(String channelID,
                                    String commentHisUrl) {
        LogUtils.d(TAG, " closeLiveChannelSync   关闭直播间接口");
        // Same -1 and -2 codes as sendMessageSync; commentHisUrl goes to updateChannelId.
        if (isOnMainThread()) return -1;
        if (checkNull(mUserInfo)) return -2;
        if (mWSHelper != null)
            mWSHelper.updateChannelId(commentHisUrl);
        return HttpRequestManager.reqLiveClose(channelID, mAppID, commentHisUrl, mUserInfo);

    }

    /**
     * 进入直播间接口
     */
    public RoomInfo joinLiveRoomSync(String channelID,
                                     String commentHisUrl) {
        LogUtils.d(TAG, " joinLiveRoomSync   加入直播间接口");
        if (isOnMainThread()) return null;
        if (checkNull(mUserInfo)) return null;
        if (mWSHelper != null)
            mWSHelper.updateChannelId(commentHisUrl);
        // Join and exit share reqLiveWatchEvent and differ only in the event string passed.
        return HttpRequestManager.reqLiveWatchEvent(channelID, mAppID,
                commentHisUrl, mUserInfo, JOIN_LIVE_HOME);
    }

    /**
     * Event names passed to reqLiveWatchEvent by joinLiveRoomSync and exitLiveRoomSync.
     */
    public static final String JOIN_LIVE_HOME = "beginwatch";
    public static final String EXIT_LIVE_HOME = "endwatch";

    /**
     * 退出直播间接口
     */
    public RoomInfo exitLiveRoomSync(String channelID,
                                     String commentHisUrl) {
        LogUtils.d(TAG, " exitLiveRoomSync   退出直播间接口");
        if (isOnMainThread()) return null;
        if (checkNull(mUserInfo)) return null;
        if (mWSHelper != null)
            mWSHelper.updateChannelId(commentHisUrl);
        return HttpRequestManager.reqLiveWatchEvent(channelID, mAppID,
                commentHisUrl, mUserInfo, EXIT_LIVE_HOME);
    }


    /**
     * 上报日志接口
     */
    public int sendReportSync(String channelID,
                              String commentHisUrl) {
        LogUtils.d(TAG, " sendReportSync   上报日志接口");
        // Same -1 and -2 codes as sendMessageSync; the id, biz and source sent come from the
        // stored user info.
        if (isOnMainThread()) return -1;
        if (checkNull(mUserInfo)) return -2;
        // Callers pass the ticket and the report's text, neither a channel, so the socket keeps its channel.
        // source is sent as its decimal string form.
        return HttpRequestManager.publishReport(channelID, mAppID, mUserInfo.id,
                mUserInfo.biz, String.valueOf(mUserInfo.source), commentHisUrl);
    }


    /**
     * 检查参数是否为null
     *
     * @return true:参数为null; false：参数都不为null
     */

    private boolean checkNull(Object... params) {
        // Returns true at the first null argument; with no arguments it returns false.
        for (Object param : params) {
            if (param == null) {
                LogUtils.e(TAG, "paramter error, references is null");
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为主线程
     *
     * @return true, 是主线程, false 非主线程
     */
    private boolean isOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * @param isDebug 是否打开debug模式
     */
    @Deprecated
    public static void enableDebug(boolean isDebug) {
        // A static flag shared by every instance.
        URLConstants.isDebug = isDebug;
    }


    /**
     * 设置重连参数
     *
     * @param reCount  重连次数
     * @param interval 重连间隔
     */
    public static void configReconnect(int reCount, long interval) {
        // Writes static fields on WSHelper, so the values apply to every helper, including ones
        // created later.
        WSHelper.reconnectCount = reCount;
        WSHelper.reconnectInterval = interval;
    }


    /**
     * 抽奖相关获取回调接口
     */
    @Deprecated
    public interface MessagePrizeListener {

        /**
         * 抽奖信息回调
         */
        void onPrizeMessageReceived(List<WSMessageList.LiveMsgBean> weSeeMessageList);

    }

    public interface MessageSessionListener {
        void onInteractiveMessageReceived(ArrayList<WSMessageList.LiveMsgBean> weSeeMessageList);
    }


    /**
     * 抽奖结果获取接口
     */
    @Deprecated
    public List<Prize> getPrizeResult(String prizeId,
                                      String commentHisUrl) {
        // No user info check here; prizeId is passed to updateChannelId.
        if (isOnMainThread()) return null;
        if (mWSHelper != null)
            mWSHelper.updateChannelId(prizeId);
        return HttpRequestManager.getPrizeResult(prizeId, mAppID, commentHisUrl, mUserInfo);
    }

    /**
     * 历史抽奖列表接口
     */
    @Deprecated
    public List<Prize.PrizeSummary> getPrizeListResult(String channelID,
                                                       String commentHisUrl) {
        if (isOnMainThread()) return null;
        // channelID is passed to updateChannelId; no user info check.
        if (mWSHelper != null)
            mWSHelper.updateChannelId(channelID);
        return HttpRequestManager.getPrizeListResult(channelID, mAppID, commentHisUrl, mUserInfo);
    }

    /**
     * [抽奖] 面向接入方抽奖消息监听
     */
    @Deprecated
    public void setMessagePrizeListener(MessagePrizeListener prizeListener) {
        // Stored so a later connectServer attaches it to the new helper.
        messagePrizeListener = prizeListener;
        if (mWSHelper != null) {
            mWSHelper.setMessagePrizeListener(prizeListener);
        }
    }


    /**
     * [连麦推拉流] 消息监听
     */
    public void setMessageSessionListener(MessageSessionListener sessionListener) {
        // Stored for later connections and forwarded to the live helper if one exists.
        mMessageSessionListener = sessionListener;
        if (mWSHelper != null) {
            mWSHelper.setMessageSessionListener(sessionListener);
        }
    }


    public void setPkListener(PkListener pkListener) {
        this.pkListener = pkListener;
        if (mWSHelper != null) {
            mWSHelper.setPkListener(pkListener);
        }
    }


    /**
     * pk相关获取回调接口
     */
    public interface PkListener {
        void onPkMessageReceived(List<WSMessageList.LiveMsgBean> weSeeMessageList);
    }

    /**
     * Pk info 更新布局信息
     */
    public PkResult updatePkLayoutInfoSync(List<PkLayoutInfo> layoutInfoList, String roomId, String commentHisUrl) {
        if (isOnMainThread()) return null;
        // layoutInfoList must not be null, since isEmpty is called on it; an empty list returns
        // null without a request.
        if (roomId == null || commentHisUrl == null || layoutInfoList.isEmpty()) {
            return null;
        }
        return HttpRequestManager.updatePkLayoutInfo(layoutInfoList, roomId, commentHisUrl, mAppID, mUserInfo);
    }


    /**
     * 上报 Pk 开始消息
     */
    public PkResult broadcastPkStartMsgSync(String rLiveRoomId, String weLiveRoomId, String pkId) {
        if (isOnMainThread()) return null;
        // Any null id returns null without a request; the stored app id and user info are not
        // checked.
        if (pkId == null || weLiveRoomId == null || rLiveRoomId == null) {
            return null;
        }
        return HttpRequestManager.broadcastPkStartMsgSync(rLiveRoomId, weLiveRoomId, pkId, mAppID, mUserInfo);
    }

    /**
     * 上报 Pk 结束消息
     */
    public PkResult broadcastPkFinishMsgSync(String rLiveRoomId, String weLiveRoomId, String pkId) {
        if (isOnMainThread()) return null;
        if (pkId == null || weLiveRoomId == null || rLiveRoomId == null) {
            return null;
        }
        return HttpRequestManager.broadcastPkFinishMsgSync(rLiveRoomId, weLiveRoomId, pkId, mAppID, mUserInfo);
    }

    /**
     * 根据本端推流的 UID 获取本端 Channel ID
     */
    public PkChannelResult getPkChannelByUidSync(int uid, String roomId, String commentHisUrl) {
        if (isOnMainThread()) return null;
        // A null roomId or commentHisUrl returns null; uid is passed through unchecked.
        if (roomId == null
                || commentHisUrl == null) {
            return null;
        }
        return HttpRequestManager.getPkChannelByUid(uid, roomId, commentHisUrl, mAppID, mUserInfo);
    }


    /**
     * 根据本端推流的频道 ID 获取 PK 的起始时间戳
     */
    public PkStartResult getPkStartResultSync(String roomId, List<String> channelName, String commentHisUrl) {
        if (isOnMainThread()) return null;
        // A null roomId, commentHisUrl or channelName list returns null without a request.
        if (roomId == null || commentHisUrl == null || channelName == null) {
            return null;
        }
        return HttpRequestManager.getPkStartResult(roomId, channelName, commentHisUrl, mAppID, mUserInfo);
    }

    public void addModuleMessageService(BaseModuleMessageService baseModuleMessageService) {
        // Added even when null or already present; a duplicate is registered again on each
        // connectServer, while nulls are skipped there.
        baseModuleMessageServices.add(baseModuleMessageService);
        if (mWSHelper != null) {
            mWSHelper.addModuleMessageService(baseModuleMessageService);
        }
    }

    public GoodsResult getGoodsListSync(String roomId, String commentHisUrl, int type, int order, int sort, int page, int size) {
        // Returns null on the main thread or when roomId or commentHisUrl is null; the paging and
        // sort values are passed through unchecked.
        if (isOnMainThread()) return null;
        if (roomId == null
                || commentHisUrl == null) {
            return null;
        }
        return HttpRequestManager.getGoodsListSync(roomId, commentHisUrl, mAppID, mUserInfo, type, order, sort, page, size);
    }

    /**
     * Instances are kept by addModuleMessageService and handed to each WSHelper.
     */
    public abstract static class BaseModuleMessageService {
        public abstract boolean matchMsgType(int type);

        public abstract void onMessage(Message<MessageContent> messageMessage);
    }

    public interface MessageListener {
        void onMessageReceived(MessageList weSeeMessageList);

        /**
         * connectServer calls this with 3 when its parameters fail validation.
         */
        void onSessionStatusChanged(int status);

        void onRoomInfoReceived(RoomInfo roomInfo);
    }

}
