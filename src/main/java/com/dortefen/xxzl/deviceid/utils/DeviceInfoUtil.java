/*
 * Static helpers that read device characteristics: screen, sensors, storage, memory, CPU, battery,
 * SIM, settings and a persisted UUID. Most return strings, with negative sentinels such as "-1"
 * for a missing READ_PHONE_STATE permission and "-2" or "-3" for failures or unavailable values.
 * Battery data is kept in one shared static BatteryInfo. The private receiver and the
 * collectBatteryInfo register/unregister pair update that object.
 */
package com.dortefen.xxzl.deviceid.utils;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.soldavik.hook.SensorManagerProxy;
import com.soldavik.hook.SettingSecureAndroidIdProxy;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

public class DeviceInfoUtil {
    /**
     * Shared by every caller and mutated in place by the register path and the receiver. Callers
     * holding the returned object see later updates.
     */
    private static BatteryInfo batteryInfo = new BatteryInfo();

    public static class BatteryInfo {
        public int batteryLevel = 100;
        public String status = "0";// ok
        public boolean plugged = false;
    }

    /**
     * Converts each pixel dimension to inches with its own dpi and takes the hypotenuse. For
     * example, 1080 px at 420 xdpi gives 2.57 in, and 1920 px at 420 ydpi gives 4.57 in. The
     * diagonal is sqrt(6.61 + 20.90) ≈ 5.24 in.
     */
    public static float getScreenDiagonal(Context context) {

        float x = context.getResources().getDisplayMetrics().xdpi;
        float y = context.getResources().getDisplayMetrics().ydpi;
        int mWidth = context.getResources().getDisplayMetrics().widthPixels;//px
        int mHeight = context.getResources().getDisplayMetrics().heightPixels;//px

        float aa = mWidth / x;// 屏幕宽度(英寸)
        float bb = mHeight / y;// 屏幕高度(英寸)
        float cc = aa * aa + bb * bb;
        return (float) Math.sqrt(cc);
    }

    public static int getScreenWidth(Context context) {
        int mWidth = context.getResources().getDisplayMetrics().widthPixels;//px
        return mWidth;
    }

    public static int getScreenHeight(Context context) {

        int mHeight = context.getResources().getDisplayMetrics().heightPixels;//px
        return mHeight;
    }

    /**
     * Joins the integer type of each sensor returned by the proxy with commas and drops the
     * trailing comma, so types 1 and 4 give "1,4". The result is empty when the manager is null or
     * no sensors come back.
     */
    public static String getSensorTypes(Context ctx) {
        SensorManager manager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        StringBuilder sb = new StringBuilder();

        if (manager != null) {
            List<Sensor> sensors = SensorManagerProxy.getHySensorList(manager, -1);
            if (null != sensors) {
                for (Sensor sensor : sensors) {
                    sb.append(sensor.getType()).append(",");
                }
            }

            int size = sb.length();
            if (size > 0) {
                sb.deleteCharAt(size - 1);
            }
        }
        return sb.toString();
    }

