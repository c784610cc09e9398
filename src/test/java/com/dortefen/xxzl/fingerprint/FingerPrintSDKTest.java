package com.dortefen.xxzl.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.display.DisplayManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;

import com.dortefen.xxzl.fingerprint.device.DeviceInfo;
import com.dortefen.xxzl.fingerprint.environment.RedfingerDetector;
import com.dortefen.xxzl.fingerprint.environment.TestToolDetector;
import com.dortefen.xxzl.sauron.Sauron;
import com.dortefen.xxzl.sauron.util.AppInfo;

import java.net.InetAddress;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.captcha.CaptchaServer;
import standin.sauron.SauronServer;

@RunWith(RobolectricTestRunner.class)
public class FingerPrintSDKTest {
    private final CaptchaServer captcha = new CaptchaServer();
    private final SauronServer sauron = new SauronServer(captcha);
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        System.setProperty("vcode.server.url", captcha.start());
        System.setProperty("sauron.server.url", sauron.start());
    }

    @After
    public void tearDown() {
        sauron.stop();
        captcha.stop();
        System.clearProperty("vcode.server.url");
        System.clearProperty("sauron.server.url");
    }

    @Test
    public void aFingerprintBuiltFromTheDeviceHoldsItsFields() throws Exception {
        // the device: a dual-SIM phone on Wi-Fi with GPS on, location granted and USB debugging on
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        shadowOf(phone).setPhoneCount(2);
        shadowOf(phone).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setSimState(1, TelephonyManager.SIM_STATE_ABSENT);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 6L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        Settings.Global.putInt(app.getContentResolver(), "adb_enabled", 1);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        Display display = app.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        Context screen = app.createDisplayContext(display);

        // Sauron's fingerprint service loads the plug-in by name and starts it with the app key and
        // user id that Sauron holds (Sauron.init is left out: it fetches the config once a key)
        AppInfo.onSdkInit("u-42", "10054", null);
        Sauron.getInstance().setUid("u-42");
        Sauron.getInstance().getFingerPrintSrv("10054").init("session-1");

        assertEquals("10054", FingerPrintSDK.mAppKey);
        assertEquals("u-42", FingerPrintSDK.mUid);
        assertEquals(display.getWidth() + "X" + display.getHeight(), DeviceInfo.getScreenResolution(screen));
        assertEquals(String.valueOf(6L << 30), DeviceInfo.getTotalRam(app));
        assertEquals("[5,1]", DeviceInfo.getSimStateInfo(app));
        assertEquals("2|-1", DeviceInfo.getSimSlotInfo(app));
        assertEquals("192.168.1.23", DeviceInfo.getIpAddress(app));
        assertEquals("1", DeviceInfo.getAdbEnabled(app));
        assertEquals(0x01 | 0x02, DeviceInfo.getLocationFlags(app));
    }

    @Test
    public void theScreenCountsTheNavigationBarAndAContextWithoutADisplayHasNoScreen() {
        Display display = app.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        Context screen = app.createDisplayContext(display);
        int bar = app.getResources().getDimensionPixelSize(
                app.getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
        shadowOf(display).setRealWidth(display.getWidth());
        shadowOf(display).setRealHeight(display.getHeight() + bar);

        assertEquals(display.getWidth() + "X" + (display.getHeight() + bar), DeviceInfo.getScreenResolution(screen));
        assertNull(DeviceInfo.getScreenResolution(app));
        assertEquals("", DeviceInfo.getIpAddress(app));
    }

    @Test
    public void aCloudPhoneIsToldByItsWifiBrandOrLauncherAndATestDeviceByThreeTestTools() {
        assertFalse(RedfingerDetector.isRedfinger(app, "Home 5G"));
        assertTrue(RedfingerDetector.isRedfinger(app, "Redfinger 5G"));
        assertFalse(RedfingerDetector.isRedfinger(null, "Redfinger 5G"));
        String brand = android.os.Build.BRAND;
        ShadowBuild.setBrand("redfinger");
        assertTrue(RedfingerDetector.isRedfinger(app, ""));
        ShadowBuild.setBrand(brand);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName("com.redfinger.launcher", "com.redfinger.launcher.Home");
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        // the running tasks are read only with GET_TASKS
        assertFalse(RedfingerDetector.isRedfinger(app, ""));
        shadowOf(app).grantPermissions(Manifest.permission.GET_TASKS);
        assertTrue(RedfingerDetector.isRedfinger(app, ""));

        install("com.baidu.mtc.ysera");
        install("com.baidu.mtc.applogin");
        assertFalse(TestToolDetector.hasTestTools(app.getPackageManager()));
        install("com.baidu.crowdtest.mobileinfo");
        assertTrue(TestToolDetector.hasTestTools(app.getPackageManager()));
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
