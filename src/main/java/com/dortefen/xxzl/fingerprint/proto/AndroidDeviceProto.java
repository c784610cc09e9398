package com.dortefen.xxzl.fingerprint.proto;

import com.fort.andJni.JniLib1755051718;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Final outer class that holds the message types of this proto file. Callers use its nested
 * classes and static method, not instances of it.
 *
 * Outer holder for the device-info message types. It has no state of its own and only nests
 * message classes, so it is never instantiated for data.
 *
 * Outer holder for the device-info request message. Only the nested request body type is shown
 * here, and it has no fields or logic of its own.
 *
 * Holder class for the generated message types. Only the nested message and its builder are shown,
 * and it has no members of its own.
 *
 * Holder class for the device request message types. It is final and holds only nested types.
 *
 * Holder type for the device-info request message. The only members shown are the nested
 * DeviceInfoReqBody and its Builder.
 *
 * Container for the nested message classes; code reaches the message as
 * AndroidDeviceProto.DeviceInfoReqBody and its builder as
 * AndroidDeviceProto.DeviceInfoReqBody.Builder.
 *
 * Outer holder only: it has no members of its own, so callers always reach the message through
 * AndroidDeviceProto.DeviceInfoReqBody and its Builder.
 *
 * This is a holder for the message type and its reader interface. It carries no state of its own
 * and is final, so nothing extends it.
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
   *
   * Type arguments tie this lite message to its own nested Builder.
   *
   * Final message type; its builder type is the nested DeviceInfoReqBody.Builder.
   *
   * Request body that carries device attributes, every one of them as a String. Values are read
   * through the getters below, which implement DeviceInfoReqBodyOrBuilder. Fields are reset
   * through the private clear methods, and each of those hands its work to JniLib1755051718.cV.
   *
   * Lite message whose fields are written through the private setter pairs below. Because the
   * setters are private, only code inside this type and its nested Builder can call them. Each
   * field has two setters: one takes a String, the other a ByteString. Every setter passes this,
   * the value and a fixed selector to the same native entry point, so no field assignment
   * appears in Java.
   *
   * Message type for device info. Every accessor shown returns the raw ByteString form of a
   * field and does no work in Java. Each passes the receiver and a fixed int to
   * JniLib1755051718.cL, so the int alone decides which routine runs.
   *
   * Message type for the device information request. It and its Builder both implement
   * DeviceInfoReqBodyOrBuilder, so every getter declared on that interface has to exist in both
   * places, and each field must have the same return type in both.
   *
   * Message type whose Builder is below. Its generic parameters tie it to that Builder, so both
   * must be renamed together.
   *
   * The self-typed generic parameters let methods inherited from GeneratedMessageLite return
   * DeviceInfoReqBody and its Builder without casts at call sites. Both the message and its
   * Builder implement DeviceInfoReqBodyOrBuilder, so code that only reads fields can accept
   * either one.
   *
   * Request body of device fields. Every setter on its builder takes either a String or a
   * ByteString, so each field is carried as text. That includes the ones named like yes/no
   * flags, such as IsRoot, IsEmu and IsDebug, which are never a boolean or a number.
   *
   * This is the request message, in protobuf-lite form. It names itself and its Builder as the
   * generic parameters, which is what lets the inherited builder and parse methods return the
   * concrete types. Instances are built only through Builder. The message and the builder both
   * implement the same OrBuilder view, so readers can take either one.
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
     *
     * Every field starts as the empty string rather than null. A getter on a fresh instance
     * therefore returns "", so callers can test with isEmpty() without a null check.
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
    /**
     * Flag-like fields such as isRoot_, isHook_, isDebug_, isEmu_ and isHarmonyOS_ are
     * declared as String, not boolean. Any test on them has to be a string comparison, and ""
     * (the starting value) is a distinct state from whatever value a check writes.
     */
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
     *
     * The groupControl values are eight separate strings rather than one list. Each has its
     * own getter and its own clear method, so adding another group-control value means adding
     * a field, a getter and a clear method together.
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
     *
     * Shared default instance, created once when the class is initialised. Every Builder is
     * seeded from it. It is the only static field, so it is always assigned before any Builder
     * can be constructed.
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

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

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
          com.google.protobuf.Parser<DeviceInfoReqBody> parser = PARSER;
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

    public static com.google.protobuf.Parser<DeviceInfoReqBody> parser() {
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


        /**
         * Getters are ordered alphabetically by name, not in field declaration order. Each one
         * returns the stored reference directly. Because String is immutable, a caller cannot
         * change the message through the returned value.
         */
        @Override
        public String getDataDir12() {
            return this.dataDir12_;
        }

        @Override
        public String getDataDirF() {
            return this.dataDirF_;
        }

        @Override
        public String getDebuggerConnecte() {
            return this.debuggerConnecte_;
        }

        @Override
        public String getDebuggerInfo() {
            return this.debuggerInfo_;
        }

        @Override
        public String getDevelopmentSetting() {
            return this.developmentSetting_;
        }

        @Override
        public String getDeviceName() {
            return this.deviceName_;
        }

        @Override
        public String getDisplay() {
            return this.display_;
        }

        @Override
        public String getDnsAddress() {
            return this.dnsAddress_;
        }

        @Override
        public String getDrmId() {
            return this.drmId_;
        }

        @Override
        public String getEmuFile() {
            return this.emuFile_;
        }

        @Override
        public String getEmuFileContent() {
            return this.emuFileContent_;
        }

        @Override
        public String getEmuFilePath() {
            return this.emuFilePath_;
        }

        @Override
        public String getExt() {
            return this.ext_;
        }

        @Override
        public String getFileAbsolutePath() {
            return this.fileAbsolutePath_;
        }

        @Override
        public String getFingerprint() {
            return this.fingerprint_;
        }

        @Override
        public String getFontHash() {
            return this.fontHash_;
        }

        @Override
        public String getFridaJMethodResult() {
            return this.fridaJMethodResult_;
        }

        @Override
        public String getFunctionResult() {
            return this.functionResult_;
        }

        @Override
        public String getGateway() {
            return this.gateway_;
        }

        @Override
        public String getGoogleAid() {
            return this.googleAid_;
        }

        @Override
        public String getGpsLocation() {
            return this.gpsLocation_;
        }

        @Override
        public String getGpsMock() {
            return this.gpsMock_;
        }

        @Override
        public String getGpsStackApp() {
            return this.gpsStackApp_;
        }

        @Override
        public String getGpsSwitch() {
            return this.gpsSwitch_;
        }

        @Override
        public String getGravityData() {
            return this.gravityData_;
        }

        @Override
        public String getGroupControlAtsNames() {
            return this.groupControlAtsNames_;
        }

        @Override
        public String getGroupControlInputMethods() {
            return this.groupControlInputMethods_;
        }

        @Override
        public String getGroupControlKeyAppPkgNames() {
            return this.groupControlKeyAppPkgNames_;
        }

        @Override
        public String getGroupControlKeyDirs() {
            return this.groupControlKeyDirs_;
        }

        @Override
        public String getGroupControlKeyFiles() {
            return this.groupControlKeyFiles_;
        }

        @Override
        public String getGroupControlLocalSvrSocketNames() {
            return this.groupControlLocalSvrSocketNames_;
        }

        @Override
        public String getGroupControlProcessNames() {
            return this.groupControlProcessNames_;
        }

        @Override
        public String getGroupControlSocketPorts() {
            return this.groupControlSocketPorts_;
        }

        @Override
        public String getGyroscopeSensor() {
            return this.gyroscopeSensor_;
        }

        @Override
        public String getHardware() {
            return this.hardware_;
        }

        @Override
        public String getHardwareResult() {
            return this.hardwareResult_;
        }

        @Override
        public String getHasTracerPid() {
            return this.hasTracerPid_;
        }

        @Override
        public String getHookAddress() {
            return this.hookAddress_;
        }

        @Override
        public String getHookApp() {
            return this.hookApp_;
        }

        @Override
        public String getHookFileKeyWord() {
            return this.hookFileKeyWord_;
        }

        @Override
        public String getHookInline() {
            return this.hookInline_;
        }

        @Override
        public String getHookMethods() {
            return this.hookMethods_;
        }

        @Override
        public String getHookSo() {
            return this.hookSo_;
        }

        @Override
        public String getHookSoInject() {
            return this.hookSoInject_;
        }

        @Override
        public String getHookSoKeyWord() {
            return this.hookSoKeyWord_;
        }

        @Override
        public String getHost() {
            return this.host_;
        }

        @Override
        public String getInitTime() {
            return this.initTime_;
        }

        @Override
        public String getInlineHookResult() {
            return this.inlineHookResult_;
        }

        @Override
        public String getInputMethod() {
            return this.inputMethod_;
        }

        @Override
        public String getInstrumentation() {
            return this.instrumentation_;
        }

        @Override
        public String getIntranetIp() {
            return this.intranetIp_;
        }

        @Override
        public String getIpv6() {
            return this.ipv6_;
        }

        @Override
        public String getIsDebug() {
            return this.isDebug_;
        }

        @Override
        public String getIsEmu() {
            return this.isEmu_;
        }

        @Override
        public String getIsFileExist() {
            return this.isFileExist_;
        }

        @Override
        public String getIsFromMockProvider() {
            return this.isFromMockProvider_;
        }

        @Override
        public String getIsHarmonyOS() {
            return this.isHarmonyOS_;
        }

        @Override
        public String getIsHook() {
            return this.isHook_;
        }

        @Override
        public String getIsMutliopen() {
            return this.isMutliopen_;
        }

        @Override
        public String getIsRoot() {
            return this.isRoot_;
        }

        @Override
        public String getKernelVersion() {
            return this.kernelVersion_;
        }

        @Override
        public String getKeyboard() {
            return this.keyboard_;
        }

        @Override
        public String getLanguage() {
            return this.language_;
        }

        @Override
        public String getLightSensor() {
            return this.lightSensor_;
        }

        @Override
        public String getMagSd() {
            return this.magSd_;
        }

        @Override
        public String getMagUd26() {
            return this.magUd26_;
        }

        @Override
        public String getMagisk() {
            return this.magisk_;
        }

        @Override
        public String getMangeticFieldSensor() {
            return this.mangeticFieldSensor_;
        }

        @Override
        public String getMappkg() {
            return this.mappkg_;
        }

        @Override
        public String getMapso() {
            return this.mapso_;
        }

        @Override
        public String getMetaData() {
            return this.metaData_;
        }

        @Override
        public String getModel() {
            return this.model_;
        }

        @Override
        public String getNetWorkType() {
            return this.netWorkType_;
        }

        @Override
        public String getNetworkNames() {
            return this.networkNames_;
        }

        @Override
        public String getNetworkOperator() {
            return this.networkOperator_;
        }

        @Override
        public String getNotification() {
            return this.notification_;
        }

        @Override
        public String getOaid() {
            return this.oaid_;
        }

        @Override
        public String getOrientation() {
            return this.orientation_;
        }

        @Override
        public String getOsType() {
            return this.osType_;
        }

        @Override
        public String getPackageName() {
            return this.packageName_;
        }

        @Override
        public String getPhoneType() {
            return this.phoneType_;
        }

        @Override
        public String getPluggedUsb() {
            return this.pluggedUsb_;
        }

        @Override
        public String getProduct() {
            return this.product_;
        }

        @Override
        public String getProxyInfo() {
            return this.proxyInfo_;
        }

        @Override
        public String getRadioType() {
            return this.radioType_;
        }

        @Override
        public String getRam() {
            return this.ram_;
        }

        @Override
        public String getReleaseVersion() {
            return this.releaseVersion_;
        }

        @Override
        public String getRingtone() {
            return this.ringtone_;
        }

        @Override
        public String getRiruloader() {
            return this.riruloader_;
        }

        @Override
        public String getRiskProp() {
            return this.riskProp_;
        }

        @Override
        public String getRiskrom() {
            return this.riskrom_;
        }

        @Override
        public String getRootApp() {
            return this.rootApp_;
        }

        @Override
        public String getRootSu() {
            return this.rootSu_;
        }

        @Override
        public String getScreenRes() {
            return this.screenRes_;
        }

        @Override
        public String getScreenShot() {
            return this.screenShot_;
        }

        @Override
        public String getScriptFrame() {
            return this.scriptFrame_;
        }

        @Override
        public String getSdkVersion() {
            return this.sdkVersion_;
        }

        @Override
        public String getSensorList() {
            return this.sensorList_;
        }

        @Override
        public String getSimOperator() {
            return this.simOperator_;
        }

        @Override
        public String getSimSlotState() {
            return this.simSlotState_;
        }

        @Override
        public String getSimState() {
            return this.simState_;
        }

        @Override
        public String getSsid() {
            return this.ssid_;
        }

        @Override
        public String getSystemApp() {
            return this.systemApp_;
        }

        @Override
        public String getTags() {
            return this.tags_;
        }

        @Override
        public String getTarpList() {
            return this.tarpList_;
        }

        @Override
        public String getTcpPort() {
            return this.tcpPort_;
        }

        @Override
        public String getTestFrame() {
            return this.testFrame_;
        }

        @Override
        public String getTimeZone() {
            return this.timeZone_;
        }

        @Override
        public String getTotalMemory() {
            return this.totalMemory_;
        }

        @Override
        public String getTotalStorage() {
            return this.totalStorage_;
        }

        @Override
        public String getTraffic() {
            return this.traffic_;
        }

        @Override
        public String getUpTime() {
            return this.upTime_;
        }

        @Override
        public String getUpackages() {
            return this.upackages_;
        }

        @Override
        public String getUserId() {
            return this.userId_;
        }

        @Override
        public String getVirtualNumber() {
            return this.virtualNumber_;
        }

        @Override
        public String getVmAppList() {
            return this.vmAppList_;
        }

        @Override
        public String getVolume() {
            return this.volume_;
        }

        @Override
        public String getVpnIp() {
            return this.vpnIp_;
        }

        @Override
        public String getVpnNetmask() {
            return this.vpnNetmask_;
        }

        @Override
        public String getWifiIp() {
            return this.wifiIp_;
        }

        @Override
        public String getWifiNetmask() {
            return this.wifiNetmask_;
        }

        @Override
        public String getXposeInject() {
            return this.xposeInject_;
        }

        @Override
        public String getXposeJMethodResult() {
            return this.xposeJMethodResult_;
        }

        @Override
        public String getXxid() {
            return this.xxid_;
        }

        @Override
        public String getZygote() {
            return this.zygote_;
        }

        /**
         * Each clear method is private, has no body beyond one call, and passes this instance plus
         * a fixed int to cV. The int is the only argument that differs between the methods, so it
         * alone tells cV which method called it. Every method must keep its own value, and no two
         * may share one.
         */
        private void clearAcceleratorData() {
            // The ints rise by one in the same alphabetical order as the method names.
            // clearAcceleratorData passes 1256 and clearHookMethods passes 1344, which gives 1344
            // - 1256 + 1 = 89 methods and 89 distinct values with no gaps. Any result cV might
            // produce is discarded here, so the caller learns nothing about success.
            JniLib1755051718.cV(this, 1256);
        }

        private void clearAccessbt() {
            JniLib1755051718.cV(this, 1257);
        }

        private void clearActiveTime() {
            JniLib1755051718.cV(this, 1258);
        }

        private void clearAdbState() {
            JniLib1755051718.cV(this, 1259);
        }

        private void clearAlarm() {
            JniLib1755051718.cV(this, 1260);
        }

        private void clearAllowMockLocation() {
            JniLib1755051718.cV(this, 1261);
        }

        private void clearAndroidId() {
            JniLib1755051718.cV(this, 1262);
        }

        private void clearAppTime() {
            JniLib1755051718.cV(this, 1263);
        }

        private void clearAudioInput() {
            JniLib1755051718.cV(this, 1264);
        }

        private void clearAudioOutput() {
            JniLib1755051718.cV(this, 1265);
        }

        private void clearAvailableMemory() {
            JniLib1755051718.cV(this, 1266);
        }

        private void clearAvailableStorage() {
            JniLib1755051718.cV(this, 1267);
        }

        private void clearBTime() {
            JniLib1755051718.cV(this, 1268);
        }

        private void clearBasebandVersion() {
            JniLib1755051718.cV(this, 1269);
        }

        private void clearBatteryLevel() {
            JniLib1755051718.cV(this, 1270);
        }

        private void clearBatteryStatus() {
            JniLib1755051718.cV(this, 1271);
        }

        private void clearBatteryTemp() {
            JniLib1755051718.cV(this, 1272);
        }

        private void clearBbid() {
            JniLib1755051718.cV(this, 1273);
        }

        private void clearBootId() {
            JniLib1755051718.cV(this, 1274);
        }

        private void clearBrand() {
            JniLib1755051718.cV(this, 1275);
        }

        private void clearBrightness() {
            JniLib1755051718.cV(this, 1276);
        }

        private void clearBuildBootloader() {
            JniLib1755051718.cV(this, 1277);
        }

        private void clearBuildId() {
            JniLib1755051718.cV(this, 1278);
        }

        private void clearCameraSize() {
            JniLib1755051718.cV(this, 1279);
        }

        private void clearCarrier() {
            JniLib1755051718.cV(this, 1280);
        }

        private void clearCellIP() {
            JniLib1755051718.cV(this, 1281);
        }

        private void clearCertMD5() {
            JniLib1755051718.cV(this, 1282);
        }

        private void clearChangeRomAppResult() {
            JniLib1755051718.cV(this, 1283);
        }

        private void clearChangeRomFrida() {
            JniLib1755051718.cV(this, 1284);
        }

        private void clearChangeRomXpose() {
            JniLib1755051718.cV(this, 1285);
        }

        private void clearChannel() {
            JniLib1755051718.cV(this, 1286);
        }

        private void clearCheckId() {
            JniLib1755051718.cV(this, 1287);
        }

        private void clearClickMonitorAcc() {
            JniLib1755051718.cV(this, 1288);
        }

        private void clearClickMonitorApp() {
            JniLib1755051718.cV(this, 1289);
        }

        private void clearClientId1() {
            JniLib1755051718.cV(this, 1290);
        }

        private void clearClientId2() {
            JniLib1755051718.cV(this, 1291);
        }

        private void clearCloudtype() {
            JniLib1755051718.cV(this, 1292);
        }

        private void clearCollectTime() {
            JniLib1755051718.cV(this, 1293);
        }

        private void clearCountry() {
            JniLib1755051718.cV(this, 1294);
        }

        private void clearCountryIso() {
            JniLib1755051718.cV(this, 1295);
        }

        private void clearCpuFrequency() {
            JniLib1755051718.cV(this, 1296);
        }

        private void clearCpuHardware() {
            JniLib1755051718.cV(this, 1297);
        }

        private void clearCpuMinFreq() {
            JniLib1755051718.cV(this, 1298);
        }

        private void clearCpuNumber() {
            JniLib1755051718.cV(this, 1299);
        }

        private void clearCpuType() {
            JniLib1755051718.cV(this, 1300);
        }

        private void clearCpumodel() {
            JniLib1755051718.cV(this, 1301);
        }

        private void clearCurrentTime() {
            JniLib1755051718.cV(this, 1302);
        }

        /**
         * clearDataDir12 passes 1303 and clearDataDirF passes 1304. The sequence follows the
         * alphabetical order of the method names, not the order in which the fields are declared
         * above. Here dataDirF_ is declared before dataDir12_, yet it gets the higher number.
         */
        private void clearDataDir12() {
            JniLib1755051718.cV(this, 1303);
        }

        private void clearDataDirF() {
            JniLib1755051718.cV(this, 1304);
        }

        private void clearDebuggerConnecte() {
            JniLib1755051718.cV(this, 1305);
        }

        private void clearDebuggerInfo() {
            JniLib1755051718.cV(this, 1306);
        }

        private void clearDevelopmentSetting() {
            JniLib1755051718.cV(this, 1307);
        }

        private void clearDeviceName() {
            JniLib1755051718.cV(this, 1308);
        }

        private void clearDisplay() {
            JniLib1755051718.cV(this, 1309);
        }

        private void clearDnsAddress() {
            JniLib1755051718.cV(this, 1310);
        }

        private void clearDrmId() {
            JniLib1755051718.cV(this, 1311);
        }

        private void clearEmuFile() {
            JniLib1755051718.cV(this, 1312);
        }

        private void clearEmuFileContent() {
            JniLib1755051718.cV(this, 1313);
        }

        private void clearEmuFilePath() {
            JniLib1755051718.cV(this, 1314);
        }

        private void clearExt() {
            JniLib1755051718.cV(this, 1315);
        }

        private void clearFileAbsolutePath() {
            JniLib1755051718.cV(this, 1316);
        }

        private void clearFingerprint() {
            JniLib1755051718.cV(this, 1317);
        }

        private void clearFontHash() {
            JniLib1755051718.cV(this, 1318);
        }

        private void clearFridaJMethodResult() {
            JniLib1755051718.cV(this, 1319);
        }

        private void clearFunctionResult() {
            JniLib1755051718.cV(this, 1320);
        }

        private void clearGateway() {
            JniLib1755051718.cV(this, 1321);
        }

        private void clearGoogleAid() {
            JniLib1755051718.cV(this, 1322);
        }

        private void clearGpsLocation() {
            JniLib1755051718.cV(this, 1323);
        }

        private void clearGpsMock() {
            JniLib1755051718.cV(this, 1324);
        }

        private void clearGpsStackApp() {
            JniLib1755051718.cV(this, 1325);
        }

        private void clearGpsSwitch() {
            JniLib1755051718.cV(this, 1326);
        }

        private void clearGravityData() {
            JniLib1755051718.cV(this, 1327);
        }

        /**
         * The groupControl clear methods take 1328 through 1335 in alphabetical order of their
         * suffixes: AtsNames, InputMethods, KeyAppPkgNames, KeyDirs, KeyFiles,
         * LocalSvrSocketNames, ProcessNames, SocketPorts. This order differs from the order in
         * which their fields and getters appear.
         */
        private void clearGroupControlAtsNames() {
            JniLib1755051718.cV(this, 1328);
        }

        private void clearGroupControlInputMethods() {
            JniLib1755051718.cV(this, 1329);
        }

        private void clearGroupControlKeyAppPkgNames() {
            JniLib1755051718.cV(this, 1330);
        }

        private void clearGroupControlKeyDirs() {
            JniLib1755051718.cV(this, 1331);
        }

        private void clearGroupControlKeyFiles() {
            JniLib1755051718.cV(this, 1332);
        }

        private void clearGroupControlLocalSvrSocketNames() {
            JniLib1755051718.cV(this, 1333);
        }

        private void clearGroupControlProcessNames() {
            JniLib1755051718.cV(this, 1334);
        }

        private void clearGroupControlSocketPorts() {
            JniLib1755051718.cV(this, 1335);
        }

        private void clearGyroscopeSensor() {
            JniLib1755051718.cV(this, 1336);
        }

        private void clearHardware() {
            JniLib1755051718.cV(this, 1337);
        }

        private void clearHardwareResult() {
            JniLib1755051718.cV(this, 1338);
        }

        private void clearHasTracerPid() {
            JniLib1755051718.cV(this, 1339);
        }

        private void clearHookAddress() {
            JniLib1755051718.cV(this, 1340);
        }

        private void clearHookApp() {
            JniLib1755051718.cV(this, 1341);
        }

        private void clearHookFileKeyWord() {
            JniLib1755051718.cV(this, 1342);
        }

        private void clearHookInline() {
            JniLib1755051718.cV(this, 1343);
        }

        /**
         * clearHookMethods passes 1344, the highest value used in this class.
         */
        private void clearHookMethods() {
            JniLib1755051718.cV(this, 1344);
        }

        // Field setters are implemented natively; the last argument selects the native routine.
        private void setDevelopmentSetting(String value) {
            // The selectors run as one unbroken block from 1545 to 1746, which is 202 numbers for
            // 101 fields. Each number is a literal tied to one native routine. Adding, moving or
            // renaming a setter must leave the existing numbers as they are, because a changed
            // number calls whichever routine that number selects.
            JniLib1755051718.cV(this, value, 1545);
        }

        /**
         * A ByteString setter always uses the selector one above its String sibling. Here
         * setDevelopmentSetting uses 1545 and this one uses 1546. Keeping each pair adjacent in
         * the source makes a mismatch easy to spot.
         */
        private void setDevelopmentSettingBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1546);
        }

        /**
         * String setters take odd selectors and ByteString setters take even ones, starting at
         * 1547 and 1548 for this pair. Any pair whose numbers break the odd-then-even order, or
         * differ by more than one, points at the wrong routine.
         */
        private void setDeviceName(String value) {
            JniLib1755051718.cV(this, value, 1547);
        }

        private void setDeviceNameBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1548);
        }

        private void setDisplay(String value) {
            JniLib1755051718.cV(this, value, 1549);
        }

        private void setDisplayBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1550);
        }

        private void setDnsAddress(String value) {
            JniLib1755051718.cV(this, value, 1551);
        }

        private void setDnsAddressBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1552);
        }

        private void setDrmId(String value) {
            JniLib1755051718.cV(this, value, 1553);
        }

        private void setDrmIdBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1554);
        }

        private void setEmuFile(String value) {
            JniLib1755051718.cV(this, value, 1555);
        }

        private void setEmuFileBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1556);
        }

        private void setEmuFileContent(String value) {
            JniLib1755051718.cV(this, value, 1557);
        }

        private void setEmuFileContentBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1558);
        }

        private void setEmuFilePath(String value) {
            JniLib1755051718.cV(this, value, 1559);
        }

        private void setEmuFilePathBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1560);
        }

        private void setExt(String value) {
            JniLib1755051718.cV(this, value, 1561);
        }

        private void setExtBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1562);
        }

        private void setFileAbsolutePath(String value) {
            JniLib1755051718.cV(this, value, 1563);
        }

        private void setFileAbsolutePathBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1564);
        }

        private void setFingerprint(String value) {
            JniLib1755051718.cV(this, value, 1565);
        }

        private void setFingerprintBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1566);
        }

        private void setFontHash(String value) {
            JniLib1755051718.cV(this, value, 1567);
        }

        private void setFontHashBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1568);
        }

        private void setFridaJMethodResult(String value) {
            JniLib1755051718.cV(this, value, 1569);
        }

        private void setFridaJMethodResultBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1570);
        }

        private void setFunctionResult(String value) {
            JniLib1755051718.cV(this, value, 1571);
        }

        private void setFunctionResultBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1572);
        }

        private void setGateway(String value) {
            JniLib1755051718.cV(this, value, 1573);
        }

        private void setGatewayBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1574);
        }

        private void setGoogleAid(String value) {
            JniLib1755051718.cV(this, value, 1575);
        }

        private void setGoogleAidBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1576);
        }

        private void setGpsLocation(String value) {
            JniLib1755051718.cV(this, value, 1577);
        }

        private void setGpsLocationBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1578);
        }

        private void setGpsMock(String value) {
            JniLib1755051718.cV(this, value, 1579);
        }

        private void setGpsMockBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1580);
        }

        private void setGpsStackApp(String value) {
            JniLib1755051718.cV(this, value, 1581);
        }

        private void setGpsStackAppBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1582);
        }

        private void setGpsSwitch(String value) {
            JniLib1755051718.cV(this, value, 1583);
        }

        private void setGpsSwitchBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1584);
        }

        private void setGravityData(String value) {
            JniLib1755051718.cV(this, value, 1585);
        }

        private void setGravityDataBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1586);
        }

        private void setGroupControlAtsNames(String value) {
            JniLib1755051718.cV(this, value, 1587);
        }

        private void setGroupControlAtsNamesBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1588);
        }

        private void setGroupControlInputMethods(String value) {
            JniLib1755051718.cV(this, value, 1589);
        }

        private void setGroupControlInputMethodsBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1590);
        }

        private void setGroupControlKeyAppPkgNames(String value) {
            JniLib1755051718.cV(this, value, 1591);
        }

        private void setGroupControlKeyAppPkgNamesBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1592);
        }

        private void setGroupControlKeyDirs(String value) {
            JniLib1755051718.cV(this, value, 1593);
        }

        private void setGroupControlKeyDirsBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1594);
        }

        private void setGroupControlKeyFiles(String value) {
            JniLib1755051718.cV(this, value, 1595);
        }

        private void setGroupControlKeyFilesBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1596);
        }

        private void setGroupControlLocalSvrSocketNames(String value) {
            JniLib1755051718.cV(this, value, 1597);
        }

        private void setGroupControlLocalSvrSocketNamesBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1598);
        }

        private void setGroupControlProcessNames(String value) {
            JniLib1755051718.cV(this, value, 1599);
        }

        private void setGroupControlProcessNamesBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1600);
        }

        private void setGroupControlSocketPorts(String value) {
            JniLib1755051718.cV(this, value, 1601);
        }

        private void setGroupControlSocketPortsBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1602);
        }

        private void setGyroscopeSensor(String value) {
            JniLib1755051718.cV(this, value, 1603);
        }

        private void setGyroscopeSensorBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1604);
        }

        private void setHardware(String value) {
            JniLib1755051718.cV(this, value, 1605);
        }

        private void setHardwareBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1606);
        }

        private void setHardwareResult(String value) {
            JniLib1755051718.cV(this, value, 1607);
        }

        private void setHardwareResultBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1608);
        }

        private void setHasTracerPid(String value) {
            JniLib1755051718.cV(this, value, 1609);
        }

        private void setHasTracerPidBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1610);
        }

        private void setHookAddress(String value) {
            JniLib1755051718.cV(this, value, 1611);
        }

        private void setHookAddressBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1612);
        }

        private void setHookApp(String value) {
            JniLib1755051718.cV(this, value, 1613);
        }

        private void setHookAppBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1614);
        }

        private void setHookFileKeyWord(String value) {
            JniLib1755051718.cV(this, value, 1615);
        }

        private void setHookFileKeyWordBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1616);
        }

        private void setHookInline(String value) {
            JniLib1755051718.cV(this, value, 1617);
        }

        private void setHookInlineBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1618);
        }

        private void setHookMethods(String value) {
            JniLib1755051718.cV(this, value, 1619);
        }

        private void setHookMethodsBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1620);
        }

        private void setHookSo(String value) {
            JniLib1755051718.cV(this, value, 1621);
        }

        private void setHookSoBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1622);
        }

        private void setHookSoInject(String value) {
            JniLib1755051718.cV(this, value, 1623);
        }

        private void setHookSoInjectBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1624);
        }

        private void setHookSoKeyWord(String value) {
            JniLib1755051718.cV(this, value, 1625);
        }

        private void setHookSoKeyWordBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1626);
        }

        private void setHost(String value) {
            JniLib1755051718.cV(this, value, 1627);
        }

        private void setHostBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1628);
        }

        private void setInitTime(String value) {
            JniLib1755051718.cV(this, value, 1629);
        }

        private void setInitTimeBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1630);
        }

        private void setInlineHookResult(String value) {
            JniLib1755051718.cV(this, value, 1631);
        }

        private void setInlineHookResultBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1632);
        }

        private void setInputMethod(String value) {
            JniLib1755051718.cV(this, value, 1633);
        }

        private void setInputMethodBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1634);
        }

        private void setInstrumentation(String value) {
            JniLib1755051718.cV(this, value, 1635);
        }

        private void setInstrumentationBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1636);
        }

        private void setIntranetIp(String value) {
            JniLib1755051718.cV(this, value, 1637);
        }

        private void setIntranetIpBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1638);
        }

        private void setIpv6(String value) {
            JniLib1755051718.cV(this, value, 1639);
        }

        private void setIpv6Bytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1640);
        }

        private void setIsDebug(String value) {
            JniLib1755051718.cV(this, value, 1641);
        }

        private void setIsDebugBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1642);
        }

        private void setIsEmu(String value) {
            JniLib1755051718.cV(this, value, 1643);
        }

        private void setIsEmuBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1644);
        }

        private void setIsFileExist(String value) {
            JniLib1755051718.cV(this, value, 1645);
        }

        private void setIsFileExistBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1646);
        }

        private void setIsFromMockProvider(String value) {
            JniLib1755051718.cV(this, value, 1647);
        }

        private void setIsFromMockProviderBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1648);
        }

        private void setIsHarmonyOS(String value) {
            JniLib1755051718.cV(this, value, 1649);
        }

        private void setIsHarmonyOSBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1650);
        }

        private void setIsHook(String value) {
            JniLib1755051718.cV(this, value, 1651);
        }

        private void setIsHookBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1652);
        }

        /**
         * The field name is spelled Mutliopen here, and the selectors 1653 and 1654 follow the
         * same odd-then-even rule. Renaming this Java method does not change which routine runs,
         * because the native side is reached by number, not by name.
         */
        private void setIsMutliopen(String value) {
            JniLib1755051718.cV(this, value, 1653);
        }

        private void setIsMutliopenBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1654);
        }

        private void setIsRoot(String value) {
            JniLib1755051718.cV(this, value, 1655);
        }

        private void setIsRootBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1656);
        }

        private void setKernelVersion(String value) {
            JniLib1755051718.cV(this, value, 1657);
        }

        private void setKernelVersionBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1658);
        }

        private void setKeyboard(String value) {
            JniLib1755051718.cV(this, value, 1659);
        }

        private void setKeyboardBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1660);
        }

        private void setLanguage(String value) {
            JniLib1755051718.cV(this, value, 1661);
        }

        private void setLanguageBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1662);
        }

        private void setLightSensor(String value) {
            JniLib1755051718.cV(this, value, 1663);
        }

        private void setLightSensorBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1664);
        }

        private void setMagSd(String value) {
            JniLib1755051718.cV(this, value, 1665);
        }

        private void setMagSdBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1666);
        }

        private void setMagUd26(String value) {
            JniLib1755051718.cV(this, value, 1667);
        }

        private void setMagUd26Bytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1668);
        }

        private void setMagisk(String value) {
            JniLib1755051718.cV(this, value, 1669);
        }

        private void setMagiskBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1670);
        }

        /**
         * The field name is spelled Mangetic here, and its selectors are 1671 and 1672. As with
         * every pair, renaming the method leaves the native mapping unchanged, but changing either
         * number redirects the call.
         */
        private void setMangeticFieldSensor(String value) {
            JniLib1755051718.cV(this, value, 1671);
        }

        private void setMangeticFieldSensorBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1672);
        }

        private void setMappkg(String value) {
            JniLib1755051718.cV(this, value, 1673);
        }

        private void setMappkgBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1674);
        }

        private void setMapso(String value) {
            JniLib1755051718.cV(this, value, 1675);
        }

        private void setMapsoBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1676);
        }

        private void setMetaData(String value) {
            JniLib1755051718.cV(this, value, 1677);
        }

        private void setMetaDataBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1678);
        }

        private void setModel(String value) {
            JniLib1755051718.cV(this, value, 1679);
        }

        private void setModelBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1680);
        }

        private void setNetWorkType(String value) {
            JniLib1755051718.cV(this, value, 1681);
        }

        private void setNetWorkTypeBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1682);
        }

        private void setNetworkNames(String value) {
            JniLib1755051718.cV(this, value, 1683);
        }

        private void setNetworkNamesBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1684);
        }

        private void setNetworkOperator(String value) {
            JniLib1755051718.cV(this, value, 1685);
        }

        private void setNetworkOperatorBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1686);
        }

        private void setNotification(String value) {
            JniLib1755051718.cV(this, value, 1687);
        }

        private void setNotificationBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1688);
        }

        private void setOaid(String value) {
            JniLib1755051718.cV(this, value, 1689);
        }

        private void setOaidBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1690);
        }

        private void setOrientation(String value) {
            JniLib1755051718.cV(this, value, 1691);
        }

        private void setOrientationBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1692);
        }

        private void setOsType(String value) {
            JniLib1755051718.cV(this, value, 1693);
        }

        private void setOsTypeBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1694);
        }

        private void setPackageName(String value) {
            JniLib1755051718.cV(this, value, 1695);
        }

        private void setPackageNameBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1696);
        }

        private void setPhoneType(String value) {
            JniLib1755051718.cV(this, value, 1697);
        }

        private void setPhoneTypeBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1698);
        }

        private void setPluggedUsb(String value) {
            JniLib1755051718.cV(this, value, 1699);
        }

        private void setPluggedUsbBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1700);
        }

        private void setProduct(String value) {
            JniLib1755051718.cV(this, value, 1701);
        }

        private void setProductBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1702);
        }

        private void setProxyInfo(String value) {
            JniLib1755051718.cV(this, value, 1703);
        }

        private void setProxyInfoBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1704);
        }

        private void setRadioType(String value) {
            JniLib1755051718.cV(this, value, 1705);
        }

        private void setRadioTypeBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1706);
        }

        private void setRam(String value) {
            JniLib1755051718.cV(this, value, 1707);
        }

        private void setRamBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1708);
        }

        private void setReleaseVersion(String value) {
            JniLib1755051718.cV(this, value, 1709);
        }

        private void setReleaseVersionBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1710);
        }

        private void setRingtone(String value) {
            JniLib1755051718.cV(this, value, 1711);
        }

        private void setRingtoneBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1712);
        }

        private void setRiruloader(String value) {
            JniLib1755051718.cV(this, value, 1713);
        }

        private void setRiruloaderBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1714);
        }

        private void setRiskProp(String value) {
            JniLib1755051718.cV(this, value, 1715);
        }

        private void setRiskPropBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1716);
        }

        private void setRiskrom(String value) {
            JniLib1755051718.cV(this, value, 1717);
        }

        private void setRiskromBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1718);
        }

        private void setRootApp(String value) {
            JniLib1755051718.cV(this, value, 1719);
        }

        private void setRootAppBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1720);
        }

        private void setRootSu(String value) {
            JniLib1755051718.cV(this, value, 1721);
        }

        private void setRootSuBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1722);
        }

        private void setScreenRes(String value) {
            JniLib1755051718.cV(this, value, 1723);
        }

        private void setScreenResBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1724);
        }

        private void setScreenShot(String value) {
            JniLib1755051718.cV(this, value, 1725);
        }

        private void setScreenShotBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1726);
        }

        private void setScriptFrame(String value) {
            JniLib1755051718.cV(this, value, 1727);
        }

        private void setScriptFrameBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1728);
        }

        private void setSdkVersion(String value) {
            JniLib1755051718.cV(this, value, 1729);
        }

        private void setSdkVersionBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1730);
        }

        private void setSensorList(String value) {
            JniLib1755051718.cV(this, value, 1731);
        }

        private void setSensorListBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1732);
        }

        private void setSimOperator(String value) {
            JniLib1755051718.cV(this, value, 1733);
        }

        private void setSimOperatorBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1734);
        }

        private void setSimSlotState(String value) {
            JniLib1755051718.cV(this, value, 1735);
        }

        private void setSimSlotStateBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1736);
        }

        private void setSimState(String value) {
            JniLib1755051718.cV(this, value, 1737);
        }

        private void setSimStateBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1738);
        }

        private void setSsid(String value) {
            JniLib1755051718.cV(this, value, 1739);
        }

        private void setSsidBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1740);
        }

        private void setSystemApp(String value) {
            JniLib1755051718.cV(this, value, 1741);
        }

        private void setSystemAppBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1742);
        }

        private void setTags(String value) {
            JniLib1755051718.cV(this, value, 1743);
        }

        private void setTagsBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1744);
        }

        /**
         * This is the last pair, and setTarpListBytes uses 1746, the top of the block. A new field
         * appended after it would take the next two numbers, 1747 and 1748, but only if the native
         * side defines routines for them.
         */
        private void setTarpList(String value) {
            JniLib1755051718.cV(this, value, 1745);
        }

        private void setTarpListBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1746);
        }

        // The ByteString views of the fields A to Q: their UTF-8 bytes, as protobuf-lite gives them.
        @Override
        public ByteString getAcceleratorDataBytes() {
            return ByteString.copyFromUtf8(this.acceleratorData_);
        }

        @Override
        public ByteString getAccessbtBytes() {
            return ByteString.copyFromUtf8(this.accessbt_);
        }

        @Override
        public ByteString getActiveTimeBytes() {
            return ByteString.copyFromUtf8(this.activeTime_);
        }

        @Override
        public ByteString getAdbStateBytes() {
            return ByteString.copyFromUtf8(this.adbState_);
        }

        @Override
        public ByteString getAlarmBytes() {
            return ByteString.copyFromUtf8(this.alarm_);
        }

        @Override
        public ByteString getAllowMockLocationBytes() {
            return ByteString.copyFromUtf8(this.allowMockLocation_);
        }

        @Override
        public ByteString getAndroidIdBytes() {
            return ByteString.copyFromUtf8(this.androidId_);
        }

        @Override
        public ByteString getAppTimeBytes() {
            return ByteString.copyFromUtf8(this.appTime_);
        }

        @Override
        public ByteString getAudioInputBytes() {
            return ByteString.copyFromUtf8(this.audioInput_);
        }

        @Override
        public ByteString getAudioOutputBytes() {
            return ByteString.copyFromUtf8(this.audioOutput_);
        }

        @Override
        public ByteString getAvailableMemoryBytes() {
            return ByteString.copyFromUtf8(this.availableMemory_);
        }

        @Override
        public ByteString getAvailableStorageBytes() {
            return ByteString.copyFromUtf8(this.availableStorage_);
        }

        @Override
        public ByteString getBTimeBytes() {
            return ByteString.copyFromUtf8(this.bTime_);
        }

        @Override
        public ByteString getBasebandVersionBytes() {
            return ByteString.copyFromUtf8(this.basebandVersion_);
        }

        @Override
        public ByteString getBatteryLevelBytes() {
            return ByteString.copyFromUtf8(this.batteryLevel_);
        }

        @Override
        public ByteString getBatteryStatusBytes() {
            return ByteString.copyFromUtf8(this.batteryStatus_);
        }

        @Override
        public ByteString getBatteryTempBytes() {
            return ByteString.copyFromUtf8(this.batteryTemp_);
        }

        @Override
        public ByteString getBbidBytes() {
            return ByteString.copyFromUtf8(this.bbid_);
        }

        @Override
        public ByteString getBootIdBytes() {
            return ByteString.copyFromUtf8(this.bootId_);
        }

        @Override
        public ByteString getBrandBytes() {
            return ByteString.copyFromUtf8(this.brand_);
        }

        @Override
        public ByteString getBrightnessBytes() {
            return ByteString.copyFromUtf8(this.brightness_);
        }

        @Override
        public ByteString getBuildBootloaderBytes() {
            return ByteString.copyFromUtf8(this.buildBootloader_);
        }

        @Override
        public ByteString getBuildIdBytes() {
            return ByteString.copyFromUtf8(this.buildId_);
        }

        @Override
        public ByteString getCameraSizeBytes() {
            return ByteString.copyFromUtf8(this.cameraSize_);
        }

        @Override
        public ByteString getCarrierBytes() {
            return ByteString.copyFromUtf8(this.carrier_);
        }

        @Override
        public ByteString getCellIPBytes() {
            return ByteString.copyFromUtf8(this.cellIP_);
        }

        @Override
        public ByteString getChangeRomAppResultBytes() {
            return ByteString.copyFromUtf8(this.changeRomAppResult_);
        }

        @Override
        public ByteString getChangeRomFridaBytes() {
            return ByteString.copyFromUtf8(this.changeRomFrida_);
        }

        @Override
        public ByteString getChangeRomXposeBytes() {
            return ByteString.copyFromUtf8(this.changeRomXpose_);
        }

        @Override
        public ByteString getChannelBytes() {
            return ByteString.copyFromUtf8(this.channel_);
        }

        @Override
        public ByteString getCheckIdBytes() {
            return ByteString.copyFromUtf8(this.checkId_);
        }

        @Override
        public ByteString getClickMonitorAccBytes() {
            return ByteString.copyFromUtf8(this.clickMonitorAcc_);
        }

        @Override
        public ByteString getClickMonitorAppBytes() {
            return ByteString.copyFromUtf8(this.clickMonitorApp_);
        }

        @Override
        public ByteString getCloudtypeBytes() {
            return ByteString.copyFromUtf8(this.cloudtype_);
        }

        @Override
        public ByteString getCollectTimeBytes() {
            return ByteString.copyFromUtf8(this.collectTime_);
        }

        @Override
        public ByteString getCountryBytes() {
            return ByteString.copyFromUtf8(this.country_);
        }

        @Override
        public ByteString getCountryIsoBytes() {
            return ByteString.copyFromUtf8(this.countryIso_);
        }

        @Override
        public ByteString getCpuFrequencyBytes() {
            return ByteString.copyFromUtf8(this.cpuFrequency_);
        }

        @Override
        public ByteString getCpuHardwareBytes() {
            return ByteString.copyFromUtf8(this.cpuHardware_);
        }

        @Override
        public ByteString getCpuMinFreqBytes() {
            return ByteString.copyFromUtf8(this.cpuMinFreq_);
        }

        @Override
        public ByteString getCpuNumberBytes() {
            return ByteString.copyFromUtf8(this.cpuNumber_);
        }

        @Override
        public ByteString getCpuTypeBytes() {
            return ByteString.copyFromUtf8(this.cpuType_);
        }

        @Override
        public ByteString getCpumodelBytes() {
            return ByteString.copyFromUtf8(this.cpumodel_);
        }

        @Override
        public ByteString getCurrentTimeBytes() {
            return ByteString.copyFromUtf8(this.currentTime_);
        }

        @Override
        public ByteString getDataDirFBytes() {
            return ByteString.copyFromUtf8(this.dataDirF_);
        }

        @Override
        public ByteString getDebuggerConnecteBytes() {
            return ByteString.copyFromUtf8(this.debuggerConnecte_);
        }

        @Override
        public ByteString getDebuggerInfoBytes() {
            return ByteString.copyFromUtf8(this.debuggerInfo_);
        }

        @Override
        public ByteString getDevelopmentSettingBytes() {
            return ByteString.copyFromUtf8(this.developmentSetting_);
        }

        @Override
        public ByteString getDeviceNameBytes() {
            return ByteString.copyFromUtf8(this.deviceName_);
        }

        @Override
        public ByteString getDisplayBytes() {
            return ByteString.copyFromUtf8(this.display_);
        }

        @Override
        public ByteString getDnsAddressBytes() {
            return ByteString.copyFromUtf8(this.dnsAddress_);
        }

        @Override
        public ByteString getDrmIdBytes() {
            return ByteString.copyFromUtf8(this.drmId_);
        }

        @Override
        public ByteString getEmuFileBytes() {
            return ByteString.copyFromUtf8(this.emuFile_);
        }

        @Override
        public ByteString getEmuFileContentBytes() {
            return ByteString.copyFromUtf8(this.emuFileContent_);
        }

        @Override
        public ByteString getEmuFilePathBytes() {
            return ByteString.copyFromUtf8(this.emuFilePath_);
        }

        @Override
        public ByteString getExtBytes() {
            return ByteString.copyFromUtf8(this.ext_);
        }

        @Override
        public ByteString getFileAbsolutePathBytes() {
            return ByteString.copyFromUtf8(this.fileAbsolutePath_);
        }

        @Override
        public ByteString getFingerprintBytes() {
            return ByteString.copyFromUtf8(this.fingerprint_);
        }

        @Override
        public ByteString getFontHashBytes() {
            return ByteString.copyFromUtf8(this.fontHash_);
        }

        @Override
        public ByteString getFridaJMethodResultBytes() {
            return ByteString.copyFromUtf8(this.fridaJMethodResult_);
        }

        @Override
        public ByteString getFunctionResultBytes() {
            return ByteString.copyFromUtf8(this.functionResult_);
        }

        @Override
        public ByteString getGatewayBytes() {
            return ByteString.copyFromUtf8(this.gateway_);
        }

        @Override
        public ByteString getGoogleAidBytes() {
            return ByteString.copyFromUtf8(this.googleAid_);
        }

        @Override
        public ByteString getGpsLocationBytes() {
            return ByteString.copyFromUtf8(this.gpsLocation_);
        }

        @Override
        public ByteString getGpsMockBytes() {
            return ByteString.copyFromUtf8(this.gpsMock_);
        }

        @Override
        public ByteString getGpsStackAppBytes() {
            return ByteString.copyFromUtf8(this.gpsStackApp_);
        }

        @Override
        public ByteString getGpsSwitchBytes() {
            return ByteString.copyFromUtf8(this.gpsSwitch_);
        }

        @Override
        public ByteString getGravityDataBytes() {
            return ByteString.copyFromUtf8(this.gravityData_);
        }

        @Override
        public ByteString getGroupControlAtsNamesBytes() {
            return ByteString.copyFromUtf8(this.groupControlAtsNames_);
        }

        @Override
        public ByteString getGroupControlInputMethodsBytes() {
            return ByteString.copyFromUtf8(this.groupControlInputMethods_);
        }

        @Override
        public ByteString getGroupControlKeyAppPkgNamesBytes() {
            return ByteString.copyFromUtf8(this.groupControlKeyAppPkgNames_);
        }

        @Override
        public ByteString getGroupControlKeyDirsBytes() {
            return ByteString.copyFromUtf8(this.groupControlKeyDirs_);
        }

        @Override
        public ByteString getGroupControlKeyFilesBytes() {
            return ByteString.copyFromUtf8(this.groupControlKeyFiles_);
        }

        @Override
        public ByteString getGroupControlLocalSvrSocketNamesBytes() {
            return ByteString.copyFromUtf8(this.groupControlLocalSvrSocketNames_);
        }

        @Override
        public ByteString getGroupControlProcessNamesBytes() {
            return ByteString.copyFromUtf8(this.groupControlProcessNames_);
        }

        @Override
        public ByteString getGroupControlSocketPortsBytes() {
            return ByteString.copyFromUtf8(this.groupControlSocketPorts_);
        }

        @Override
        public ByteString getGyroscopeSensorBytes() {
            return ByteString.copyFromUtf8(this.gyroscopeSensor_);
        }

        @Override
        public ByteString getHardwareBytes() {
            return ByteString.copyFromUtf8(this.hardware_);
        }

        @Override
        public ByteString getHardwareResultBytes() {
            return ByteString.copyFromUtf8(this.hardwareResult_);
        }

        @Override
        public ByteString getHasTracerPidBytes() {
            return ByteString.copyFromUtf8(this.hasTracerPid_);
        }

        @Override
        public ByteString getHookAddressBytes() {
            return ByteString.copyFromUtf8(this.hookAddress_);
        }

        @Override
        public ByteString getHookAppBytes() {
            return ByteString.copyFromUtf8(this.hookApp_);
        }

        @Override
        public ByteString getHookFileKeyWordBytes() {
            return ByteString.copyFromUtf8(this.hookFileKeyWord_);
        }

        @Override
        public ByteString getHookInlineBytes() {
            return ByteString.copyFromUtf8(this.hookInline_);
        }

        @Override
        public ByteString getHookMethodsBytes() {
            return ByteString.copyFromUtf8(this.hookMethods_);
        }

        @Override
        public ByteString getHookSoBytes() {
            return ByteString.copyFromUtf8(this.hookSo_);
        }

        @Override
        public ByteString getHookSoInjectBytes() {
            return ByteString.copyFromUtf8(this.hookSoInject_);
        }

        @Override
        public ByteString getHookSoKeyWordBytes() {
            return ByteString.copyFromUtf8(this.hookSoKeyWord_);
        }

        @Override
        public ByteString getHostBytes() {
            return ByteString.copyFromUtf8(this.host_);
        }

        @Override
        public ByteString getInitTimeBytes() {
            return ByteString.copyFromUtf8(this.initTime_);
        }

        @Override
        public ByteString getInlineHookResultBytes() {
            return ByteString.copyFromUtf8(this.inlineHookResult_);
        }

        @Override
        public ByteString getInputMethodBytes() {
            return ByteString.copyFromUtf8(this.inputMethod_);
        }

        @Override
        public ByteString getInstrumentationBytes() {
            return ByteString.copyFromUtf8(this.instrumentation_);
        }

        @Override
        public ByteString getIntranetIpBytes() {
            return ByteString.copyFromUtf8(this.intranetIp_);
        }

        @Override
        public ByteString getIsDebugBytes() {
            return ByteString.copyFromUtf8(this.isDebug_);
        }

        @Override
        public ByteString getIsEmuBytes() {
            return ByteString.copyFromUtf8(this.isEmu_);
        }

        @Override
        public ByteString getIsFileExistBytes() {
            return ByteString.copyFromUtf8(this.isFileExist_);
        }

        @Override
        public ByteString getIsFromMockProviderBytes() {
            return ByteString.copyFromUtf8(this.isFromMockProvider_);
        }

        @Override
        public ByteString getIsHarmonyOSBytes() {
            return ByteString.copyFromUtf8(this.isHarmonyOS_);
        }

        @Override
        public ByteString getIsHookBytes() {
            return ByteString.copyFromUtf8(this.isHook_);
        }

        @Override
        public ByteString getIsMutliopenBytes() {
            return ByteString.copyFromUtf8(this.isMutliopen_);
        }

        @Override
        public ByteString getIsRootBytes() {
            return ByteString.copyFromUtf8(this.isRoot_);
        }

        @Override
        public ByteString getKernelVersionBytes() {
            return ByteString.copyFromUtf8(this.kernelVersion_);
        }

        @Override
        public ByteString getKeyboardBytes() {
            return ByteString.copyFromUtf8(this.keyboard_);
        }

        @Override
        public ByteString getLanguageBytes() {
            return ByteString.copyFromUtf8(this.language_);
        }

        @Override
        public ByteString getLightSensorBytes() {
            return ByteString.copyFromUtf8(this.lightSensor_);
        }

        @Override
        public ByteString getMagSdBytes() {
            return ByteString.copyFromUtf8(this.magSd_);
        }

        @Override
        public ByteString getMagiskBytes() {
            return ByteString.copyFromUtf8(this.magisk_);
        }

        @Override
        public ByteString getMangeticFieldSensorBytes() {
            return ByteString.copyFromUtf8(this.mangeticFieldSensor_);
        }

        @Override
        public ByteString getMappkgBytes() {
            return ByteString.copyFromUtf8(this.mappkg_);
        }

        @Override
        public ByteString getMapsoBytes() {
            return ByteString.copyFromUtf8(this.mapso_);
        }

        @Override
        public ByteString getMetaDataBytes() {
            return ByteString.copyFromUtf8(this.metaData_);
        }

        @Override
        public ByteString getModelBytes() {
            return ByteString.copyFromUtf8(this.model_);
        }

        @Override
        public ByteString getNetWorkTypeBytes() {
            return ByteString.copyFromUtf8(this.netWorkType_);
        }

        @Override
        public ByteString getNetworkNamesBytes() {
            return ByteString.copyFromUtf8(this.networkNames_);
        }

        @Override
        public ByteString getNetworkOperatorBytes() {
            return ByteString.copyFromUtf8(this.networkOperator_);
        }

        @Override
        public ByteString getNotificationBytes() {
            return ByteString.copyFromUtf8(this.notification_);
        }

        @Override
        public ByteString getOaidBytes() {
            return ByteString.copyFromUtf8(this.oaid_);
        }

        @Override
        public ByteString getOrientationBytes() {
            return ByteString.copyFromUtf8(this.orientation_);
        }

        @Override
        public ByteString getOsTypeBytes() {
            return ByteString.copyFromUtf8(this.osType_);
        }

        @Override
        public ByteString getPackageNameBytes() {
            return ByteString.copyFromUtf8(this.packageName_);
        }

        @Override
        public ByteString getPhoneTypeBytes() {
            return ByteString.copyFromUtf8(this.phoneType_);
        }

        @Override
        public ByteString getPluggedUsbBytes() {
            return ByteString.copyFromUtf8(this.pluggedUsb_);
        }

        @Override
        public ByteString getProductBytes() {
            return ByteString.copyFromUtf8(this.product_);
        }

        @Override
        public ByteString getProxyInfoBytes() {
            return ByteString.copyFromUtf8(this.proxyInfo_);
        }

        @Override
        public ByteString getCertMD5Bytes() {
            return ByteString.copyFromUtf8(this.certMD5_);
        }

        @Override
        public ByteString getClientId1Bytes() {
            return ByteString.copyFromUtf8(this.clientId1_);
        }

        @Override
        public ByteString getClientId2Bytes() {
            return ByteString.copyFromUtf8(this.clientId2_);
        }

        @Override
        public ByteString getDataDir12Bytes() {
            return ByteString.copyFromUtf8(this.dataDir12_);
        }

        @Override
        public ByteString getIpv6Bytes() {
            return ByteString.copyFromUtf8(this.ipv6_);
        }

        @Override
        public ByteString getMagUd26Bytes() {
            return ByteString.copyFromUtf8(this.magUd26_);
        }

        // Accessor bodies are dispatched to native code by index.
        @Override
        public ByteString getRadioTypeBytes() {
            // Getter indices run from 1215 to 1255 with no gaps, one per getter, in the
            // alphabetical order of the getters. Changing a number re-points the method at a
            // different routine without any compile error. Giving two methods the same number
            // makes them return the same thing.
            return (ByteString) JniLib1755051718.cL(this, 1215);
        }

        @Override
        public ByteString getRamBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1216);
        }

        @Override
        public ByteString getReleaseVersionBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1217);
        }

        @Override
        public ByteString getRingtoneBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1218);
        }

        @Override
        public ByteString getRiruloaderBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1219);
        }

        @Override
        public ByteString getRiskPropBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1220);
        }

        @Override
        public ByteString getRiskromBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1221);
        }

        @Override
        public ByteString getRootAppBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1222);
        }

        @Override
        public ByteString getRootSuBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1223);
        }

        @Override
        public ByteString getScreenResBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1224);
        }

        @Override
        public ByteString getScreenShotBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1225);
        }

        @Override
        public ByteString getScriptFrameBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1226);
        }

        @Override
        public ByteString getSdkVersionBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1227);
        }

        @Override
        public ByteString getSensorListBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1228);
        }

        @Override
        public ByteString getSimOperatorBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1229);
        }

        @Override
        public ByteString getSimSlotStateBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1230);
        }

        @Override
        public ByteString getSimStateBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1231);
        }

        @Override
        public ByteString getSsidBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1232);
        }

        @Override
        public ByteString getSystemAppBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1233);
        }

        @Override
        public ByteString getTagsBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1234);
        }

        @Override
        public ByteString getTarpListBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1235);
        }

        @Override
        public ByteString getTcpPortBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1236);
        }

        @Override
        public ByteString getTestFrameBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1237);
        }

        @Override
        public ByteString getTimeZoneBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1238);
        }

        @Override
        public ByteString getTotalMemoryBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1239);
        }

        @Override
        public ByteString getTotalStorageBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1240);
        }

        @Override
        public ByteString getTrafficBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1241);
        }

        @Override
        public ByteString getUpTimeBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1242);
        }

        @Override
        public ByteString getUpackagesBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1243);
        }

        @Override
        public ByteString getUserIdBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1244);
        }

        @Override
        public ByteString getVirtualNumberBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1245);
        }

        @Override
        public ByteString getVmAppListBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1246);
        }

        @Override
        public ByteString getVolumeBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1247);
        }

        @Override
        public ByteString getVpnIpBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1248);
        }

        @Override
        public ByteString getVpnNetmaskBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1249);
        }

        @Override
        public ByteString getWifiIpBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1250);
        }

        @Override
        public ByteString getWifiNetmaskBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1251);
        }

        @Override
        public ByteString getXposeInjectBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1252);
        }

        @Override
        public ByteString getXposeJMethodResultBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1253);
        }

        @Override
        public ByteString getXxidBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1254);
        }

        /**
         * Last getter index shown. 1255 - 1215 + 1 = 41, which matches the 41 getters above, so a
         * new getter needs an index outside this run.
         */
        @Override
        public ByteString getZygoteBytes() {
            return (ByteString) JniLib1755051718.cL(this, 1255);
        }

        /**
         * Builder for DeviceInfoReqBody. It implements the same OrBuilder interface as the
         * message, so code written against that interface accepts either one. Each clear method
         * returns the builder so calls can be chained.
         *
         * Builder for DeviceInfoReqBody. Each method body differs from its neighbours only in the
         * integer it passes, so that integer, not the method name, tells the calls apart. Renaming
         * a method keeps its index, while editing a number changes which call is made even though
         * the name stays the same.
         *
         * Getters of the device information request; each value is produced natively.
         *
         * Every accessor here forwards to JniLib1755051718.cL with this, any argument, and an integer
         * constant. The constant is the only thing that tells one call from another. Two methods
         * sharing a constant would make the same call. Renumbering one changes which call it makes
         * even though its Java signature stays the same.
         */
        /*
         * Builder setters for the DeviceInfoReqBody message; each forwards its String or
         * ByteString value to a native dispatch call selected by index.
         */
        /*
         * Every setter below hands its work to native code, picked by the index number.
         */
        // Setters delegate to the native bridge, which selects the field by the numeric index.
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<DeviceInfoReqBody, Builder> implements
                DeviceInfoReqBodyOrBuilder {

            /**
             * Private, so only code inside AndroidDeviceProto can create a Builder.
             */
            private Builder() {
                // Seeding with the shared default means a new builder starts with every field at
                // its default value. Clearing a field on a fresh builder therefore leaves it
                // unchanged.
                super(DEFAULT_INSTANCE);
            }

            /**
             * Clear indices run from 224 to 318, one per method, in alphabetical order of the
             * field name. 318 - 224 + 1 = 95 methods. This range never overlaps the getter range
             * of 1215 to 1255, so each number in the file selects exactly one method.
             */
            public Builder clearAcceleratorData() {
                return (Builder) JniLib1755051718.cL(this, 224);
            }

            public Builder clearAccessbt() {
                return (Builder) JniLib1755051718.cL(this, 225);
            }

            public Builder clearActiveTime() {
                return (Builder) JniLib1755051718.cL(this, 226);
            }

            public Builder clearAdbState() {
                return (Builder) JniLib1755051718.cL(this, 227);
            }

            public Builder clearAlarm() {
                return (Builder) JniLib1755051718.cL(this, 228);
            }

            public Builder clearAllowMockLocation() {
                return (Builder) JniLib1755051718.cL(this, 229);
            }

            public Builder clearAndroidId() {
                return (Builder) JniLib1755051718.cL(this, 230);
            }

            public Builder clearAppTime() {
                return (Builder) JniLib1755051718.cL(this, 231);
            }

            public Builder clearAudioInput() {
                return (Builder) JniLib1755051718.cL(this, 232);
            }

            public Builder clearAudioOutput() {
                return (Builder) JniLib1755051718.cL(this, 233);
            }

            public Builder clearAvailableMemory() {
                return (Builder) JniLib1755051718.cL(this, 234);
            }

            public Builder clearAvailableStorage() {
                return (Builder) JniLib1755051718.cL(this, 235);
            }

            public Builder clearBTime() {
                return (Builder) JniLib1755051718.cL(this, 236);
            }

            public Builder clearBasebandVersion() {
                return (Builder) JniLib1755051718.cL(this, 237);
            }

            public Builder clearBatteryLevel() {
                return (Builder) JniLib1755051718.cL(this, 238);
            }

            public Builder clearBatteryStatus() {
                return (Builder) JniLib1755051718.cL(this, 239);
            }

            public Builder clearBatteryTemp() {
                return (Builder) JniLib1755051718.cL(this, 240);
            }

            public Builder clearBbid() {
                return (Builder) JniLib1755051718.cL(this, 241);
            }

            public Builder clearBootId() {
                return (Builder) JniLib1755051718.cL(this, 242);
            }

            public Builder clearBrand() {
                return (Builder) JniLib1755051718.cL(this, 243);
            }

            public Builder clearBrightness() {
                return (Builder) JniLib1755051718.cL(this, 244);
            }

            public Builder clearBuildBootloader() {
                return (Builder) JniLib1755051718.cL(this, 245);
            }

            public Builder clearBuildId() {
                return (Builder) JniLib1755051718.cL(this, 246);
            }

            public Builder clearCameraSize() {
                return (Builder) JniLib1755051718.cL(this, 247);
            }

            public Builder clearCarrier() {
                return (Builder) JniLib1755051718.cL(this, 248);
            }

            public Builder clearCellIP() {
                return (Builder) JniLib1755051718.cL(this, 249);
            }

            public Builder clearCertMD5() {
                return (Builder) JniLib1755051718.cL(this, 250);
            }

            public Builder clearChangeRomAppResult() {
                return (Builder) JniLib1755051718.cL(this, 251);
            }

            public Builder clearChangeRomFrida() {
                return (Builder) JniLib1755051718.cL(this, 252);
            }

            public Builder clearChangeRomXpose() {
                return (Builder) JniLib1755051718.cL(this, 253);
            }

            public Builder clearChannel() {
                return (Builder) JniLib1755051718.cL(this, 254);
            }

            public Builder clearCheckId() {
                return (Builder) JniLib1755051718.cL(this, 255);
            }

            public Builder clearClickMonitorAcc() {
                return (Builder) JniLib1755051718.cL(this, 256);
            }

            public Builder clearClickMonitorApp() {
                return (Builder) JniLib1755051718.cL(this, 257);
            }

            /**
             * clearClientId1 and clearClientId2 are separate fields with their own indices, 258
             * and 259. Calling one does not clear the other.
             */
            public Builder clearClientId1() {
                return (Builder) JniLib1755051718.cL(this, 258);
            }

            public Builder clearClientId2() {
                return (Builder) JniLib1755051718.cL(this, 259);
            }

            public Builder clearCloudtype() {
                return (Builder) JniLib1755051718.cL(this, 260);
            }

            public Builder clearCollectTime() {
                return (Builder) JniLib1755051718.cL(this, 261);
            }

            public Builder clearCountry() {
                return (Builder) JniLib1755051718.cL(this, 262);
            }

            public Builder clearCountryIso() {
                return (Builder) JniLib1755051718.cL(this, 263);
            }

            public Builder clearCpuFrequency() {
                return (Builder) JniLib1755051718.cL(this, 264);
            }

            public Builder clearCpuHardware() {
                return (Builder) JniLib1755051718.cL(this, 265);
            }

            public Builder clearCpuMinFreq() {
                return (Builder) JniLib1755051718.cL(this, 266);
            }

            public Builder clearCpuNumber() {
                return (Builder) JniLib1755051718.cL(this, 267);
            }

            public Builder clearCpuType() {
                return (Builder) JniLib1755051718.cL(this, 268);
            }

            public Builder clearCpumodel() {
                return (Builder) JniLib1755051718.cL(this, 269);
            }

            public Builder clearCurrentTime() {
                return (Builder) JniLib1755051718.cL(this, 270);
            }

            /**
             * clearDataDir12 and clearDataDirF are distinct methods with adjacent indices, 271 and
             * 272. Keep both numbers if either method is renamed.
             */
            public Builder clearDataDir12() {
                return (Builder) JniLib1755051718.cL(this, 271);
            }

            public Builder clearDataDirF() {
                return (Builder) JniLib1755051718.cL(this, 272);
            }

            public Builder clearDebuggerConnecte() {
                return (Builder) JniLib1755051718.cL(this, 273);
            }

            public Builder clearDebuggerInfo() {
                return (Builder) JniLib1755051718.cL(this, 274);
            }

            public Builder clearDevelopmentSetting() {
                return (Builder) JniLib1755051718.cL(this, 275);
            }

            public Builder clearDeviceName() {
                return (Builder) JniLib1755051718.cL(this, 276);
            }

            public Builder clearDisplay() {
                return (Builder) JniLib1755051718.cL(this, 277);
            }

            public Builder clearDnsAddress() {
                return (Builder) JniLib1755051718.cL(this, 278);
            }

            public Builder clearDrmId() {
                return (Builder) JniLib1755051718.cL(this, 279);
            }

            public Builder clearEmuFile() {
                return (Builder) JniLib1755051718.cL(this, 280);
            }

            /**
             * clearEmuFile, clearEmuFileContent and clearEmuFilePath take consecutive indices 280,
             * 281 and 282. Inserting a new clear method alphabetically between them would only
             * keep the run contiguous if every later index moved as well.
             */
            public Builder clearEmuFileContent() {
                return (Builder) JniLib1755051718.cL(this, 281);
            }

            public Builder clearEmuFilePath() {
                return (Builder) JniLib1755051718.cL(this, 282);
            }

            public Builder clearExt() {
                return (Builder) JniLib1755051718.cL(this, 283);
            }

            public Builder clearFileAbsolutePath() {
                return (Builder) JniLib1755051718.cL(this, 284);
            }

            public Builder clearFingerprint() {
                return (Builder) JniLib1755051718.cL(this, 285);
            }

            public Builder clearFontHash() {
                return (Builder) JniLib1755051718.cL(this, 286);
            }

            public Builder clearFridaJMethodResult() {
                return (Builder) JniLib1755051718.cL(this, 287);
            }

            public Builder clearFunctionResult() {
                return (Builder) JniLib1755051718.cL(this, 288);
            }

            public Builder clearGateway() {
                return (Builder) JniLib1755051718.cL(this, 289);
            }

            public Builder clearGoogleAid() {
                return (Builder) JniLib1755051718.cL(this, 290);
            }

            public Builder clearGpsLocation() {
                return (Builder) JniLib1755051718.cL(this, 291);
            }

            public Builder clearGpsMock() {
                return (Builder) JniLib1755051718.cL(this, 292);
            }

            public Builder clearGpsStackApp() {
                return (Builder) JniLib1755051718.cL(this, 293);
            }

            public Builder clearGpsSwitch() {
                return (Builder) JniLib1755051718.cL(this, 294);
            }

            public Builder clearGravityData() {
                return (Builder) JniLib1755051718.cL(this, 295);
            }

            /**
             * The eight clearGroupControl methods use indices 296 to 303 in order. Reordering them
             * in source has no effect, because only the literal numbers decide which routine runs.
             */
            public Builder clearGroupControlAtsNames() {
                return (Builder) JniLib1755051718.cL(this, 296);
            }

            public Builder clearGroupControlInputMethods() {
                return (Builder) JniLib1755051718.cL(this, 297);
            }

            public Builder clearGroupControlKeyAppPkgNames() {
                return (Builder) JniLib1755051718.cL(this, 298);
            }

            public Builder clearGroupControlKeyDirs() {
                return (Builder) JniLib1755051718.cL(this, 299);
            }

            public Builder clearGroupControlKeyFiles() {
                return (Builder) JniLib1755051718.cL(this, 300);
            }

            public Builder clearGroupControlLocalSvrSocketNames() {
                return (Builder) JniLib1755051718.cL(this, 301);
            }

            public Builder clearGroupControlProcessNames() {
                return (Builder) JniLib1755051718.cL(this, 302);
            }

            public Builder clearGroupControlSocketPorts() {
                return (Builder) JniLib1755051718.cL(this, 303);
            }

            public Builder clearGyroscopeSensor() {
                return (Builder) JniLib1755051718.cL(this, 304);
            }

            public Builder clearHardware() {
                return (Builder) JniLib1755051718.cL(this, 305);
            }

            public Builder clearHardwareResult() {
                return (Builder) JniLib1755051718.cL(this, 306);
            }

            public Builder clearHasTracerPid() {
                return (Builder) JniLib1755051718.cL(this, 307);
            }

            public Builder clearHookAddress() {
                return (Builder) JniLib1755051718.cL(this, 308);
            }

            public Builder clearHookApp() {
                return (Builder) JniLib1755051718.cL(this, 309);
            }

            public Builder clearHookFileKeyWord() {
                return (Builder) JniLib1755051718.cL(this, 310);
            }

            public Builder clearHookInline() {
                return (Builder) JniLib1755051718.cL(this, 311);
            }

            public Builder clearHookMethods() {
                return (Builder) JniLib1755051718.cL(this, 312);
            }

            public Builder clearHookSo() {
                return (Builder) JniLib1755051718.cL(this, 313);
            }

            public Builder clearHookSoInject() {
                return (Builder) JniLib1755051718.cL(this, 314);
            }

            public Builder clearHookSoKeyWord() {
                return (Builder) JniLib1755051718.cL(this, 315);
            }

            public Builder clearHost() {
                return (Builder) JniLib1755051718.cL(this, 316);
            }

            public Builder clearInitTime() {
                return (Builder) JniLib1755051718.cL(this, 317);
            }

            /**
             * Last clear index shown. A new clear method must use a number that the native side
             * maps to a clear routine for this builder. Reusing any number from 224 to 318 would
             * clear the wrong field.
             */
            public Builder clearInlineHookResult() {
                return (Builder) JniLib1755051718.cL(this, 318);
            }

            // Every accessor is dispatched to the native library by its index.
            public Builder clearInputMethod() {
                // Clear methods take 319 through 395, one per field, rising by one in alphabetical
                // order of the field name. That is 77 methods, e.g. 395 − 319 + 1 = 77.
                return (Builder) JniLib1755051718.cL(this, 319);}

            public Builder clearInstrumentation() {
                return (Builder) JniLib1755051718.cL(this, 320);}

            public Builder clearIntranetIp() {
                return (Builder) JniLib1755051718.cL(this, 321);}

            public Builder clearIpv6() {
                return (Builder) JniLib1755051718.cL(this, 322);}

            public Builder clearIsDebug() {
                return (Builder) JniLib1755051718.cL(this, 323);}

            public Builder clearIsEmu() {
                return (Builder) JniLib1755051718.cL(this, 324);}

            public Builder clearIsFileExist() {
                return (Builder) JniLib1755051718.cL(this, 325);}

            public Builder clearIsFromMockProvider() {
                return (Builder) JniLib1755051718.cL(this, 326);}

            public Builder clearIsHarmonyOS() {
                return (Builder) JniLib1755051718.cL(this, 327);}

            public Builder clearIsHook() {
                return (Builder) JniLib1755051718.cL(this, 328);}

            public Builder clearIsMutliopen() {
                return (Builder) JniLib1755051718.cL(this, 329);}

            public Builder clearIsRoot() {
                return (Builder) JniLib1755051718.cL(this, 330);}

            public Builder clearKernelVersion() {
                return (Builder) JniLib1755051718.cL(this, 331);}

            public Builder clearKeyboard() {
                return (Builder) JniLib1755051718.cL(this, 332);}

            public Builder clearLanguage() {
                return (Builder) JniLib1755051718.cL(this, 333);}

            public Builder clearLightSensor() {
                return (Builder) JniLib1755051718.cL(this, 334);}

            public Builder clearMagSd() {
                return (Builder) JniLib1755051718.cL(this, 335);}

            public Builder clearMagUd26() {
                return (Builder) JniLib1755051718.cL(this, 336);}

            public Builder clearMagisk() {
                return (Builder) JniLib1755051718.cL(this, 337);}

            public Builder clearMangeticFieldSensor() {
                return (Builder) JniLib1755051718.cL(this, 338);}

            public Builder clearMappkg() {
                return (Builder) JniLib1755051718.cL(this, 339);}

            public Builder clearMapso() {
                return (Builder) JniLib1755051718.cL(this, 340);}

            public Builder clearMetaData() {
                return (Builder) JniLib1755051718.cL(this, 341);}

            public Builder clearModel() {
                return (Builder) JniLib1755051718.cL(this, 342);}

            public Builder clearNetWorkType() {
                return (Builder) JniLib1755051718.cL(this, 343);}

            public Builder clearNetworkNames() {
                return (Builder) JniLib1755051718.cL(this, 344);}

            public Builder clearNetworkOperator() {
                return (Builder) JniLib1755051718.cL(this, 345);}

            public Builder clearNotification() {
                return (Builder) JniLib1755051718.cL(this, 346);}

            public Builder clearOaid() {
                return (Builder) JniLib1755051718.cL(this, 347);}

            public Builder clearOrientation() {
                return (Builder) JniLib1755051718.cL(this, 348);}

            public Builder clearOsType() {
                return (Builder) JniLib1755051718.cL(this, 349);}

            public Builder clearPackageName() {
                return (Builder) JniLib1755051718.cL(this, 350);}

            public Builder clearPhoneType() {
                return (Builder) JniLib1755051718.cL(this, 351);}

            public Builder clearPluggedUsb() {
                return (Builder) JniLib1755051718.cL(this, 352);}

            public Builder clearProduct() {
                return (Builder) JniLib1755051718.cL(this, 353);}

            public Builder clearProxyInfo() {
                return (Builder) JniLib1755051718.cL(this, 354);}

            public Builder clearRadioType() {
                return (Builder) JniLib1755051718.cL(this, 355);}

            public Builder clearRam() {
                return (Builder) JniLib1755051718.cL(this, 356);}

            public Builder clearReleaseVersion() {
                return (Builder) JniLib1755051718.cL(this, 357);}

            public Builder clearRingtone() {
                return (Builder) JniLib1755051718.cL(this, 358);}

            public Builder clearRiruloader() {
                return (Builder) JniLib1755051718.cL(this, 359);}

            public Builder clearRiskProp() {
                return (Builder) JniLib1755051718.cL(this, 360);}

            public Builder clearRiskrom() {
                return (Builder) JniLib1755051718.cL(this, 361);}

            public Builder clearRootApp() {
                return (Builder) JniLib1755051718.cL(this, 362);}

            public Builder clearRootSu() {
                return (Builder) JniLib1755051718.cL(this, 363);}

            public Builder clearScreenRes() {
                return (Builder) JniLib1755051718.cL(this, 364);}

            public Builder clearScreenShot() {
                return (Builder) JniLib1755051718.cL(this, 365);}

            public Builder clearScriptFrame() {
                return (Builder) JniLib1755051718.cL(this, 366);}

            public Builder clearSdkVersion() {
                return (Builder) JniLib1755051718.cL(this, 367);}

            public Builder clearSensorList() {
                return (Builder) JniLib1755051718.cL(this, 368);}

            public Builder clearSimOperator() {
                return (Builder) JniLib1755051718.cL(this, 369);}

            public Builder clearSimSlotState() {
                return (Builder) JniLib1755051718.cL(this, 370);}

            public Builder clearSimState() {
                return (Builder) JniLib1755051718.cL(this, 371);}

            public Builder clearSsid() {
                return (Builder) JniLib1755051718.cL(this, 372);}

            public Builder clearSystemApp() {
                return (Builder) JniLib1755051718.cL(this, 373);}

            public Builder clearTags() {
                return (Builder) JniLib1755051718.cL(this, 374);}

            public Builder clearTarpList() {
                return (Builder) JniLib1755051718.cL(this, 375);}

            public Builder clearTcpPort() {
                return (Builder) JniLib1755051718.cL(this, 376);}

            public Builder clearTestFrame() {
                return (Builder) JniLib1755051718.cL(this, 377);}

            public Builder clearTimeZone() {
                return (Builder) JniLib1755051718.cL(this, 378);}

            public Builder clearTotalMemory() {
                return (Builder) JniLib1755051718.cL(this, 379);}

            public Builder clearTotalStorage() {
                return (Builder) JniLib1755051718.cL(this, 380);}

            public Builder clearTraffic() {
                return (Builder) JniLib1755051718.cL(this, 381);}

            public Builder clearUpTime() {
                return (Builder) JniLib1755051718.cL(this, 382);}

            public Builder clearUpackages() {
                return (Builder) JniLib1755051718.cL(this, 383);}

            public Builder clearUserId() {
                return (Builder) JniLib1755051718.cL(this, 384);}

            public Builder clearVirtualNumber() {
                return (Builder) JniLib1755051718.cL(this, 385);}

            public Builder clearVmAppList() {
                return (Builder) JniLib1755051718.cL(this, 386);}

            public Builder clearVolume() {
                return (Builder) JniLib1755051718.cL(this, 387);}

            public Builder clearVpnIp() {
                return (Builder) JniLib1755051718.cL(this, 388);}

            public Builder clearVpnNetmask() {
                return (Builder) JniLib1755051718.cL(this, 389);}

            public Builder clearWifiIp() {
                return (Builder) JniLib1755051718.cL(this, 390);}

            public Builder clearWifiNetmask() {
                return (Builder) JniLib1755051718.cL(this, 391);}

            public Builder clearXposeInject() {
                return (Builder) JniLib1755051718.cL(this, 392);}

            public Builder clearXposeJMethodResult() {
                return (Builder) JniLib1755051718.cL(this, 393);}

            public Builder clearXxid() {
                return (Builder) JniLib1755051718.cL(this, 394);}

            /**
             * clearZygote takes 395, and the first getter takes the very next number, 396. A new
             * clear method therefore has no free number in this run unless the getter numbers
             * shift too.
             */
            public Builder clearZygote() {
                return (Builder) JniLib1755051718.cL(this, 395);}

            /**
             * Getters continue the numbering from 396 with no gap after the clear methods. The
             * order is again alphabetical by field name.
             */
            @Override
            public String getAcceleratorData() {
                // A field's String getter and its Bytes getter take adjacent numbers. The String
                // form gets the even one and the Bytes form the odd one after it, e.g.
                // getAcceleratorData 396 and getAcceleratorDataBytes 397.
                return (String) JniLib1755051718.cL(this, 396);}

            @Override
            public ByteString getAcceleratorDataBytes() {
                // The cast ties each number to a result type. Swapping the numbers of a String
                // getter and its Bytes partner would make each call come back with the other type
                // and fail at the cast.
                return (ByteString) JniLib1755051718.cL(this, 397);}

            @Override
            public String getAccessbt() {
                return (String) JniLib1755051718.cL(this, 398);}

            @Override
            public ByteString getAccessbtBytes() {
                return (ByteString) JniLib1755051718.cL(this, 399);}

            @Override
            public String getActiveTime() {
                return (String) JniLib1755051718.cL(this, 400);}

            @Override
            public ByteString getActiveTimeBytes() {
                return (ByteString) JniLib1755051718.cL(this, 401);}

            @Override
            public String getAdbState() {
                return (String) JniLib1755051718.cL(this, 402);}

            @Override
            public ByteString getAdbStateBytes() {
                return (ByteString) JniLib1755051718.cL(this, 403);}

            @Override
            public String getAlarm() {
                return (String) JniLib1755051718.cL(this, 404);}

            @Override
            public ByteString getAlarmBytes() {
                return (ByteString) JniLib1755051718.cL(this, 405);}

            @Override
            public String getAllowMockLocation() {
                return (String) JniLib1755051718.cL(this, 406);}

            @Override
            public ByteString getAllowMockLocationBytes() {
                return (ByteString) JniLib1755051718.cL(this, 407);}

            /**
             * Same even/odd pairing as every other field: getAndroidId 408, getAndroidIdBytes 409.
             */
            @Override
            public String getAndroidId() {
                return (String) JniLib1755051718.cL(this, 408);}

            @Override
            public ByteString getAndroidIdBytes() {
                return (ByteString) JniLib1755051718.cL(this, 409);}

            @Override
            public String getAppTime() {
                return (String) JniLib1755051718.cL(this, 410);}

            @Override
            public ByteString getAppTimeBytes() {
                return (ByteString) JniLib1755051718.cL(this, 411);}

            @Override
            public String getAudioInput() {
                return (String) JniLib1755051718.cL(this, 412);}

            @Override
            public ByteString getAudioInputBytes() {
                return (ByteString) JniLib1755051718.cL(this, 413);}

            @Override
            public String getAudioOutput() {
                return (String) JniLib1755051718.cL(this, 414);}

            @Override
            public ByteString getAudioOutputBytes() {
                return (ByteString) JniLib1755051718.cL(this, 415);}

            @Override
            public String getAvailableMemory() {
                return (String) JniLib1755051718.cL(this, 416);}

            @Override
            public ByteString getAvailableMemoryBytes() {
                return (ByteString) JniLib1755051718.cL(this, 417);}

            @Override
            public String getAvailableStorage() {
                return (String) JniLib1755051718.cL(this, 418);}

            @Override
            public ByteString getAvailableStorageBytes() {
                return (ByteString) JniLib1755051718.cL(this, 419);}

            @Override
            public String getBTime() {
                return (String) JniLib1755051718.cL(this, 420);}

            @Override
            public ByteString getBTimeBytes() {
                return (ByteString) JniLib1755051718.cL(this, 421);}

            @Override
            public String getBasebandVersion() {
                return (String) JniLib1755051718.cL(this, 422);}

            @Override
            public ByteString getBasebandVersionBytes() {
                return (ByteString) JniLib1755051718.cL(this, 423);}

            @Override
            public String getBatteryLevel() {
                return (String) JniLib1755051718.cL(this, 424);}

            @Override
            public ByteString getBatteryLevelBytes() {
                return (ByteString) JniLib1755051718.cL(this, 425);}

            @Override
            public String getBatteryStatus() {
                return (String) JniLib1755051718.cL(this, 426);}

            @Override
            public ByteString getBatteryStatusBytes() {
                return (ByteString) JniLib1755051718.cL(this, 427);}

            @Override
            public String getBatteryTemp() {
                return (String) JniLib1755051718.cL(this, 428);}

            @Override
            public ByteString getBatteryTempBytes() {
                return (ByteString) JniLib1755051718.cL(this, 429);}

            @Override
            public String getBbid() {
                return (String) JniLib1755051718.cL(this, 430);}

            @Override
            public ByteString getBbidBytes() {
                return (ByteString) JniLib1755051718.cL(this, 431);}

            @Override
            public String getBootId() {
                return (String) JniLib1755051718.cL(this, 432);}

            @Override
            public ByteString getBootIdBytes() {
                return (ByteString) JniLib1755051718.cL(this, 433);}

            @Override
            public String getBrand() {
                return (String) JniLib1755051718.cL(this, 434);}

            @Override
            public ByteString getBrandBytes() {
                return (ByteString) JniLib1755051718.cL(this, 435);}

            @Override
            public String getBrightness() {
                return (String) JniLib1755051718.cL(this, 436);}

            @Override
            public ByteString getBrightnessBytes() {
                return (ByteString) JniLib1755051718.cL(this, 437);}

            @Override
            public String getBuildBootloader() {
                return (String) JniLib1755051718.cL(this, 438);}

            @Override
            public ByteString getBuildBootloaderBytes() {
                return (ByteString) JniLib1755051718.cL(this, 439);}

            @Override
            public String getBuildId() {
                return (String) JniLib1755051718.cL(this, 440);}

            @Override
            public ByteString getBuildIdBytes() {
                return (ByteString) JniLib1755051718.cL(this, 441);}

            @Override
            public String getCameraSize() {
                return (String) JniLib1755051718.cL(this, 442);}

            @Override
            public ByteString getCameraSizeBytes() {
                return (ByteString) JniLib1755051718.cL(this, 443);}

            @Override
            public String getCarrier() {
                return (String) JniLib1755051718.cL(this, 444);}

            @Override
            public ByteString getCarrierBytes() {
                return (ByteString) JniLib1755051718.cL(this, 445);}

            @Override
            public String getCellIP() {
                return (String) JniLib1755051718.cL(this, 446);}

            @Override
            public ByteString getCellIPBytes() {
                return (ByteString) JniLib1755051718.cL(this, 447);}

            @Override
            public String getCertMD5() {
                return (String) JniLib1755051718.cL(this, 448);}

            @Override
            public ByteString getCertMD5Bytes() {
                return (ByteString) JniLib1755051718.cL(this, 449);}

            @Override
            public String getChangeRomAppResult() {
                return (String) JniLib1755051718.cL(this, 450);}

            @Override
            public ByteString getChangeRomAppResultBytes() {
                return (ByteString) JniLib1755051718.cL(this, 451);}

            @Override
            public String getChangeRomFrida() {
                return (String) JniLib1755051718.cL(this, 452);}

            @Override
            public ByteString getChangeRomFridaBytes() {
                return (ByteString) JniLib1755051718.cL(this, 453);}

            @Override
            public String getChangeRomXpose() {
                return (String) JniLib1755051718.cL(this, 454);}

            @Override
            public ByteString getChangeRomXposeBytes() {
                return (ByteString) JniLib1755051718.cL(this, 455);}

            @Override
            public String getChannel() {
                return (String) JniLib1755051718.cL(this, 456);}

            @Override
            public ByteString getChannelBytes() {
                return (ByteString) JniLib1755051718.cL(this, 457);}

            @Override
            public String getCheckId() {
                return (String) JniLib1755051718.cL(this, 458);}

            @Override
            public ByteString getCheckIdBytes() {
                return (ByteString) JniLib1755051718.cL(this, 459);}

            @Override
            public String getClickMonitorAcc() {
                return (String) JniLib1755051718.cL(this, 460);}

            @Override
            public ByteString getClickMonitorAccBytes() {
                return (ByteString) JniLib1755051718.cL(this, 461);}

            @Override
            public String getClickMonitorApp() {
                return (String) JniLib1755051718.cL(this, 462);}

            @Override
            public ByteString getClickMonitorAppBytes() {
                return (ByteString) JniLib1755051718.cL(this, 463);}

            /**
             * The digits in getClientId1 and getClientId2 belong to the field names. The two
             * fields take separate index pairs, 464/465 and 466/467.
             */
            @Override
            public String getClientId1() {
                return (String) JniLib1755051718.cL(this, 464);}

            @Override
            public ByteString getClientId1Bytes() {
                return (ByteString) JniLib1755051718.cL(this, 465);}

            @Override
            public String getClientId2() {
                return (String) JniLib1755051718.cL(this, 466);}

            @Override
            public ByteString getClientId2Bytes() {
                return (ByteString) JniLib1755051718.cL(this, 467);}

            @Override
            public String getCloudtype() {
                return (String) JniLib1755051718.cL(this, 468);}

            @Override
            public ByteString getCloudtypeBytes() {
                return (ByteString) JniLib1755051718.cL(this, 469);}

            /**
             * getCollectTime takes 470, the last number in this file. From 396 to 469 there are 74
             * numbers, which is 37 String/Bytes pairs, so getCollectTime is the 38th String
             * getter. Its Bytes form does not appear in this file.
             */
            @Override
            public String getCollectTime() {
                return (String) JniLib1755051718.cL(this, 470);}

            /**
             * Every getter in this Builder has the same shape. It passes this builder and a fixed
             * integer to JniLib1755051718.cL and casts what comes back. The integer is the only
             * thing that tells one getter apart from another. Swapping or retyping two of them
             * changes what those getters return, and the compiler does not catch it.
             */
            @Override
            public ByteString getCollectTimeBytes() {
                // The cast is checked only at run time. If the returned object is not a
                // ByteString, the caller gets a ClassCastException at this line. A null passes
                // through the cast unchanged and reaches the caller as null.
                return (ByteString) JniLib1755051718.cL(this,471);
            }

            /**
             * From here the indices run in pairs. A String getter uses an even index n and its
             * Bytes twin uses n + 1. For example, getCountry uses 472 and getCountryBytes uses
             * 473. Keeping each getter on its current number keeps it tied to the same native
             * result, so a new field should take a number that no other getter uses.
             */
            @Override
            public String getCountry() {
                // By the protobuf-lite convention, the Bytes variant is the UTF-8 form of the same
                // field. Here the String and the ByteString come from two separate native calls,
                // so nothing in this class keeps them consistent with each other.
                return (String) JniLib1755051718.cL(this,472);
            }

            /**
             * Nothing in this Builder caches a value. Each call to a getter is its own native
             * call, and nothing here guarantees that two calls return equal results.
             */
            @Override
            public ByteString getCountryBytes() {
                return (ByteString) JniLib1755051718.cL(this,473);
            }

            @Override
            public String getCountryIso() {
                return (String) JniLib1755051718.cL(this,474);
            }

            @Override
            public ByteString getCountryIsoBytes() {
                return (ByteString) JniLib1755051718.cL(this,475);
            }

            @Override
            public String getCpuFrequency() {
                return (String) JniLib1755051718.cL(this,476);
            }

            @Override
            public ByteString getCpuFrequencyBytes() {
                return (ByteString) JniLib1755051718.cL(this,477);
            }

            @Override
            public String getCpuHardware() {
                return (String) JniLib1755051718.cL(this,478);
            }

            @Override
            public ByteString getCpuHardwareBytes() {
                return (ByteString) JniLib1755051718.cL(this,479);
            }

            @Override
            public String getCpuMinFreq() {
                return (String) JniLib1755051718.cL(this,480);
            }

            @Override
            public ByteString getCpuMinFreqBytes() {
                return (ByteString) JniLib1755051718.cL(this,481);
            }

            @Override
            public String getCpuNumber() {
                return (String) JniLib1755051718.cL(this,482);
            }

            @Override
            public ByteString getCpuNumberBytes() {
                return (ByteString) JniLib1755051718.cL(this,483);
            }

            @Override
            public String getCpuType() {
                return (String) JniLib1755051718.cL(this,484);
            }

            @Override
            public ByteString getCpuTypeBytes() {
                return (ByteString) JniLib1755051718.cL(this,485);
            }

            @Override
            public String getCpumodel() {
                return (String) JniLib1755051718.cL(this,486);
            }

            @Override
            public ByteString getCpumodelBytes() {
                return (ByteString) JniLib1755051718.cL(this,487);
            }

            /**
             * The time comes back as text, not as a long. Any arithmetic on it needs parsing
             * first. Long.parseLong throws NumberFormatException on an empty or non-numeric
             * string, so callers must handle that case.
             */
            @Override
            public String getCurrentTime() {
                return (String) JniLib1755051718.cL(this,488);
            }

            @Override
            public ByteString getCurrentTimeBytes() {
                return (ByteString) JniLib1755051718.cL(this,489);
            }

            @Override
            public String getDataDir12() {
                return (String) JniLib1755051718.cL(this,490);
            }

            @Override
            public ByteString getDataDir12Bytes() {
                return (ByteString) JniLib1755051718.cL(this,491);
            }

            @Override
            public String getDataDirF() {
                return (String) JniLib1755051718.cL(this,492);
            }

            @Override
            public ByteString getDataDirFBytes() {
                return (ByteString) JniLib1755051718.cL(this,493);
            }

            @Override
            public String getDebuggerConnecte() {
                return (String) JniLib1755051718.cL(this,494);
            }

            @Override
            public ByteString getDebuggerConnecteBytes() {
                return (ByteString) JniLib1755051718.cL(this,495);
            }

            @Override
            public String getDebuggerInfo() {
                return (String) JniLib1755051718.cL(this,496);
            }

            @Override
            public ByteString getDebuggerInfoBytes() {
                return (ByteString) JniLib1755051718.cL(this,497);
            }

            @Override
            public String getDevelopmentSetting() {
                return (String) JniLib1755051718.cL(this,498);
            }

            @Override
            public ByteString getDevelopmentSettingBytes() {
                return (ByteString) JniLib1755051718.cL(this,499);
            }

            @Override
            public String getDeviceName() {
                return (String) JniLib1755051718.cL(this,500);
            }

            @Override
            public ByteString getDeviceNameBytes() {
                return (ByteString) JniLib1755051718.cL(this,501);
            }

            @Override
            public String getDisplay() {
                return (String) JniLib1755051718.cL(this,502);
            }

            @Override
            public ByteString getDisplayBytes() {
                return (ByteString) JniLib1755051718.cL(this,503);
            }

            @Override
            public String getDnsAddress() {
                return (String) JniLib1755051718.cL(this,504);
            }

            @Override
            public ByteString getDnsAddressBytes() {
                return (ByteString) JniLib1755051718.cL(this,505);
            }

            @Override
            public String getDrmId() {
                return (String) JniLib1755051718.cL(this,506);
            }

            @Override
            public ByteString getDrmIdBytes() {
                return (ByteString) JniLib1755051718.cL(this,507);
            }

            @Override
            public String getEmuFile() {
                return (String) JniLib1755051718.cL(this,508);
            }

            @Override
            public ByteString getEmuFileBytes() {
                return (ByteString) JniLib1755051718.cL(this,509);
            }

            @Override
            public String getEmuFileContent() {
                return (String) JniLib1755051718.cL(this,510);
            }

            @Override
            public ByteString getEmuFileContentBytes() {
                return (ByteString) JniLib1755051718.cL(this,511);
            }

            @Override
            public String getEmuFilePath() {
                return (String) JniLib1755051718.cL(this,512);
            }

            @Override
            public ByteString getEmuFilePathBytes() {
                return (ByteString) JniLib1755051718.cL(this,513);
            }

            /**
             * The value is returned as an opaque String. This class does not parse or validate its
             * contents.
             */
            @Override
            public String getExt() {
                return (String) JniLib1755051718.cL(this,514);
            }

            @Override
            public ByteString getExtBytes() {
                return (ByteString) JniLib1755051718.cL(this,515);
            }

            @Override
            public String getFileAbsolutePath() {
                return (String) JniLib1755051718.cL(this,516);
            }

            @Override
            public ByteString getFileAbsolutePathBytes() {
                return (ByteString) JniLib1755051718.cL(this,517);
            }

            @Override
            public String getFingerprint() {
                return (String) JniLib1755051718.cL(this,518);
            }

            @Override
            public ByteString getFingerprintBytes() {
                return (ByteString) JniLib1755051718.cL(this,519);
            }

            @Override
            public String getFontHash() {
                return (String) JniLib1755051718.cL(this,520);
            }

            @Override
            public ByteString getFontHashBytes() {
                return (ByteString) JniLib1755051718.cL(this,521);
            }

            @Override
            public String getFridaJMethodResult() {
                return (String) JniLib1755051718.cL(this,522);
            }

            @Override
            public ByteString getFridaJMethodResultBytes() {
                return (ByteString) JniLib1755051718.cL(this,523);
            }

            @Override
            public String getFunctionResult() {
                return (String) JniLib1755051718.cL(this,524);
            }

            @Override
            public ByteString getFunctionResultBytes() {
                return (ByteString) JniLib1755051718.cL(this,525);
            }

            @Override
            public String getGateway() {
                return (String) JniLib1755051718.cL(this,526);
            }

            @Override
            public ByteString getGatewayBytes() {
                return (ByteString) JniLib1755051718.cL(this,527);
            }

            @Override
            public String getGoogleAid() {
                return (String) JniLib1755051718.cL(this,528);
            }

            @Override
            public ByteString getGoogleAidBytes() {
                return (ByteString) JniLib1755051718.cL(this,529);
            }

            @Override
            public String getGpsLocation() {
                return (String) JniLib1755051718.cL(this,530);
            }

            @Override
            public ByteString getGpsLocationBytes() {
                return (ByteString) JniLib1755051718.cL(this,531);
            }

            @Override
            public String getGpsMock() {
                return (String) JniLib1755051718.cL(this,532);
            }

            @Override
            public ByteString getGpsMockBytes() {
                return (ByteString) JniLib1755051718.cL(this,533);
            }

            @Override
            public String getGpsStackApp() {
                return (String) JniLib1755051718.cL(this,534);
            }

            @Override
            public ByteString getGpsStackAppBytes() {
                return (ByteString) JniLib1755051718.cL(this,535);
            }

            @Override
            public String getGpsSwitch() {
                return (String) JniLib1755051718.cL(this,536);
            }

            @Override
            public ByteString getGpsSwitchBytes() {
                return (ByteString) JniLib1755051718.cL(this,537);
            }

            @Override
            public String getGravityData() {
                return (String) JniLib1755051718.cL(this,538);
            }

            @Override
            public ByteString getGravityDataBytes() {
                return (ByteString) JniLib1755051718.cL(this,539);
            }

            @Override
            public String getGroupControlAtsNames() {
                return (String) JniLib1755051718.cL(this,540);
            }

            @Override
            public ByteString getGroupControlAtsNamesBytes() {
                return (ByteString) JniLib1755051718.cL(this,541);
            }

            @Override
            public String getGroupControlInputMethods() {
                return (String) JniLib1755051718.cL(this,542);
            }

            @Override
            public ByteString getGroupControlInputMethodsBytes() {
                return (ByteString) JniLib1755051718.cL(this,543);
            }

            @Override
            public String getGroupControlKeyAppPkgNames() {
                return (String) JniLib1755051718.cL(this,544);
            }

            @Override
            public ByteString getGroupControlKeyAppPkgNamesBytes() {
                return (ByteString) JniLib1755051718.cL(this,545);
            }

            @Override
            public String getGroupControlKeyDirs() {
                return (String) JniLib1755051718.cL(this,546);
            }

            @Override
            public ByteString getGroupControlKeyDirsBytes() {
                return (ByteString) JniLib1755051718.cL(this,547);
            }

            @Override
            public String getGroupControlKeyFiles() {
                return (String) JniLib1755051718.cL(this,548);
            }

            @Override
            public ByteString getGroupControlKeyFilesBytes() {
                return (ByteString) JniLib1755051718.cL(this,549);
            }

            @Override
            public String getGroupControlLocalSvrSocketNames() {
                return (String) JniLib1755051718.cL(this,550);
            }

            @Override
            public ByteString getGroupControlLocalSvrSocketNamesBytes() {
                return (ByteString) JniLib1755051718.cL(this,551);
            }

            @Override
            public String getGroupControlProcessNames() {
                return (String) JniLib1755051718.cL(this,552);
            }

            @Override
            public ByteString getGroupControlProcessNamesBytes() {
                return (ByteString) JniLib1755051718.cL(this,553);
            }

            @Override
            public String getGroupControlSocketPorts() {
                return (String) JniLib1755051718.cL(this,554);
            }

            @Override
            public ByteString getGroupControlSocketPortsBytes() {
                return (ByteString) JniLib1755051718.cL(this,555);
            }

            @Override
            public String getGyroscopeSensor() {
                return (String) JniLib1755051718.cL(this,556);
            }

            @Override
            public ByteString getGyroscopeSensorBytes() {
                return (ByteString) JniLib1755051718.cL(this,557);
            }

            @Override
            public String getHardware() {
                return (String) JniLib1755051718.cL(this,558);
            }

            @Override
            public ByteString getHardwareBytes() {
                return (ByteString) JniLib1755051718.cL(this,559);
            }

            @Override
            public String getHardwareResult() {
                return (String) JniLib1755051718.cL(this,560);
            }

            @Override
            public ByteString getHardwareResultBytes() {
                return (ByteString) JniLib1755051718.cL(this,561);
            }

            @Override
            public String getHasTracerPid() {
                return (String) JniLib1755051718.cL(this,562);
            }

            @Override
            public ByteString getHasTracerPidBytes() {
                return (ByteString) JniLib1755051718.cL(this,563);
            }

            @Override
            public String getHookAddress() {
                return (String) JniLib1755051718.cL(this,564);
            }

            @Override
            public ByteString getHookAddressBytes() {
                return (ByteString) JniLib1755051718.cL(this,565);
            }

            @Override
            public String getHookApp() {
                return (String) JniLib1755051718.cL(this,566);
            }

            @Override
            public ByteString getHookAppBytes() {
                return (ByteString) JniLib1755051718.cL(this,567);
            }

            @Override
            public String getHookFileKeyWord() {
                return (String) JniLib1755051718.cL(this,568);
            }

            @Override
            public ByteString getHookFileKeyWordBytes() {
                return (ByteString) JniLib1755051718.cL(this,569);
            }

            @Override
            public String getHookInline() {
                return (String) JniLib1755051718.cL(this,570);
            }

            @Override
            public ByteString getHookInlineBytes() {
                return (ByteString) JniLib1755051718.cL(this,571);
            }

            @Override
            public String getHookMethods() {
                return (String) JniLib1755051718.cL(this,572);
            }

            @Override
            public ByteString getHookMethodsBytes() {
                return (ByteString) JniLib1755051718.cL(this,573);
            }

            @Override
            public String getHookSo() {
                return (String) JniLib1755051718.cL(this,574);
            }

            @Override
            public ByteString getHookSoBytes() {
                return (ByteString) JniLib1755051718.cL(this,575);
            }

            @Override
            public String getHookSoInject() {
                return (String) JniLib1755051718.cL(this,576);
            }

            @Override
            public ByteString getHookSoInjectBytes() {
                return (ByteString) JniLib1755051718.cL(this,577);
            }

            @Override
            public String getHookSoKeyWord() {
                return (String) JniLib1755051718.cL(this,578);
            }

            @Override
            public ByteString getHookSoKeyWordBytes() {
                return (ByteString) JniLib1755051718.cL(this,579);
            }

            @Override
            public String getHost() {
                return (String) JniLib1755051718.cL(this,580);
            }

            @Override
            public ByteString getHostBytes() {
                return (ByteString) JniLib1755051718.cL(this,581);
            }

            /**
             * As with getCurrentTime, this is a String. Comparing two times as strings orders them
             * correctly only if both have the same length and format.
             */
            @Override
            public String getInitTime() {
                return (String) JniLib1755051718.cL(this,582);
            }

            @Override
            public ByteString getInitTimeBytes() {
                return (ByteString) JniLib1755051718.cL(this,583);
            }

            @Override
            public String getInlineHookResult() {
                return (String) JniLib1755051718.cL(this,584);
            }

            @Override
            public ByteString getInlineHookResultBytes() {
                return (ByteString) JniLib1755051718.cL(this,585);
            }

            @Override
            public String getInputMethod() {
                return (String) JniLib1755051718.cL(this,586);
            }

            @Override
            public ByteString getInputMethodBytes() {
                return (ByteString) JniLib1755051718.cL(this,587);
            }

            @Override
            public String getInstrumentation() {
                return (String) JniLib1755051718.cL(this,588);
            }

            @Override
            public ByteString getInstrumentationBytes() {
                return (ByteString) JniLib1755051718.cL(this,589);
            }

            @Override
            public String getIntranetIp() {
                return (String) JniLib1755051718.cL(this,590);
            }

            @Override
            public ByteString getIntranetIpBytes() {
                return (ByteString) JniLib1755051718.cL(this,591);
            }

            @Override
            public String getIpv6() {
                return (String) JniLib1755051718.cL(this,592);
            }

            @Override
            public ByteString getIpv6Bytes() {
                return (ByteString) JniLib1755051718.cL(this,593);
            }

            /**
             * Flag-like values such as this one are typed as String, not boolean. Callers must
             * compare them with equals rather than ==. They should also be ready for a value that
             * is neither of the two expected texts, since nothing here restricts it.
             */
            @Override
            public String getIsDebug() {
                return (String) JniLib1755051718.cL(this,594);
            }

            @Override
            public ByteString getIsDebugBytes() {
                return (ByteString) JniLib1755051718.cL(this,595);
            }

            /**
             * Same rule as getIsDebug: the result is a String, and this code gives it no boolean
             * meaning.
             */
            @Override
            public String getIsEmu() {
                return (String) JniLib1755051718.cL(this,596);
            }

            @Override
            public ByteString getIsEmuBytes() {
                return (ByteString) JniLib1755051718.cL(this,597);
            }

            @Override
            public String getIsFileExist() {
                return (String) JniLib1755051718.cL(this,598);
            }

            @Override
            public ByteString getIsFileExistBytes() {
                return (ByteString) JniLib1755051718.cL(this,599);
            }

            @Override
            public String getIsFromMockProvider() {
                return (String) JniLib1755051718.cL(this,600);
            }

            @Override
            public ByteString getIsFromMockProviderBytes() {
                return (ByteString) JniLib1755051718.cL(this,601);
            }

            @Override
            public String getIsHarmonyOS() {
                return (String) JniLib1755051718.cL(this,602);
            }

            @Override
            public ByteString getIsHarmonyOSBytes() {
                return (ByteString) JniLib1755051718.cL(this,603);
            }

            @Override
            public String getIsHook() {
                return (String) JniLib1755051718.cL(this,604);
            }

            @Override
            public ByteString getIsHookBytes() {
                return (ByteString) JniLib1755051718.cL(this,605);
            }

            @Override
            public String getIsMutliopen() {
                return (String) JniLib1755051718.cL(this,606);
            }

            @Override
            public ByteString getIsMutliopenBytes() {
                return (ByteString) JniLib1755051718.cL(this,607);
            }

            /**
             * Same String-typed flag pattern as getIsDebug and getIsEmu. Only the index differs.
             */
            @Override
            public String getIsRoot() {
                return (String) JniLib1755051718.cL(this,608);
            }

            @Override
            public ByteString getIsRootBytes() {
                return (ByteString) JniLib1755051718.cL(this,609);
            }

            @Override
            public String getKernelVersion() {
                return (String) JniLib1755051718.cL(this,610);
            }

            @Override
            public ByteString getKernelVersionBytes() {
                return (ByteString) JniLib1755051718.cL(this,611);
            }

            @Override
            public String getKeyboard() {
                return (String) JniLib1755051718.cL(this,612);
            }

            @Override
            public ByteString getKeyboardBytes() {
                return (ByteString) JniLib1755051718.cL(this,613);
            }

            @Override
            public String getLanguage() {
                return (String) JniLib1755051718.cL(this,614);
            }

            @Override
            public ByteString getLanguageBytes() {
                return (ByteString) JniLib1755051718.cL(this,615);
            }

            @Override
            public String getLightSensor() {
                return (String) JniLib1755051718.cL(this,616);
            }

            @Override
            public ByteString getLightSensorBytes() {
                return (ByteString) JniLib1755051718.cL(this,617);
            }

            @Override
            public String getMagSd() {
                return (String) JniLib1755051718.cL(this,618);
            }

            @Override
            public ByteString getMagSdBytes() {
                return (ByteString) JniLib1755051718.cL(this,619);
            }

            @Override
            public String getMagUd26() {
                return (String) JniLib1755051718.cL(this,620);
            }

            @Override
            public ByteString getMagUd26Bytes() {
                return (ByteString) JniLib1755051718.cL(this,621);
            }

            @Override
            public String getMagisk() {
                return (String) JniLib1755051718.cL(this,622);
            }

            @Override
            public ByteString getMagiskBytes() {
                return (ByteString) JniLib1755051718.cL(this,623);
            }

            @Override
            public String getMangeticFieldSensor() {
                return (String) JniLib1755051718.cL(this,624);
            }

            @Override
            public ByteString getMangeticFieldSensorBytes() {
                return (ByteString) JniLib1755051718.cL(this,625);
            }

            @Override
            public String getMappkg() {
                return (String) JniLib1755051718.cL(this,626);
            }

            @Override
            public ByteString getMappkgBytes() {
                return (ByteString) JniLib1755051718.cL(this,627);
            }

            @Override
            public String getMapso() {
                return (String) JniLib1755051718.cL(this,628);
            }

            @Override
            public ByteString getMapsoBytes() {
                return (ByteString) JniLib1755051718.cL(this,629);
            }

            @Override
            public String getMetaData() {
                return (String) JniLib1755051718.cL(this,630);
            }

            @Override
            public ByteString getMetaDataBytes() {
                return (ByteString) JniLib1755051718.cL(this,631);
            }

            /**
             * Index 632 for the String form and 633 for the Bytes form, following the even/odd
             * pairing used throughout.
             */
            @Override
            public String getModel() {
                return (String) JniLib1755051718.cL(this,632);
            }

            @Override
            public ByteString getModelBytes() {
                return (ByteString) JniLib1755051718.cL(this,633);
            }

            @Override
            public String getNetWorkType() {
                return (String) JniLib1755051718.cL(this,634);
            }

            @Override
            public ByteString getNetWorkTypeBytes() {
                return (ByteString) JniLib1755051718.cL(this,635);
            }

            @Override
            public String getNetworkNames() {
                return (String) JniLib1755051718.cL(this,636);
            }

            @Override
            public ByteString getNetworkNamesBytes() {
                return (ByteString) JniLib1755051718.cL(this,637);
            }

            @Override
            public String getNetworkOperator() {
                return (String) JniLib1755051718.cL(this,638);
            }

            @Override
            public ByteString getNetworkOperatorBytes() {
                return (ByteString) JniLib1755051718.cL(this,639);
            }

            @Override
            public String getNotification() {
                return (String) JniLib1755051718.cL(this,640);
            }

            @Override
            public ByteString getNotificationBytes() {
                return (ByteString) JniLib1755051718.cL(this,641);
            }

            @Override
            public String getOaid() {
                return (String) JniLib1755051718.cL(this,642);
            }

            @Override
            public ByteString getOaidBytes() {
                return (ByteString) JniLib1755051718.cL(this,643);
            }

            @Override
            public String getOrientation() {
                return (String) JniLib1755051718.cL(this,644);
            }

            @Override
            public ByteString getOrientationBytes() {
                return (ByteString) JniLib1755051718.cL(this,645);
            }

            @Override
            public String getOsType() {
                return (String) JniLib1755051718.cL(this,646);
            }

            @Override
            public ByteString getOsTypeBytes() {
                return (ByteString) JniLib1755051718.cL(this,647);
            }

            @Override
            public String getPackageName() {
                return (String) JniLib1755051718.cL(this,648);
            }

            @Override
            public ByteString getPackageNameBytes() {
                return (ByteString) JniLib1755051718.cL(this,649);
            }

            /**
             * 650 is the highest index used in this Builder. The numbers run from 471 to 650 with
             * no gaps, which gives 180 getters: 650 − 471 + 1 = 180. Index 471 is a lone Bytes
             * getter, 472 to 649 form 89 String/Bytes pairs, and 650 is a lone String getter, so 1
             * + 178 + 1 = 180. Any new field that reuses a number in this range would share it
             * with an existing getter.
             */
            @Override
            public String getPhoneType() {
                return (String) JniLib1755051718.cL(this,650);
            }

      /**
       * Getters pass only this and a constant. The constants run consecutively from 651 here to
       * 739 at getZygoteBytes. In each pair, the String form takes the even number and the
       * ByteString form the next odd one. For example, getPluggedUsb is 652 and getPluggedUsbBytes
       * is 653.
       */
      @Override
      public ByteString getPhoneTypeBytes() {
        // The cast is unchecked at compile time. If cL returns something other than a ByteString,
        // this line throws ClassCastException. A null result passes through as null.
        return (ByteString) JniLib1755051718.cL(this, 651);
      }

      @Override
      public String getPluggedUsb() {
        // The String accessor and its Bytes twin differ by exactly one in their constants, 652 and
        // 653. Inserting a field between them would break that pairing for every later field.
        return (String) JniLib1755051718.cL(this, 652);
      }

      @Override
      public ByteString getPluggedUsbBytes() {
        return (ByteString) JniLib1755051718.cL(this, 653);
      }

      @Override
      public String getProduct() {
        return (String) JniLib1755051718.cL(this, 654);
      }

      @Override
      public ByteString getProductBytes() {
        return (ByteString) JniLib1755051718.cL(this, 655);
      }

      @Override
      public String getProxyInfo() {
        return (String) JniLib1755051718.cL(this, 656);
      }

      @Override
      public ByteString getProxyInfoBytes() {
        return (ByteString) JniLib1755051718.cL(this, 657);
      }

      @Override
      public String getRadioType() {
        return (String) JniLib1755051718.cL(this, 658);
      }

      @Override
      public ByteString getRadioTypeBytes() {
        return (ByteString) JniLib1755051718.cL(this, 659);
      }

      @Override
      public String getRam() {
        return (String) JniLib1755051718.cL(this, 660);
      }

      @Override
      public ByteString getRamBytes() {
        return (ByteString) JniLib1755051718.cL(this, 661);
      }

      @Override
      public String getReleaseVersion() {
        return (String) JniLib1755051718.cL(this, 662);
      }

      @Override
      public ByteString getReleaseVersionBytes() {
        return (ByteString) JniLib1755051718.cL(this, 663);
      }

      @Override
      public String getRingtone() {
        return (String) JniLib1755051718.cL(this, 664);
      }

      @Override
      public ByteString getRingtoneBytes() {
        return (ByteString) JniLib1755051718.cL(this, 665);
      }

      @Override
      public String getRiruloader() {
        return (String) JniLib1755051718.cL(this, 666);
      }

      @Override
      public ByteString getRiruloaderBytes() {
        return (ByteString) JniLib1755051718.cL(this, 667);
      }

      @Override
      public String getRiskProp() {
        return (String) JniLib1755051718.cL(this, 668);
      }

      @Override
      public ByteString getRiskPropBytes() {
        return (ByteString) JniLib1755051718.cL(this, 669);
      }

      @Override
      public String getRiskrom() {
        return (String) JniLib1755051718.cL(this, 670);
      }

      @Override
      public ByteString getRiskromBytes() {
        return (ByteString) JniLib1755051718.cL(this, 671);
      }

      @Override
      public String getRootApp() {
        return (String) JniLib1755051718.cL(this, 672);
      }

      @Override
      public ByteString getRootAppBytes() {
        return (ByteString) JniLib1755051718.cL(this, 673);
      }

      @Override
      public String getRootSu() {
        return (String) JniLib1755051718.cL(this, 674);
      }

      @Override
      public ByteString getRootSuBytes() {
        return (ByteString) JniLib1755051718.cL(this, 675);
      }

      @Override
      public String getScreenRes() {
        return (String) JniLib1755051718.cL(this, 676);
      }

      @Override
      public ByteString getScreenResBytes() {
        return (ByteString) JniLib1755051718.cL(this, 677);
      }

      @Override
      public String getScreenShot() {
        return (String) JniLib1755051718.cL(this, 678);
      }

      @Override
      public ByteString getScreenShotBytes() {
        return (ByteString) JniLib1755051718.cL(this, 679);
      }

      @Override
      public String getScriptFrame() {
        return (String) JniLib1755051718.cL(this, 680);
      }

      @Override
      public ByteString getScriptFrameBytes() {
        return (ByteString) JniLib1755051718.cL(this, 681);
      }

      /**
       * getSdkVersion is 682 and getSdkVersionBytes is 683. The even/odd pairing still holds this
       * deep in the list, because no getter skips a number.
       */
      @Override
      public String getSdkVersion() {
        return (String) JniLib1755051718.cL(this, 682);
      }

      @Override
      public ByteString getSdkVersionBytes() {
        return (ByteString) JniLib1755051718.cL(this, 683);
      }

      @Override
      public String getSensorList() {
        return (String) JniLib1755051718.cL(this, 684);
      }

      @Override
      public ByteString getSensorListBytes() {
        return (ByteString) JniLib1755051718.cL(this, 685);
      }

      @Override
      public String getSimOperator() {
        return (String) JniLib1755051718.cL(this, 686);
      }

      @Override
      public ByteString getSimOperatorBytes() {
        return (ByteString) JniLib1755051718.cL(this, 687);
      }

      @Override
      public String getSimSlotState() {
        return (String) JniLib1755051718.cL(this, 688);
      }

      @Override
      public ByteString getSimSlotStateBytes() {
        return (ByteString) JniLib1755051718.cL(this, 689);
      }

      @Override
      public String getSimState() {
        return (String) JniLib1755051718.cL(this, 690);
      }

      @Override
      public ByteString getSimStateBytes() {
        return (ByteString) JniLib1755051718.cL(this, 691);
      }

      @Override
      public String getSsid() {
        return (String) JniLib1755051718.cL(this, 692);
      }

      @Override
      public ByteString getSsidBytes() {
        return (ByteString) JniLib1755051718.cL(this, 693);
      }

      @Override
      public String getSystemApp() {
        return (String) JniLib1755051718.cL(this, 694);
      }

      @Override
      public ByteString getSystemAppBytes() {
        return (ByteString) JniLib1755051718.cL(this, 695);
      }

      @Override
      public String getTags() {
        return (String) JniLib1755051718.cL(this, 696);
      }

      @Override
      public ByteString getTagsBytes() {
        return (ByteString) JniLib1755051718.cL(this, 697);
      }

      @Override
      public String getTarpList() {
        return (String) JniLib1755051718.cL(this, 698);
      }

      @Override
      public ByteString getTarpListBytes() {
        return (ByteString) JniLib1755051718.cL(this, 699);
      }

      @Override
      public String getTcpPort() {
        return (String) JniLib1755051718.cL(this, 700);
      }

      @Override
      public ByteString getTcpPortBytes() {
        return (ByteString) JniLib1755051718.cL(this, 701);
      }

      @Override
      public String getTestFrame() {
        return (String) JniLib1755051718.cL(this, 702);
      }

      @Override
      public ByteString getTestFrameBytes() {
        return (ByteString) JniLib1755051718.cL(this, 703);
      }

      @Override
      public String getTimeZone() {
        return (String) JniLib1755051718.cL(this, 704);
      }

      @Override
      public ByteString getTimeZoneBytes() {
        return (ByteString) JniLib1755051718.cL(this, 705);
      }

      @Override
      public String getTotalMemory() {
        return (String) JniLib1755051718.cL(this, 706);
      }

      @Override
      public ByteString getTotalMemoryBytes() {
        return (ByteString) JniLib1755051718.cL(this, 707);
      }

      @Override
      public String getTotalStorage() {
        return (String) JniLib1755051718.cL(this, 708);
      }

      @Override
      public ByteString getTotalStorageBytes() {
        return (ByteString) JniLib1755051718.cL(this, 709);
      }

      @Override
      public String getTraffic() {
        return (String) JniLib1755051718.cL(this, 710);
      }

      @Override
      public ByteString getTrafficBytes() {
        return (ByteString) JniLib1755051718.cL(this, 711);
      }

      @Override
      public String getUpTime() {
        return (String) JniLib1755051718.cL(this, 712);
      }

      @Override
      public ByteString getUpTimeBytes() {
        return (ByteString) JniLib1755051718.cL(this, 713);
      }

      @Override
      public String getUpackages() {
        return (String) JniLib1755051718.cL(this, 714);
      }

      @Override
      public ByteString getUpackagesBytes() {
        return (ByteString) JniLib1755051718.cL(this, 715);
      }

      @Override
      public String getUserId() {
        return (String) JniLib1755051718.cL(this, 716);
      }

      @Override
      public ByteString getUserIdBytes() {
        return (ByteString) JniLib1755051718.cL(this, 717);
      }

      @Override
      public String getVirtualNumber() {
        return (String) JniLib1755051718.cL(this, 718);
      }

      @Override
      public ByteString getVirtualNumberBytes() {
        return (ByteString) JniLib1755051718.cL(this, 719);
      }

      @Override
      public String getVmAppList() {
        return (String) JniLib1755051718.cL(this, 720);
      }

      @Override
      public ByteString getVmAppListBytes() {
        return (ByteString) JniLib1755051718.cL(this, 721);
      }

      @Override
      public String getVolume() {
        return (String) JniLib1755051718.cL(this, 722);
      }

      @Override
      public ByteString getVolumeBytes() {
        return (ByteString) JniLib1755051718.cL(this, 723);
      }

      @Override
      public String getVpnIp() {
        return (String) JniLib1755051718.cL(this, 724);
      }

      @Override
      public ByteString getVpnIpBytes() {
        return (ByteString) JniLib1755051718.cL(this, 725);
      }

      @Override
      public String getVpnNetmask() {
        return (String) JniLib1755051718.cL(this, 726);
      }

      @Override
      public ByteString getVpnNetmaskBytes() {
        return (ByteString) JniLib1755051718.cL(this, 727);
      }

      @Override
      public String getWifiIp() {
        return (String) JniLib1755051718.cL(this, 728);
      }

      @Override
      public ByteString getWifiIpBytes() {
        return (ByteString) JniLib1755051718.cL(this, 729);
      }

      @Override
      public String getWifiNetmask() {
        return (String) JniLib1755051718.cL(this, 730);
      }

      @Override
      public ByteString getWifiNetmaskBytes() {
        return (ByteString) JniLib1755051718.cL(this, 731);
      }

      @Override
      public String getXposeInject() {
        return (String) JniLib1755051718.cL(this, 732);
      }

      @Override
      public ByteString getXposeInjectBytes() {
        return (ByteString) JniLib1755051718.cL(this, 733);
      }

      @Override
      public String getXposeJMethodResult() {
        return (String) JniLib1755051718.cL(this, 734);
      }

      @Override
      public ByteString getXposeJMethodResultBytes() {
        return (ByteString) JniLib1755051718.cL(this, 735);
      }

      @Override
      public String getXxid() {
        return (String) JniLib1755051718.cL(this, 736);
      }

      @Override
      public ByteString getXxidBytes() {
        return (ByteString) JniLib1755051718.cL(this, 737);
      }

      @Override
      public String getZygote() {
        return (String) JniLib1755051718.cL(this, 738);
      }

      @Override
      public ByteString getZygoteBytes() {
        // Last getter, at 739. The setters continue the same sequence at 740 instead of starting a
        // new range, so adding a getter here would collide with setAcceleratorData.
        return (ByteString) JniLib1755051718.cL(this, 739);
      }

      /**
       * Setters use the three-argument form of cL: this, the value, then the constant. The
       * constants run from 740 to 799 in String/ByteString pairs, as the getters do. The result is
       * cast back to Builder, so calls can be chained. If cL returns a non-Builder, the cast
       * throws ClassCastException.
       */
      public Builder setAcceleratorData(String data) {
        // data goes to cL unchanged. No null or empty check happens on the Java side, so any
        // handling of null rests with cL.
        return (Builder) JniLib1755051718.cL(this, data, 740);
      }

      /**
       * ByteString form of setAcceleratorData, one above its String twin (740 → 741). Both forms
       * appear to set the same field, but they are separate calls to cL.
       */
      public Builder setAcceleratorDataBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 741);
      }

      public Builder setAccessbt(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 742);
      }

      public Builder setAccessbtBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 743);
      }

      public Builder setActiveTime(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 744);
      }

      public Builder setActiveTimeBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 745);
      }

      public Builder setAdbState(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 746);
      }

      public Builder setAdbStateBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 747);
      }

      public Builder setAlarm(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 748);
      }

      public Builder setAlarmBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 749);
      }

      public Builder setAllowMockLocation(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 750);
      }

      public Builder setAllowMockLocationBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 751);
      }

      public Builder setAndroidId(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 752);
      }

      public Builder setAndroidIdBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 753);
      }

      public Builder setAppTime(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 754);
      }

      public Builder setAppTimeBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 755);
      }

      public Builder setAudioInput(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 756);
      }

      public Builder setAudioInputBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 757);
      }

      public Builder setAudioOutput(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 758);
      }

      public Builder setAudioOutputBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 759);
      }

      public Builder setAvailableMemory(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 760);
      }

      public Builder setAvailableMemoryBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 761);
      }

      public Builder setAvailableStorage(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 762);
      }

      public Builder setAvailableStorageBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 763);
      }

      /**
       * setBTime and setBTimeBytes use 764 and 765. Despite the short name, this is an ordinary
       * pair in the sequence, not a special case.
       */
      public Builder setBTime(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 764);
      }

      public Builder setBTimeBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 765);
      }

      public Builder setBasebandVersion(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 766);
      }

      public Builder setBasebandVersionBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 767);
      }

      public Builder setBatteryLevel(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 768);
      }

      public Builder setBatteryLevelBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 769);
      }

      public Builder setBatteryStatus(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 770);
      }

      public Builder setBatteryStatusBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 771);
      }

      public Builder setBatteryTemp(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 772);
      }

      public Builder setBatteryTempBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 773);
      }

      /**
       * setBbid is 774 and setBbidBytes is 775. The even/odd rule still holds here.
       */
      public Builder setBbid(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 774);
      }

      public Builder setBbidBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 775);
      }

      public Builder setBootId(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 776);
      }

      public Builder setBootIdBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 777);
      }

      public Builder setBrand(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 778);
      }

      public Builder setBrandBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 779);
      }

      public Builder setBrightness(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 780);
      }

      public Builder setBrightnessBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 781);
      }

      public Builder setBuildBootloader(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 782);
      }

      public Builder setBuildBootloaderBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 783);
      }

      public Builder setBuildId(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 784);
      }

      public Builder setBuildIdBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 785);
      }

      public Builder setCameraSize(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 786);
      }

      public Builder setCameraSizeBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 787);
      }

      public Builder setCarrier(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 788);
      }

      public Builder setCarrierBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 789);
      }

      public Builder setCellIP(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 790);
      }

      public Builder setCellIPBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 791);
      }

      /**
       * setCertMD5 is 792 and setCertMD5Bytes is 793. The value is passed as given, with no length
       * or format check in this class.
       */
      public Builder setCertMD5(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 792);
      }

      public Builder setCertMD5Bytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 793);
      }

      public Builder setChangeRomAppResult(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 794);
      }

      public Builder setChangeRomAppResultBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 795);
      }

      public Builder setChangeRomFrida(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 796);
      }

      public Builder setChangeRomFridaBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 797);
      }

      public Builder setChangeRomXpose(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 798);
      }

      public Builder setChangeRomXposeBytes(ByteString data) {
        // Last setter, at 799. The whole shown range is 651–799, 149 constants with no gaps. A new
        // accessor must take a number outside that range or be fitted into the sequence on both
        // the Java side and the cL side.
        return (Builder) JniLib1755051718.cL(this, data, 799);
      }

            /**
             * Each field has two setters: the String form takes an even index and the ByteString
             * form takes the next odd one. For example, channel uses 800 and 801, and checkId uses
             * 802 and 803. Across this Builder the indices run from 800 to 914 with no gaps or
             * repeats, so each index belongs to exactly one setter. A new setter needs an index no
             * other setter uses. A copied line whose number is left unchanged sends the value to
             * the other field's entry.
             */
            public Builder setChannel(String value) {
                // The return value is cast to Builder. A non-Builder result throws
                // ClassCastException here. A null result passes the cast and reaches the caller as
                // null, so the next chained call would throw NullPointerException.
                return (Builder) JniLib1755051718.cL(this, value, 800);
            }

            /**
             * The Java code makes no check on value before passing it along, so a null ByteString
             * goes into the call unchanged, just as a null String does in the String setters.
             */
            public Builder setChannelBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 801);
            }

            public Builder setCheckId(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 802);
            }

            public Builder setCheckIdBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 803);
            }

            public Builder setClickMonitorAcc(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 804);
            }

            public Builder setClickMonitorAccBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 805);
            }

            public Builder setClickMonitorApp(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 806);
            }

            public Builder setClickMonitorAppBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 807);
            }

            public Builder setClientId1(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 808);
            }

            public Builder setClientId1Bytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 809);
            }

            public Builder setClientId2(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 810);
            }

            public Builder setClientId2Bytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 811);
            }

            public Builder setCloudtype(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 812);
            }

            public Builder setCloudtypeBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 813);
            }

            public Builder setCollectTime(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 814);
            }

            public Builder setCollectTimeBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 815);
            }

            /**
             * Country (816/817) comes before CountryIso (818/819) because a name sorts ahead of
             * any longer name that starts with it. This is how the order holds where one field
             * name is a prefix of another.
             */
            public Builder setCountry(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 816);
            }

            public Builder setCountryBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 817);
            }

            public Builder setCountryIso(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 818);
            }

            public Builder setCountryIsoBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 819);
            }

            public Builder setCpuFrequency(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 820);
            }

            public Builder setCpuFrequencyBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 821);
            }

            public Builder setCpuHardware(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 822);
            }

            public Builder setCpuHardwareBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 823);
            }

            public Builder setCpuMinFreq(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 824);
            }

            public Builder setCpuMinFreqBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 825);
            }

            public Builder setCpuNumber(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 826);
            }

            public Builder setCpuNumberBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 827);
            }

            public Builder setCpuType(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 828);
            }

            public Builder setCpuTypeBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 829);
            }

            /**
             * The indices follow case-sensitive character order of the field names. That is why
             * Cpumodel (830/831) comes after CpuType (828/829): capital 'T' sorts before lowercase
             * 'm'. A name's casing therefore decides its slot, and an index should not be inferred
             * from a case-insensitive reading of the names.
             */
            public Builder setCpumodel(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 830);
            }

            public Builder setCpumodelBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 831);
            }

            public Builder setCurrentTime(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 832);
            }

            public Builder setCurrentTimeBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 833);
            }

            /**
             * Digits sort before capital letters, so DataDir12 (834/835) comes before DataDirF
             * (836/837).
             */
            public Builder setDataDir12(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 834);
            }

            public Builder setDataDir12Bytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 835);
            }

            public Builder setDataDirF(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 836);
            }

            public Builder setDataDirFBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 837);
            }

            public Builder setDebuggerConnecte(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 838);
            }

            public Builder setDebuggerConnecteBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 839);
            }

            public Builder setDebuggerInfo(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 840);
            }

            public Builder setDebuggerInfoBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 841);
            }

            public Builder setDevelopmentSetting(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 842);
            }

            public Builder setDevelopmentSettingBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 843);
            }

            public Builder setDeviceName(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 844);
            }

            public Builder setDeviceNameBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 845);
            }

            public Builder setDisplay(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 846);
            }

            public Builder setDisplayBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 847);
            }

            public Builder setDnsAddress(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 848);
            }

            public Builder setDnsAddressBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 849);
            }

            public Builder setDrmId(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 850);
            }

            public Builder setDrmIdBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 851);
            }

            /**
             * EmuFile (852/853) comes before EmuFileContent (854/855) and EmuFilePath (856/857).
             * The shorter prefix name sorts first, and the two longer names then order by their
             * first differing letter, 'C' before 'P'.
             */
            public Builder setEmuFile(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 852);
            }

            public Builder setEmuFileBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 853);
            }

            public Builder setEmuFileContent(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 854);
            }

            public Builder setEmuFileContentBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 855);
            }

            public Builder setEmuFilePath(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 856);
            }

            public Builder setEmuFilePathBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 857);
            }

            public Builder setExt(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 858);
            }

            public Builder setExtBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 859);
            }

            public Builder setFileAbsolutePath(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 860);
            }

            public Builder setFileAbsolutePathBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 861);
            }

            public Builder setFingerprint(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 862);
            }

            public Builder setFingerprintBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 863);
            }

            public Builder setFontHash(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 864);
            }

            public Builder setFontHashBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 865);
            }

            public Builder setFridaJMethodResult(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 866);
            }

            public Builder setFridaJMethodResultBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 867);
            }

            public Builder setFunctionResult(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 868);
            }

            public Builder setFunctionResultBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 869);
            }

            public Builder setGateway(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 870);
            }

            public Builder setGatewayBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 871);
            }

            public Builder setGoogleAid(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 872);
            }

            public Builder setGoogleAidBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 873);
            }

            public Builder setGpsLocation(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 874);
            }

            public Builder setGpsLocationBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 875);
            }

            public Builder setGpsMock(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 876);
            }

            public Builder setGpsMockBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 877);
            }

            public Builder setGpsStackApp(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 878);
            }

            public Builder setGpsStackAppBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 879);
            }

            public Builder setGpsSwitch(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 880);
            }

            public Builder setGpsSwitchBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 881);
            }

            public Builder setGravityData(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 882);
            }

            public Builder setGravityDataBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 883);
            }

            /**
             * The GroupControl fields occupy 884 through 899 in name order. Inserting another
             * GroupControl field between two existing ones would require renumbering every later
             * setter to keep the sequence gapless. Reusing an index instead would route two fields
             * to the same entry.
             */
            public Builder setGroupControlAtsNames(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 884);
            }

            public Builder setGroupControlAtsNamesBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 885);
            }

            public Builder setGroupControlInputMethods(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 886);
            }

            public Builder setGroupControlInputMethodsBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 887);
            }

            public Builder setGroupControlKeyAppPkgNames(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 888);
            }

            public Builder setGroupControlKeyAppPkgNamesBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 889);
            }

            public Builder setGroupControlKeyDirs(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 890);
            }

            public Builder setGroupControlKeyDirsBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 891);
            }

            public Builder setGroupControlKeyFiles(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 892);
            }

            public Builder setGroupControlKeyFilesBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 893);
            }

            public Builder setGroupControlLocalSvrSocketNames(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 894);
            }

            public Builder setGroupControlLocalSvrSocketNamesBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 895);
            }

            public Builder setGroupControlProcessNames(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 896);
            }

            public Builder setGroupControlProcessNamesBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 897);
            }

            public Builder setGroupControlSocketPorts(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 898);
            }

            public Builder setGroupControlSocketPortsBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 899);
            }

            /**
             * The sequence continues straight from 899 to 900 with no break between field groups,
             * so ranges are not reserved per group of fields.
             */
            public Builder setGyroscopeSensor(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 900);
            }

            public Builder setGyroscopeSensorBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 901);
            }

            public Builder setHardware(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 902);
            }

            public Builder setHardwareBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 903);
            }

            public Builder setHardwareResult(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 904);
            }

            public Builder setHardwareResultBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 905);
            }

            public Builder setHasTracerPid(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 906);
            }

            public Builder setHasTracerPidBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 907);
            }

            public Builder setHookAddress(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 908);
            }

            public Builder setHookAddressBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 909);
            }

            public Builder setHookApp(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 910);
            }

            public Builder setHookAppBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 911);
            }

            public Builder setHookFileKeyWord(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 912);
            }

            public Builder setHookFileKeyWordBytes(ByteString value) {
                return (Builder) JniLib1755051718.cL(this, value, 913);
            }

            public Builder setHookInline(String value) {
                return (Builder) JniLib1755051718.cL(this, value, 914);
            }

        /**
         * At 915 this is the lowest index in the builder. It is also the only setter here without
         * a String twin; every later field comes as a pair.
         */
        public  Builder setHookInlineBytes(ByteString value) {
            // The integer is the only thing that tells these calls apart beyond the argument type,
            // so each setter must keep its own number. A copied line whose number is left
            // unchanged would send the value through another field's index with no compile error.
            return (Builder) JniLib1755051718.cL(this, value, 915);
        }

        public  Builder setHookMethods(
                String value) {
            // From here on a field's String form takes an even index and its ByteString form the
            // next odd one. For example, setHookMethods is 916 and setHookMethodsBytes is 917;
            // setHost is 924 and setHostBytes is 925.
            return (Builder) JniLib1755051718.cL(this, value, 916);
        }

        /**
         * Each field has two separately named setters rather than two overloads of one name. This
         * keeps a call with a literal null compiling, since a setHookMethods(null) against String
         * and ByteString overloads would be ambiguous.
         */
        public  Builder setHookMethodsBytes(
                ByteString value) {
            // The cast to Builder is not checked until run time. If the call returns some other
            // type, ClassCastException is thrown here inside the setter. A null return passes the
            // cast, so the failure surfaces instead at the caller's next chained call.
            return (Builder) JniLib1755051718.cL(this, value, 917);
        }

        public  Builder setHookSo(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 918);
        }

        public  Builder setHookSoBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 919);
        }

        public  Builder setHookSoInject(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 920);
        }

        public  Builder setHookSoInjectBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 921);
        }

        public  Builder setHookSoKeyWord(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 922);
        }

        public  Builder setHookSoKeyWordBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 923);
        }

        public  Builder setHost(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 924);
        }

        public  Builder setHostBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 925);
        }

        public  Builder setInitTime(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 926);
        }

        public  Builder setInitTimeBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 927);
        }

        public  Builder setInlineHookResult(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 928);
        }

        public  Builder setInlineHookResultBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 929);
        }

        public  Builder setInputMethod(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 930);
        }

        public  Builder setInputMethodBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 931);
        }

        public  Builder setInstrumentation(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 932);
        }

        public  Builder setInstrumentationBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 933);
        }

        public  Builder setIntranetIp(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 934);
        }

        public  Builder setIntranetIpBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 935);
        }

        public  Builder setIpv6(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 936);
        }

        public  Builder setIpv6Bytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 937);
        }

        /**
         * The debug flag is text like every other field. Nothing in this method checks or converts
         * the value, so the caller alone decides what string stands for each state.
         */
        public  Builder setIsDebug(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 938);
        }

        public  Builder setIsDebugBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 939);
        }

        public  Builder setIsEmu(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 940);
        }

        public  Builder setIsEmuBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 941);
        }

        public  Builder setIsFileExist(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 942);
        }

        public  Builder setIsFileExistBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 943);
        }

        public  Builder setIsFromMockProvider(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 944);
        }

        public  Builder setIsFromMockProviderBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 945);
        }

        public  Builder setIsHarmonyOS(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 946);
        }

        public  Builder setIsHarmonyOSBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 947);
        }

        /**
         * IsHook is set separately from HookMethods, HookSo, HookSoInject and HookSoKeyWord.
         * Setting one of these does nothing to the others here.
         */
        public  Builder setIsHook(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 948);
        }

        public  Builder setIsHookBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 949);
        }

        public  Builder setIsMutliopen(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 950);
        }

        public  Builder setIsMutliopenBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 951);
        }

        public  Builder setIsRoot(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 952);
        }

        public  Builder setIsRootBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 953);
        }

        public  Builder setKernelVersion(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 954);
        }

        public  Builder setKernelVersionBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 955);
        }

        public  Builder setKeyboard(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 956);
        }

        public  Builder setKeyboardBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 957);
        }

        public  Builder setLanguage(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 958);
        }

        public  Builder setLanguageBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 959);
        }

        public  Builder setLightSensor(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 960);
        }

        public  Builder setLightSensorBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 961);
        }

        public  Builder setMagSd(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 962);
        }

        public  Builder setMagSdBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 963);
        }

        /**
         * The field name is taken exactly as written, digits included. Each of the String and
         * ByteString setters for it keeps its own index, 964 and 965.
         */
        public  Builder setMagUd26(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 964);
        }

        public  Builder setMagUd26Bytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 965);
        }

        public  Builder setMagisk(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 966);
        }

        public  Builder setMagiskBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 967);
        }

        public  Builder setMangeticFieldSensor(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 968);
        }

        public  Builder setMangeticFieldSensorBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 969);
        }

        public  Builder setMappkg(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 970);
        }

        public  Builder setMappkgBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 971);
        }

        public  Builder setMapso(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 972);
        }

        public  Builder setMapsoBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 973);
        }

        public  Builder setMetaData(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 974);
        }

        public  Builder setMetaDataBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 975);
        }

        public  Builder setModel(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 976);
        }

        public  Builder setModelBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 977);
        }

        public  Builder setNetWorkType(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 978);
        }

        public  Builder setNetWorkTypeBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 979);
        }

        public  Builder setNetworkNames(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 980);
        }

        public  Builder setNetworkNamesBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 981);
        }

        public  Builder setNetworkOperator(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 982);
        }

        public  Builder setNetworkOperatorBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 983);
        }

        public  Builder setNotification(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 984);
        }

        public  Builder setNotificationBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 985);
        }

        public  Builder setOaid(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 986);
        }

        public  Builder setOaidBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 987);
        }

        public  Builder setOrientation(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 988);
        }

        public  Builder setOrientationBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 989);
        }

        public  Builder setOsType(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 990);
        }

        public  Builder setOsTypeBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 991);
        }

        /**
         * The package name has a String setter at 992 and a ByteString setter at 993. Both belong
         * to the same field, so whichever is called is the one whose value is passed on.
         */
        public  Builder setPackageName(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 992);
        }

        public  Builder setPackageNameBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 993);
        }

        public  Builder setPhoneType(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 994);
        }

        public  Builder setPhoneTypeBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 995);
        }

        public  Builder setPluggedUsb(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 996);
        }

        public  Builder setPluggedUsbBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 997);
        }

        public  Builder setProduct(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 998);
        }

        public  Builder setProductBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 999);
        }

        public  Builder setProxyInfo(
                String value) {
            // The indexes cross from 999 to 1000 with no gap. The whole run from 915 to 1031 is
            // unbroken: 117 numbers, covering 58 String/ByteString pairs plus setHookInlineBytes.
            // Any new setter needs a number that is not already in this run.
            return (Builder) JniLib1755051718.cL(this, value, 1000);
        }

        public  Builder setProxyInfoBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1001);
        }

        public  Builder setRadioType(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1002);
        }

        public  Builder setRadioTypeBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1003);
        }

        public  Builder setRam(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1004);
        }

        public  Builder setRamBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1005);
        }

        public  Builder setReleaseVersion(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1006);
        }

        public  Builder setReleaseVersionBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1007);
        }

        public  Builder setRingtone(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1008);
        }

        public  Builder setRingtoneBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1009);
        }

        public  Builder setRiruloader(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1010);
        }

        public  Builder setRiruloaderBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1011);
        }

        public  Builder setRiskProp(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1012);
        }

        public  Builder setRiskPropBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1013);
        }

        public  Builder setRiskrom(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1014);
        }

        public  Builder setRiskromBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1015);
        }

        public  Builder setRootApp(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1016);
        }

        public  Builder setRootAppBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1017);
        }

        public  Builder setRootSu(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1018);
        }

        public  Builder setRootSuBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1019);
        }

        public  Builder setScreenRes(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1020);
        }

        public  Builder setScreenResBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1021);
        }

        public  Builder setScreenShot(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1022);
        }

        public  Builder setScreenShotBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1023);
        }

        public  Builder setScriptFrame(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1024);
        }

        public  Builder setScriptFrameBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1025);
        }

        public  Builder setSdkVersion(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1026);
        }

        public  Builder setSdkVersionBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1027);
        }

        public  Builder setSensorList(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1028);
        }

        public  Builder setSensorListBytes(
                ByteString value) {
            return (Builder) JniLib1755051718.cL(this, value, 1029);
        }

        public  Builder setSimOperator(
                String value) {
            return (Builder) JniLib1755051718.cL(this, value, 1030);
        }

        public  Builder setSimOperatorBytes(
                ByteString value) {
            // At 1031 this is the highest index. setSimOperatorBytes closes the last pair, after
            // setSimOperator at 1030.
            return (Builder) JniLib1755051718.cL(this, value, 1031);
        }
            /**
             * Each field gets two adjacent indices: the String setter takes the even one and its
             * Bytes twin the next odd one. For example, setSimSlotState uses 1032 and
             * setSimSlotStateBytes uses 1033. The index is the only thing that picks the field, so
             * a swapped or reused number still compiles but writes somewhere else. Copy-pasting a
             * setter without changing its number produces that kind of silent mix-up.
             */
            public Builder setSimSlotState(String str) {
                // The cast assumes the bridge hands back a Builder, normally this one, so calls
                // can be chained as in ordinary generated builders. Any other return type fails
                // here with a ClassCastException rather than later.
                return (Builder) JniLib1755051718.cL(this, str, 1032);
            }

            /**
             * This is the ByteString form of setSimSlotState. It sits at the odd index directly
             * after its String twin. When adding a field, keep that pairing and keep the String
             * form first, as every pair in this builder does.
             */
            public Builder setSimSlotStateBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1033);
            }

            public Builder setSimState(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1034);
            }

            public Builder setSimStateBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1035);
            }

            public Builder setSsid(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1036);
            }

            public Builder setSsidBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1037);
            }

            public Builder setSystemApp(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1038);
            }

            public Builder setSystemAppBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1039);
            }

            public Builder setTags(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1040);
            }

            public Builder setTagsBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1041);
            }

            public Builder setTarpList(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1042);
            }

            public Builder setTarpListBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1043);
            }

            public Builder setTcpPort(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1044);
            }

            public Builder setTcpPortBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1045);
            }

            public Builder setTestFrame(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1046);
            }

            public Builder setTestFrameBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1047);
            }

            public Builder setTimeZone(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1048);
            }

            public Builder setTimeZoneBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1049);
            }

            public Builder setTotalMemory(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1050);
            }

            public Builder setTotalMemoryBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1051);
            }

            public Builder setTotalStorage(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1052);
            }

            public Builder setTotalStorageBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1053);
            }

            public Builder setTraffic(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1054);
            }

            public Builder setTrafficBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1055);
            }

            public Builder setUpTime(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1056);
            }

            public Builder setUpTimeBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1057);
            }

            public Builder setUpackages(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1058);
            }

            public Builder setUpackagesBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1059);
            }

            public Builder setUserId(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1060);
            }

            public Builder setUserIdBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1061);
            }

            public Builder setVirtualNumber(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1062);
            }

            public Builder setVirtualNumberBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1063);
            }

            public Builder setVmAppList(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1064);
            }

            public Builder setVmAppListBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1065);
            }

            public Builder setVolume(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1066);
            }

            public Builder setVolumeBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1067);
            }

            public Builder setVpnIp(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1068);
            }

            public Builder setVpnIpBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1069);
            }

            public Builder setVpnNetmask(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1070);
            }

            public Builder setVpnNetmaskBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1071);
            }

            public Builder setWifiIp(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1072);
            }

            public Builder setWifiIpBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1073);
            }

            public Builder setWifiNetmask(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1074);
            }

            public Builder setWifiNetmaskBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1075);
            }

            public Builder setXposeInject(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1076);
            }

            public Builder setXposeInjectBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1077);
            }

            public Builder setXposeJMethodResult(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1078);
            }

            public Builder setXposeJMethodResultBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1079);
            }

            public Builder setXxid(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1080);
            }

            public Builder setXxidBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1081);
            }

            /**
             * 1082 and 1083 are the highest indices used in this builder. The shown setters cover
             * 1032 through 1083 with no gaps, which is 26 fields times two setters. A new setter
             * needs a number outside that run, or it collides with an existing field.
             */
            public Builder setZygote(String str) {
                return (Builder) JniLib1755051718.cL(this, str, 1082);
            }

            public Builder setZygoteBytes(ByteString byteString) {
                return (Builder) JniLib1755051718.cL(this, byteString, 1083);
            }
        }

  }

    /**
     * This is the read-only view shared by the message and its Builder. Code that only inspects
     * values can accept either one without forcing a build.
     */
    public interface DeviceInfoReqBodyOrBuilder extends MessageLiteOrBuilder {
        /**
         * Every field is declared as a String, even ones whose names suggest numbers, such as
         * battery level, CPU number, TCP port, total memory, or up time. Values therefore travel
         * as text. Formatting before a set and parsing after a get are the caller's job, and no
         * range is enforced by this type.
         */
        String getAcceleratorData();

        /**
         * Each getX has a matching getXBytes that exposes the same field as a ByteString. Use this
         * form when the raw bytes are needed instead of a decoded String.
         */
        ByteString getAcceleratorDataBytes();

        String getAccessbt();

        ByteString getAccessbtBytes();

        String getActiveTime();

        ByteString getActiveTimeBytes();

        String getAdbState();

        ByteString getAdbStateBytes();

        String getAlarm();

        ByteString getAlarmBytes();

        String getAllowMockLocation();

        ByteString getAllowMockLocationBytes();

        String getAndroidId();

        ByteString getAndroidIdBytes();

        String getAppTime();

        ByteString getAppTimeBytes();

        String getAudioInput();

        ByteString getAudioInputBytes();

        String getAudioOutput();

        ByteString getAudioOutputBytes();

        String getAvailableMemory();

        ByteString getAvailableMemoryBytes();

        String getAvailableStorage();

        ByteString getAvailableStorageBytes();

        String getBTime();

        ByteString getBTimeBytes();

        String getBasebandVersion();

        ByteString getBasebandVersionBytes();

        /**
         * Battery level is text like every other field here. A numeric reading has to be formatted
         * before it is set, and the receiver has to parse it back.
         */
        String getBatteryLevel();

        ByteString getBatteryLevelBytes();

        String getBatteryStatus();

        ByteString getBatteryStatusBytes();

        String getBatteryTemp();

        ByteString getBatteryTempBytes();

        String getBbid();

        ByteString getBbidBytes();

        String getBootId();

        ByteString getBootIdBytes();

        String getBrand();

        ByteString getBrandBytes();

        String getBrightness();

        ByteString getBrightnessBytes();

        String getBuildBootloader();

        ByteString getBuildBootloaderBytes();

        String getBuildId();

        ByteString getBuildIdBytes();

        String getCameraSize();

        ByteString getCameraSizeBytes();

        String getCarrier();

        ByteString getCarrierBytes();

        String getCellIP();

        ByteString getCellIPBytes();

        String getCertMD5();

        ByteString getCertMD5Bytes();

        String getChangeRomAppResult();

        ByteString getChangeRomAppResultBytes();

        String getChangeRomFrida();

        ByteString getChangeRomFridaBytes();

        String getChangeRomXpose();

        ByteString getChangeRomXposeBytes();

        String getChannel();

        ByteString getChannelBytes();

        String getCheckId();

        ByteString getCheckIdBytes();

        String getClickMonitorAcc();

        ByteString getClickMonitorAccBytes();

        String getClickMonitorApp();

        ByteString getClickMonitorAppBytes();

        /**
         * ClientId1 and ClientId2 are separate fields with separate accessors. Setting one leaves
         * the other as it was.
         */
        String getClientId1();

        ByteString getClientId1Bytes();

        String getClientId2();

        ByteString getClientId2Bytes();

        String getCloudtype();

        ByteString getCloudtypeBytes();

        String getCollectTime();

        ByteString getCollectTimeBytes();

        String getCountry();

        ByteString getCountryBytes();

        String getCountryIso();

        ByteString getCountryIsoBytes();

        String getCpuFrequency();

        ByteString getCpuFrequencyBytes();

        String getCpuHardware();

        ByteString getCpuHardwareBytes();

        String getCpuMinFreq();

        ByteString getCpuMinFreqBytes();

        String getCpuNumber();

        ByteString getCpuNumberBytes();

        String getCpuType();

        ByteString getCpuTypeBytes();

        String getCpumodel();

        ByteString getCpumodelBytes();

        String getCurrentTime();

        ByteString getCurrentTimeBytes();

        String getDataDir12();

        ByteString getDataDir12Bytes();

        String getDataDirF();

        ByteString getDataDirFBytes();

        String getDebuggerConnecte();

        ByteString getDebuggerConnecteBytes();

        String getDebuggerInfo();

        ByteString getDebuggerInfoBytes();

        String getDevelopmentSetting();

        ByteString getDevelopmentSettingBytes();

        String getDeviceName();

        ByteString getDeviceNameBytes();

        String getDisplay();

        ByteString getDisplayBytes();

        String getDnsAddress();

        ByteString getDnsAddressBytes();

        String getDrmId();

        ByteString getDrmIdBytes();

        String getEmuFile();

        ByteString getEmuFileBytes();

        String getEmuFileContent();

        ByteString getEmuFileContentBytes();

        String getEmuFilePath();

        ByteString getEmuFilePathBytes();

        String getExt();

        ByteString getExtBytes();

        String getFileAbsolutePath();

        ByteString getFileAbsolutePathBytes();

        String getFingerprint();

        ByteString getFingerprintBytes();

        String getFontHash();

        ByteString getFontHashBytes();

        String getFridaJMethodResult();

        ByteString getFridaJMethodResultBytes();

        String getFunctionResult();

        ByteString getFunctionResultBytes();

        String getGateway();

        ByteString getGatewayBytes();

        String getGoogleAid();

        ByteString getGoogleAidBytes();

        String getGpsLocation();

        ByteString getGpsLocationBytes();

        String getGpsMock();

        ByteString getGpsMockBytes();

        String getGpsStackApp();

        ByteString getGpsStackAppBytes();

        String getGpsSwitch();

        ByteString getGpsSwitchBytes();

        String getGravityData();

        ByteString getGravityDataBytes();

        String getGroupControlAtsNames();

        ByteString getGroupControlAtsNamesBytes();

        String getGroupControlInputMethods();

        ByteString getGroupControlInputMethodsBytes();

        String getGroupControlKeyAppPkgNames();

        ByteString getGroupControlKeyAppPkgNamesBytes();

        String getGroupControlKeyDirs();

        ByteString getGroupControlKeyDirsBytes();

        String getGroupControlKeyFiles();

        ByteString getGroupControlKeyFilesBytes();

        String getGroupControlLocalSvrSocketNames();

        ByteString getGroupControlLocalSvrSocketNamesBytes();

        String getGroupControlProcessNames();

        ByteString getGroupControlProcessNamesBytes();

        String getGroupControlSocketPorts();

        ByteString getGroupControlSocketPortsBytes();

        String getGyroscopeSensor();

        ByteString getGyroscopeSensorBytes();

        String getHardware();

        ByteString getHardwareBytes();

        String getHardwareResult();

        ByteString getHardwareResultBytes();

        String getHasTracerPid();

        ByteString getHasTracerPidBytes();

        String getHookAddress();

        ByteString getHookAddressBytes();

        String getHookApp();

        ByteString getHookAppBytes();

        String getHookFileKeyWord();

        ByteString getHookFileKeyWordBytes();

        /**
         * The hook-related getters in this run each read their own field. HookInline, HookSo,
         * HookSoInject and HookSoKeyWord are distinct entries, not views of a single value.
         */
        String getHookInline();

        ByteString getHookInlineBytes();

        String getHookMethods();

        ByteString getHookMethodsBytes();

        String getHookSo();

        ByteString getHookSoBytes();

        String getHookSoInject();

        ByteString getHookSoInjectBytes();

        String getHookSoKeyWord();

        ByteString getHookSoKeyWordBytes();

        String getHost();

        ByteString getHostBytes();

        String getInitTime();

        ByteString getInitTimeBytes();

        String getInlineHookResult();

        ByteString getInlineHookResultBytes();

        String getInputMethod();

        ByteString getInputMethodBytes();

        String getInstrumentation();

        ByteString getInstrumentationBytes();

        String getIntranetIp();

        ByteString getIntranetIpBytes();

        String getIpv6();

        ByteString getIpv6Bytes();

        String getIsDebug();

        ByteString getIsDebugBytes();

        String getIsEmu();

        ByteString getIsEmuBytes();

        String getIsFileExist();

        ByteString getIsFileExistBytes();

        String getIsFromMockProvider();

        ByteString getIsFromMockProviderBytes();

        String getIsHarmonyOS();

        ByteString getIsHarmonyOSBytes();

        String getIsHook();

        ByteString getIsHookBytes();

        String getIsMutliopen();

        ByteString getIsMutliopenBytes();

        String getIsRoot();

        ByteString getIsRootBytes();

        String getKernelVersion();

        ByteString getKernelVersionBytes();

        String getKeyboard();

        ByteString getKeyboardBytes();

        String getLanguage();

        ByteString getLanguageBytes();

        String getLightSensor();

        ByteString getLightSensorBytes();

        String getMagSd();

        ByteString getMagSdBytes();

        String getMagUd26();

        ByteString getMagUd26Bytes();

        String getMagisk();

        ByteString getMagiskBytes();

        String getMangeticFieldSensor();

        ByteString getMangeticFieldSensorBytes();

        String getMappkg();

        ByteString getMappkgBytes();

        String getMapso();

        ByteString getMapsoBytes();

        String getMetaData();

        ByteString getMetaDataBytes();

        String getModel();

        ByteString getModelBytes();

        String getNetWorkType();

        ByteString getNetWorkTypeBytes();

        String getNetworkNames();

        ByteString getNetworkNamesBytes();

        String getNetworkOperator();

        ByteString getNetworkOperatorBytes();

        String getNotification();

        ByteString getNotificationBytes();

        String getOaid();

        ByteString getOaidBytes();

        String getOrientation();

        ByteString getOrientationBytes();

        String getOsType();

        ByteString getOsTypeBytes();

        String getPackageName();

        ByteString getPackageNameBytes();

        String getPhoneType();

        ByteString getPhoneTypeBytes();

        String getPluggedUsb();

        ByteString getPluggedUsbBytes();

        String getProduct();

        ByteString getProductBytes();

        String getProxyInfo();

        ByteString getProxyInfoBytes();

        String getRadioType();

        ByteString getRadioTypeBytes();

        String getRam();

        ByteString getRamBytes();

        String getReleaseVersion();

        ByteString getReleaseVersionBytes();

        String getRingtone();

        ByteString getRingtoneBytes();

        String getRiruloader();

        ByteString getRiruloaderBytes();

        String getRiskProp();

        ByteString getRiskPropBytes();

        String getRiskrom();

        ByteString getRiskromBytes();

        String getRootApp();

        ByteString getRootAppBytes();

        String getRootSu();

        ByteString getRootSuBytes();

        String getScreenRes();

        ByteString getScreenResBytes();

        String getScreenShot();

        ByteString getScreenShotBytes();

        String getScriptFrame();

        ByteString getScriptFrameBytes();

        String getSdkVersion();

        ByteString getSdkVersionBytes();

        String getSensorList();

        ByteString getSensorListBytes();

        String getSimOperator();

        ByteString getSimOperatorBytes();

        /**
         * SimSlotState and SimState are separate fields, set through index pairs 1032/1033 and
         * 1034/1035 respectively.
         */
        String getSimSlotState();

        ByteString getSimSlotStateBytes();

        String getSimState();

        ByteString getSimStateBytes();

        String getSsid();

        ByteString getSsidBytes();

        String getSystemApp();

        ByteString getSystemAppBytes();

        String getTags();

        ByteString getTagsBytes();

        String getTarpList();

        ByteString getTarpListBytes();

        /**
         * TcpPort is a String, so a port list or a single port both fit. Any numeric check belongs
         * to the code that fills or reads it.
         */
        String getTcpPort();

        ByteString getTcpPortBytes();

        String getTestFrame();

        ByteString getTestFrameBytes();

        String getTimeZone();

        ByteString getTimeZoneBytes();

        String getTotalMemory();

        ByteString getTotalMemoryBytes();

        String getTotalStorage();

        ByteString getTotalStorageBytes();

        String getTraffic();

        ByteString getTrafficBytes();

        String getUpTime();

        ByteString getUpTimeBytes();

        String getUpackages();

        ByteString getUpackagesBytes();

        String getUserId();

        ByteString getUserIdBytes();

        String getVirtualNumber();

        ByteString getVirtualNumberBytes();

        String getVmAppList();

        ByteString getVmAppListBytes();

        String getVolume();

        ByteString getVolumeBytes();

        String getVpnIp();

        ByteString getVpnIpBytes();

        String getVpnNetmask();

        ByteString getVpnNetmaskBytes();

        /**
         * WifiIp and WifiNetmask, like VpnIp and VpnNetmask, are stored as independent strings.
         * Nothing here ties an address to its mask, so a caller that needs both must set both.
         */
        String getWifiIp();

        ByteString getWifiIpBytes();

        String getWifiNetmask();

        ByteString getWifiNetmaskBytes();

        String getXposeInject();

        ByteString getXposeInjectBytes();

        String getXposeJMethodResult();

        ByteString getXposeJMethodResultBytes();

        /**
         * Xxid is written through setter indices 1080 and 1081, the second-to-last pair before
         * Zygote.
         */
        String getXxid();

        ByteString getXxidBytes();

        String getZygote();

        ByteString getZygoteBytes();
    }

}
