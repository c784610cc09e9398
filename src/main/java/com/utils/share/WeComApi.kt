/*
 * Sends images, web links and mini-program cards to WeCom through the IWWAPI SDK. Every message
 * carries the host app's package name and label, which the constructor reads once. share() selects
 * the schema, appId and agentId for a trade line, registers the schema, then dispatches on the
 * WwShareBaseParam subtype. Image and mini-program shares fetch their thumbnail on the IO
 * dispatcher inside a main-thread coroutine, falling back to the bundled logo, so share() does not
 * wait for them to send.
 */
package com.utils.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.librarys.R
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWMediaImage
import com.tencent.wework.api.model.WWMediaLink
import com.tencent.wework.api.model.WWMediaMiniProgram
import com.tencent.wework.api.model.WWSimpleRespMessage
import com.utils.CompressImageUtil
import com.utils.FileUtils
import com.utils.LogUtils
import com.utils.ToastUtils
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeComApi(context: Context) {
    private val mContext: Context = context
    /**
     * Every share path returns early while this is null.
     */
    private var iwwapi: IWWAPI? = null
    private var appPkg: String
    private var appName: String
    /**
     * These defaults equal the trade line "1" set, which is also the fallback in changeBusiness.
     */
    private var schema: String = "YOUR_WECOM_SCHEMA_1"
    private var appId: String = "YOUR_WECOM_APP_ID"
    private var agentId: String = "YOUR_WECOM_AGENT_ID_1"
    /**
     * Holds the last image-share thumbnail; the mini-program path uses a local variable instead.
     */
    private var mBitmap: Bitmap? = null

    init {
        // 通过WwAPIFactory工厂，获取IWWAPI的实例
        iwwapi = WWAPIFactory.createWWAPI(context)
        appPkg = mContext.packageName
        val applicationInfo = mContext.applicationInfo
        val stringId = applicationInfo.labelRes
        appName = mContext.getString(stringId)
    }

    fun share(tradeLine: String, wwShareBaseParam: WwShareBaseParam) {
        if (iwwapi == null) {
            return
        }
        // An empty trade line means "1"; "2" selects the second set, and any other value, such as
        // "7", gets the default set.
        changeBusiness(if (tradeLine.isEmpty()) "1" else tradeLine)
        // Registers the schema that changeBusiness just picked, so this call must come after it.
        iwwapi!!.registerApp(schema)
        // Only synchronous failures reach this catch; failures inside the launched coroutines do
        // not.
        try {
            when (wwShareBaseParam) {
                is WwImage -> {
                    shareImage(wwShareBaseParam)
                }
                is WwWebPage -> {
                    shareWebPage(wwShareBaseParam)
                }
                is WwMiniProgram -> {
                    shareMiniProgram(wwShareBaseParam)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareImage(wwImage: WwImage) {
        val api = iwwapi ?: return
        // If the WeCom app is missing, a toast is shown and nothing is sent, as in the other two
        // paths.
        if (!api.isWWAppInstalled) {
            ToastUtils.showToast(mContext.getString(R.string.wwChat_not_install))
            return
        }
        // Copied now so that a later share() that switches trade lines cannot change this
        // message's ids while the thumbnail loads.
        val shareAppId = appId
        val shareAgentId = agentId
        CoroutineScope(Dispatchers.Main).launch {
            val mThumb = wwImage.shareEntity.getmThumb()
            // A null or empty URL uses the bundled logo, decoded on the main thread.
            mBitmap = if (mThumb.isNullOrEmpty()) {
                BitmapFactory.decodeResource(mContext.resources, R.mipmap.iv_logo)
            } else {
                withContext(Dispatchers.IO) {
                    loadBitmap(wwImage.shareEntity.getmThumb())
                }
            }
            try {
                val path = FileUtils.getCacheDirectory(mContext, "").path
                LogUtils.e("jdoe path == ", path)
                // The file is named after the current time in milliseconds; a new name rarely
                // exists yet, so getThumbnailFile usually returns it unchanged.
                val file = getThumbnailFile(File("$path${File.separator + System.currentTimeMillis()}.jpg"))
                val filePath = file?.path
                LogUtils.e("jdoe filePath == ", filePath)
                val bitmap = mBitmap
                // Without a bitmap nothing is sent and no message is shown.
                if (bitmap != null) {
                    // Sending happens only in the callback given to save2Album; a null file path
                    // is passed as an empty string.
                    save2Album(path, bitmap, filePath ?: "") {
                        // 初始化WWMediaImage对象
                        val media = WWMediaImage()
                        media.filePath = filePath
                        media.appPkg = appPkg
                        media.appName = appName
                        media.appId = shareAppId
                        media.agentId = shareAgentId
                        // 发送图片给企业微信
                        api.sendMessage(media)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun shareWebPage(wwWebPage: WwWebPage) {
        val api = iwwapi ?: return
        if (!api.isWWAppInstalled) {
            ToastUtils.showToast(mContext.getString(R.string.wwChat_not_install))
            return
        }
        // 初始化WWMediaLink消息对象
        val media = WWMediaLink()
        // The thumbnail URL is passed as is, so this path sends without loading anything.
        media.thumbUrl = wwWebPage.shareEntity.getmThumb()
        media.webpageUrl = wwWebPage.shareEntity.getmTargetUrl()
        media.title = wwWebPage.shareEntity.getmTitle()
        media.description = wwWebPage.shareEntity.getmContent()
        media.appPkg = appPkg
        media.appName = appName
        media.appId = appId
        media.agentId = agentId
        // 发送网页给企业微信
        api.sendMessage(media)
    }

    private fun shareMiniProgram(wwMiniProgram: WwMiniProgram) {
        val api = iwwapi ?: return
        if (!api.isWWAppInstalled) {
            ToastUtils.showToast(mContext.getString(R.string.wwChat_not_install))
            return
        }
        // 初始化WWMediaMiniProgram对象
        val media = WWMediaMiniProgram()
        media.appPkg = appPkg
        media.appName = appName
        media.appId = appId
        media.agentId = agentId
        media.schema = schema
        media.username = wwMiniProgram.shareEntity.getmUserName()
        media.description = wwMiniProgram.shareEntity.getmContent()
        media.path = wwMiniProgram.shareEntity.getmPath()
        // hdImageData and title are filled in only after the thumbnail loads.
        CoroutineScope(Dispatchers.Main).launch {
            val mThumb = wwMiniProgram.shareEntity.getmThumb()
            // This local shadows the field, so mini-program shares leave mBitmap untouched.
            val mBitmap = if (mThumb.isNullOrEmpty()) {
                BitmapFactory.decodeResource(mContext.resources, R.mipmap.iv_logo)
            } else {
                withContext(Dispatchers.IO) {
                    loadBitmap(wwMiniProgram.shareEntity.getmThumb())
                }
            }
            val stream = ByteArrayOutputStream()
            val bitmap = mBitmap
            // A null bitmap leaves the stream empty, so hdImageData becomes a zero-length array.
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
            }
            val thumData = stream.toByteArray()
            media.hdImageData = thumData
            media.title = wwMiniProgram.shareEntity.getmTitle()
            // 发送小程序给企业微信
            iwwapi!!.sendMessage(media) { message ->
                if (message is WWSimpleRespMessage) {
                }
            }
        }
    }

    /**
     * Only an existing file goes through CompressImageUtil.getPhotoCacheDir; a null or missing
     * file comes back unchanged.
     */
    private fun getThumbnailFile(file: File?): File? {
        var file = file
        if (file != null && file.exists()) {
            file = CompressImageUtil.getPhotoCacheDir(mContext, file)
        }
        return file
    }

    /**
     * appId is the same in both sets; only schema and agentId differ between "1" and "2".
     */
    private fun changeBusiness(tradeLine: String) {
        if (tradeLine == "1") {
            schema = "YOUR_WECOM_SCHEMA_1"
            appId = "YOUR_WECOM_APP_ID"
            agentId = "YOUR_WECOM_AGENT_ID_1"
        } else if (tradeLine == "2") {
            schema = "YOUR_WECOM_SCHEMA_2"
            appId = "YOUR_WECOM_APP_ID"
            agentId = "YOUR_WECOM_AGENT_ID_2"
        } else {  // 默认
            schema = "YOUR_WECOM_SCHEMA_1"
            appId = "YOUR_WECOM_APP_ID"
            agentId = "YOUR_WECOM_AGENT_ID_1"
        }
    }
}
