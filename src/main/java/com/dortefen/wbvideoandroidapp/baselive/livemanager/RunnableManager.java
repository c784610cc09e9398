/*
 * Owns the live request kit and turns each request into an ExecutorRunnable on the shared
 * SyncThreadPool. setLiveRequestKit must come before startWSRequest, which opens the socket
 * connection; the start methods then queue requests whose results come back, tagged, to the
 * SyncListener given at construction. releaseHttpManager drops the kit and listener and shuts the
 * pool. All public methods except setLiveRequestKit and addModuleMessageService synchronize on the
 * manager, which orders submission only, since execution happens later on pool threads.
 */
package com.dortefen.wbvideoandroidapp.baselive.livemanager;

import com.zenvelor.pushrequest.api.PkLayoutInfo;
import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.dortefen.lbg.meeting.lib.utils.ToastUtil;
import com.soldavik.live.bean.SyncBaseParameter;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;

import java.util.List;

public class RunnableManager {
    private WLiveRequestKit mLiveRequestKit;

    private static final String test_url = "wss://test-conn.live.example:18899/websocket?version=a1.0";
    private static final String test_domainUrl = "http://test.live.example";

    private static final String url = "wss://conn.live.example/websocket?version=a1.0";
    private static final String domainUrl = "https://live.example";

    /**
     * The tags ExecutorRunnable.run switches on, returned in onSyncComplete; a new request needs a
     * constant here and a matching case there.
     */
    public static final int SEND_COMMENT_TAG = 1;
    public static final int GET_COMMENT_LIST_TAG = 2;
    public static final int GET_ROOM_INFO_TAG = 3;
    public static final int JOIN_ROOM_TAG = 4;
    public static final int EXIT_ROOM_TAG = 5;// 退出
    public static final int CLOSE_LIVE_TAG = 6;// 关闭
    public static final int REPORT_JSON = 7;
    public static final int GET_ROOM_INFO_TAG_ERROR = 8;
    public static final int GET_UPDATE = 9;

    public SyncListener onSyncListener;
    public int syncTag;

    public RunnableManager(SyncListener syncListener, int tag, WLiveRequestKit.MessageListener delegate) {
        this.onSyncListener = syncListener;
        this.syncTag = tag;
    }

    /**
     * Needed before startWSRequest, which uses the kit without a null check; start methods with no
     * kit still queue a runnable, which logs and returns without a callback.
     */
    public void setLiveRequestKit(WLiveRequestKit liveRequestKit) {
        this.mLiveRequestKit = liveRequestKit;
    }

    /**
     * 关闭websocket连接
     */
    synchronized public void closeWS() {
        if (null != mLiveRequestKit) {
            mLiveRequestKit.disConnectServer();
        }
    }

    /**
     * 当view 被destroy 的时候 该释放的都会释放一遍
     */
    synchronized public void releaseHttpManager() {
        // Runnables already queued keep the kit and listener they captured when built; only later
        // requests see the nulls.
        if (mLiveRequestKit != null) {
            mLiveRequestKit.release();
            mLiveRequestKit = null;
        }
        onSyncListener = null;
        // Shuts the shared pool and clears its singleton, so the next request from any manager
        // goes to a fresh pool.
        SyncThreadPool.getInstance().release();
    }

    /**
     * With no kit set the service is dropped silently, so it takes effect only after
     * setLiveRequestKit.
     */
    public void addModuleMessageService(WLiveRequestKit.BaseModuleMessageService service) {
        if (mLiveRequestKit != null) {
            mLiveRequestKit.addModuleMessageService(service);
        }
    }

    synchronized public void startWSRequest(SyncBaseParameter mParameter, String userSource) {
        if (mParameter != null) {
            // The numeric userSource is narrowed to int by the cast, while the userSource string
            // goes in beside it unchanged.
            UserInfo userInfo = (new UserInfo(mParameter.userBiz, userSource, mParameter.userID, "", (int) mParameter.userSource));

            // The environment flag picks the test or the production pair of socket and domain
            // endpoints.
            // The settings "live.socket.url" and "live.server" point the socket and the HTTP host elsewhere.
            if (UrlInfo.getInstance().getTestEnv()) {
                mLiveRequestKit.connectServer(mParameter.appID, mParameter.ppu, userInfo, test_url, test_domainUrl);
            } else {
                mLiveRequestKit.connectServer(mParameter.appID, mParameter.ppu, userInfo,
                        System.getProperty("live.socket.url", url), System.getProperty("live.server", domainUrl));
            }

        } else {
            // A null parameter shows a toast and leaves the connection unopened.
            ToastUtil.showToast("参数错误");
        }

    }

    /**
     * 发送一条评论
     */
    synchronized public void startSendComment(final SyncBaseParameter mParameter) {
        // The start methods differ only in the tag, which picks the kit call in run; the bean must
        // be the subclass that tag casts to, here SyncSendCommentParameter.
        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(mLiveRequestKit, onSyncListener, SEND_COMMENT_TAG, mParameter));
    }

    /**
     *进入直播间
     */
    synchronized public void startJoinLiveRoom(final SyncBaseParameter mParameter) {
        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(mLiveRequestKit, onSyncListener, JOIN_ROOM_TAG, mParameter));
    }

    /**
     * 获取观众列表
     */
    synchronized public void startGetRoomInfo(final SyncBaseParameter mParameter) {
        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(mLiveRequestKit, onSyncListener, GET_ROOM_INFO_TAG, mParameter));
    }

    /**
     * 获取评论列表
     */
    synchronized public void startGetCommentList(final SyncBaseParameter mParameter) {
        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(mLiveRequestKit, onSyncListener, GET_COMMENT_LIST_TAG, mParameter));
    }

    /**
     * 关闭直播间
     */
    synchronized public void startCloseLiveRoom(final SyncBaseParameter mParameter) {
        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(mLiveRequestKit, onSyncListener, CLOSE_LIVE_TAG, mParameter));
    }

    /**
     * 退出直播间
     */
    synchronized public void startExitLiveRoom(final SyncBaseParameter mParameter) {
        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(mLiveRequestKit, onSyncListener, EXIT_ROOM_TAG, mParameter));
    }

    /**
     * 发送上报消息
     */
    synchronized public void startReport(final SyncBaseParameter mParameter) {
        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(mLiveRequestKit, onSyncListener, REPORT_JSON, mParameter));
    }

    /**
     * 再次获取直播间信息
     */
    synchronized public void startGetRoomInfoError(final SyncBaseParameter mParameter) {
        // Same request as startGetRoomInfo, with results under GET_ROOM_INFO_TAG_ERROR instead.
        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(mLiveRequestKit, onSyncListener, GET_ROOM_INFO_TAG_ERROR, mParameter));
    }

    /**
     *更新联麦画面
     */
    synchronized public void updatePkLayoutInfoSync(List<PkLayoutInfo> pkLayoutInfos,String channel,String token) {
        // Passes the given token through, instead of the account token the bean constructor
        // writes.
        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(mLiveRequestKit, onSyncListener, GET_UPDATE, pkLayoutInfos,channel,token));
    }

    /**
     * 与updatePkLayoutInfoSync相同，提交联麦布局更新
     */
    synchronized public void startCommodity(List<PkLayoutInfo> pkLayoutInfos,String channel,String token) {
        SyncThreadPool.getInstance().startRequest(new ExecutorRunnable(mLiveRequestKit, onSyncListener, GET_UPDATE, pkLayoutInfos,channel,token));

    }


}
