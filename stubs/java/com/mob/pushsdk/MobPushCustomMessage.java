// Stand-in for MobPush (not served by a registry): a pass-through (custom) message.
package com.mob.pushsdk;

import java.util.HashMap;

public class MobPushCustomMessage {
    private final String messageId;
    private final String content;
    private final HashMap<String, String> extrasMap;

    public MobPushCustomMessage(String messageId, String content, HashMap<String, String> extrasMap) {
        this.messageId = messageId;
        this.content = content;
        this.extrasMap = extrasMap;
    }

    public String getMessageId() { return messageId; }
    public String getContent() { return content; }
    public HashMap<String, String> getExtrasMap() { return extrasMap; }

    @Override
    public String toString() {
        return "MobPushCustomMessage{messageId=" + messageId + ", content=" + content + ", extras=" + extrasMap + "}";
    }
}
