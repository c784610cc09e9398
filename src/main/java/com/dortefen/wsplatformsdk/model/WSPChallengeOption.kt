package com.dortefen.wsplatformsdk.model

import org.json.JSONObject

/**
 * 拉起反爬验证的参数
 */
class WSPChallengeOption {
    /** 验证方式，取值见 WSPCaptchaType */
    var verifyType: Int = 0
    /** 注册接口返回的数据（JSON） */
    var registerData: String = ""
    var sceneRange: String? = null
    var serilId: String? = null
    var namespace: String? = null
    var registerCn: String? = null
    var extend: JSONObject = JSONObject()
    var immersion: Boolean = false
    var titleOption: TitleOption = TitleOption()
    /** 登录验证参数，宿主登录完成后设置 */
    var loginChallengeOption: LoginChallengeOption? = null

    class TitleOption {
        var isShow: Boolean = true
        var title: String = ""
    }

    override fun toString(): String {
        return "WSPChallengeOption(verifyType=$verifyType, registerData='$registerData', sceneRange=$sceneRange, " +
                "serilId=$serilId, namespace=$namespace, registerCn=$registerCn, extend=$extend, immersion=$immersion)"
    }
}
