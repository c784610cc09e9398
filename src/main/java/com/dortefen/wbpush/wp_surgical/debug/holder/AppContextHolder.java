package com.dortefen.wbpush.wp_surgical.debug.holder;

import android.content.Context;

/**
 * Push的应用Context、最近绑定成功的UserID，以及业务方设置的消息拦截器
 */
public final class AppContextHolder {
    public static volatile Context appContext;
    public static volatile String userId;
    /** 返回true的消息不再回调给业务方 */
    public static volatile MessageInterceptor messageInterceptor;

    public interface MessageInterceptor {
        boolean intercept(String messageContent);
    }

    public static void saveUserId(String id) {
        userId = id;
    }

    public static boolean interceptMessage(String messageContent) {
        MessageInterceptor interceptor = messageInterceptor;
        return interceptor != null && interceptor.intercept(messageContent);
    }
}
