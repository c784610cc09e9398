/*
 * Runs one blocking live-room request on a pool thread and hands the outcome to a listener. A
 * caller builds it with a listener, a tag and a message delegate, may open the websocket with
 * startWSRequest, must store the request data with setParameter, then calls start to queue it on
 * the shared SyncThreadPool. run switches on the tag, casts the stored parameter to the subclass
 * that branch needs, calls the matching synchronous WLiveRequestKit method and passes the result
 * to onSyncComplete. run and the setters lock the same instance, so the tag and parameter cannot
 * change mid-request.
 */
package com.soldavik.live.livemanager;

import android.widget.Toast;

import com.soldavik.application.HyApplication;
import com.soldavik.live.bean.SyncBaseParameter;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.zenvelor.pushrequest.http.ApplicationConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发出同步请求
 * 同步发送消息
 * 同步获取评论列表
 * 同步获取房间信息
 * 同步加入直播
 * 同步退出直播
 * 同步关闭直播
 * 同步上报
 */

public class SyncRunnable implements Runnable {

    /**
     * 同步发送消息
     */
    public static final int SEND_COMMNET_TAG = 1;
    /**
     * 同步获取评论列表
     */
    public static final int GET_COMMNET_LIST_TAG = 2;
    /**
     * 同步获取房间信息
     */
    public static final int GET_ROOM_INFO_TAG = 3;
    /**
     * 同步加入直播
     */
    public static final int JOIN_ROOM_TAG = 4;
    /**
     * 同步退出直播
     */
    public static final int EXIT_ROOM_TAG = 5;
    /**
     * 同步关闭直播
     */
    public static final int CLOSE_LIVE_TAG = 6;
    /**
     * 同步上报
     */
    public static final int REPORT_JSON = 7;
    /**
     * 同步获取房间信息，与GET_ROOM_INFO_TAG区分
     */
    public static final int GET_ROOM_INFO_TAG_ERROR = 8;

    /**
     * Chooses the branch run takes; public so the pool's rejection handler can log it.
     */
    public int syncTag;
    /**
     * The pool's rejection handler reports only to this listener, not to mListenter; if it is null
     * a rejected request ends with no callback.
     */
    public SyncListenter onSyncListener;
    /**
     * Receives every result from run; set once by the constructor.
     */
    private SyncListenter mListenter;
    /**
     * Default websocket address; the live.socket.url system property overrides it at connect time.
     */
    private static String url = "wss://live-conn.example/websocket?version=a1.0";
    /**
     * The live comment server's HTTP host; the settings "live.server" and "live.socket.url" point
     * the connection elsewhere (e.g. at the stand-in on this machine).
     */
    private static final String DOMAIN_URL = "https://live.example";
    /**
     * Built in the constructor, so each SyncRunnable has its own WLiveRequestKit.
     */
    private WLiveRequestKit mLiveRequestKit;

    /**
     * Must be the subclass run casts to for the current tag, or run throws ClassCastException.
     */
    private SyncBaseParameter mParameter;

    /**
     * The delegate goes to WLiveRequestKit with the application context; the tag can be changed
     * later through setSyncTag.
     */
    public SyncRunnable(SyncListenter listenter, int tag, WLiveRequestKit.MessageListener delegate) {
        mLiveRequestKit = new WLiveRequestKit(HyApplication.getApplication(), delegate);
        mListenter = listenter;
        syncTag = tag;
    }

    /**
     * 关闭websocket
     */
    public synchronized void closeWS() {
        if (mLiveRequestKit == null) {
            return;
        }
        mLiveRequestKit.disConnectServer();
    }


    /**
     * @param releaseServerEnv 生产环境
     * @param testServerEnv    测试环境
     * @param stableServerEnv  预发环境
     * @param sandboxServerEnv 沙箱
     * @param error_flag       TEST_SERVER_FLAG 标志
     */
    public static void setEnv(boolean releaseServerEnv, boolean testServerEnv, boolean stableServerEnv, boolean sandboxServerEnv, boolean error_flag) {
        // The flags go straight into static ApplicationConfig fields, so the setting is
        // process-wide rather than per instance; nothing here checks that only one environment is
        // true.
        ApplicationConfig.TEST_SERVER_FLAG = error_flag;
        ApplicationConfig.RELEASE_SERVER_ENV = releaseServerEnv;
        ApplicationConfig.TEST_SERVER_ENV = testServerEnv;
        ApplicationConfig.STABLE_SERVER_ENV = stableServerEnv;
        ApplicationConfig.SANDBOX_SERVER_ENV = sandboxServerEnv;
    }

    /**
     * 设置消息tag
     */
    public synchronized void setSyncTag(int tag) {
        syncTag = tag;
    }

    /**
     * 设置消息参数
     */
    public synchronized void setParameter(SyncBaseParameter parameter) {
        mParameter = parameter;
    }

