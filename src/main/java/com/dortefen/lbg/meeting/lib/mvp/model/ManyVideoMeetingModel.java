package com.dortefen.lbg.meeting.lib.mvp.model;

import android.content.Context;
import android.view.SurfaceView;

import com.zenvelor.wbrtckit.boot.WBRTCEngine;
import com.zenvelor.wbrtckit.boot.enums.WBRTCAudioRoute;
import com.zenvelor.wbrtckit.boot.enums.WBRTCRole;
import com.zenvelor.wbrtckit.boot.params.WBInitConfig;
import com.zenvelor.wbrtckit.boot.params.ZenveLorCanvas;
import com.dortefen.lbg.base.BaseModel;
import com.dortefen.lbg.meeting.api.bean.MeetingAllAuntListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingClientInfoBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCloseRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingInterviewRoomSignOrderBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReasonListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.api.bean.MeetingUserRoleBean;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.meeting.api.listener.ISetLocalSurfaceCallback;
import com.dortefen.lbg.meeting.api.listener.OnTimerCountListener;
import com.dortefen.lbg.meeting.lib.bean.MeetingChangeHostBeforeLeaveBean;
import com.dortefen.lbg.meeting.lib.bean.MeetingKickUserBean;
import com.dortefen.lbg.meeting.lib.bean.MeetingPlayVideoBean;
import com.dortefen.lbg.meeting.lib.bean.RoomDefaultMemberListBean;
import com.dortefen.lbg.meeting.lib.bean.RtmSendModeratorOperation;
import com.dortefen.lbg.meeting.lib.bean.RtmSendMsgInfoEvaluateAunt;
import com.dortefen.lbg.meeting.lib.bean.RtmSendMsgInfoFinishEvaluateToastAunt;
import com.dortefen.lbg.meeting.lib.mvp.contract.MeetingManyVideoContract;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.render.module.PreprocessorImpl;
import com.dortefen.lbg.meeting.lib.request.ManyVideoAllAuntListRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoAuntListByIdRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoChangeHostBeforeLeaveRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoClientInfoRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoDefaultMemberListRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoKickUserRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoOutAllUserRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoPlayVideoRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoReasonListRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoRoomInfoRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoSignToolRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoUserRoleRequest;
import com.dortefen.lbg.meeting.lib.utils.ContextManager;
import com.dortefen.lbg.meeting.lib.utils.NetworkUtils;
import com.dortefen.wrtm.WRTMGeneratorManager;
import com.dortefen.wrtm.bean.WRTMChannelParam;
import com.dortefen.wrtm.bean.WRTMRequestInfo;
import com.dortefen.wrtm.listener.IWRTMEngine;
import com.dortefen.wrtm.listener.WRTMEventListener;
import com.dortefen.wrtm.listener.WRTMRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多人视频会议的Model：会议服务端请求、RTM消息通道和RTC引擎。
 * One instance per meeting: destroy leaves the channels and drops it, so the next getInstance
 * starts clean. Request replies with a non-zero code are delivered to onFail.
 */
public class ManyVideoMeetingModel extends BaseModel implements MeetingManyVideoContract.Model {

    private static final String RTM_KEY = "lbg_meeting_rtm";
    private static volatile ManyVideoMeetingModel instance;

    private WBRTCEngine mRtcEngine;
    private IWRTMEngine mRtmEngine;
    private PreprocessorImpl mPreprocessor;
    private final ManyVideoNotStartModel mTimer = new ManyVideoNotStartModel();
    private boolean isCapture;
    private boolean isPaused;
    private String mRoomId;
    private String mRoomCode;
    private String mHostCode;
    private String mComposeUid;

    private ManyVideoMeetingModel() {
    }

    public static ManyVideoMeetingModel getInstance() {
        if (instance == null) {
            synchronized (ManyVideoMeetingModel.class) {
                if (instance == null) {
                    instance = new ManyVideoMeetingModel();
                }
            }
        }
        return instance;
    }

    public static void destroy() {
        ManyVideoMeetingModel model = instance;
        instance = null;
        if (model != null) {
            model.stopTimerCount();
            model.leaveChannel();
        }
    }

    private Context getContext() {
        return ContextManager.getInstance().getAppContext();
    }

