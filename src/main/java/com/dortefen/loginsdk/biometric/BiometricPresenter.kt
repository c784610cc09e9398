/*
 * Runs biometric (fingerprint or face) login, enrolment and verification for a login screen, and
 * reports outcomes both to UI actions and to LoginResultDispatcher. The login path goes through
 * biometricLogin, which checks the gate in canDoBiometric, then biometricInitLogin, which asks the
 * server for a challenge token, then biometricVerify, which runs BioAuth.verify, and finally
 * doBiometricLogin, which hands the redirect URL from the parsed verify result to UserCenter. The
 * enrolment path goes through biometricOpen, which fetches an open token and then calls
 * BioAuth.open. Both the open and verify results pass through parseBean and then
 * handleBiometricResult, which inserts or updates the locally stored UserBiometricBean through
 * DataCoreCenter. The one biometricLoginListener is shared state: doBiometricLogin registers it,
 * and detach and onExit remove it.
 */
package com.dortefen.loginsdk.biometric

import android.app.Activity
import android.text.TextUtils
import android.util.Pair
import com.dortefen.loginsdk.activity.account.UserLoginBaseActivity
import com.dortefen.loginsdk.config.AppConfig
import com.dortefen.loginsdk.data.LoginPrefs
import com.dortefen.loginsdk.database.dao.biometric.UserBiometricBean
import com.dortefen.loginsdk.datacenter.DataCoreCenter
import com.dortefen.loginsdk.external.ILoginCallback
import com.dortefen.loginsdk.external.Request
import com.dortefen.loginsdk.internal.LoginResultDispatcher
import com.dortefen.loginsdk.log.LOGGER
import com.dortefen.loginsdk.login.LoginRxBasePresenter
import com.dortefen.loginsdk.model.BeanUtils
import com.dortefen.loginsdk.model.LoginSDKBeanParser
import com.dortefen.loginsdk.model.PassportCommonBean
import com.dortefen.loginsdk.model.UserCenter
import com.dortefen.loginsdk.mvp.UIAction
import com.dortefen.loginsdk.network.CodeRequester
import com.dortefen.loginsdk.network.PassportResponseParser
import com.dortefen.loginsdk.network.RequestCallback
import com.dortefen.loginsdk.report.ReportBuilder
import com.dortefen.loginsdk.report.ReportManager
import com.dortefen.loginsdk.task.callback.ICallback
import com.dortefen.loginsdk.thirdapi.bioauth.BioAuth
import com.dortefen.loginsdk.thirdapi.bioauth.BioAuthBean
import com.dortefen.loginsdk.thirdapi.bioauth.IBiometricAuthStateListener
import com.dortefen.loginsdk.utils.ErrorCode
import com.dortefen.loginsdk.utils.ErrorCodeChecker

/**
 * The presenter is built around one activity; most entry points return early or skip dispatching
 * once activityValid() is false.
 */
open class BiometricPresenter(activity: Activity) : LoginRxBasePresenter() {

    /**
     * Kept as a single instance so the same object that doBiometricLogin adds to UserCenter can
     * later be removed in detach and onExit.
     */
    private val biometricLoginListener: UserCenter.DoRequestListener

