package com.dortefen.xxzl.fingerprint.proto;
import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;

public final class AndroidDeviceProto {

    /**
     * Type arguments tie this lite message to its own nested Builder.
     */
    public static final class DeviceInfoReqBody extends GeneratedMessageLite<DeviceInfoReqBody, DeviceInfoReqBody.Builder> implements DeviceInfoReqBodyOrBuilder {
    }
}
