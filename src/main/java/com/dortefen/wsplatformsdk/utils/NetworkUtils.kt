/*
 * Answers connectivity questions from the ConnectivityManager obtained through
 * WSPCaptchaClient.sContext. isNetworkAvailable gives a yes/no answer, and getNetworkStatus sorts
 * the active network into one of the NETWORK_STATUS_* codes, from none through WAP, 2G, 3G and LTE
 * to Wi-Fi. Both read activeNetworkInfo, log and swallow exceptions, and treat a missing context
 * or manager the same as having no network.
 */
package com.dortefen.wsplatformsdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.dortefen.wsplatformsdk.WSPCaptchaClient

object NetworkUtils {
    private val TAG = NetworkUtils::class.java.simpleName

    private val NETWORK_STATUS_NONE = 0
    private val NETWORK_STATUS_WAP = 1
    private val NETWORK_STATUS_2G = 2
    private val NETWORK_STATUS_3G = 3
    private val NETWORK_STATUS_4GLTE = 4
    private val NETWORK_STATUS_WIFI = 5

    /**
     * Classifies the active network into a NETWORK_STATUS_* code; a network that is neither
     * connected nor connecting, or whose type is neither Wi-Fi nor mobile, stays
     * NETWORK_STATUS_NONE.
     */
    @SuppressLint("MissingPermission")
    private fun getNetworkStatus(): Int {
        // 获取当前网络状态，默认为0，无网络
        var netstatus = NETWORK_STATUS_NONE

        // A null context makes the manager null, which leaves networkInfo null and the result
        // NONE.
        val cmngr =
            WSPCaptchaClient.sContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        var networkInfo: NetworkInfo? = null
        // An exception here is logged and likewise leaves the status NONE.
        try {
            networkInfo = cmngr?.activeNetworkInfo
            LogUtil.d("$TAG, networkInfo =  $networkInfo")
        } catch (e: Exception) {
            LogUtil.e("$TAG, networkInfo =  " + e.message)
        }

        if (networkInfo != null) {
            LogUtil.d(TAG + ", networkInfoState =  " + networkInfo.state)
            if (networkInfo.isConnectedOrConnecting) {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    netstatus = NETWORK_STATUS_WIFI
                } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    // subtypeName may be null; the ignoreCase equals checks below then all fail
                    // and the result is WAP.
                    val subTypeName = networkInfo.subtypeName
                    // Only the listed subtypes map directly. Any other subtype, including those
                    // newer than LTE, becomes 3G if subtypeName is TD-SCDMA, WCDMA or CDMA2000 in
                    // any letter case and WAP otherwise, so an unlisted subtype named "wcdma"
                    // gives 3 and any other name gives 1.
                    when (networkInfo.subtype) {
                        TelephonyManager.NETWORK_TYPE_GPRS -> netstatus = NETWORK_STATUS_2G
                        TelephonyManager.NETWORK_TYPE_EDGE -> netstatus = NETWORK_STATUS_2G
                        TelephonyManager.NETWORK_TYPE_CDMA -> netstatus = NETWORK_STATUS_2G
                        TelephonyManager.NETWORK_TYPE_1xRTT -> netstatus = NETWORK_STATUS_2G
                        TelephonyManager.NETWORK_TYPE_IDEN -> netstatus = NETWORK_STATUS_2G
                        TelephonyManager.NETWORK_TYPE_UMTS -> netstatus = NETWORK_STATUS_3G
                        TelephonyManager.NETWORK_TYPE_EVDO_0 -> netstatus = NETWORK_STATUS_3G
                        TelephonyManager.NETWORK_TYPE_EVDO_A -> netstatus = NETWORK_STATUS_3G
                        TelephonyManager.NETWORK_TYPE_HSDPA -> netstatus = NETWORK_STATUS_3G
                        TelephonyManager.NETWORK_TYPE_HSUPA -> netstatus = NETWORK_STATUS_3G
                        TelephonyManager.NETWORK_TYPE_HSPA -> netstatus = NETWORK_STATUS_3G
                        TelephonyManager.NETWORK_TYPE_EVDO_B -> netstatus = NETWORK_STATUS_3G
                        TelephonyManager.NETWORK_TYPE_EHRPD -> netstatus = NETWORK_STATUS_3G
                        TelephonyManager.NETWORK_TYPE_HSPAP -> netstatus = NETWORK_STATUS_3G
                        TelephonyManager.NETWORK_TYPE_LTE -> netstatus = NETWORK_STATUS_4GLTE
                        else ->
                            //也属于3g移动网络的一种
                            netstatus = if (subTypeName.equals(
                                    "TD-SCDMA",
                                    ignoreCase = true
                                ) || subTypeName.equals(
                                    "WCDMA",
                                    ignoreCase = true
                                ) || subTypeName.equals("CDMA2000", ignoreCase = true))
                                NETWORK_STATUS_3G
                            else
                                NETWORK_STATUS_WAP
                    }
                }
            }
        }

        return netstatus
    }
    /*
    * 是否网络连接
    * @return
    */
    fun isNetworkAvailable(): Boolean {
        // The safe cast and the try both turn a missing context, an unexpected service type or an
        // exception into a null manager.
        val manager =try {
            WSPCaptchaClient.sContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        } catch (e: Exception) {
            LogUtil.e("$TAG, networkInfo =  " + e.message)
            null
        }
        var networkInfo: NetworkInfo? = null
        try {
            networkInfo = manager?.activeNetworkInfo
            LogUtil.d("$TAG, networkInfo =  $networkInfo")
            networkInfo?.apply {
                LogUtil.d("$TAG, networkInfoState =  $state")
                LogUtil.d("$TAG, networkInfo.isAvailable =  $isAvailable")
            }
        } catch (e: Exception) {
            LogUtil.e("$TAG, networkInfo =  " + e.message)
        }
        // Uses isAvailable rather than isConnected, so a network that is present but not yet
        // connected counts as available; null info from any earlier failure gives false.
        return networkInfo != null && networkInfo.isAvailable
    }
}
