/*
 * Runs one blocking live-server request on a pool thread and reports its result to a SyncListener.
 * RunnableManager builds it from a tag, the request kit and either a parameter bean or a layout
 * list with channel and token. SyncThreadPool executes it, and run switches on the tag, calls the
 * matching synchronous kit method and hands its return value to onSyncComplete under the same tag.
 * The listener is therefore called on the pool thread, not on the thread that queued the request.
 */
package com.dortefen.wbvideoandroidapp.baselive.livemanager;

import android.util.Log;

import com.zenvelor.pushrequest.api.MessageList;
import com.zenvelor.pushrequest.api.PkLayoutInfo;
import com.zenvelor.pushrequest.api.PkResult;
import com.zenvelor.pushrequest.api.RoomInfo;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.soldavik.live.bean.SyncBaseParameter;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;

import java.util.List;

public class ExecutorRunnable implements Runnable {
    private static String TAG = "ExecutorRunnable";
    private SyncBaseParameter mParameter;
    private WLiveRequestKit mLiveRequestKit;
    /**
     * Public so SyncThreadPool's rejection handler can read the tag and listener and report
     * onSyncError for a rejected runnable.
     */
    public int mSyncTag;
    public SyncListener mListener;

    /**
     * Set only by the layout constructor and read only by the GET_UPDATE case.
     */
    List<PkLayoutInfo> pkLayoutInfos;
    String token,channel;

    /**
     * Bean constructor for every tag but GET_UPDATE; the bean's class must fit the tag, for
     * example SyncSendCommentParameter for SEND_COMMENT_TAG, or the cast in run fails.
     */
    public ExecutorRunnable(WLiveRequestKit mLiveRequestKit, SyncListener mListener, int syncTag, SyncBaseParameter parameter) {
        this.mLiveRequestKit = mLiveRequestKit;
        this.mListener = mListener;
        this.mParameter = parameter;
        this.mSyncTag = syncTag;
        // Writes the current account token into the caller's bean in place, so the request carries
        // the token at queue time, not the one the bean was built with.
        parameter.ppu = AccountManagerEX.getInstance().getToken();
        Log.i(TAG, "ExecutorRunnable: 准备"+mSyncTag);
    }

    /**
     * Layout constructor for GET_UPDATE only: mParameter stays null, so any other tag would fail
     * in run when it reads the bean.
     */
    public ExecutorRunnable(WLiveRequestKit mLiveRequestKit, SyncListener mListener, int syncTag,
                            List<PkLayoutInfo> pkLayoutInfos,String channel,String token) {
        this.mLiveRequestKit = mLiveRequestKit;
        this.mListener = mListener;
        this.mSyncTag = syncTag;
        this.pkLayoutInfos=pkLayoutInfos;
        this.channel=channel;
        this.token=token;
        Log.i(TAG, "ExecutorRunnable: 准备"+mSyncTag);
    }


