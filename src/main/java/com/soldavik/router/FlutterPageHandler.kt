/*
 * Opens a Flutter page for a router page event. It builds a route url from the transfer entity's
 * fields, launches it in a new engine with an opaque background, and starts it for a result with
 * the entity's request code.
 */
package com.soldavik.router

import android.app.Activity
import android.util.Log
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import com.soldavik.flutter.MerchantFlutterActivity
import com.dortefen.huangye.hrouter.action.base.HRouterEvent
import com.dortefen.huangye.hrouter.action.base.IHandler
import java.io.File

class FlutterPageHandler : IHandler() {
    override fun call(event: HRouterEvent) {
        val transferEntity = event.transferEntity
        val url = transferEntity.scheme + "://" + transferEntity.platform + File.separator + transferEntity.type + File.separator + transferEntity.business + File.separator + transferEntity.key
        val builder =
            MerchantFlutterActivity.withNewEngine().url(url).params(transferEntity.params as Map<String, Any>).backgroundMode(BoostFlutterActivity.BackgroundMode.opaque)
        val intent = builder.build(event.context)
        // Only an Activity context starts the page; any other context builds the intent but
        // launches nothing.
        event.context?.let {
            if (it is Activity) {
                it.startActivityForResult(intent, transferEntity.requestCode)
            }
        }
        Log.d("HyRouter", "FlutterPageAction:")
    }
}
