package com.dortefen.sdk.privacy

import android.app.Activity
import android.content.Context

/**
 * 宿主提供的隐私访问接口：隐私授权模式、网络类型、权限申请
 */
interface IPrivacyAccessApi {

    /**
     * 隐私授权模式，1为已授权
     */
    fun getMode(): Int

    /**
     * 网络类型，2为wifi，3为移动网络
     */
    fun getNetworkType(context: Context): Int

    fun requestPermission(activity: Activity, reason: String, permissions: Array<String>, callback: PermissionAccessCallback?)

    /**
     * 权限申请结果回调
     */
    interface PermissionAccessCallback
}
