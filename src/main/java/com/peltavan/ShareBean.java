package com.peltavan;

import java.io.Serializable;
import java.util.List;

/**
 * 分享面板参数：每个分享渠道一项
 */
public class ShareBean implements Serializable {

    private List<ShareItemsDTO> shareItems;

    public List<ShareItemsDTO> getShareItems() {
        return shareItems;
    }

    public void setShareItems(List<ShareItemsDTO> shareItems) {
        this.shareItems = shareItems;
    }

    public static class ShareItemsDTO implements Serializable {
        private String type;
        private String share_url;
        private String share_title;
        private String share_content;
        private String share_image_url;
        private String WWKShareTradeline;
        private String url;
        private String path;
        private String hdImage;
        private String userName;
        private String miniProgramType;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_image_url() {
            return share_image_url;
        }

        public void setShare_image_url(String share_image_url) {
            this.share_image_url = share_image_url;
        }

        public String getWWKShareTradeline() {
            return WWKShareTradeline;
        }

        public void setWWKShareTradeline(String WWKShareTradeline) {
            this.WWKShareTradeline = WWKShareTradeline;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getHdImage() {
            return hdImage;
        }

        public void setHdImage(String hdImage) {
            this.hdImage = hdImage;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMiniProgramType() {
            return miniProgramType;
        }

        public void setMiniProgramType(String miniProgramType) {
            this.miniProgramType = miniProgramType;
        }

    }
}
