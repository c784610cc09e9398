// Stand-in for the WeCom open SDK (not served by any registry): a web page message.
package com.tencent.wework.api.model;

public class WWMediaLink extends BaseMessage {
    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
}
