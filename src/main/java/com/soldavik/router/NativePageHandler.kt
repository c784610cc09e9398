/*
 * Resolves a native page route. The event key is looked up in HyRouterManager's class mapping, and
 * a match starts that activity with the params attached twice: as one Serializable map under
 * HROUTER_PARAMS and as one string extra per key. With no match, the key "h5page" builds a
 * CommonHybridActicity intent from the params, and any other key does nothing. A request code of
 * -1 means no result is wanted. The "jump_is_finish" extra carries isFinish to the start helpers,
 * which finish the calling activity after the launch.
 */
package com.soldavik.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.view.base.CommonHybridActicity
import com.dortefen.huangye.hrouter.action.base.HRouterEvent
import com.dortefen.huangye.hrouter.action.base.IHandler
import com.dortefen.huangye.route.manager.HyRouterManager
import java.io.Serializable

class NativePageHandler : IHandler() {
    override fun call(event: HRouterEvent) {
        Log.d("HyRouter", "NativePageEvent")
        var intent = Intent()
        val transferEntity = event.transferEntity
        // A missing entity only logs and returns, so nothing starts.
        if (transferEntity == null) {
            Log.d("HyRouter", "NativePageEvent:transferEntity is null")
            return
        }
        val classNames = HyRouterManager.INSTANCE.allMapping
        val classString = classNames[transferEntity.key]
        if (classString != null) {
            intent.setClassName(event.context, classString)
            // The start helpers read this flag back to decide whether to finish the caller.
            intent.putExtra("jump_is_finish", transferEntity!!.isFinish)
            intent.putExtra(HRouterConstant.HROUTER_PARAMS, transferEntity.params as Serializable?)
            if (transferEntity.params != null) {
                for ((key, value) in transferEntity.params) {
                    // Each value is stored via toString, so an Int 5 arrives as the string "5".
                    intent.putExtra(key, value.toString())
                }
            }
            if (event.context != null) {
                // Without a request code or an Activity, the launch falls back to a plain start
                // with no result.
                if (transferEntity.requestCode != -1 && event.context is Activity) {
                    startActivityForResult(event.context!!, intent, transferEntity.requestCode)
                } else {
                    startActivity(event.context!!, intent)
                }
            }
        } else {
            //映射表中没有对应页面且 key 为 h5page 时，走通用 H5 页面
            if ("h5page" == transferEntity.key) {
                val url = transferEntity.params.get("url") as String?
                val title = transferEntity.params.get("title") as String?
                val isTitleBarShow = if (TextUtils.equals(transferEntity.params.get("isShowTitleBar") as String?, "0")) "false" else "true"
                val isTitleCloseShow = if (TextUtils.equals(transferEntity.params.get("isShowClose") as String?, "0")) "false" else "true"
                val openWebCache = if (TextUtils.equals(transferEntity.params.get("openWebCache") as String?, "1")) "true" else "false"

                val params = HashMap<String, Any>()
                // Title and url are left out of the map when absent, while the three flags are
                // always set as "true" or "false" strings.
                if (title != null) {
                    params["title"] = title
                }
                if (url != null) {
                    params["url"] = url
                }
                params["isTitleBarShow"] = isTitleBarShow
                params["isTitleCloseShow"] = isTitleCloseShow
                params["openWebCache"] = openWebCache
                intent = CommonHybridActicity.newIntent(event.context, params)
                event.context?.let {
                    if (transferEntity.requestCode != -1 && it is Activity) {
                        startActivityForResult(it, intent, transferEntity.requestCode)
                    } else {
                        it.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * 通用启动方法
     */
    private fun startActivity(context: Context, intent: Intent?): Boolean {
        // Returns whether a launch was attempted; a null intent starts nothing and returns false.
        var hasJumped = false
        if (intent != null) {
            val isFinish = intent.getBooleanExtra("jump_is_finish", false)
            context.startActivity(intent)
            // The caller is finished only after the new activity has been started, and only if the
            // flag is set and the context is an Activity.
            if (isFinish && context is Activity) {
                context.finish()
            }
            hasJumped = true
        }
        return hasJumped
    }

    private fun startActivityForResult(
        context: Context,
        intent: Intent?,
        requestCode: Int
    ): Boolean {
        var hasJumped = false
        if (intent != null) {
            val isFinish = intent.getBooleanExtra("jump_is_finish", false)
            (context as Activity).startActivityForResult(intent, requestCode)
            if (isFinish && context is Activity) {
                context.finish()
            }
            hasJumped = true
        }
        return hasJumped
    }
}
