package com.dortefen.certify.model;

/**
 * 服务端选定的人脸认证厂商
 */
public class FaceProviderModel extends BaseBean {

    public FaceProviderModel() {
    }

    public String getFaceProviderCode() {
        return optString("faceProviderCode");
    }
}
