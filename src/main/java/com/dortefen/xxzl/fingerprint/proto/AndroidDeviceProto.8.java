package com.dortefen.xxzl.fingerprint.proto;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.XzProtobuf.ByteString;
import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;

public final class AndroidDeviceProto {

    public static final class DeviceInfoReqBody extends
            GeneratedMessageLite<DeviceInfoReqBody, DeviceInfoReqBody.Builder>
            implements DeviceInfoReqBodyOrBuilder {

        /**
         * Builder for DeviceInfoReqBody. Each method body differs from its neighbours only in the
         * integer it passes, so that integer, not the method name, tells the calls apart. Renaming
         * a method keeps its index, while editing a number changes which call is made even though
         * the name stays the same.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<DeviceInfoReqBody, Builder>
                implements DeviceInfoReqBodyOrBuilder {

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

        }


    }

}
