/*
 * Implements the member-list view with empty bodies, so loading, network-error, room-lock and
 * all-mute results change nothing; MemberListImpl returns one shared instance of it.
 */
package com.dalralia

import com.dortefen.lbg.meeting.api.bean.MeetingAllMuteBean
import com.dortefen.lbg.meeting.api.bean.MeetingLockRoomBean
import com.dortefen.lbg.meeting.api.contract.MemberListContract

class MemberViewImpl : MemberListContract.View{
    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun onNetError() {
    }

    override fun onLockRoomSucc(bean: MeetingLockRoomBean?) {
    }

    override fun onLockRoomFail(code: Int, msg: String?) {
    }

    override fun allMuteSucc(bean: MeetingAllMuteBean?) {
    }

    override fun allMuteFail(code: Int, msg: String?) {
    }

}