    companion object {
        const val TAG = "BiometricPresenter"
        /**
         * 是否是指纹服务端问题导致的错误码
         */
        fun isServerBiometricInvalid(errorCode: Int?): Boolean {
            LOGGER.d(TAG, "isServerBiometricInvalid:code" + errorCode)
            // True only for the codes 2561 and 2562; null yields false. biometricVerify itself
            // builds code 2561 when no local record exists, so that case also counts here.
            val result =
                    (null != errorCode && errorCode == 2562) || (null != errorCode && errorCode == 2561)
            LOGGER.d(TAG, "isServerBiometricInvalid:code" + errorCode + " result:" + result)
            return result
        }

        /**
         * 是否是指纹锁定错误码
         */
        fun isBiometricLocked(code: Int?): Boolean {
            // A null code is never treated as locked; any other code is decided by
            // ErrorCodeChecker.isLockedCode.
            return null != code && ErrorCodeChecker.isLockedCode(code)
        }

        /**
         * 判断当前生物指纹验证功能是否受限
         */
        fun isCanDoBiometric(): Boolean {
            // Keeps only the boolean and drops the reason text.
            return canDoBiometric().first
        }

        /**
         * 判断当前生物指纹验证功能是否受限
         *
         * @return Pair的first为true表示可用，false则表示不可用
         * second为失败提示
         */
        fun canDoBiometric(): Pair<Boolean, String> {
            // The config key defaults to true, so a missing entry leaves the feature enabled; only
            // an explicit false turns it off here.
            if (!AppConfig.getBoolean("biometric-status", true)) {
                LOGGER.d(TAG, "canDoBiometric:触发指纹降级")
                return Pair<Boolean, String>(
                    false,
                    "当前生物指纹验证不可用，请稍候重试"
                )
            }
            if (!BioAuth.isInject()) {
                LOGGER.d(TAG, "canDoBiometric: isInject false")
                return Pair<Boolean, String>(
                    false,
                    "请初始化生物指纹相关模块"
                )
            }

            // The four isReady values are treated as bit masks and ANDed together step by step,
            // and each check fails as soon as the running mask is zero. For example, serverSupport
            // 1 and deviceSupport 3 give bitOr1 = 1; enrolled 1 keeps it at 1; frozen 0 drops it
            // to 0 and returns the locked message.
            val serverSupport = BioAuth.isReady(4)
            val deviceSupport = BioAuth.isReady(1)
            val enrolled = BioAuth.isReady(2)
            val frozen = BioAuth.isReady(3)
            LOGGER.d(TAG, "deviceSupport:" + deviceSupport + "frozen:" + frozen + "enrolled:" + enrolled + "serverSupport:" + serverSupport)
            // serverSupport is tested on its own first, so a zero from the server side gets its
            // own message before any device bits are combined.
            if (serverSupport == 0) {
                LOGGER.d(TAG, "服务端不支持该设备进行生物特征校验")
                return Pair<Boolean, String>(
                    false,
                    "暂不支持该设备"
                )
            }
            val bitOr1 = deviceSupport and serverSupport
            if (bitOr1 == 0) {
                LOGGER.d(TAG, "设备不支持生物特征校验")
                return Pair<Boolean, String>(
                    false,
                    "当前设备不支持生物特征校验"
                )
            }
            val bitOr2 = bitOr1 and enrolled
            if (bitOr2 == 0) {
                LOGGER.d(TAG, "没有录入生物特征信息")
                return Pair<Boolean, String>(
                    false,
                    "请在设备录入指纹或者人脸"
                )
            }
            val bitOr = bitOr2 and frozen
            if (bitOr == 0) {
                LOGGER.d(TAG, "生物特征识别功能被冻结")
                return Pair<Boolean, String>(
                    false,
                    "验证已达限额，系统已锁定，请稍后重试"
                )
            }
            LOGGER.d(TAG, "状态检查通过，结果为：$bitOr")
            // On success the second value is the final mask as a decimal string, not a message;
            // callers in this file read second only on failure.
            return Pair<Boolean, String>(
                true,
                bitOr.toString()
            )
        }

        /**
         * This overload adds the biometric type as the string field bioType, while the overload
         * below sends the bare event id.
         */
        fun report(eventId: Long, biometricType: Int) {
            ReportBuilder.create(eventId).put("bioType", biometricType.toString()).send()
        }

        fun report(eventID: Long) {
            ReportManager.report(eventID)
        }
    }

