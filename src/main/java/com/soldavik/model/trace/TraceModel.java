/*
 * Fetches the trace list for a type and id over HTTP GET. The decoded FootmarkResponse is passed
 * unchanged to the fragment's presenter, or onFailued is called when nothing was decoded.
 */
package com.soldavik.model.trace;

import androidx.fragment.app.Fragment;

import com.braretec.callback.DialogCallback;
import com.soldavik.bean.FootmarkResponse;
import com.soldavik.presenter.trace.TraceFragmentPresenter;
import com.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 用于获取足迹列表数据
 * */
public class TraceModel {
    private TraceFragmentPresenter mPresenter;
    private Fragment mContext;

    public TraceModel(Fragment fragment, TraceFragmentPresenter presenter) {
        mContext = fragment;
        mPresenter = presenter;
    }

    /**
     *  加载足迹数据
     * */
    public void loadTraceData(int type, String id) {
        OkHttpUtils.get("https://api.merchant.example/app/trace/list")
                .params("type", ""+type)
                .params("id", id)
                .execute(new DialogCallback<FootmarkResponse>(mContext.getActivity()) {

                    @Override
                    public void onResponse(boolean isFromCache, FootmarkResponse footmarkResponse, Request request, Response raw) {
                        // Only the response object itself is checked here, and its contents are
                        // left to the presenter.
                        if(footmarkResponse != null) {
                            mPresenter.onSuccess(footmarkResponse);
                        }else{
                            mPresenter.onFailued("网络不给力，请重试!");
                        }
                    }
                });
    }


}
