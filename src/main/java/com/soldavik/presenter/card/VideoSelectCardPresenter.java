/*
 * Presenter for choosing which info entry a video belongs to. getInfoByVideo and updateInfo go
 * through VideoModel with activity-bound DialogCallbacks. getInfoList calls the select-info-list
 * endpoint directly with OkHttpUtils, passing the page number and video ID as string parameters.
 * Results reach the view's matching completion methods; only getInfoList also reports errors, as
 * null.
 */
package com.soldavik.presenter.card;

import android.app.Activity;

import com.braretec.callback.DialogCallback;
import com.soldavik.bean.InfoListResponse;
import com.soldavik.bean.video.GetInfoByVideoResponse;
import com.soldavik.bean.video.UpdateInfoResponse;
import com.soldavik.contract.card.VideoSelectCardContract;
import com.soldavik.model.video.VideoModel;
import com.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class VideoSelectCardPresenter implements VideoSelectCardContract.IPresenter {

    private Activity mActivity;
    private VideoSelectCardContract.IView mView;
    private VideoModel mVideoModel;

    public VideoSelectCardPresenter(Activity activity, VideoSelectCardContract.IView view){
        this.mActivity = activity;
        this.mView = view;
        this.mVideoModel = new VideoModel();
    }

    @Override
    public void getInfoByVideo(long videoId) {
        // Only onResponse is overridden, so on failure this presenter makes no call to
        // getInfoByVideoComplete.
        mVideoModel.getInfoByVideo(videoId, new DialogCallback<GetInfoByVideoResponse>(mActivity) {
            @Override
            public void onResponse(boolean b, GetInfoByVideoResponse getInfoByVideoResponse, Request request, Response response) {
                mView.getInfoByVideoComplete(getInfoByVideoResponse);
            }
        });
    }

    @Override
    public void updateInfo(long videoId, final long infoId) {
        mVideoModel.updateInfo(videoId, infoId, new DialogCallback<UpdateInfoResponse>(mActivity) {
            @Override
            public void onResponse(boolean b, UpdateInfoResponse updateInfoResponse, Request request, Response response) {
                // As with getInfoByVideo, no onError override exists, so a failed update never
                // reaches updateInfoComplete.
                mView.updateInfoComplete(updateInfoResponse, infoId);
            }
        });
    }

    @Override
    public void getInfoList(int pageNum, long videoId) {
        // Numbers are sent as decimal strings, for example pageNum 2 as "2".
        OkHttpUtils.get("https://api.example/app/video/getselectinfolistbyvideo")
                .params("pageNum", pageNum + "")
                .params("videoId", videoId + "")
                .execute(new DialogCallback<InfoListResponse>(mActivity) {
                    @Override
                    public void onResponse(boolean b, InfoListResponse infoListResponse, Request request, Response response) {
                        mView.getInfoListComplete(infoListResponse);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // Unlike the other two requests here, errors do reach the view, as a null
                        // list.
                        mView.getInfoListComplete(null);
                    }
                });
    }
}