    init {
        // The activity is set before the listener is created; every listener branch checks
        // activityValid() before it notifies anyone.
        setActivity(activity)
        this.biometricLoginListener = object : UserCenter.DoRequestListener {
            override fun doRequestSuccess(passportCommonBean: PassportCommonBean?) {
                LOGGER.d(TAG, "doRequestSuccess")
                // A missing request, or one whose operate is not 44, is replaced with
                // mockRequest(44) before the login type is saved to LoginPrefs.
                var request = loginRequest
                if (null == request || request.operate != 44) {
                    request =
                            mockRequest(44)
                }
                LoginPrefs.setLoginType(request.operate)
                // A null success bean falls back to the message for code -114.
                val msg = if (passportCommonBean != null) {
                    passportCommonBean.msg
                } else {
                    ErrorCode.getErrorMsg(-114)
                }
                // The UI action and the dispatcher fire only while the activity is valid;
                // otherwise the success is logged and nothing more happens.
                if (activityValid()) {
                    callActionWith(
                            ACTION_KEY_LOGIN_FINISHED,
                            mapLoginData(true, passportCommonBean)
                    )
                    LoginResultDispatcher.dispatchResult(
                            0,
                            true,
                            msg,
                            LoginSDKBeanParser.getLoginSDKBean(passportCommonBean, request)
                    )
                }
            }

            override fun doRequestWithException(exception: Exception?) {
                if (null != exception) {
                    LOGGER.d(TAG, "doRequestWithException:" + exception.message)
                }
                // Every exception is turned into a synthetic bean with code -113, so the UI and
                // the dispatcher always receive a bean rather than the exception.
                val bean = PassportCommonBean()
                val errorMsg = ErrorCode.getErrorMsg(-113)
                bean.code = -113
                bean.msg = errorMsg
                if (activityValid()) {
                    callActionWith(
                            ACTION_KEY_LOGIN_FINISHED,
                            mapLoginData(false, bean)
                    )
                    // Unlike the success branch, here an existing loginRequest is kept whatever
                    // its operate value; mockRequest(44) is used only when it is null.
                    var request: Request? = loginRequest
                    request = request
                            ?: mockRequest(44)
                    LoginResultDispatcher.dispatchResult(
                            0,
                            false,
                            errorMsg,
                            LoginSDKBeanParser.getLoginSDKBean(bean, request)
                    )
                }
            }

            override fun doRequestWrong(passportCommonBean: PassportCommonBean) {
                // checkCode runs before the activity check, so it runs even when nothing is
                // dispatched afterwards.
                checkCode(passportCommonBean)
                var request: Request? = loginRequest
                request = request
                        ?: mockRequest(44)
                val msg = passportCommonBean.msg
                if (activityValid()) {
                    callActionWith(
                            ACTION_KEY_LOGIN_FINISHED,
                            mapLoginData(false, passportCommonBean)
                    )
                    LoginResultDispatcher.dispatchResult(
                            0,
                            false,
                            msg,
                            LoginSDKBeanParser.getLoginSDKBean(passportCommonBean, request)
                    )
                }
            }
        }
    }

    /**
     * 进行登录
     *
     * @param biometricBean               生物指纹实体
     * @param iBiometricAuthStateListener 指纹状态信息
     */
    fun biometricLogin(
            biometricBean: UserBiometricBean?,
            iBiometricAuthStateListener: IBiometricAuthStateListener
    ) {
        // Only biometric types 1 and 2 are accepted; a null bean or any other type fails at once
        // with -104 through callbackLoginError.
        if (biometricBean == null || !(biometricBean.biometricType == 1 || biometricBean.biometricType == 2)) {
            val bean = PassportCommonBean()
            bean.code = -104
            bean.msg = ErrorCode.getErrorMsg(-104)
            callbackLoginError(bean)
            return
        }
        LOGGER.d(
                TAG,
                "biometricLogin：biomericType:" + biometricBean.biometricType
        )
        // When the gate fails, the reason text from canDoBiometric becomes the message of a -138
        // failure.
        val result = canDoBiometric()
        if (result.first) {
            biometricInitLogin(
                    biometricBean,
                    iBiometricAuthStateListener
            ) { initResult ->
                val directUrl = initResult?.directUrl
                LOGGER.d(TAG, "biometricInitLogin:call :" + directUrl)
                // Login continues only when the verify result has code 0 and a non-empty
                // directUrl. A null result, which comes from an init network error, goes to
                // callbackLoginError, and that turns it into -113.
                if (null != initResult && initResult.code == 0 && !TextUtils.isEmpty(directUrl)) {
                    doBiometricLogin(directUrl!!, biometricBean.biometricType)
                } else {
                    callbackLoginError(initResult)
                }
            }
        } else {
            val bean = PassportCommonBean()
            bean.code = -138
            bean.msg = result.second
            callbackLoginError(bean)
        }
    }

