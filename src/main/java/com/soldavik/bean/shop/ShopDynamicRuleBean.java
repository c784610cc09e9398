package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.List;

public class ShopDynamicRuleBean implements Serializable {
    private String text;
    private List<ShopDynamicRuleImgBean> imgs;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ShopDynamicRuleImgBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ShopDynamicRuleImgBean> imgs) {
        this.imgs = imgs;
    }

    public static class ShopDynamicRuleImgBean implements Serializable {
        private String sure;
        private String url;

        public String getSure() {
            return sure;
        }

        public void setSure(String sure) {
            this.sure = sure;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
