/*
 * Lists the share platforms with their display names. WEIXIN and WEIXINMINI share the same display
 * name.
 */
package com.view.sharecompview;

/**
 * 分享的平台
 */
public enum MYSHARE_MEDIA {

    SINA("新浪微博"),
    WEIXIN_CIRCLE("微信朋友圈"),
    WEIXIN("微信好友"),
    WEIXINMINI("微信好友"),
    QQ("QQ好友"),
    QQ_SPACE("QQ空间");
    String name;

    public String getName() {
        return name;

    }

    public void setName(String name) {
        this.name = name;
    }

    MYSHARE_MEDIA(String name) {
        this.name = name;
    }

}