    /**
     * 生物指纹登录的接口
     *
     * @param loginRedirectUrl 登录跳转的url
     * @param biometricType    生物指纹的类型
     * @see com.dortefen.loginsdk.database.dao.biometric.UserBiometricBean
     */
    private fun doBiometricLogin(loginRedirectUrl: String, biometricType: Int) {
        // The listener is registered before the request is started, so the request's outcome
        // reaches the listener's success, exception or wrong callback.
        UserCenter.getUserInstance().addLoginRequestListener(biometricLoginListener)
        UserCenter.getUserInstance().biometricLogin(loginRedirectUrl, biometricType)
    }

    /**
     * 生物指纹注册流程，先向服务端获取校验凭证，再进行开启
     *
     * @param biometricSceneId  生物指纹场景id
     * @param biometricType     生物指纹类型
     * @param authStateListener 生物指纹校验过程中回调
     * @param callback          生物指纹开启回调
     */
    open fun biometricOpen(
            biometricSceneId: Int,
            biometricType: Int,
            authStateListener: IBiometricAuthStateListener?,
            callback: ILoginCallback<PassportCommonBean?>?
    ) {

        // When the activity is invalid this returns without calling the callback at all.
        if (!activityValid()) {
            LOGGER.d(TAG, "openBiometric：Activity is null")
            return
        }

        LOGGER.d(
                TAG,
                "biometricOpen：biomericType:$biometricType biometricSceneId $biometricSceneId"
        )
        if (!(biometricType == 1 || biometricType == 2)) {
            if (null != callback) {
                val bean = PassportCommonBean()
                bean.code = -104
                bean.msg = ErrorCode.getErrorMsg(-104)
                callback.onResult(bean)
            }
            return
        }

        // Step one of enrolment. A non-empty token goes to the token overload below. Otherwise the
        // raw result, which may be null, goes to the callback, and a network error becomes -116.
        CodeRequester.requestBiometricOpenToken(biometricSceneId, object : RequestCallback<PassportCommonBean>() {
            override fun onSuccess(result: PassportCommonBean?) {
                if (result != null && !TextUtils.isEmpty(result.token)) {
                    biometricOpen(
                            biometricSceneId,
                            biometricType,
                            result.token,
                            authStateListener,
                            callback
                    )
                } else {
                    callback?.onResult(result)
                }
            }

            override fun onError(e: Exception) {
                if (null != callback) {
                    val bean = PassportCommonBean()
                    bean.code = -116
                    bean.msg = ErrorCode.getErrorMsg(-116)
                    callback.onResult(bean)
                }
            }
        }).execute()
    }

    /**
     * 只进行开启
     *
     * @param challengeToken    校验的唯一凭证
     * @param authStateListener 生物指纹校验过程中回调
     * @param callback          生物指纹开启回调
     */
    open fun biometricOpen(
            biometricSceneId: Int,
            biometricType: Int,
            challengeToken: String,
            authStateListener: IBiometricAuthStateListener?,
            callback: ILoginCallback<PassportCommonBean?>?
    ) {
        // The guards are repeated because this overload is open and can be called directly,
        // bypassing the token request.
        if (!activityValid()) {
            LOGGER.d(TAG, "openBiometric：Activity is null")
            return
        }

        LOGGER.d(
                TAG,
                "openBiometric：biomericType:$biometricType"
        )
        if (!(biometricType == 1 || biometricType == 2)) {
            if (null != callback) {
                val bean = PassportCommonBean()
                bean.code = -104
                bean.msg = ErrorCode.getErrorMsg(-104)
                callback.onResult(bean)
            }
            return
        }
        val checkResult = canDoBiometric()
        if (checkResult.first) {
            LOGGER.d(TAG, "biometricOpen ")
            // Runs the platform enrolment, then stores the parsed result with operate 0 and a null
            // userId, so the uid is taken from the parsed bean. The callback receives parseBean
            // only after storage finishes, and the handler's null argument is ignored.
            BioAuth.open(
                    biometricSceneId,
                    biometricType,
                    challengeToken,
                    { bioAuthBean ->
                        val parseBean = parseBean(biometricType, bioAuthBean)
                        handleBiometricResult(
                                biometricType,
                                biometricSceneId,
                                0,
                                null,
                                parseBean
                        ) { result -> callback?.onResult(parseBean) }
                    }, authStateListener)
        } else {
            if (null != callback) {
                val bean = PassportCommonBean()
                bean.code = -138
                bean.msg = checkResult.second
                callback.onResult(bean)
            }
        }
    }

