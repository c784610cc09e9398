/*
 * Model for per-member actions in the member list: changing host, leaving the room, closing a
 * client's camera, muting a client, and sending camera and mute requests. Each takes the member's
 * id and delivers its own bean type through an ICallback.
 */
package com.dortefen.lbg.meeting.lib.mvp.contract;

import com.dortefen.lbg.meeting.api.bean.MeetingChangeHostBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCloseClientCameraBean;
import com.dortefen.lbg.meeting.api.bean.MeetingMuteClientBean;
import com.dortefen.lbg.meeting.api.bean.MeetingOutUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReqCameraBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReqMuteBean;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.base.IModel;

public class MemberListMoreContract extends com.dortefen.lbg.meeting.api.contract.MemberListMoreContract {
    public interface Model extends IModel {
        void changeHost(String id, ICallback<MeetingChangeHostBean> callback);

        /**
         * Follows the same id-and-callback shape as the other actions, so a new action adds one
         * more such method with its own bean type.
         */
        void leaveRoom(String id, ICallback<MeetingOutUserBean> callback);

        void closeClientCamera(String id, ICallback<MeetingCloseClientCameraBean> callback);

        void muteClient(String id, ICallback<MeetingMuteClientBean> callback);

        void requestCamera(String id, ICallback<MeetingReqCameraBean> callback);

        void requestMute(String id, ICallback<MeetingReqMuteBean> callback);

    }
}
