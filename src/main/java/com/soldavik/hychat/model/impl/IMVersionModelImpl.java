/*
 * Fetches IM version information with a GET request that sends no parameters, leaving parsing and
 * result handling to the caller's callback.
 */
package com.soldavik.hychat.model.impl;

import com.soldavik.hychat.contract.IMVersionContract;
import com.soldavik.hychat.entity.IMVersionResponseEntity;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.callback.AbsCallback;
import com.okhttputils.request.GetRequest;

public class IMVersionModelImpl implements IMVersionContract.IModel {

    @Override
    public void getIMVersion(AbsCallback<IMVersionResponseEntity> callback) {
        // The address is fixed, so every call hits the same endpoint.
        GetRequest getRequest = OkHttpUtils.get("https://www.wanandroid.com/tools/mockapi/7170/imversion");
        getRequest.execute(callback);
    }
}
