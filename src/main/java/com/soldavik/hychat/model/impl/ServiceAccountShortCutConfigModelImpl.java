/*
 * Fetches the shortcut configuration of a service account with one HTTP GET, sending the given
 * request string as the serviceAccountId query parameter; parsing and result delivery are left to
 * the supplied callback.
 */
package com.soldavik.hychat.model.impl;

import com.soldavik.hychat.contract.ServiceAccountShortCutConfigContract;
import com.soldavik.hychat.entity.serviceaccount.ServiceAccountShortCutConfigData;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.callback.AbsCallback;

public class ServiceAccountShortCutConfigModelImpl implements ServiceAccountShortCutConfigContract.IModel {
    @Override
    public void getShortCutConfig(String requestInfo, AbsCallback<ServiceAccountShortCutConfigData> callback) {
        OkHttpUtils.get("https://api.merchant.example/saas/serviceAccount/shortcutConfig")
                .params("serviceAccountId", requestInfo).execute(callback);
    }
}
