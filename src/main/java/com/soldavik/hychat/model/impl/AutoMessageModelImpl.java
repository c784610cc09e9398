/*
 * Fetches the question list for a given pid with one GET request. The reply goes straight to the
 * caller's callback, parsed as the exclusive customer service entity.
 */
package com.soldavik.hychat.model.impl;

import com.soldavik.hychat.contract.AutoMessageContract;
import com.soldavik.hychat.entity.ExclusiveCustomerServiceResponseEntity;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.callback.AbsCallback;
import com.okhttputils.request.GetRequest;

public class AutoMessageModelImpl implements AutoMessageContract.IModel {

    @Override
    public void getQuickList(String pid, AbsCallback<ExclusiveCustomerServiceResponseEntity> callback) {
        // Paging is fixed at page 1 with size 100, so one call returns at most 100 entries.
        GetRequest request = OkHttpUtils.get("https://api.merchant.example/app/global/questionlist")
                .params("pid", pid)
                .params("pageNum", "1")
                .params("pageSize", "100");
        request.execute(callback);
    }
}
