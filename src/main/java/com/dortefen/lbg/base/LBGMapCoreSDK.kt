/*
 * Entry point of the SDK. init stores the application context, and each start method builds the
 * Intent for one screen and launches it through ActivityResultManager so that the listener
 * receives the result. Every start method casts context to Activity, so passing a non-Activity
 * context throws ClassCastException.
 */
package com.dortefen.lbg.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dortefen.lbg.activity.CitySelectActivity
import com.dortefen.lbg.activity.LocationSearchActivity
import com.dortefen.lbg.activity.MapSelectionActivity
import com.dortefen.lbg.listener.OnActivityFinishResultListener
import com.dortefen.lbg.utils.ActivityResultManager
import com.dortefen.lbg.meeting.lib.utils.ContextManager

/**
 * desc   : MapCore SDK 入口
 */
object LBGMapCoreSDK {

    /**
     * 初始化sdk
     */
    @JvmStatic
    fun init(context: Context) {
        // Only the application context is kept, so no Activity is held by the singleton.
        ContextManager.getInstance().init(context.applicationContext)
    }

    /**
     * 直接启动MapSelection页面
     */
    @JvmStatic
    fun startMapCore(
        context: Context,
        config: MapCoreSDKConfig,
        listener: OnActivityFinishResultListener
    ) {
        // This reset is required because copyFromConfig returns any config already stored. Without
        // it, a second launch would reuse the first launch's config and ignore the new one.
        SDKInnerConfig.resetInnerConfig()
        val intent = MapSelectionActivity.startIntent(context, SDKInnerConfig.copyFromConfig(config))
        ActivityResultManager.getInstance().startActivityForResult(context as Activity, intent, listener)
    }

    /**
     * 直接启动 City 页面
     */
    @JvmStatic
    fun startCitySelect(context: Context, listener: OnActivityFinishResultListener) {
        val intent = CitySelectActivity.startIntent(context)
        ActivityResultManager.getInstance().startActivityForResult(context as Activity, intent, listener)
    }

    /**
     * 直接启动 LocationSearch 页面
     */
    @JvmStatic
    fun startLocationSearch(context: Context, cityName:String, listener: OnActivityFinishResultListener) {
        val intent = LocationSearchActivity.startIntent(context, cityName)
        ActivityResultManager.getInstance().startActivityForResult(context as Activity, intent, listener)
    }
}
