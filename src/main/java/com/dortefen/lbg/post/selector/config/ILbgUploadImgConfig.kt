/*
 * Host-implemented upload: uploadImg takes the activity, the wrapped selected pictures and JSON
 * parameters, and reports back through IUploadImgCallback. The callback covers per-image success
 * with local and remote paths, an all-done success carrying the picture list, and failure with a
 * message.
 */
package com.dortefen.lbg.post.selector.config

import android.app.Activity

import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemWrapperLbg

import org.json.JSONObject

interface ILbgUploadImgConfig {

    //上传
    fun uploadImg(
        activity: Activity,
        pics: List<LbgMediaItemSelectedItemWrapperLbg>,
        params: JSONObject,
        callback: IUploadImgCallback
    )

    interface IUploadImgCallback {
        //上传成功的回调，并返回对应的本地图片路径和网络图片路径
        fun onUploadSuccess(localPath: String?, resultUrl: String?, result: Any?)

        //所有图片上传成功
        fun onMultiUploadSuccess(pics: List<LbgMediaItemSelectedItemWrapperLbg>)

        //上传失败
        fun onUploadFailure(msg: String)
    }
}
