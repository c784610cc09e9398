/*
 * Hands the meeting join flow a view through getConfigView, which returns whatever joinConfigView
 * holds, initially a logging JoinConfigView; context, presenter and page-destroy calls are
 * ignored.
 */
package com.dalralia

import android.content.Context
import com.dortefen.lbg.meeting.api.config.MeetingJoinConfig
import com.dortefen.lbg.meeting.api.contract.MeetingJoinContract

class JoinConfig : MeetingJoinConfig {

    var joinConfigView: JoinConfigView = JoinConfigView()

    override fun setContext(context: Context?) {
    }

    override fun setPresenter(presenter: MeetingJoinContract.Presenter?) {
    }

    override fun getConfigView(): MeetingJoinContract.View {
        return joinConfigView
    }

    override fun onPageDestroy() {
    }
}
