package com.dortefen.loginsdk.model;

/**
 * 登录页展示的协议：名称与链接
 */
public class ProtocolBean {

    public String protocolName;

    public String protocolLink;

    public ProtocolBean() {
    }

    public ProtocolBean(String protocolName, String protocolLink) {
        this.protocolName = protocolName;
        this.protocolLink = protocolLink;
    }
}
