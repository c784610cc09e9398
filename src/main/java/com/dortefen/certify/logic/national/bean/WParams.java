package com.dortefen.certify.logic.national.bean;

/**
 * 国网认证的请求参数: the organisation, the app registered with the national identity service, the
 * business serial number of this check and the kind of check.
 */
public class WParams {
    public final String orgID;
    public final String appID;
    public final String bizSeq;
    public final int type;

    public WParams(String orgID, String appID, String bizSeq, int type) {
        this.orgID = orgID;
        this.appID = appID;
        this.bizSeq = bizSeq;
        this.type = type;
    }
}
