package com.dortefen.loginsdk.model;

/**
 * 读取 WebView cookie 时保留哪些：takeAll 为 true 时全部保留，否则只保留 cookieNames 中的
 */
public class CookieFilter {

    private boolean takeAll;
    private java.util.ArrayList<String> cookieNames;

    public boolean isTakeAll() {
        return takeAll;
    }

    public void setTakeAll(boolean takeAll) {
        this.takeAll = takeAll;
    }

    public java.util.ArrayList<String> getCookieNames() {
        return cookieNames;
    }

    public void setCookieNames(java.util.ArrayList<String> cookieNames) {
        this.cookieNames = cookieNames;
    }
}
