package com.dortefen.wbpush.parameter.bean;

import java.util.ArrayList;

/**
 * 获取设备ID接口的应答：设备ID、是否允许绑定UserID、各通道的接入信息
 */
public class DeviceResponseInfo extends MessageReponseInfo {
    public String deviceId;
    public boolean bindUser;
    public ArrayList<AccessInfo> pushConfigInfo;

    public static class AccessInfo {
        public String type;
        public String accessKey;
        public String accessId;

        public AccessInfo(String type, String accessKey, String accessId) {
            this.type = type;
            this.accessKey = accessKey;
            this.accessId = accessId;
        }
    }

    public DeviceResponseInfo() {
    }

    public DeviceResponseInfo(int msgCode, String msgdesc, String deviceId, boolean bindUser, ArrayList<AccessInfo> pushConfigInfo) {
        this.msgCode = msgCode;
        this.msgdesc = msgdesc;
        this.deviceId = deviceId;
        this.bindUser = bindUser;
        this.pushConfigInfo = pushConfigInfo;
    }
}
