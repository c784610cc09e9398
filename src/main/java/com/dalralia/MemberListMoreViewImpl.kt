/*
 * Implements the member-list "more" view with empty bodies, so every callback it declares has no
 * effect, including loading and network-error events and the success and failure results of the
 * removal, camera, host, mute and moderator actions. Each success receives a nullable bean and
 * each failure a code and message, and none of these are read. MemberListMoreImpl hands out one
 * instance of it.
 */
package com.dalralia

import com.dortefen.lbg.meeting.api.bean.MeetingChangeHostBean
import com.dortefen.lbg.meeting.api.bean.MeetingCloseClientCameraBean
import com.dortefen.lbg.meeting.api.bean.MeetingMuteClientBean
import com.dortefen.lbg.meeting.api.bean.MeetingOutUserBean
import com.dortefen.lbg.meeting.api.bean.MeetingReqCameraBean
import com.dortefen.lbg.meeting.api.bean.MeetingReqMuteBean
import com.dortefen.lbg.meeting.api.contract.MemberListMoreContract

class MemberListMoreViewImpl : MemberListMoreContract.View {

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun onNetError() {
    }

    override fun onLeaveClientSucc(bean: MeetingOutUserBean?) {
    }

    override fun onLeaveClientFail(code: Int, msg: String?) {
    }

    override fun onCloseCameraSucc(bean: MeetingCloseClientCameraBean?) {
    }

    override fun onCloseCameraFail(code: Int, msg: String?) {
    }

    override fun onChangeHostSucc(bean: MeetingChangeHostBean?) {
    }

    override fun onChangeHostFail(code: Int, msg: String?) {
    }

    override fun muteClientSucc(bean: MeetingMuteClientBean?) {
    }

    override fun muteClientFail(code: Int, msg: String?) {
    }

    override fun requestCameraSucc(bean: MeetingReqCameraBean?) {
    }

    override fun requestCameraFail(code: Int, msg: String?) {
    }

    override fun requestMuteSucc(bean: MeetingReqMuteBean?) {
    }

    override fun requestMuteFail(code: Int, msg: String?) {
    }

    /**
     * Unlike the other result pairs, the moderator results carry no bean, code or message.
     */
    override fun moderatorOperationSucc() {
    }

    override fun moderatorOperationFail() {
    }
}
