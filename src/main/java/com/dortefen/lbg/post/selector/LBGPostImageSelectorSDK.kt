/*
 * Exposes static entry points that set up SDKInnerConfig with an instance of a caller-supplied
 * config class, forward image selection to it, and hold a shared predictResultLiveData.
 * newInstance must run before startSelectImg, because it is what initializes SDKInnerConfig.
 * Observers added by genPredictResult attach to whichever LiveData instance is current, and
 * resetPredict swaps in a new one without moving them.
 */
package com.dortefen.lbg.post.selector

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Observer
import com.dortefen.lbg.post.selector.config.IPostSelectorSdkConfig
import com.dortefen.lbg.post.selector.config.SDKInnerConfig
import com.dortefen.lbg.post.selector.lifecyle.PredictResultLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 发布图片选择 SDK 入口
 *
 */
class LBGPostImageSelectorSDK private constructor(application: Application) {

    companion object {
        @JvmStatic
        var predictResultLiveData: PredictResultLiveData? = null

        @JvmStatic
        fun <T : IPostSelectorSdkConfig> newInstance(
            application: Application,
            settingConfig: Class<T>
        ): LBGPostImageSelectorSDK {
            SDKInnerConfig.apply {
                // Class.newInstance needs an accessible no-argument constructor and throws
                // otherwise.
                init(
                    application = application, settingConfig = settingConfig.newInstance()
                )
            }
            return LBGPostImageSelectorSDK(application)
        }

        @JvmStatic
        fun startSelectImg(context: Activity, jsonObject: JSONObject) {
            SDKInnerConfig.startSelectImg(context, jsonObject)
        }

        @JvmStatic
        fun genPredictResult(observer: Observer<JSONObject>) {
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.Main) {
                    // observeForever must be called on the main thread, which is why this runs on
                    // Dispatchers.Main.
                    predictResultLiveData?.observeForever(observer)
                }
            }
        }

        @JvmStatic
        fun resetPredict() {
            GlobalScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.Main) {
                    predictResultLiveData?.clear()
                    predictResultLiveData = null
                    predictResultLiveData = PredictResultLiveData()
                }
            }
        }
    }

    private val application: Application

    init {
        this.application = application
    }
}
