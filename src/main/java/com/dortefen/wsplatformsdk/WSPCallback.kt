/*
 * Reports how an anti-crawler challenge ended: success, failure with a code, or login needed.
 */
package com.dortefen.wsplatformsdk

interface WSPCallback {

    /**
     * 反爬验证成功
     */
    fun onChallengeSuccess()

    /**
     * 反爬验证失败
     */
    fun onChallengeFailure(code: Int, msg: String)

    /**
     * 反爬验证登录
     */
    fun onChallengeLogin(callback: WSPLoginCallback)
}
