package com.dortefen.wsrtc.network;

import com.dortefen.wrtm.WRTMGeneratorManager;
import com.dortefen.wrtm.bean.WRTMChannelParam;
import com.dortefen.wrtm.bean.WRTMConnectState;
import com.dortefen.wrtm.bean.WRTMRequestInfo;
import com.dortefen.wrtm.bean.WRTMSignalingMessage;
import com.dortefen.wrtm.listener.IWRTMEngine;
import com.dortefen.wrtm.listener.WRTMEventListener;
import com.dortefen.wrtm.listener.WRTMRequestListener;
import com.dortefen.wsrtc.network.SignalMessageDispatcher.MeetingMessageListener;
import com.dortefen.wsrtc.util.WLogUtils;

import java.util.List;

/**
 * 通话信令：经消息通道（WRTM）在房间内收发接听、拒接、取消、挂断、音视频切换与透传消息
 */
public class SignalRequestManager {
    private static final String TAG = "SignalRequestManager";
    private IWRTMEngine engine;
    private String userId;
    private String domain;

    public void setConfiguration(String userId, String domain) {
        this.userId = userId;
        this.domain = domain;
    }

    /**
     * 以房间号为通道连接消息通道；状态与错误交给 eventListener，信令交给 messageListener
     */
    public void init(CommonBean commonBean, final WRTMEventListener eventListener, MeetingMessageListener messageListener) {
        WLogUtils.d(TAG, "init -> userId : " + userId + ", domain : " + domain + ", commonBean : " + commonBean);
        final SignalMessageDispatcher dispatcher = new SignalMessageDispatcher(messageListener);
        WRTMChannelParam param = new WRTMChannelParam();
        param.setAppId(commonBean.getImAppid());
        param.setToken(commonBean.getImToken());
        param.setChannelId(commonBean.getRoomId());
        param.setUserId(userId != null ? userId : commonBean.getUserId());
        engine = WRTMGeneratorManager.generate(commonBean.getRoomId());
        engine.setWRTMParameters(param);
        engine.connectChannel(new WRTMEventListener() {
            @Override
            public void onWRTMChannelChangeState(WRTMConnectState state) {
                eventListener.onWRTMChannelChangeState(state);
            }

            @Override
            public void onWRTMMessageReceived(List<WRTMSignalingMessage> messages) {
                dispatcher.dispatch(messages);
            }

            @Override
            public void onWRTMError(int code, String message) {
                eventListener.onWRTMError(code, message);
            }
        });
    }

    private void send(String type, int code, String body) {
        if (engine == null) {
            WLogUtils.d(TAG, "send -> not initialized, type : " + type);
            return;
        }
        WRTMRequestInfo info = new WRTMRequestInfo();
        info.setBody(ParseRequestBean.build(type, code, body));
        engine.sendMessage(info, new WRTMRequestListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode, String message) {
                WLogUtils.e(TAG, "send -> code : " + errCode + ", message : " + message);
            }
        });
    }

    /** 接听（视频） */
    public void sendAcceptRequest() {
        send(SignalMessageDispatcher.FULLED, 102, null);
    }

    /** 只接听音频 */
    public void sendAudioAcceptRequest() {
        send(SignalMessageDispatcher.FULLED, 104, null);
    }

    /** 主叫取消 */
    public void sendCancelRequest() {
        send(SignalMessageDispatcher.BYE, 201, null);
    }

    /** 被叫拒接 */
    public void sendRefuseRequest() {
        send(SignalMessageDispatcher.BYE, 202, null);
    }

    /** 通话中挂断：主叫挂断为 203，被叫挂断为 204（对端按对方挂断处理） */
    public void sendHangUpRequest(boolean isCaller) {
        send(SignalMessageDispatcher.BYE, isCaller ? 203 : 204, null);
    }

    public void sendToAudioRequest() {
        send(SignalMessageDispatcher.TO_AUDIO, 0, null);
    }

    public void sendToVideoRequest() {
        send(SignalMessageDispatcher.TO_VIDEO, 0, null);
    }

    public void sendTransmitRequest(String message) {
        send(SignalMessageDispatcher.TRANSMIT, 0, message);
    }

    public void release() {
        if (engine != null) {
            engine.disconnectChannel();
            engine = null;
        }
    }
}
