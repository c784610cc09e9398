package com.utils.push;

import java.io.Serializable;

/**
 * 推送消息bean：type 为消息类型（103 为系统通知），contentType 为系统通知的内容类型
 * （1 通知列表，3 不显示标题栏的页面，4 路由，其它为通知详情），content 为详情页地址，
 * urlRouter 为路由json
 */
public class PushNotification implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;
    private int contentType;
    private String title;
    private String describe;
    private String content;
    private String urlRouter;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrlRouter() {
        return urlRouter;
    }

    public void setUrlRouter(String urlRouter) {
        this.urlRouter = urlRouter;
    }
}
