/*
 * Requests business opportunity data for a target user id with one GET request. The callback is
 * passed through unchanged, so parsing, success and error handling all happen in the caller's
 * callback.
 */
package com.soldavik.hychat.model.impl;

import com.soldavik.bean.footprint.BusinessOpportunityResponse;
import com.soldavik.hychat.contract.BusinessOpportunityContract;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.callback.AbsCallback;
import com.okhttputils.request.GetRequest;

public class BusinessOpportunityModelImpl implements BusinessOpportunityContract.IModel {

    @Override
    public void getBusinessOpportunity(String toUserId, final AbsCallback<BusinessOpportunityResponse> callback) {
        GetRequest getRequest = OkHttpUtils.get("https://api.merchant.example/app/boc/newbopushim")
                .params("toUserId", toUserId);
        getRequest.execute(callback);
    }
}
