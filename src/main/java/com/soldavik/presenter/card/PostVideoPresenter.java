/*
 * Publishes a video for an info entry through VideoModel and reports the response, or null on
 * error, to the view's publishVideoComplete.
 */
package com.soldavik.presenter.card;

import android.app.Activity;

import com.braretec.callback.JsonCallback;
import com.soldavik.bean.video.PublishVideoResponse;
import com.soldavik.contract.card.PostVideoContract;
import com.soldavik.model.video.VideoModel;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class PostVideoPresenter implements PostVideoContract.IPresenter {

    private Activity mActivity;
    private PostVideoContract.IView mView;
    private VideoModel mVideoModel;

    public PostVideoPresenter(Activity activity, PostVideoContract.IView view){
        this.mActivity = activity;
        this.mView = view;
        this.mVideoModel = new VideoModel();
    }

    @Override
    public void publisVideo(long infoId, String videoUrl, String fristFrameUrl) {
        // This request uses a plain JsonCallback that is not given mActivity, unlike the
        // DialogCallback requests in the other presenters.
        mVideoModel.publishVideo(infoId, videoUrl, fristFrameUrl, new JsonCallback<PublishVideoResponse>() {
            @Override
            public void onResponse(boolean b, PublishVideoResponse publishVideoResponse, Request request, Response response) {
                mView.publishVideoComplete(publishVideoResponse);
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // Any error, cached or not, reaches the view as a null response.
                mView.publishVideoComplete(null);
            }
        });
    }
}
