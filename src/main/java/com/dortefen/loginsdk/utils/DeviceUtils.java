/*
 * Static helpers that a login SDK uses to gather device, screen, network, locale, package and
 * signing facts, and to move the soft keyboard and convert dp to pixels. Identifiers are resolved
 * through a chain of a static cache, then LoginPrefs, then a fresh value, and each new value is
 * written back to LoginPrefs so later calls in the same process return it without recomputing.
 * When LoginSettings.isServiceReady() is true, some probes return an empty string instead of
 * querying the device. Most methods catch their own exceptions and fall back to an empty string,
 * 0, "-1" or a default.
 */
package com.dortefen.loginsdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.soldavik.hook.SettingSecureAndroidIdProxy;
import com.soldavik.hook.TelephonyManagerProxy;
import com.dortefen.loginsdk.config.AppConfig;
import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.log.LOGGER;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * All members are static and the class keeps no instances, so the cached identifiers and status
 * bar height are shared by every caller in the process.
 */
public class DeviceUtils {
    private static final String TAG = "DeviceUtils";
    /**
     * 设备唯一标示
     */
    private static String mDeviceId;
    /**
     * 设备IMEI
     */
    private static String mDeviceImei;
    /**
     * 真实deviceid，-，空
     */
    private static String mReallyImei;
    /**
     * Becomes true the first time isFilterKeyword finds AppConfig's invalid-id set non-null; until
     * then getImei will not trust its cached value and re-checks it. It is volatile so other
     * threads see the change.
     */
    private static volatile boolean isFiltered;

    /**
     * 判断是否拥有指定权限
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Exceptions from the permission check are swallowed and fall through to the final true,
        // so a failed check counts as granted.
        try {
            // Below API 23 runtime permissions do not exist, so the loop is skipped and every
            // permission is reported as granted.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                for (String permission : permissions) {
                    // Returns false at the first permission that is not granted; an empty varargs
                    // list leaves the loop with nothing to check and yields true.
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            } else {
                LOGGER.d(TAG, "hasPermissions: API version < M, returning true by default");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 获取真是Deviceid
     */
    public static String getmReallyImei(Context mContext) {

        // Once a non-empty value is cached it is returned on every later call, and the context
        // argument is not used.
        if (!TextUtils.isEmpty(DeviceUtils.mReallyImei)) {
            return DeviceUtils.mReallyImei;
        }

        // imei starts as null, so the empty check below always replaces it with "-", and that is
        // the value cached and returned.
        String imei = null;
        if (TextUtils.isEmpty(imei)) {
            imei = "-";
        }

        DeviceUtils.mReallyImei = imei;

        return DeviceUtils.mReallyImei;
    }

    /**
     * 获取CPU序列号
     */
    public static String getCPUSerial() {
        String cpuSerial = "0000000000000000";

        // When the service is ready, the empty string is returned before any process is started.
        if (LoginSettings.isServiceReady()) {
            return "";
        }

        Process ifc = null;
        InputStream instreFile = null;
        InputStreamReader istrefLocal = null;
        LineNumberReader lin = null;
        try {
            // Spawns a shell command and reads its standard output; the process is destroyed and
            // all three readers are closed in the finally block whether or not reading succeeds.
            ifc = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            istrefLocal = new InputStreamReader(instreFile = ifc.getInputStream());
            lin = new LineNumberReader(istrefLocal);
            String strLine = "";
            // Reads at most 99 lines, since i runs from 1 to 99, and stops early at end of stream
            // or at the first line containing "Serial".
            for (int i = 1; i < 100; i++) {
                strLine = lin.readLine();
                if (strLine == null) {
                    break;
                }
                if (strLine.contains("Serial")) {
                    // Keeps the text after the first colon, trimmed, so a line like "Serial :
                    // 0123abcd" yields "0123abcd". If no line matches or an exception is
                    // swallowed, the all-zero default is returned.
                    cpuSerial = strLine.substring(strLine.indexOf(":") + 1).trim();
                    break;
                }
            }
        } catch (Exception ex) {
        } finally {
            if (ifc != null) {
                ifc.destroy();
            }
            StreamCloser.close(lin, istrefLocal, instreFile);
        }
        return cpuSerial;
    }

