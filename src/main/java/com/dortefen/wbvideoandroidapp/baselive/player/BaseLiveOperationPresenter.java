/*
 * Runs a live room viewer session. It builds a WBLiveHttpManager that reports back through this
 * presenter, drives room join and exit, comments, interaction requests, reports and the long
 * connection through it, and turns results from onSyncComplete, onMessageReceived and
 * onSessionStatusChanged into calls on the BaseILiveRequestCallback, onCloseRoomPopup and
 * onNetworkRequest listeners. initLiveOperationPresenter must come first, because receiver
 * registration uses mContext and the http manager is built with mAnchor. onCreate or
 * initHttpManager must precede every room call, and onDestroy tears everything down. isConnect and
 * mCurNetType are the shared state read by startWS/closeWS and by the connectivity receiver.
 */
package com.dortefen.wbvideoandroidapp.baselive.player;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.utils.ToastUtils;
import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.RequestCallback;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.zenvelor.pushrequest.api.SessionPlayerKit;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.dortefen.wbvideoandroidapp.baselive.WBLiveHttpManager;
import com.soldavik.live.bean.Anchor;
import com.dortefen.wbvideoandroidapp.baselive.bean.BaseLiveDataBean;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.live.pushgoods.GoodsMessageService;
import com.dortefen.wbvideoandroidapp.baselive.live.pushgoods.OnGoodsMessageListener;
import com.dortefen.wbvideoandroidapp.baselive.livemanager.SyncListener;
import com.dortefen.wbvideoandroidapp.baselive.report.LiveBaseReportModel;
import com.zenvelor.pusher.report.NetBroadcastReceiver;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.UserFollowResult;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.userfollow.UserFollowRequest;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.ZenveLorUtil;

/**
 * 直播操作控制
 * 包括页面变化
 * 接口逻辑
 */
public class BaseLiveOperationPresenter implements SyncListener, WLiveRequestKit.MessageListener {

    /**
     * Resolved at runtime, so subclasses log under their own simple class name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Created by initHttpManager. The room, comment, socket and report methods below dereference
     * it without a null check, so calling them before onCreate or initHttpManager throws
     * NullPointerException.
     */
    protected WBLiveHttpManager mHttpManager;

    protected Context mContext;

    private AccountManagerEX mAccountManager;

    /**
     * 直播请求回调
     */
    protected BaseILiveRequestCallback mLiveRequestCallback;
    /**
     * 直播状态准备
     */
    public static final int LIVE_PREPARE = 0;
    /**
     * 直播播放
     */
    public static final int LIVE_PLAY = 1;
    /**
     * 直播完成
     */
    public static final int LIVE_FINISH = 2;
    /**
     * 直播互动
     */
    public static final int LIVE_INTERACT = 3;

    /**
     * 直播状态
     */
    private int mCurrentLiveStatus = LIVE_PREPARE;
    /**
     * 当前主播信息
     */
    private Anchor mAnchor;
    /**
     * ilive 回调类
     */
    public SessionPlayerKit.RemoteCallback interactiveLayerListener;
    /**
     * ws 长连接是否连上
     */
    private boolean isConnect = false;
    /**
     * Bound to the main looper, so runnables posted from onSyncComplete reach the UI callbacks on
     * the main thread, whatever thread delivered the result.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * 长连接关闭
     */
    public static final int WS_CLOSED = 2;
    /**
     * 长连接连接成功
     */
    public static final int WS_CONNECTED = 1;
    /**
     * 长连接连接出错
     */
    public static final int WS_ERROR = 3;
    /**
     * Notified by the connectivity receiver; may be null, which each call site checks.
     */
    private BaseLiveOperationPresenter.onNetworkRequest mNetworkRequest;
    /**
     * The single receiver this presenter holds; registerNetReceiver replaces it and onDestroy
     * unregisters it.
     */
    private NetBroadcastReceiver mNetBroadcastReceiver;
    /**
     * 当前网络的类型
     */
    private String mCurNetType = "default";

    /**
     * Protected, so instances come only from subclasses or classes in this package.
     */
    protected BaseLiveOperationPresenter() {
    }

    /**
     * Reflects the last status passed to onSessionStatusChanged; starts as false.
     */
    public boolean isConnect() {
        return isConnect;
    }

