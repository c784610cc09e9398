package com.dortefen.sdk.privacy

/**
 * 持有宿主设置的隐私访问接口，未设置时为null
 */
class PrivateAccessApiManager private constructor() {

    var privacyAccessApi: IPrivacyAccessApi? = null

    companion object {
        private val instance = PrivateAccessApiManager()

        fun getInstance(): PrivateAccessApiManager = instance
    }
}
