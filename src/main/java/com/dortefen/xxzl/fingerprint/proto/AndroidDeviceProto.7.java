package com.dortefen.xxzl.fingerprint.proto;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.XzProtobuf.ByteString;
import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;

/**
 * Holder class for the generated message types. Only the nested message and its builder are shown,
 * and it has no members of its own.
 */
public final class AndroidDeviceProto {

    /**
     * Message type for device info. Every accessor shown returns the raw ByteString form of a
     * field and does no work in Java. Each passes the receiver and a fixed int to
     * JniLib1755051718.cL, so the int alone decides which routine runs.
     */
    public static final class DeviceInfoReqBody extends
            GeneratedMessageLite<DeviceInfoReqBody, DeviceInfoReqBody.Builder> implements
            DeviceInfoReqBodyOrBuilder {
        /**
         * Shared default instance, created once when the class is initialised. Every Builder is
         * seeded from it. It is the only static field, so it is always assigned before any Builder
         * can be constructed.
         */
        private static final DeviceInfoReqBody DEFAULT_INSTANCE = new DeviceInfoReqBody();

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
         */
        public static final class Builder extends
                com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite.Builder<DeviceInfoReqBody, Builder> implements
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
        }
    }
}
