package com.dortefen.wsplatformsdk.protocol

/**
 * 与页面约定的 Hybrid Bridge 方法名
 */
object WSPJsFunction {
    const val CALL_ANTIBOT_CHECK_METHOD = "antibotCheck"
    const val CALL_GET_SDK_VERSION_METHOD = "getVersion"
    const val CALL_GET_TRAN_PARAMS_METHOD = "getBusinessTranParams"
    const val CALL_ANTIBOT_BUSINESS_REGISTER_METHOD = "antibotRegister"
    const val CALL_IS_SUPPORT_HYBRID = "isSupportJsHybrid"
    const val CALL_ANTIBOT_DO_CHALLENGE = "doChallenge"
    const val CALL_MODIFY_PAGE_PROPERTY = "modifyPageProperty"
    const val CALL_BACK_PAGE = "backPage"
    const val CALL_OPEN_NEW_PAGE = "openNewPage"
    const val CALL_PAGE_CLOSE = "pageClose"
}
