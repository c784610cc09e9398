package com.dortefen.wsplatformsdk.protocol.webview

/**
 * 描述：统一通过注册的回调接口访问Page有JS框架引起的业务行为
 */
interface IWSPWebAction {

    /**
     * 描述：设置页面标题
     */
    fun setActivityTitle(title: String)

    /**
     * 描述：业务注册，校验设备
     */
    fun antibotRegister(callback: IWebCommonCallback?)

    /**
     * 描述：校验结果提交，核查风险
     */
    fun verifySuccessFromJS(verifyData: String, callback: IWebCommonCallback?)

    /**
     * 描述：校验不通过时，探针拉取其他验证风控方式
     */
    fun doChallenge()
}
