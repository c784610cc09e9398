/*
 * Wraps an optional device-information implementation so that callers never see an exception from
 * it. Every method returns a fallback when no delegate is installed or when the delegate throws:
 * null for most methods, true for the notification check. The IMEI, IMSI, MAC address, ICCID and
 * serial lookups are also withheld on API level 29 and above, before the delegate is consulted.
 * UMDeviceAgent owns the single instance and installs the delegate through setup.
 */
package com.umeng.commonsdk.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;

import java.util.List;

final class DeviceApiProxy extends UMDeviceApi {
    /**
     * Implementation that every call is forwarded to. In the shown code it is written only by
     * UMDeviceAgent.setup, and while it is null every method returns its fallback.
     */
    UMDeviceApi delegate;

    @Override
    public final String getOaid(Context context) {
        if (delegate == null) return null;
        // Catching Throwable rather than Exception means errors raised inside the delegate, such
        // as a missing class or method, are also swallowed and become the null fallback.
        try {
            return delegate.getOaid(context);
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public final String getAAID(Context context) {
        if (delegate == null) return null;

        try {
            return delegate.getAAID(context);
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public final String getAndroidId(Context context) {
        if (delegate == null) return null;

        try {
            return delegate.getAndroidId(context);
        } catch (Throwable ignored) {
        }

        return null;
    }

    @Override
    public final String getImei(Context context) {
        // On API level 29 and above the delegate is never asked, so the result there is null
        // whatever implementation is installed; the same gate guards getImsi, getMacAddress,
        // getIccid and getSerial.
        if (Build.VERSION.SDK_INT >= 29) return null;

        if (delegate == null) return null;

        try {
            return delegate.getImei(context);
        } catch (Throwable ignored) {
        }

        return null;
    }

    @Override
    public final String getImsi(Context context) {
        if (Build.VERSION.SDK_INT >= 29) return null;

        if (delegate == null) return null;

        try {
            return delegate.getImsi(context);
        } catch (Throwable ignored) {
        }

        return null;
    }

    @Override
    public final String getMacAddress(Context context) {
        if (Build.VERSION.SDK_INT >= 29) return null;

        if (delegate == null) return null;
        try {
            return delegate.getMacAddress(context);
        } catch (Throwable ignored) {
        }

        return null;
    }

    @Override
    public final String getIccid(Context context) {
        if (Build.VERSION.SDK_INT >= 29) return null;

        if (delegate == null) return null;
        try {
            return delegate.getIccid(context);
        } catch (Throwable ignored) {
        }

        return null;
    }

    @Override
    public final String getSerial() {
        if (Build.VERSION.SDK_INT >= 29) return null;

        if (delegate == null) return null;
        try {
            return delegate.getSerial();
        } catch (Throwable ignored) {
        }

        return null;
    }

    @Override
    public final boolean isNotificationStatusOpen() {
        // Unlike the other methods, the fallback here is true, so with no delegate or a failing
        // one the notification status reads as open.
        if (delegate == null) return true;

        try {
            return delegate.isNotificationStatusOpen();
        } catch (Throwable ignored) {
        }

        return true;
    }

    @Override
    public final List<String> getInstalledPackages(Context context) {
        if (delegate == null) return null;
        try {
            return delegate.getInstalledPackages(context);
        } catch (Throwable ignored) {
        }

        return null;
    }

    @Override
    public final String getIp() {
        if (delegate == null) return null;
        try {
            return delegate.getIp();
        } catch (Throwable ignored) {
        }

        return null;
    }

    @Override
    public final WifiInfo getWifiInfo() {
        if (delegate == null) return null;
        try {
            return delegate.getWifiInfo();
        } catch (Throwable ignored) {
        }

        return null;
    }
}
