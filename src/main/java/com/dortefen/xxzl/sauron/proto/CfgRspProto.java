package com.dortefen.xxzl.sauron.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class CfgRspProto {
    private CfgRspProto() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf type {@code CfgRsp}
     */
    public static final class CfgRsp extends
            GeneratedMessageLite<
                    CfgRsp, CfgRsp.Builder> implements
            CfgRspOrBuilder {
        private CfgRsp() {
            code_ = "";
            sdkcfglist_ = emptyProtobufList();
        }

        public interface SdkCfgOrBuilder extends
                MessageLiteOrBuilder {

            /**
             * <code>string abilityKey = 1;</code>
             */
            String getAbilityKey();

            /**
             * <code>string abilityKey = 1;</code>
             */
            com.google.protobuf.ByteString
            getAbilityKeyBytes();

            /**
             * <code>string authCode = 2;</code>
             */
            String getAuthCode();

            /**
             * <code>string authCode = 2;</code>
             */
            com.google.protobuf.ByteString
            getAuthCodeBytes();

            /**
             * <code>string pluginName = 3;</code>
             */
            String getPluginName();

            /**
             * <code>string pluginName = 3;</code>
             */
            com.google.protobuf.ByteString
            getPluginNameBytes();

            /**
             * <code>string pluginVersion = 4;</code>
             */
            String getPluginVersion();

            /**
             * <code>string pluginVersion = 4;</code>
             */
            com.google.protobuf.ByteString
            getPluginVersionBytes();

            /**
             * <code>string pluginV7AUrl = 5;</code>
             */
            String getPluginV7AUrl();

            /**
             * <code>string pluginV7AUrl = 5;</code>
             */
            com.google.protobuf.ByteString
            getPluginV7AUrlBytes();

            /**
             * <code>string pluginV7AMd5 = 6;</code>
             */
            String getPluginV7AMd5();

            /**
             * <code>string pluginV7AMd5 = 6;</code>
             */
            com.google.protobuf.ByteString
            getPluginV7AMd5Bytes();

            /**
             * <code>string pluginV8AUrl = 7;</code>
             */
            String getPluginV8AUrl();

            /**
             * <code>string pluginV8AUrl = 7;</code>
             */
            com.google.protobuf.ByteString
            getPluginV8AUrlBytes();

            /**
             * <code>string pluginV8AMd5 = 8;</code>
             */
            String getPluginV8AMd5();

            /**
             * <code>string pluginV8AMd5 = 8;</code>
             */
            com.google.protobuf.ByteString
            getPluginV8AMd5Bytes();

            /**
             * <code>string sauronMinVersion = 9;</code>
             */
            String getSauronMinVersion();

            /**
             * <code>string sauronMinVersion = 9;</code>
             */
            com.google.protobuf.ByteString
            getSauronMinVersionBytes();
        }

        /**
         * Protobuf type {@code CfgRsp.SdkCfg}
         */
        public static final class SdkCfg extends
                com.google.protobuf.GeneratedMessageLite<
                        SdkCfg, SdkCfg.Builder> implements
                SdkCfgOrBuilder {
            private SdkCfg() {
                abilityKey_ = "";
                authCode_ = "";
                pluginName_ = "";
                pluginVersion_ = "";
                pluginV7AUrl_ = "";
                pluginV7AMd5_ = "";
                pluginV8AUrl_ = "";
                pluginV8AMd5_ = "";
                sauronMinVersion_ = "";
            }

            public static final int ABILITYKEY_FIELD_NUMBER = 1;
            private String abilityKey_;

            /**
             * <code>string abilityKey = 1;</code>
             */
            @Override
            public String getAbilityKey() {
                return abilityKey_;
            }

            /**
             * <code>string abilityKey = 1;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getAbilityKeyBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(abilityKey_);
            }

            /**
             * <code>string abilityKey = 1;</code>
             */
            private void setAbilityKey(
                    String value) {
                Objects.requireNonNull(value);
                abilityKey_ = value;
            }

            /**
             * <code>string abilityKey = 1;</code>
             */
            private void clearAbilityKey() {

                abilityKey_ = getDefaultInstance().getAbilityKey();
            }

            /**
             * <code>string abilityKey = 1;</code>
             */
            private void setAbilityKeyBytes(
                    com.google.protobuf.ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                abilityKey_ = value.toStringUtf8();
            }

            public static final int AUTHCODE_FIELD_NUMBER = 2;
            private String authCode_;

            /**
             * <code>string authCode = 2;</code>
             */
            @Override
            public String getAuthCode() {
                return authCode_;
            }

            /**
             * <code>string authCode = 2;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getAuthCodeBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(authCode_);
            }

            /**
             * <code>string authCode = 2;</code>
             */
            private void setAuthCode(
                    String value) {
                Objects.requireNonNull(value);
                authCode_ = value;
            }

            /**
             * <code>string authCode = 2;</code>
             */
            private void clearAuthCode() {

                authCode_ = getDefaultInstance().getAuthCode();
            }

            /**
             * <code>string authCode = 2;</code>
             */
            private void setAuthCodeBytes(
                    com.google.protobuf.ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                authCode_ = value.toStringUtf8();
            }

            public static final int PLUGINNAME_FIELD_NUMBER = 3;
            private String pluginName_;

            /**
             * <code>string pluginName = 3;</code>
             */
            @Override
            public String getPluginName() {
                return pluginName_;
            }

            /**
             * <code>string pluginName = 3;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getPluginNameBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(pluginName_);
            }

            /**
             * <code>string pluginName = 3;</code>
             */
            private void setPluginName(
                    String value) {
                Objects.requireNonNull(value);
                pluginName_ = value;
            }

            /**
             * <code>string pluginName = 3;</code>
             */
            private void clearPluginName() {

                pluginName_ = getDefaultInstance().getPluginName();
            }

            /**
             * <code>string pluginName = 3;</code>
             */
            private void setPluginNameBytes(
                    com.google.protobuf.ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                pluginName_ = value.toStringUtf8();
            }

            public static final int PLUGINVERSION_FIELD_NUMBER = 4;
            private String pluginVersion_;

            /**
             * <code>string pluginVersion = 4;</code>
             */
            @Override
            public String getPluginVersion() {
                return pluginVersion_;
            }

            /**
             * <code>string pluginVersion = 4;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getPluginVersionBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(pluginVersion_);
            }

            /**
             * <code>string pluginVersion = 4;</code>
             */
            private void setPluginVersion(
                    String value) {
                Objects.requireNonNull(value);
                pluginVersion_ = value;
            }

            /**
             * <code>string pluginVersion = 4;</code>
             */
            private void clearPluginVersion() {

                pluginVersion_ = getDefaultInstance().getPluginVersion();
            }

            /**
             * <code>string pluginVersion = 4;</code>
             */
            private void setPluginVersionBytes(
                    com.google.protobuf.ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                pluginVersion_ = value.toStringUtf8();
            }

            public static final int PLUGINV7AURL_FIELD_NUMBER = 5;
            private String pluginV7AUrl_;

            /**
             * <code>string pluginV7AUrl = 5;</code>
             */
            @Override
            public String getPluginV7AUrl() {
                return pluginV7AUrl_;
            }

            /**
             * <code>string pluginV7AUrl = 5;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getPluginV7AUrlBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(pluginV7AUrl_);
            }

            /**
             * <code>string pluginV7AUrl = 5;</code>
             */
            private void setPluginV7AUrl(
                    String value) {
                Objects.requireNonNull(value);
                pluginV7AUrl_ = value;
            }

            /**
             * <code>string pluginV7AUrl = 5;</code>
             */
            private void clearPluginV7AUrl() {

                pluginV7AUrl_ = getDefaultInstance().getPluginV7AUrl();
            }

            /**
             * <code>string pluginV7AUrl = 5;</code>
             */
            private void setPluginV7AUrlBytes(
                    com.google.protobuf.ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                pluginV7AUrl_ = value.toStringUtf8();
            }

            public static final int PLUGINV7AMD5_FIELD_NUMBER = 6;
            private String pluginV7AMd5_;

            /**
             * <code>string pluginV7AMd5 = 6;</code>
             */
            @Override
            public String getPluginV7AMd5() {
                return pluginV7AMd5_;
            }

            /**
             * <code>string pluginV7AMd5 = 6;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getPluginV7AMd5Bytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(pluginV7AMd5_);
            }

            /**
             * <code>string pluginV7AMd5 = 6;</code>
             */
            private void setPluginV7AMd5(
                    String value) {
                Objects.requireNonNull(value);
                pluginV7AMd5_ = value;
            }

            /**
             * <code>string pluginV7AMd5 = 6;</code>
             */
            private void clearPluginV7AMd5() {

                pluginV7AMd5_ = getDefaultInstance().getPluginV7AMd5();
            }

            /**
             * <code>string pluginV7AMd5 = 6;</code>
             */
            private void setPluginV7AMd5Bytes(
                    com.google.protobuf.ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                pluginV7AMd5_ = value.toStringUtf8();
            }

            public static final int PLUGINV8AURL_FIELD_NUMBER = 7;
            private String pluginV8AUrl_;

            /**
             * <code>string pluginV8AUrl = 7;</code>
             */
            @Override
            public String getPluginV8AUrl() {
                return pluginV8AUrl_;
            }

            /**
             * <code>string pluginV8AUrl = 7;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getPluginV8AUrlBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(pluginV8AUrl_);
            }

            /**
             * <code>string pluginV8AUrl = 7;</code>
             */
            private void setPluginV8AUrl(
                    String value) {
                Objects.requireNonNull(value);
                pluginV8AUrl_ = value;
            }

            /**
             * <code>string pluginV8AUrl = 7;</code>
             */
            private void clearPluginV8AUrl() {

                pluginV8AUrl_ = getDefaultInstance().getPluginV8AUrl();
            }

            /**
             * <code>string pluginV8AUrl = 7;</code>
             */
            private void setPluginV8AUrlBytes(
                    com.google.protobuf.ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                pluginV8AUrl_ = value.toStringUtf8();
            }

            public static final int PLUGINV8AMD5_FIELD_NUMBER = 8;
            private String pluginV8AMd5_;

            /**
             * <code>string pluginV8AMd5 = 8;</code>
             */
            @Override
            public String getPluginV8AMd5() {
                return pluginV8AMd5_;
            }

            /**
             * <code>string pluginV8AMd5 = 8;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getPluginV8AMd5Bytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(pluginV8AMd5_);
            }

            /**
             * <code>string pluginV8AMd5 = 8;</code>
             */
            private void setPluginV8AMd5(
                    String value) {
                Objects.requireNonNull(value);
                pluginV8AMd5_ = value;
            }

            /**
             * <code>string pluginV8AMd5 = 8;</code>
             */
            private void clearPluginV8AMd5() {

                pluginV8AMd5_ = getDefaultInstance().getPluginV8AMd5();
            }

            /**
             * <code>string pluginV8AMd5 = 8;</code>
             */
            private void setPluginV8AMd5Bytes(
                    com.google.protobuf.ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                pluginV8AMd5_ = value.toStringUtf8();
            }

            public static final int SAURONMINVERSION_FIELD_NUMBER = 9;
            private String sauronMinVersion_;

            /**
             * <code>string sauronMinVersion = 9;</code>
             */
            @Override
            public String getSauronMinVersion() {
                return sauronMinVersion_;
            }

            /**
             * <code>string sauronMinVersion = 9;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getSauronMinVersionBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(sauronMinVersion_);
            }

            /**
             * <code>string sauronMinVersion = 9;</code>
             */
            private void setSauronMinVersion(
                    String value) {
                Objects.requireNonNull(value);
                sauronMinVersion_ = value;
            }

            /**
             * <code>string sauronMinVersion = 9;</code>
             */
            private void clearSauronMinVersion() {

                sauronMinVersion_ = getDefaultInstance().getSauronMinVersion();
            }

            /**
             * <code>string sauronMinVersion = 9;</code>
             */
            private void setSauronMinVersionBytes(
                    com.google.protobuf.ByteString value) {
                Objects.requireNonNull(value);
                checkByteStringIsUtf8(value);
                sauronMinVersion_ = value.toStringUtf8();
            }

            public static SdkCfg parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static SdkCfg parseFrom(
                    ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static SdkCfg parseFrom(
                    com.google.protobuf.ByteString data)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static SdkCfg parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static SdkCfg parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static SdkCfg parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static SdkCfg parseFrom(InputStream input)
                    throws IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static SdkCfg parseFrom(
                    InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static SdkCfg parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static SdkCfg parseDelimitedFrom(
                    InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static SdkCfg parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static SdkCfg parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(SdkCfg prototype) {
                return DEFAULT_INSTANCE.createBuilder(prototype);
            }

            /**
             * Protobuf type {@code CfgRsp.SdkCfg}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            SdkCfg, Builder> implements
                    SdkCfgOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                /**
                 * <code>string abilityKey = 1;</code>
                 */
                @Override
                public String getAbilityKey() {
                    return instance.getAbilityKey();
                }

                /**
                 * <code>string abilityKey = 1;</code>
                 */
                @Override
                public com.google.protobuf.ByteString
                getAbilityKeyBytes() {
                    return instance.getAbilityKeyBytes();
                }

                /**
                 * <code>string abilityKey = 1;</code>
                 */
                public Builder setAbilityKey(
                        String value) {
                    copyOnWrite();
                    instance.setAbilityKey(value);
                    return this;
                }

                /**
                 * <code>string abilityKey = 1;</code>
                 */
                public Builder clearAbilityKey() {
                    copyOnWrite();
                    instance.clearAbilityKey();
                    return this;
                }

                /**
                 * <code>string abilityKey = 1;</code>
                 */
                public Builder setAbilityKeyBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setAbilityKeyBytes(value);
                    return this;
                }

                /**
                 * <code>string authCode = 2;</code>
                 */
                @Override
                public String getAuthCode() {
                    return instance.getAuthCode();
                }

                /**
                 * <code>string authCode = 2;</code>
                 */
                @Override
                public com.google.protobuf.ByteString
                getAuthCodeBytes() {
                    return instance.getAuthCodeBytes();
                }

                /**
                 * <code>string authCode = 2;</code>
                 */
                public Builder setAuthCode(
                        String value) {
                    copyOnWrite();
                    instance.setAuthCode(value);
                    return this;
                }

                /**
                 * <code>string authCode = 2;</code>
                 */
                public Builder clearAuthCode() {
                    copyOnWrite();
                    instance.clearAuthCode();
                    return this;
                }

                /**
                 * <code>string authCode = 2;</code>
                 */
                public Builder setAuthCodeBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setAuthCodeBytes(value);
                    return this;
                }

                /**
                 * <code>string pluginName = 3;</code>
                 */
                @Override
                public String getPluginName() {
                    return instance.getPluginName();
                }

                /**
                 * <code>string pluginName = 3;</code>
                 */
                @Override
                public com.google.protobuf.ByteString
                getPluginNameBytes() {
                    return instance.getPluginNameBytes();
                }

                /**
                 * <code>string pluginName = 3;</code>
                 */
                public Builder setPluginName(
                        String value) {
                    copyOnWrite();
                    instance.setPluginName(value);
                    return this;
                }

                /**
                 * <code>string pluginName = 3;</code>
                 */
                public Builder clearPluginName() {
                    copyOnWrite();
                    instance.clearPluginName();
                    return this;
                }

                /**
                 * <code>string pluginName = 3;</code>
                 */
                public Builder setPluginNameBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setPluginNameBytes(value);
                    return this;
                }

                /**
                 * <code>string pluginVersion = 4;</code>
                 */
                @Override
                public String getPluginVersion() {
                    return instance.getPluginVersion();
                }

                /**
                 * <code>string pluginVersion = 4;</code>
                 */
                @Override
                public com.google.protobuf.ByteString
                getPluginVersionBytes() {
                    return instance.getPluginVersionBytes();
                }

                /**
                 * <code>string pluginVersion = 4;</code>
                 */
                public Builder setPluginVersion(
                        String value) {
                    copyOnWrite();
                    instance.setPluginVersion(value);
                    return this;
                }

                /**
                 * <code>string pluginVersion = 4;</code>
                 */
                public Builder clearPluginVersion() {
                    copyOnWrite();
                    instance.clearPluginVersion();
                    return this;
                }

                /**
                 * <code>string pluginVersion = 4;</code>
                 */
                public Builder setPluginVersionBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setPluginVersionBytes(value);
                    return this;
                }

                /**
                 * <code>string pluginV7AUrl = 5;</code>
                 */
                @Override
                public String getPluginV7AUrl() {
                    return instance.getPluginV7AUrl();
                }

                /**
                 * <code>string pluginV7AUrl = 5;</code>
                 */
                @Override
                public com.google.protobuf.ByteString
                getPluginV7AUrlBytes() {
                    return instance.getPluginV7AUrlBytes();
                }

                /**
                 * <code>string pluginV7AUrl = 5;</code>
                 */
                public Builder setPluginV7AUrl(
                        String value) {
                    copyOnWrite();
                    instance.setPluginV7AUrl(value);
                    return this;
                }

                /**
                 * <code>string pluginV7AUrl = 5;</code>
                 */
                public Builder clearPluginV7AUrl() {
                    copyOnWrite();
                    instance.clearPluginV7AUrl();
                    return this;
                }

                /**
                 * <code>string pluginV7AUrl = 5;</code>
                 */
                public Builder setPluginV7AUrlBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setPluginV7AUrlBytes(value);
                    return this;
                }

                /**
                 * <code>string pluginV7AMd5 = 6;</code>
                 */
                @Override
                public String getPluginV7AMd5() {
                    return instance.getPluginV7AMd5();
                }

                /**
                 * <code>string pluginV7AMd5 = 6;</code>
                 */
                @Override
                public com.google.protobuf.ByteString
                getPluginV7AMd5Bytes() {
                    return instance.getPluginV7AMd5Bytes();
                }

                /**
                 * <code>string pluginV7AMd5 = 6;</code>
                 */
                public Builder setPluginV7AMd5(
                        String value) {
                    copyOnWrite();
                    instance.setPluginV7AMd5(value);
                    return this;
                }

                /**
                 * <code>string pluginV7AMd5 = 6;</code>
                 */
                public Builder clearPluginV7AMd5() {
                    copyOnWrite();
                    instance.clearPluginV7AMd5();
                    return this;
                }

                /**
                 * <code>string pluginV7AMd5 = 6;</code>
                 */
                public Builder setPluginV7AMd5Bytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setPluginV7AMd5Bytes(value);
                    return this;
                }

                /**
                 * <code>string pluginV8AUrl = 7;</code>
                 */
                @Override
                public String getPluginV8AUrl() {
                    return instance.getPluginV8AUrl();
                }

                /**
                 * <code>string pluginV8AUrl = 7;</code>
                 */
                @Override
                public com.google.protobuf.ByteString
                getPluginV8AUrlBytes() {
                    return instance.getPluginV8AUrlBytes();
                }

                /**
                 * <code>string pluginV8AUrl = 7;</code>
                 */
                public Builder setPluginV8AUrl(
                        String value) {
                    copyOnWrite();
                    instance.setPluginV8AUrl(value);
                    return this;
                }

                /**
                 * <code>string pluginV8AUrl = 7;</code>
                 */
                public Builder clearPluginV8AUrl() {
                    copyOnWrite();
                    instance.clearPluginV8AUrl();
                    return this;
                }

                /**
                 * <code>string pluginV8AUrl = 7;</code>
                 */
                public Builder setPluginV8AUrlBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setPluginV8AUrlBytes(value);
                    return this;
                }

                /**
                 * <code>string pluginV8AMd5 = 8;</code>
                 */
                @Override
                public String getPluginV8AMd5() {
                    return instance.getPluginV8AMd5();
                }

                /**
                 * <code>string pluginV8AMd5 = 8;</code>
                 */
                @Override
                public com.google.protobuf.ByteString
                getPluginV8AMd5Bytes() {
                    return instance.getPluginV8AMd5Bytes();
                }

                /**
                 * <code>string pluginV8AMd5 = 8;</code>
                 */
                public Builder setPluginV8AMd5(
                        String value) {
                    copyOnWrite();
                    instance.setPluginV8AMd5(value);
                    return this;
                }

                /**
                 * <code>string pluginV8AMd5 = 8;</code>
                 */
                public Builder clearPluginV8AMd5() {
                    copyOnWrite();
                    instance.clearPluginV8AMd5();
                    return this;
                }

                /**
                 * <code>string pluginV8AMd5 = 8;</code>
                 */
                public Builder setPluginV8AMd5Bytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setPluginV8AMd5Bytes(value);
                    return this;
                }

                /**
                 * <code>string sauronMinVersion = 9;</code>
                 */
                @Override
                public String getSauronMinVersion() {
                    return instance.getSauronMinVersion();
                }

                /**
                 * <code>string sauronMinVersion = 9;</code>
                 */
                @Override
                public com.google.protobuf.ByteString
                getSauronMinVersionBytes() {
                    return instance.getSauronMinVersionBytes();
                }

                /**
                 * <code>string sauronMinVersion = 9;</code>
                 */
                public Builder setSauronMinVersion(
                        String value) {
                    copyOnWrite();
                    instance.setSauronMinVersion(value);
                    return this;
                }

                /**
                 * <code>string sauronMinVersion = 9;</code>
                 */
                public Builder clearSauronMinVersion() {
                    copyOnWrite();
                    instance.clearSauronMinVersion();
                    return this;
                }

                /**
                 * <code>string sauronMinVersion = 9;</code>
                 */
                public Builder setSauronMinVersionBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setSauronMinVersionBytes(value);
                    return this;
                }
            }

            @Override
            protected final Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new SdkCfg();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[9];
                        objects[0] = "abilityKey_";
                        objects[1] = "authCode_";
                        objects[2] = "pluginName_";
                        objects[3] = "pluginVersion_";
                        objects[4] = "pluginV7AUrl_";
                        objects[5] = "pluginV7AMd5_";
                        objects[6] = "pluginV8AUrl_";
                        objects[7] = "pluginV8AMd5_";
                        objects[8] = "sauronMinVersion_";
                        String info =
                                "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000" +
                                        "\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208" +
                                        "\t\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<SdkCfg> parser
                                = PARSER;
                        if (parser == null) {
                            synchronized (SdkCfg.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<SdkCfg>(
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

            private static final SdkCfg DEFAULT_INSTANCE;
            static {
                SdkCfg defaultInstance = new SdkCfg();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                        SdkCfg.class, defaultInstance);
            }

            public static SdkCfg getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<SdkCfg> PARSER;

            public static com.google.protobuf.Parser<SdkCfg> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public static final int CODE_FIELD_NUMBER = 1;
        private String code_;

        /**
         * <code>string code = 1;</code>
         */
        @Override
        public String getCode() {
            return code_;
        }

        /**
         * <code>string code = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getCodeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(code_);
        }

        /**
         * <code>string code = 1;</code>
         */
        private void setCode(
                String value) {
            Objects.requireNonNull(value);
            code_ = value;
        }

        /**
         * <code>string code = 1;</code>
         */
        private void clearCode() {

            code_ = getDefaultInstance().getCode();
        }

        /**
         * <code>string code = 1;</code>
         */
        private void setCodeBytes(
                com.google.protobuf.ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            code_ = value.toStringUtf8();
        }

        public static final int SDKCFGLIST_FIELD_NUMBER = 2;
        private com.google.protobuf.Internal.ProtobufList<SdkCfg> sdkcfglist_;

        @Override
        public List<SdkCfg> getSdkcfglistList() {
            return sdkcfglist_;
        }

        public List<? extends SdkCfgOrBuilder>
        getSdkcfglistOrBuilderList() {
            return sdkcfglist_;
        }

        @Override
        public int getSdkcfglistCount() {
            return sdkcfglist_.size();
        }

        @Override
        public SdkCfg getSdkcfglist(int index) {
            return sdkcfglist_.get(index);
        }

        public SdkCfgOrBuilder getSdkcfglistOrBuilder(
                int index) {
            return sdkcfglist_.get(index);
        }

        private void ensureSdkcfglistIsMutable() {
            if (!sdkcfglist_.isModifiable()) {
                sdkcfglist_ = GeneratedMessageLite.mutableCopy(sdkcfglist_);
            }
        }

        private void setSdkcfglist(
                int index, SdkCfg value) {
            Objects.requireNonNull(value);
            ensureSdkcfglistIsMutable();
            sdkcfglist_.set(index, value);
        }

        private void setSdkcfglist(
                int index, SdkCfg.Builder builderForValue) {
            ensureSdkcfglistIsMutable();
            sdkcfglist_.set(index, builderForValue.build());
        }

        private void addSdkcfglist(SdkCfg value) {
            Objects.requireNonNull(value);
            ensureSdkcfglistIsMutable();
            sdkcfglist_.add(value);
        }

        private void addSdkcfglist(
                int index, SdkCfg value) {
            Objects.requireNonNull(value);
            ensureSdkcfglistIsMutable();
            sdkcfglist_.add(index, value);
        }

        private void addSdkcfglist(
                SdkCfg.Builder builderForValue) {
            ensureSdkcfglistIsMutable();
            sdkcfglist_.add(builderForValue.build());
        }

        private void addSdkcfglist(
                int index, SdkCfg.Builder builderForValue) {
            ensureSdkcfglistIsMutable();
            sdkcfglist_.add(index, builderForValue.build());
        }

        private void addAllSdkcfglist(
                Iterable<? extends SdkCfg> values) {
            ensureSdkcfglistIsMutable();
            AbstractMessageLite.addAll(
                    values, sdkcfglist_);
        }

        private void clearSdkcfglist() {
            sdkcfglist_ = emptyProtobufList();
        }

        private void removeSdkcfglist(
                int index) {
            ensureSdkcfglistIsMutable();
            sdkcfglist_.remove(index);
        }

        public static CfgRsp parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CfgRsp parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CfgRsp parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CfgRsp parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CfgRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static CfgRsp parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CfgRsp parseFrom(InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static CfgRsp parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CfgRsp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CfgRsp parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CfgRsp parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static CfgRsp parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CfgRsp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code CfgRsp}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        CfgRsp, Builder> implements
                CfgRspOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string code = 1;</code>
             */
            @Override
            public String getCode() {
                return instance.getCode();
            }

            /**
             * <code>string code = 1;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getCodeBytes() {
                return instance.getCodeBytes();
            }

            /**
             * <code>string code = 1;</code>
             */
            public Builder setCode(
                    String value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }

            /**
             * <code>string code = 1;</code>
             */
            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            /**
             * <code>string code = 1;</code>
             */
            public Builder setCodeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setCodeBytes(value);
                return this;
            }

            @Override
            public List<SdkCfg> getSdkcfglistList() {
                return Collections.unmodifiableList(
                        instance.getSdkcfglistList());
            }

            @Override
            public int getSdkcfglistCount() {
                return instance.getSdkcfglistCount();
            }
            @Override
            public SdkCfg getSdkcfglist(int index) {
                return instance.getSdkcfglist(index);
            }

            public Builder setSdkcfglist(
                    int index, SdkCfg value) {
                copyOnWrite();
                instance.setSdkcfglist(index, value);
                return this;
            }
            public Builder setSdkcfglist(
                    int index, SdkCfg.Builder builderForValue) {
                copyOnWrite();
                instance.setSdkcfglist(index, builderForValue);
                return this;
            }
            public Builder addSdkcfglist(SdkCfg value) {
                copyOnWrite();
                instance.addSdkcfglist(value);
                return this;
            }
            public Builder addSdkcfglist(
                    int index, SdkCfg value) {
                copyOnWrite();
                instance.addSdkcfglist(index, value);
                return this;
            }
            public Builder addSdkcfglist(
                    SdkCfg.Builder builderForValue) {
                copyOnWrite();
                instance.addSdkcfglist(builderForValue);
                return this;
            }
            public Builder addSdkcfglist(
                    int index, SdkCfg.Builder builderForValue) {
                copyOnWrite();
                instance.addSdkcfglist(index, builderForValue);
                return this;
            }
            public Builder addAllSdkcfglist(
                    Iterable<? extends SdkCfg> values) {
                copyOnWrite();
                instance.addAllSdkcfglist(values);
                return this;
            }
            public Builder clearSdkcfglist() {
                copyOnWrite();
                instance.clearSdkcfglist();
                return this;
            }
            public Builder removeSdkcfglist(int index) {
                copyOnWrite();
                instance.removeSdkcfglist(index);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CfgRsp();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[3];
                    objects[0] = "code_";
                    objects[1] = "sdkcfglist_";
                    objects[2] = SdkCfg.class;
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001" +
                                    "\u0208\u0002\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CfgRsp> parser = PARSER;
                    if (parser == null) {
                        synchronized (CfgRsp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<CfgRsp>(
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

        private static final CfgRsp DEFAULT_INSTANCE;
        static {
            CfgRsp defaultInstance = new CfgRsp();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    CfgRsp.class, defaultInstance);
        }

        public static CfgRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CfgRsp> PARSER;

        public static com.google.protobuf.Parser<CfgRsp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CfgRspOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string code = 1;</code>
         */
        String getCode();

        /**
         * <code>string code = 1;</code>
         */
        com.google.protobuf.ByteString
        getCodeBytes();

        /**
         * <code>repeated SdkCfg sdkcfglist = 2;</code>
         */
        List<CfgRsp.SdkCfg>
        getSdkcfglistList();
        /**
         * <code>repeated SdkCfg sdkcfglist = 2;</code>
         */
        CfgRsp.SdkCfg getSdkcfglist(int index);
        /**
         * <code>repeated SdkCfg sdkcfglist = 2;</code>
         */
        int getSdkcfglistCount();
    }
}
