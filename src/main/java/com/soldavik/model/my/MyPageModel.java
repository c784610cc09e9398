/*
 * Loads the data for a "my" page and reports the outcome to a caller-supplied listener. The caller
 * makes an HTTP GET through OkHttpUtils with a DialogCallback bound to the fragment's activity.
 * Exactly one listener method runs per request: success for a non-empty result, failure for
 * anything else.
 */
package com.soldavik.model.my;

import androidx.fragment.app.Fragment;

import com.base.IMvpBaseModel;
import com.braretec.callback.DialogCallback;
import com.soldavik.bean.my.MyHomeResponse;
import com.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MyPageModel implements IMvpBaseModel {
    private Fragment mContext;

    public MyPageModel(Fragment context) {
        mContext = context;
    }

    public void loadMyPageData(final MyListener listener) {
        OkHttpUtils.get("https://app.example/app/my/home")
                .execute(new DialogCallback<MyHomeResponse>(mContext.getActivity()) {
                    @Override
                    public void onResponse(boolean isFromCache, final MyHomeResponse shopResponse, Request request, Response response) {
                        // A response counts as success only when both the response object and its
                        // data payload are present. A parsed response whose data is null is
                        // reported through loadDatafailed, the same as a network or business
                        // error.
                        if (shopResponse != null && shopResponse.getData() != null)
                            listener.loadDataSuccess(shopResponse);
                        else
                            listener.loadDatafailed();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        listener.loadDatafailed();
                    }

                    @Override
                    public void onBusinessError(String call) {
                        listener.loadDatafailed();
                    }
                });
    }

    /**
     * The caller implements this to receive the result. The callbacks arrive from the request
     * callback, not synchronously from loadMyPageData.
     */
    public interface MyListener {
        void loadDataSuccess(MyHomeResponse data);

        void loadDatafailed();
    }
}
