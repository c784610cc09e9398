/*
 * Declares the view, presenter and model roles for loading download guide info for a shop. Here
 * the shop id is a long, not a string as in the quick list contract. The model adds an AbsCallback
 * typed to DownloadGuideResponse.
 */
package com.soldavik.hychat.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.DownloadGuideResponse;
import com.okhttputils.callback.AbsCallback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载引导
 */

public interface DownloadGuideContract {
    interface IView extends IMvpBaseView {
        /**
         * 获取下载信息成功返回
         */
        void onDownloadGuideSuccess(boolean success, DownloadGuideResponse
                response, Request request, Response httpResponse);
    }

    interface IPresenter extends IMvpBasePresenter {
        //获取下载信息
        void getDownloadGuide(long shopId);
    }

    interface IModel {
        void getDownloadGuide(long shopId, AbsCallback<DownloadGuideResponse> callback);
    }
}