    /**
     * On both paths the block values land in long variables before multiplying, so the product is
     * computed in long. For example, 4096-byte blocks × 1,000,000 blocks gives 4,096,000,000.
     */
    public static long getTotalBytes(String path) {
        StatFs sf = new StatFs(path);
        long blockSize;
        long totalBlocks;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = sf.getBlockSizeLong();
            totalBlocks = sf.getBlockCountLong();
        } else {
            blockSize = sf.getBlockSize();
            totalBlocks = sf.getBlockCount();
        }
        return totalBlocks * blockSize;
    }

    public static long getAvailableBytes(String path) {
        StatFs sf = new StatFs(path);
        long blockSize;
        long availableBlocks;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = sf.getBlockSizeLong();
            availableBlocks = sf.getAvailableBlocksLong();
        } else {
            blockSize = sf.getBlockSize();
            availableBlocks = sf.getAvailableBlocks();
        }
        return availableBlocks * blockSize;
    }

    public static String getAccessibilityEnabled(Context ctx) {
        // Returns "0" when the setting is absent, because of the default passed to getInt.
        return Integer.valueOf(Settings.Secure.getInt(ctx.getContentResolver(), "accessibility_enabled", 0)).toString();
    }

    public static String getRootStatus() {
        try {
            File suBinary = new File("/system/bin/su");
            File suXBinary = new File("/system/xbin/su");

            // Reports "1" if su exists in either directory and "0" otherwise.
            return (suBinary.exists() || suXBinary.exists()) ? "1" : "0";
        } catch (Throwable ignored) {
            return "-2";
        }
    }

    public static String getEnabledAccessibilityServices(Context ctx) {
        return SettingSecureAndroidIdProxy.getString(ctx.getContentResolver(), "enabled_accessibility_services");
    }

    public static String getTotalMemory(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
                // totalMem is the total RAM in bytes, returned as a decimal string.
                return String.valueOf(memoryInfo.totalMem);
            } else {
                return "-2";
            }
        } else {
            return "-3";
        }
    }

    /**
     * Returns sixteen zeros when /proc/cpuinfo is missing and "-3" when readHardwareLine finds
     * nothing.
     */
    public static String getCpuInfo() {
        String hardware;
        File f = new File("/proc/cpuinfo");
        if (!f.exists()) {
            hardware = "0000000000000000";
        } else {// 存在
            hardware = readHardwareLine("/proc/cpuinfo");
        }
        hardware = hardware == null ? "-3" : hardware;
        return hardware;
    }

    // 读取 Hardware 行；格式不符时返回整行
    public static String readHardwareLine(String fileName) {
        // Returns the text after the colon of the first line starting with "Hardware", untrimmed,
        // so "Hardware\t: abc" gives " abc". If the line splits into more or fewer than two parts,
        // as in "Hardware: a:b", it returns the whole line. It returns null when no such line
        // exists or reading fails.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileName);
            BufferedInputStream bis = new BufferedInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(bis, "UTF-8"));
            String line;
            while (true) {
                line = br.readLine();
                if (line == null) {
                    break;
                }
                if (line.startsWith("Hardware")) {
                    String[] temp = line.split(":");
                    if (temp.length == 2) {
                        return temp[1];
                    } else {
                        return line;
                    }

                }
            }
            // These closes run only when the loop reaches the end of the file. The finally block
            // still closes the underlying FileInputStream on every path.
            br.close();
            bis.close();
        } catch (Throwable ignored) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable ignored) {
                }
            }

        }
        return null;
    }

    public static String getHardware() {
        // Unlike readHardwareLine, this goes through parseKeyValueFile, so the value is trimmed.
        // If several lines have the key "Hardware", the last one wins.
        HashMap<String, String> props = parseKeyValueFile("/proc/cpuinfo");
        String hardware = props.get("Hardware");
        hardware = hardware == null ? "-3" : hardware;
        return hardware;
    }

    public static String getCpuMinFreq() {
        // Returns exec's raw output, which usually ends with a newline. Null, meaning no output,
        // becomes "-3".
        String min = ShellUtil.exec("cat /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
        min = min == null ? "-3" : min;
        return min;
    }

    public static String getCpuMaxFreq() {
        // Same as getCpuMinFreq for the max file. When exec fails it returns an empty string,
        // which is passed through unchanged rather than turned into "-3".
        String max = ShellUtil.exec("cat /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        max = max == null ? "-3" : max;
        return max;
    }


    /**
     * 开机至今的纳秒数；低版本读取 /proc/uptime，失败时退回 System.nanoTime()。
     */
    private static long getUptimeNanos() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return SystemClock.elapsedRealtimeNanos();
        }
        String content = FileUtil.readFile("/proc/uptime");
        if (!TextUtils.isEmpty(content)) {
            String[] data = content.split(" ");
            if (data.length > 0) {
                try {
                    // The first field of /proc/uptime is seconds since boot with a fraction, so
                    // "12.5" becomes 12,500,000,000 ns.
                    double time = Double.parseDouble(data[0]);
                    return (long) (time * 1000000000);
                } catch (Throwable ignored) {
                }
            }
        }
        return System.nanoTime();
    }

    /**
     * Subtracts uptime from the wall clock in nanoseconds to estimate boot time. With 60 s of
     * uptime, the result is 60,000,000,000 ns before now. A change to the wall clock shifts the
     * result.
     */
    public static long getBootTimeNanos() {
        long now = System.currentTimeMillis() * 1000000;
        long uptime = getUptimeNanos();
        return now - uptime;
    }

    /**
     * Registering for the sticky ACTION_BATTERY_CHANGED returns the last broadcast at once, which
     * fills batteryInfo. The receiver is then removed immediately. The method is synchronized so
     * concurrent callers do not interleave register and unregister on the one shared receiver.
     */
    public static synchronized BatteryInfo collectBatteryInfo(Context context) {
        registerBatteryReceiver(context);
        unregisterBatteryReceiver(context);
        return batteryInfo;
    }

    private static void registerBatteryReceiver(Context context) {
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = context.getApplicationContext().registerReceiver(batteryReceiver, filter);
            if (batteryStatus != null) {
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // Scales to a percentage, so level 150 with scale 200 gives 75. A scale of 0
                // throws ArithmeticException, which the catch turns into status "-2".
                batteryInfo.batteryLevel = level * 100 / scale;
                int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                batteryInfo.plugged = plugged > 0;
            }
        } catch (Throwable ignored) {
            // status is only ever set to "-2" here. It returns to "0" only when the receiver's
            // onReceive runs successfully.
            batteryInfo.status = "-2";
        }

    }

    private static BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                try {
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    batteryInfo.batteryLevel = level * 100 / scale;
                    batteryInfo.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) > 0;
                    batteryInfo.status = "0";//ok
                } catch (Throwable ignored) {
                    batteryInfo.status = "-2";// system error
                }
            } else {
                //Receiver null
                batteryInfo.status = "-3";
            }
        }
    };

    /**
     * Any exception is swallowed, including the one Android raises when the receiver is not
     * registered.
     */
    public static void unregisterBatteryReceiver(Context context) {
        try {
            context.getApplicationContext().unregisterReceiver(batteryReceiver);
        } catch (Throwable ignored) {
        }

    }

    /**
     * 获取铃声音量
     */
    public static String getVolume(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        try {
            // A null AudioManager throws inside the try and yields "-2".
            return Integer.toString(manager.getStreamVolume(AudioManager.STREAM_RING));
        } catch (Throwable ignored) {
            return "-2";
        }
    }

    public static String getSimState() {
        return ShellUtil.getSystemProperty("gsm.sim.state");
    }

    public static String hasSimCard(Context ctx) {
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            // The permission is checked after the service lookup. A missing permission returns
            // "-1" before hasIccCard is called.
            if (!AppInfo2.hasPermission(android.Manifest.permission.READ_PHONE_STATE)) {
                //没有权限
                return "-1";
            }
            if (tm != null) {
                boolean result = tm.hasIccCard();
                return result ? "1" : "0";
            } else {
                //TelephonyManager null
                return "-3";
            }
        } catch (Throwable ignored) {
            //system error
            return "-2";
        }


    }

    public static String getSimCount(Context context) {

        if (!AppInfo2.hasPermission(android.Manifest.permission.READ_PHONE_STATE)) {
            //没有权限
            return "-1";
        }
        int count = -3;
        // Below API 22 the count stays -3. From API 22 it is the number of active subscriptions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

            SubscriptionManager sm = (SubscriptionManager)
                    context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

            count = sm.getActiveSubscriptionInfoCount();//未插卡不会获取到
        }

        return String.valueOf(count);
    }

    public static String getPhoneType(Context ctx) {
        TelephonyManager tm = null;
        String phoneType = "-3";
        tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        if (tm != null) {
            int type = tm.getPhoneType();

            phoneType = Integer.toString(type);
        }

        return phoneType;
    }

    public static String getUsbState() {
        return ShellUtil.getSystemProperty("sys.usb.state");
    }

    /**
     * Splits each line on ": " and keeps the first two parts, trimmed, so "a: b: c" maps a to b.
     * Lines without ": " are skipped. Any read failure returns what was parsed so far.
     */
    private static HashMap<String, String> parseKeyValueFile(String fileName) {
        HashMap<String, String> retVal = new HashMap<String, String>();
        try {
            Scanner scanner = new Scanner(new File(fileName));
            while (scanner.hasNextLine()) {
                String inputString = scanner.nextLine();
                String[] tempStrings = inputString.split(": ");
                if (tempStrings.length > 1) {
                    retVal.put(tempStrings[0].trim(), tempStrings[1].trim());
                }
            }
            scanner.close();
        } catch (Throwable ignored) {
        }
        return retVal;
    }

    /**
     * Generates a random UUID only when none is stored and saves it. Later calls return the stored
     * value.
     */
    public static String getDeviceId() {
        String id = DeviceIds.getStoredUuid();
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            DeviceIds.saveUuid(id);
        }
        return id;
    }
}
