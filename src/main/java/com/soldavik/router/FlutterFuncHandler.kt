/*
 * Forwards a router function event to Flutter. It invokes the method named by the transfer
 * entity's key on the main channel, passing the entity's params, and ignores the result in all
 * three callbacks.
 */
package com.soldavik.router

import com.soldavik.flutter.FlutterUtil
import com.dortefen.huangye.hrouter.action.base.HRouterEvent
import com.dortefen.huangye.hrouter.action.base.IHandler
import io.flutter.plugin.common.MethodChannel

class FlutterFuncHandler : IHandler() {

    override fun call(event: HRouterEvent) {
        val transferEntity = event.transferEntity
        // When mMainChannel is null nothing is sent and no error is raised.
        FlutterUtil.mMainChannel?.invokeMethod(transferEntity.key, transferEntity.params, object : MethodChannel.Result {
            override fun notImplemented() {
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            }

            override fun success(result: Any?) {
            }

        })
    }
}
