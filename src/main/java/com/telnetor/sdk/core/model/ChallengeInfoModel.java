package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 挑战信息
 */
public class ChallengeInfoModel implements Serializable {
    public String code;
    public String msg;
    public String sessionid;
}
