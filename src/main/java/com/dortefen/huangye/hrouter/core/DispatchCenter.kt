/*
 * Builds a lookup key from the parsed entity and runs the matching handler registered in HRouter's
 * routerMap.
 */
package com.dortefen.huangye.hrouter.core

import android.content.Context
import android.util.Log
import com.dortefen.huangye.hrouter.HRouter
import com.dortefen.huangye.hrouter.action.base.HRouterEvent
import com.dortefen.huangye.hrouter.action.base.IHandler
import com.dortefen.huangye.hrouter.callback.CallBack
import com.dortefen.huangye.hrouter.entity.TransferEntity

object DispatchCenter {
    fun dispatch(context: Context,
                 transferEntity: TransferEntity,
                 callBack: CallBack?
    ) : Boolean {
        Log.d("HROUTER","DispatchCenter dispatch")
        val dispatchKey = "${transferEntity.platform}/${transferEntity.type}/${transferEntity.business}"

        Log.d("HROUTER", "dispatch:${dispatchKey}")
        Log.d("HROUTER", "dispatchKey:${transferEntity.key}")

        HRouter.INSTANCE.routerMap[dispatchKey]?.let { handler: IHandler ->
            handler.call(HRouterEvent(context,transferEntity,callBack))
            // Success means only that a handler was called.
            return true
        }

        return false
    }
}