    public String getCurNetType() {
        return mCurNetType;
    }

    /**
     * 获取主播信息
     *
     * @return
     */
    public Anchor getAnchor() {
        return mAnchor;
    }

    /**
     * Replaces the anchor built in initLiveOperationPresenter; initHttpManager reads whichever
     * anchor is current when it runs, so set it before then.
     */
    public void setAnchor(Anchor anchor) {
        this.mAnchor = anchor;
    }

    /**
     * The anchor is named from the account nickname with the fixed role text "client".
     */
    public void initLiveOperationPresenter(Context context){
        mContext = context;
        mAccountManager = AccountManagerEX.getInstance();
        mAnchor = new Anchor(mAccountManager.getNickname(mContext), "client");
    }

    /**
     * 设置iLive 监听器
     *
     * @param liveRequestCallback
     */
    public void setLiveOperationPresenterListener(BaseILiveRequestCallback liveRequestCallback, onNetworkRequest networkRequest) {
        mLiveRequestCallback = liveRequestCallback;
        mNetworkRequest = networkRequest;

        // Each call unregisters the earlier receiver before registering a new one, so onDestroy
        // only has the latest one to unregister.
        registerNetReceiver();
    }

    /**
     * 设置互动层回调
     *
     * @param remoteCallback
     */
    public void setInteractiveLayerListener(SessionPlayerKit.RemoteCallback remoteCallback) {
        // Before initHttpManager the listener is only stored and handed over later through
        // initialSessionPlayerKit; after it, the listener is pushed straight into the existing
        // manager.
        interactiveLayerListener = remoteCallback;
        if (mHttpManager != null)
            mHttpManager.setPlayerCallback(interactiveLayerListener);
    }

    /**
     * 关闭直播间时的弹出框
     */
    private BaseLiveOperationPresenter.onCloseRoomPopup mCloseRoomPopup;

    /**
     * 设置关闭直播间的弹出框
     */
    public void setOnCloseRoomPopup(onCloseRoomPopup closeRoomPopup) {
        // Must be set before any join or comment rejection reaches mHandler, whose callback
        // dereferences it without a check.
        mCloseRoomPopup = closeRoomPopup;
    }

    /**
     * 网络状态改变 停止状态 控制
     */
    public interface onNetworkRequest {

        /**
         * 网络已连接
         */
        public void onNetworkConnect(String netWorkType);

        /**
         * 网络断开 提示用户网络断开了 请检查网络
         */
        public void onNetWorkBreak(String netWorkType);

        /**
         * 从无网络恢复到有网络时回调，只有上一次网络类型为none的时候才会调用
         * 比如 从无网络到4G或从无网络到wifi
         */
        public void onNetworkReConnect(String netWorkType);
    }

    /**
     * 直播间相关操作
     */
    public interface BaseILiveRequestCallback {

        /**
         * 直播间信息返回
         * @param roomInfo
         */
        public void onRoomInfo(RoomInfo roomInfo);

        /**
         * 评论 弹幕返回
         * @param message
         */
        public void onComment(MessageList message);

        /**
         * 房间信息返回
         * @param roomInfo
         */
        public void onWatcher(RoomInfo roomInfo);

        /**
         * 请求回调
         * @param type 回调类型SyncListener
         * @param data 请求返回结果
         */
        public void onRequest(int type, Object data);
    }

