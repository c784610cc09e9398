// Stand-in for the Honor Push SDK (not served by a registry): a data message handed to HonorMessageService.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private final String data;

    public HonorPushDataMsg(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
