package com.dortefen.wsplatformsdk

/**
 * 反爬验证状态码，code 与 msg 一并回调给调用方
 */
enum class WSPCaptchaStatus(val code: Int, val msg: String) {
    PARAMS_ERROR(1001, "参数错误"),
    JSON_EXCEPTION(1002, "数据解析异常"),
    NETWORK_ERROR(1003, "网络异常"),
    LOGIN_CAPTCHA_BIZ(1004, "需要登录验证"),
    SENSEBOT_FAILED(1005, "极验验证失败"),
    OTHER_CHALLENGE(1006, "其他验证方式，由调用方处理")
}
