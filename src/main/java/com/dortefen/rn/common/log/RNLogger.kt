package com.dortefen.rn.common.log

import com.dortefen.unitylog.UnityLogComponent

internal object RNLogger : UnityLogComponent() {

    /**
     * Both hook getters return null, so no message hooks are supplied.
     */
    override fun getHookAllLogImpl(): List<(String) -> String>? = null

    override fun getHookLogWithTagImpl(): Map<String, (String) -> String>? = null

    override fun getModuleName() = "WubaRNSDK"

}
