package com.dortefen.wsplatformsdk.utils

import com.dortefen.wsplatformsdk.WSPCaptchaClient

/**
 * 宿主应用信息，取自 initClient 传入的 context；未初始化时为空串
 */
object WSPAppUtil {

    val appName: String
        get() {
            val context = WSPCaptchaClient.sContext ?: return ""
            return try {
                context.applicationInfo.loadLabel(context.packageManager).toString()
            } catch (e: Exception) {
                ""
            }
        }

    val packageName: String
        get() = WSPCaptchaClient.sContext?.packageName ?: ""

    val versionName: String
        get() {
            val context = WSPCaptchaClient.sContext ?: return ""
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
        }
}
