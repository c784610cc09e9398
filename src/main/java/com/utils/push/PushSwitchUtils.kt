/*
 * Reports whether the app may post notifications, and treats any failure of the check as disabled.
 */
package com.utils.push

import android.content.Context

import androidx.core.app.NotificationManagerCompat

class PushSwitchUtils {
    companion object {
        fun isNotificationEnabled(context: Context): Boolean {
            var open: Boolean
            try {
                open = NotificationManagerCompat.from(context).areNotificationsEnabled()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                open = false
            }
            return open
        }
    }
}
