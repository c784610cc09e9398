/*
 * Holds immutable start-up parameters for the ad SDK and the drama SDK. Callers build them through
 * Builder, and the private constructor freezes them. PrivacyConfig is a nested immutable set of
 * ten flags, built through PrivacyBuilder, with two preset factories. Builder gives every field a
 * non-null starting value: empty strings for the id, name and key, a preset asset file name, and
 * compliantDefaults for privacy, so build() works with no setter calls. merchantDefaults chains
 * every setter with the fullyGrantedDefaults preset. Built objects expose getters only.
 */
package com.soldavik.pangle;

/**
 * 穿山甲 SDK（短剧 + 联盟广告）统一初始化参数。
 *
 * <p><b>接入方需在此传入的内容</b>：</p>
 * <ul>
 *   <li><b>ttAppId</b> — 穿山甲广告应用 ID（联盟 Banner/插屏/激励等）</li>
 *   <li><b>ttAppName</b> — 广告控制台展示的应用名称</li>
 *   <li><b>djxSettingsAssetName</b> — 短剧配置文件名，放在接入方 {@code assets/}</li>
 *   <li><b>djxServerKey</b> — 短剧服务端校验密钥</li>
 *   <li><b>privacyConfig</b> — 隐私与个性化广告开关；商户常用 {@link #merchantDefaults(boolean)} 已预设</li>
 * </ul>
 *
 * <p><b>商户默认建议</b>：调用 {@link #merchantDefaults(boolean)} 即可（已预填商户 appId/appName/Key 与「全权限 + 不开启限制个性化」策略）。</p>
 */
public final class PangleInitConfig {

    /**
     * String fields filled through Builder are never null, because Builder starts them non-null
     * and each setter maps null to an empty string. An empty id, name or key still passes build()
     * without any check.
     */
    private final String ttAppId;
    private final String ttAppName;
    private final String djxSettingsAssetName;
    private final String djxServerKey;
    private final boolean debug;
    private final PrivacyConfig privacyConfig;

    private PangleInitConfig(Builder builder) {
        this.ttAppId = builder.ttAppId;
        this.ttAppName = builder.ttAppName;
        this.djxSettingsAssetName = builder.djxSettingsAssetName;
        this.djxServerKey = builder.djxServerKey;
        this.debug = builder.debug;
        // This is the second guard for privacy. Builder.privacyConfig(null) stores null, and here
        // it becomes compliantDefaults, so getPrivacyConfig() never returns null.
        // PangleSdkBootstrap calls methods on that result directly.
        this.privacyConfig = builder.privacyConfig != null ? builder.privacyConfig : PrivacyConfig.compliantDefaults();
    }

    public String getTtAppId() {
        return ttAppId;
    }

    public String getTtAppName() {
        return ttAppName;
    }

    public String getDjxSettingsAssetName() {
        return djxSettingsAssetName;
    }

    public String getDjxServerKey() {
        return djxServerKey;
    }

    public boolean isDebug() {
        return debug;
    }

    public PrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * 商户默认初始化配置。
     * <p>包含：穿山甲 appId/appName、短剧 assets 文件名与 serverKey、全权限隐私、{@code limitPersonalAds=false}、{@code programmaticRecommend=true}。</p>
     */
    public static PangleInitConfig merchantDefaults(boolean debug) {
        // Starts from builder() and overrides every field. Only debug comes from the caller, and
        // the asset name is set to the same value Builder already starts with.
        return builder()
                .ttAppId("YOUR_TT_APP_ID")
                .ttAppName("商家版app")
                .djxSettingsAssetName("SDK_Setting_5813222.json")
                .djxServerKey("YOUR_DJX_SERVER_KEY")
                .debug(debug)
                .privacyConfig(PrivacyConfig.fullyGrantedDefaults())
                .build();
    }

