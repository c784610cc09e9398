/*
 * Keeps the offset between the server clock and the local clock in PrefStore, so getServerTime
 * returns local time plus that offset. Offsets come from a timeStamp in a response body or, when
 * the result is -10009 or -30001 without one, from a separate server-time request whose JSON field
 * msg holds the time.
 */
package cn.com.chinatelecom.gateway.lib.network;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.gateway.lib.http.RequestUtils;
import cn.com.chinatelecom.gateway.lib.http.response.ResponseData;
import cn.com.chinatelecom.gateway.lib.util.PrefStore;

import org.json.JSONObject;

public class ServerTimeSync extends BaseNetworkTask {
	public static long getServerTime(Context context) {
		final long currentTime = System.currentTimeMillis();
		try {
			long timeDifference = loadTimeDifference(context);
			// With no stored offset the default 0 makes this plain local time.
			return currentTime + timeDifference;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentTime;
	}

	private static long loadTimeDifference(Context context) {
		long result = 0;
		try {
			result = PrefStore.getLong(context, "differenceTimeForServerNew", 0L);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void handleResponse(Context context, ResponseData rsp) {
		long serverTime = -1;
		String res = null;
		if (rsp != null) {
			res = rsp.body;
		}
		try {
			if (res != null && !TextUtils.isEmpty(res)) {
				if (res.contains("{")) {
					JSONObject resObj = new JSONObject(res);
					// A body without an integer result throws, and the catch leaves the stored
					// offset unchanged.
					int result = resObj.getInt("result");
					serverTime = resObj.optLong("timeStamp", -1L);
					// The fallback request goes through execute; computeDifference still runs
					// below with -1, which it ignores.
					if ((result == -10009 || result == -30001)
							&& serverTime == -1) {
						requestServerTime(context);
					}

					computeDifference(context, serverTime);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void requestServerTime(final Context context) {
		execute(new Runnable() {
			public void run() {
				try {
					String serverTimeStr = RequestUtils.fetchServerTime(context);
					if (serverTimeStr != null
							&& !TextUtils.isEmpty(serverTimeStr)) {
						if (serverTimeStr.contains("{")) {
							JSONObject serverTimeobj = new JSONObject(
									serverTimeStr);
							if (serverTimeobj != null) {
								long serverTimeMillis = serverTimeobj.optLong(
										"msg", -1L);
								computeDifference(context, serverTimeMillis);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Offsets within ±1000 ms count as noise: when the new one and the stored one both fall in
	 * that band, nothing is written. Example: a server 5000 ms ahead stores 5000; a new 300 with
	 * 4000 stored replaces it with 300; 300 with 200 stored keeps 200.
	 */
	private static long computeDifference(Context context, long serverTime) {
		if (serverTime > 0) {
			long compare = serverTime - System.currentTimeMillis();
			if (compare <= 1000 && compare >= -1000L) {
				long currentTime = loadTimeDifference(context);
				if (currentTime <= 1000L && currentTime >= -1000L) {
					return 0L;
				}
				if (saveTimeDifference(context, compare)) {
					return compare;
				}
			} else {
				if (saveTimeDifference(context, compare)) {
					return compare;
				}
			}
		}
		return 0L;
	}

	private static boolean saveTimeDifference(Context context, long difference) {
		// A zero offset is never written, so an existing non-zero offset survives it.
		if (0L != difference) {
			try {
				return PrefStore.putLong(context, "differenceTimeForServerNew",
						difference);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
}
