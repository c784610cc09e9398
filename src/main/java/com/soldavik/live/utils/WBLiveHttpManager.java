/*
 * Gathers the user's identity and session details once at construction and reuses them for every
 * live-room request. Joining, fetching room info, loading or sending comments, closing and exiting
 * all go through one shared SyncRunnable. Each of these builds a parameter object, sets a numeric
 * tag and the parameter on the runnable, then starts it, so initialRunable must run before any of
 * them. Live-status queries skip the runnable and go over HTTP: a GET whose result only reaches
 * this class's own logging callbacks, or a POST parsed into DataLiveStatus for a caller's
 * listener.
 */
package com.soldavik.live.utils;

import android.util.Log;

import com.ixmetro.LibraryDistribute;
import com.soldavik.application.HyApplication;
import com.soldavik.live.bean.Anchor;
import com.soldavik.live.bean.DataLiveStatus;
import com.soldavik.live.bean.SyncBaseParameter;
import com.soldavik.live.livemanager.SyncGetCommentParameter;
import com.soldavik.live.livemanager.SyncGetRoomInfoPatameter;
import com.soldavik.live.livemanager.SyncListenter;
import com.soldavik.live.livemanager.SyncRunnable;
import com.soldavik.live.livemanager.SyncSendCommentParameter;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.soldavik.video.thirdparty.common.thirdparty.network.NetworkUtil;
import com.soldavik.video.thirdparty.common.thirdparty.network.OkHttpCallback;
import com.utils.UserUtils;
import com.zenvelor.pushrequest.api.SendEntity;
import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLMessage;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.zenvelor.pushrequest.http.HttpReqListener;
import com.dortefen.loginsdk.external.LoginClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 整个模块的集中中转区
 */
public class WBLiveHttpManager implements OkHttpCallback {
    private String mBiz;
    /**
     * Cast to int wherever a UserInfo is built, so values outside the int range are truncated.
     */
    private long mSourec;
    private String mUserID;
    /**
     * Login ticket read once in the constructor and sent as the token or authtoken; it is not read
     * again afterwards.
     */
    private String mToken;
    private long mAppid;
    private String exs;//推流得到的exs
    private Anchor mAnchor;
    /**
     * Created only by initialRunable; every room method below dereferences it.
     */
    private SyncRunnable runnable;
    public final int REQ_LIVE_STATUS = 0x6a;
    /**
     * Fixed at construction, so a later change of the test server flag does not affect
     * LoadLiveStatus. loadLiveStatus, by contrast, rebuilds the URL on every call.
     */
    private final String POST_LIVE_STATUS;
    /**
     * Reused across LoadLiveStatus calls. Every key is rewritten each time, so no value carries
     * over from an earlier call.
     */
    private Map<String, String> getLiveStatus = new HashMap<String, String>();


    private String TAG = "WBLiveHttpManager";


    public WBLiveHttpManager(
            SyncListenter heartbeatListener,
            WLiveRequestKit.MessageListener messageSessionDelegate,
            long mAppid, String biz, long source, Anchor mAnchor) {
        POST_LIVE_STATUS = HttpURLConstants.getLiveStatusUrl();
        // The user ID and login ticket are read once here, and all later requests reuse them.
        mUserID = UserUtils.getUserId(HyApplication.getApplication());
        mToken = LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(), ".58.com", "PPU");
        this.mAppid = mAppid;
        this.mSourec = source;
        this.mBiz = biz;
        this.mAnchor = mAnchor;

