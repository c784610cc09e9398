/*
 * Groups the host's settings, permission, network and logging configs. Each getter may return
 * null, and the type parameter fixes which ISettingConfig type getSettingConfig returns.
 */
package com.dortefen.lbg.sdk.common.config

interface ISDKConfig<SettingConfig : ISettingConfig> : ReleaseAble {
    //判断当前用户状态，参数拼接等
    fun getSettingConfig(): SettingConfig?

    //权限判定
    fun getPermissionsConfig(): IPermissionsConfig?

    //网络库拼接参数
    fun getNetworkConfig(): INetworkConfig?

    //日志事件管理
    fun getLogPointConfig(): ILogPointConfig?
}
