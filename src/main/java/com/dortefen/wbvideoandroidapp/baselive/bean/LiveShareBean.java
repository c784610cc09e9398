package com.dortefen.wbvideoandroidapp.baselive.bean;

/**
 * A live channel's share card: title, text, link and picture.
 */
public class LiveShareBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        private String desc;
        private String shareUrl;
        private String sharePic;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSharePic() {
            return sharePic;
        }
    }
}
