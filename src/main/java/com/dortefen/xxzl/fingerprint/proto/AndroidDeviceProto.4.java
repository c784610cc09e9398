package com.dortefen.xxzl.fingerprint.proto;

import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;

public final class AndroidDeviceProto {

  public static final class DeviceInfoReqBody extends
          GeneratedMessageLite<
                  DeviceInfoReqBody, DeviceInfoReqBody.Builder> implements
          DeviceInfoReqBodyOrBuilder {

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceInfoReqBody();
        }
        case NEW_BUILDER: {
          return new DeviceInfoReqBody.Builder();
        }
        case BUILD_MESSAGE_INFO: {
          // Field names in the order the message info string refers to them.
          Object[] objects = new Object[]{
            "osType_",
            "clientId1_",
            "clientId2_",
            "xxid_",
            "sdkVersion_",
            "releaseVersion_",
            "model_",
            "product_",
            "brand_",
            "appTime_",
            "display_",
            "host_",
            "deviceName_",
            "hardware_",
            "tags_",
            "fingerprint_",
            "wifiIp_",
            "collectTime_",
            "ssid_",
            "countryIso_",
            "gateway_",
            "wifiNetmask_",
            "proxyInfo_",
            "dnsAddress_",
            "intranetIp_",
            "gpsSwitch_",
            "cellIP_",
            "netWorkType_",
            "currentTime_",
            "upTime_",
            "activeTime_",
            "isRoot_",
            "fileAbsolutePath_",
            "hookMethods_",
            "phoneType_",
            "isHook_",
            "isMutliopen_",
            "isDebug_",
            "orientation_",
            "androidId_",
            "isEmu_",
            "certMD5_",
            "debuggerInfo_",
            "timeZone_",
            "language_",
            "brightness_",
            "batteryLevel_",
            "batteryStatus_",
            "batteryTemp_",
            "sensorList_",
            "screenRes_",
            "fontHash_",
            "basebandVersion_",
            "kernelVersion_",
            "cpuFrequency_",
            "cpuHardware_",
            "cpuType_",
            "totalMemory_",
            "availableMemory_",
            "totalStorage_",
            "availableStorage_",
            "packageName_",
            "isFileExist_",
            "allowMockLocation_",
            "gravityData_",
            "initTime_",
            "tarpList_",
            "acceleratorData_",
            "traffic_",
            "cloudtype_",
            "virtualNumber_",
            "mangeticFieldSensor_",
            "gyroscopeSensor_",
            "lightSensor_",
            "googleAid_",
            "ipv6_",
            "accessbt_",
            "inputMethod_",
            "bTime_",
            "oaid_",
            "simSlotState_",
            "simState_",
            "adbState_",
            "drmId_",
            "riskProp_",
            "mappkg_",
            "mapso_",
            "riskrom_",
            "scriptFrame_",
            "testFrame_",
            "cpumodel_",
            "systemApp_",
            "metaData_",
            "instrumentation_",
            "keyboard_",
            "isHarmonyOS_",
            "radioType_",
            "vpnNetmask_",
            "vmAppList_",
            "hookAddress_",
            "hookInline_",
            "upackages_",
            "carrier_",
            "simOperator_",
            "vpnIp_",
            "networkOperator_",
            "alarm_",
            "audioInput_",
            "audioOutput_",
            "buildBootloader_",
            "buildId_",
            "cameraSize_",
            "networkNames_",
            "cpuMinFreq_",
            "notification_",
            "ram_",
            "ringtone_",
            "volume_",
            "country_",
            "cpuNumber_",
            "bootId_",
            "checkId_",
            "bbid_",
            "userId_",
            "channel_",
            "ext_",
            "emuFile_",
            "emuFileContent_",
            "emuFilePath_",
            "riruloader_",
            "hookSoKeyWord_",
            "hookFileKeyWord_",
            "hookApp_",
            "hookSoInject_",
            "xposeInject_",
            "xposeJMethodResult_",
            "fridaJMethodResult_",
            "inlineHookResult_",
            "hookSo_",
            "hasTracerPid_",
            "tcpPort_",
            "zygote_",
            "debuggerConnecte_",
            "developmentSetting_",
            "pluggedUsb_",
            "rootApp_",
            "rootSu_",
            "magisk_",
            "magSd_",
            "magUd26_",
            "dataDirF_",
            "dataDir12_",
            "gpsMock_",
            "gpsLocation_",
            "isFromMockProvider_",
            "gpsStackApp_",
            "clickMonitorApp_",
            "clickMonitorAcc_",
            "screenShot_",
            "changeRomXpose_",
            "changeRomFrida_",
            "hardwareResult_",
            "functionResult_",
            "changeRomAppResult_",
            "groupControlInputMethods_",
            "groupControlSocketPorts_",
            "groupControlKeyDirs_",
            "groupControlKeyFiles_",
            "groupControlAtsNames_",
            "groupControlKeyAppPkgNames_",
            "groupControlProcessNames_",
            "groupControlLocalSvrSocketNames_",
          };
          String info =
            "\u0000\u00AC\u0000\u0000\u0001\u04B7\u00AC\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003" +
              "\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208\u000B\u0208\f\u0208\r\u0208" +
              "\u000E\u0208\u000F\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0208" +
              "\u0017\u0208\u0018\u0208\u0019\u0208\u001A\u0208\u001B\u0208\u001C\u0208\u001D\u0208\u001E\u0208\u001F\u0208" +
              " \u0208!\u0208\"\u0208#\u0208$\u0208%\u0208&\u0208\'\u0208(\u0208)\u0208*\u0208+\u0208,\u0208-\u0208" +
              ".\u0208/\u02080\u02081\u02082\u02083\u02084\u02085\u02086\u02087\u02088\u02089\u0208:\u0208;\u0208<\u0208=" +
              "\u0208>\u0208?\u0208@\u0208A\u0208B\u0208C\u0208D\u0208E\u0208F\u0208G\u0208H\u0208I\u0208J\u0208K\u0208L" +
              "\u0208M\u0208N\u0208O\u0208P\u0208Q\u0208R\u0208S\u0208T\u0208U\u0208V\u0208W\u0208X\u0208Y\u0208Z\u0208[\u0208" +
              "\\\u0208]\u0208^\u0208_\u0208`\u0208a\u0208b\u0208c\u0208d\u0208e\u0208f\u0208g\u0208h\u0208i\u0208j\u0208k\u0208l" +
              "\u0208m\u0208n\u0208o\u0208p\u0208q\u0208r\u0208s\u0208t\u0208u\u0208v\u0208w\u0208x\u0208y\u0208z\u0208{\u0208|\u0208" +
              "}\u0208\u00C8\u0208\u012C\u0208\u012D\u0208\u012E\u0208\u0190\u0208\u0191\u0208\u0192\u0208\u0193\u0208\u0194\u0208\u0195" +
              "\u0208\u0196\u0208\u0197\u0208\u0198\u0208\u0199\u0208\u01F4\u0208\u01F5\u0208\u01F6\u0208\u01F7\u0208\u01F8\u0208\u01F9" +
              "\u0208\u0258\u0208\u0259\u0208\u025A\u0208\u025B\u0208\u025C\u0208\u02BC\u0208\u02BE\u0208\u0320\u0208\u0321\u0208\u0322" +
              "\u0208\u0323\u0208\u0384\u0208\u0385\u0208\u03E8\u0208\u044C\u0208\u044D\u0208\u044E\u0208\u044F\u0208\u0450\u0208\u04B0" +
              "\u0208\u04B1\u0208\u04B2\u0208\u04B3\u0208\u04B4\u0208\u04B5\u0208\u04B6\u0208\u04B7\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.dortefen.xxzl.XzProtobuf.Parser<DeviceInfoReqBody> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceInfoReqBody.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<DeviceInfoReqBody>(
                                DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }



