package com.dortefen.wsplatformsdk.platform.xxzl

import com.dortefen.wsplatformsdk.platform.ChallengeCallback
import com.dortefen.wsplatformsdk.utils.LogUtil
import com.dortefen.xxzl.vcode.Captcha
import com.dortefen.xxzl.vcode.CaptchaListener
import org.json.JSONObject

/**
 * 验证码弹框结果：通过时把 session_id、responseId 与 successToken 交给 onVerifySuccess，否则回调失败
 */
class ShowCodeListener(private val sessionId: String, private val callback: ChallengeCallback) : CaptchaListener {

    override fun onFinish(code: Int, responseId: String?, successToken: String?) {
        LogUtil.d("ShowCodeListener onFinish, code = $code")
        if (code == Captcha.CODE_SUCCESS) {
            val obj = JSONObject()
            obj.put("session_id", sessionId)
            obj.put("responseid", responseId ?: "")
            obj.put("successtoken", successToken ?: "")
            callback.onVerifySuccess(obj.toString())
        } else {
            callback.onFailure(code, if (code == Captcha.CODE_CANCEL) "用户取消" else "验证失败")
        }
    }
}