    /**
     * 把请求结果转给回调：code 0 为成功，其余为失败
     */
    private static <T> BaseRequestAsyncService.RequestResponse<T> response(final ICallback<T> callback) {
        return new BaseRequestAsyncService.RequestResponse<T>() {
            @Override
            public void onSuccess(int code, String message, T t) {
                if (null != callback) {
                    if (code != 0) {
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(t);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != callback) {
                    callback.onFail(code, message);
                }
            }
        };
    }

    /**
     * 通过RTM发送消息，结果转给回调
     */
    private void sendRtm(WRTMRequestInfo info, final ICallback<Object> callback) {
        if (mRtmEngine == null) {
            if (callback != null) {
                callback.onFail(-1, "rtm not joined");
            }
            return;
        }
        mRtmEngine.sendMessage(info, new WRTMRequestListener() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public MeetingUserBeanWrapper setRemoteVideo(MeetingUserBean userBean, String uid, boolean shared, boolean render) {
        MeetingUserBeanWrapper wrapper = new MeetingUserBeanWrapper();
        wrapper.setSdkUid(userBean != null ? userBean.getClientId() : uid);
        wrapper.setRoomId(mRoomId);
        wrapper.setRoomCode(mRoomCode);
        wrapper.setCameraOpen(shared);
        wrapper.setMicEnable(render);
        if (mRtcEngine != null) {
            SurfaceView view = mRtcEngine.createRendererView(getContext());
            wrapper.setRenderer(view);
            mRtcEngine.startRemotePreview(new ZenveLorCanvas(uid, view,
                    ZenveLorCanvas.RENDERMODE.RENDER_MODE_HIDDEN, ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_AUTO));
        }
        return wrapper;
    }

    @Override
    public void stopRemotePreview(String uid) {
        if (mRtcEngine != null) {
            mRtcEngine.stopRemotePreview(uid);
        }
    }

    @Override
    public void kickUser(String uid) {
        // Handed none when the join screen under the meeting reset the main user first: the leaver is the one joined.
        new ManyVideoKickUserRequest(mRoomId, uid != null ? uid : mComposeUid)
                .postData(response((ICallback<MeetingKickUserBean>) null));
    }

    @Override
    public void switchCamera() {
        if (mRtcEngine != null) {
            mRtcEngine.switchCamera();
        }
    }

    @Override
    public void toggleCamera(boolean open, ICallback<Object> callback) {
        if (mRtcEngine == null) {
            if (callback != null) {
                callback.onFail(-1, "rtc not joined");
            }
            return;
        }
        mRtcEngine.muteLocalVideo(!open);
        if (open) {
            mRtcEngine.startLocalPreview();
        } else {
            mRtcEngine.stopLocalPreview();
        }
        if (callback != null) {
            callback.onSuccess(open);
        }
    }

    @Override
    public void setIsCaptue(boolean shared) {
        isCapture = shared;
    }

    @Override
    public void joinChannel(String appId, String channelId, int channelSource, String token, String composeUid,
                            ISetLocalSurfaceCallback callback) {
        if (mRtcEngine == null) {
            mRtcEngine = WBRTCEngine.create(getContext(), appId, channelSource, NetworkUtils.getRtcDomain(), false);
        }
        mComposeUid = composeUid;
        mRtcEngine.setListener(callback);
        mRtcEngine.enableVideo();
        mRtcEngine.enableAudioVolumeEvaluation(300, 3, false);
        if (isCapture) {
            mPreprocessor = new PreprocessorImpl(getContext());
        }
        SurfaceView local = mRtcEngine.createRendererView(getContext());
        mRtcEngine.setupLocalVideo(new ZenveLorCanvas(composeUid, local,
                ZenveLorCanvas.RENDERMODE.RENDER_MODE_HIDDEN, ZenveLorCanvas.MIRRORMODE.VIDEO_MIRROR_AUTO));
        if (callback != null) {
            callback.onSetLocalVideo(local);
        }
        mRtcEngine.startLocalPreview();
        mRtcEngine.startLocalAudio(true);
        WBInitConfig config = new WBInitConfig();
        config.setAppID(appId);
        config.setChannel_id(channelId);
        config.setRtc_token(token);
        config.setUser_id(composeUid);
        config.setRtm_userid(composeUid);
        mRtcEngine.joinChannel(config, WBRTCRole.WBRTCAncher);
    }

    @Override
    public void leaveChannel() {
        if (mRtcEngine != null) {
            mRtcEngine.stopLocalPreview();
            mRtcEngine.destroy();
            mRtcEngine = null;
        }
        if (mPreprocessor != null) {
            mPreprocessor.releasePreprocessor(null);
            mPreprocessor = null;
        }
        if (mRtmEngine != null) {
            mRtmEngine.disconnectChannel();
            mRtmEngine = null;
        }
    }

    @Override
    public void toggleMicro(boolean open, ICallback<Object> callback) {
        if (mRtcEngine == null) {
            if (callback != null) {
                callback.onFail(-1, "rtc not joined");
            }
            return;
        }
        mRtcEngine.muteLocalAudio(!open);
        if (callback != null) {
            callback.onSuccess(open);
        }
    }

    @Override
    public void getRoomInfo(String channelId, String identity, ICallback<MeetingRoomBean> callback) {
        new ManyVideoRoomInfoRequest(channelId, identity).postData(response(callback));
    }

    @Override
    public void getUserRole(String id, ICallback<MeetingUserRoleBean> callback) {
        new ManyVideoUserRoleRequest(mRoomId, id).postData(response(callback));
    }

    @Override
    public void setAudioRoute(boolean execute) {
        if (mRtcEngine != null) {
            mRtcEngine.setAudioRoute(execute ? WBRTCAudioRoute.SPEAKER : WBRTCAudioRoute.EARPHONE);
        }
    }

    @Override
    public void getAllAuntList(String tk, ICallback<MeetingAllAuntListBean> callback) {
        new ManyVideoAllAuntListRequest(tk).postData(response(callback));
    }

    @Override
    public void finishInventeAuntList(String toid, String id, String relationid, ICallback<Object> callback) {
        Map<String, String> info = new HashMap<>();
        info.put("userName", toid);
        info.put("auntName", id);
        info.put("result", relationid);
        RtmSendMsgInfoFinishEvaluateToastAunt msg = new RtmSendMsgInfoFinishEvaluateToastAunt(new ArrayList<String>());
        msg.wrapData(info);
        sendRtm(msg, callback);
    }

    @Override
    public void getAuntListById(String roomId, String userId, ICallback<MeetingAllAuntListBean> callback) {
        new ManyVideoAuntListByIdRequest(roomId, userId).postData(response(callback));
    }

    @Override
    public void getClientInfo(String roomId, ICallback<MeetingClientInfoBean> callback) {
        // The argument is the member's sdk uid; the room is the one this model was told about.
        new ManyVideoClientInfoRequest(mRoomId, mRoomCode, roomId).postData(response(callback));
    }

    @Override
    public void getVideoUrl(String relationid, String roomId, ICallback<MeetingPlayVideoBean> callback) {
        new ManyVideoPlayVideoRequest(relationid, roomId).postData(response(callback));
    }

    @Override
    public void changeHostBeforeLeave() {
        new ManyVideoChangeHostBeforeLeaveRequest(mRoomId, mHostCode)
                .postData(response((ICallback<MeetingChangeHostBeforeLeaveBean>) null));
    }

    @Override
    public void sendInventeAuntList(List<String> userIds, List<MeetingUserBeanWrapper> agentList, ICallback<Object> callback) {
        List<String> to = new ArrayList<>();
        if (agentList != null) {
            for (MeetingUserBeanWrapper agent : agentList) {
                to.add(agent.getSdkUid());
            }
        }
        RtmSendMsgInfoEvaluateAunt msg = new RtmSendMsgInfoEvaluateAunt(to);
        msg.wrap(userIds);
        sendRtm(msg, callback);
    }

    @Override
    public void getSteamInfo(String roomId, ICallback<String> callback) {
        if (callback != null) {
            callback.onSuccess(roomId);
        }
    }

    @Override
    public void getReasonList(String appId, ICallback<MeetingReasonListBean> callback) {
        new ManyVideoReasonListRequest(appId).postData(response(callback));
    }

    @Override
    public void closeRoom(ICallback<MeetingCloseRoomBean> callback) {
        new ManyVideoOutAllUserRequest(mRoomId, mHostCode).postData(response(callback));
    }

    @Override
    public void onPause() {
        if (mRtcEngine != null && !isPaused) {
            isPaused = true;
            mRtcEngine.stopLocalPreview();
        }
    }

    @Override
    public void onResume() {
        if (mRtcEngine != null && isPaused) {
            isPaused = false;
            mRtcEngine.startLocalPreview();
        }
    }

    @Override
    public void getRoomDefaultMemberList(String roomId, ICallback<RoomDefaultMemberListBean> callback) {
        new ManyVideoDefaultMemberListRequest(roomId).postData(response(callback));
    }

    @Override
    public void moderatorOperation(boolean ban, List<String> uids, String channelId, ICallback<Object> callback) {
        RtmSendModeratorOperation msg = new RtmSendModeratorOperation(channelId, uids);
        msg.wrapData(ban);
        sendRtm(msg, callback);
    }

    @Override
    public void joinRTM(WRTMChannelParam channelParam, WRTMEventListener eventListener) {
        if (mRtmEngine == null) {
            mRtmEngine = WRTMGeneratorManager.generate(RTM_KEY);
        }
        mRtmEngine.setWRTMParameters(channelParam);
        mRtmEngine.connectChannel(eventListener);
    }

    @Override
    public void onBeautyClick(int beautyType, String channelId, boolean isOpen, ICallback<Object> callback) {
        if (mPreprocessor != null) {
            mPreprocessor.onBeautyClick(beautyType, channelId, isOpen, callback);
        }
    }

    @Override
    public void startTimerCount(long initialCountTime, OnTimerCountListener listener) {
        // The meeting's count runs on the same countdown as the not-started page's.
        mTimer.stopTimerCount();
        mTimer.startTimerCount(initialCountTime, listener);
    }

    @Override
    public void stopTimerCount() {
        mTimer.stopTimerCount();
    }

    @Override
    public void updateRoomInfo(String name, String workOrderId, String roomId) {
        // Called with the room id, room code and host code, in that order.
        mRoomId = name;
        mRoomCode = workOrderId;
        mHostCode = roomId;
    }

    @Override
    public void signTool(Context context, String roomId, ICallback<MeetingInterviewRoomSignOrderBean> callback) {
        new ManyVideoSignToolRequest(roomId).postData(response(callback));
    }
}
