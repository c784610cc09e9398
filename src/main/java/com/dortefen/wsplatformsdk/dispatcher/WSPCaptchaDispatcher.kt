/*
 * Bridges the challenge web page to the host app and the server. dispatcher maps a final result
 * code onto the WSPCallback stored in WSPCaptchaClient on the UI thread, and it closes the
 * challenge screen on success or failure. antibotRegister and antibotCheck read the current
 * challenge option and send it through WSPHttpControl. They then turn each reply into a code and
 * text for the web callback.
 */
package com.dortefen.wsplatformsdk.dispatcher

import com.dortefen.loginsdk.external.LoginClient
import com.dortefen.wsplatformsdk.WSPCaptchaClient
import com.dortefen.wsplatformsdk.WSPCaptchaStatus
import com.dortefen.wsplatformsdk.WSPLoginCallback
import com.dortefen.wsplatformsdk.model.LoginChallengeOption
import com.dortefen.wsplatformsdk.network.WSPHttpControl
import com.dortefen.wsplatformsdk.network.http.WSPRequestCallback
import com.dortefen.wsplatformsdk.protocol.WSPToJSProtocol
import com.dortefen.wsplatformsdk.protocol.webview.IWebCommonCallback
import com.dortefen.wsplatformsdk.utils.LogUtil
import com.dortefen.wsplatformsdk.utils.WSPUIPoolManager

/**
 * WebView事件分发
 */
object WSPCaptchaDispatcher {

    private val TAG = "WSPCaptchaDispatcher"

    /**
     * Runs on the UI thread because it may finish the activity. Code 0 is success;
     * LOGIN_CAPTCHA_BIZ goes to onChallengeLogin only while LoginClient reports a logged-in user,
     * otherwise it falls through to failure like any other code.
     */
    internal fun dispatcher(code: Int, msg: String) {
        LogUtil.d("$TAG dispatcher  code = $code , msg = $msg")
        WSPUIPoolManager.runOnUIThread(Runnable {
            when {
                code == 0 -> {
                    WSPCaptchaClient.instance.callback?.onChallengeSuccess()
                    finishChallengeActivity()
                }
                code == WSPCaptchaStatus.LOGIN_CAPTCHA_BIZ.code && LoginClient.isLogin() -> {
                    // The screen stays open in this branch, and the login callback handed over
                    // takes no action when called.
                    WSPCaptchaClient.instance.callback?.onChallengeLogin(object : WSPLoginCallback {
                        override fun onLoginSuccess(option: LoginChallengeOption?) {
                        }
                    })
                }
                else -> {
                    WSPCaptchaClient.instance.callback?.onChallengeFailure(code, msg)
                    finishChallengeActivity()
                }
            }
        })
    }

    internal fun antibotRegister(callback: IWebCommonCallback) {
        val sceneRange = WSPCaptchaClient.instance.challengeOption.sceneRange
        val serilId = WSPCaptchaClient.instance.challengeOption.serilId
        val verifyType = WSPCaptchaClient.instance.challengeOption.verifyType
        val extend = WSPCaptchaClient.instance.challengeOption.extend.toString()
        // Null or empty scene range and serial id are sent as empty strings. Success maps to
        // CALLBACK_OK with the JSON, server errors keep their own code, transport failures map to
        // CALLBACK_FAIL, and null texts become empty.
        WSPHttpControl.antibotRegister(verifyType,
                if (sceneRange.isNullOrEmpty()) "" else sceneRange,
                if (serilId.isNullOrEmpty()) "" else serilId,
                extend,
                object : WSPRequestCallback {
                    override fun onSuccess(jsonData: String?) {
                        callback.callback(WSPToJSProtocol.CALLBACK_OK, jsonData ?: "")
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        callback.callback(errorCode, errorMsg ?: "")
                    }

                    override fun onFailure(msg: String?) {
                        callback.callback(WSPToJSProtocol.CALLBACK_FAIL, msg ?: "")
                    }
                })
    }

    /**
     * Same reply mapping as antibotRegister, but the callback may be null, in which case replies
     * are dropped; a null namespace is sent as empty.
     */
    internal fun antibotCheck(verifyData: String, callback: IWebCommonCallback?) {
        val namespace = WSPCaptchaClient.instance.challengeOption.namespace ?: ""
        val registerCn = WSPCaptchaClient.instance.challengeOption.registerCn
        val extend = WSPCaptchaClient.instance.challengeOption.extend.toString()
        WSPHttpControl.antibotCheck(registerCn, namespace, verifyData, extend,
                object : WSPRequestCallback {
                    override fun onSuccess(jsonData: String?) {
                        callback?.callback(WSPToJSProtocol.CALLBACK_OK, jsonData ?: "")
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        callback?.callback(errorCode, errorMsg ?: "")
                    }

                    override fun onFailure(msg: String?) {
                        callback?.callback(WSPToJSProtocol.CALLBACK_FAIL, msg ?: "")
                    }
                })
    }

    /**
     * finishChallengeActivity
     */
    private fun finishChallengeActivity() {
        WSPCaptchaClient.instance.challengeActivity?.let {
            // Skips a screen already destroyed; with no stored activity nothing happens.
            if (!it.isDestroyed) {
                it.finish()
            }
        }
    }
}
