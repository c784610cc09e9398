package com.dortefen.android.wrtckit.api;

public interface UserInfoRequestProvider {

    /**
     * 获取用户信息
     *
     * @param userId      用户从属身份
     * @param fromSource  用户来源
     * @param infoRequest 用于标识请求信息用途的key
     * @param contentType 用于标识结果类型
     * @param cb          回调函数，用以返回用户信息内容
     */
    void requestUserInfoAsync(String userId, int fromSource, String infoRequest, int contentType, final UserInfoRequestProvider.GetUserInfoCb cb);

    /**
     * The result comes back as one string, and contentType in the request marks which kind of
     * result it is.
     */
    interface GetUserInfoCb {
        /**
         * 返回用户信息内容
         *
         * @param userInfoResult 用户信息内容
         */
        void onGetUserInfo(String userInfoResult);
    }
}
