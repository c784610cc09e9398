/*
 * Presenter that passes card-video requests from the view to VideoModel. Each of its three
 * requests uses a DialogCallback bound to the activity. The view's matching completion method gets
 * the parsed response on success and null on error, so every IView completion method must handle
 * null.
 */
package com.soldavik.presenter.card;

import android.app.Activity;
import android.util.Log;

import com.braretec.callback.DialogCallback;
import com.soldavik.bean.video.DeleteVideoResponse;
import com.soldavik.bean.video.GetPublishSwitchResponse;
import com.soldavik.bean.video.GetVideoByInfoResponse;
import com.soldavik.contract.card.CardVideoContract;
import com.soldavik.model.video.VideoModel;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CardVideoPresenter implements CardVideoContract.IPresenter {

    private Activity mActivity;
    private CardVideoContract.IView mView;
    /**
     * One VideoModel per presenter, created with the presenter and used for all three requests.
     */
    private VideoModel videoModel = new VideoModel();

    public CardVideoPresenter(Activity activity, CardVideoContract.IView view){
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void getVideoListByInfo(long infoId, String type, int pageNum) {
        videoModel.getVideoListByInfo(infoId, type, pageNum, new DialogCallback<GetVideoByInfoResponse>(mActivity) {
            @Override
            public void onResponse(boolean b, GetVideoByInfoResponse getVideoByInfoResponse, Request request, Response response) {
                // The response object is passed on unchanged; checking server status codes inside
                // it is left to the view.
                mView.getVideoListComplete(getVideoByInfoResponse);
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                Log.d("getVideoListByInfo", "getVideoListByInfo");
                // A failed request still completes the view call, with null, so the view can end
                // its loading or paging state.
                mView.getVideoListComplete(null);
            }
        });
    }

    @Override
    public void deleteVideo(long videoId) {
        videoModel.deleteVideo(videoId, new DialogCallback<DeleteVideoResponse>(mActivity) {
            @Override
            public void onResponse(boolean b, DeleteVideoResponse deleteVideoResponse, Request request, Response response) {
                // The view gets the delete result or null; the presenter does not change any list
                // itself.
                mView.deleteVideoComplete(deleteVideoResponse);
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                mView.deleteVideoComplete(null);
            }
        });
    }

    @Override
    public void getPublishSwitch(long infoId) {
        videoModel.getPublishSwitch(infoId, new DialogCallback<GetPublishSwitchResponse>(mActivity) {
            @Override
            public void onResponse(boolean b, GetPublishSwitchResponse getPublishSwitchResponse, Request request, Response response) {
                mView.getPublishSwitchComplete(getPublishSwitchResponse);
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // As with the other requests, errors arrive as a null response.
                mView.getPublishSwitchComplete(null);
            }
        });
    }

}