    /**
     * 注册网络改变广播监听器
     */
    private void registerNetReceiver() {
        // Logs under a fixed tag rather than TAG.
        Log.e("WBInteractPlayActivity", "registerNetReceiver");
        // Any failure, including a null mContext, is caught and printed, which leaves no working
        // receiver.
        try {
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            if (mNetBroadcastReceiver != null) {
                try {
                    // Unregistering a receiver that is not registered throws; that is swallowed so
                    // the new registration still proceeds.
                    mContext.unregisterReceiver(mNetBroadcastReceiver);
                } catch (Exception ignored) {
                }
            }
            mNetBroadcastReceiver = new NetBroadcastReceiver();
            mContext.registerReceiver(mNetBroadcastReceiver, filter);

            mNetBroadcastReceiver.setNetContentListener(new NetBroadcastReceiver.NetContentListener() {
                @Override
                public void netContent(String netWorkType) {
                    Log.i(TAG, "netContent netWorkType: " + netWorkType + " , mCurNetType: " + mCurNetType);
                    // Connect versus break is decided by the live connectivity check, not by the
                    // reported type string; the type is only passed along.
                    if (ZenveLorUtil.isNetworkConnected(mContext)) {
                        if (null != mNetworkRequest) {
                            mNetworkRequest.onNetworkConnect(netWorkType);
                        }
                    } else if (null != mNetworkRequest) {
                        mNetworkRequest.onNetWorkBreak(netWorkType);
                    }

                    //网络类型变为none时提示
                    if (!mCurNetType.equals(netWorkType) && netWorkType.equals("none")) {
                        ToastUtils.showToast("网络连接失败，请检查网络！");
                    }

                    //之前无网络、现在已连接时回调重连
                    if (mCurNetType.equals("none") && ZenveLorUtil.isNetworkConnected(mContext)) {
                        if (null != mNetworkRequest) {
                            mNetworkRequest.onNetworkReConnect(netWorkType);
                        }
                    }
                    // Updated last, so both checks above compare against the previous type.
                    mCurNetType = netWorkType;//网络变化干完事后记住网络
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Implemented by the page and driven only from mHandler. A room rejection, a comment ban and
     * comment closure each map to one method.
     */
    public interface onCloseRoomPopup {
        //关闭房间
        public void closeRoomPopup();

        //禁言敏感词
        public void forbiddenWordsPopup();

        //关闭评论回调
        public void closeCommentPopup();
    }

    /**
     * 获取当前直播状态
     *
     * @return
     */
    public int getCurrentLiveStatus() {
        return mCurrentLiveStatus;
    }

    /**
     * 设置当前直播状态
     *
     * @param mCurrentLiveStatus
     */
    public void setCurrentLiveStatus(int mCurrentLiveStatus) {
        // Only stored. Nothing in this class reads or changes it, so transitions between the LIVE_
        // constants are up to callers.
        this.mCurrentLiveStatus = mCurrentLiveStatus;
    }

    /**
     * 关注作者
     *
     * @param authorMuid
     * @param followState  1代表当前关注状态为已关注，此时点击是为取消关注
     * @param callback
     */
    public void doFollowAction(final String authorMuid, final int followState, final OnRequestCallback<UserFollowResult> callback) {
        // An empty or null id returns without calling the callback, so the caller receives no
        // result at all.
        if (TextUtils.isEmpty(authorMuid)) {
            return;
        }
        // Any value other than 1 counts as not yet followed and sends a follow request.
        if (followState == 1) {
            // 已关注时取消关注
            postUserFollow(authorMuid, false, callback);
        } else {
            postUserFollow(authorMuid, true, callback);
        }
    }

    public void postUserFollow(String authorMuid, final boolean isFollow, final OnRequestCallback<UserFollowResult> callback) {
        // callback is dereferenced on every outcome, so it must be non-null.
        UserFollowRequest request = new UserFollowRequest(authorMuid, isFollow);
        request.postData(new BaseRequestAsyncService.RequestResponse<UserFollowResult>() {

            @Override
            public void onSuccess(int code, String msgID, UserFollowResult respBean) {
                // A null response body is reported to the callback as a failure.
                if (respBean == null) {
                    callback.onResult(null, false, "关注失败");
                    return;
                }
                // Exceptions thrown by the callback on this path are logged.
                try {
                    // Response code 0 is success. Otherwise the message joins the prefix, the code
                    // and the server message; for example, code 5 with message "x" gives "关注失败5x".
                    if (respBean.getCode() == 0)
                    {
                        callback.onResult(respBean, true, "");
                    } else {
                        String errorString = "关注失败" + respBean.getCode() + respBean.getMessage();
                        callback.onResult(respBean, false, errorString);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "postUserFollow onSuccess error", e);
                }
            }

            @Override
            public void onFail(int retCode, String retDesc) {
                // Transport failures pass the service's description through unchanged, with a null
                // result.
                callback.onResult(null, false, retDesc);
            }
        });

    }

    public interface OnRequestCallback<T> {
        public void onResult(T callback, boolean isSuccessed, String msg);
    }

    /**
     * 初始化 WB直播的httpmanager
     * ilive 需要在本地注册回调
     *
     * @param dataBean
     */
    public void initHttpManager(BaseLiveDataBean dataBean) {
        // The presenter is passed as both listener arguments, so results return through this
        // class's SyncListener and MessageListener methods. The current mAnchor is read at this
        // moment.
        mHttpManager = new WBLiveHttpManager(this,
                this, dataBean.getLive_appid()
                , dataBean.getLive_biz(), dataBean.getLive_source(),
                mAnchor);
        // Hands over whatever interactiveLayerListener is set at this point, which may still be
        // null.
        mHttpManager.initialSessionPlayerKit(interactiveLayerListener);
    }

    /**
     * 开启长连接
     */
    public void startWS() {
        // Skips the request while the last reported session status was connected.
        if (!isConnect) {
            mHttpManager.startWSRequest();
        }
    }

    private GoodsMessageService goodsMessageService;

    /**
     * 注册微直播相关的长连接消息推送
     *
     * @param onGoodsMessageListener
     */
    public void startMessageService(OnGoodsMessageListener onGoodsMessageListener) {
        // A null listener does nothing. Without an http manager the service is built but never
        // registered, so call this after initHttpManager.
        if (null != onGoodsMessageListener) {
            goodsMessageService = new GoodsMessageService(onGoodsMessageListener);
            if (null != mHttpManager && null != goodsMessageService) {
                mHttpManager.addModuleMessageService(goodsMessageService);
            }
        }
    }

    public void release() {
        // Separate from releaseHttpManager, which is the call onDestroy makes.
        mHttpManager.release();
    }

    /**
     * 关闭长连接
     */
    public void closeWS() {
        // Closes only when the last status was connected; after an error or close status it does
        // nothing.
        if (isConnect) {
            mHttpManager.closeWS();
        }
    }

    /**
     * 释放 WB直播的httpmanager
     * ilive 需要在本地注销回调
     */
    public void releaseHttpManager() {
        mHttpManager.releaseHttpManager();
    }

    /**
     * 加入直播间
     */
    public void joinRoom(LiveListBean dataBean) {
        Log.e("LIVE", "joinRoom");
        // The channel id must parse as a long; otherwise NumberFormatException propagates to the
        // caller.
        mHttpManager.joinLiveRoom(Long.parseLong(dataBean.getChannel_id()));
    }

    /**
     * 退出直播间
     */
    public void exitRoom(LiveListBean dataBean) {
        mHttpManager.exitLiveRoom(String.valueOf(dataBean.getChannel_id()));
    }

    /**
     * 发送评论
     *
     * @param dataBean
     * @param comment
     */
    public void sendComment(LiveListBean dataBean, String comment, String to_id, int to_source, String to_ext_json) {
        mHttpManager.sendComment(String.valueOf(dataBean.getChannel_id()), comment, to_id, to_source, to_ext_json);
    }

    /**
     * 申请互动
     */
    public void interactiveApply(LiveListBean dataBean, RequestCallback callback) {
        // The outcome goes to the supplied RequestCallback rather than through onSyncComplete.
        mHttpManager.interactiveApply(String.valueOf(dataBean.getChannel_id()), 600, callback);
    }

    /**
     * 用户确认
     */
    public void userConfirm(LiveListBean dataBean, boolean isConfirmed, RequestCallback callback) {
        mHttpManager.interactiveConfirm(String.valueOf(dataBean.getChannel_id()), isConfirmed, callback);
    }

    /**
     * 进房，获取评论
     */
    public void getRoomInfo(LiveListBean dataBean, int lastSource) {
        // Passes this presenter as both listeners; lastSource is forwarded unchanged, and
        // room-info replies are handled in onSyncComplete.
        mHttpManager.getRoomInfo(String.valueOf(dataBean.getChannel_id()),
                "0", lastSource, 20, 2, this, this);
    }

    /**
     * 播放异常 重新请求房间信息
     */
    public void onPlayError(LiveListBean dataBean) {
        // Re-requests only when connectivity exists. Offline it shows a toast and makes no
        // request, so no reply follows.
        if (ZenveLorUtil.isNetworkConnected(mContext)) {
            getRoomInfoError(dataBean);
            Log.e(TAG, "播放错误回调重新请求");
        } else {
            ToastUtils.showToast("网络无连接，请稍后再试");
            Log.e(TAG, "播放完毕回调没有网络");
        }
    }

    /**
     * 播放错误时重新请求房间信息
     *
     * @param dataBean
     */
    private void getRoomInfoError(LiveListBean dataBean) {
        // Same argument shape as getRoomInfo but through getRoomInfoError, with the source taken
        // from the bean and narrowed to int.
        mHttpManager.getRoomInfoError(String.valueOf(dataBean.getChannel_id()),
                "0", (int) dataBean.getLive_source(), 20, 2, this, this);
    }

    /**
     * 上报消息
     * @param messageReportModel
     */
    public void reportMessage(LiveBaseReportModel messageReportModel) {
        mHttpManager.report(messageReportModel);
    }

    @Override
    public void onSyncComplete(final int type, Object result) {
        // A null result or a missing callback drops the reply entirely, including the generic
        // onRequest.
        if (result == null || this.mLiveRequestCallback == null) {
            return;
        }
        // Every non-null result reaches onRequest first, on the delivering thread, before any
        // type-specific handling below.
        mLiveRequestCallback.onRequest(type, result);
        switch (type) {
            case 3:
                Log.e(TAG, "房间信息接口回调了:" + result);
                // Each case checks the runtime type, so an unexpected object only reaches
                // onRequest.
                if (!(result instanceof RoomInfo)) {
                    break;
                }
                final RoomInfo roomInfo = (RoomInfo) result;
                // Viewer info reaches onWatcher, on the main thread, only when its code is 0.
                if (roomInfo.getCode() == 0) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mLiveRequestCallback.onWatcher(roomInfo);
                        }
                    });
                }
                break;
            case 4:
                Log.e(TAG, "加入房间接口回调了:" + result);
                if (!(result instanceof RoomInfo)) {
                    break;
                }
                RoomInfo mRoomInfo = (RoomInfo) result;
                if (mRoomInfo.getCode() == 0) {
                    Log.e(TAG, "加入房间成功");
                } else if (mRoomInfo.getCode() == 307) {
                    Log.e(TAG, "加入房间失败:" + mRoomInfo.getCode() + " 在房间黑名单中");
                    Message message = Message.obtain();
                    message.arg1 = 307;
                    // Delivered 3000 ms later unless onDestroy removes it first.
                    mHandler.sendMessageDelayed(message, 3000);
                } else if (mRoomInfo.getCode() == 306) {
                    Log.e(TAG, "加入房间失败:" + mRoomInfo.getCode() + " 在全局黑名单中");
                    Message message = Message.obtain();
                    message.arg1 = 306;
                    mHandler.sendMessageDelayed(message, 3000);
                }
                break;
            case 5:
                Log.e(TAG, "退出房间接口回调了" + result);
                if (!(result instanceof RoomInfo)) {
                    break;
                }
                RoomInfo taskResult = (RoomInfo) result;
                // Codes 0 and 2 both count as a successful exit; this case only logs.
                if (taskResult.getCode() == 0 || taskResult.getCode() == 2) {
                    Log.e(TAG, "退出房间成功");
                } else {
                    Log.e(TAG, "退出房间失败:" + taskResult.getCode());
                }
                break;
            case 1:
                Log.e(TAG, "评论接口回调了:" + result);
                if (!(result instanceof Integer)) {
                    break;
                }
                final Integer publishResult = (Integer) result;
                if (publishResult == 0) {
                    Log.e(TAG, "发送评论成功");
                } else if (publishResult == 307) {
                    Log.e(TAG, "评论发送失败:" + result + " 在房间黑名单中");
                    Message message = Message.obtain();
                    message.arg2 = 307;
                    mHandler.sendMessage(message);
                } else if (publishResult == 306) {
                    Log.e(TAG, "评论发送失败:" + result + " 在全局黑名单中");
                    Message message = Message.obtain();
                    message.arg2 = 306;
                    mHandler.sendMessage(message);
                } else if (publishResult == 305) {
                    Log.e(TAG, "房间关闭评论入口:" + result);
                    Message message = Message.obtain();
                    message.arg2 = 305;
                    mHandler.sendMessage(message);
                } else {
                    // Any other non-zero status shows a generic failure toast, posted to the main
                    // thread.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast("评论失败");
                        }
                    });
                }

