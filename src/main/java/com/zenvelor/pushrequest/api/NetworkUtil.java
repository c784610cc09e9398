/*
 * Answers connectivity questions from the Android ConnectivityManager and estimates outgoing
 * traffic speed from TrafficStats. Each query method fetches the service from the given Context
 * and reads NetworkInfo, falling back to false, -1 or noneNet when the context or the info is
 * missing. The speed estimate keeps its previous sample in two public static fields, so all
 * callers of showNetSpeed share one baseline and the first call after start only primes it.
 */
package com.zenvelor.pushrequest.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.text.TextUtils;

public class NetworkUtil {

	/**
	 * 网络类型分类
	 * */
	public enum netType {
		wifi, CMNET, CMWAP, unkonwnNet, noneNet
	}

	/**
	 * Scans every network the manager reports and returns true as soon as one is CONNECTED; a null
	 * array or any exception from the lookup gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean netstate = false;
		ConnectivityManager connectivityManager =
				(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkinfo;
		try {
			networkinfo = connectivityManager.getAllNetworkInfo();
			if (networkinfo == null) {
				return false;
			}
		} catch (Exception ex) {
			return false;
		}
		for (int i = 0; i < networkinfo.length; i++) {
			if (networkinfo[i].getState() == NetworkInfo.State.CONNECTED) {
				netstate = true;
				break;
			}
		}
		return netstate;
	}

	/**
	 * Looks only at the active network and also accepts a connecting state, so it can return true
	 * before traffic flows; a null context or no active network gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isConnectedOrConnecting();
			}
		}
		return false;
	}

	/**
	 * Reports whether the Wi-Fi network info is available, not whether it is connected; a null
	 * context or missing Wi-Fi info gives false.
	 */
	public static boolean isWifiConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWiFiNetworkInfo = mConnectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (mWiFiNetworkInfo != null) {
				return mWiFiNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Same availability check as isWifiConnected, applied to the mobile network type.
	 */
	public static boolean isMobileConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mMobileNetworkInfo = mConnectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mMobileNetworkInfo != null) {
				return mMobileNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Returns the ConnectivityManager type constant of the active network, or -1 when the context
	 * is null or there is no available active network.
	 */
	public static int getConnectedType(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
				return mNetworkInfo.getType();
			}
		}
		return -1;
	}

	/**
	 * 获取当前网络类型
	 */
	public static netType getAPNType(Context context) {
		netType apnType = netType.noneNet;
		try {
			ConnectivityManager connectivityManager =
					(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null) {
				return netType.noneNet;
			}
			int nType = networkInfo.getType();
			// A mobile network counts as CMNET only when its extra info equals "cmnet" ignoring
			// case; any other value, including null or empty, becomes CMWAP.
			if (nType == ConnectivityManager.TYPE_MOBILE) {
				String extraInfo = networkInfo.getExtraInfo();
				if (!TextUtils.isEmpty(extraInfo) && extraInfo.toLowerCase().equals("cmnet")) {
					apnType = netType.CMNET;
				}
				else {
					apnType = netType.CMWAP;
				}
			}
			else if (nType == ConnectivityManager.TYPE_WIFI) {
				apnType = netType.wifi;
			}
			else {
				apnType = netType.unkonwnNet;
			}
		} catch (Exception e) {
			// A null context also ends here, because the exception it causes is caught and
			// reported as noneNet.
			e.printStackTrace();
			apnType = netType.noneNet;
		}
		return apnType;
	}

	/**
	 * Baseline for showNetSpeed; both fields at 0 mark that no sample has been taken yet.
	 */
	public static long lastTotalTxBytes = 0;
	public static long lastTimeStamp = 0;

	public static long getTotalTxBytes(Context paramContext) {
		// Returns 0 when per-UID transmit stats are unsupported for this app, otherwise the
		// device-wide transmit byte count rather than the app's own.
		int curUid = paramContext.getApplicationInfo().uid;
		return (TrafficStats.getUidTxBytes(curUid) == TrafficStats.UNSUPPORTED) ? 0
				: TrafficStats.getTotalTxBytes();

	}

	public static long getTotalTxPackets(Context paramContext) {
		int curUid = paramContext.getApplicationInfo().uid;
		// Same support check as getTotalTxBytes, then divides the device-wide byte count by 1024
		// with integer division, so 2047 bytes give 1.
		return (TrafficStats.getUidTxBytes(curUid) == TrafficStats.UNSUPPORTED) ? 0
				: TrafficStats.getTotalTxBytes() / 1024;

	}

	public static double showNetSpeed(Context context) {
		double netSpeed = 0;
		long totalTxBytes = getTotalTxBytes(context);
		long nowTimeStamp = System.nanoTime() / 1000;// 纳秒转换为微秒
		// The first call only records the baseline and returns -1 instead of a speed.
		if (lastTotalTxBytes == 0 && lastTimeStamp == 0) {
			netSpeed = -1;
			lastTimeStamp = nowTimeStamp;
			lastTotalTxBytes = totalTxBytes;
		}
		else {
			// Example: 2048 bytes sent over 2,000,000 microseconds gives 2048 × 1000 / 2,000,000 =
			// 1.024 bytes per millisecond.
			netSpeed = ((double) (totalTxBytes - lastTotalTxBytes) * 1000d
					/ (double) (nowTimeStamp - lastTimeStamp));// 时间间隔以微秒计，乘以1000得到每毫秒字节数

			// Each sample replaces the baseline, so the next call measures only the interval since
			// this one.
			lastTimeStamp = nowTimeStamp;
			lastTotalTxBytes = totalTxBytes;
		}
		return netSpeed;
	}

}
