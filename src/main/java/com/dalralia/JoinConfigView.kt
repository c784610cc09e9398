/*
 * Acts as a join-flow view that only logs: the loading, network-error, channel-check, token and
 * room-type callbacks each write their own name to logcat under the tag T-JoinConfigView and
 * ignore the bean, code and message they receive.
 */
package com.dalralia

import android.util.Log
import com.dortefen.lbg.meeting.api.bean.MeetingApplyTokenBean
import com.dortefen.lbg.meeting.api.bean.MeetingCheckChannelBean
import com.dortefen.lbg.meeting.api.bean.MeetingEnterRoomBean
import com.dortefen.lbg.meeting.api.bean.MeetingRoomTypeBean
import com.dortefen.lbg.meeting.api.contract.MeetingJoinContract

class JoinConfigView : MeetingJoinContract.View {

    override fun showLoading() {
        Log.d("T-JoinConfigView", "showLoading")
    }

    override fun dismissLoading() {
        Log.d("T-JoinConfigView", "dismissLoading")
    }

    override fun onNetError() {
        Log.d("T-JoinConfigView", "onNetError")
    }

    /**
     * The success bean is nullable and never read, so a null bean logs the same line as a filled
     * one.
     */
    override fun onCheckChannelSucc(bean: MeetingCheckChannelBean?) {
        Log.d("T-JoinConfigView", "onCheckChannelSucc")
    }

    /**
     * The code and msg are not logged, so logcat shows which step failed but not why.
     */
    override fun onCheckChannelFail(code: Int, msg: String?) {
        Log.d("T-JoinConfigView", "onCheckChannelFail")
    }

    override fun onApplyTokenSucc(bean: MeetingApplyTokenBean?) {
        Log.d("T-JoinConfigView", "onApplyTokenSucc")
    }

    override fun onApplyTokenFail(code: Int, msg: String?) {
        Log.d("T-JoinConfigView", "onApplyTokenFail")
    }

    override fun onCheckRoomTypeSucc(bean: MeetingRoomTypeBean?) {
        Log.d("T-JoinConfigView", "onCheckRoomTypeSucc")
    }

    override fun onCheckRoomTypeFailed(code: Int, msg: String?) {
        Log.d("T-JoinConfigView", "onCheckRoomTypeFailed")
    }

    override fun onEnterRoomSucc(bean: MeetingEnterRoomBean?) {
        TODO("Not yet implemented")
    }

    override fun onEnterRoomFailed(code: Int, msg: String?) {
        TODO("Not yet implemented")
    }
}
