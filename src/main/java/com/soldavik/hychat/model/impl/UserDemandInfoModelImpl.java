/*
 * Fetches a chat user's demand information from the IM templates endpoint with one HTTP GET,
 * sending the target user id under the cUserId parameter.
 */
package com.soldavik.hychat.model.impl;

import com.soldavik.hychat.contract.UserDemandInfoContract;
import com.soldavik.hychat.entity.userdemand.UserDemandResult;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.callback.AbsCallback;

public class UserDemandInfoModelImpl implements UserDemandInfoContract.IModel {
    @Override
    public void getUserDemandInfo(String toUserId, AbsCallback<UserDemandResult> callback) {
        OkHttpUtils.get("https://api.merchant.example/saas/im/templates").params("cUserId", toUserId).execute(callback);
    }
}
