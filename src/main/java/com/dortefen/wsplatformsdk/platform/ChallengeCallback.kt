package com.dortefen.wsplatformsdk.platform

/**
 * 关联验证回调.
 *
 * 这里的是验证方式成功或失败的回调
 */
interface ChallengeCallback {
    /**
     * 过验证后回调.
     */
    fun onVerifySuccess(verifyData: String)

    /**
     * 过验证失败
     */
    fun onFailure(code: Int, errorMsg: String)

    /**
     * 其他验证方式，注册数据交由调用方处理
     */
    fun expandChallenge(registerData: String)
}
