/*
 * Loads pages of the selected video info list for the publish screen: a GET with the page number,
 * sent through a DialogCallback bound to the activity. The parsed list goes to the view's
 * getInfoListComplete, or null on error.
 */
package com.soldavik.presenter.card;

import android.app.Activity;

import com.braretec.callback.DialogCallback;
import com.soldavik.bean.InfoListResponse;
import com.soldavik.contract.card.VideoSelectPublishContract;
import com.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class VideoSelectPublishPresenter implements VideoSelectPublishContract.IPresenter {

    private Activity mActivity = null;
    private VideoSelectPublishContract.IView mView = null;

    public VideoSelectPublishPresenter(Activity activity, VideoSelectPublishContract.IView view){
        mActivity = activity;
        mView = view;
    }

    @Override
    public void getInfoList(int pageNum) {
        // pageNum is sent as a decimal string, for example 1 as "1"; no other parameters are sent.
        OkHttpUtils.get("https://api.example/app/video/getselectedvideoinfolist")
                .params("pageNum", pageNum + "")
                .execute(new DialogCallback<InfoListResponse>(mActivity) {
                    @Override
                    public void onResponse(boolean b, InfoListResponse infoListResponse, Request request, Response response) {
                        mView.getInfoListComplete(infoListResponse);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // A failure completes the view call with null, so the view has to tell it
                        // apart from an empty page.
                        mView.getInfoListComplete(null);
                    }
                });
    }
}
