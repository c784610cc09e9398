/*
 * Extends the API's meeting contract with the Model for the multi-video meeting screen. It
 * declares the operations the presenter relies on: joining and leaving the channel and an RTM
 * channel, rendering or stopping remote video, camera, microphone and audio route control,
 * moderator actions, room and member queries, invitation lists, a timer, and pause and resume
 * forwarding. Queries report through ICallback, while device switches such as switchCamera and
 * setAudioRoute take no callback.
 */
package com.dortefen.lbg.meeting.lib.mvp.contract;

import android.content.Context;

import com.dortefen.lbg.meeting.api.bean.MeetingAllAuntListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingClientInfoBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCloseRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingInterviewRoomSignOrderBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReasonListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.api.bean.MeetingUserRoleBean;
import com.dortefen.lbg.meeting.api.contract.MeetingContract;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.meeting.api.listener.ISetLocalSurfaceCallback;
import com.dortefen.lbg.meeting.api.listener.OnTimerCountListener;
import com.dortefen.lbg.meeting.lib.bean.MeetingPlayVideoBean;
import com.dortefen.lbg.meeting.lib.bean.RoomDefaultMemberListBean;
import com.dortefen.lbg.base.IModel;
import com.dortefen.wrtm.bean.WRTMChannelParam;
import com.dortefen.wrtm.listener.WRTMEventListener;

import java.util.List;

public class MeetingManyVideoContract extends MeetingContract {
    public interface Model extends IModel {
        /**
         * The only method that returns its result directly, a wrapper for the given user, instead
         * of through a callback.
         */
        MeetingUserBeanWrapper setRemoteVideo(MeetingUserBean userBean, String uid, boolean shared,
                                              boolean render);

        void stopRemotePreview(String uid);

        void kickUser(String uid);

        void switchCamera();

        void toggleCamera(boolean open, ICallback<Object> callback);

        void setIsCaptue(boolean shared);

        /**
         * Takes the user id both as a string and as the int credentialUid, and reports through an
         * ISetLocalSurfaceCallback rather than an ICallback.
         */
        void joinChannel(String channelId, String uid, int credentialUid, String token,
                         String dynamicKey, ISetLocalSurfaceCallback callback);

        void leaveChannel();

        void toggleMicro(boolean open, ICallback<Object> callback);

        void getRoomInfo(String channelId, String identity, ICallback<MeetingRoomBean> callback);

        void getUserRole(String id, ICallback<MeetingUserRoleBean> callback);

        void setAudioRoute(boolean execute);

        void getAllAuntList(String tk, ICallback<MeetingAllAuntListBean> callback);

        void finishInventeAuntList(String toid, String id, String relationid,
                                   ICallback<Object> callback);

        void getAuntListById(String roomId, String userId,
                             ICallback<MeetingAllAuntListBean> callback);

        void getClientInfo(String roomId,
                           ICallback<MeetingClientInfoBean> callback);
        void getVideoUrl(String relationid, String roomId, ICallback<MeetingPlayVideoBean> callback);

        void changeHostBeforeLeave();

        /**
         * Sends both the selected user ids and a list of MeetingUserBeanWrapper entries in one
         * call.
         */
        void sendInventeAuntList(List<String> userIds, List<MeetingUserBeanWrapper> agentList,
                                 ICallback<Object> callback);

        void getSteamInfo(String roomId, ICallback<String> callback);

        void getReasonList(String appId, ICallback<MeetingReasonListBean> callback);

        void closeRoom(ICallback<MeetingCloseRoomBean> callback);
        void onPause();

        void onResume();

        void getRoomDefaultMemberList(String roomId, ICallback<RoomDefaultMemberListBean> callback);

        /**
         * The single ban flag applies to every uid in the list.
         */
        void moderatorOperation(boolean ban, List<String> uids, String channelId,
                             ICallback<Object> callback);

        /**
         * Events arrive through a WRTMEventListener rather than an ICallback.
         */
        void joinRTM(WRTMChannelParam channelParam, WRTMEventListener eventListener);

        void onBeautyClick(int beautyType, String channelId, boolean isOpen, ICallback<Object> callback);

        /**
         * Pairs with stopTimerCount; the starting value is passed in as initialCountTime.
         */
        void startTimerCount(long initialCountTime, OnTimerCountListener listener);

        void stopTimerCount();

        void updateRoomInfo(String name, String workOrderId, String roomId);

        /**
         * Needs a Context as well as the room id, unlike the other room queries.
         */
        void signTool(Context context, String roomId, ICallback<MeetingInterviewRoomSignOrderBean> callback);
    }
}
