/*
 * Makes two HTTP GET calls about a hot-shop trace card, both keyed by the same relationId sent as
 * decimal text. One call fetches the card data and the other asks the server to push the card.
 */
package com.soldavik.hychat.model.impl;

import com.soldavik.bean.card.PushHotShopResponse;
import com.soldavik.bean.card.TraceHotShopCardResponse;
import com.soldavik.hychat.contract.TraceHotShopCardContract;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.callback.AbsCallback;

public class TraceHotShopCardModelImpl implements TraceHotShopCardContract.IModel {
    @Override
    public void getTraceHotShop(long relationId, AbsCallback<TraceHotShopCardResponse> callback) {
        OkHttpUtils.get("https://api.merchant.example/app/business/trace/imCard").params("relationId", String.valueOf(relationId)).execute(callback);
    }

    @Override
    public void pushHotShop(long relationId, AbsCallback<PushHotShopResponse> callback) {
        // Also a GET, so the push request carries only the relationId query parameter and no body.
        OkHttpUtils.get("https://api.merchant.example/app/business/trace/imCardPush").params("relationId", String.valueOf(relationId)).execute(callback);
    }
}