                break;
            case 7:
                Log.e(TAG, "上报接口回调了:" + result);
                // Only the type is checked; report results have no further effect.
                if (!(result instanceof Integer)) {
                    break;
                }
                break;
            case 8:
                if (!(result instanceof RoomInfo)) {
                    break;
                }
                final RoomInfo roomErrorInfo = (RoomInfo) result;
                Log.e(TAG, "播放器错误房间信息接口回调了:getCode" + roomErrorInfo.getStatus());
                // Unlike type 3, the room info is forwarded whatever its code, so onRoomInfo must
                // inspect the status itself.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mLiveRequestCallback.onRoomInfo(roomErrorInfo);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 业务方对message socket消息的处理
     * @param messageList
     */
    @Override
    public void onMessageReceived(MessageList messageList) {
        // Null lists or a missing callback are dropped; otherwise onComment runs on the calling
        // thread, not posted to main.
        if (messageList == null || mLiveRequestCallback == null) {
            return;
        }
        Log.d(TAG, "onMessageReceived channelId :" + messageList.getChannelID());
        mLiveRequestCallback.onComment(messageList);
    }

    @Override
    public void onRoomInfoReceived(RoomInfo roomInfo) {
        // Unlike type 3 in onSyncComplete, this passes room info to onWatcher directly, with no
        // code check and no main-thread post.
        Log.d(TAG, "onRoomInfoReceived roomInfo:" + roomInfo);
        if (mLiveRequestCallback != null) {
            mLiveRequestCallback.onWatcher(roomInfo);
        }
    }