    private static volatile com.dortefen.xxzl.XzProtobuf.Parser<DeviceInfoReqBody> PARSER;
    private static final DeviceInfoReqBody DEFAULT_INSTANCE = new DeviceInfoReqBody();
    private String clientId1_ = "";
    private String clientId2_ = "";
    private String brand_ = "";
    private String appTime_ = "";
    private String collectTime_ = "";
    private String countryIso_ = "";
    private String cellIP_ = "";
    private String currentTime_ = "";
    private String activeTime_ = "";
    private String androidId_ = "";
    private String certMD5_ = "";
    private String brightness_ = "";
    private String batteryLevel_ = "";
    private String batteryStatus_ = "";
    private String batteryTemp_ = "";
    private String basebandVersion_ = "";
    private String cpuFrequency_ = "";
    private String cpuHardware_ = "";
    private String cpuType_ = "";
    private String availableMemory_ = "";
    private String availableStorage_ = "";
    private String allowMockLocation_ = "";
    private String acceleratorData_ = "";
    private String cloudtype_ = "";
    private String accessbt_ = "";
    private String bTime_ = "";
    private String adbState_ = "";
    private String cpumodel_ = "";
    private String carrier_ = "";
    private String alarm_ = "";
    private String audioInput_ = "";
    private String audioOutput_ = "";
    private String buildBootloader_ = "";
    private String buildId_ = "";
    private String cameraSize_ = "";
    private String cpuMinFreq_ = "";
    private String country_ = "";
    private String cpuNumber_ = "";
    private String bootId_ = "";
    private String checkId_ = "";
    private String bbid_ = "";
    private String channel_ = "";
    private String clickMonitorApp_ = "";
    private String clickMonitorAcc_ = "";
    private String changeRomXpose_ = "";
    private String changeRomFrida_ = "";
    private String changeRomAppResult_ = "";

