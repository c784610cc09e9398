package com.dortefen.xxzl.fingerprint.proto;
import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;

public final class AndroidDeviceProto {

  /**
   * Final message type; its builder type is the nested DeviceInfoReqBody.Builder.
   */
  public  static final class DeviceInfoReqBody extends
      GeneratedMessageLite<
          DeviceInfoReqBody, DeviceInfoReqBody.Builder> implements
          DeviceInfoReqBodyOrBuilder {

  }
}
