package com.dortefen.wsplatformsdk.utils

/**
 * 页面可取的系统数据，type 为页面传入的编号
 */
enum class DataCollectionType(val type: Int) {
    APP_NAME(1),
    OS_TYPE(2),
    SDK_VERSION(3),
    DEVICE_MODEL(4),
    PRODUCT_NAME(5),
    DEVICE_BRAND(6),
    DEVICE_NAME(7),
    ROM_TAGS(8),
    PACKAGE_NAME(9),
    SYSTEM_LANGUAGE(10),
    SCREEN_RES(11),
    BOOT_TIME(12),
    APK_VERSION(13)
}
