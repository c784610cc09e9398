package com.dortefen.wsplatformsdk.model

/**
 * 登录验证参数：登录票据 ticket 与业务线 biz，进程内一份
 */
class LoginChallengeOption {
    var ticket: String? = null
    var biz: String? = null

    fun paramsIsNotNull(): Boolean {
        return !ticket.isNullOrEmpty() && !biz.isNullOrEmpty()
    }

    companion object {
        private val sInstance = LoginChallengeOption()

        @JvmStatic
        fun instanceLoginChallengeOption(): LoginChallengeOption {
            return sInstance
        }
    }
}
