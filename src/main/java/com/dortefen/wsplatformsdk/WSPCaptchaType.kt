package com.dortefen.wsplatformsdk

/**
 * 验证方式，type 为 WSPChallengeOption.verifyType 的取值
 */
enum class WSPCaptchaType(val type: Int, val desc: String) {
    FORBIDDEN_CHALLENGE(-1, "禁止访问"),
    LOGIN_CHALLENGE(1, "登录验证"),
    NETEASE_CHALLENGE(2, "网易易盾验证"),
    SENSEBOT_CHALLENGE(3, "极验验证"),
    XXZL_IMG_CHALLENGE(4, "图片验证码"),
    XXZL_SLIDE_CHALLENGE(5, "滑动验证码"),
    XXZL_CLICK_CHALLENGE(6, "点选验证码"),
    XXZL_GESTURE_CHALLENGE(7, "手势验证码")
}
