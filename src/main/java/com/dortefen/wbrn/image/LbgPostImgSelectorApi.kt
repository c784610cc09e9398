/*
 * Exposes one upload entry point that passes the selected media items, the optional JSON params
 * and the result callback to an ImageUploadManager bound to the given activity.
 */
package com.dortefen.wbrn.image

import android.app.Activity
import com.dortefen.lbg.post.selector.config.ILbgUploadImgConfig
import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemWrapperLbg
import org.json.JSONObject

/**
 * 发布库选择框API
 * */
object LbgPostImgSelectorApi {

    /**
     * 图片上传
     * */
    fun uploadImg(
        activity: Activity,
        pics: List<LbgMediaItemSelectedItemWrapperLbg>,
        params: JSONObject?,
        callback: ILbgUploadImgConfig.IUploadImgCallback,
    ){
        // A new manager is built on every call, and the same activity goes to both its constructor
        // and uploadPic.
        ImageUploadManager(activity).uploadPic(activity, pics, params, callback)
    }
}
