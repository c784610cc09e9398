package com.dortefen.wbvideoandroidapp.baselive.bean;

/**
 * 直播间商品消息（3001）的内容：type 2 撤下 id 那件商品，其他类型展示它；ext 带商品图和详情页
 */
public class GoodsContent {
    private int type;
    private String id;
    private ExtDTO ext;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public ExtDTO getExt() {
        return ext;
    }

    public static class ExtDTO {
        private String image_url;
        private String desc_url;

        public String getImage_url() {
            return image_url;
        }

        public String getDesc_url() {
            return desc_url;
        }
    }
}
