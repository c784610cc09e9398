package com.dortefen.wsrtc.network;

import com.dortefen.wrtm.bean.WRTMSignalingMessage;
import com.dortefen.wsrtc.util.WLogUtils;

import java.util.List;

/**
 * 把消息通道收到的信令按类型分给通话的监听
 */
public class SignalMessageDispatcher {
    public static final String BYE = "byeMsg";
    public static final String FULLED = "fulledMsg";
    public static final String TO_AUDIO = "toAudioMsg";
    public static final String TO_VIDEO = "toVideoMsg";
    public static final String EXTEND = "extendMsg";
    public static final String SERVER_INFO = "serverInfoMsg";
    public static final String TRANSMIT = "transmitMsg";

    public interface MeetingMessageListener {
        void onByeMsg(ParseRequestBean parseRequestBean);

        void onFulledMsg(ParseRequestBean parseRequestBean);

        void onToAudioMsg(ParseRequestBean parseRequestBean);

        void onToVideoMsg(ParseRequestBean parseRequestBean);

        void onExtendMsg(ParseRequestBean parseRequestBean);

        void onServerInfoMsg(ParseRequestBean parseRequestBean);

        void onTransmitMsg(ParseRequestBean parseRequestBean);
    }

    private final MeetingMessageListener listener;

    public SignalMessageDispatcher(MeetingMessageListener listener) {
        this.listener = listener;
    }

    public void dispatch(List<WRTMSignalingMessage> messages) {
        for (WRTMSignalingMessage message : messages) {
            ParseRequestBean bean = ParseRequestBean.parse(message.getBody(), message.getSender());
            switch (bean.getType()) {
                case BYE:
                    listener.onByeMsg(bean);
                    break;
                case FULLED:
                    listener.onFulledMsg(bean);
                    break;
                case TO_AUDIO:
                    listener.onToAudioMsg(bean);
                    break;
                case TO_VIDEO:
                    listener.onToVideoMsg(bean);
                    break;
                case EXTEND:
                    listener.onExtendMsg(bean);
                    break;
                case SERVER_INFO:
                    listener.onServerInfoMsg(bean);
                    break;
                case TRANSMIT:
                    listener.onTransmitMsg(bean);
                    break;
                default:
                    WLogUtils.d("SignalMessageDispatcher", "dispatch -> unknown message : " + bean);
                    break;
            }
        }
    }
}
