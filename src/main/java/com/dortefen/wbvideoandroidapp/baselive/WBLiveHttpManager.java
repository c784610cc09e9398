/*
 * Fronts the live-room networking. The constructor captures the account identity and builds the
 * request kit, plus a RunnableManager that runs every room request. Room operations (socket
 * session, join, room info, comments, close, exit, report, PK layout) each build a parameter
 * object from the stored identity and hand it to RunnableManager. Interactive calls go through a
 * SessionPlayerKit (apply, confirm) or a SessionLiveKit (invite, replyApply, kickOff). The
 * matching initialSession method must run first, or those calls do nothing. release drops the
 * kits, while closeWS and releaseHttpManager forward to RunnableManager.
 */
package com.dortefen.wbvideoandroidapp.baselive;

import android.util.Log;

import com.zenvelor.core.api.ZenveLorConfig;
import com.zenvelor.pushrequest.api.PkLayoutInfo;
import com.zenvelor.pushrequest.api.RequestCallback;
import com.zenvelor.pushrequest.api.SendEntity;
import com.zenvelor.pushrequest.api.SessionLiveKit;
import com.zenvelor.pushrequest.api.SessionPlayerKit;
import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLMessage;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.soldavik.live.bean.Anchor;
import com.soldavik.live.bean.SyncBaseParameter;
import com.dortefen.wbvideoandroidapp.baselive.livemanager.RunnableManager;
import com.dortefen.wbvideoandroidapp.baselive.livemanager.SyncGetCommentParameter;
import com.dortefen.wbvideoandroidapp.baselive.livemanager.SyncGetRoomInfoParameter;
import com.dortefen.wbvideoandroidapp.baselive.livemanager.SyncListener;
import com.dortefen.wbvideoandroidapp.baselive.livemanager.SyncReportMessageParameter;
import com.dortefen.wbvideoandroidapp.baselive.livemanager.SyncSendCommentParameter;
import com.dortefen.wbvideoandroidapp.baselive.livemanager.SyncThreadPool;
import com.dortefen.wbvideoandroidapp.baselive.report.LiveBaseReportModel;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;

import java.util.List;

public class WBLiveHttpManager {

    private static final String TAG = WBLiveHttpManager.class.getSimpleName();

    private long mAppId;
    private long mSource;
    private String mBiz;
    private SessionLiveKit mSessionLiveKit;
    private SessionPlayerKit mSessionPlayerKit;
    private String mUserID;
    private WLiveRequestKit mLiveRequestKit;
    private RunnableManager mRunnableManager;
    private String mToken;
    private String exs;
    private UserInfo mUserInfo;
    private Anchor mAnchor;

    /**
     * Reads the user ID and token once, so every later request uses these captured values even if
     * the account changes. The anchor is serialized with GsonUtil into exs, which becomes the
     * extra data of this user's UserInfo. The same messageListener goes to both the request kit
     * and RunnableManager. RunnableManager receives the request kit before any request can start.
     */
    public WBLiveHttpManager(SyncListener loginListener, final WLiveRequestKit.MessageListener messageListener,
                             final long appID, final String userBiz, final long source, Anchor anchor) {
        mUserID = AccountManagerEX.getInstance().getUserId(ContextManager.getInstance().getAppContext());
        mToken = AccountManagerEX.getInstance().getToken();
        mAppId = appID;
        mSource = source;
        mBiz = userBiz;
        mAnchor = anchor;
        GsonUtil gsonUtil = GsonUtil.getInstance();
        exs = gsonUtil.objectToString(mAnchor);
        mUserInfo = new UserInfo(mBiz, exs, mUserID, null, (int) mSource);
        mLiveRequestKit = new WLiveRequestKit(ContextManager.getInstance().getAppContext(), messageListener);
        // These are static calls, so they act on the kit class as a whole and run again each time
        // a manager is constructed.
        WLiveRequestKit.setIgnoreCheckToken(true);
        WLiveRequestKit.enableDebug(true);
        ZenveLorConfig.enableLog(true);
        WLiveRequestKit.configReconnect(15, 3000);
        mRunnableManager = new RunnableManager(loginListener, -1, messageListener);
        mRunnableManager.setLiveRequestKit(mLiveRequestKit);
    }

    /**
     * Creates the player kit only when none exists, that is, on first use or after release. On
     * later calls the remoteCallback is not applied here; setPlayerCallback changes it. Both init
     * methods register their kit through the same setter on the request kit, so the order of the
     * calls decides which kit is set last.
     */
    public void initialSessionPlayerKit(SessionPlayerKit.RemoteCallback remoteCallback) {
        if (this.mSessionPlayerKit == null) {
            this.mSessionPlayerKit = new SessionPlayerKit(mToken,
                    String.valueOf(mAppId), mUserInfo, remoteCallback);
        }
        if (mLiveRequestKit != null) {
            mLiveRequestKit.setMessageSessionListener(mSessionPlayerKit);
        }
    }

