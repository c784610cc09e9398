/*
 * Supplies user and app facts to the SDK. getAppVersion may throw
 * PackageManager.NameNotFoundException, getSharedPreferences opens a private file by name, and
 * isDebug stays false unless overridden.
 */
package com.dortefen.lbg.sdk.common.config

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

interface ISettingConfig : ReleaseAble {
    fun getPpu(): String

    fun isLogin(): Boolean

    fun getUserId(): String

    fun getUserName(): String

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersion(): String

    /**
     * 默认以MODE_PRIVATE获取preference
     */
    fun getSharedPreferences(context: Context, fileName: String): SharedPreferences {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    /**
     * 当前是否是开发模式
     */
    val isDebug: Boolean
        get() = false
}