    public static com.dortefen.xxzl.XzProtobuf.Parser<DeviceInfoReqBody> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }


    @Override
    public String getClientId1() {
      return clientId1_;
    }

    @Override
    public String getClientId2() {
      return clientId2_;
    }

    @Override
    public String getBrand() {
      return brand_;
    }

    @Override
    public String getAppTime() {
      return appTime_;
    }

    @Override
    public String getCollectTime() {
      return collectTime_;
    }

    @Override
    public String getCountryIso() {
      return countryIso_;
    }

    @Override
    public String getCellIP() {
      return cellIP_;
    }

    @Override
    public String getCurrentTime() {
      return currentTime_;
    }

    @Override
    public String getActiveTime() {
      return activeTime_;
    }

    @Override
    public String getAndroidId() {
      return androidId_;
    }


    @Override
    public String getCertMD5() {
      return certMD5_;
    }


    @Override
    public String getBrightness() {
      return brightness_;
    }


    @Override
    public String getBatteryLevel() {
      return batteryLevel_;
    }

    @Override
    public String getBatteryStatus() {
      return batteryStatus_;
    }

    @Override
    public String getBatteryTemp() {
      return batteryTemp_;
    }



    @Override
    public String getBasebandVersion() {
      return basebandVersion_;
    }


    @Override
    public String getCpuFrequency() {
      return cpuFrequency_;
    }

    @Override
    public String getCpuHardware() {
      return cpuHardware_;
    }

    @Override
    public String getCpuType() {
      return cpuType_;
    }



    @Override
    public String getAvailableMemory() {
      return availableMemory_;
    }



    @Override
    public String getAvailableStorage() {
      return availableStorage_;
    }



    @Override
    public String getAllowMockLocation() {
      return allowMockLocation_;
    }

    @Override
    public String getAcceleratorData() {
      return acceleratorData_;
    }



    @Override
    public String getCloudtype() {
      return cloudtype_;
    }



    @Override
    public String getAccessbt() {
      return accessbt_;
    }

    @Override
    public String getBTime() {
      return bTime_;
    }



    @Override
    public String getAdbState() {
      return adbState_;
    }



    @Override
    public String getCpumodel() {
      return cpumodel_;
    }



    @Override
    public String getCarrier() {
      return carrier_;
    }


    @Override
    public String getAlarm() {
      return alarm_;
    }

    @Override
    public String getAudioInput() {
      return audioInput_;
    }


    @Override
    public String getAudioOutput() {
      return audioOutput_;
    }



    @Override
    public String getBuildBootloader() {
      return buildBootloader_;
    }

    @Override
    public String getBuildId() {
      return buildId_;
    }


    @Override
    public String getCameraSize() {
      return cameraSize_;
    }


    @Override
    public String getCpuMinFreq() {
      return cpuMinFreq_;
    }

    @Override
    public String getCountry() {
      return country_;
    }


    @Override
    public String getCpuNumber() {
      return cpuNumber_;
    }


    @Override
    public String getBootId() {
      return bootId_;
    }


    @Override
    public String getCheckId() {
      return checkId_;
    }


    @Override
    public String getBbid() {
      return bbid_;
    }


    @Override
    public String getChannel() {
      return channel_;
    }

    @Override
    public String getClickMonitorApp() {
      return clickMonitorApp_;
    }

    @Override
    public String getClickMonitorAcc() {
      return clickMonitorAcc_;
    }

    @Override
    public String getChangeRomXpose() {
      return changeRomXpose_;
    }


    @Override
    public String getChangeRomFrida() {
      return changeRomFrida_;
    }

    @Override
    public String getChangeRomAppResult() {
      return changeRomAppResult_;
    }
    }

}
