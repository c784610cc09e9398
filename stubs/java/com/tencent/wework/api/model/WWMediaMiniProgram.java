// Stand-in for the WeCom open SDK (not served by any registry): a mini program message.
package com.tencent.wework.api.model;

public class WWMediaMiniProgram extends BaseMessage {
    public String schema;
    public String username;
    public String description;
    public String path;
    public String title;
    public byte[] hdImageData;
}