        // getInstance is called before the static objectToString. exs then holds mAnchor as JSON
        // text and is attached to joins and sent comments, but not to room-info, comment-list,
        // close or exit requests.
        GsonUtil.getInstance();
        exs = GsonUtil.objectToString(mAnchor);// 此exs非PushRequest里面需要配置的exs
    }


    /**
     * Replaces any earlier runnable. It must be called before startWSRequest or any room method,
     * since each of these dereferences runnable.
     */
    public void initialRunable(SyncListenter heartbeatListener,
                               WLiveRequestKit.MessageListener messageSessionDelegate) {
        // ws正式环境
        runnable = new SyncRunnable(heartbeatListener, -1,
                messageSessionDelegate);


        SyncRunnable.setEnv(true, false, false, false, false); // ws正式
    }

    /**
     * 开启WebSocket连接
     */
    public void startWSRequest() {
        // No channel ID is given for this connection; exs is passed to the runnable separately.
        SyncBaseParameter syncBaseParameter = new SyncBaseParameter(String.valueOf(mAppid), null,
                mToken,
                mBiz, mUserID,
                mSourec);
        Log.e("live", "mBizuserBiz:" + syncBaseParameter.userBiz);
        Log.e("live", "mBizappID:" + syncBaseParameter.appID);
        Log.e("live", "mBizchannelID:" + syncBaseParameter.channelID);
        runnable.startWSRequest(syncBaseParameter, exs);
        Log.e("live", "initRequestSession");
    }


    public void joinLiveRoom(long channelID) {

        // The int cast of mSourec becomes userInfo.source, which is then copied into the parameter
        // object.
        UserInfo userInfo = new UserInfo(mBiz, exs, mUserID, null, (int) mSourec);
        SyncBaseParameter sync = new SyncBaseParameter(String.valueOf(mAppid), String.valueOf(channelID), mToken, userInfo.biz,
                userInfo.id, userInfo.source);

        // If the parameter object has no channel ID or ppu value, the method returns before
        // touching the runnable, so no request starts.
        if (sync.channelID == null || sync.ppu == null) {
            return;
        }
        // The order is tag, then parameter, then start. The runnable is shared, so each room
        // method overwrites both values for its own request before starting it.
        runnable.setSyncTag(4);
        runnable.setParameter(sync);
        runnable.start();
    }


    public void getRoomInfo(String channelID, String roomType, int type,
                            int pagenum,
                            int pagesize,
                            SyncListenter syncListenter,
                            WLiveRequestKit.MessageListener messageSessionDelegate
    ) {
        UserInfo userInfo = new UserInfo(mBiz, null, mUserID, null, (int) mSourec);
        // A fixed 2 is sent in the position after the source, followed by the given pagesize,
        // roomType and type.
        SyncGetRoomInfoPatameter sync = new SyncGetRoomInfoPatameter(String.valueOf(mAppid), channelID, mToken, userInfo.biz,
                userInfo.id, userInfo.source,
                2, pagesize, roomType, type
        );
        runnable.setSyncTag(3);
        runnable.setParameter(sync);
        runnable.start();
    }

    public void getRoomInfoError(String channelID, String roomType, int type,
                                 int pagenum,
                                 int pagesize,
                                 SyncListenter syncListenter,
                                 WLiveRequestKit.MessageListener messageSessionDelegate
    ) {
        UserInfo userInfo = new UserInfo(mBiz, null, mUserID, null, (int) mSourec);
        // Builds the same parameters as getRoomInfo; only the tag set on the runnable differs.
        SyncGetRoomInfoPatameter sync = new SyncGetRoomInfoPatameter(String.valueOf(mAppid), channelID, mToken, userInfo.biz,
                userInfo.id, userInfo.source,
                2, pagesize, roomType, type
        );
        runnable.setSyncTag(8); // 假的标志位。
        runnable.setParameter(sync);
        runnable.start();
    }


    /**
     * 获取评论列表
     *
     * @param channelID
     */

    public void getCommnetList(String channelID,
                               String Name,
                               int NameIndex,
                               SyncListenter heartbeatListener,
                               int pageSize,
                               WLiveRequestKit.MessageListener messageSessionDelegate) {
        UserInfo userInfo = new UserInfo(mBiz, null, mUserID, null, (int) mSourec);
        // A fixed 100 is sent before Name, NameIndex and pageSize.
        SyncGetCommentParameter sync = new SyncGetCommentParameter(String.valueOf(mAppid), channelID, mToken, userInfo.biz,
                userInfo.id, userInfo.source,
                100, Name, NameIndex, pageSize
        );
        runnable.setSyncTag(2);
        runnable.setParameter(sync);
        runnable.start();
    }

    /**
     * 发表评论
     *
     * @param channelID
     * @param commnetStr
     */
    public void sendCommnet(String channelID, String commnetStr) {

        // Unlike the other room methods, this user info carries exs, so a sent comment includes
        // the anchor JSON.
        UserInfo userInfo = new UserInfo(mBiz, exs, mUserID, null, (int) mSourec);
        // The comment text is wrapped in a WLMessage and then a SendEntity before being packed
        // with the session fields.
        WLMessage wlMessage = new WLMessage(2,
                String.valueOf(0),
                commnetStr,
                userInfo);

        SendEntity sendEntity = new SendEntity(wlMessage, String.valueOf(0), mBiz, "123", String.valueOf(2));

        SyncSendCommentParameter sc = new SyncSendCommentParameter(
                sendEntity, String.valueOf(mAppid),
                channelID, mToken, userInfo.biz,
                userInfo.id, userInfo.source);
        runnable.setSyncTag(1);
        runnable.setParameter(sc);
        runnable.start();
    }

    /**
     * 关闭直播间
     *
     * @param channelID
     */
    public void closeLiveRoom(String channelID) {
        // Builds the same parameters as exitLiveRoom; only the tag differs.
        UserInfo userInfo = new UserInfo(mBiz, null, mUserID, null, (int) mSourec);
        SyncBaseParameter sync = new SyncBaseParameter(String.valueOf(mAppid), channelID,
                mToken, userInfo.biz, userInfo.id,
                userInfo.source);
        runnable.setSyncTag(6);
        runnable.setParameter(sync);
        runnable.start();
    }

    /**
     * 退出直播间
     *
     * @param channelId
     */
    public void exitLiveRoom(String channelId) {
        UserInfo userInfo = new UserInfo(mBiz, null, mUserID, null, (int) mSourec);
        SyncBaseParameter sync = new SyncBaseParameter(String.valueOf(mAppid), channelId,
                mToken, userInfo.biz, userInfo.id,
                userInfo.source);
        runnable.setSyncTag(5);
        runnable.setParameter(sync);
        runnable.start();
    }

    /**
     * 关闭长连接
     */
    public void closeWS() {
        // 停止请求
        runnable.closeWS();
    }


    /**
     * 以GET请求直播间状态，结果由本类的回调接收
     *
     * @param mChannelid
     */

    public void LoadLiveStatus(String mChannelid) {

        // Sends the same ten fields as loadLiveStatus, with channel_ids carrying the given channel
        // value.
        getLiveStatus.put("appid", String.valueOf(mAppid));
        getLiveStatus.put("client_version", "1.0");
        getLiveStatus.put("client_type", "1.0");
        getLiveStatus.put("os_type", "android");
        getLiveStatus.put("os_verstion", "1.0");
        getLiveStatus.put("sdk_version", "1.0.1");
        getLiveStatus.put("authtoken", mToken);
        getLiveStatus.put("source", String.valueOf(mSourec));
        getLiveStatus.put("biz", mBiz);
        getLiveStatus.put("channel_ids", mChannelid);
        // This instance is the callback, so the reply only reaches onSuccess or onFail below,
        // which log it. Nothing is returned to the caller.
        NetworkUtil.getInstance().get(POST_LIVE_STATUS, getLiveStatus, this);
    }

    /**
     * 直播间列表状态
     *
     * @param mChannelId
     * @param listener
     */
    public void loadLiveStatus(String mChannelId, HttpReqListener listener) {
        // Unlike LoadLiveStatus, this sends a POST and rebuilds the URL from the current test
        // flag. DataParserPostGenerator then parses the reply into a DataLiveStatus for the given
        // listener.
        DataParserPostGenerator post = new DataParserPostGenerator(DataLiveStatus.class,
                HttpURLConstants.getLiveStatusUrl(), listener);
        // A fresh map for each request, so separate status posts never share parameters.
        post.postNamePair = new HashMap<String, String>();
        post.postNamePair.put("appid", String.valueOf(mAppid));
        post.postNamePair.put("client_version", "1.0");
        post.postNamePair.put("client_type", "1.0");
        post.postNamePair.put("os_type", "android");
        post.postNamePair.put("os_verstion", "1.0");
        post.postNamePair.put("sdk_version", "1.0.1");
        post.postNamePair.put("authtoken", mToken);
        post.postNamePair.put("source", String.valueOf(mSourec));
        post.postNamePair.put("biz", mBiz);
        post.postNamePair.put("channel_ids", mChannelId);
        post.tag = REQ_LIVE_STATUS;
        post.start();
    }


    /**
     * This instance is the callback only for the LoadLiveStatus GET, so these are its results. The
     * body is logged and not stored.
     */
    @Override
    public void onSuccess(String data) {
        Log.e(TAG, "result" + data);
    }

    @Override
    public void onFail(String error) {
        Log.e(TAG, "onFail" + error);

    }

    /**
     * Progress and start events of the status GET are ignored.
     */
    @Override
    public void onProgress(long current, long total, int stage) {

    }

    @Override
    public void onStart() {

    }


}
