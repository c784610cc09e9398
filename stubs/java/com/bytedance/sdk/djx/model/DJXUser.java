/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: the logged-in user.
 */
package com.bytedance.sdk.djx.model;

public class DJXUser {
    public final String loginParam;

    public DJXUser(String loginParam) {
        this.loginParam = loginParam;
    }
}
