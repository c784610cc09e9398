/*
 * Starts a live broadcast in two asynchronous steps. First the cover image file is uploaded. Only
 * when that returns a non-empty image URL is a GET request sent to the start-live endpoint,
 * carrying the title, the anchor JSON, the cover URL and a signed timestamp. A parsed result is
 * handed to the view, and failures are shown as toasts.
 */
package com.soldavik.live.contract.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.braretec.callback.JsonCallback;
import com.soldavik.application.HyApplication;
import com.soldavik.live.bean.Anchor;
import com.soldavik.live.bean.StartLiveResult;
import com.soldavik.live.contract.view.IWBStartLiveView;
import com.soldavik.utils.ValidUtils;
import com.soldavik.service.GetServiceTime;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.utils.UploadUtils;
import com.utils.UserUtils;

import java.io.File;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 开启直播
 *
 */


public class WBStartLivePresenter {
    public static final String TAG = "WBStartLivePresenter";
    /**
     * View that receives the start-live result; when it is null, a successful response is dropped.
     */
    private IWBStartLiveView mIWBStartLiveActivity;


    public WBStartLivePresenter(IWBStartLiveView activity) {
        this.mIWBStartLiveActivity = activity;
    }


    public void postStartLive( String title,  String jsonCoverUrl) {
        // A null cover path silently skips the whole flow: no upload, no request and no view
        // callback.
        if (jsonCoverUrl != null) {
            uploadCoverAndStartLive(title, jsonCoverUrl);
        }

    }

    /**
     * 上传封面，并请求开播接口，开播
     */
    private void uploadCoverAndStartLive(final String tittle,String coverPath) {
        // The path is not checked here before the upload.
        File file = new File(coverPath);
        UploadUtils.uploadPicFile(HyApplication.getApplication(), file, UploadUtils.getImageServerURL(), new UploadUtils.UploadProcess(), new UploadUtils.IUploadImageCompleteResult() {
            @Override
            public void onResult(String imageUrl) {
                // A null or empty URL counts as a failed upload; the user sees a toast and the
                // start-live request is not sent.
                if(TextUtils.isEmpty(imageUrl)){
                    ToastUtils.showShortToast("图片上传失败，请稍后再试！");
                } else {
                    // The anchor is built from the stored user name and photo and sent as JSON in
                    // the json parameter.
                    Anchor anchor = new Anchor(UserUtils.getName(HyApplication.getApplication()), UserUtils.getUserPhoto(HyApplication.getApplication()));
                    //获取时间戳
                    String timestamp = String.valueOf(GetServiceTime.systemTimeMillis == -1 ? new Date().getTime() : GetServiceTime.systemTimeMillis);
                    OkHttpUtils
                            .get("https://live.example/app/wlive/startlive")
                            .params("title", tittle)
                            .params("describe", "..")
                            .params("json", JSON.toJSONString(anchor))
                            .params("coverUrl", "http://images.example" +imageUrl)
                            .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplication.getApplication()) + timestamp))
                            .params("timestamp", timestamp)
                            .execute(new JsonCallback<StartLiveResult>() {
                                        @Override
                                        public void onResponse(boolean isFromCache, StartLiveResult response, Request request, Response response2) {
                                            // A null parsed result is treated as a network error
                                            // and shown as a toast; the view's fail callback is
                                            // not called here.
                                            if (response != null) {
                                                if (mIWBStartLiveActivity != null) {
                                                    mIWBStartLiveActivity.onGetMeaasgeSuccess(response);
                                                }
                                            } else {
                                                ToastUtils.showShortToast("网络请求异常，请稍后再试！");
                                            }
                                        }
                                    }
                            );

                }
            }
        });
    }


}
