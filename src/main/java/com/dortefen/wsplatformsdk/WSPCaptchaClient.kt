/*
 * Singleton entry point of the challenge SDK. initClient must run first to store the context and
 * set up logging and the UI pool. startChallenge then keeps the option and callback and opens
 * WSPChallengeActivity. The challenge flow reads them back through the internal getters.
 * clearClient drops the activity, callback and option once a challenge ends, and getWSPTokenValue
 * fetches an encrypted token per namespace through WSPTokenProxy.
 */
package com.dortefen.wsplatformsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dortefen.wblog.WLog
import com.dortefen.wsplatformsdk.model.LoginChallengeOption
import com.dortefen.wsplatformsdk.model.WSPChallengeOption
import com.dortefen.wsplatformsdk.token.WSPTokenProxy
import com.dortefen.wsplatformsdk.token.WTokenCallback
import com.dortefen.wsplatformsdk.utils.LogUtil
import com.dortefen.wsplatformsdk.utils.WSPUIPoolManager
import com.dortefen.wsplatformsdk.view.WSPChallengeActivity

class WSPCaptchaClient private constructor() {

    internal val requestQueue = HashMap<String, Boolean>()
    internal val callback: WSPCallback?
        get() = mCallback
    /**
     * Falls back to a new default option when no challenge has stored one, so readers never get
     * null.
     */
    internal val challengeOption: WSPChallengeOption
        get() = mWSPChallengeOption ?: WSPChallengeOption()
    internal val loginChallengeOption: LoginChallengeOption?
        get() = LoginChallengeOption.instanceLoginChallengeOption()


    private var mCallback: WSPCallback? = null
    private var mWSPChallengeOption: WSPChallengeOption? = null
    /**
     * Held so the dispatcher can finish the challenge screen; clearClient sets it back to null.
     */
    internal var challengeActivity: Activity? = null
    /**
     * Guard read by WSharkDispatcher.requestShark: once true, further shark requests return
     * without sending.
     */
    internal var isRequestInit: Boolean = false


    companion object {
        private const val TAG = "WSPlatformClient: "

        @JvmStatic
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WSPCaptchaClient()
        }

        internal var sContext: Context? = null

        fun setConsoleLogEnable(isDebug: Boolean) {
            WLog.setConsoleLogEnable(isDebug)
        }

        /**
         * init log config
         */
        private fun initLog(context: Context) {
            WSPLogCenter.instance.init(context)
            // Console logging is on for debug builds or when LogUtil reports debug mode.
            setConsoleLogEnable(BuildConfig.DEBUG || LogUtil.isDebug())
        }

        internal val isDebug: Boolean
            get() = LogUtil.isDebug()

        /**
         * init log and set context
         */
        fun initClient(context: Context) {
            // Must run before startChallenge; while this context is null, every challenge start is
            // rejected as a parameter error.
            sContext = context
            initLog(context)
            LogUtil.d("$TAG initClient, context：$context, isDebug = $isDebug")
            WSPUIPoolManager.initialize()
        }
    }

    /**
     * start challenge
     */
    @Synchronized
    fun startChallenge(option: WSPChallengeOption?, callback: WSPCallback?) {
        // Needs both the context from initClient and a non-null option; otherwise the given
        // callback gets PARAMS_ERROR and nothing is launched.
        if (sContext != null && option != null) {
            this.mCallback = callback
            this.mWSPChallengeOption = option
            LogUtil.d("${TAG} startChallenge, option = ${option.toString()}, isDebug = $isDebug")
            val intent = Intent(sContext, WSPChallengeActivity::class.java)
            // NEW_TASK is required because sContext need not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            sContext?.startActivity(intent)
            return
        }
        LogUtil.e("${TAG} 拉起反爬SDK失败, 参数错误！！！")
        callback?.onChallengeFailure(
                WSPCaptchaStatus.PARAMS_ERROR.code,
                WSPCaptchaStatus.PARAMS_ERROR.msg
        )
    }

    @Synchronized
    fun startChallenge(option: WSPChallengeOption?) {
        LogUtil.d("$TAG startChallenge(no callback), option = $option, isDebug = $isDebug")
        startChallenge(option, null)
    }

    /**
     * get wsp token
     */
    @Synchronized
    fun getWSPTokenValue(namespace: String?): String {
        // The result is whatever the callback assigned before getEncryptToken returned; if it has
        // not run by then, the empty string comes back, and a null token also becomes empty.
        var token: String
        if (namespace.isNullOrEmpty()) {
            token = ""
            LogUtil.e("$TAG getWSPTokenValue, namespace.isNullOrEmpty ! ! !")
        } else {
            token = ""
            WSPTokenProxy().getEncryptToken(namespace, object : WTokenCallback {
                override fun callback(wToken: String?) {
                    token = wToken ?: ""
                }
            })
            LogUtil.d("$TAG getEncryptToken, endTime --------- ${System.currentTimeMillis()}")
            LogUtil.d("${TAG} getWSPTokenValue, token = $token}")
        }
        return token
    }

    /**
     * clear activity, callback, option and token error
     */
    internal fun clearClient() {
        challengeActivity = null
        mCallback = null
        mWSPChallengeOption = null
        // Also resets the token error state kept by the token proxy.
        WSPTokenProxy().clearTokenError()
    }

    @Synchronized
    fun getWSPTokenKey(): String {
        return "wsph"
    }
}
