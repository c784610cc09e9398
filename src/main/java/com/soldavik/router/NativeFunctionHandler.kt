package com.soldavik.router

import android.content.Context
import android.util.Log
import com.dortefen.huangye.hrouter.action.base.HRouterEvent
import com.dortefen.huangye.hrouter.action.base.IHandler
import com.dortefen.huangye.hrouter.callback.CallBack
import com.dortefen.huangye.route.manager.HyRouterManager

/**
 * native/func/core 对应的handler类：映射表的值是 "类名#方法名"，
 * 创建该类并调用 方法(context, callBack, params)
 */
class NativeFunctionHandler : IHandler() {
    override fun call(event: HRouterEvent) {
        Log.d("HyRouter", "NativeFunctionEvent")
        val transferEntity = event.transferEntity
        val target = HyRouterManager.INSTANCE.allMapping[transferEntity.key]
        if (target == null || !target.contains("#")) {
            Log.d("HyRouter", "NativeFunctionEvent:no function for " + transferEntity.key)
            return
        }
        val className = target.substringBefore("#")
        val methodName = target.substringAfter("#")
        try {
            val clazz = Class.forName(className)
            val method = clazz.getMethod(methodName, Context::class.java, CallBack::class.java, Map::class.java)
            method.invoke(clazz.newInstance(), event.context, event.callBack, transferEntity.params)
        } catch (e: Exception) {
            Log.e("HyRouter", "NativeFunctionEvent:$target", e)
        }
    }
}
