/*
 * Requests a visitor's trace card with one HTTP GET, sending the user id as id plus the city and
 * category ids as query parameters; the callback receives the parsed TraceCardResponseEntity.
 */
package com.soldavik.hychat.model.impl;

import com.soldavik.hychat.contract.TraceCardContract;
import com.soldavik.hychat.entity.TraceCardResponseEntity;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.callback.AbsCallback;

public class TraceCardModelImpl implements TraceCardContract.IModel {
    @Override
    public void getVisitorCard(String cUserId, String cityId, String cateId, AbsCallback<TraceCardResponseEntity> callback) {
        OkHttpUtils.get("https://api.merchant.example/app/trace/visitor/card").params("id", cUserId)
                .params("cityId", cityId).params("cateId", cateId).execute(callback);
    }
}
