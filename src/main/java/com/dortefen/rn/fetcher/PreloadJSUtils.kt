/*
 * Loads a preload script file into the JS runtime of a given WubaRN instance, and stores a global
 * on/off flag for that feature in the default shared preferences. preloadJS returns quietly when
 * there is no instance or React context, and it logs and drops any error, so callers never see a
 * failure. The two switch methods share one preference key, and reading it gives false until a
 * value has been stored.
 */
package com.dortefen.rn.fetcher

import android.content.Context
import android.preference.PreferenceManager
import com.dortefen.rn.WubaRN
import com.dortefen.rn.common.log.WubaRNLogger
import com.dortefen.rn.strategy.BundleFileManager
import com.dortefen.rn.strategy.refs.RefCalatystInstance

/**
 * @description: RN预加载JS功能辅助类
 */
object PreloadJSUtils {
    /**
     * 全局RN预加载JS开关
     */
    private const val GLOBAL_PRELOAD_JS_SWITCH = "global_preload_js_switch"

    /**
     * 预加载JS到JS环境
     *
     * @param wubaRN
     */
    @JvmStatic
    fun preloadJS(wubaRN: WubaRN?) {
        // With no instance or no React context there is no catalyst instance to load into, so the
        // call does nothing.
        if (wubaRN == null || wubaRN.getReactContext() == null) {
            return
        }

        // Any Throwable from the lookup or the load is caught and only logged, so a failed preload
        // never reaches the caller.
        try {
            val reactContext = wubaRN.getReactContext()
            val instance = reactContext!!.catalystInstance

            val preloadJSFile = BundleFileManager.getInstance().preloadBundleFile

            // The script is loaded only when the bundle manager reports a preload file that exists
            // on disk; otherwise nothing is loaded.
            if (preloadJSFile != null && preloadJSFile.exists()) {
                WubaRNLogger.i("PreloadJS WubaRN invoke preload js")
                RefCalatystInstance.wrap(instance).loadScriptFromFile(preloadJSFile.absolutePath)
            }

        } catch (t: Throwable) {
            WubaRNLogger.e("PreloadJS WubaRN invoke preload js error: " + t.message)
        }

    }

    /**
     * 全局开关预加载JS
     *
     * @param context
     */
    @JvmStatic
    fun switchGlobalPreloadJS(context: Context, isOpen: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read made right after this sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(GLOBAL_PRELOAD_JS_SWITCH, isOpen)
                .apply()
    }

    /**
     * 获取全局的预加载js开关
     */
    @JvmStatic
    fun isGlobalPreloadJS(context: Context): Boolean {
        // The default of false means the feature counts as off until switchGlobalPreloadJS has
        // stored true.
        return (PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean(GLOBAL_PRELOAD_JS_SWITCH, false))
    }
}
