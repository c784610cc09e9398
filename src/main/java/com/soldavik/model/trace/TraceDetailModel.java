/*
 * Requests one trace detail record over HTTP GET and hands the result to the presenter. The
 * decoded response's data object goes to onSuccess, while a null response or null data goes to
 * onError with a fixed message.
 */
package com.soldavik.model.trace;

import android.app.Activity;

import com.braretec.callback.DialogCallback;
import com.soldavik.bean.TraceDetail;
import com.soldavik.bean.TraceDetailResponse;
import com.soldavik.presenter.trace.TraceDetailPresenter;
import com.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

public class TraceDetailModel {

    private TraceDetailPresenter mPresenter;
    private Activity mActivity;

    public TraceDetailModel(Activity activity, TraceDetailPresenter presenter) {
        mActivity = activity;
        mPresenter = presenter;
    }

    /**
     * 加载足迹详情数据
     */
    public void loadTraceDetailData(String id, String cityId, String cateId) {
        // The three string arguments are sent as query parameters as given. The reply is decoded
        // into TraceDetailResponse by a DialogCallback built with the stored activity.
        OkHttpUtils.get("https://api.merchant.example/app/trace/visitor/detail")
                .params("id", id)
                .params("cityId", cityId)
                .params("cateId", cateId)
                .execute(new DialogCallback<TraceDetailResponse>(mActivity) {
                    @Override
                    public void onResponse(boolean isFromCache, TraceDetailResponse response, Request request, Response raw) {
                        // A non-null response whose getData() is null takes the else branch, so it
                        // is reported as an error rather than a success.
                        if (response != null && response.getData() != null) {
                            TraceDetail data = response.getData();
                            if (data != null) {
                                mPresenter.onSuccess(data);
                            }
                        } else {
                            mPresenter.onError("网络不给力");
                        }
                    }
                });
    }
}
