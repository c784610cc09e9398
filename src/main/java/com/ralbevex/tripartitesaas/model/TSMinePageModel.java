/*
 * Loads the user's "my" page info with one GET request and reports the outcome to a
 * TSMinePageContract listener through a JsonCallback.
 */
package com.ralbevex.tripartitesaas.model;

import com.base.IMvpBaseModel;
import com.braretec.callback.JsonCallback;
import com.ralbevex.tripartitesaas.bean.mine.TSMineResponse;
import com.ralbevex.tripartitesaas.contract.TSMinePageContract;
import com.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class TSMinePageModel implements IMvpBaseModel {

    public void loadSPersonData(final TSMinePageContract.OnSMineListener listener) {
        OkHttpUtils.get("https://saas.example/app/tri/my/getMyInfo")
                .execute(new JsonCallback<TSMineResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, TSMineResponse sMineResponse, Request request, Response response) {
                        // Success is reported only when both the listener and the parsed response
                        // are non-null; a null response reaches neither callback.
                        if (listener != null && sMineResponse != null) {
                            listener.onTSMineSuccess(sMineResponse.getData());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                        if (listener != null) {
                            // Errors are passed on with an empty message after the base callback's
                            // own handling.
                            listener.onError("");
                        }
                    }
                });
    }
}
