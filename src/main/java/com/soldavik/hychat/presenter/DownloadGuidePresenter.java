/*
 * Fetches the download guide for a positive vid and forwards a response that carries data to the
 * view.
 */
package com.soldavik.hychat.presenter;

import com.braretec.callback.JsonCallback;
import com.soldavik.bean.DownloadGuideResponse;
import com.soldavik.hychat.contract.DownloadGuideContract;
import com.soldavik.hychat.model.impl.DownloadGuideModelImpl;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadGuidePresenter extends MvpPresenterImpl<DownloadGuideContract.IView>
        implements DownloadGuideContract.IPresenter {
    private DownloadGuideContract.IModel model = new DownloadGuideModelImpl();

    public DownloadGuidePresenter(DownloadGuideContract.IView view) {
        super(view);
    }

    @Override
    public void getDownloadGuide(long vid) {
        // Zero or negative ids never reach the network; for example, vid 0 returns at once and the
        // view gets no callback.
        if (vid <= 0) {
            return;
        }
        model.getDownloadGuide(vid, new JsonCallback<DownloadGuideResponse>() {
            @Override
            public void onResponse(boolean isFromCache, DownloadGuideResponse downloadGuideResponse, Request request, Response response) {

                // A null view, response or data ends the call silently. A success is delivered on
                // the callback's own thread, without mUIHandler.
                if (mView == null || mView.get() == null || downloadGuideResponse == null || downloadGuideResponse.data == null) {
                    return;
                }
                mView.get().onDownloadGuideSuccess(isFromCache, downloadGuideResponse, request, response);
            }
        });
    }
}
