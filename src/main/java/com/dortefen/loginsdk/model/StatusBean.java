package com.dortefen.loginsdk.model;

/**
 * 评分接口的返回：code、ret（code2）与分数（status）
 */
public class StatusBean extends BaseCommonBean {

    private int code2;
    private int status;

    public int getCode2() {
        return code2;
    }

    public void setCode2(int code2) {
        this.code2 = code2;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
