/*
 * Implements the upload configuration by forwarding every argument unchanged to
 * LbgPostImgSelectorApi.uploadImg. Here params is non-nullable, although the upload manager
 * accepts null.
 */
package com.dortefen.wbrn.image

import android.app.Activity
import com.dortefen.lbg.post.selector.config.ILbgUploadImgConfig
import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemWrapperLbg
import org.json.JSONObject

class ImgUploadConfigImpl: ILbgUploadImgConfig {
    override fun uploadImg(
        activity: Activity,
        pics: List<LbgMediaItemSelectedItemWrapperLbg>,
        params: JSONObject,
        callback: ILbgUploadImgConfig.IUploadImgCallback
    ) {
        LbgPostImgSelectorApi.uploadImg(activity,pics,params,callback)
    }
}
