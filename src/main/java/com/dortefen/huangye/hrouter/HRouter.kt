/*
 * Turns a Uri into a TransferEntity through TransferEntityParse and hands it to DispatchCenter,
 * which looks up a handler in routerMap by platform, type and business. init must run first: it
 * loads each module's route tables, merges them into HyRouterManager and registers the caller's
 * handlers. Until handlers are registered, transfer finds none and returns false.
 */
package com.dortefen.huangye.hrouter

import android.content.Context
import android.net.Uri
import android.util.Log
import com.dortefen.huangye.hrouter.action.base.IHandler
import com.dortefen.huangye.hrouter.callback.CallBack
import com.dortefen.huangye.hrouter.core.DispatchCenter
import com.dortefen.huangye.hrouter.parser.TransferEntityParse
import com.dortefen.huangye.route.manager.HYRNModuleRouter
import com.dortefen.huangye.route.manager.HyRouterManager
import com.dortefen.huangye.route.manager.HySaasRouterManager
import com.dortefen.huangye.route.manager.PangleModuleRouter
import com.dortefen.huangye.route.manager.ZenveLorModuleRouter
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * 页面路由：把Uri解析成TransferEntity，再分发给注册过的处理器
 */
class HRouter {

    companion object {
        /**
         * This is the single shared router. DispatchCenter reads routerMap only from this
         * instance, so handlers put on any other HRouter are never reached.
         */
        val INSTANCE: HRouter by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HRouter() }
    }

    var routerMap: HashMap<String, IHandler> = hashMapOf()

    fun transfer(context: Context,
                 uri: Uri?,
                 callBack: CallBack? = null,
                 requestCode: Int = -1,
                 params: MutableMap<String, String>?=null,
                 commonParams: MutableMap<String, String>?=null): Boolean {

        Log.d("HyRouter","transfer")
        // A null uri, or one the parser rejects, ends here with false before any dispatch.
        val transferEntity = uri?.let {
            TransferEntityParse.parseEntity(it,requestCode,params,commonParams)
        } ?: return false

        // Returns true only when a handler was registered under the parsed key.
        return DispatchCenter.dispatch(context,transferEntity,callBack)
    }


    /**
     * 初始化各模块的映射路由，并注册传入的路由map
     */
    fun init(routerMap: HashMap<String, IHandler>) {

        /**
         * 加载各模块的映射路由
         */
        HyRouterManager.INSTANCE.initMapping()
        HYRNModuleRouter.INSTANCE.initMapping()
        ZenveLorModuleRouter.INSTANCE.initMapping()
        HySaasRouterManager.INSTANCE.initMapping()
        PangleModuleRouter.INSTANCE.initMapping()

        // Later putAll calls overwrite earlier entries. For a key shared by several modules, the
        // last module merged wins, so Pangle's entry takes precedence.
        HyRouterManager.INSTANCE.nativeFunctionMapping.putAll(HySaasRouterManager.INSTANCE.nativeFunctionMapping)
        HyRouterManager.INSTANCE.allMapping.putAll(HYRNModuleRouter.INSTANCE.allMapping)
        HyRouterManager.INSTANCE.allMapping.putAll(ZenveLorModuleRouter.INSTANCE.allMapping)
        HyRouterManager.INSTANCE.allMapping.putAll(HySaasRouterManager.INSTANCE.allMapping)
        HyRouterManager.INSTANCE.allMapping.putAll(PangleModuleRouter.INSTANCE.allMapping)
        /**
         * 加载自定义的一些路由注册
         */
        this.routerMap.putAll(routerMap)

    }
}
