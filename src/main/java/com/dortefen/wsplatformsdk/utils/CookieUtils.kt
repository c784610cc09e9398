/*
 * Looks up one named cookie value for a domain from the WebView CookieManager. getCookie fetches
 * the raw cookie string, getEntrysByCookie splits it into a name-to-value map, and the key is read
 * from that map. Every failure, including a thrown exception, is logged and turned into an empty
 * string.
 */
package com.dortefen.wsplatformsdk.utils

import android.text.TextUtils
import android.webkit.CookieManager

class CookieUtils {

    companion object {
        private val TAG = CookieUtils::class.java.simpleName

        fun getCookie(domain: String, key: String): String {
            try {
                val cookieManager = CookieManager.getInstance()
                if (cookieManager == null) {
                    LogUtil.e(TAG + " getCookie, cookieManager == null")
                    return ""
                }

                val cookie = cookieManager.getCookie(domain)
                LogUtil.d("$TAG dispatcher, getCookie = ${cookie == null}")
                if (cookie == null)  {
                    LogUtil.e(TAG + " getCookie, cookieManager.getCookie == null, domain = " + domain)
                    return ""
                }
                val entrys = getEntrysByCookie(cookie)
                if (entrys.isEmpty())  {
                    LogUtil.e(TAG + " getCookie, entrys.isEmpty()")
                    return ""
                }
                // Covers both a name that is missing and an entry such as "k=" whose value parsed
                // to empty, and both return "".
                if (entrys[key].isNullOrEmpty()) {
                    LogUtil.e(TAG + " getCookie, cookie.isNullOrEmpty()")
                    return ""
                } else {
                    // the cookie value itself is not logged
                    LogUtil.e(TAG + " getCookie, cookie found")
                    return entrys[key].toString()
                }
            } catch (e: Exception) {
                LogUtil.e(TAG + " getCookie, Exception = " + e.message.toString())
            }
            return ""
        }

        /**
         * Example: "a=1; b=2; bad; c=x=y" yields {a=1, b=2}, since "bad" has no '=' and "c=x=y"
         * splits into three parts; a repeated name keeps its last value.
         */
        private fun getEntrysByCookie(cookie: String): HashMap<String?, String?> {
            val cookiesStrings = cookie.split(";").toTypedArray()
            // Trimming every char up to space strips the blank after each ';', so names match
            // without leading spaces.
            for (i in cookiesStrings.indices) cookiesStrings[i] = cookiesStrings[i].trim { it <= ' ' }
            val entrys: HashMap<String?, String?> = HashMap<String?, String?>()
            for (entryTypeString in cookiesStrings) {
                if (TextUtils.isEmpty(entryTypeString)) continue
                if (!entryTypeString.contains("=")) continue
                val keyValueStrings = entryTypeString.split("=").toTypedArray()
                if (keyValueStrings.size != 2) continue
                entrys[keyValueStrings[0]] = keyValueStrings[1]
            }
            LogUtil.d(TAG + " getEntrysByCookie, entrys.size = " + entrys.size)
            return entrys
        }
    }
}
