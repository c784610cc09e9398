package cn.com.chinatelecom.gateway.lib.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.text.TextUtils;

import cn.com.chinatelecom.gateway.lib.http.response.ResponseData;
import cn.com.chinatelecom.gateway.lib.network.ServerTimeSync;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds and sends the signed requests of the gateway. The gateway address is the setting
 * "ctg.gateway.url" (a system property), so a run can point it at a server on this machine.
 */
public class RequestUtils {
	private static final String DEFAULT_GATEWAY = "https://open.e.189.cn";
	private static final String AUTH_PAGE = "https://open.e.189.cn/";
	private static final int TIMEOUT_MS = 10000;

	public static String gatewayUrl() {
		return System.getProperty("ctg.gateway.url", DEFAULT_GATEWAY);
	}

	/**
	 * HMAC-SHA256, as lower-case hex, of the parameters sorted by name and joined as k=v&k=v.
	 * Without a secret nothing is signed.
	 */
	public static String sign(Map<String, String> params, String appSecret) {
		if (TextUtils.isEmpty(appSecret)) {
			return "";
		}
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
			if ("sign".equals(e.getKey())) {
				continue;
			}
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
		}
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			byte[] out = mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : out) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}

	private static String query(Map<String, String> params) {
		StringBuilder q = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (q.length() > 0) {
					q.append('&');
				}
				q.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return q.toString();
	}

	private static Map<String, String> signed(Map<String, String> params, String appKey, String appSecret, long timeStamp) {
		Map<String, String> all = new TreeMap<>();
		if (params != null) {
			all.putAll(params);
		}
		all.put("appKey", appKey == null ? "" : appKey);
		all.put("timeStamp", Long.toString(timeStamp));
		all.put("sign", sign(all, appSecret));
		return all;
	}

	/**
	 * The SMS login page with the caller's parameters, signed.
	 */
	public static String buildSmsLoginUrl(String appKey, String appSecret, Map<String, String> maps) {
		return AUTH_PAGE + "smsLogin?" + query(signed(maps, appKey, appSecret, System.currentTimeMillis()));
	}

	/**
	 * The gateway clock, as the body {"msg": millis}; null when it can't be read.
	 */
	public static String fetchServerTime(Context context) {
		try {
			return send("/serverTime", null).body;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Posts signed parameters to a gateway path. With a network, the process is bound to it for
	 * the request, so the gateway sees the cellular line; the previous binding is restored after.
	 */
	public static ResponseData post(Context context, Network network, String path, Map<String, String> params,
			String appKey, String appSecret) throws IOException {
		long timeStamp = ServerTimeSync.getServerTime(context);
		String form = query(signed(params, appKey, appSecret, timeStamp));
		if (network == null) {
			return send(path, form);
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		synchronized (RequestUtils.class) {
			Network previous = cm.getBoundNetworkForProcess();
			cm.bindProcessToNetwork(network);
			try {
				return send(path, form);
			} finally {
				cm.bindProcessToNetwork(previous);
			}
		}
	}

	private static ResponseData send(String path, String form) throws IOException {
		URL url = new URL(gatewayUrl() + path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setUseCaches(false);
			if (form != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes(StandardCharsets.UTF_8));
				out.close();
			}
			int code = conn.getResponseCode();
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0) {
					body.write(buf, 0, n);
				}
				in.close();
			}
			return new ResponseData(code, body.toString("UTF-8"));
		} finally {
			conn.disconnect();
		}
	}
}