    /**
     * 长连接状态改变
     *
     * @param status
     */
    @Override
    public void onSessionStatusChanged(int status) {
        Log.d(TAG, "onSessionStatusChanged status :" + status);
        // Any status other than these four leaves isConnect unchanged.
        switch (status) {
            case WS_ERROR://长连接错误
                Log.e(TAG, "长连接失败");
                isConnect = false;
                break;
            case WS_CLOSED://长连接关闭
                Log.e(TAG, "长连接关闭");
                isConnect = false;
                break;
            case WS_CONNECTED:
                Log.e(TAG, "长连接成功");
                isConnect = true;
                break;
            // Clearing isConnect first lets startWS's guard pass so a new request is made; the
            // case then falls into default, which does nothing.
            case 5:
                Log.e(TAG, "重连失败 自动调用startWS尝试重连");
                isConnect = false;
                startWS();
            default:
                break;
        }
    }

    /**
     * 创建
     */
    public void onCreate(BaseLiveDataBean dataBean) {
        // startWS dereferences the manager, so initHttpManager has to run before it.
        initHttpManager(dataBean);
        startWS();
    }

    /**
     * 注销广播，移除所有消息，关闭长连接
     */
    public void onDestroy() {
        try {
            // Throws if the receiver was never registered; caught so teardown continues.
            mContext.unregisterReceiver(mNetBroadcastReceiver); //注销网络监听广播
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != mHandler) {
            // Drops pending popup messages, including a delayed room-close, so none fire after
            // teardown.
            mHandler.removeCallbacksAndMessages(null);
        }
        // closeWS only acts if isConnect is true; releaseHttpManager runs regardless.
        closeWS();
        releaseHttpManager();
    }

    /**
     * 恢复
     */
    public void onResume() {
    }

    /**
     * Errors are ignored, and no callback is informed.
     */
    @Override
    public void onSyncError(int tag, int retCode, String retMsg) {
    }

    /**
     * Handler
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Runs on the looper of the thread that constructed the presenter, since the Handler
            // was created without one. Messages sent in this class set only one of arg1 or arg2,
            // so each message selects exactly one popup.
            if (message.arg1 == 307 || message.arg1 == 306) {
                //退出房间事件
                mCloseRoomPopup.closeRoomPopup();
            } else if (message.arg2 == 307 || message.arg2 == 306) {
                mCloseRoomPopup.forbiddenWordsPopup();
            } else if (message.arg2 == 305) {
                mCloseRoomPopup.closeCommentPopup();
            }
            // Returning false lets Handler's own handleMessage run after this callback.
            return false;
        }
    });
}
