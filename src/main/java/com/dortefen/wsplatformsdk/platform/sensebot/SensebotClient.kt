/*
 * Drives a Geetest GT3 captcha in custom-flow mode and reports to a ChallengeCallback.
 * startSensebot stores the callback. initSensebot then parses the params as first-step JSON,
 * creates GT3GeetestUtils with a config that holds the listener, and starts the custom flow. In
 * the listener, a button click asks for the challenge, a dialog result is re-parsed and forwarded
 * as success, and both failure and closing report SENSEBOT_FAILED. PlatformDisptcher later calls
 * showSuccessDialog or showFailedDialog after the server check, and calls destory to drop state
 * and release the utils on the UI thread.
 */
package com.dortefen.wsplatformsdk.platform.sensebot

import android.content.Context
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.dortefen.wsplatformsdk.WSPCaptchaStatus
import com.dortefen.wsplatformsdk.platform.ChallengeCallback
import com.dortefen.wsplatformsdk.utils.LogUtil
import com.dortefen.wsplatformsdk.utils.WSPUIPoolManager
import org.json.JSONException
import org.json.JSONObject

/**
 * Sensebot 验证组件
 */
class SensebotClient {

    /**
     * lateinit: every listener event reads it, so startSensebot must set it before the flow
     * starts, which it does before calling initSensebot.
     */
    private lateinit var mCallback: ChallengeCallback
    /**
     * Holds the first-step params at first, and is then replaced by the parsed dialog result.
     */
    private var mJsonObj: JSONObject? = null
    private var mGeetestUtils: GT3GeetestUtils? = null
    /**
     * Reset to 0 on each init and overwritten by onReceiveCaptchaCode.
     */
    private var mCaptchaCode: Int = 0

    /**
     * 初始化
     */
    private fun initSensebot(params: String, context: Context) {

        try {
            mJsonObj = JSONObject(params)

            mGeetestUtils = GT3GeetestUtils(context)

            val gt3ConfigBean = GT3ConfigBean()
            gt3ConfigBean.setPattern(1)
            gt3ConfigBean.setCanceledOnTouchOutside(false)
            gt3ConfigBean.setListener(registerListener())
            gt3ConfigBean.setApi1Json(mJsonObj)

            mCaptchaCode = 0
            mGeetestUtils?.init(gt3ConfigBean)
            mGeetestUtils?.startCustomFlow()

        } catch (e: JSONException) {
            LogUtil.e("$TAG initSensebot createParams JSONException: $e")
            e.printStackTrace()
        }
    }


    /**
     * 注册接口回调listener
     */
    private fun registerListener(): GT3Listener {
        return object : GT3Listener() {

            /**
             * Reports failure to the callback and also shows the failed dialog itself.
             */
            override fun onFailed(errorBean: GT3ErrorBean?) {
                mCallback.onFailure(WSPCaptchaStatus.SENSEBOT_FAILED.code, WSPCaptchaStatus.SENSEBOT_FAILED.msg)
                showFailedDialog()  // 显示 failed Dialog
            }

            override fun onSuccess(result: String?) {
                LogUtil.d("$TAG onSuccess $result")
            }

            override fun onDialogReady(duration: String?) {
                LogUtil.d("$TAG onDialogReady $duration")
            }

            override fun onReceiveCaptchaCode(code: Int) {
                mCaptchaCode = code
                LogUtil.d("$TAG onReceiveCaptchaCode captchaCode=$code")
            }

            override fun onStatistics(result: String?) {
                LogUtil.d("$TAG onStatistics data: $result")
            }

            override fun onButtonClick() {
                LogUtil.d("$TAG onButtonClick!")
                // In custom-flow mode, a click on the button starts the request for the challenge.
                mGeetestUtils?.getGeetest()
            }

            override fun onClosed(num: Int) {
                // Closing the dialog is reported with the same SENSEBOT_FAILED code as a failure.
                mCallback.onFailure(WSPCaptchaStatus.SENSEBOT_FAILED.code, WSPCaptchaStatus.SENSEBOT_FAILED.msg)
            }

            override fun onDialogResult(result: String?) {
                // Cleared first, so a result that fails to parse leaves no stale object. Success
                // is reported only for text that parses as JSON, and it is sent as that object
                // re-serialised.
                mJsonObj = null
                try {
                    mJsonObj = JSONObject(result!!)
                    LogUtil.d("$TAG onDialogResult $result")
                    mCallback.onVerifySuccess(mJsonObj.toString())
                } catch (e: JSONException) {
                    LogUtil.e("$TAG SensebotRegisterListener onDialogResult JSONException: ${e.message}")
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Called by PlatformDisptcher on the UI thread after the antibot check passes; does nothing
     * before init or after destory.
     */
    internal fun showSuccessDialog() {
        mGeetestUtils?.showSuccessDialog()
    }

    internal fun showFailedDialog() {
        mGeetestUtils?.showFailedDialog()
    }

    /**
     * 销毁
     */
    internal fun destory() {
        // instance is cleared at once, so the next get returns a new client. The utils are
        // released later on the UI thread by a runnable that holds this client, so it releases
        // this client's utils even if a new client exists by then.
        mJsonObj = null
        instance = null
        WSPUIPoolManager.runOnUIThread(Runnable {
            mGeetestUtils?.destory()
            mGeetestUtils = null
        })
    }

    fun startSensebot(jsonParams: String, context: Context, callback: ChallengeCallback) {
        mCallback = callback
        initSensebot(jsonParams, context)
    }



    companion object {
        private var instance: SensebotClient? = null
        /**
         * The tag is taken from a throwaway instance.
         */
        private val TAG = SensebotClient()::class.simpleName

        private fun getInstance(): SensebotClient? {
            if (instance == null) {
                instance = SensebotClient()
            }
            return instance
        }

        /**
         * Synchronized lazy access; getInstance creates the client when instance is null, so the
         * assertion holds.
         */
        @Synchronized
        fun get():SensebotClient {
            return getInstance()!!
        }
    }

}
