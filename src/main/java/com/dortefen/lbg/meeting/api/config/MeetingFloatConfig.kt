/*
 * Contract for showing and closing the meeting floating ball, given a Context.
 */
package com.dortefen.lbg.meeting.api.config

import android.content.Context

interface MeetingFloatConfig {

    /**
     * 显示会议悬浮球
     */
    fun show(context: Context)

    /**
     * 关闭会议悬浮球
     */
    fun dismiss(context: Context)
}