    /**
     * 进行校验
     *
     * @param biometricSceneId     生物指纹使用的场景id
     * @param operate              为1时，本地没有生物指纹数据会通知服务端
     * @param challengeToken       校验的唯一凭证
     * @param openToken            使用本次指纹的业务方用户标识
     * @param uiAuthStateListener  生物指纹校验过程中回调
     * @param callback             最终回调
     */
    open fun biometricVerify(
            biometricSceneId: Int,
            operate: Int,
            challengeToken: String,
            openToken: String,
            uiAuthStateListener: IBiometricAuthStateListener?,
            callback: ILoginCallback<PassportCommonBean?>?
    ) {
        LOGGER.d(
                TAG,
                "biometricVerify: operate$operate openToken:$openToken"
        )
        // openToken is used as the uid to find the latest stored record for this scene; a found
        // record goes on to the direct verify overload.
        DataCoreCenter.getInstance().getLatestBiometricByUid(openToken, biometricSceneId,
                object : ICallback<UserBiometricBean?>() {
                    override fun call(userBiometricBean: UserBiometricBean?) {
                        if (null != userBiometricBean) {
                            biometricVerify(
                                    biometricSceneId,
                                    operate,
                                    challengeToken,
                                    userBiometricBean,
                                    uiAuthStateListener,
                                    callback
                            )
                        } else {
                            // With no stored record, operate 1 also sends request(2, ...) to the
                            // server. The callback then gets code 2561 in every case, and
                            // isServerBiometricInvalid treats that code as invalid.
                            if (operate == 1) {
                                LOGGER.d(
                                        TAG,
                                        "biometricVerify: false. call server"
                                )
                                BiometricServerRequester().request(
                                        2,
                                        biometricSceneId,
                                        openToken,
                                        challengeToken,
                                        null
                                )
                            }
                            if (null != callback) {
                                val bean = PassportCommonBean()
                                bean.code = 2561
                                bean.msg = "未开启相关生物指纹"
                                callback.onResult(bean)
                            }
                        }
                    }
                })
    }

    /**
     * Converts any failure into the same two notifications used by the listener: a LOGIN_FINISHED
     * action with false, and a failed dispatch. A null bean becomes a synthetic -113 bean.
     */
    private fun callbackLoginError(passportCommonBean: PassportCommonBean?) {
        LOGGER.d(TAG, "callbackLoginError:")
        if (activityValid()) {
            var request = loginRequest
            request =
                    request ?: mockRequest(44)
            var bean: PassportCommonBean
            var msg: String
            if (null != passportCommonBean) {
                bean = passportCommonBean
                msg = bean.msg
            } else {
                bean = PassportCommonBean()
                msg = ErrorCode.getErrorMsg(-113)
                bean.code = -113
                bean.msg = msg
            }
            if (activityValid()) {
                callActionWith(
                        ACTION_KEY_LOGIN_FINISHED,
                        mapLoginData(false, bean)
                )
                LoginResultDispatcher.dispatchResult(
                        0,
                        false,
                        msg,
                        LoginSDKBeanParser.getLoginSDKBean(bean, request)
                )
            }
        }
    }

