/*
 * Watches connectivity and passes each change, as a single online/offline boolean, to a static
 * list of NetworkStatusListener. register picks the mechanism by SDK level: a default-network
 * callback on Android 7.0 and above, a cellular-or-Wi-Fi request callback on 5.0 to 6.x, and a
 * CONNECTIVITY_ACTION broadcast receiver below 5.0; all paths end in notifyListeners. isOnline
 * computes the boolean, and getNetworkType separately maps the active network to a numeric code.
 * register is static and keeps the callback in a static field, while unregister is an instance
 * method that uses the constructor's context and only removes that callback.
 */
package com.common.gmacs.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.common.gmacs.core.NetworkStatusListener;
import com.common.gmacs.utils.GLog;
import com.dortefen.wchat.api.utils.LogUtil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络连接状态监控类
 *
 * 在低于 Android 5.0 的版本上，使用注册广播的方式获取网络连接状态的变更；
 * 在 Android 5.0 及以上的版本，使用注册监听器的方式获取网络连接状态的变更。
 */

public class NetworkStatusCompat {

    /**
     * Shared with NetworkStatusReceiver as its log tag.
     */
    public static String TAG = "NetworkStatusCompat";

    private final Context context;

    /**
     * Created lazily by the first addListener; being copy-on-write, a loop in notifyListeners
     * walks a snapshot, so a listener can add or remove listeners during its own callback.
     */
    private volatile static CopyOnWriteArrayList<NetworkStatusListener> listeners;

    public NetworkStatusCompat(Context context) {
        this.context = context;
    }

    /**
     * Null listeners and ones already present (by equals) are ignored, so each listener is
     * notified at most once per change.
     */
    public synchronized static void addListener(NetworkStatusListener listener) {
        if (listener == null)
            return;
        if (listeners == null)
            listeners = new CopyOnWriteArrayList<NetworkStatusListener>();
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Runs every listener on the calling thread while holding the same class lock as addListener
     * and removeListener; does nothing before the first listener is added.
     */
    private synchronized static void notifyListeners(boolean isConnected) {
        if (listeners != null) {
            for (NetworkStatusListener l : listeners) {
                l.onNetworkStatusChanged(isConnected);
            }
        }
    }

    /**
     * 取消订阅网络连接状态
     *
     * @param listener 网络状态监听者，如果监听者为空，则不进行任何操作
     */
    public synchronized static void removeListener(NetworkStatusListener listener) {
        if (listener == null)
            return;
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 获取当前网络模式，需要相应权限[android.Manifest.permission.ACCESS_NETWORK_STATE]
     * 返回值：0 无网络，1 未知，3 WiFi，4 2G，5 3G，6 4G，7 5G
     */
    public static int getNetworkType(Context ctx, boolean isNetworkConnected) {
        GLog.nativeLog(TAG, "getNetworkType() isKnownConnected: " + isNetworkConnected);
        // Whenever the type cannot be read (no context, no service, no active info, or an
        // exception), the result falls back to the caller's hint: 1 if it says connected,
        // otherwise 0.
        if (ctx == null)
            return isNetworkConnected ? 1 : 0;
        ConnectivityManager connectivity;
        connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            GLog.nativeLog(TAG, "getNetworkType fail: Service null");
            return isNetworkConnected ? 1 : 0;
        } else {
            NetworkInfo info = null;
            // Any Throwable from the system call is treated the same as having no active network.
            try {
                info = connectivity.getActiveNetworkInfo();
            } catch (Throwable e) {
                info = null;
            }
            if (info == null) {
                GLog.nativeLog(TAG, "getActiveNetworkInfo : null");
                return isNetworkConnected ? 1 : 0;
            } else {
                GLog.d(TAG, "NetworkInfo: " + info);
                GLog.d(TAG, "NetworkInfo.State: " + info.getState().toString());
            }
            boolean isConnectedOrConnecting = info.isConnectedOrConnecting();
            GLog.nativeLog(TAG, "networkInfo.isConnectedOrConnecting: " + isConnectedOrConnecting);
            GLog.nativeLog(TAG, "NetworkInfo isAvailable: " + info.isAvailable());

            // An active network that neither it nor the caller reports as connected yields 1, not
            // 0; if the caller says connected, the type is mapped even when the info is not
            // connected.
            if (!isConnectedOrConnecting && !isNetworkConnected) {
                GLog.nativeLog(TAG, "NetworkInfo: 移动网络有信号，未开启流量开关");
                return 1;
            }

            // Wi-Fi gives 3, mobile is refined by subtype, and Ethernet, dummy and every other
            // type give 1.
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return 3;
                case ConnectivityManager.TYPE_MOBILE: {
                    //获取移动网络类型
                    switch (info.getSubtype()) {
                        // Subtype numbers follow the TelephonyManager constants named in the
                        // comments; for example subtype 13 gives 6, 15 gives 5 and 20 gives 7.
                        case 1://TelephonyManager.NETWORK_TYPE_GPRS:
                        case 2://TelephonyManager.NETWORK_TYPE_EDGE:
                        case 4://TelephonyManager.NETWORK_TYPE_CDMA:
                        case 7://TelephonyManager.NETWORK_TYPE_1xRTT:
                        case 11://TelephonyManager.NETWORK_TYPE_IDEN:
                            // 0~400kbps
                            return 4;
                        case 8://TelephonyManager.NETWORK_TYPE_HSDPA:
                        case 10://TelephonyManager.NETWORK_TYPE_HSPA:
                        case 9://TelephonyManager.NETWORK_TYPE_HSUPA:
                        case 3://TelephonyManager.NETWORK_TYPE_UMTS:
                        case 5://TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case 6://TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case 12://TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case 14://TelephonyManager.NETWORK_TYPE_EHRPD:
                        case 15://TelephonyManager.NETWORK_TYPE_HSPAP:
                            // ~ 1-2 Mbps
                            return 5;
                        case 13://TelephonyManager.NETWORK_TYPE_LTE:
                            // ~ 10+ Mbps
                            return 6;
                        case 20://TelephonyManager.NETWORK_TYPE_NR:
                            // ~100+ Mbps
                            return 7;
                        // Unknown
                        case 0://TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        // Subtype 0 and any subtype not listed above give 1.
                        default:
                            return 1;
                    }
                }
                case ConnectivityManager.TYPE_ETHERNET:
                case ConnectivityManager.TYPE_DUMMY:
                    return 1;
                default:
                    return 1;
            }
        }
    }


