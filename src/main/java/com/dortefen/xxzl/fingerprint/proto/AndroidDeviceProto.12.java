package com.dortefen.xxzl.fingerprint.proto;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.XzProtobuf.ByteString;
import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;

/**
 * Outer holder only: it has no members of its own, so callers always reach the message through
 * AndroidDeviceProto.DeviceInfoReqBody and its Builder.
 */
public final class AndroidDeviceProto {

    /**
     * Request body of device fields. Every setter on its builder takes either a String or a
     * ByteString, so each field is carried as text. That includes the ones named like yes/no
     * flags, such as IsRoot, IsEmu and IsDebug, which are never a boolean or a number.
     */
    public static final  class DeviceInfoReqBody extends
            GeneratedMessageLite<
                    DeviceInfoReqBody, DeviceInfoReqBody.Builder> implements
            DeviceInfoReqBodyOrBuilder {

        /*
         * Every setter below hands its work to native code, picked by the index number.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DeviceInfoReqBody, Builder>
                implements DeviceInfoReqBodyOrBuilder {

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
        }
    }

}
