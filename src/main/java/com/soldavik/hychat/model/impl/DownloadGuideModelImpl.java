/*
 * Loads download guide data for a user with one GET request. The endpoint matches the business
 * opportunity model's, but here the reply is parsed as a download guide response.
 */
package com.soldavik.hychat.model.impl;

import com.soldavik.bean.DownloadGuideResponse;
import com.soldavik.hychat.contract.DownloadGuideContract;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.callback.AbsCallback;
import com.okhttputils.request.GetRequest;

public class DownloadGuideModelImpl implements DownloadGuideContract.IModel {

    @Override
    public void getDownloadGuide(long toUserId, final AbsCallback<DownloadGuideResponse> callback) {
        GetRequest getRequest = OkHttpUtils.get("https://api.merchant.example/app/boc/newbopushim")
                .params("toUserId", "" + toUserId);
        getRequest.execute(callback);
    }
}
