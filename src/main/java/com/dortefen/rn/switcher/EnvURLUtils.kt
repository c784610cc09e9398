/*
 * Picks the hot-update resource server URL. State 0, or a state whose name from
 * RNHostSwitcher.getEnvName is null or empty, gives the release URL; any other state fills its
 * name into TEST.
 */
package com.dortefen.rn.switcher

import android.content.Context
import android.text.TextUtils

object EnvURLUtils {
    private const val RELEASE = "https://api.example/api/base/hotupdate/rnresource"
    private const val WUBA_APP_RELEASE = "https://api.example/api/base/hotupdate/getresource"

    /**
     * The %s placeholder receives the environment name, so a name "a1" yields a URL ending in
     * getparalleltestresource/a1.
     */
    private const val TEST = "http://hot.example/rn/getparalleltestresource/%s"


    /**
     * 根据环境状态获取对应的资源服务url，状态为0或无环境名时使用线上地址
     */
    @JvmStatic
    fun getURLByState(context: Context, state: Int): String {
        return if (state == 0) {
            getReleaseURL(context)
        } else {
            val envName: String? = RNHostSwitcher.getEnvName(state)
            if (!TextUtils.isEmpty(envName)) {
                String.format(TEST, envName)
            } else {
                getReleaseURL(context)
            }
        }
    }

    fun isWubaApp(context: Context): Boolean {
        val packageName: String = context.packageName
        // Only these two exact package names switch the release URL to WUBA_APP_RELEASE; every
        // other package gets RELEASE.
        return packageName == "com.dortefen" || packageName == "com.dortefen.town.client"
    }

    /**
     * The rn.update.url system property, when set, points the release environment at another
     * server (the bundle server stand-in on this machine).
     */
    private fun getReleaseURL(context: Context): String {
        // A set property wins over both package-based choices, because the Elvis operator falls
        // through only on null.
        return System.getProperty("rn.update.url")
            ?: if (isWubaApp(context)) WUBA_APP_RELEASE else RELEASE
    }
}
