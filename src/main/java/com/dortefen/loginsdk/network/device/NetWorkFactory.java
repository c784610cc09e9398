/*
 * Builds a device description string in two stages: init() reads static device and app details
 * once into the shared static template, leaving markers for values that change, and
 * getNetworkInfo() fills those markers on each call with the current network type, the stored
 * login device id, third-party info, an optional prefetched phone number in hashed and masked
 * form, a timestamp and a random UUID. Fields are joined with the full-width separator in a fixed
 * order. init() must succeed before getNetworkInfo() is useful; until then the template is empty
 * and so is every result.
 */
package com.dortefen.loginsdk.network.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.dortefen.loginsdk.config.AppConfig;
import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.internal.gateway.GatewayManager;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thirdapi.ThirdUtils;
import com.dortefen.loginsdk.utils.DeviceUtils;
import com.dortefen.loginsdk.utils.StringUtils;

/**
 * 描述设备摘要信息
 *
 */
public class NetWorkFactory {

    /**
     * Holds the device template built by init(); while it is still empty, getNetworkInfo() has
     * nothing to fill and returns an empty string.
     */
    public static String template = "";

    /**
     * 代替竖线
     */
    public final static String separator = "＃";

    /**
     * Set only after buildTemplate returns, so getInstance() and isInitialized() tell whether a
     * template was actually built.
     */
    private static NetWorkFactory instance = null;

    private NetWorkFactory() {
    }

    /**
     * Reads each static device and app value through DeviceUtils and concatenates them behind a
     * leading control character; markers starting with % plus the bare words currentTimeMillis and
     * randomUUID mark the spots getNetworkInfo() fills later. Fields are positional, so adding,
     * removing or reordering an append shifts every later field.
     */
    private static String buildTemplate(Context context) {
        String imei = DeviceUtils.getImei(context);
        String platform = DeviceUtils.getModel();
        String osVersion = DeviceUtils.getOsVersion();
        String model = DeviceUtils.getModel();
        String language = DeviceUtils.getDeivceLanguage();
        String countryCode = DeviceUtils.getDeviceCountry();
        String brand = DeviceUtils.getBrand();
        String screen = DeviceUtils.getDisplayHxW(context);
        String app_name = DeviceUtils.getApplicationName(context);
        String app_v = DeviceUtils.getVersionName(context);
        String timezone = DeviceUtils.getTimeZone();
        String sim_sp = DeviceUtils.getSimOperatorType(context);
        String plmn = "";
        String cpu_serial = DeviceUtils.getCPUSerial();
        String ram = DeviceUtils.getDeviceMemory(context);
        String androidId = DeviceUtils.getAndroidID(context);
        String userAgent = DeviceUtils.getApplicationId(context);
        String ssid = DeviceUtils.getWifiSSID(context);
        String ipaddr = DeviceUtils.getWifiIPAddress(context);
        String proxy = "";
        String rom = "";
        String emulatorMsg = DeviceUtils.getEmulatorMsg(context);
        // Root and emulator flags are written as 1 or 0; the emulator flag is 1 whenever
        // getEmulatorMsg returns non-empty text, and that text is also appended as its own field.
        int root = DeviceUtils.isDeviceRoot() ? 1 : 0;
        int isEmulator = TextUtils.isEmpty(emulatorMsg) ? 0 : 1;

        StringBuilder sb = new StringBuilder();
        sb.append("\001")
                .append(imei)
                .append(separator)
                .append("android")
                .append(separator)
                .append(platform)
                .append(separator)
                .append(osVersion)
                .append(separator)

                .append("%nettype")
                .append(separator)

                .append(model)
                .append(separator)
                .append(language)
                .append(separator)
                .append(countryCode)
                .append(separator)
                .append(brand)
                .append(separator)
                .append(screen)
                .append(separator)
                .append(app_name)
                .append(separator)
                .append(app_v)
                .append(separator)
                .append(timezone)
                .append(separator)
                .append(sim_sp)
                .append(separator)

                .append(plmn)
                .append(separator)
                .append(cpu_serial)
                .append(separator)
                .append(ram)

                .append(separator)

                .append(separator)
                .append(separator)

                .append(ssid)
                .append(separator)
                .append(ipaddr)
                .append(separator)
                .append(proxy)
                .append(separator)
                .append(rom)
                .append(separator)
                .append(root)
                .append(separator)
                .append("%deviceid")
                .append(separator)
                .append(isEmulator)
                .append(separator)
                .append(emulatorMsg)
                .append(separator)
                .append("%thirdinfo") // 第三方联合信息等
                .append(separator)
                .append(androidId)
                .append(separator)
                .append(userAgent)
                .append(separator)
                .append("%preMobileMaskMd5")
                .append(separator)
                .append("%preMobileMaskFormat")
                .append(separator)
                .append("currentTimeMillis")
                .append(separator)
                .append("randomUUID");
        LOGGER.d("NetWorkFactory", sb.toString());
        return sb.toString();
    }

