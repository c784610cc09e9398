/*
 * Configures the log component that WubaRNLogger uses: it sets a module name and leaves both hook
 * properties null.
 */
package com.dortefen.rn.common.log

import com.dortefen.unitylog.UnityLogComponent

internal object RNLogger : UnityLogComponent() {

    override val hookAllLogImpl: List<String.() -> String>? = null

    override val hookLogWithTagImpl: Map<String, String.() -> String>? = null

    override val moduleName = "WubaRNSDK"

}
