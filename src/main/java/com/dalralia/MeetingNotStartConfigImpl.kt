/*
 * Configures the not-started meeting page with no behaviour of its own: context, presenter and
 * page-destroy calls are ignored, and getConfigView returns the one MeetingNotStartViewImpl
 * created with this object.
 */
package com.dalralia

import android.content.Context
import com.dortefen.lbg.meeting.api.config.MeetingNotStartConfig
import com.dortefen.lbg.meeting.api.contract.MeetingNotStartContract

class MeetingNotStartConfigImpl: MeetingNotStartConfig {

    private val viewImpl: MeetingNotStartViewImpl = MeetingNotStartViewImpl()

    override fun setContext(context: Context?) {
    }

    override fun setPresenter(presenter: MeetingNotStartContract.Presenter?) {
    }

    override fun getConfigView(): MeetingNotStartContract.View {
        return viewImpl
    }

    override fun onPageDestroy() {
    }
}
