package com.dortefen.wsplatformsdk.utils

/**
 * 反爬SDK常量
 */
object WSPCaptChaConstants {
    const val LOG_TAG = "WSPlatformSDK"
}
