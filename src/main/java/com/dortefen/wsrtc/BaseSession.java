package com.dortefen.wsrtc;

import android.content.Context;

import com.zenvelor.wbrtckit.boot.params.ZenveLorCanvas;
import com.dortefen.wsrtc.api.OnJoinRoomCallback;
import com.dortefen.wsrtc.api.WRTCConfiguration;
import com.dortefen.wsrtc.api.WRTCStatusCallback;
import com.dortefen.wsrtc.api.WRTCSurfaceView;
import com.dortefen.wsrtc.engine.WRTCSession;
import com.dortefen.wsrtc.network.CommonBean;
import com.dortefen.wsrtc.network.CreateMeetingBean;
import com.dortefen.wsrtc.util.WLogUtils;

/**
 * 一次通话的会话。WRTCWrapper 按会议应答的通道来源建出会话，把设置、会议信息交给它，再加入房间。
 */
public abstract class BaseSession {
    protected CommonBean mCommonBean;
    protected CreateMeetingBean mJoinParams;
    protected String mDomain;
    protected String mWssDomain;
    protected String mReportUrl;
    protected String mAecModel;

    /**
     * 自研 WRTC 引擎的会话（engine2.WrtcEngineImpl）还不在构建里，所以每个来源都用 RTC SDK 的会话。
     */
    public static BaseSession create(int channelSource) {
        WLogUtils.d("BaseSession", "create -> channelSource : " + channelSource);
        return new WRTCSession();
    }

    public void setDomains(String domain, String wssDomain) {
        this.mDomain = domain;
        this.mWssDomain = wssDomain;
    }

    public void setWRTCReportURL(String url) {
        this.mReportUrl = url;
    }

    public void setRTCAECModel(String model) {
        this.mAecModel = model;
    }

    public void enableLog(boolean enable) {
    }

    /**
     * 会议信息到了，服务地址与用户也就定了
     */
    public void setMeetingInfo(CommonBean commonBean, CreateMeetingBean createMeetingBean) {
        this.mCommonBean = commonBean;
        this.mJoinParams = createMeetingBean;
        setDomainAndUserId(mDomain, commonBean.getUserId());
    }

    public void setDomainAndUserId(String domain, String userId) {
    }

    public abstract void setContext(Context context);

    public abstract void setWRTCCallback(WRTCStatusCallback callback);

    public abstract void initVideoRenderer(WRTCSurfaceView localRender, WRTCSurfaceView remoteRender);

    public abstract void setLocalRendererMode(ZenveLorCanvas.RENDERMODE renderMode, ZenveLorCanvas.MIRRORMODE mirrorMode);

    public abstract void setRemoteRendererMode(ZenveLorCanvas.RENDERMODE renderMode, ZenveLorCanvas.MIRRORMODE mirrorMode);

    public abstract void setVideoResolution(int width, int height);

    public abstract void joinRoom(boolean isCaller, OnJoinRoomCallback callback, WRTCConfiguration configuration);

    public abstract void accept();

    public abstract void acceptAudio();

    public abstract void refuse();

    public abstract void cancel();

    public abstract void switchRender();

    public abstract void changeRender(WRTCSurfaceView localRender, WRTCSurfaceView remoteRender);

    public abstract void hangup();

    public abstract void switchCamera();

    public abstract boolean onToggleMicMute();

    public abstract boolean onToggleMicMode();

    public abstract void initVideoEnable(boolean enable);

    public abstract void onVideoEnabled(boolean enabled);

    public abstract void setCameraEnable(boolean enable);

    public abstract void sendTransmitMessage(String message);

    public abstract void onPause();

    public abstract void onResume();
}
