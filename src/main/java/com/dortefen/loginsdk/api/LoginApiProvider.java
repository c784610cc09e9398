/*
 * Hands out one shared LoginApiImpl, created when getInstance first loads InstanceHolder.
 */
package com.dortefen.loginsdk.api;

/**
 *  Description: 对外暴露的提供LoginApi实例的工具类
 */

public class LoginApiProvider {

    public static LoginApi getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static LoginApi INSTANCE = new LoginApiImpl();
    }
}
