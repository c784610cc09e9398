// Stand-in for the OPPO (HeyTap) push SDK (not served by a registry): an alias/tag/account entry.
package com.heytap.mcssdk.mode;

public class SubscribeResult {
    private final String content;

    public SubscribeResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return content;
    }
}
