/*
 * Shares images, mini-program cards and web pages to WeChat through its open SDK. share() picks
 * one of three private methods by the parameter's type. Each method records the media and entity
 * with ShareResultManager, then launches a main-thread coroutine. That coroutine picks a
 * thumbnail, checks that WeChat is installed and sends a SendMessageToWX request for the chosen
 * target. The mBitmap field is the only state the three paths share, and each call rewrites it.
 */
package com.utils.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.utils.ToastUtils

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The share target defaults to FRIENDS and stays fixed for the instance; buildScene receives it in
 * every request.
 */
class WeChatApi(
    private var mContext: Context,
    private val shareTarget: WxShareTarget = WxShareTarget.FRIENDS
) {

    /**
     * The API object is created once per instance from the context and app ID, and is reused for
     * the installed check and every request.
     */
    private var wxApi: IWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID")

    /**
     * Holds the thumbnail of the latest share; each launched coroutine overwrites it before
     * building its message.
     */
    private var mBitmap: Bitmap? = null

    fun share(wxShareBaseParam: WxShareBaseParam) {
        try {
            // A parameter of any other subtype matches no branch and sends nothing. Only
            // exceptions thrown before a coroutine starts are caught, because launch returns
            // before the coroutine body runs.
            when (wxShareBaseParam) {
                is WxImage -> shareImage(wxShareBaseParam)
                is WxMini -> shareMiniProgram(wxShareBaseParam)
                is WxWebPage -> shareWebPage(wxShareBaseParam)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun shareImage(wxImage: WxImage) {
        // The entity is registered before the coroutine starts, so it is recorded even when WeChat
        // turns out to be missing.
        ShareResultManager.getInstance().setShareEntity(wxImage.shareMedia, wxImage.shareEntity)
        CoroutineScope(Dispatchers.Main).launch {
            // Without a thumbnail URL the app logo is used
            mBitmap = if (wxImage.shareEntity.getmThumb().isNullOrEmpty()) {
                BitmapFactory.decodeResource(mContext.resources, com.librarys.R.mipmap.iv_logo)
            } else {
                // The load runs on the IO dispatcher, and execution returns to Main before mBitmap
                // is assigned and the request is sent.
                withContext(Dispatchers.IO) { loadBitmap(wxImage.shareEntity.getmThumb()) }
            }
            // The thumbnail is prepared before this check, so it is loaded even when WeChat is
            // missing and only a toast follows.
            if (!wxApi.isWXAppInstalled) {
                ToastUtils.showToast(mContext.getString(com.librarys.R.string.weChat_not_install))
            } else {
                val req = SendMessageToWX.Req().apply {
                    transaction = buildTransaction("img")
                    scene = buildScene(shareTarget)
                }
                req.message = WXMediaMessage().apply {
                    // Image shares pass the full bitmap as the media object and set no title or
                    // thumbData.
                    mediaObject = WXImageObject(mBitmap)
                }
                wxApi.sendReq(req)
            }
        }
    }

    private fun shareMiniProgram(wxMini: WxMini) {
        ShareResultManager.getInstance().setShareEntity(wxMini.shareMedia, wxMini.shareEntity)
        CoroutineScope(Dispatchers.Main).launch {
            // Without a thumbnail URL the app logo is used
            mBitmap = if (wxMini.shareEntity.getmThumb().isNullOrEmpty()) {
                BitmapFactory.decodeResource(mContext.resources, com.librarys.R.mipmap.iv_logo)
            } else {
                withContext(Dispatchers.IO) { loadBitmap(wxMini.shareEntity.getmThumb()) }
            }
            if (!wxApi.isWXAppInstalled) {
                ToastUtils.showToast(mContext.getString(com.librarys.R.string.weChat_not_install))
            } else {
                val req = SendMessageToWX.Req().apply {
                    transaction = buildTransaction("miniProgram")
                    scene = buildScene(shareTarget)
                }
                req.message = WXMediaMessage().apply {
                    title = wxMini.shareEntity.getmTitle()
                    // A null bitmap leaves thumbData null; otherwise createBitmapThumbnail gets
                    // 128 here, against 64 for web pages.
                    thumbData = mBitmap?.run { createBitmapThumbnail(this, 128) }
                    mediaObject = WXMiniProgramObject().apply {
                        userName = wxMini.shareEntity.getmUserName()
                        webpageUrl = wxMini.shareEntity.getmTargetUrl()
                        path = wxMini.shareEntity.getmPath()
                        // A null type stays null into buildMiniProgramType; otherwise it is
                        // upper-cased with the default locale, so "release" becomes "RELEASE".
                        miniprogramType = buildMiniProgramType(wxMini.shareEntity.getmType()?.uppercase(Locale.getDefault()))
                    }
                }
                wxApi.sendReq(req)
            }
        }
    }

    private fun shareWebPage(wxWebPage: WxWebPage) {
        ShareResultManager.getInstance().setShareEntity(wxWebPage.shareMedia, wxWebPage.shareEntity)
        CoroutineScope(Dispatchers.Main).launch {
            // Without a thumbnail URL the app logo is used
            mBitmap = if (wxWebPage.shareEntity.getmThumb().isNullOrEmpty()) {
                BitmapFactory.decodeResource(mContext.resources, com.librarys.R.mipmap.iv_logo)
            } else {
                withContext(Dispatchers.IO) { loadBitmap(wxWebPage.shareEntity.getmThumb()) }
            }
            if (!wxApi.isWXAppInstalled) {
                ToastUtils.showToast(mContext.getString(com.librarys.R.string.weChat_not_install))
            } else {
                val req = SendMessageToWX.Req().apply {
                    transaction = buildTransaction("webpage")
                    scene = buildScene(shareTarget)
                }
                req.message = WXMediaMessage().apply {
                    title = wxWebPage.shareEntity.getmTitle()
                    description = wxWebPage.shareEntity.getmContent()
                    thumbData = mBitmap?.run { createBitmapThumbnail(this, 64) }
                    mediaObject = WXWebpageObject(wxWebPage.shareEntity.getmTargetUrl())
                }
                wxApi.sendReq(req)
            }
        }
    }
}
