// Stand-in for the WeCom open SDK (not served by any registry): what every message carries.
package com.tencent.wework.api.model;

public class BaseMessage {
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
