/*
 * Routes one captcha challenge to the component picked by verifyType in WSPCaptchaClient's shared
 * challengeOption, and passes the outcome to a ChallengeCallback. dispatcherClient picks the path.
 * A forbidden type, a login that is not ready, or bad input fails at once. A login challenge
 * builds its result from login state. The Netease, Sensebot and XXZL types hand registerData to
 * their clients. Any other type goes back to the caller through expandChallenge. On success,
 * onVerifySuccess sends the data to WSPCaptchaDispatcher.antibotCheck, turns the reply into a
 * result code, shows the Sensebot dialog for that result on the UI thread and hands the result to
 * WSPCaptchaDispatcher.dispatcher. destory reads verifyType again from the same shared option to
 * choose which client to release.
 */
package com.dortefen.wsplatformsdk.platform

import android.app.Activity
import android.content.Context
import com.dortefen.loginsdk.external.LoginClient
import com.dortefen.wsplatformsdk.WSPCaptchaClient
import com.dortefen.wsplatformsdk.WSPCaptchaStatus
import com.dortefen.wsplatformsdk.WSPCaptchaType
import com.dortefen.wsplatformsdk.dispatcher.WSPCaptchaDispatcher
import com.dortefen.wsplatformsdk.model.LoginChallengeOption
import com.dortefen.wsplatformsdk.model.WSPChallengeOption
import com.dortefen.wsplatformsdk.platform.netease.NeteaseCaptchaClient
import com.dortefen.wsplatformsdk.platform.sensebot.SensebotClient
import com.dortefen.wsplatformsdk.platform.xxzl.VCodeClient
import com.dortefen.wsplatformsdk.protocol.WSPToJSProtocol
import com.dortefen.wsplatformsdk.protocol.webview.IWebCommonCallback
import com.dortefen.wsplatformsdk.utils.LogUtil
import com.dortefen.wsplatformsdk.utils.WSPUIPoolManager
import org.json.JSONObject

internal object PlatformDisptcher {

    /**
     * Prefix for every log line written here.
     */
    private val TAG = PlatformDisptcher::class.java.simpleName

    /**
     * Reads the challenge option once and tests verifyType against each WSPCaptchaType in turn.
     * Every branch either starts a component with the callback or calls the callback directly.
     */
    fun dispatcherClient(context: Context, callback: ChallengeCallback) {
        val option = WSPCaptchaClient.instance.challengeOption
        val verifyType = option.verifyType
        val registerData: String = option.registerData
        LogUtil.d("$TAG dispatcherClient challenge type = $verifyType")

        // The forbidden type fails at once, using the type value itself as the error code and its
        // desc as the message.
        if (verifyType == WSPCaptchaType.FORBIDDEN_CHALLENGE.type) {
            callback.onFailure(WSPCaptchaType.FORBIDDEN_CHALLENGE.type, WSPCaptchaType.FORBIDDEN_CHALLENGE.desc)

        } else if (verifyType == WSPCaptchaType.LOGIN_CHALLENGE.type) {
            // The login challenge ignores registerData and uses the client's separate
            // loginChallengeOption.
            loginChallenge(WSPCaptchaClient.instance.loginChallengeOption, callback)

        } else if (verifyType == WSPCaptchaType.NETEASE_CHALLENGE.type) {
            // Empty registerData fails with PARAMS_ERROR before any component is created.
            if (registerData.isNotEmpty()) {
                try {
                    // registerData is parsed as JSON, and only its "yidun_id" is used as the
                    // Netease captcha id. optString does not throw when the key is missing.
                    val verifyId = JSONObject(registerData).optString("yidun_id")
                    NeteaseCaptchaClient.get().validate(verifyId, context, callback)
                } catch (e: Exception) {
                    LogUtil.e("$TAG dispatcherClient netease challenge JSONException: $e")
                    callback.onFailure(WSPCaptchaStatus.JSON_EXCEPTION.code, WSPCaptchaStatus.JSON_EXCEPTION.msg)
                }
            } else {
                LogUtil.e("$TAG dispatcherClient netease challenge registerData isEmpty!!!")
                callback.onFailure(WSPCaptchaStatus.PARAMS_ERROR.code, WSPCaptchaStatus.PARAMS_ERROR.msg)
            }
        } else if (verifyType == WSPCaptchaType.SENSEBOT_CHALLENGE.type) {
            if (registerData.isNotEmpty()) {
                // Sensebot receives the whole registerData string, which it parses itself as its
                // first-step JSON.
                SensebotClient.get().startSensebot(registerData, context, callback)
            } else {
                LogUtil.e("$TAG dispatcherClient sensebot challenge registerData isEmpty!!!")
                callback.onFailure(WSPCaptchaStatus.PARAMS_ERROR.code, WSPCaptchaStatus.PARAMS_ERROR.msg)
            }
        } else if (verifyType == WSPCaptchaType.XXZL_IMG_CHALLENGE.type
                || verifyType == WSPCaptchaType.XXZL_SLIDE_CHALLENGE.type
                || verifyType == WSPCaptchaType.XXZL_CLICK_CHALLENGE.type
                || verifyType == WSPCaptchaType.XXZL_GESTURE_CHALLENGE.type) {
            // All four XXZL types go to the same VCodeClient, and registerData is passed on
            // without the emptiness check used above.
            VCodeClient.showCode(registerData, context, callback)

        } else {
            LogUtil.d("$TAG other challenge, ${WSPCaptchaStatus.OTHER_CHALLENGE.msg}")
            // Unknown types are not treated as errors: the caller receives registerData and runs
            // its own challenge.
            callback.expandChallenge(registerData)
        }
    }