    /**
     * Throws IllegalStateException rather than returning null when init() has not completed,
     * including when init() ran but buildTemplate threw.
     */
    public static NetWorkFactory getInstance() {
        if (instance == null) {
            throw new IllegalStateException(
                    "A NetWorkFactory must be initialized before use. " +
                            "A NetWorkFactory should be initialized in Application.onCreate() .");
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * 初始化设备信息模板
     * 此函数必须在Application.onCreate()中调用
     *
     * @return 总是返回true
     */
    public static boolean init() {
        try {
            // Uses the application context stored in LoginSettings, so that must already be set
            // when init() runs.
            Context context = LoginSettings.appContext;
            template = buildTemplate(context);
            instance = new NetWorkFactory();
        } catch (Exception e) {
            // An exception while reading device data is only logged; template and instance keep
            // their previous values and true is still returned, so callers should check
            // isInitialized() instead of the return value.
            LOGGER.e("58_TradeEnvironment", "Trade Application has error : ", e);
        }
        return true;
    }

    /**
     * 用当前网络类型等动态信息填充设备信息模板
     */
    public static String getNetworkInfo() {
        // Stays empty when there is no connected active network, when the network is neither Wi-Fi
        // nor mobile, or when the lookup throws.
        String netType = "";
        try {
            ConnectivityManager conManager = (ConnectivityManager) LoginSettings.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = "WIFI";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Starts from the subtype name so that codes not listed in the switch still
                    // yield a readable value.
                    netType = networkInfo.getSubtypeName();
                    // Buckets subtype codes into 2G, 3G or 4G, for example subtype 13 gives "4G";
                    // an unlisted code goes to default and keeps its subtype name unless that name
                    // matches one of the cases below.
                    switch (networkInfo.getSubtype()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            netType = "2G";
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            netType = "3G";
                            break;
                        case 13:
                            netType = "4G";
                            break;
                        default:
                            if ("TD-SCDMA".equalsIgnoreCase(netType) || "WCDMA".equalsIgnoreCase(netType)) {
                                netType = "3G";//TD-SCDMA 、WCDMA为3g 在这里强制返回3G
                            } else if ("CDMA2000".equalsIgnoreCase(netType)) {
                                netType = "3G";//CDMA2000为 3g 在这里强制返回
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.d("NetWorkFactory","Exception", e);
            netType = "";
        }

        // 加入短信预取本机号码
        String preMobile = "";
        // The prefetched number comes from GatewayManager and is used only when it is non-empty.
        if (!TextUtils.isEmpty(GatewayManager.getInstance().getPhoneNumber())) {
            preMobile = GatewayManager.getInstance().getPhoneNumber();
        }

        // The config switch overrides the fetched number: with prefetch-phone-num off, both phone
        // fields are built from an empty string and the MD5 field is empty.
        if (!AppConfig.getBoolean("prefetch-phone-num")){
            preMobile = "";
        }

        // Each String.replace swaps every occurrence of its marker; the static fields stay as
        // built once, while the time and UUID markers are filled on every call, so each call gets
        // a fresh timestamp and UUID.
        String valueDevice = template.replace("%nettype", netType)
                .replace("%deviceid", LoginPrefs.getLoginDeviceId())
                .replace("%thirdinfo", ThirdUtils.generateInjectThirdInfo())
                .replace("%preMobileMaskMd5", TextUtils.isEmpty(preMobile) ? "" : DeviceUtils.encryptionMD5(preMobile.getBytes()))
                .replace("%preMobileMaskFormat", StringUtils.formatMaskedMobile(preMobile))
                .replace("currentTimeMillis", String.valueOf(System.currentTimeMillis()))
                .replace("randomUUID", DeviceUtils.getRandomUUID());

        LOGGER.d("NetWorkFactory",  valueDevice);
        return valueDevice;
    }
}
