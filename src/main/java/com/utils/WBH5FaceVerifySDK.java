package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * H5 刷脸（腾讯云慧眼 H5 人脸核身）在 WebView 里的接入：
 * 核身页要录像时用前置摄像头录一段视频交给页面；新版核身页（实时音视频）直接申请摄像头权限。
 */
public class WBH5FaceVerifySDK {

    /** 录像页的请求码，receiveH5FaceVerifyResult 只认它 */
    public static final int VIDEO_REQUEST = 0x11;
    /** 核身页所在的域名 */
    private static final String FACE_VERIFY_HOST = "kyc.qcloud.com";

    private static WBH5FaceVerifySDK instance;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    /** 页面要用摄像头和麦克风、允许自动播放 */
    public void setWebViewSettings(WebView webView, Context context) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(true);
    }

    /** 申请权限的页面（origin）是否为核身页 */
    public boolean isTencentH5FaceVerify(String origin) {
        return !TextUtils.isEmpty(origin) && origin.contains(FACE_VERIFY_HOST);
    }

    /** 选文件的请求是否为核身页要录像：当前页是核身页，或要的是视频 */
    public boolean isTencentH5FaceVerify(WebView webView, WebChromeClient.FileChooserParams fileChooserParams, String acceptType) {
        if (webView != null && isTencentH5FaceVerify(webView.getUrl())) {
            return true;
        }
        if (fileChooserParams != null) {
            String[] types = fileChooserParams.getAcceptTypes();
            if (types != null) {
                for (String type : types) {
                    if (type != null && type.contains("video")) {
                        return true;
                    }
                }
            }
        }
        return acceptType != null && acceptType.contains("video");
    }

    /** Android 5.0 以下：要视频时打开录像，结果经 receiveH5FaceVerifyResult 交给页面 */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        if (activity == null || acceptType == null || !acceptType.contains("video")) {
            return false;
        }
        mUploadMessage = uploadMsg;
        recordVideo(activity);
        return true;
    }

    /** Android 5.0 及以上：核身页要视频时打开录像 */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                || !isTencentH5FaceVerify(webView, fileChooserParams, null)) {
            return false;
        }
        mUploadCallbackAboveL = filePathCallback;
        recordVideo(activity);
        return true;
    }

    private void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 前置摄像头
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        activity.startActivityForResult(intent, VIDEO_REQUEST);
    }

    /** 录像的结果交给页面；不是录像的请求码返回 false */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return false;
        }
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        return true;
    }
}