    /**
     * 生物特征校验登录或者开启的进行预请求
     *
     * @param biometricBean                 生物特征信息
     * @param preInitBiometricAuthListener  生物特征校验监听者
     * @param callback                      最终回调
     */
    private fun biometricInitLogin(
            biometricBean: UserBiometricBean,
            preInitBiometricAuthListener: IBiometricAuthStateListener,
            callback: ILoginCallback<PassportCommonBean?>?
    ) {
        // Fetches the login challenge. A token is taken only when actionBean has action 2 and
        // challengeId 4; any other response leaves the token empty.
        CodeRequester.requestBiometricInit(biometricBean, object : RequestCallback<PassportCommonBean?>() {
            override fun onSuccess(result: PassportCommonBean?) {
                val challengeToken: String
                if (result != null && result.actionBean != null
                        && result.actionBean.action == 2
                        && result.actionBean.challengeId == 4
                ) {
                    challengeToken = result.challengeToken
                } else {
                    challengeToken = ""
                }
                if (!TextUtils.isEmpty(challengeToken)) {
                    // Verifies with operate 3, so handleBiometricResult refreshes only the mobile
                    // and user name and never the stored token. On code 0 the event 10248 is
                    // reported and the bean is forwarded. On failure callbackLoginError is called
                    // here, and callback is not called at all.
                    biometricVerify(
                            biometricBean.biometricSceneId, 3,
                            challengeToken, biometricBean, preInitBiometricAuthListener
                    ) { bean ->
                        if (null != bean && bean.code == 0) {
                            report(10248L, biometricBean.biometricType)
                            callback?.onResult(bean)
                        } else {
                            callbackLoginError(bean)
                        }
                    }
                } else {
                    // Without a token, code 2561 or 2562 first deletes the local record for this
                    // uid and scene, and the result is forwarded only once that deletion calls
                    // back. biometricLogin then reports the result as an error.
                    if (isServerBiometricInvalid(result?.code)) {
                        LOGGER.d(TAG, "biometricLogin:biometricLoginInit start delete uid:" + biometricBean.uid)
                        DataCoreCenter.getInstance().deleteUserBiometricByUid(
                                biometricBean.uid,
                                biometricBean.biometricSceneId,
                                object : ICallback<Boolean?>() {
                                    override fun call(aBoolean: Boolean?) {
                                        callback?.onResult(result)
                                    }
                                })
                    } else {
                        callback?.onResult(result)
                    }
                }
            }

            override fun onError(e: Exception) {
                LOGGER.d(TAG, "biometricInitLogin:", e)
                // A network error forwards null, and biometricLogin turns that into -113 through
                // callbackLoginError.
                callback?.onResult(null)
            }
        }).execute()
    }


    /**
     * 直接进行验证
     *
     * @param biometricSceneId     生物指纹场景id
     * @param operate              为1时，生物指纹不可用会通知服务端
     * @param challengeToken       校验的唯一凭证
     * @param userBiometricBean    生物指纹数据
     * @param uiAuthStateListener  生物校验回调接口
     * @param callback             最终回调
     */
    open fun biometricVerify(
            biometricSceneId: Int,
            operate: Int,
            challengeToken: String,
            userBiometricBean: UserBiometricBean?,
            uiAuthStateListener: IBiometricAuthStateListener?,
            callback: ILoginCallback<PassportCommonBean?>?
    ) {
        // When the activity is invalid this returns silently, and the callback is never invoked.
        if (!activityValid()) {
            LOGGER.d(TAG, "biometricVerify:activity is unable")
            return
        }
        LOGGER.d(TAG, "biometricVerify private: operate$operate")
        // Besides the type check, this guard also rules out a null bean for every use of
        // userBiometricBean further down.
        if (null == userBiometricBean || !(userBiometricBean.biometricType == 1 || userBiometricBean.biometricType == 2)) {
            LOGGER.d(TAG, "biometricVerify private : 参数校验失败")
            if (null != callback) {
                val bean = PassportCommonBean()
                bean.code = -104
                bean.msg = ErrorCode.getErrorMsg(-104)
                callback.onResult(bean)
            }
            return
        }
        val checkResult = canDoBiometric()
        if (checkResult.first) {
            LOGGER.d(TAG, "biometricVerify this listener hashcode is ")
            // Verifies using the token stored with the local record together with the server
            // challenge. The parsed result is stored before the callback receives it.
            BioAuth.verify(biometricSceneId,
                    userBiometricBean.biometricType, userBiometricBean.biometricToken, challengeToken, { bean ->
                val parseBean = parseBean(userBiometricBean.biometricType, bean)
                handleBiometricResult(
                        userBiometricBean.biometricType,
                        biometricSceneId,
                        operate,
                        userBiometricBean.uid,
                        parseBean
                ) { aBoolean -> callback?.onResult(parseBean) }
            }, uiAuthStateListener)
        } else {
            // When the gate fails, the callback gets -138 with the gate's reason. Operate 1
            // additionally notifies the server, using the stored record's uid.
            if (null != callback) {
                val bean = PassportCommonBean()
                bean.code = -138
                bean.msg = checkResult.second
                callback.onResult(bean)
            }
            if (operate == 1) {
                LOGGER.d(
                        TAG,
                        "biometricVerify:canDoBiometric is false. call server"
                )
                BiometricServerRequester().request(
                        2,
                        biometricSceneId,
                        userBiometricBean.uid, challengeToken, null
                )
            }
        }
    }

