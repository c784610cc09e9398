package com.dortefen.xxzl.fingerprint.proto;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.XzProtobuf.ByteString;
import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;

/**
 * Container for the nested message classes; code reaches the message as
 * AndroidDeviceProto.DeviceInfoReqBody and its builder as
 * AndroidDeviceProto.DeviceInfoReqBody.Builder.
 */
public final class AndroidDeviceProto {

    /**
     * The self-typed generic parameters let methods inherited from GeneratedMessageLite return
     * DeviceInfoReqBody and its Builder without casts at call sites. Both the message and its
     * Builder implement DeviceInfoReqBodyOrBuilder, so code that only reads fields can accept
     * either one.
     */
    public static final class DeviceInfoReqBody
            extends GeneratedMessageLite<DeviceInfoReqBody, DeviceInfoReqBody.Builder>
            implements DeviceInfoReqBodyOrBuilder {

        /*
         * Builder setters for the DeviceInfoReqBody message; each forwards its String or
         * ByteString value to a native dispatch call selected by index.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<DeviceInfoReqBody, DeviceInfoReqBody.Builder>
                implements DeviceInfoReqBodyOrBuilder {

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

        }
    }
}
