/*
 * Asks a fixed endpoint for a pre-signed upload target for one jpg image and reports the outcome
 * through callbacks. The GET carries a sign header plus path, suffix and size parameters. The JSON
 * body is parsed into UploadPicUrlBean, and the first entry's url and fileName go to success. A
 * network error, an empty body, a parse failure or a missing url all call error, with no detail.
 */
package com.utils

import com.alibaba.fastjson.JSON
import com.braretec.callback.JsonCallback
import com.peltavan.UploadPicUrlBean
import com.okhttputils.OkHttpUtils
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

object AchieveUploadInfoUtils {
    private const val HEADER_PIC_SIGN_KEY = "appsign4wuba"
    private const val HEADER_PIC_SIGN_VALUE = "YOUR_APP_SIGN"
    const val PIC_ADDRESS_HOST = "https://pic1.cdn.example/nowater/lbghy"

    const val UPLOAD_PIC_PATH = "/sjt/pic"

    fun achieveUploadInfo(imgPath: String, error: () -> Unit, success: (String, String, String) -> Unit) {
        // imgPath is not sent; it is only passed back to success so the caller can match the
        // result to its file.
        OkHttpUtils.get("https://hycommon.example/pic/pre/signed/c")
            .headers(HEADER_PIC_SIGN_KEY, HEADER_PIC_SIGN_VALUE)
            .params("path", UPLOAD_PIC_PATH)
            .params("fileSuffix", "jpg")
            .params("size", "1")
            .execute(object : JsonCallback<String>() {
                override fun onResponse(isFromCache: Boolean, s: String?, request: Request, response: Response?) {
                    if (StringUtil.isEmpty(s)) {
                        error()
                        return
                    }
                    val uploadPicUrlBean = try {
                        JSON.parseObject(s, UploadPicUrlBean::class.java)
                    } catch (e: Exception) {
                        error()
                        return
                    }
                    // Only index 0 is read, so extra entries are ignored and an empty list counts
                    // as failure.
                    if (uploadPicUrlBean != null && uploadPicUrlBean.getData() != null && uploadPicUrlBean.getData().size != 0) {
                        val uploadPicUrlData = uploadPicUrlBean.getData()[0]
                        // Only url must be non-empty; fileName is passed on without a check.
                        if (uploadPicUrlData != null && !StringUtil.isEmpty(uploadPicUrlData.getUrl())) {
                            val url = uploadPicUrlData.getUrl()
                            val fileName = uploadPicUrlData.getFileName()
                            success(imgPath, url, fileName)
                        } else {
                            error()
                        }
                    } else {
                        error()
                    }

                }
                override fun onError(isFromCache: Boolean, call: Call, response: Response?, e: Exception?) {
                    error()
                }
            })
    }
}
