/*
 * Three mini program versions, which buildMiniProgramType maps to 0, 1 and 2.
 */
package com.utils.share

/**
 * 小程序的版本：正式||测试||预览版
 */
enum class WxMiniProgramType {
    RELEASE,

    TEST,

    PREVIEW,
}
