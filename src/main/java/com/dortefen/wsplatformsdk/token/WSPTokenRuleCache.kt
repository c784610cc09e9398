/*
 * Stores small string and long values in SharedPreferences reached through the static
 * WSPCaptchaClient.sContext. Rules live in the TABLE_NAME file under one key per namespace, while
 * the shark value, token and expiry share the SHARK_NAME file under fixed keys. Every access
 * chains through null-safe calls, so with no context a write does nothing and a read yields null,
 * or 0 for the expiry. Writes use apply, so reads see them at once while the disk write happens
 * later.
 */
package com.dortefen.wsplatformsdk.token

import android.content.Context
import com.dortefen.wsplatformsdk.WSPCaptchaClient

class WSPTokenRuleCache {

    companion object{
        private const val TABLE_NAME = "picture"
        private const val FRAGMENT_VALUE = "fragmentExpire"

        private const val SHARK_NAME    = "WShark"
        private const val STATIC_KEY   = "staticTime"
        private const val STATIC_VALUE  = "staticExpire"
        private const val STATIC_TOKEN  = "staticToken"


        /**
         * The key is FRAGMENT_VALUE followed by the namespace, so namespace "a" is stored as
         * "fragmentExpirea" and each namespace overwrites only its own entry.
         */
        fun putRule(namespace: String, value: String) {
            WSPCaptchaClient.sContext
                ?.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
                ?.edit()
                ?.putString(FRAGMENT_VALUE+namespace, value)
                ?.apply()
        }

        /**
         * Returns null when the key was never written or there is no context.
         */
        fun getRule(namespace: String):String? {
            var value = WSPCaptchaClient.sContext
                ?.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE)
            return value?.all?.get(FRAGMENT_VALUE+namespace) as String?
        }

        /**
         * The result is "" when nothing is stored and null only without a context.
         */
        val shark : String?
            get() = WSPCaptchaClient.sContext
                ?.getSharedPreferences(SHARK_NAME, Context.MODE_PRIVATE)
                ?.getString(STATIC_KEY, "")

        fun putShark(data: String) {
            WSPCaptchaClient.sContext
                ?.getSharedPreferences(SHARK_NAME, Context.MODE_PRIVATE)
                ?.edit()
                ?.putString(STATIC_KEY, data)
                ?.apply()
        }

        val sToken : String?
            get() = WSPCaptchaClient.sContext
                ?.getSharedPreferences(SHARK_NAME, Context.MODE_PRIVATE)
                ?.getString(STATIC_TOKEN, "")

        fun putSToken(value: String) {
            WSPCaptchaClient.sContext
                ?.getSharedPreferences(SHARK_NAME, Context.MODE_PRIVATE)
                ?.edit()
                ?.putString(STATIC_TOKEN, value)
                ?.apply()
        }

        /**
         * Reads 0 both when nothing was stored and when there is no context, so an unset expiry
         * looks the same as a stored 0.
         */
        val sExpire:Long
            get() = WSPCaptchaClient.sContext
                ?.getSharedPreferences(SHARK_NAME, Context.MODE_PRIVATE)
                ?.getLong(STATIC_VALUE, 0L) ?:0L

        fun putSExpire(value: Long) {
            WSPCaptchaClient.sContext
                ?.getSharedPreferences(SHARK_NAME, Context.MODE_PRIVATE)
                ?.edit()
                ?.putLong(STATIC_VALUE, value)
                ?.apply()
        }

    }
}