    /**
     * 解析Bean
     *
     * @param biometricType 生物指纹类型
     * @param bioAuthBean   生物指纹组件返回的结果实体
     */
    private fun parseBean(
            biometricType: Int,
            bioAuthBean: BioAuthBean?
    ): PassportCommonBean {
        LOGGER.d(TAG, "parseBean：开始解析数据")
        var bean = PassportCommonBean()
        // This fallback message depends on the type: 1 is fingerprint, 2 is face, and any other
        // value gets the generic text.
        val errorDes = when (biometricType) {
            1 -> {
                "指纹验证失败"
            }
            2 -> {
                "人脸验证失败"
            }
            else -> {
                "生物特征验证失败"
            }
        }
        if (null != bioAuthBean) {
            // A JSON payload is parsed as a full response. If parsing throws, the error is only
            // logged and the fresh PassportCommonBean created above is returned unchanged.
            if (!TextUtils.isEmpty(bioAuthBean.dataJson)) {
                LOGGER.d(TAG, "parseBean:jsonData")
                try {
                    bean = PassportResponseParser.parse(bioAuthBean.dataJson)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LOGGER.d(TAG, "parseBean:", e)
                }

            } else {
                // A component result with no payload but code 0 is rewritten to -116, so it counts
                // as a failure downstream. This also changes the caller's bioAuthBean.
                if (bioAuthBean.code == 0) {
                    LOGGER.d(TAG, "parseBean:因为没有Data数据，而且Code 为 0，需要构造假数据")
                    bioAuthBean.code = -116
                }
                bean.code = bioAuthBean.code
                // The message comes from ErrorCodeChecker for this code and type; an empty lookup
                // falls back to the type-specific errorDes.
                val errorMsg = ErrorCodeChecker.getBiometricMsg(bean.code, biometricType)
                if (!TextUtils.isEmpty(errorMsg)) {
                    bean.msg = errorMsg
                } else {
                    bean.msg = errorDes
                }
            }
        } else {
            // A null component result is always reported as -116 with the type-specific message.
            bean.code = -116
            bean.msg = errorDes
        }
        return bean
    }


    /**
     * 进行对于验证结果的处理，会根据生物指纹表中是否存在，存在则更新，不存在就插入一条
     *
     * @param biometricType     生物指纹类型
     * @param biometricSceneId  生物指纹场景id
     * @param operate           操作类型，0为开启
     * @param userId            用户标识
     * @param bean              生物指纹结果实体
     * @param callback          回调
     */
    private fun handleBiometricResult(
            biometricType: Int,
            biometricSceneId: Int,
            operate: Int,
            userId: String?,
            bean: PassportCommonBean,
            callback: ILoginCallback<PassportCommonBean?>?
    ) {
        var userId = userId
        // Only code 0 results are stored. Every other path, including a null from convertBean,
        // ends in callback(null).
        if (bean.code == 0) {
            val biometric = BeanUtils.convertBean(bean)
            if (null != biometric) {
                biometric.biometricType = biometricType
                biometric.biometricSceneId = biometricSceneId
                LOGGER.d(TAG, "onResult: mUserId :$userId")
                // An empty userId, as passed by the open path, is replaced with the uid carried in
                // the converted bean.
                if (TextUtils.isEmpty(userId)) {
                    userId = biometric.uid
                }
                LOGGER.d(
                        TAG,
                        "onResult: uid :$userId"
                )
                // Event 10226 is sent with the current open count before the local lookup, for
                // every successful result that converts.
                val bioCount = LoginPrefs.getOpenBiometricCount()
                ReportBuilder.create(10226L)
                        .put("bioCount", bioCount.toString())
                        .send()
                // The existing record is looked up by uid and scene. If there is none, the
                // converted bean is inserted as is; if there is one, it is updated in place and
                // saved.
                DataCoreCenter.getInstance().getBiometricByUidAndType(
                        userId,
                        biometricSceneId,
                        object : ICallback<UserBiometricBean?>() {
                            override fun call(localBiometric: UserBiometricBean?) {
                                if (null == localBiometric) {
                                    LOGGER.d(
                                            TAG,
                                            "onResult:getUserBiometricByUid bean is null, start insert"
                                    )
                                    DataCoreCenter.getInstance()
                                            .saveBiometric(
                                                    biometric
                                            ) { aBoolean -> callback?.onResult(null) }
                                } else {
                                    LOGGER.d(
                                            TAG,
                                            "onResult:getUserBiometricByUid bean is not null"
                                    )
                                    // Operate 0 (open) also replaces the stored biometric token
                                    // when a new one is present. Other operates, such as 3 from
                                    // login, change only the profile fields. Mobile is always
                                    // overwritten and becomes an empty string when the new value
                                    // is empty.
                                    if (operate == 0) {
                                        localBiometric.setMobile(if (!TextUtils.isEmpty(biometric.mobile)) biometric.mobile else "")
                                        if (!TextUtils.isEmpty(biometric.userName)) {
                                            localBiometric.setUserName(biometric.userName)
                                        }
                                        if (!TextUtils.isEmpty(biometric.biometricToken)) {
                                            localBiometric.setBiometricToken(biometric.biometricToken)
                                        }
                                    } else {
                                        localBiometric.setMobile(if (!TextUtils.isEmpty(biometric.mobile)) biometric.mobile else "")
                                        if (!TextUtils.isEmpty(biometric.userName)) {
                                            localBiometric.setUserName(biometric.userName)
                                        }
                                    }
                                    LOGGER.d(
                                            TAG,
                                            "onResult:getUserBiometricByUid bean is not null, start update"
                                    )
                                    // The callback receives null in every branch; callers ignore
                                    // this argument and deliver their own parsed bean.
                                    DataCoreCenter.getInstance()
                                            .saveBiometric(
                                                    localBiometric
                                            ) { aBoolean -> callback?.onResult(null) }
                                }
                            }
                        })
            } else {
                LOGGER.d(TAG, "onResult:")
                callback?.onResult(null)
            }
        } else {
            LOGGER.d(TAG, "onResult:parseBean is null or is not ok")
            callback?.onResult(null)
        }
    }

