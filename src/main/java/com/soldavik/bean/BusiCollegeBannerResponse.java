package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class BusiCollegeBannerResponse implements Serializable {
    private List<BusiCollegeBannerData> data;

    public List<BusiCollegeBannerData> getData() {
        return data;
    }

    public void setData(List<BusiCollegeBannerData> data) {
        this.data = data;
    }

    public static class BusiCollegeBannerData implements Serializable {
        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
