package com.dortefen.xxzl.fingerprint.proto;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.XzProtobuf.ExtensionRegistryLite;
import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;
import com.dortefen.xxzl.XzProtobuf.Parser;

/**
 * Final outer class that holds the message types of this proto file. Callers use its nested
 * classes and static method, not instances of it.
 */
public final class AndroidDeviceProto {

  /**
   * Private constructor so this holder of message types is never instantiated; it only groups the
   * nested classes and the static registration hook.
   */
  private AndroidDeviceProto() {
  }

  // The registration itself is done in native code.
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
    // The registry argument is handed on unchanged together with the constant 1787, and nothing is
    // returned to the caller.
    JniLib1755051718.cV(registry, 1787);
  }

  /**
   * Request body of device data in which every field is a string. An unset field reads as the
   * empty string, never null, because each field starts as "".
   */
  public static final class DeviceInfoReqBody extends
      GeneratedMessageLite<
          DeviceInfoReqBody, DeviceInfoReqBody.Builder> implements
      DeviceInfoReqBodyOrBuilder {
    /**
     * Private, so instances come only from the default instance, the builder or the parser and
     * never through direct construction.
     */
    private DeviceInfoReqBody() {
    }

    /**
     * Volatile, so a parser built on one thread is seen fully constructed by any other thread that
     * reads the field.
     */
    private static volatile Parser<DeviceInfoReqBody> PARSER;

    /**
     * Each FIELD_NUMBER constant is the wire tag of its field. Renumbering a field breaks decoding
     * of bytes written with the old number. Numbers must stay unique within the message and below
     * 19000, where the protobuf range reserved for the implementation starts.
     */
    public static final int OSTYPE_FIELD_NUMBER = 1;
    /**
     * Starting at "" rather than null means a freshly built or default message reports empty text
     * for every field it never received.
     */
    private String osType_ = "";

    public static final int CLIENTID1_FIELD_NUMBER = 2;
    private String clientId1_ = "";

    public static final int CLIENTID2_FIELD_NUMBER = 3;
    private String clientId2_ = "";

    public static final int XXID_FIELD_NUMBER = 4;
    private String xxid_ = "";

    public static final int SDKVERSION_FIELD_NUMBER = 5;
    private String sdkVersion_ = "";

    public static final int RELEASEVERSION_FIELD_NUMBER = 6;
    private String releaseVersion_ = "";

    public static final int MODEL_FIELD_NUMBER = 7;
    private String model_ = "";

    public static final int PRODUCT_FIELD_NUMBER = 8;
    private String product_ = "";

    public static final int BRAND_FIELD_NUMBER = 9;
    private String brand_ = "";

    public static final int APPTIME_FIELD_NUMBER = 10;
    private String appTime_ = "";

    public static final int DISPLAY_FIELD_NUMBER = 11;
    private String display_ = "";

    public static final int HOST_FIELD_NUMBER = 12;
    private String host_ = "";

    public static final int DEVICENAME_FIELD_NUMBER = 13;
    private String deviceName_ = "";

    public static final int HARDWARE_FIELD_NUMBER = 14;
    private String hardware_ = "";

    /**
     * Field 15 is the last whose tag fits in one byte: (15 << 3) | 2 = 122. From field 16 on, (16
     * << 3) | 2 = 130 already needs two bytes.
     */
    public static final int TAGS_FIELD_NUMBER = 15;
    private String tags_ = "";

    public static final int FINGERPRINT_FIELD_NUMBER = 16;
    private String fingerprint_ = "";

    public static final int WIFIIP_FIELD_NUMBER = 17;
    private String wifiIp_ = "";

    public static final int COLLECTTIME_FIELD_NUMBER = 18;
    private String collectTime_ = "";

    public static final int SSID_FIELD_NUMBER = 19;
    private String ssid_ = "";

    public static final int COUNTRYISO_FIELD_NUMBER = 20;
    private String countryIso_ = "";

    public static final int GATEWAY_FIELD_NUMBER = 21;
    private String gateway_ = "";

    public static final int WIFINETMASK_FIELD_NUMBER = 22;
    private String wifiNetmask_ = "";

    public static final int PROXYINFO_FIELD_NUMBER = 23;
    private String proxyInfo_ = "";

    public static final int DNSADDRESS_FIELD_NUMBER = 24;
    private String dnsAddress_ = "";

    public static final int INTRANET_IP_FIELD_NUMBER = 25;
    private String intranetIp_ = "";

    public static final int GPSSWITCH_FIELD_NUMBER = 26;
    private String gpsSwitch_ = "";

    public static final int CELLIP_FIELD_NUMBER = 27;
    private String cellIP_ = "";

    public static final int NETWORKTYPE_FIELD_NUMBER = 28;
    private String netWorkType_ = "";

    public static final int CURRENTTIME_FIELD_NUMBER = 29;
    private String currentTime_ = "";

    public static final int UPTIME_FIELD_NUMBER = 30;
    private String upTime_ = "";

    public static final int ACTIVETIME_FIELD_NUMBER = 31;
    private String activeTime_ = "";

    public static final int ISROOT_FIELD_NUMBER = 32;
    private String isRoot_ = "";

    public static final int FILEABSOLUTEPATH_FIELD_NUMBER = 33;
    private String fileAbsolutePath_ = "";

    public static final int HOOKMETHODS_FIELD_NUMBER = 34;
    private String hookMethods_ = "";

    public static final int PHONETYPE_FIELD_NUMBER = 35;
    private String phoneType_ = "";

    public static final int ISHOOK_FIELD_NUMBER = 36;
    private String isHook_ = "";

    public static final int ISMUTLIOPEN_FIELD_NUMBER = 37;
    private String isMutliopen_ = "";

    public static final int ISDEBUG_FIELD_NUMBER = 38;
    private String isDebug_ = "";

    public static final int ORIENTATION_FIELD_NUMBER = 39;
    private String orientation_ = "";

    public static final int ANDROIDID_FIELD_NUMBER = 40;
    private String androidId_ = "";

    public static final int ISEMU_FIELD_NUMBER = 41;
    private String isEmu_ = "";

    public static final int CERTMD5_FIELD_NUMBER = 42;
    private String certMD5_ = "";

    public static final int DEBUGGERINFO_FIELD_NUMBER = 43;
    private String debuggerInfo_ = "";

    public static final int TIMEZONE_FIELD_NUMBER = 44;
    private String timeZone_ = "";

    public static final int LANGUAGE_FIELD_NUMBER = 45;
    private String language_ = "";

    public static final int BRIGHTNESS_FIELD_NUMBER = 46;
    private String brightness_ = "";

    public static final int BATTERYLEVEL_FIELD_NUMBER = 47;
    private String batteryLevel_ = "";

    public static final int BATTERYSTATUS_FIELD_NUMBER = 48;
    private String batteryStatus_ = "";

    public static final int BATTERYTEMP_FIELD_NUMBER = 49;
    private String batteryTemp_ = "";

    public static final int SENSORLIST_FIELD_NUMBER = 50;
    private String sensorList_ = "";

    public static final int SCREENRES_FIELD_NUMBER = 51;
    private String screenRes_ = "";

    public static final int FONTHASH_FIELD_NUMBER = 52;
    private String fontHash_ = "";

    public static final int BASEBANDVERSION_FIELD_NUMBER = 53;
    private String basebandVersion_ = "";

    public static final int KERNELVERSION_FIELD_NUMBER = 54;
    private String kernelVersion_ = "";

    public static final int CPUFREQUENCY_FIELD_NUMBER = 55;
    private String cpuFrequency_ = "";

    public static final int CPUHARDWARE_FIELD_NUMBER = 56;
    private String cpuHardware_ = "";

    public static final int CPUTYPE_FIELD_NUMBER = 57;
    private String cpuType_ = "";

    public static final int TOTALMEMORY_FIELD_NUMBER = 58;
    private String totalMemory_ = "";

    public static final int AVAILABLEMEMORY_FIELD_NUMBER = 59;
    private String availableMemory_ = "";

    public static final int TOTALSTORAGE_FIELD_NUMBER = 60;
    private String totalStorage_ = "";

    public static final int AVAILABLESTORAGE_FIELD_NUMBER = 61;
    private String availableStorage_ = "";

    public static final int PACKAGENAME_FIELD_NUMBER = 62;
    private String packageName_ = "";

    public static final int ISFILEEXIST_FIELD_NUMBER = 63;
    private String isFileExist_ = "";

    public static final int ALLOWMOCKLOCATION_FIELD_NUMBER = 64;
    private String allowMockLocation_ = "";

    public static final int GRAVITYDATA_FIELD_NUMBER = 65;
    private String gravityData_ = "";

    public static final int INITTIME_FIELD_NUMBER = 66;
    private String initTime_ = "";

    public static final int TARPLIST_FIELD_NUMBER = 67;
    private String tarpList_ = "";

    public static final int ACCELERATORDATA_FIELD_NUMBER = 68;
    private String acceleratorData_ = "";

    public static final int TRAFFIC_FIELD_NUMBER = 69;
    private String traffic_ = "";

    public static final int CLOUDTYPE_FIELD_NUMBER = 70;
    private String cloudtype_ = "";

    public static final int VIRTUALNUMBER_FIELD_NUMBER = 71;
    private String virtualNumber_ = "";

    public static final int MANGETICFIELDSENSOR_FIELD_NUMBER = 72;
    private String mangeticFieldSensor_ = "";

    public static final int GYROSCOPESENSOR_FIELD_NUMBER = 73;
    private String gyroscopeSensor_ = "";

    public static final int LIGHTSENSOR_FIELD_NUMBER = 74;
    private String lightSensor_ = "";

    public static final int GOOGLE_AID_FIELD_NUMBER = 75;
    private String googleAid_ = "";

    public static final int IPV6_FIELD_NUMBER = 76;
    private String ipv6_ = "";

    public static final int ACCESSBT_FIELD_NUMBER = 77;
    private String accessbt_ = "";

    public static final int INPUTMETHOD_FIELD_NUMBER = 78;
    private String inputMethod_ = "";

    public static final int BTIME_FIELD_NUMBER = 79;
    private String bTime_ = "";

    public static final int OAID_FIELD_NUMBER = 80;
    private String oaid_ = "";

    public static final int SIMSLOTSTATE_FIELD_NUMBER = 81;
    private String simSlotState_ = "";

    public static final int SIMSTATE_FIELD_NUMBER = 82;
    private String simState_ = "";

    public static final int ADBSTATE_FIELD_NUMBER = 83;
    private String adbState_ = "";

    public static final int DRMID_FIELD_NUMBER = 84;
    private String drmId_ = "";

    public static final int RISKPROP_FIELD_NUMBER = 85;
    private String riskProp_ = "";

    public static final int MAPPKG_FIELD_NUMBER = 86;
    private String mappkg_ = "";

    public static final int MAPSO_FIELD_NUMBER = 87;
    private String mapso_ = "";

    public static final int RISKROM_FIELD_NUMBER = 88;
    private String riskrom_ = "";

    public static final int SCRIPTFRAME_FIELD_NUMBER = 89;
    private String scriptFrame_ = "";

    public static final int TESTFRAME_FIELD_NUMBER = 90;
    private String testFrame_ = "";

    public static final int CPUMODEL_FIELD_NUMBER = 91;
    private String cpumodel_ = "";

    public static final int SYSTEMAPP_FIELD_NUMBER = 92;
    private String systemApp_ = "";

    public static final int METADATA_FIELD_NUMBER = 93;
    private String metaData_ = "";

    public static final int INSTRUMENTATION_FIELD_NUMBER = 94;
    private String instrumentation_ = "";

    public static final int KEYBOARD_FIELD_NUMBER = 95;
    private String keyboard_ = "";

    public static final int ISHARMONYOS_FIELD_NUMBER = 96;
    private String isHarmonyOS_ = "";

    public static final int RADIOTYPE_FIELD_NUMBER = 97;
    private String radioType_ = "";

    public static final int VPNNETMASK_FIELD_NUMBER = 98;
    private String vpnNetmask_ = "";

    public static final int VMAPPLIST_FIELD_NUMBER = 99;
    private String vmAppList_ = "";

    public static final int HOOKADDRESS_FIELD_NUMBER = 100;
    private String hookAddress_ = "";

    public static final int HOOKINLINE_FIELD_NUMBER = 101;
    private String hookInline_ = "";

    public static final int UPACKAGES_FIELD_NUMBER = 102;
    private String upackages_ = "";

    public static final int CARRIER_FIELD_NUMBER = 103;
    private String carrier_ = "";

    public static final int SIMOPERATOR_FIELD_NUMBER = 104;
    private String simOperator_ = "";

    public static final int VPNIP_FIELD_NUMBER = 105;
    private String vpnIp_ = "";

    public static final int NETWORKOPERATOR_FIELD_NUMBER = 106;
    private String networkOperator_ = "";

    public static final int ALARM_FIELD_NUMBER = 107;
    private String alarm_ = "";

    public static final int AUDIO_INPUT_FIELD_NUMBER = 108;
    private String audioInput_ = "";

    public static final int AUDIO_OUTPUT_FIELD_NUMBER = 109;
    private String audioOutput_ = "";

    public static final int BUILD_BOOTLOADER_FIELD_NUMBER = 110;
    private String buildBootloader_ = "";

    public static final int BUILD_ID_FIELD_NUMBER = 111;
    private String buildId_ = "";

    public static final int CAMERA_SIZE_FIELD_NUMBER = 112;
    private String cameraSize_ = "";

    public static final int NETWORKNAMES_FIELD_NUMBER = 113;
    private String networkNames_ = "";

    public static final int CPU_MIN_FREQ_FIELD_NUMBER = 114;
    private String cpuMinFreq_ = "";

    public static final int NOTIFICATION_FIELD_NUMBER = 115;
    private String notification_ = "";

    public static final int RAM_FIELD_NUMBER = 116;
    private String ram_ = "";

    public static final int RINGTONE_FIELD_NUMBER = 117;
    private String ringtone_ = "";

    public static final int VOLUME_FIELD_NUMBER = 118;
    private String volume_ = "";

    public static final int COUNTRY_FIELD_NUMBER = 119;
    private String country_ = "";

    public static final int CPU_NUMBER_FIELD_NUMBER = 120;
    private String cpuNumber_ = "";

    public static final int BOOTID_FIELD_NUMBER = 121;
    private String bootId_ = "";

    /**
     * Field 200 is declared among 121 to 125, but declaration order has no effect on encoding.
     * Only the number identifies the field, so 126 to 199 stay free and 200 must not be given to
     * anything else.
     */
    public static final int EXT_FIELD_NUMBER = 200;
    private String ext_ = "";

    public static final int CHECKID_FIELD_NUMBER = 122;
    private String checkId_ = "";

    public static final int BBID_FIELD_NUMBER = 123;
    private String bbid_ = "";

    public static final int USERID_FIELD_NUMBER = 124;
    private String userId_ = "";

    public static final int CHANNEL_FIELD_NUMBER = 125;
    private String channel_ = "";

    /**
     * Numbering jumps from the 120s to 300 and then moves in blocks of hundreds. Only the number
     * goes on the wire, so a new field must take a number no other field here uses. As a worked
     * number, the tag is (field << 3) | 2 for a string, so field 1207 gives 9658. That needs a
     * two-byte varint, the same as any field from 16 to 2047.
     */
    public static final int EMUFILE_FIELD_NUMBER = 300;
    private String emuFile_ = "";

    public static final int EMUFILECONTENT_FIELD_NUMBER = 301;
    private String emuFileContent_ = "";

    public static final int EMUFILEPATH_FIELD_NUMBER = 302;
    private String emuFilePath_ = "";

    public static final int RIRULOADER_FIELD_NUMBER = 400;
    private String riruloader_ = "";

    public static final int HOOKSOKEYWORD_FIELD_NUMBER = 401;
    private String hookSoKeyWord_ = "";

    public static final int HOOKFILEKEYWORD_FIELD_NUMBER = 402;
    private String hookFileKeyWord_ = "";

    public static final int HOOKAPP_FIELD_NUMBER = 403;
    private String hookApp_ = "";

    public static final int HOOKSOINJECT_FIELD_NUMBER = 404;
    private String hookSoInject_ = "";

    public static final int XPOSEINJECT_FIELD_NUMBER = 405;
    private String xposeInject_ = "";

    public static final int XPOSEJMETHODRESULT_FIELD_NUMBER = 406;
    private String xposeJMethodResult_ = "";

    public static final int FRIDAJMETHODRESULT_FIELD_NUMBER = 407;
    private String fridaJMethodResult_ = "";

    public static final int INLINEHOOKRESULT_FIELD_NUMBER = 408;
    private String inlineHookResult_ = "";

    public static final int HOOKSO_FIELD_NUMBER = 409;
    private String hookSo_ = "";


    // *************************start_调试****************************************
    public static final int HASTRACERPID_FIELD_NUMBER = 500;
    /**
     * Fields 500 to 505 form the block that the section marker above opens.
     */
    private String hasTracerPid_ = "";

    public static final int TCPPORT_FIELD_NUMBER = 501;
    private String tcpPort_ = "";

    public static final int ZYGOTE_FIELD_NUMBER = 502;
    private String zygote_ = "";

    public static final int DEBUGGERCONNECTE_FIELD_NUMBER = 503;
    private String debuggerConnecte_ = "";

    public static final int DEVELOPMENTSETTING_FIELD_NUMBER = 504;
    private String developmentSetting_ = "";

    public static final int PLUGGEDUSB_FIELD_NUMBER = 505;
    private String pluggedUsb_ = "";

    /**
     * Numbers in this block run 600 to 604, apart from the 500s block above.
     */
    public static final int ROOTAPP_FIELD_NUMBER = 600;
    private String rootApp_ = "";

    public static final int ROOTSU_FIELD_NUMBER = 601;
    private String rootSu_ = "";

    public static final int MAGISK_FIELD_NUMBER = 602;
    private String magisk_ = "";

    public static final int MAGSD_FIELD_NUMBER = 603;
    private String magSd_ = "";

    public static final int MAGUD26_FIELD_NUMBER = 604;
    private String magUd26_ = "";

    public static final int DATADIRF_FIELD_NUMBER = 700;
    private String dataDirF_ = "";

    /**
     * No field in this message uses number 701; the block goes from 700 straight to 702.
     */
    public static final int DATADIR12_FIELD_NUMBER = 702;
    private String dataDir12_ = "";

    /**
     * Numbers in this block run 800 to 803; 1000 and the 1100s follow further down with gaps
     * between them.
     */
    public static final int GPSMOCK_FIELD_NUMBER = 800;
    private String gpsMock_ = "";

    public static final int GPSLOCATION_FIELD_NUMBER = 801;
    private String gpsLocation_ = "";

    public static final int ISFROMMOCKPROVIDER_FIELD_NUMBER = 802;
    private String isFromMockProvider_ = "";

    public static final int GPSSTACKAPP_FIELD_NUMBER = 803;
    private String gpsStackApp_ = "";

    public static final int CLICKMONITORAPP_FIELD_NUMBER = 900;
    private String clickMonitorApp_ = "";

    public static final int CLICKMONITORACC_FIELD_NUMBER = 901;
    private String clickMonitorAcc_ = "";

    /**
     * Field 1000 stands alone between the 900s and the 1100s blocks.
     */
    public static final int SCREENSHOT_FIELD_NUMBER = 1000;
    private String screenShot_ = "";

    public static final int CHANGEROMXPOSE_FIELD_NUMBER = 1100;
    private String changeRomXpose_ = "";

    public static final int CHANGEROMFRIDA_FIELD_NUMBER = 1101;
    private String changeRomFrida_ = "";

    public static final int HARDWARERESULT_FIELD_NUMBER = 1102;
    private String hardwareResult_ = "";

    public static final int FUNCTIONRESULT_FIELD_NUMBER = 1103;
    private String functionResult_ = "";

    public static final int CHANGEROMAPPRESULT_FIELD_NUMBER = 1104;
    private String changeRomAppResult_ = "";

    // ******************************群控*******************************************
    public static final int GROUPCONTROLINPUTMETHODS_FIELD_NUMBER = 1200;
    /**
     * Fields 1200 to 1207 form the block that the section marker above opens. Their numbers
     * continue without gaps, so the next free number in this block is 1208.
     */
    private String groupControlInputMethods_ = "";

    public static final int GROUPCONTROLSOCKETPORTS_FIELD_NUMBER = 1201;
    private String groupControlSocketPorts_ = "";

    public static final int GROUPCONTROLKEYDIRS_FIELD_NUMBER = 1202;
    private String groupControlKeyDirs_ = "";

    public static final int GROUPCONTROLKEYFILES_FIELD_NUMBER = 1203;
    private String groupControlKeyFiles_ = "";

    public static final int GROUPCONTROLATSNAMES_FIELD_NUMBER = 1204;
    private String groupControlAtsNames_ = "";

    public static final int GROUPCONTROLKEYAPPPKGNAMES_FIELD_NUMBER = 1205;
    private String groupControlKeyAppPkgNames_ = "";

    public static final int GROUPCONTROLPROCESSNAMES_FIELD_NUMBER = 1206;
    private String groupControlProcessNames_ = "";

    public static final int GROUPCONTROLLOCALSVRSOCKETNAMES_FIELD_NUMBER = 1207;
    private String groupControlLocalSvrSocketNames_ = "";

    /**
     * Final and set only in the static block below. It is the shared default from which unset
     * fields read as empty strings.
     */
    private static final DeviceInfoReqBody DEFAULT_INSTANCE;

    // Creates the default instance and registers it with the protobuf runtime.
    static {
      // The instance must be built before it is registered, since registration takes the object
      // itself. Both steps run once, in class initialisation, before any other code can reach the
      // class.
      DEFAULT_INSTANCE = new DeviceInfoReqBody();
      // Registration lets the protobuf runtime look up the default instance by class. Parsing and
      // builder creation for this type rely on that lookup.
      GeneratedMessageLite.registerDefaultInstance(DeviceInfoReqBody.class, DEFAULT_INSTANCE);
    }

  }

}
