/*
 * Reads the session id out of the registration JSON and opens the captcha dialog with it, handing
 * Captcha a ShowCodeListener that holds the same id and callback. When no id can be read, the
 * callback gets PARAMS_ERROR and no dialog is shown.
 */
package com.dortefen.wsplatformsdk.platform.xxzl

import android.content.Context
import com.dortefen.wsplatformsdk.WSPCaptchaStatus
import com.dortefen.wsplatformsdk.platform.ChallengeCallback
import com.dortefen.wsplatformsdk.utils.LogUtil
import com.dortefen.xxzl.vcode.Captcha
import org.json.JSONObject

class VCodeClient {


    companion object {

        private val TAG = VCodeClient().javaClass.kotlin.simpleName

        /**
         * 描述：唤起验证码弹框工具类
         */
        fun showCode(registerdata: String, context: Context, callback : ChallengeCallback) {

            LogUtil.d("$TAG showCode, registerdata = $registerdata")

            // Malformed JSON gives an empty id, and so does a missing key through optString, so
            // both end in the PARAMS_ERROR branch below.
            val sid = try { JSONObject(registerdata).optString("session_id") } catch (e: org.json.JSONException) { "" }

            if (sid.isNullOrEmpty()) {
                LogUtil.e("$TAG showCode, sessionId isNullOrEmpty!!!")
                callback.onFailure(WSPCaptchaStatus.PARAMS_ERROR.code, WSPCaptchaStatus.PARAMS_ERROR.msg)
                return
            }

            LogUtil.d("$TAG showCode, sessionId = $sid")

            Captcha.showCode(context, sid, ShowCodeListener(sid, callback))

        }

    }


}