    /**
     * Set only by register on Android 5.0 and above; it stays null below 5.0 or before register,
     * and then unregister removes nothing.
     */
    private static MyNetworkCallback networkCallback;

    /**
     * Turns system network events into the boolean passed to the listeners.
     */
    static class MyNetworkCallback extends ConnectivityManager.NetworkCallback {

        private final Context context;

        public MyNetworkCallback(Context context) {
            this.context = context;
        }

        /**
         * Reports online as soon as a network appears, without waiting for it to be validated.
         */
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            LogUtil.log(TAG, "onAvailable");
            notifyListeners(true);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            LogUtil.log(TAG, "onCapabilitiesChanged#network=$network");
            // Re-checks through isOnline, so a network that loses NET_CAPABILITY_VALIDATED is
            // reported as offline.
            notifyListeners(isOnline(context));
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            LogUtil.log(TAG, "onLost，可能存在：移动网络有信号，未开启流量开关");
            notifyListeners(false);
        }
    }


    /**
     * A null context gives false. Below Android 6.0 the result is NetworkInfo.isAvailable of the
     * active network; from 6.0, where getActiveNetwork exists, it needs an active network whose
     * capabilities include NET_CAPABILITY_VALIDATED, so a connected network without validated
     * internet access counts as offline.
     */
    public static boolean isOnline(Context context) {
        boolean isAvailable = false;
        if (context == null) {
            LogUtil.log(TAG,"isOnline#context=null");
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            LogUtil.log(TAG,"isOnline#isAvailable");
            if (netInfo != null && netInfo.isAvailable()) {
                isAvailable = true;
            }
            return isAvailable;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        if (null == network) {
            LogUtil.log(TAG, "isOnline#activeNetwork=null");
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        if (null != networkCapabilities) {
            LogUtil.log(TAG, "isOnline#hasCapability");
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);//网络可用了
        }
        LogUtil.log(TAG, "isOnline#default");
        return false;
    }


    /**
     * Each call builds a new callback and stores it in networkCallback, the one unregister
     * removes.
     */
    public static void register(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityMgr =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityMgr == null) {
                LogUtil.logError("register connectivityManager is Null");
                return;
            }
            networkCallback = new MyNetworkCallback(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The default-network callback (API 24 and above) follows only whichever network
                // the system is currently using.
                connectivityMgr.registerDefaultNetworkCallback(networkCallback);
            } else {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                // Adding two transport types makes the request match networks that use either
                // cellular or Wi-Fi.
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                connectivityMgr.registerNetworkCallback(builder.build(), networkCallback);
            }
        } else {
            // The receiver is not kept in a field, and unregister only handles the callback path.
            NetworkStatusReceiver networkStatusReceiver = new NetworkStatusReceiver();
            networkStatusReceiver.setBroadcastListener(new NetworkStatusListener() {
                @Override
                public void onNetworkStatusChanged(boolean isOnline) {
                    notifyListeners(isOnline);
                }
            });
            networkStatusReceiver.register(context);
        }
    }



    /**
     * Uses the context from this instance's constructor, not the one passed to register;
     * networkCallback is not cleared afterwards.
     */
    public void unregister() {
        if (context == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                LogUtil.logError("registerNetworkListener#return#connectivityManager=null");
                return;
            }
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        }
    }

}
