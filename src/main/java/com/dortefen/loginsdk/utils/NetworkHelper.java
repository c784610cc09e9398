package com.dortefen.loginsdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dortefen.loginsdk.data.LoginSettings;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络与运营商信息：主卡运营商、当前连接类型、网络是否可用
 */
public class NetworkHelper {

    public static final Companion Companion = new Companion();

    private static final NetworkHelper INSTANCE = new NetworkHelper();

    public enum SimOperator {
        ChinaMobile, ChinaUnicom, ChinaTelecom, Unknown
    }

    public enum NetworkConnectType {
        WIFI, MOBILE, NONE, UNKNOWN
    }

    public static final class Companion {
        private Companion() {
        }

        public NetworkHelper getInstace() {
            return INSTANCE;
        }
    }

    /**
     * 按主卡的 MCC+MNC 判断运营商
     */
    public SimOperator getMasterSimOperator(Context context) {
        String operator = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = tm == null ? null : tm.getSimOperator();
        } catch (Exception e) {
            // 没有权限或没有卡
        }
        if (TextUtils.isEmpty(operator)) {
            return SimOperator.Unknown;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return SimOperator.ChinaMobile;
            case "46001":
            case "46006":
            case "46009":
                return SimOperator.ChinaUnicom;
            case "46003":
            case "46005":
            case "46011":
                return SimOperator.ChinaTelecom;
            default:
                return SimOperator.Unknown;
        }
    }

    public NetworkConnectType getNetworkConnectType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NetworkConnectType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkConnectType.WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkConnectType.MOBILE;
        }
        return NetworkConnectType.UNKNOWN;
    }

    public NetworkConnectType getNetworkConnectType() {
        return getNetworkConnectType(LoginSettings.appContext);
    }

    private final CopyOnWriteArrayList<NetworkStateChangeObserver> observers = new CopyOnWriteArrayList<>();
    private BroadcastReceiver networkReceiver;

    public void addNetworkStateChangeObserver(NetworkStateChangeObserver observer) {
        if (observer != null) {
            observers.addIfAbsent(observer);
        }
    }

    /**
     * 监听系统的网络变化广播（只注册一次），每次变化通知全部观察者；没有应用 Context 时不监听
     */
    public synchronized void startListenNetworkState() {
        Context context = LoginSettings.appContext;
        if (networkReceiver != null || context == null) {
            return;
        }
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (NetworkStateChangeObserver observer : observers) {
                    observer.onNetworkStateChange();
                }
            }
        };
        context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public interface NetworkStateChangeObserver {
        void onNetworkStateChange();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork(LoginSettings.appContext);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
