package com.soldavik.hychat.model;

import com.soldavik.hychat.model.callback.GetUserInfoCallBack;

/**
 * Profile lookup by account id and source. The result arrives through GetUserInfoCallBack.
 */
public interface IContactModel {

    /**
     * 请求获取用户信息
     * @param accountId 账号id
     * @param accountSource 账号来源
     * @param callBack
     */
    public void getUserInfo(final String accountId,final int accountSource, GetUserInfoCallBack callBack);
}
