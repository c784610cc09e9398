/*
 * Callback for user info lookups, typing the CallBack entity as UserInfo.
 */
package com.soldavik.hychat.model.callback;

import com.common.gmacs.parse.contact.UserInfo;

public abstract  class GetUserInfoCallBack implements CallBack<UserInfo> {
    public abstract void onSuccess(UserInfo entity);

    public abstract void onError(String errorMessage);
}
