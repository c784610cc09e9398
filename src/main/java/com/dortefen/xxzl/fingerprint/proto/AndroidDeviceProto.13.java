package com.dortefen.xxzl.fingerprint.proto;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.XzProtobuf.ByteString;
import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;
import com.dortefen.xxzl.XzProtobuf.MessageLiteOrBuilder;

/**
 * This is a holder for the message type and its reader interface. It carries no state of its own
 * and is final, so nothing extends it.
 */
public final class AndroidDeviceProto {
    /**
     * This is the request message, in protobuf-lite form. It names itself and its Builder as the
     * generic parameters, which is what lets the inherited builder and parse methods return the
     * concrete types. Instances are built only through Builder. The message and the builder both
     * implement the same OrBuilder view, so readers can take either one.
     */
    public static final class DeviceInfoReqBody extends GeneratedMessageLite<DeviceInfoReqBody, DeviceInfoReqBody.Builder> implements DeviceInfoReqBodyOrBuilder {
        // Setters delegate to the native bridge, which selects the field by the numeric index.
        public static final class Builder extends com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite.Builder<DeviceInfoReqBody, DeviceInfoReqBody.Builder> implements DeviceInfoReqBodyOrBuilder {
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
