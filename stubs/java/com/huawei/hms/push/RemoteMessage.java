// Stand-in for Huawei HMS Push (not served by a registry): a data message handed to HmsMessageService.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
