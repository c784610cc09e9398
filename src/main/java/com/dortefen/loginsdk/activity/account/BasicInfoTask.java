package com.dortefen.loginsdk.activity.account;

import com.dortefen.loginsdk.model.UserInfo;

/**
 * 登录后获取用户基本信息的结果回调
 */
public final class BasicInfoTask {

    private BasicInfoTask() {
    }

    public interface BasicInfoListener {
        /**
         * code 为 0 且带有用户信息
         */
        void onSuccess(UserInfo userInfo);

        /**
         * code 为 0 但没有 "data"
         */
        void onNoData(UserInfo userInfo);

        /**
         * 服务端返回失败的 code
         */
        void onFailure(UserInfo userInfo);

        /**
         * 请求异常或响应无法解析，userInfo 为 null
         */
        void onSystemError(UserInfo userInfo);
    }
}
