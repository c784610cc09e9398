/*
 * Maps a numeric DataCollectionType code to one device or app attribute as a string. The values
 * come from Build, the default locale, the display metrics of WSPCaptchaClient.sContext, the
 * clocks and WSPAppUtil. A code that matches no branch, a missing context for screen size or any
 * exception leaves the result as "", and every result is logged before it is returned.
 */
package com.dortefen.wsplatformsdk.utils

import android.os.Build
import android.os.LocaleList
import android.os.SystemClock
import android.util.DisplayMetrics
import com.dortefen.wsplatformsdk.WSPCaptchaClient
import java.util.Locale

class SystemDataCollection {

    companion object{
        private val TAG = SystemDataCollection::class.java.simpleName

        fun getDataCollection(type: Int): String {
            var result = ""

            try {
                if (type == DataCollectionType.APP_NAME.type) {
                    result = WSPAppUtil.appName
                } else if (type == DataCollectionType.OS_TYPE.type) {
                    result = "Android"
                } else if (type == DataCollectionType.SDK_VERSION.type) {
                    result = Build.VERSION.RELEASE
                } else if (type == DataCollectionType.DEVICE_MODEL.type) {
                    result = Build.MODEL
                } else if (type == DataCollectionType.PRODUCT_NAME.type) {
                    result = Build.PRODUCT
                } else if (type == DataCollectionType.DEVICE_BRAND.type) {
                    result = Build.BRAND
                } else if (type == DataCollectionType.DEVICE_NAME.type) {
                    result = Build.DEVICE
                } else if (type == DataCollectionType.ROM_TAGS.type) {
                    result = Build.TAGS
                } else if (type == DataCollectionType.PACKAGE_NAME.type) {
                    result = WSPAppUtil.packageName
                } else if (type == DataCollectionType.SYSTEM_LANGUAGE.type) {
                    // From API 24 the first entry of the LocaleList is used, otherwise
                    // Locale.getDefault(); country comes before language, so English in the US
                    // gives "US_en".
                    result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        "${LocaleList.getDefault()[0].country}_${LocaleList.getDefault()[0].language}"
                    } else {
                        "${Locale.getDefault().country}_${Locale.getDefault().language}"
                    }
                } else if (type == DataCollectionType.SCREEN_RES.type) {
                    // Height comes before width, e.g. "2400x1080" on a portrait screen; no context
                    // leaves "", and missing metrics give "nullxnull".
                    WSPCaptchaClient.sContext?.apply {
                        val displayMetrics: DisplayMetrics? = applicationContext?.resources?.displayMetrics
                        result =
                            "${displayMetrics?.heightPixels}x${displayMetrics?.widthPixels}"

                    }
                } else if (type == DataCollectionType.BOOT_TIME.type) {
                    // Subtracting time since boot from wall-clock time gives the boot moment in
                    // epoch milliseconds, e.g. 10,000,000 − 4,000,000 → "6000000"; changing the
                    // device clock shifts it.
                    result =
                        (System.currentTimeMillis() - SystemClock.elapsedRealtime()).toString()
                } else if (type == DataCollectionType.APK_VERSION.type) {
                    result = WSPAppUtil.versionName
                }
            } catch (e: Exception) {
                LogUtil.e(TAG + " getDataCollection, Exception = " + e.message.toString())
            }

            LogUtil.d(TAG + " getDataCollection, result = " + result)
            return result
        }

    }


}