    /**
     * 获取手机厂商，当前返回空串
     */
    public static String getBrand() {
        return "";
    }

    public static String getModel() {
        return "";
    }

    /**
     * 手机的语言
     */
    public static String getDeivceLanguage() {
        String result = "";
        try {
            // The ISO language code of the JVM default locale, such as "en" or "zh"; an empty
            // string is returned if the lookup throws.
            result = Locale.getDefault().getLanguage();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 手机的国家码
     */
    public static String getDeviceCountry() {
        String result = "";
        try {
            // The country code of the default locale, such as "US" or "CN"; it can be empty when
            // the locale has no country.
            result = Locale.getDefault().getCountry();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 手机时区
     */
    public static String getTimeZone() {
        String result = "";
        try {
            // Passing false asks for the standard-time name rather than the daylight-saving name,
            // and TimeZone.SHORT asks for the short form.
            result = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取设备可用内存
     */
    public static String getDeviceMemory(Context context) {
        String result = "";
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            // availMem is in bytes and shifting right by 10 divides by 1024, so 2147483648 bytes
            // becomes "2097152k". Any failure, such as a null service, leaves the empty string.
            result = (mi.availMem >> 10) + "k";
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取密度
     *
     * @return float
     */
    public static float getDensityScale(Context mActivity) {
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // Divides by the 160 dpi baseline, so a 480 dpi screen gives 3.0 and a 240 dpi screen
        // gives 1.5.
        return dm.densityDpi * 1.0f / 160.0f;
    }

    /**
     * 获取像素
     */
    public static String getDisplay(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // The metrics object created on the previous line is replaced at once by the resources'
        // own metrics, which describe the app's current display configuration.
        dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Width comes first, e.g. "1080_2340"; getDisplayHxW returns the same numbers in the other
        // order.
        String a = width + "_" + height;
        LOGGER.d(TAG, a);
        return a;
    }

    /**
     * 获取像素
     */
    public static String getDisplayHxW(Context context) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            // Height comes first, e.g. "2340_1080"; any exception gives an empty string.
            String a = height + "_" + width;
            LOGGER.d(TAG, a);
            return a;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取屏幕的宽度
     *
     * @return int
     */
    public static int getScreenWidth(Context mActivity) {
        // A null context or any failure getting the window service gives 0 instead of an
        // exception.
        if (mActivity == null)
            return 0;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mActivity
                    .getSystemService(Context.WINDOW_SERVICE);
            // Fills dm from the default display through the window manager, not from the resources
            // as getDisplay does.
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取屏幕的高度
     *
     * @return int
     */
    public static int getScreenHeight(Activity mActivity) {
        if (mActivity == null)
            return 0;
        try {
            // Gets a fresh DisplayMetrics for the window manager to fill; the result is 0 when the
            // activity is null or the lookup throws.
            DisplayMetrics dm = getDisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Always returns a new, unfilled DisplayMetrics, so callers must fill it before reading its
     * fields.
     */
    public static DisplayMetrics getDisplayMetrics() {
        return new DisplayMetrics();
    }

    /**
     * 获取设备ID
     */
    public static String getDeviceId(Context mContext) {
        // Only a null cache triggers the lookup; once any non-null value is stored, it is returned
        // for the rest of the process.
        if (DeviceUtils.mDeviceId == null) {
            // An id saved by an earlier run is preferred over asking the system again.
            String deviceId = LoginPrefs.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                DeviceUtils.mDeviceId = deviceId;
            } else {
                try {
                    // Reads the secure setting through SettingSecureAndroidIdProxy instead of
                    // calling Settings.Secure directly.
                    String android_id = SettingSecureAndroidIdProxy.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

                    // This literal value is not used as the id; a replacement is chosen instead,
                    // and any other returned value is used as it stands.
                    if ("9774d56d682e549c".equals(android_id)) {
                        if (!TextUtils.isEmpty("")) {
                            DeviceUtils.mDeviceId = "";
                        } else {
                            DeviceUtils.mDeviceId = UUID.randomUUID().toString();
                        }
                    } else {
                        DeviceUtils.mDeviceId = android_id;
                    }
                } catch (Exception e) {
                    LOGGER.e(TAG, "", e);
                    // If reading the setting fails, a random UUID such as "3f2b...-..." in the
                    // standard 36-character form becomes the id.
                    DeviceUtils.mDeviceId = UUID.randomUUID().toString();
                }

                // Persists whatever was chosen, so the next process start returns the same id from
                // LoginPrefs instead of making a new random one.
                LoginPrefs.setDeviceId(mDeviceId);
            }
        }
        return DeviceUtils.mDeviceId;
    }

    /**
     * This overload takes a context and returns the resources' width and height as a Point, unlike
     * the no-argument overload, which returns empty metrics.
     */
    public static Point getDisplayMetrics(Context mContext) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return new Point(width, height);
    }

    public static String getImei(Context mContext) {
        // The context is ignored; the result comes from the cache and LoginPrefs chain in
        // getImei().
        return getImei();
    }

    /**
     * 当前是否有可用的网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no active network.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context mContext) {
        String wifiName = getNetType(mContext);
        // Compares the type name from getNetType without regard to case, so only a Wi-Fi
        // connection gives true; mobile connections return other strings there.
        if (!TextUtils.isEmpty(wifiName) && "WIFI".equalsIgnoreCase(wifiName)) {
            return true;
        }
        return false;
    }

    public static String getWifiSSID(Context mContext) {
        return "";
    }

    public static String getWifiIPAddress(Context mContext) {
        return "";
    }

    private static String getStringIP(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "."
                + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    public static String getImei() {
        // 缓存
        String imei = DeviceUtils.mDeviceImei;
        // The cached value is returned only after isFiltered shows the invalid-id list has been
        // checked at least once; otherwise the cached value is checked again against the list.
        if (!TextUtils.isEmpty(imei) && isFiltered) {
            return DeviceUtils.mDeviceImei;
        }
        // 持久化
        imei = LoginPrefs.getImei();
        if (TextUtils.isEmpty(imei) || isFilterKeyword(imei)) {
            // The new value is a 32-character hex string from getUUID, not a hardware IMEI.
            imei = getUUID();
        }
        // 非法检查&缓存
        if (!TextUtils.isEmpty(imei) && !isFilterKeyword(imei)) {
            // Lowercasing with Locale.US keeps the result the same on devices whose default locale
            // changes case rules.
            imei = imei.toLowerCase(Locale.US);
            DeviceUtils.mDeviceImei = imei;
            // 持久化
            LoginPrefs.setImei(DeviceUtils.mDeviceImei);
            return imei;
        }

        return "";
    }

    private static boolean isFilterKeyword(String imei) {
        boolean isFilter = false;
        // An empty or null id always counts as invalid, whether or not AppConfig has an invalid-id
        // set.
        isFilter = TextUtils.isEmpty(imei);
        HashSet<String> invalidImeis = AppConfig.getInvalidImeis();
        if (invalidImeis != null) {
            if (invalidImeis.contains(imei)) {
                isFilter = true;
            }
            // Set even when the id is not in the set, because reaching here only shows the list
            // was available for checking.
            isFiltered = true;
        }
        return isFilter;
    }

    public static String getEmulatorMsg(Context mContext) {
        // Logs the seven Build fields that the checks below test, so the result can be traced in
        // debug logs.
        LOGGER.d(TAG, "Build.PRODUCT:" + Build.PRODUCT + "\n"
                + "Build.MANUFACTURER:" + Build.MANUFACTURER + "\n"
                + "Build.BRAND:" + Build.BRAND + "\n"
                + "Build.DEVICE:" + Build.DEVICE + "\n"
                + "Build.MODEL:" + Build.MODEL + "\n"
                + "Build.HARDWARE:" + Build.HARDWARE + "\n"
                + "Build.FINGERPRINT:" + Build.FINGERPRINT

        );
        // 按顺序检查，返回第一个命中的模拟器特征
        //2.product
        if (Build.PRODUCT.equals("sdk") || Build.PRODUCT.equals("google_sdk") || Build.PRODUCT.equals("sdk_x86") || Build.PRODUCT.equals("vbox86p")) {
            return "product_sdk";
        }
        //3.manufacturer
        if (Build.MANUFACTURER.equals("unknown") || Build.MANUFACTURER.equals("Genymotion")) {
            return "manufacturer_genymotion";
        }
        //5.brand;
        if (Build.BRAND.equals("generic") || Build.BRAND.equals("generic_x86")) {
            return "brand_generic";
        }
        //6.device
        if (Build.DEVICE.equals("generic") || Build.DEVICE.equals("generic_x86") || Build.DEVICE.equals("vbox86p")) {
            return "device_generic";
        }
        //7.model
        if (Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk") || Build.MODEL.equals("Android SDK built for x86")) {
            return "model_sdk";
        }
        //8.hardware
        if (Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("vbox86")) {
            return "hardware_goldfish";
        }
        //9.FINGERPRINT
        if (Build.FINGERPRINT.contains("generic/sdk/generic")
                || Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86")
                || Build.FINGERPRINT.contains("generic/google_sdk/generic")
                || Build.FINGERPRINT.contains("generic/vbox86p/vbox86p")) {
            return "fingerprint_generic";
        }
        // An empty string means none of the checks matched.
        return "";
    }

    public static final String getSimOperatorType(Context mContext) {
        // When the service is ready, the empty string is returned before the telephony service is
        // touched.
        if (LoginSettings.isServiceReady()) {
            return "";
        }

        String result = "";
        try {
            TelephonyManager telManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // The operator code is read through TelephonyManagerProxy; the four listed codes
            // become short labels, and any other value, including an empty one, is returned
            // unchanged.
            result = TelephonyManagerProxy.getSimOperator(telManager);
            if ("46000".equals(result)) {//中国移动
                result = "cm";
            } else if ("46001".equals(result)) {//中国联通
                result = "cuni";
            } else if ("46002".equals(result)) {//中国移动
                result = "cm2";
            } else if ("46003".equals(result)) {//中国电信
                result = "ct";
            }

        } catch (Exception e) {
            // Any exception, such as a missing telephony service, is reported as the literal
            // "error" rather than an empty string.
            result = "error";
        }
        return result;
    }

    /**
     * -1 means no height has been worked out yet in this process.
     */
    private static int statusBarHeight = -1;

    /**
     * True while no real measurement has been taken, so every call keeps trying to measure and
     * uses the 20dp fallback until one succeeds.
     */
    private static boolean USE_CUSTOM_STATUS_BAR_HEIGHT = true;

    public static int getStatusBarHeight(Activity mActivity) {

        // After one positive measurement the flag clears and the cached pixel height is returned
        // without touching the window again.
        if (statusBarHeight == -1 || USE_CUSTOM_STATUS_BAR_HEIGHT) {
            try {
                if (mActivity != null && !mActivity.isFinishing()) {
                    Rect frame = new Rect();
                    Window window = mActivity.getWindow();

                    View view = window.getDecorView();
                    view.getWindowVisibleDisplayFrame(frame);
                    // A top of 0 can mean the window is not laid out yet, so it is not cached and
                    // the next call tries again.
                    if (frame.top > 0) {
                        statusBarHeight = frame.top;
                        USE_CUSTOM_STATUS_BAR_HEIGHT = false;
                    }
                }
            } catch (Exception e) {
                LOGGER.d(TAG, "getStatusBarHeight Exception", e);
            }
            if (USE_CUSTOM_STATUS_BAR_HEIGHT) {
                // Uses the application context, not the activity, so the fallback works even for a
                // null or finishing activity; at 480 dpi, 20dp is 20*480/160 = 60 pixels.
                statusBarHeight = fromDipToPx(LoginSettings.appContext, 20); // 未能从窗口取得时，状态栏高度以20dp保底。
            }
        }

        return statusBarHeight;
    }

    public static int getStatusBarHeight(Context context) {
        try {
            Resources resources = context.getResources();
            // Reads the platform's status_bar_height dimension; if the identifier cannot be
            // resolved, the exception is caught and 0 is returned.
            int height = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height",
                    "dimen", "android"));
            Log.v("dbw", "Status height:" + height);
            return height;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getNavigationBarHeight(Context context) {
        try {
            Resources resources = context.getResources();
            // Reads the platform's navigation_bar_height dimension, which can be non-zero even on
            // devices that hide the navigation bar.
            int height = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height",
                    "dimen", "android"));
            Log.v("dbw", "Navi height:" + height);
            return height;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int fromDipToPx(Context mContext, int dip) {
        float density = mContext.getResources().getDisplayMetrics().densityDpi;
        // densityDpi is cast to int and the division is integer division, so the result is rounded
        // down: 10dp at 420 dpi gives 4200/160 = 26, not 26.25.
        return dip * (int) density / 160;
    }

    public static float fromDipToPx(Context mContext, float dip) {
        float density = mContext.getResources().getDisplayMetrics().densityDpi;
        // The float version keeps the fraction, so 10dp at 420 dpi gives 26.25.
        return dip * density / 160;
    }

    public static void showSoftInput(Context mContext, View mView) {
        InputMethodManager inputManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard without forcing it; the view should be focusable and
        // usually focused for the request to take effect.
        inputManager.showSoftInput(mView, 0);
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInputFromWindow(Context mContext, IBinder token) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, 0);
    }

    public static void hideSoftInputFromWindow(Activity mActivity) {
        // peekDecorView returns the decor view without creating it, so nothing happens if the
        // window has not been set up yet.
        View v = mActivity.getWindow().peekDecorView();
        if (v != null) {
            hideSoftInputFromWindow(mActivity, v.getWindowToken());
        }
    }

    /**
     * 隐藏键盘
     *
     * @param mEditText 输入字符框对象
     */
    public static void hideSoftInputFromWindow(Context mContext,
                                               EditText mEditText) {
        if (mEditText == null || mContext == null) {
            LOGGER.d(TAG, "EditText Object is null");
        } else {
            // Focus is cleared before hiding the keyboard so the field does not keep focus and
            // bring the keyboard back.
            mEditText.clearFocus();
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    public static String getOsVersion() {
        String version = "-1";

        try {
            // URL-encoding keeps characters that are not URL-safe out of the result, so a release
            // such as "13" stays "13".
            version = URLEncoder.encode(Build.VERSION.RELEASE, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns "-1" if encoding throws.
        return version != null ? version : "-1";
    }

    public static String getVersionName(Context context) {
        int version = -1;

        if (context != null) {
            final String pkg = context.getPackageName();

            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageInfo(pkg, 0);

                // String.valueOf turns a null versionName into the text "null" rather than
                // throwing.
                return String.valueOf(info.versionName);
            } catch (Exception e) {
                LOGGER.d("DeviceUtils", "Could not retrieve package info", e);
            }
        } else {
            LOGGER.d("DeviceUtils", "getVersionName:context == null");
        }

        // "-1" is returned for a null context or a failed package lookup.
        return String.valueOf(version);
    }

    public static int getVersionCode(Context context) {
        // No null check is made here, unlike getVersionName, so the context must not be null.
        final String pkg = context.getPackageName();

        try {
            PackageManager pm = context.getPackageManager();

            PackageInfo info = pm.getPackageInfo(pkg, 0);

            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LOGGER.d("DeviceUtils", "Could not retrieve package info", e);
            // Wraps the lookup failure in an unchecked exception, so callers such as
            // getVersionCodeString do not get a fallback value.
            throw new RuntimeException(e);
        }
    }

    public static String getApplicationName(Context context) {
        if (context == null) {
            return "";
        }

        final String pkg = context.getPackageName();

        try {
            PackageManager pm = context.getPackageManager();
            // GET_META_DATA is passed to the lookup; only the label from the application info is
            // used, and on failure an empty string is returned.
            return pm.getApplicationLabel(pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA)).toString();
        } catch (Exception e) {
            LOGGER.d("DeviceUtils", "Could not retrieve application info", e);
        }

        return "";
    }

    public static String getNetType(Context context) {
        String netType = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = cm.getActiveNetworkInfo();
            // With no active network, or one that is not available, netType stays null and becomes
            // "" below.
            if (info != null && info.isAvailable()) {
                String typeName = info.getTypeName();
                netType = typeName;
                if ("MOBILE".equalsIgnoreCase(netType)) {
                    // For mobile data the extra info is returned in place of the type name; if it
                    // is null the result is the type name followed by "#[]", e.g. "MOBILE#[]".
                    netType = info.getExtraInfo();
                    if (netType == null) {
                        netType = typeName + "#[]";
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.e("DeviceUtils", "getNetType", e);
        }

        LOGGER.d("DeviceUtils", "networkType:" + netType);

        if (netType == null) {
            netType = "";
        }

        return netType;
    }


    // Activity暂不使用此处安全fix
    public static void setWindowSecure(Window window) {
    }

    public static String getPassportUserAgent() {
        ArrayList<String> mArrayList = new ArrayList<>();

        mArrayList.add("PSDK-A");
        mArrayList.add("/");
        mArrayList.add("2.5.5.0");
        mArrayList.add(" ");
        mArrayList.add("(");
        mArrayList.add("Android");
        mArrayList.add(";");
        mArrayList.add(DeviceUtils.getOsVersion());
        mArrayList.add(";");
        mArrayList.add(DeviceUtils.getBrand());
        mArrayList.add(";");
        mArrayList.add(DeviceUtils.getModel());
        mArrayList.add(";");
        mArrayList.add("clientType");
        mArrayList.add(")");
        mArrayList.add(" ");
        mArrayList.add(DeviceUtils.getApplicationName(LoginSettings.appContext));
        mArrayList.add("/");
        mArrayList.add(DeviceUtils.getVersionName(LoginSettings.appContext));

        StringBuilder userAgent = new StringBuilder();

        for (String solution : mArrayList) {
            if (!TextUtils.isEmpty(solution)) {
                // A part that ContentChecker.checkHeaderValue rejects is URL-encoded as UTF-8
                // instead of being dropped, so names with non-ASCII characters still appear in the
                // header.
                boolean isLegal = ContentChecker.checkHeaderValue(solution);
                if (isLegal) {
                    userAgent.append(solution);
                } else {
                    try {
                        userAgent.append(URLEncoder.encode(solution, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return userAgent.toString();
    }

    public static String getApplicationId(Context mContext) {
        String result = "";
        // A null context gives an empty string rather than an exception.
        if (mContext != null) {
            try {
                result = mContext.getPackageName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //获取安卓id
    public static String getAndroidID(Context context) {
        // Each path returns the empty string; the null and service-ready checks only decide which
        // return is reached.
        if (context == null) {
            return "";
        }

        if (LoginSettings.isServiceReady()) {
            return "";
        }

        return "";
    }

    //uuid
    public static String getRandomUUID() {
        // The empty string is returned only if UUID creation throws.
        String result = "";
        try {
            UUID uuid = UUID.randomUUID();//获取UUID
            result = uuid.toString();
        } catch (Exception e) {
            LOGGER.e(TAG, "get uuid exception : ", e);
        }
        return result;
    }

    //uuid
    public static String getUUID() {
        String result = null;
        try {
            UUID uuid = UUID.randomUUID();//获取UUID
            String uuidStr = uuid.toString();
            // Drops the four hyphens of the 36-character canonical UUID by taking the slices
            // between them, leaving 32 lowercase hex characters; null is returned if an exception
            // occurs.
            result = uuidStr.substring(0, 8)
                    + uuidStr.substring(9, 13)
                    + uuidStr.substring(14, 18)
                    + uuidStr.substring(19, 23)
                    + uuidStr.substring(24);
        } catch (Exception e) {
            LOGGER.e(TAG, "get uuid exception : ", e);
        }
        return result;
    }

    public static String getVersionCodeString(Context mContext) {
        String version = "";
        if (mContext == null) {
            return version;
        }
        // Puts a dot between each decimal digit of the version code, so 255 becomes "2.5.5" and 7
        // stays "7"; getVersionCode throws if the package lookup fails.
        char[] versionCharArray = String.valueOf(getVersionCode(mContext))
                .toCharArray();
        for (int i = 0; i < versionCharArray.length; i++) {
            if (i != versionCharArray.length - 1) {
                version += versionCharArray[i] + ".";
            } else {
                version += versionCharArray[i];
            }
        }
        return version;
    }

    public static String encryptionMD5(byte[] buffer) {
        StringBuilder md5 = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(buffer);
            byte[] encryption = md.digest();

            for (int i = 0; i < encryption.length; i++) {
                // Pads a byte below 0x10 with a leading zero, so 0x0A becomes "0a" and every
                // digest is 32 hex characters.
                if (Integer.toHexString(0xFF & encryption[i]).length() == 1) {
                    md5.append("0").append(
                            Integer.toHexString(0xFF & encryption[i]));
                } else {
                    md5.append(Integer.toHexString(0xFF & encryption[i]));
                }
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If MD5 is unavailable, the builder is still empty and "" is returned.
        return md5.toString();
    }

    public static String getSignMd5Str(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed. Only a missing package is caught; other
            // exceptions, such as an empty signatures array, reach the caller.
            String signHash = encryptionMD5(packageInfo.signatures[0]
                    .toByteArray());
            return signHash;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Same as the single-argument overload, but for any installed package name; a missing package
     * gives "".
     */
    public static String getSignMd5Str(Context cxt, String packgename) {
        try {
            PackageInfo packageInfo = cxt.getPackageManager()
                    .getPackageInfo(packgename,
                            PackageManager.GET_SIGNATURES);
            String signHash = encryptionMD5(packageInfo.signatures[0]
                    .toByteArray());
            return signHash;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";

    }

    public static boolean isDeviceRoot() {
        Process process = null;
        InputStreamReader ir = null;
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            String buildTags = Build.TAGS;
            // Checks run from cheapest to most costly and return at the first positive: build
            // tags, then the listed file paths, then running which.
            if (buildTags != null && buildTags.contains("test-keys")) {
                return true;
            }

            String[] rootUrls = {"/system/app/Superuser.apk", "/sbin/su",
                    "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                    "/data/local/bin/su", "/system/sd/xbin/su",
                    "/system/bin/failsafe/su", "/data/local/su"};

            for (String url : rootUrls) {
                File file = new File(url);
                if (file.exists()) {
                    return true;
                }
            }

            process = Runtime.getRuntime().exec(
                    new String[]{"/system/xbin/which", "su"});
            inputStream = process.getInputStream();
            ir = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(ir);
            // Any output line from "which su" counts as root; the process is destroyed and readers
            // closed in finally, and any exception gives false.
            return bufferedReader.readLine() != null;
        } catch (Exception e) {
            // ignore
        } finally {
            if (process != null) {
                process.destroy();
            }
            StreamCloser.close(bufferedReader, ir, inputStream);
        }
        return false;
    }
}
