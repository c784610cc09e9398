/*
 * Configures the member-list "more" page with no behaviour of its own: context, presenter and
 * page-destroy calls are ignored, and getConfigView returns the one MemberListMoreViewImpl held
 * here.
 */
package com.dalralia

import android.content.Context
import com.dortefen.lbg.meeting.api.config.MemberListMoreConfig
import com.dortefen.lbg.meeting.api.contract.MemberListMoreContract

class MemberListMoreImpl : MemberListMoreConfig {

    private val viewImpl: MemberListMoreViewImpl = MemberListMoreViewImpl()

    override fun setContext(context: Context?) {
    }

    override fun setPresenter(presenter: MemberListMoreContract.Presenter?) {
    }

    override fun getConfigView(): MemberListMoreContract.View {
        return viewImpl
    }

    override fun onPageDestroy() {
    }
}
