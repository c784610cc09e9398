package com.dortefen.xxzl.fingerprint.proto;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;

/**
 * Outer holder for the device-info message types. It has no state of its own and only nests
 * message classes, so it is never instantiated for data.
 */
public final class AndroidDeviceProto {

    /**
     * Request body that carries device attributes, every one of them as a String. Values are read
     * through the getters below, which implement DeviceInfoReqBodyOrBuilder. Fields are reset
     * through the private clear methods, and each of those hands its work to JniLib1755051718.cV.
     */
    public static final class DeviceInfoReqBody extends GeneratedMessageLite<DeviceInfoReqBody, DeviceInfoReqBody.Builder> implements DeviceInfoReqBodyOrBuilder {
        /**
         * Every field starts as the empty string rather than null. A getter on a fresh instance
         * therefore returns "", so callers can test with isEmpty() without a null check.
         */
        private String osType_ = "";
        private String xxid_ = "";
        private String sdkVersion_ = "";
        private String releaseVersion_ = "";
        private String model_ = "";
        private String product_ = "";
        private String display_ = "";
        private String host_ = "";
        private String deviceName_ = "";
        private String hardware_ = "";
        private String tags_ = "";
        private String fingerprint_ = "";
        private String wifiIp_ = "";
        private String ssid_ = "";
        private String gateway_ = "";
        private String wifiNetmask_ = "";
        private String proxyInfo_ = "";
        private String dnsAddress_ = "";
        private String intranetIp_ = "";
        private String gpsSwitch_ = "";
        private String netWorkType_ = "";
        private String upTime_ = "";
        /**
         * Flag-like fields such as isRoot_, isHook_, isDebug_, isEmu_ and isHarmonyOS_ are
         * declared as String, not boolean. Any test on them has to be a string comparison, and ""
         * (the starting value) is a distinct state from whatever value a check writes.
         */
        private String isRoot_ = "";
        private String fileAbsolutePath_ = "";
        private String hookMethods_ = "";
        private String phoneType_ = "";
        private String isHook_ = "";
        private String isMutliopen_ = "";
        private String isDebug_ = "";
        private String orientation_ = "";
        private String isEmu_ = "";
        private String debuggerInfo_ = "";
        private String timeZone_ = "";
        private String language_ = "";
        private String sensorList_ = "";
        private String screenRes_ = "";
        private String fontHash_ = "";
        private String kernelVersion_ = "";
        private String totalMemory_ = "";
        private String totalStorage_ = "";
        private String packageName_ = "";
        private String isFileExist_ = "";
        private String gravityData_ = "";
        private String initTime_ = "";
        private String tarpList_ = "";
        private String traffic_ = "";
        private String virtualNumber_ = "";
        private String mangeticFieldSensor_ = "";
        private String gyroscopeSensor_ = "";
        private String lightSensor_ = "";
        private String googleAid_ = "";
        private String ipv6_ = "";
        private String inputMethod_ = "";
        private String oaid_ = "";
        private String simSlotState_ = "";
        private String simState_ = "";
        private String drmId_ = "";
        private String riskProp_ = "";
        private String mappkg_ = "";
        private String mapso_ = "";
        private String riskrom_ = "";
        private String scriptFrame_ = "";
        private String testFrame_ = "";
        private String systemApp_ = "";
        private String metaData_ = "";
        private String instrumentation_ = "";
        private String keyboard_ = "";
        private String isHarmonyOS_ = "";
        private String radioType_ = "";
        private String vpnNetmask_ = "";
        private String vmAppList_ = "";
        private String hookAddress_ = "";
        private String hookInline_ = "";
        private String upackages_ = "";
        private String simOperator_ = "";
        private String vpnIp_ = "";
        private String networkOperator_ = "";
        private String networkNames_ = "";
        private String notification_ = "";
        private String ram_ = "";
        private String ringtone_ = "";
        private String volume_ = "";
        private String ext_ = "";
        private String userId_ = "";
        private String emuFile_ = "";
        private String emuFileContent_ = "";
        private String emuFilePath_ = "";
        private String riruloader_ = "";
        private String hookSoKeyWord_ = "";
        private String hookFileKeyWord_ = "";
        private String hookApp_ = "";
        private String hookSoInject_ = "";
        private String xposeInject_ = "";
        private String xposeJMethodResult_ = "";
        private String fridaJMethodResult_ = "";
        private String inlineHookResult_ = "";
        private String hookSo_ = "";
        private String hasTracerPid_ = "";
        private String tcpPort_ = "";
        private String zygote_ = "";
        private String debuggerConnecte_ = "";
        private String developmentSetting_ = "";
        private String pluggedUsb_ = "";
        private String rootApp_ = "";
        private String rootSu_ = "";
        private String magisk_ = "";
        private String magSd_ = "";
        private String magUd26_ = "";
        private String dataDirF_ = "";
        private String dataDir12_ = "";
        private String gpsMock_ = "";
        private String gpsLocation_ = "";
        private String isFromMockProvider_ = "";
        private String gpsStackApp_ = "";
        private String screenShot_ = "";
        private String hardwareResult_ = "";
        private String functionResult_ = "";
        /**
         * The groupControl values are eight separate strings rather than one list. Each has its
         * own getter and its own clear method, so adding another group-control value means adding
         * a field, a getter and a clear method together.
         */
        private String groupControlInputMethods_ = "";
        private String groupControlSocketPorts_ = "";
        private String groupControlKeyDirs_ = "";
        private String groupControlKeyFiles_ = "";
        private String groupControlAtsNames_ = "";
        private String groupControlKeyAppPkgNames_ = "";
        private String groupControlProcessNames_ = "";
        private String groupControlLocalSvrSocketNames_ = "";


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
    }
}
