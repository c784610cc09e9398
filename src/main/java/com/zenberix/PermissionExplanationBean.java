package com.zenberix;

/**
 * 权限说明：标题及用途
 */
public class PermissionExplanationBean {
    public String title;
    public String content;
}
