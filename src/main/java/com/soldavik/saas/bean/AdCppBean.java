package com.soldavik.saas.bean;

import java.io.Serializable;

/**
 * 首页弹窗广告，如 {"data":{"showAd":true,"adUrl":"https://...png","jumpUrl":"https://..."}}
 */
public class AdCppBean implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * showAd 为 true 时弹出 adUrl 的图片，点击打开 jumpUrl
     */
    public static class DataDTO implements Serializable {
        private boolean showAd;
        private String adUrl;
        private String jumpUrl;

        public boolean getShowAd() {
            return showAd;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
