package com.telnetor.sdk.order;

import java.io.Serializable;

/**
 * 代理商信息(resCode 2时返回)
 */
public class AgentModel implements Serializable {
    public String agentalias;
    public String linkMan;
    public String tel;
    public String mobile;
}
