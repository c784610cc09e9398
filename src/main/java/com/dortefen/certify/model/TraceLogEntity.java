package com.dortefen.certify.model;

/**
 * 人脸认证的一条追踪日志：开始与结束各上传一次
 */
public class TraceLogEntity {

    private String auth_id;
    private String auth_type;
    private String remark;
    private String face_auth_type;
    private String app_id;
    private String state;
    private String log_type;
    private String user_id;
    private String external_auth_sdk;
    private String order_id;
    private String request;
    private String response;

    public void setAuth_id(String auth_id) {
        this.auth_id = auth_id;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFace_auth_type(String face_auth_type) {
        this.face_auth_type = face_auth_type;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setLog_type(String log_type) {
        this.log_type = log_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setExternal_auth_sdk(String external_auth_sdk) {
        this.external_auth_sdk = external_auth_sdk;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
