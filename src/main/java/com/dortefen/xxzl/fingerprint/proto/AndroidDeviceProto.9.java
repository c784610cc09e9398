package com.dortefen.xxzl.fingerprint.proto;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.XzProtobuf.ByteString;
import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;

/**
 * Holder class for the device request message types. It is final and holds only nested types.
 */
public final class AndroidDeviceProto {

    /**
     * Message type for the device information request. It and its Builder both implement
     * DeviceInfoReqBodyOrBuilder, so every getter declared on that interface has to exist in both
     * places, and each field must have the same return type in both.
     */
    public static final class DeviceInfoReqBody
            extends GeneratedMessageLite<DeviceInfoReqBody, DeviceInfoReqBody.Builder>
            implements DeviceInfoReqBodyOrBuilder {

        /**
         * Getters of the device information request; each value is produced natively.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<DeviceInfoReqBody, Builder>
                implements DeviceInfoReqBodyOrBuilder {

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
        }
    }
}
