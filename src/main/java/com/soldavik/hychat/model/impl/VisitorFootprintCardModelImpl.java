/*
 * Fetches visitor footprint statistics for a relation with one HTTP GET. relationId is sent as its
 * decimal text, and the callback gets the parsed VisitorFootprintCardResponse.
 */
package com.soldavik.hychat.model.impl;

import com.soldavik.bean.footprint.VisitorFootprintCardResponse;
import com.soldavik.hychat.contract.VisitorFootprintCardContract;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.callback.AbsCallback;

public class VisitorFootprintCardModelImpl implements VisitorFootprintCardContract.IModel {
    @Override
    public void getVisitorFootprintCard(long relationId, AbsCallback<VisitorFootprintCardResponse> callback) {
        OkHttpUtils.get("https://api.merchant.example/app/business/trace/statistics").params("relationId", relationId + "").execute(callback);
    }
}