    /**
     * 初始化websocket连接
     */
    public synchronized void startWSRequest(SyncBaseParameter parameter, String ppuserID) {
        // A null parameter shows a short toast and returns without connecting.
        if (parameter == null) {
            Toast.makeText(HyApplication.getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
            return;
        }
        UserInfo userInfo = new UserInfo(parameter.userBiz, ppuserID, parameter.userID, "", (int) parameter.userSource);
        // System properties win when set; otherwise the built-in websocket and HTTP addresses are
        // used.
        mLiveRequestKit.connectServer(parameter.appID, parameter.ppu, userInfo,
                System.getProperty("live.socket.url", url), System.getProperty("live.server", DOMAIN_URL));
    }

    @Override
    public void run() {
        // Holds the instance lock for the whole blocking call, so closeWS and the setters on this
        // instance wait until the request returns.
        synchronized (SyncRunnable.this) {
            // A tag outside 1 to 8 matches no case, so run returns without calling the listener.
            switch (syncTag) {
                case SEND_COMMNET_TAG:
                    // Fails unless setParameter received a SyncSendCommentParameter.
                    SyncSendCommentParameter sendCommentParameter = (SyncSendCommentParameter) mParameter;
                    int sendTag = mLiveRequestKit.sendMessageSync(sendCommentParameter.msgItem, sendCommentParameter.ppu, sendCommentParameter.channelID);
                    // The int result is autoboxed into the Object argument; the listener tells
                    // result types apart by runnable.syncTag.
                    mListenter.onSyncComplete(SyncRunnable.this, sendTag);
                    break;
                case GET_COMMNET_LIST_TAG:
                    SyncGetCommentParameter getCommentParameter = (SyncGetCommentParameter) mParameter;
                    MessageList messageList = mLiveRequestKit.getHistoryMessageSync(getCommentParameter.ppu, getCommentParameter.appID, getCommentParameter.channelID, getCommentParameter.lastMsgID, getCommentParameter.count, getCommentParameter.receivedCount, getCommentParameter.order);
                    mListenter.onSyncComplete(SyncRunnable.this, messageList);
                    break;
                case GET_ROOM_INFO_TAG:
                    SyncGetRoomInfoPatameter getRoomInfoPatameter = (SyncGetRoomInfoPatameter) mParameter;
                    RoomInfo roomInfo = mLiveRequestKit.getRoomInfo(getRoomInfoPatameter.ppu, getRoomInfoPatameter.appID, getRoomInfoPatameter.channelID, getRoomInfoPatameter.lasterUserID, getRoomInfoPatameter.lasterUserSource, getRoomInfoPatameter.count, getRoomInfoPatameter.order);
                    mListenter.onSyncComplete(SyncRunnable.this, roomInfo);
                    break;
                case JOIN_ROOM_TAG:
                    RoomInfo joinInfo = mLiveRequestKit.joinLiveRoomSync(mParameter.ppu, mParameter.channelID);
                    // A null RoomInfo is reported as -2, otherwise its code; a missing join reply
                    // yields onSyncComplete(this, -2).
                    int joinTag = joinInfo == null ? -2 : joinInfo.getCode();
                    mListenter.onSyncComplete(SyncRunnable.this, joinTag);
                    break;
                case EXIT_ROOM_TAG:
                    RoomInfo exitInfo = mLiveRequestKit.exitLiveRoomSync(mParameter.ppu, mParameter.channelID);
                    // Same null-to-minus-two mapping as the join branch.
                    int exitTag = exitInfo == null ? -2 : exitInfo.getCode();
                    mListenter.onSyncComplete(SyncRunnable.this, exitTag);
                    break;
                case CLOSE_LIVE_TAG:
                    // closeLiveChannelSync already returns an int, so it is passed on unchanged.
                    int closeTag = mLiveRequestKit.closeLiveChannelSync(mParameter.ppu, mParameter.channelID);
                    mListenter.onSyncComplete(SyncRunnable.this, closeTag);
                    break;
                case REPORT_JSON:
                    JSONObject json = null;
                    try {
                        json = new JSONObject();
                        // The report body is always the fixed object {"json":"join room"}; only
                        // ppu comes from the parameter.
                        json.put("json", "join room");
                        int reportTag = mLiveRequestKit.sendReportSync(mParameter.ppu,json.toString());
                        mListenter.onSyncComplete(SyncRunnable.this, reportTag);
                    } catch (JSONException e) {
                        // On a JSONException only the stack trace is printed, and the listener
                        // gets no callback.
                        e.printStackTrace();
                    }
                    break;
                // Same query as GET_ROOM_INFO_TAG; the separate tag lets the listener tell the two
                // requests apart through runnable.syncTag.
                case GET_ROOM_INFO_TAG_ERROR:
                    SyncGetRoomInfoPatameter getRoomInfo = (SyncGetRoomInfoPatameter) mParameter;
                    RoomInfo info = mLiveRequestKit.getRoomInfo(getRoomInfo.ppu, getRoomInfo.appID, getRoomInfo.channelID, getRoomInfo.lasterUserID, getRoomInfo.lasterUserSource, getRoomInfo.count, getRoomInfo.order);
                    mListenter.onSyncComplete(SyncRunnable.this, info);
                    break;
            }
        }
    }

    /**
     * 开始请求
     */
    public synchronized void start() {
        // If the pool rejects this task, the error goes to onSyncListener rather than mListenter.
        SyncThreadPool.getInstance().startRequest(this);
    }

    public synchronized void stop() {
        // Shuts down the single shared pool, not just this request: queued tasks still run, but
        // getInstance keeps returning that pool, so every later start on any SyncRunnable is
        // rejected.
        SyncThreadPool.getInstance().stopRequest();
    }
}