    /**
     * Succeeds only when the option is present, its paramsIsNotNull check passes and LoginClient
     * reports a login. The verify data is a JSON string with uid, PPU (the ticket) and biz. If any
     * check fails, the result is LOGIN_CAPTCHA_BIZ.
     */
    private fun loginChallenge(loginOption: LoginChallengeOption?, callback: ChallengeCallback) {
        if (loginOption != null && loginOption.paramsIsNotNull() && LoginClient.isLogin()) {
            try {
                val obj = JSONObject()
                obj.put("uid", LoginClient.getUserID())
                obj.put("PPU", loginOption.ticket)
                obj.put("biz", loginOption.biz)
                callback.onVerifySuccess(obj.toString())
            } catch (e: Exception) {
                LogUtil.e("$TAG dispatcherClient login challenge JSONException: $e")
                callback.onFailure(WSPCaptchaStatus.JSON_EXCEPTION.code, WSPCaptchaStatus.JSON_EXCEPTION.msg)
            }
        } else {
            LogUtil.d("$TAG dispatcherClient challenge   -----unlogin-----")
            callback.onFailure(WSPCaptchaStatus.LOGIN_CAPTCHA_BIZ.code, WSPCaptchaStatus.LOGIN_CAPTCHA_BIZ.msg)
        }
    }

    /**
     * 过验证后把验证数据交给反爬服务核查；服务答复 code 0 为通过，结果交给调用方并关闭验证页面
     */
    fun onVerifySuccess(activity: Activity, verifyData: String) {
        // Read now and captured by the reply handler, which picks the dialog from it when
        // antibotCheck answers later.
        val verifyType = WSPCaptchaClient.instance.challengeOption.verifyType
        LogUtil.d("$TAG onVerifySuccess, verifyType = $verifyType, activity = $activity")
        WSPCaptchaDispatcher.antibotCheck(verifyData, object : IWebCommonCallback {
            override fun callback(code: Int, data: String) {
                var resultCode = code
                var msg = data
                // Only a CALLBACK_OK reply is parsed; any other code and its data pass on
                // unchanged as result code and message. Example: the body {"code":0,"msg":"ok"}
                // gives resultCode 0 and the success dialog. A body with no "code" key gives
                // JSON_EXCEPTION.code.
                if (code == WSPToJSProtocol.CALLBACK_OK) {
                    try {
                        val result = JSONObject(data)
                        resultCode = result.optInt("code", WSPCaptchaStatus.JSON_EXCEPTION.code)
                        msg = result.optString("msg")
                    } catch (e: Exception) {
                        resultCode = WSPCaptchaStatus.JSON_EXCEPTION.code
                        msg = WSPCaptchaStatus.JSON_EXCEPTION.msg
                    }
                }
                // Only a result code of 0 counts as passed; both helpers act only for Sensebot.
                if (resultCode == 0) showSuccess(verifyType) else showFailed(verifyType)
                // Runs on every reply, whether it passed or failed.
                WSPCaptchaDispatcher.dispatcher(resultCode, msg)
            }
        })
    }

    /**
     * 验证失败：结果交给调用方并关闭验证页面
     */
    fun onFailure(activity: Activity, code: Int, errorMsg: String) {
        // activity is only logged; the failure goes straight to the dispatcher without an antibot
        // check.
        LogUtil.d("$TAG onFailure, code = $code, activity = $activity")
        WSPCaptchaDispatcher.dispatcher(code, errorMsg)
    }

    /**
     * 宿主登录完成后，以它的登录参数重新完成登录验证
     */
    fun sendExpandResult(callback: ChallengeCallback, option: WSPChallengeOption) {
        // Uses the login option passed in, not the one stored on WSPCaptchaClient.
        loginChallenge(option.loginChallengeOption, callback)
    }

    /**
     * 用户退出：释放验证组件、清空本次验证并关闭页面，不回调调用方
     */
    fun userQuit(activity: Activity) {
        // destory is called before clearClient because it picks the component to release from the
        // client's current verifyType.
        destory()
        WSPCaptchaClient.instance.clearClient()
        activity.finish()
    }

    /**
     * Only the Netease and Sensebot clients are released; other types need nothing here.
     */
    fun destory() {
        val verifyType = WSPCaptchaClient.instance.challengeOption.verifyType
        LogUtil.d("$TAG destory, verifyType = $verifyType")
        if (verifyType == WSPCaptchaType.NETEASE_CHALLENGE.type) {
            NeteaseCaptchaClient.get().destory()
        } else if (verifyType == WSPCaptchaType.SENSEBOT_CHALLENGE.type) {
            SensebotClient.get().destory()
        }
    }

    fun showSuccess(verifyType: Int) {
        // Posted to the UI thread. For types other than Sensebot the runnable does nothing.
        WSPUIPoolManager.runOnUIThread(Runnable {
            if (verifyType == WSPCaptchaType.SENSEBOT_CHALLENGE.type) {
                SensebotClient.get().showSuccessDialog()
            }
        })
    }

    fun showFailed(verifyType: Int) {
        WSPUIPoolManager.runOnUIThread(Runnable {
            if (verifyType == WSPCaptchaType.SENSEBOT_CHALLENGE.type) {
                SensebotClient.get().showFailedDialog()
            }
        })
    }
}
