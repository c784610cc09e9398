/*
 * Runs one Netease captcha validation through the library's Captcha singleton and reports its
 * result to a ChallengeCallback. validate stores the callback, then builds a fresh configuration
 * that carries the captcha id and a new listener, initialises Captcha with it and starts
 * validation. The listener forwards a non-empty validate token as success and library errors as
 * failure. destory tears down Captcha and drops both the shared instance and the callback, so the
 * next get builds a new client.
 */
package com.dortefen.wsplatformsdk.platform.netease

import android.content.Context
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.dortefen.wsplatformsdk.platform.ChallengeCallback
import com.dortefen.wsplatformsdk.utils.LogUtil

/**
 * 网易验证码组件
 */
class NeteaseCaptchaClient {

    /**
     * Set by validate and cleared by destory. The listener calls it with safe calls, so events
     * that arrive after destory are dropped.
     */
    private var mCallback: ChallengeCallback? = null

    /**
     * 初始化
     */
    private fun initCaptcha(captchaId: String, context: Context) {
        // Rebuilt on every validate call, so each validation gets a listener that reports to the
        // callback stored just before it.
        val configuration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(registerListener())
                .timeout(10000L)
                .touchOutsideDisappear(true)
                .useDefaultFallback(true)
                .failedMaxRetryCount(3)
                .hideCloseButton(false)
                .loadingText("")
                .loadingAnimResId(0)
                .build(context)
        Captcha.getInstance().init(configuration)
    }


    /**
     * 注册接口回调listener
     */
    private fun registerListener(): CaptchaListener {
        return object : CaptchaListener {

            override fun onReady() {
            }

            override fun onValidate(result: String?, validate: String?, msg: String?) {
                // A null or empty token is only logged; neither success nor failure reaches the
                // callback.
                if (!validate.isNullOrEmpty()) {
                    mCallback?.onVerifySuccess(validate)
                } else {
                    LogUtil.d("$TAG onValidate failed: $msg")
                }
            }

            override fun onError(code: Int, msg: String) {
                mCallback?.onFailure(code, msg)
            }

            override fun onClose(closeType: Captcha.CloseType) {
            }
        }
    }


    /**
     * 销毁
     */
    internal fun destory() {
        // Exceptions from the library's destroy are logged and swallowed, so the instance and
        // callback below are still reset.
        try {
            Captcha.getInstance().destroy()
        } catch (e: Exception) {
            LogUtil.e("$TAG destory question: $e")
        }
        instance = null
        mCallback = null
    }

    fun validate(captchaId: String, context: Context, callback: ChallengeCallback) {
        this.mCallback = callback
        initCaptcha(captchaId, context)
        Captcha.getInstance().validate()
    }


    companion object {
        private var instance: NeteaseCaptchaClient? = null//唯一的实例
        /**
         * The tag is taken from a throwaway instance.
         */
        private val TAG = NeteaseCaptchaClient()::class.simpleName

        private fun getInstance(): NeteaseCaptchaClient? {
            if (instance == null) {
                instance = NeteaseCaptchaClient()
            }
            return instance
        }

        /**
         * Synchronized lazy access. getInstance creates the client when instance is null, so the
         * non-null assertion holds.
         */
        @Synchronized
        fun get (): NeteaseCaptchaClient{
            return getInstance()!!
        }
    }

}
