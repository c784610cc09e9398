package com.dortefen.certify.model;

import org.json.JSONObject;

/**
 * 人脸认证的参数：所用 sdk（faceType）、各厂商的订单号、签名与令牌；结束后 msg 为结果说明
 */
public class FaceModel extends BaseBean {

    public FaceModel() {
    }

    public FaceModel(JSONObject json) {
        super(json);
    }

    public String getFaceType() {
        return optString("faceType");
    }

    public String getApiUserId() {
        return optString("apiUserId");
    }

    public String getKeyLicence() {
        return optString("keyLicence");
    }

    public String getOrderId() {
        return optString("orderId");
    }

    public String getBizNO() {
        return optString("bizNO");
    }

    public String getApiNonce() {
        return optString("apiNonce");
    }

    public String getApiAppId() {
        return optString("apiAppId");
    }

    public String getApiSign() {
        return optString("apiSign");
    }

    public String getApiAppVersion() {
        return optString("apiAppVersion");
    }

    public String getAgreementNo() {
        return optString("agreementNo");
    }

    public String getCwToken() {
        return optString("cwToken");
    }

    public String getCwLabels() {
        return optString("cwLabels");
    }

    public String getFaceppToken() {
        return optString("faceppToken");
    }

    public String getAliyunOrderNo() {
        return optString("aliyunOrderNo");
    }

    public String getAliyunTicketId() {
        return optString("aliyunTicketId");
    }

    public String getAliyunToken() {
        return optString("aliyunToken");
    }

    public String getFaceChargeId() {
        return optString("faceChargeId");
    }

    public String getFaceId() {
        return optString("faceId");
    }

    /**
     * 是否为支付宝账号，决定申诉走视频确认还是人脸申诉
     */
    public boolean getShen() {
        return optBoolean("shen");
    }

    public String getTUID() {
        return optString("tuid");
    }
}
