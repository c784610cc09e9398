/*
 * Requests the "my info" data and passes its data part to an OnSMineListener; on a failed request,
 * onError is called after JsonCallback's own error handling.
 */
package com.soldavik.saas.model;

import com.base.IMvpBaseModel;
import com.braretec.callback.JsonCallback;
import com.soldavik.saas.bean.SMineResponse;
import com.soldavik.saas.contract.SMinePageContract;
import com.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SMinePageModel implements IMvpBaseModel {

    /**
     * 加载个人信息数据
     */
    public void loadSPersonData(final SMinePageContract.OnSMineListener listener){
        OkHttpUtils.get("https://merchant-api.example/api/v1/sjapp/my/getMyInfo").execute(new JsonCallback<SMineResponse>() {
            @Override
            public void onResponse(boolean isFromCache, SMineResponse sMineResponse, Request request, Response response) {
                // A null listener or a null response ends the call with no callback, while a
                // response without data still passes null to onSMineSuccess.
                if (listener !=null&&sMineResponse!=null){
                    listener.onSMineSuccess(sMineResponse.getData());
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
                if (listener !=null){
                    listener.onError("");
                }
            }
        });
    }


}