    /**
     * Same pattern as initialSessionPlayerKit, but for the live kit and without a callback;
     * setLiveCallback supplies one later.
     */
    public void initialSessionLiveKit() {
        if (this.mSessionLiveKit == null) {
            this.mSessionLiveKit = new SessionLiveKit(mToken,
                    String.valueOf(mAppId), mUserInfo);
        }
        if (mLiveRequestKit != null) {
            mLiveRequestKit.setMessageSessionListener(mSessionLiveKit);
        }
    }

    /**
     * The fields are cleared after release, so a later init call creates new kits.
     */
    public void release() {
        if (mSessionPlayerKit != null) {
            mSessionPlayerKit.release();
            mSessionPlayerKit = null;
        }
        if (mSessionLiveKit != null) {
            mSessionLiveKit.release();
            mSessionLiveKit = null;
        }
    }

    public void setPlayerCallback(SessionPlayerKit.RemoteCallback remoteCallback) {
        if (mSessionPlayerKit != null) {
            mSessionPlayerKit.setPlayerCallback(remoteCallback);
        }
    }

    public void setLiveCallback(SessionLiveKit.RemoteCallback remoteCallback) {
        if (mSessionLiveKit != null) {
            mSessionLiveKit.setLiveCallback(remoteCallback);
        }
    }

    /**
     * Opens the socket session through RunnableManager with a null channel ID, passing exs
     * alongside; the logs print the biz, app ID and channel actually used.
     */
    public void startWSRequest() {
        SyncBaseParameter initSessionParameter = new SyncBaseParameter(String.valueOf(mAppId), null, mToken
                , mBiz, mUserID, mSource);
        Log.e("live", "mBizuserBiz:" + initSessionParameter.userBiz);
        Log.e("live", "mBizappID:" + initSessionParameter.appID);
        Log.e("live", "mBizchannelID:" + initSessionParameter.channelID);
        mRunnableManager.startWSRequest(initSessionParameter, exs);
        Log.e("live", "initRequestSession");
    }

    public void joinLiveRoom(long channelID) {
        // Unlike the room-info, comment, close and exit calls, this UserInfo carries exs, but only
        // its biz, id and source reach the parameter.
        UserInfo currentUser = new UserInfo(mBiz, exs, mUserID, null, (int) mSource);
        // The long channel ID is turned into text, e.g. 12345 becomes "12345".
        SyncBaseParameter joinLiveRoomParameter = new SyncBaseParameter(String.valueOf(mAppId),
                String.valueOf(channelID), mToken, currentUser.biz,
                currentUser.id, currentUser.source);
        // The join request is skipped unless the parameter holds both a channelID and a ppu.
        if (joinLiveRoomParameter.channelID != null && joinLiveRoomParameter.ppu != null) {
            mRunnableManager.startJoinLiveRoom(joinLiveRoomParameter);
        }
    }

