/*
 * Gathers device, storage, SIM, display, audio, network and settings attributes, mostly as
 * strings, each through its own static method. Many methods return an empty string, null or 0 when
 * the Context is null, the SDK level is too low, or a permission checked through PermissionUtils
 * is missing. Failures are usually logged through Logger or dropped, so the caller gets a default
 * instead of an exception. Values come from Android system services, /proc and /sys files,
 * NetworkInterface enumeration, and a group of thin wrappers that pass a fixed integer to
 * JniLib1755051718. The class has no fields, so methods share no state and need no call order.
 */
package com.dortefen.xxzl.fingerprint.device;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.location.LocationManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.fingerprint.codec.Base64Encoder;
import com.dortefen.xxzl.fingerprint.d.FileUtils;
import com.dortefen.xxzl.fingerprint.utils.Logger;
import com.dortefen.xxzl.fingerprint.utils.WifiUtils;
import com.dortefen.xxzl.fingerprint.d.PermissionUtils;
import com.dortefen.xxzl.fingerprint.utils.AddressUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;

/**
 * Stateless holder of static collectors; the only call between its own methods is from
 * getNetworkAddresses to getNetworkMaskLengths.
 */
public class DeviceInfo {
    /**
     * Builds a comma-separated string with one entry per interface address whose host text passes
     * AddressUtils.isValidAddress, each entry being AddressUtils.prefixLengthToMask of that
     * address's prefix length; an interface with no valid address yields "".
     */
    private static String getNetworkMaskLengths(NetworkInterface networkInterface) {
        String result = "";

        for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
            String host = interfaceAddress.getAddress().getHostAddress();
            if (AddressUtils.isValidAddress(host)) {
                int length = interfaceAddress.getNetworkPrefixLength();
                result = result + AddressUtils.prefixLengthToMask(length) + ",";
            }
        }

