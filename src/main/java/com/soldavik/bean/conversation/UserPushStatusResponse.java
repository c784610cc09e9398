/*
 * Wraps a nested data part that holds two push channels, app and wx. Each channel has a flag and
 * its own text.
 */
package com.soldavik.bean.conversation;

import java.io.Serializable;

public class UserPushStatusResponse {
    private UserPushStatusData data;

    public UserPushStatusData getData() {
        return data;
    }

    public void setData(UserPushStatusData data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an outer instance; both flags are primitives and default
     * to false.
     */
    public static class UserPushStatusData implements Serializable {
        private boolean app; // 是否需要App推送
        private String app_text; // Native的推送文案
        private boolean wx;// 是否需要微信推送
        private String wx_text; // 微信推送的文案

        public boolean isApp() {
            return app;
        }

        public void setApp(boolean app) {
            this.app = app;
        }

        /**
         * The accessors keep the underscores of app_text and wx_text, so the bean properties are
         * named app_text and wx_text.
         */
        public String getApp_text() {
            return app_text;
        }

        public void setApp_text(String app_text) {
            this.app_text = app_text;
        }

        public boolean isWx() {
            return wx;
        }

        public void setWx(boolean wx) {
            this.wx = wx;
        }

        public String getWx_text() {
            return wx_text;
        }

        public void setWx_text(String wx_text) {
            this.wx_text = wx_text;
        }
    }
}