    /**
     * 属于需要接入方判断并传递的隐私能力参数。
     */
    public static final class PrivacyConfig {
        /**
         * PangleSdkBootstrap reads these flags. Phone state, Android ID and OAID go to both SDK
         * privacy controllers. Location, Wi-Fi, external write and record audio go only to the ad
         * SDK controller. limitPersonalAds and programmaticRecommend go to its mediation config.
         */
        private final boolean canUsePhoneState;
        private final boolean canUseLocation;
        private final boolean canUseWifiState;
        private final boolean canUseWriteExternal;
        private final boolean canUseAndroidId;
        private final boolean canUseOaid;
        private final boolean canUseRecordAudio;
        private final boolean canUseMessage;
        private final boolean limitPersonalAds;
        private final boolean programmaticRecommend;

        private PrivacyConfig(PrivacyBuilder builder) {
            this.canUsePhoneState = builder.canUsePhoneState;
            this.canUseLocation = builder.canUseLocation;
            this.canUseWifiState = builder.canUseWifiState;
            this.canUseWriteExternal = builder.canUseWriteExternal;
            this.canUseAndroidId = builder.canUseAndroidId;
            this.canUseOaid = builder.canUseOaid;
            this.canUseRecordAudio = builder.canUseRecordAudio;
            this.canUseMessage = builder.canUseMessage;
            this.limitPersonalAds = builder.limitPersonalAds;
            this.programmaticRecommend = builder.programmaticRecommend;
        }

        /** 当前默认策略（隐私合规优先） */
        public static PrivacyConfig compliantDefaults() {
            // All seven device-access flags are false here, while canUseMessage stays true and
            // personalization stays on. Builder's initial value and the PangleInitConfig
            // constructor's null fallback both use this preset.
            return builder()
                    .canUsePhoneState(false)
                    .canUseLocation(false)
                    .canUseWifiState(false)
                    .canUseWriteExternal(false)
                    .canUseAndroidId(false)
                    .canUseOaid(false)
                    .canUseRecordAudio(false)
                    .canUseMessage(true)
                    .limitPersonalAds(false)
                    .programmaticRecommend(true)
                    .build();
        }

        /** 商家选择：全部授权（含 OAID/位置等） */
        public static PrivacyConfig fullyGrantedDefaults() {
            // Differs from compliantDefaults only in the seven access flags, which are all true
            // here. canUseMessage, limitPersonalAds and programmaticRecommend match in both
            // presets.
            return builder()
                    .canUsePhoneState(true)
                    .canUseLocation(true)
                    .canUseWifiState(true)
                    .canUseWriteExternal(true)
                    .canUseAndroidId(true)
                    .canUseOaid(true)
                    .canUseRecordAudio(true)
                    .canUseMessage(true)
                    .limitPersonalAds(false)
                    .programmaticRecommend(true)
                    .build();
        }

        /**
         * Each call returns a fresh builder at PrivacyBuilder's own starting values. Flags the
         * caller leaves unset are false, except canUseMessage and programmaticRecommend, which
         * start true.
         */
        public static PrivacyBuilder builder() {
            return new PrivacyBuilder();
        }

        public boolean canUsePhoneState() {
            return canUsePhoneState;
        }

        public boolean canUseLocation() {
            return canUseLocation;
        }

        public boolean canUseWifiState() {
            return canUseWifiState;
        }

        public boolean canUseWriteExternal() {
            return canUseWriteExternal;
        }

        public boolean canUseAndroidId() {
            return canUseAndroidId;
        }

        public boolean canUseOaid() {
            return canUseOaid;
        }

        public boolean canUseRecordAudio() {
            return canUseRecordAudio;
        }

        public boolean canUseMessage() {
            return canUseMessage;
        }

        public boolean limitPersonalAds() {
            return limitPersonalAds;
        }

        public boolean programmaticRecommend() {
            return programmaticRecommend;
        }
    }

    /**
     * Each setter returns this for chaining. build() may be called more than once, and each call
     * makes a new PangleInitConfig from the builder's current values.
     */
    public static final class Builder {
        private String ttAppId = "";
        private String ttAppName = "";
        /**
         * The same file name is the initial value of PangleSdkBootstrap.djxSettingsAssetName, so a
         * config that never sets this field agrees with the bootstrap's value before start() runs.
         */
        private String djxSettingsAssetName = "SDK_Setting_5813222.json";
        private String djxServerKey = "";
        private boolean debug;
        /**
         * The initializer runs per Builder instance, so each builder holds its own compliant
         * preset object until privacyConfig() replaces it.
         */
        private PrivacyConfig privacyConfig = PrivacyConfig.compliantDefaults();

