/*
 * Sends one push-binding report per call as a POST carrying device, app and user fields.
 * reportBind first refreshes the notification flag, then builds the request. It uses fields
 * captured on first access plus the uid read at call time, and hands the request to execute with a
 * callback that ignores the reply.
 */
package com.soldavik.utils

import com.soldavik.hotfix.util.HyApplicationContext
import com.soldavik.utils.performance.PhoneInfoutils
import com.okhttputils.OkHttpUtils
import com.braretec.callback.JsonCallback
import com.utils.AppInfoUtils
import com.utils.DeviceUuidFactory
import com.utils.UserUtils
import com.utils.push.PushSwitchUtils

import okhttp3.Request
import okhttp3.Response

object PushBindReport {
    /**
     * These values are read once, when the object is first accessed, except uid, which is read
     * again on every report so that a uid change is reflected in later reports.
     */
    private val deviceId = DeviceUuidFactory.getInstance().deviceUuidString
    private val phoneModel: String = PhoneInfoutils.getSystemModel()
    private val osVersion: String = PhoneInfoutils.getSystemVersion()
    private val appVersion = AppInfoUtils.getVersionName(HyApplicationContext.getApplication())
    private val uid get() = UserUtils.getUserId(HyApplicationContext.getApplication())
    /**
     * Holds "1" when notifications are enabled and "2" otherwise. It is overwritten at the start
     * of every reportBind, so its initial value is never sent.
     */
    private var notifyOn = "1"

    /**
     * bindCode and bindMsg may be null. A null code is sent as "-10000" and a null message as an
     * empty string. event is sent as given.
     */
    fun reportBind(bindCode: String?, bindMsg: String?, event: String) {
        notifyOn =
            if (PushSwitchUtils.isNotificationEnabled(HyApplicationContext.getApplication())) "1" else "2"
        OkHttpUtils.post("https://api.example/push/bind")
            .headers("appsign4wuba", "YOUR_APP_SIGN")
            .params("did", deviceId) // 设备唯一标识字符串
            .params("phm", phoneModel) // 系统机型
            .params("ost", "android") // 操作系统
            .params("osv", osVersion) // 系统版本
            .params("app", "2") // App
            .params("apv", appVersion) // 应用版本号
            .params("event", event)
            .params("bindCode", bindCode ?: "-10000")
            .params("bindMsg", bindMsg ?: "")
            .params("uid", uid)
            .params("notifyOn", notifyOn)
            .execute(object : JsonCallback<String>() {
                // The body is empty, so the server reply has no effect on any state here.
                override fun onResponse(
                    isFromCache: Boolean,
                    s: String?,
                    request: Request,
                    response: Response?
                ) {
                }
            })
    }

}
