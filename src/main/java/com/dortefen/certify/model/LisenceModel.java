package com.dortefen.certify.model;

/**
 * 上传图片的结果：图片地址
 */
public class LisenceModel extends BaseBean {

    public String getUrl() {
        return optString("url");
    }
}
