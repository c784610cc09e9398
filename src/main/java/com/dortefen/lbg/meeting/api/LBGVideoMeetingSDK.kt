/*
 * Static entry points for the SDK. init passes a SettingConfig to the SDK, stores the user as
 * logged in, and selects the environment. startMeeting resets the inner config and opens
 * ManyVideoJoinActivity with a copy of the meeting config. finishMeeting sends a local broadcast.
 */
package com.dortefen.lbg.meeting.api

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dortefen.lbg.meeting.lib.SDKInnerConfig
import com.dortefen.lbg.meeting.lib.SdkInitializer
import com.dortefen.lbg.meeting.lib.activity.ManyVideoJoinActivity
import com.dortefen.lbg.meeting.lib.environment.EnvironmentManager
import com.dortefen.lbg.meeting.lib.usercenter.AccountManagerEX

import kotlin.jvm.JvmStatic

/**
 * 视频会议SDK API
 */
object LBGVideoMeetingSDK {

    /**
     * SDK初始化
     */
    @JvmStatic
    fun init(settingConfig: SettingConfig) {
        // Every optional SettingConfig field is passed through as is, so any field that was never
        // set arrives as null.
        SdkInitializer.init(
            settingConfig.context, settingConfig.appID, settingConfig.appBIZ, settingConfig.cateID, settingConfig.clientVersion,
            settingConfig.source, settingConfig.enterSource, settingConfig.ppu, settingConfig.isDirectEmployment
        )

        //userId登录
        AccountManagerEX.getInstance()
            .storeLoginInfo(null, settingConfig.userID, settingConfig.userName, null, null, settingConfig.clientName)

        // The environment is sent as its enum ordinal, so reordering the Environment constants
        // changes the value passed here.
        EnvironmentManager.getInstance().updateEnvironmentInfo(settingConfig.environment.ordinal)
    }

    /**
     * 开启视频会议
     */
    @JvmStatic
    fun startMeeting(context: Context, config: MeetingSDKConfig) {
        // The result of copyFromConfig is cast with `as`, so a null or non-MeetingSDKConfig result
        // throws here instead of starting the activity.
        SDKInnerConfig.resetInnerConfig()
        // 创建/加入会议
        ManyVideoJoinActivity.start(context, SDKInnerConfig.copyFromConfig(config) as MeetingSDKConfig, false)
    }

    @JvmStatic
    fun finishMeeting(context: Context) {
        // Only receivers registered with LocalBroadcastManager in this process for
        // "receiver_action_finish" get this. If none are registered, nothing happens.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("receiver_action_finish"))
    }

}