        // Drops the trailing comma after the last entry; the length test skips the empty case,
        // where there is nothing to cut.
        if (result.length() > 1) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * Enumerates every network interface and returns a map whose keys depend on fields[0]:
     * "gprs_ip" returns all valid non-loopback addresses, "all" returns every interface name, and
     * any other value returns only the ppp0/tun0 entries. Callers must pass at least one field,
     * since fields[0] is read unconditionally. Without the INTERNET permission, or on
     * SocketException, the map comes back with whatever was filled so far, possibly empty.
     */
    private static Map<String, String> getNetworkAddresses(Context context, String... fields) {
        Map<String, String> result = new HashMap<>();
        if (PermissionUtils.hasPermission(context, "android.permission.INTERNET")) {
            List<String> names = new ArrayList<>();
            try {
                // Collections.list copies the enumeration so a plain iterator can walk it; names
                // collects every interface name in enumeration order for the "all" mode.
                Iterator<NetworkInterface> interfaceIterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
                String allAddresses = "";
                // keeps the last non-loopback address seen on the current interface
                String tempAddress = "";

                while (interfaceIterator.hasNext()) {
                    NetworkInterface networkInterface = interfaceIterator.next();
                    String networkInterfaceName = networkInterface.getName();
                    names.add(networkInterfaceName);
                    // Reset per interface so a ppp0 or tun0 without addresses reports "" instead
                    // of the previous interface's address.
                    tempAddress = "";

                    for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                        if (!address.isLoopbackAddress()) {
                            tempAddress = address.getHostAddress();
                            // Only addresses passing isValidAddress go into the shared comma list,
                            // while tempAddress keeps even those that fail the check.
                            if (AddressUtils.isValidAddress(tempAddress)) {
                                allAddresses = allAddresses + tempAddress + ",";
                            }
                        }
                    }

                    // Only the ppp0 and tun0 interfaces get both an address entry and a mask
                    // entry; the map keys match the interface names, plus a "_mask" suffix.
                    if ("ppp0".equals(networkInterfaceName)) {
                        result.put("ppp0_mask", getNetworkMaskLengths(networkInterface));
                        result.put("ppp0", tempAddress);
                    } else if ("tun0".equals(networkInterfaceName)) {
                        result.put("tun0_mask", getNetworkMaskLengths(networkInterface));
                        result.put("tun0", tempAddress);
                    }
                }

                // For "gprs_ip", the trailing comma is removed, so two addresses give "a1,a2"; the
                // method returns here without adding the "all" key.
                if ("gprs_ip".equals(fields[0])) {
                    if (!AddressUtils.isEmpty(allAddresses)) {
                        allAddresses = allAddresses.substring(0, allAddresses.length() - 1);
                    } else {
                        allAddresses = "";
                    }

                    result.put("gprs_ip", allAddresses);
                    return result;
                }

                // List.toString renders names as "[wlan0, lo]", and stripping the brackets leaves
                // "wlan0, lo", separated by comma and space.
                if ("all".equals(fields[0])) {
                    String allNames = names.toString();
                    result.put("all", allNames.substring(1, allNames.length() - 1));
                }
            } catch (SocketException e) {
            }
        }
        return result;
    }

    /**
     * Free space on the data partition in bytes, as a decimal string, or "" if the data directory
     * is null.
     */
    public static String getAvailableStorage() {
        File path = Environment.getDataDirectory();
        String blockSize = "";
        if (path != null) {
            StatFs iStat = new StatFs(path.getPath());
            long availableBlocksLong;
            long blockSizeLong;
            // Before API 18 only the int getters exist; each is widened to long before
            // multiplying, so the product cannot overflow int.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSizeLong = (long) iStat.getBlockSize();
                availableBlocksLong = (long) iStat.getAvailableBlocks();
            } else {
                blockSizeLong = iStat.getBlockSizeLong();
                availableBlocksLong = iStat.getAvailableBlocksLong();
            }

            // Bytes = block size times available blocks, e.g. 4096 × 1,000,000 = "4096000000".
            blockSizeLong *= availableBlocksLong;
            blockSize = String.valueOf(blockSizeLong);
        }

        return blockSize;
    }

    public static String getOsVersion() {
        // From API 23 the kernel version comes from the os.version system property; older releases
        // return the raw /proc/version text read by FileUtils.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? System.getProperty("os.version") : FileUtils.readFile("/proc/version");
    }

    /**
     * Returns the int from cI called with the context and the fixed selector 52.
     */
    public static int getJniValue52(Context context) {
        return JniLib1755051718.cI(context, 52);
    }

    /**
     * Total RAM in bytes from ActivityManager.MemoryInfo.totalMem, which exists from API 16; older
     * releases, or a null ActivityManager, give "".
     */
    public static String getTotalRam(Context context) {
        if (context == null) {
            Logger.log("采集Ram异常：context为空");
            return "";
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityManager manager = (ActivityManager) context.getSystemService("activity");
                ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
                if (manager != null) {
                    manager.getMemoryInfo(outInfo);
                    return String.valueOf(outInfo.totalMem);
                }
            }

            return "";
        }
    }

    /**
     * Total size of the data partition in bytes: block size times total block count, with the same
     * pre-API-18 widening as getAvailableStorage.
     */
    public static String getTotalStorage() {
        File path = Environment.getDataDirectory();
        String blockCount = "";
        if (path != null) {
            StatFs iStat = new StatFs(path.getPath());
            long blockCountLong;
            long blockSizeLong;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSizeLong = (long) iStat.getBlockSize();
                blockCountLong = (long) iStat.getBlockCount();
            } else {
                blockSizeLong = iStat.getBlockSizeLong();
                blockCountLong = iStat.getBlockCountLong();
            }

            blockSizeLong *= blockCountLong;
            blockCount = String.valueOf(blockSizeLong);
        }

        return blockCount;
    }

    /**
     * JSON array of SIM states per slot, e.g. "[5,1]" for two slots, or "[-1,-1]" on a two-slot
     * device before API 26. Below API 23, or with a null context, it returns "".
     */
    public static String getSimStateInfo(Context context) {
        String simStateStr = "";
        if (context == null) {
            return simStateStr;
        } else {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService("phone");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int simCount = mTelephonyMgr.getPhoneCount();
                JSONArray jsonArray = new JSONArray();
                int simState;
                // Per-slot getSimState(int) is only called from API 26; before that, and on any
                // throwable, both slots stay -1.
                if (simCount == 2) {
                    simState = -1;
                    int simState1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            simState1 = mTelephonyMgr.getSimState(0);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            simState1 = -1;
                        }
                    } else {
                        simState1 = -1;
                    }

                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            simState = mTelephonyMgr.getSimState(1);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    jsonArray.put(simState1);
                    jsonArray.put(simState);
                } else if (simCount == 1) {
                    simState = -1;

                    try {
                        simState = mTelephonyMgr.getSimState();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    jsonArray.put(simState);
                } else {
                    jsonArray.put("other options");
                }

                simStateStr = jsonArray.toString();
                return simStateStr;
            } else {
                return simStateStr;
            }
        }
    }

    /**
     * Returns the boolean from cZ with the context and selector 43; hasJniFlag56 below does the
     * same with selector 56 and no context.
     */
    public static boolean getJniFlag(Context context) {
        return JniLib1755051718.cZ(context, 43);
    }

    public static boolean hasJniFlag56() {
        return JniLib1755051718.cZ(56);
    }

    /**
     * Returns "widthXheight" in pixels, adding the navigation bar height when NavigationBarUtils
     * reports one. For example, 1080×2160 with a 180 px bar gives "1080X2340". It returns null for
     * a null context, a missing display, or a non-positive bar height.
     */
    public static String getScreenResolution(Context context) {
        String Display = null;
        if (context == null) {
            return Display;
        } else {
            Display display;
            // From API 30 the display comes from Context.getDisplay, which can throw for contexts
            // not tied to a display; that case is swallowed and falls through to the null return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                display = null;

                try {
                    display = context.getDisplay();
                } catch (Exception e) {
                }
            } else {
                display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            }

            if (display != null) {
                Resources resources = context.getResources();
                String height;
                // The bar height is read from the framework dimension resource
                // "navigation_bar_height" in package "android".
                if (NavigationBarUtils.hasNavigationBar(context, display)) {
                    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    int navBarHeight = resources.getDimensionPixelSize(resourceId);
                    if (navBarHeight <= 0) {
                        return null;
                    }

                    height = display.getWidth() + "X" + (display.getHeight() + navBarHeight);
                } else {
                    height = display.getWidth() + "X" + display.getHeight();
                }

                return height;
            } else {
                return Display;
            }
        }
    }

    /**
     * Returns "phoneCount|activeSubscriptions", e.g. "2|1". Without READ_PHONE_STATE the second
     * part stays "-1", as in "2|-1", and below API 23 the result is just "-1".
     */
    public static String getSimSlotInfo(Context context) {
        if (context == null) {
            return "";
        } else {
            String activeSubscriptionInfoCount = "-1";
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService("phone");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int simCount = mTelephonyMgr.getPhoneCount();
                if (PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    SubscriptionManager subManager = SubscriptionManager.from(context);
                    int count = subManager.getActiveSubscriptionInfoCount();
                    activeSubscriptionInfoCount = String.valueOf(count);
                }

                return simCount + "|" + activeSubscriptionInfoCount;
            } else {
                return activeSubscriptionInfoCount;
            }
        }
    }

    /**
     * Runs /system/bin/cat on cpu0's cpuinfo_min_freq and concatenates the output in 24-byte
     * chunks; trim removes the trailing whitespace. An IOException is logged and leaves "".
     */
    public static String getCpuMinFrequency() {
        String minFrequency = "";

        try {
            ProcessBuilder processBuilder = new ProcessBuilder(new String[]{"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"});
            Process process = processBuilder.start();
            InputStream inputStream = process.getInputStream();
            byte[] re = new byte[24];

            while (inputStream.read(re) != -1) {
                minFrequency = minFrequency + new String(re);
            }

            inputStream.close();
        } catch (IOException e) {
            Logger.log("采集CpuMinFrequency异常：" + e.getMessage());
        }

        return minFrequency.trim();
    }

    /**
     * Same process-based read as getCpuMinFrequency, but on cpu0's cpuinfo_max_freq.
     */
    public static String getCpuMaxFrequency() {
        String maxFrequency = "";

        try {
            ProcessBuilder processBuilder = new ProcessBuilder(new String[]{"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"});
            Process process = processBuilder.start();
            InputStream inputStream = process.getInputStream();
            byte[] re = new byte[24];

            while (inputStream.read(re) != -1) {
                maxFrequency = maxFrequency + new String(re);
            }

            inputStream.close();
        } catch (IOException e) {
            Logger.log("采集CpuFrequency字段异常：" + e.getMessage());
        }

        return maxFrequency.trim();
    }

    /**
     * Each getJniInfo wrapper passes a fixed selector to cL, with or without the context, and
     * casts the returned object to String.
     */
    public static String getJniInfo44() {
        return (String) JniLib1755051718.cL(44);
    }

    public static String getJniInfo45() {
        return (String) JniLib1755051718.cL(45);
    }

    public static String getJniInfo46(Context context) {
        return (String) JniLib1755051718.cL(context, 46);
    }

    public static String getJniInfo47(Context context) {
        return (String) JniLib1755051718.cL(context, 47);
    }

    public static String getJniInfo48() {
        return (String) JniLib1755051718.cL(48);
    }

    public static String getJniInfo49(Context context) {
        return (String) JniLib1755051718.cL(context, 49);
    }

    public static String getJniInfo50(Context context) {
        return (String) JniLib1755051718.cL(context, 50);
    }

    public static String getJniInfo51(Context context) {
        return (String) JniLib1755051718.cL(context, 51);
    }

    public static String getJniInfo53() {
        return (String) JniLib1755051718.cL(53);
    }

    public static String getJniInfo54(Context context) {
        return (String) JniLib1755051718.cL(context, 54);
    }

    public static String getJniInfo55(Context context) {
        return (String) JniLib1755051718.cL(context, 55);
    }

    public static String getJniInfo57(Context context) {
        return (String) JniLib1755051718.cL(context, 57);
    }

    public static String getJniInfo58(Context context) {
        return (String) JniLib1755051718.cL(context, 58);
    }

    public static String getJniInfo59(Context context) {
        return (String) JniLib1755051718.cL(context, 59);
    }

    public static String getJniInfo60(Context context) {
        return (String) JniLib1755051718.cL(context, 60);
    }

    public static String getJniInfo61(Context context) {
        return (String) JniLib1755051718.cL(context, 61);
    }

    public static String getJniInfo62(Context context) {
        return (String) JniLib1755051718.cL(context, 62);
    }

    public static String getJniInfo63(Context context) {
        return (String) JniLib1755051718.cL(context, 63);
    }

    /**
     * Hex string of the "deviceUniqueId" byte property from a MediaDrm built on the scheme UUID
     * formed from two fixed longs. It returns "" before API 18, when the scheme is unsupported, or
     * on any throwable.
     */
    public static String getDrmId() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return "";
        } else {
            UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

            try {
                if (MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID)) {
                    MediaDrm wvDrm = new MediaDrm(WIDEVINE_UUID);
                    try {
                        byte[] wideVineId = wvDrm.getPropertyByteArray("deviceUniqueId");
                        StringBuilder sb = new StringBuilder();

                        // "%02x" formats a negative byte as its unsigned value, so -1 becomes
                        // "ff"; each byte adds exactly two lowercase hex characters.
                        for (int i = 0; i < wideVineId.length; ++i) {
                            sb.append(String.format("%02x", wideVineId[i]));
                        }

                        String drmId = sb.toString();
                        Logger.log("DrmId：" + drmId);
                        return drmId;
                    } finally {
                        // The finally block releases the MediaDrm on both the success path and the
                        // exception path, so the instance is freed before any catch runs.
                        wvDrm.release();
                    }
                }
            } catch (Throwable e) {
                Logger.log("采集DrmId字段异常：" + e.getMessage());
            }

            return "";
        }
    }

    /**
     * Product names of input audio devices (getDevices(1) is GET_DEVICES_INPUTS), each followed by
     * ';', e.g. "Mic;Mic;". The trailing separator is kept, and below API 23 the result is "".
     */
    public static String getInputAudioDevices(Context context) {
        if (context == null) {
            return "";
        } else {
            StringBuilder devices = new StringBuilder();
            AudioManager am = (AudioManager) context.getSystemService("audio");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AudioDeviceInfo[] adi = am.getDevices(1);
                if (adi != null) {
                    for (AudioDeviceInfo ad : adi) {
                        devices.append(ad.getProductName()).append(";");
                    }

                    return devices.toString();
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }
    }

    /**
     * Same as getInputAudioDevices, but for output devices, since getDevices(2) is
     * GET_DEVICES_OUTPUTS.
     */
    public static String getOutputAudioDevices(Context context) {
        if (context == null) {
            return "";
        } else {
            StringBuilder devices = new StringBuilder();
            AudioManager am = (AudioManager) context.getSystemService("audio");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AudioDeviceInfo[] adi = am.getDevices(2);
                if (adi != null) {
                    for (AudioDeviceInfo ad : adi) {
                        devices.append(ad.getProductName()).append(";");
                    }

                    return devices.toString();
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }
    }

    public static String getArpTable() {
        String result = "";

        try {
            BufferedReader br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line = "";
            int numResponses = 0;

            // The limit of 20 counts only accepted entries; skipped lines do not count toward it.
            while ((line = br.readLine()) != null && numResponses < 20) {
                try {
                    String parts = line.trim();
                    // Lines shorter than 63 characters cannot hold the fixed-width MAC slice, and
                    // lines containing "IP" are skipped, which excludes the header line.
                    if (parts.length() < 63 || parts.toUpperCase(Locale.US).contains("IP")) {
                        continue;
                    }

                    // Columns are cut by fixed character offsets: the IP from characters 0–17 and
                    // the MAC from 41–63, then trimmed.
                    String ip = parts.substring(0, 17).trim();
                    String device = parts.substring(29, 32).trim();
                    String mac = parts.substring(41, 63).trim();
                    // Entries with an all-zero MAC are dropped and do not count toward the limit.
                    if (!mac.contains("00:00:00:00:00:00")) {
                        ++numResponses;
                        mac = mac.replace(":", "");
                        result = result + mac + ip + "_";
                    }
                } catch (Exception e) {
                }
            }

            br.close();
            // Removes the final '_'. When no entry was accepted, substring(0, -1) throws, the
            // outer catch swallows it, and the method returns "".
            result = result.substring(0, result.length() - 1);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Lists /system/fonts, keeps names ending in ".ttf", strips the four-character extension,
     * joins them with commas and Base64-encodes the UTF-8 bytes. An unlistable directory returns
     * "" without encoding.
     */
    public static String getSystemFonts() {
        StringBuilder buffer = new StringBuilder();
        File fontsDir = new File("/system/fonts");
        String[] fonts = fontsDir.list();
        if (fonts == null) {
            return buffer.toString();
        }

        for (String font : fonts) {
            if (font != null && font.endsWith(".ttf")) {
                font = new String(font);
                if (buffer.length() > 0) {
                    buffer.append(",");
                }

                buffer.append(font.substring(0, font.length() - 4));
            }
        }

        return Base64Encoder.encode(buffer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 采集AccessibilityServices字段
     */
    public static String getAccessibilityServices(Context context) {
        if (context == null) {
            return "";
        } else {
            AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            PackageManager pm = context.getPackageManager();
            if (am == null) {
                return "";
            }

            // FEEDBACK_ALL_MASK requests enabled services of every feedback type.
            List<AccessibilityServiceInfo> asis = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            if (asis == null || asis.size() == 0) {
                return "";
            }

            List<String> serviceList = new ArrayList<>();
            Set<String> finalServiceSet = new HashSet<>();

            for (AccessibilityServiceInfo asi : asis) {
                ResolveInfo rolve = asi.getResolveInfo();
                if (rolve == null) {
                    continue;
                }

                ServiceInfo service = rolve.serviceInfo;
                if (service == null) {
                    continue;
                }

                String id = service.packageName;
                String name = service.name;

                // The packageNames the service is restricted to are joined with '_'; a null array
                // becomes an empty fourth field.
                String[] packageNames = asi.packageNames;
                String strPackageNames = "";
                if (packageNames != null) {
                    strPackageNames = TextUtils.join("_", packageNames);
                }

                // Deduplication is by service class name alone, so the same class name from two
                // packages is reported once, in first-seen order; entries with an empty name are
                // skipped.
                if (!TextUtils.isEmpty(name) && !finalServiceSet.contains(name)) {
                    finalServiceSet.add(name);
                    String label = "";
                    // The label stays "" when no PackageManager is available.
                    if (pm != null) {
                        label = rolve.loadLabel(pm).toString();
                    }

                    List<String> infoList = new ArrayList<>();
                    infoList.add(id);
                    infoList.add(name);
                    infoList.add(label);
                    infoList.add(strPackageNames);
                    serviceList.add(infoList.toString());
                }
            }

            return serviceList.toString();
        }
    }

    /**
     * USB调试是否打开
     */
    public static String getAdbEnabled(Context context) {
        if (context != null) {
            int sdk = Build.VERSION.SDK_INT;
            Object adbEnabled = 0;
            ContentResolver cr = context.getContentResolver();
            if (sdk > 17) {
                adbEnabled = Settings.Global.getInt(cr, "adb_enabled", 0);
            } else {
                adbEnabled = Settings.Secure.getInt(cr, "adb_enabled", 0);
            }

            return String.valueOf(adbEnabled);
        } else {
            return "";
        }
    }

    /**
     * Public no-arg constructor; every member is static, so no instance is needed.
     */
    public DeviceInfo() {
    }

    /**
     * Returns the device's IPv4 address in dotted form, chosen by the active network's type. A
     * missing ACCESS_NETWORK_STATE permission, no connected network, other network types, or any
     * throwable gives "".
     */
    public static String getIpAddress(Context context) {
        if (context == null) {
            return "";
        } else {
            try {
                if (!PermissionUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                    return "";
                }

                ConnectivityManager mgrConn = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo networkInfo = mgrConn.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    // Types 0 (TYPE_MOBILE) and 9 (TYPE_ETHERNET) go to interface enumeration,
                    // type 1 (TYPE_WIFI) reads WifiUtils, and anything else returns "".
                    if (networkInfo.getType() != 0 && networkInfo.getType() != 9) {
                        if (networkInfo.getType() == 1) {
                            int ipAddress = WifiUtils.getConnectionInfo(context).getIpAddress();
                            return (ipAddress & 255) + "." + (ipAddress >> 8 & 255) + "." + (ipAddress >> 16 & 255) + "." + (ipAddress >> 24 & 255);
                        }

                        return "";
                    } else {
                        try {
                            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

                            // Returns the first non-loopback IPv4 address on any interface, in
                            // enumeration order; it is not tied to the mobile or Ethernet
                            // interface itself.
                            while (networkInterfaces.hasMoreElements()) {
                                NetworkInterface adapter = networkInterfaces.nextElement();
                                Enumeration<InetAddress> enumIpAddr = adapter.getInetAddresses();

                                while (enumIpAddr.hasMoreElements()) {
                                    InetAddress inetAddress = enumIpAddr.nextElement();
                                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                        return inetAddress.getHostAddress();
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Logger.log("采集IpAddress异常：" + e.getMessage());
                            return "";
                        }

                        return "";
                    }
                } else {
                    return "";
                }
            } catch (Throwable e) {
                Logger.log("采集IpAddress异常：" + e.getMessage());
                return "";
            }
        }
    }

    /**
     * 采集ipv6字段
     */
    public static String getIpv6Address() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            Iterator<NetworkInterface> interfaceIterator = interfaces.iterator();

            while (interfaceIterator.hasNext()) {
                NetworkInterface intf = interfaceIterator.next();
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                Iterator<InetAddress> addressIterator = addrs.iterator();

                while (addressIterator.hasNext()) {
                    InetAddress addr = addressIterator.next();
                    if (!addr.isLoopbackAddress() && addr instanceof Inet6Address) {
                        String sAddr = addr.getHostAddress();
                        if (sAddr != null && sAddr.contains("%wlan0")) {
                            return sAddr.substring(0, sAddr.length() - 6);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("采集IPv6字段异常：" + e.getMessage());
        }

        return "";
    }

    /**
     * Bit flags: 0x01 when the GPS or network provider is on, 0x02 when foreground location may be
     * used, and 0x04 when background location is granted. For example, API 30 with providers on
     * and only foreground permission gives 3.
     */
    public static int getLocationFlags(Context context) {
        if(context == null) {
            return 0;
        }
        // This grants bit 0x02 only on API 23 and above, after the checks that
        // PermissionUtils.hasPermissions makes on the coarse and fine permissions.
        boolean permission = PermissionUtils.hasPermissions(context,
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION");
        int flag = 0;
        boolean gpsSwitch = false;
        boolean networkSwitch = false;
        // A missing LocationManager or a provider query that throws is logged and leaves both
        // switches false, clearing only bit 0x01.
        try{
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            gpsSwitch = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkSwitch = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }catch (Exception e){
            Logger.log("采集GpsSwitch异常："+e.getMessage());
        }
        if(gpsSwitch || networkSwitch){
            flag |= 0x01; // 二进制末位为1
        }
        // Below API 23 location permissions are granted at install time, so bit 0x02 is set
        // without a check.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            flag |= 0x02;// 二进制倒数第二位为1
        }else if(permission){
            // >= API 23，必须要有定位权限才置位
            flag |= 0x02;// 二进制倒数第二位为1
        }
        // ACCESS_BACKGROUND_LOCATION exists from API 29, so bit 0x04 is only considered there.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (PermissionUtils.hasPermissions(context, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                flag |= 0x04; // 二进制倒数第三位为1
            }
        }

        return (flag);
    }

    public static String getPlatformInfo() {
        // The wrappers from here to the end pass fixed selectors 33–42 to cL, cJ or cZ, optionally
        // with the context or a timestamp, and return the result cast to the declared type.
        return (String) JniLib1755051718.cL(33);
    }

    public static String getTimedInfo(long currentTimeMillis) {
        // The caller's millisecond timestamp is passed through unchanged together with selector
        // 34.
        return (String) JniLib1755051718.cL(currentTimeMillis, 34);
    }

    public static String getAndroidInfo(Context context) {
        return (String) JniLib1755051718.cL(context, 35);
    }

    public static long getTimeValue(Context context) {
        // The only wrapper returning a long, taken from cJ with selector 36.
        return JniLib1755051718.cJ(context, 36);
    }

    public static String getAndroidId(Context context) {
        return (String) JniLib1755051718.cL(context, 37);
    }

    public static String getMacAddress(Context context) {
        return (String) JniLib1755051718.cL(context, 38);
    }

    public static String getSimInfo(Context context) {
        return (String) JniLib1755051718.cL(context, 39);
    }

    public static boolean hasFeature(Context context) {
        // Boolean from cZ with the context and selector 40.
        return JniLib1755051718.cZ(context, 40);
    }

    public static String getNetworkType(Context context) {
        return (String) JniLib1755051718.cL(context, 41);
    }

    public static String getSubscriberId(Context context) {
        return (String) JniLib1755051718.cL(context, 42);
    }
}
