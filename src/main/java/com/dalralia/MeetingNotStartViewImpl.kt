/*
 * Implements the not-started meeting view with empty bodies, so loading, network-error, countdown
 * tick and tick-finish events change nothing.
 */
package com.dalralia

import com.dortefen.lbg.meeting.api.contract.MeetingNotStartContract

class MeetingNotStartViewImpl : MeetingNotStartContract.View {

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun onNetError() {
    }

    override fun onTicking(millFinish: Long) {
    }

    override fun onTickFinish() {
    }
}