    @Override
    public void run() {
        // Locks only this runnable, so it stops one instance running twice at once but does not
        // order different requests.
        synchronized (this) {
            // A released or never-set kit ends the request here with a log only; the listener gets
            // neither onSyncComplete nor onSyncError.
            if (null == mLiveRequestKit) {
                Log.e(TAG, "ExecutorRunnable: mLiveRequestKit is null!!! mSyncTag:" + mSyncTag);
                return;
            }
            // An unknown tag matches no case and ends with no call and no callback; mListener must
            // be non-null, as run does not check it.
            switch (mSyncTag) {
                case RunnableManager.SEND_COMMENT_TAG: {
                    SyncSendCommentParameter parameter = (SyncSendCommentParameter) mParameter;
                    int result = mLiveRequestKit.sendMessageSync(parameter.msgItem, parameter.ppu, parameter.channelID);
                    mListener.onSyncComplete(RunnableManager.SEND_COMMENT_TAG, result);
                    Log.i(TAG, "ExecutorRunnable: 返回"+mSyncTag);
                    break;
                }
                case RunnableManager.GET_COMMENT_LIST_TAG: {
                    SyncGetCommentParameter parameter = (SyncGetCommentParameter) mParameter;
                    MessageList result = mLiveRequestKit.getHistoryMessageSync(parameter.ppu, parameter.appID, parameter.channelID, parameter.lastMsgID, parameter.count, parameter.receivedCount, parameter.order);
                    mListener.onSyncComplete(RunnableManager.GET_COMMENT_LIST_TAG, result);
                    Log.i(TAG, "ExecutorRunnable: 返回"+mSyncTag);
                    break;
                }
                case RunnableManager.GET_ROOM_INFO_TAG: {
                    SyncGetRoomInfoParameter parameter = (SyncGetRoomInfoParameter) mParameter;
                    RoomInfo result = mLiveRequestKit.getRoomInfo(parameter.ppu, parameter.appID, parameter.channelID, parameter.lasterUserID, parameter.lasterUserSource, parameter.count, parameter.order);
                    mListener.onSyncComplete(RunnableManager.GET_ROOM_INFO_TAG, result);
                    Log.i(TAG, "ExecutorRunnable: 返回"+mSyncTag);
                    break;
                }
                // Join, exit and close read only the base fields ppu and channelID, so any
                // SyncBaseParameter serves.
                case RunnableManager.JOIN_ROOM_TAG: {
                    RoomInfo result = mLiveRequestKit.joinLiveRoomSync(mParameter.ppu, mParameter.channelID);
                    mListener.onSyncComplete(RunnableManager.JOIN_ROOM_TAG, result);
                    Log.i(TAG, "ExecutorRunnable: 返回"+mSyncTag);
                    break;
                }
                case RunnableManager.EXIT_ROOM_TAG: {
                    RoomInfo result = mLiveRequestKit.exitLiveRoomSync(mParameter.ppu, mParameter.channelID);
                    mListener.onSyncComplete(RunnableManager.EXIT_ROOM_TAG, result);
                    Log.i(TAG, "ExecutorRunnable: 返回"+mSyncTag);
                    break;
                }
                case RunnableManager.CLOSE_LIVE_TAG: {
                    int result = mLiveRequestKit.closeLiveChannelSync(mParameter.ppu, mParameter.channelID);
                    mListener.onSyncComplete(RunnableManager.CLOSE_LIVE_TAG, result);
                    Log.i(TAG, "ExecutorRunnable: 返回"+mSyncTag);
                    break;
                }
                case RunnableManager.REPORT_JSON: {
                    SyncReportMessageParameter parameter = (SyncReportMessageParameter) mParameter;
                    int result = mLiveRequestKit.sendReportSync(mParameter.ppu, parameter.report);
                    mListener.onSyncComplete(RunnableManager.REPORT_JSON, result);
                    Log.i(TAG, "ExecutorRunnable: 返回"+mSyncTag);
                    break;
                }

                // Same request as GET_ROOM_INFO_TAG, reported under its own tag so the listener
                // can tell the retry from the first fetch.
                case RunnableManager.GET_ROOM_INFO_TAG_ERROR:{
                    SyncGetRoomInfoParameter parameter = (SyncGetRoomInfoParameter) mParameter;
                    RoomInfo result = mLiveRequestKit.getRoomInfo(parameter.ppu, parameter.appID, parameter.channelID, parameter.lasterUserID, parameter.lasterUserSource, parameter.count, parameter.order);
                    mListener.onSyncComplete(RunnableManager.GET_ROOM_INFO_TAG_ERROR, result);
                    Log.i(TAG, "ExecutorRunnable: 返回"+mSyncTag);
                    break;
                }

                // Uses the token given to the layout constructor, not the account token.
                case  RunnableManager.GET_UPDATE:{
                    PkResult result = mLiveRequestKit.updatePkLayoutInfoSync(pkLayoutInfos, channel, token);
                    mListener.onSyncComplete(RunnableManager.GET_UPDATE, result);
                    break;
                }
            }
        }
    }
}
