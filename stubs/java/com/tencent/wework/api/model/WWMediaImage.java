// Stand-in for the WeCom open SDK (not served by any registry): an image message.
package com.tencent.wework.api.model;

public class WWMediaImage extends BaseMessage {
    public String filePath;
}