    /**
     * 添加登录的Action
     */
    open fun addLoginActionWith(action: UIAction<Pair<Boolean?, PassportCommonBean?>?>) {
        // Registers the UI action that the listener and callbackLoginError fire, passing it the
        // result of mapLoginData.
        super.addActionWith(ACTION_KEY_LOGIN_FINISHED, action)
    }

    override fun detach() {
        super.detach()
        // Removing the shared listener stops later UserCenter login callbacks from reaching this
        // presenter.
        UserCenter.getUserInstance().removeLoginRequestListener(biometricLoginListener)
    }

    override fun onExit() {
        super.onExit()
        UserCenter.getUserInstance().removeLoginRequestListener(biometricLoginListener)
        // loginRequest is read only while the activity is valid; otherwise mockRequest(44) is
        // used, and the cancel carries the -115 message.
        var request: Request? = if (activityValid()) loginRequest else null
        request = request ?: mockRequest(44)
        val errorMsg = ErrorCode.getErrorMsg(-115)
        // A UserLoginBaseActivity may block the cancel dispatch through canCallbackCancelLogin();
        // any other activity always dispatches it.
        if (activity is UserLoginBaseActivity) {
            if ((activity as UserLoginBaseActivity).canCallbackCancelLogin()) {
                LoginResultDispatcher.dispatchCancel(
                        errorMsg,
                        request
                )
            }
        } else {
            LoginResultDispatcher.dispatchCancel(errorMsg, request)
        }
    }

    /**
     * 取消生物特征校验
     */
    fun cancelBiometricVerify() {
        LOGGER.d(TAG, "cancelBiometricVerify:")
        // Exceptions from BioAuth are only logged, so cancelling never throws to the caller.
        try {
            BioAuth.cancelCurrentBiometricTask()
        } catch (e: Exception) {
            LOGGER.d(TAG, "cancelBiometricVerify:", e)
        }
    }

    /**
     * 停止生物特征列表的任务
     */
    fun removeBiometricAllTask() {
        LOGGER.d(TAG, "removeBiometricAllTask:")
        try {
            // As with cancelling, failures while stopping the tasks are only logged and are not
            // passed on.
            BioAuth.tryStopAllBiometricTask()
        } catch (e: Exception) {
            LOGGER.d(TAG, "removeBiometricAllTask:", e)
        }
    }

}
