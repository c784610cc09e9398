package com.soldavik.bean.footprint;

import java.io.Serializable;

public class EnsureServiceStatusResponse implements Serializable {
    private EnsureServiceStatusData data;

    public EnsureServiceStatusData getData() {
        return data;
    }

    public void setData(EnsureServiceStatusData data) {
        this.data = data;
    }

    public static class EnsureServiceStatusData implements Serializable {
        private String text;
        private String url;
        private boolean showTip;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isShowTip() {
            return showTip;
        }

        public void setShowTip(boolean showTip) {
            this.showTip = showTip;
        }

    }
}
