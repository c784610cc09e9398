/*
 * Supplies the selector SDK with each dependency it pulls: image and preview view adapters,
 * request headers, permissions, user settings, loading UI, upload and log-point handling. Every
 * getter and property builds a new object on each access and caches nothing, so two reads of the
 * same config give separate instances. The SDK fetches these through the interface, and this class
 * holds no state of its own.
 */
package com.dortefen.wbrn.image

import android.view.View
import com.dortefen.lbg.post.selector.bridge.ImageSelectorPreViewAdapter
import com.dortefen.lbg.post.selector.bridge.ImageSelectorViewAdapter
import com.dortefen.lbg.post.selector.config.ILbgPostImgSelectLoadingConfig
import com.dortefen.lbg.post.selector.config.ILbgUploadImgConfig
import com.dortefen.lbg.post.selector.config.IPostImageSelectorViewConfig
import com.dortefen.lbg.post.selector.config.IPostSelectorSdkConfig
import com.dortefen.lbg.post.selector.config.IPostSelectorSettingConfig
import com.dortefen.lbg.sdk.common.config.ILogPointConfig
import com.dortefen.lbg.sdk.common.config.INetworkConfig
import com.dortefen.lbg.sdk.common.config.IPermissionsConfig
import com.dortefen.rn.config.IWubaRNHeaderHandler
import com.dortefen.wbrn.rnconfig.WBRNDemoHeaderHandler

/**
 * 发布库图片图库、上传依赖配置
 * */
class PostSelectorSdkConfig: IPostSelectorSdkConfig {

    override val viewConfig: IPostImageSelectorViewConfig
        get() = object : IPostImageSelectorViewConfig {
            // The caller picks PreView and StateView. The cast is unchecked, so
            // ImagePreViewAdapter is returned whatever view types are asked for.
            override fun <PreView : View, StateView : View> buildPreViewAdapter(): ImageSelectorPreViewAdapter<PreView, StateView> {
                return ImagePreViewAdapter() as ImageSelectorPreViewAdapter<PreView, StateView>
            }

            // Same unchecked cast as above: ImageViewAdapter is returned for any requested V.
            override fun <V : View> buildImageViewAdapter(): ImageSelectorViewAdapter<V> {
                return ImageViewAdapter() as ImageSelectorViewAdapter<V>
            }
        }

    override fun getNetworkConfig(): INetworkConfig {
        return object : INetworkConfig {
            override fun release() {
                super.release()
            }

            /**
             * Each call creates a new WBRNDemoHeaderHandler and returns whatever headers it
             * produces for this URL.
             */
            override fun getCommonHeaders(url: String): MutableMap<String, String> {
                val handler: IWubaRNHeaderHandler = WBRNDemoHeaderHandler()
                return handler.getCommonHeaders(url)
            }
        }
    }

    override fun getPermissionsConfig(): IPermissionsConfig {
        return PermissionsConfig()
    }

    override fun getSettingConfig(): IPostSelectorSettingConfig {
        return SettingConfig()
    }

    override val ILbgLoadingConfig: ILbgPostImgSelectLoadingConfig
        get() = LbgPostImgSelectLoadingConfigImpl()

    override val uploadImgConfig: ILbgUploadImgConfig
        get() = ImgUploadConfigImpl()

    override fun getLogPointConfig(): ILogPointConfig {
        return TrackLogEventProcess()
    }

    /**
     * Only defers to the interface default, since this class holds nothing to free.
     */
    override fun release() {
        super.release()
    }
}
