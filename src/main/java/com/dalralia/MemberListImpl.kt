/*
 * Configures the member list with no behaviour of its own: context, presenter and page destroy are
 * ignored, and getConfigView returns the one MemberViewImpl created with the object.
 */
package com.dalralia

import android.content.Context
import com.dortefen.lbg.meeting.api.config.MemberListConfig
import com.dortefen.lbg.meeting.api.contract.MemberListContract

class MemberListImpl : MemberListConfig{

    private val viewImpl:MemberViewImpl = MemberViewImpl()

    override fun setContext(context: Context?) {
    }

    /**
     * Unlike the other config classes, this setPresenter takes a non-null presenter.
     */
    override fun setPresenter(presenter: MemberListContract.Presenter) {
    }

    override fun getConfigView(): MemberListContract.View {
        return viewImpl
    }

    override fun onPageDestroy() {
    }

}
