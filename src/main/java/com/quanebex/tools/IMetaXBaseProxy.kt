package com.quanebex.tools

/**
 * 自定义代理：MetaXCustomManager.getProxy 创建实例后调用 register，把路由得到的原实现交给代理包装
 */
interface IMetaXBaseProxy {
    fun register(service: Any?)
}
