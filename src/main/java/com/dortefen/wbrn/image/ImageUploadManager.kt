/*
 * Uploads a list of selected images one at a time. Images whose netPath already starts with http
 * are reported as succeeded immediately. Those with a local path are queued in images. Each queued
 * image is compressed, an upload address is fetched, and the file is sent to the server. Its
 * resulting URL is stored and reported, upTag advances, and uploadNext recurses. When the queue is
 * done, onMultiUploadSuccess fires and the loading dialog closes. uploadPic resets upTag, the
 * queue and the callback, so each call restarts the sequence. A compression or address failure
 * reports onUploadFailure and ends the chain.
 */
package com.dortefen.wbrn.image

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.utils.AchieveUploadInfoUtils
import com.utils.CompressImageUtil
import com.utils.UploadUtils
import com.view.loadview.ShapeLoadingDialog
import com.dortefen.lbg.post.selector.config.ILbgUploadImgConfig
import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemWrapperLbg
import org.json.JSONObject
import java.io.File

class ImageUploadManager(private val context: Context) {
    private lateinit var mActivity: Activity
    private var callback: ILbgUploadImgConfig.IUploadImgCallback? = null
    private var shapeLoadingDialog: ShapeLoadingDialog? = null
    private var mParams: JSONObject? = null
    /**
     * Index into images of the image currently being uploaded.
     */
    private var upTag = 0
    private val images: ArrayList<LbgMediaItemSelectedItemWrapperLbg> = ArrayList()
    fun uploadPic(activity:Activity,pics: List<LbgMediaItemSelectedItemWrapperLbg>, params: JSONObject?, callback: ILbgUploadImgConfig.IUploadImgCallback) {
        mActivity = activity
        mParams = params
        this.callback = callback
        upTag = 0
        images.clear()
        for (wrapper in pics) {
            // Already uploaded images are reported directly
            if (!TextUtils.isEmpty(wrapper.netPath) && wrapper.netPath!!.startsWith("http")) {
                callback.onUploadSuccess(wrapper.localPath, wrapper.netPath!!, null)
                continue
            }
            if (!TextUtils.isEmpty(wrapper.localPath)) {
                images.add(wrapper)
            }
        }
        if(images.isEmpty()){
            // When nothing needs uploading, the whole input list is reported, including the images
            // that were already uploaded.
            callback.onMultiUploadSuccess(pics)
            return
        }
        uploadNext()
    }

    private fun uploadNext() {
        if (upTag >= images.size) {
            // Here only the queued images are reported, each now carrying its new netPath.
            callback?.onMultiUploadSuccess(images)
            if (shapeLoadingDialog != null) {
                shapeLoadingDialog!!.dismiss()
            }
            return
        }
        // The dialog is created and shown only while the field is still null.
        if (shapeLoadingDialog == null) {
            shapeLoadingDialog = ShapeLoadingDialog(mActivity)
            shapeLoadingDialog!!.show()
        }
        val imagePath = images.get(upTag).localPath
        val compressImageUtil = CompressImageUtil(mActivity)
        compressImageUtil.compress(imagePath, object : CompressImageUtil.CompressListener {
            override fun onCompressSuccess(imgPath: String) {
                AchieveUploadInfoUtils.achieveUploadInfo(imgPath, {
                    achieveUrlError()
                }, { _, uploadAddress, fileName ->
                    uploadToServer(imgPath, uploadAddress, fileName)
                })
            }

            override fun onCompressFailed(imgPath: String, msg: String) {
                callback?.onUploadFailure("压缩失败: $msg")
                shapeLoadingDialog?.dismiss()
            }
        })
    }

    private fun uploadToServer(imgPath: String, uploadAddress: String, fileName: String) {
        val file = File(imgPath)
        UploadUtils.uploadPicFile(
            context, file, uploadAddress, UploadUtils.UploadProcess()
        ) { _ ->
            //上传成功
            val url = "https://pic.cdn.example/nowater/lbghy/sjt/pic/$fileName"
            images.get(upTag).netPath = url
            callback?.onUploadSuccess(images.get(upTag).localPath, url, null)
            // upTag is advanced before recursing so the next call reads the next image, and it is
            // only advanced after a successful upload.
            upTag++
            uploadNext()
        }

    }

    private fun achieveUrlError() {
        callback?.onUploadFailure("图片上传地址获取失败，请重试～")
        shapeLoadingDialog?.dismiss()
    }
}