    public void getRoomInfo(String channelId, String UserID, int userSource,
                            int loadCount, int relative_order, SyncListener onResultListener,
                            WLiveRequestKit.MessageListener messageListener) {
        // The caller's identity is built without extra data and combined with the target user
        // (UserID, userSource) and loadCount.
        UserInfo currentUser = new UserInfo(mBiz, null, mUserID, null, (int) mSource);
        SyncGetRoomInfoParameter syncGetRoomInfoParameter = new SyncGetRoomInfoParameter(
                String.valueOf(mAppId), channelId,
                mToken, currentUser.biz, currentUser.id,
                currentUser.source, 2, loadCount, UserID, userSource);
        mRunnableManager.startGetRoomInfo(syncGetRoomInfoParameter);
        SyncThreadPool.getInstance().startRequest(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Builds exactly the parameters of getRoomInfo but hands them to RunnableManager's error
     * variant.
     */
    public void getRoomInfoError(String channelId, String UserID, int userSource,
                                 int loadCount, int relative_order, SyncListener onResultListener,
                                 WLiveRequestKit.MessageListener messageListener) {
        UserInfo currentUser = new UserInfo(mBiz, null, mUserID, null, (int) mSource);
        SyncGetRoomInfoParameter syncGetRoomInfoParameter = new SyncGetRoomInfoParameter(
                String.valueOf(mAppId), channelId,
                mToken, currentUser.biz, currentUser.id,
                currentUser.source, 2, loadCount, UserID, userSource);
        mRunnableManager.startGetRoomInfoError(syncGetRoomInfoParameter);
    }

    public void getCommnetList(String channelId, String lastMsgId,
                               int receive_count, SyncListener onResultListener,
                               int relative_order, WLiveRequestKit.MessageListener messageListener) {
        UserInfo currentUser = new UserInfo(mBiz, null, mUserID, null, (int) mSource);
        // Page size is fixed at 100 here, while the caller's receive_count and relative_order are
        // passed as separate values.
        int count = 100;
        SyncGetCommentParameter mSyncGetCommentParameter = new SyncGetCommentParameter(
                String.valueOf(mAppId), channelId,
                mToken, currentUser.biz, currentUser.id, currentUser.source, count,
                lastMsgId, receive_count, relative_order);
        mRunnableManager.startGetCommentList(mSyncGetCommentParameter);
    }

    /**
     * Builds the sender from the stored identity with its own exs, and the receiver from the
     * arguments with toExs. The sender's biz, id and source also fill the parameter's identity
     * fields, next to the app ID and token.
     */
    public void sendComment(String channelId, String msg, String to_id, int to_source, String toExs) {
        UserInfo fromUser = new UserInfo(mBiz, exs, mUserID, null, (int) mSource);
        UserInfo toUser = new UserInfo(mBiz, toExs, to_id, null, to_source);
        WLMessage message = new WLMessage(2, String.valueOf(0), msg, fromUser);
        SendEntity entity = new SendEntity(message, String.valueOf(0), toUser.biz, toUser.id, String.valueOf(toUser.source));
        SyncSendCommentParameter syncSendCommentParameter = new SyncSendCommentParameter(entity,
                String.valueOf(mAppId), channelId, mToken, fromUser.biz,
                fromUser.id, fromUser.source);
        mRunnableManager.startSendComment(syncSendCommentParameter);
    }

    /**
     * closeLiveRoom and exitLiveRoom build identical parameters and differ only in the
     * RunnableManager call they make.
     */
    public void closeLiveRoom(String channelID) {
        UserInfo currentUser = new UserInfo(mBiz, null, mUserID, null, (int) mSource);
        SyncBaseParameter closeLiveRoomParameter = new SyncBaseParameter(String.valueOf(mAppId), channelID,
                mToken, currentUser.biz, currentUser.id, currentUser.source);
        mRunnableManager.startCloseLiveRoom(closeLiveRoomParameter);
    }

    public void exitLiveRoom(String channelID) {
        UserInfo currentUser = new UserInfo(mBiz, null, mUserID, null, (int) mSource);
        SyncBaseParameter closeLiveRoomParameter = new SyncBaseParameter(String.valueOf(mAppId), channelID,
                mToken, currentUser.biz, currentUser.id, currentUser.source);
        mRunnableManager.startExitLiveRoom(closeLiveRoomParameter);
    }


    /**
     * The model is sent as its toString text, paired with the token captured at construction.
     */
    public void report(LiveBaseReportModel model) {
        SyncReportMessageParameter syncReportMessageParameter = new SyncReportMessageParameter(
                mToken, model.toString());
        mRunnableManager.startReport(syncReportMessageParameter);

    }

    /**
     * Does nothing when initialSessionPlayerKit has not run or release has cleared the kit. Every
     * session-kit method below has the same null guard.
     */
    public void interactiveApply(String channelID, int duration,
                                 RequestCallback requestCallback) {
        if (mSessionPlayerKit != null) {
            mSessionPlayerKit.apply(duration, channelID, requestCallback);
        }
    }

    /**
     * Arguments are reordered for the kit: the connect flag comes first and channelID follows the
     * user.
     */
    public void invite(String channelID, UserInfo audUserInfo, int duration,
                       boolean connect, RequestCallback requestCallback) {
        if (mSessionLiveKit != null) {
            mSessionLiveKit.invite(connect, audUserInfo, channelID, duration, requestCallback);
        }

    }

    public void replyApply(String channelID, UserInfo userInfo, int duration,
                           boolean isApply, RequestCallback requestCallback) {
        if (mSessionLiveKit != null) {
            mSessionLiveKit.replyApply(isApply, userInfo, channelID, duration, requestCallback);
        }
    }

    public void interactiveConfirm(final String channelID, boolean isConfirm, RequestCallback requestCallback) {
        if (mSessionPlayerKit != null) {
            mSessionPlayerKit.confirm(isConfirm, channelID, requestCallback);
        }
        // Logged even when the player kit is absent, so the log line alone does not show that a
        // confirm was sent.
        Log.e("liang", "interactiveConfirm:" + channelID + "  accept: " + isConfirm);
    }

    public void interactiveKickoff(final String channelID, final UserInfo audUserInfo, RequestCallback requestCallback) {
        if (mSessionLiveKit != null) {
            mSessionLiveKit.kickOff(audUserInfo, channelID, requestCallback);
        }
    }


    /**
     * Uses the token read in the constructor.
     */
    public void updatePkLayoutInfoSync(List<PkLayoutInfo> pkLayoutInfos, String channelId) {
        mRunnableManager.updatePkLayoutInfoSync(pkLayoutInfos, channelId, mToken);
    }

    public void addModuleMessageService(WLiveRequestKit.BaseModuleMessageService messageService) {
        mRunnableManager.addModuleMessageService(messageService);
    }

    public void closeWS() {
        mRunnableManager.closeWS();
    }

    /**
     * The only synchronized method, so concurrent releases of the same manager run one at a time.
     */
    public synchronized void releaseHttpManager() {
        mRunnableManager.releaseHttpManager();
    }
}