        /** 穿山甲广告应用 ID（联盟侧） */
        public Builder ttAppId(String ttAppId) {
            // Null becomes an empty string, so getTtAppId() never returns null. The value is not
            // checked for being empty here or in build().
            this.ttAppId = ttAppId == null ? "" : ttAppId;
            return this;
        }

        /** 穿山甲广告展示的应用名称 */
        public Builder ttAppName(String ttAppName) {
            this.ttAppName = ttAppName == null ? "" : ttAppName;
            return this;
        }

        /** 短剧配置文件名，位于接入方 {@code assets/} */
        public Builder djxSettingsAssetName(String djxSettingsAssetName) {
            // Passing null gives an empty asset name, not the preset file name this builder
            // started with. The empty name then reaches DJXSdk.init unchanged.
            this.djxSettingsAssetName = djxSettingsAssetName == null ? "" : djxSettingsAssetName;
            return this;
        }

        /** 短剧服务端签名密钥 */
        public Builder djxServerKey(String djxServerKey) {
            this.djxServerKey = djxServerKey == null ? "" : djxServerKey;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder privacyConfig(PrivacyConfig privacyConfig) {
            // Null is accepted and stored as is. The PangleInitConfig constructor swaps it for
            // compliantDefaults at build time.
            this.privacyConfig = privacyConfig;
            return this;
        }

        public PangleInitConfig build() {
            // The constructor copies each field, so later setter calls on this builder leave
            // configs already built unchanged.
            return new PangleInitConfig(this);
        }
    }

    /**
     * Flags with no initializer start false by Java default. canUseMessage and
     * programmaticRecommend start true, the same values both presets set.
     */
    public static final class PrivacyBuilder {
        private boolean canUsePhoneState;
        private boolean canUseLocation;
        private boolean canUseWifiState;
        private boolean canUseWriteExternal;
        private boolean canUseAndroidId;
        private boolean canUseOaid;
        private boolean canUseRecordAudio;
        private boolean canUseMessage = true;
        private boolean limitPersonalAds;
        private boolean programmaticRecommend = true;

        public PrivacyBuilder canUsePhoneState(boolean canUsePhoneState) {
            this.canUsePhoneState = canUsePhoneState;
            return this;
        }

        public PrivacyBuilder canUseLocation(boolean canUseLocation) {
            this.canUseLocation = canUseLocation;
            return this;
        }

        public PrivacyBuilder canUseWifiState(boolean canUseWifiState) {
            this.canUseWifiState = canUseWifiState;
            return this;
        }

        public PrivacyBuilder canUseWriteExternal(boolean canUseWriteExternal) {
            this.canUseWriteExternal = canUseWriteExternal;
            return this;
        }

        public PrivacyBuilder canUseAndroidId(boolean canUseAndroidId) {
            this.canUseAndroidId = canUseAndroidId;
            return this;
        }

        public PrivacyBuilder canUseOaid(boolean canUseOaid) {
            this.canUseOaid = canUseOaid;
            return this;
        }

        public PrivacyBuilder canUseRecordAudio(boolean canUseRecordAudio) {
            this.canUseRecordAudio = canUseRecordAudio;
            return this;
        }

        public PrivacyBuilder canUseMessage(boolean canUseMessage) {
            this.canUseMessage = canUseMessage;
            return this;
        }

        public PrivacyBuilder limitPersonalAds(boolean limitPersonalAds) {
            this.limitPersonalAds = limitPersonalAds;
            return this;
        }

        public PrivacyBuilder programmaticRecommend(boolean programmaticRecommend) {
            this.programmaticRecommend = programmaticRecommend;
            return this;
        }

        public PrivacyConfig build() {
            // Copies all ten flags into a new object. Later setter calls on this builder do not
            // change it.
            return new PrivacyConfig(this);
        }
    }
}
