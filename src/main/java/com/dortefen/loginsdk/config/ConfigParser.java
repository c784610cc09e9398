/*
 * Applies a JSON config response to the SDK settings: parse checks for a zero code, saves the raw
 * text to disk when it came from the network, then hands each known section under data to a helper
 * that writes into AppConfig, LoginPrefs or LoginSettings. Sections are applied in a fixed order
 * and each is optional. A field absent from the payload leaves the current value, while a present
 * field overwrites it, even with an empty string. Exceptions are caught and logged, so a bad
 * payload never reaches the caller, though sections applied before the failure stay applied.
 */
package com.dortefen.loginsdk.config;

import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.log.LOGGER;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * json 数据解析相关类
 *
 */
final class ConfigParser {

	private static final String TAG = "CommonValueParse";

	static void parse(String jsonResult, boolean isFromNetwork) {
		// Null or empty text changes nothing.
		if (TextUtils.isEmpty(jsonResult)) {
			LOGGER.d("ConfigBean", "ConfigBean parse error , jsonResult is null");
			return;
		}
		try {
			JSONObject result = new JSONObject(jsonResult);
			// getInt throws when code is absent or not a number, and the outer catch logs it. Any
			// non-zero code skips the whole payload, which is then not saved either.
			if (result.getInt("code") == 0) {
				if (isFromNetwork) {// 覆写本地磁盘存储
					// Saved before any section is applied, so the disk copy is the full accepted
					// response even if a later section throws.
					AppConfig.saveConfigToDisk(jsonResult);
				}
				if (result.has("data")) {
					// If data is present but not an object, optJSONObject yields null and the next
					// has call throws into the outer catch, so no section is applied.
					JSONObject data = result.optJSONObject("data");

					if (data.has("apptips")) {
						JSONObject appTips = data.optJSONObject("apptips");
						parseAppTips(appTips);
					}

					if (data.has("did")) {
						String did = data.optString("did");
						saveDid(did);
					}

					if (data.has("demote")) {
						JSONObject demote = data.optJSONObject("demote");
						parseDemote(demote);
					}

					if (data.has("otherData")) {
						JSONObject otherData = data.optJSONObject("otherData");
						parseOtherConfig(otherData);
					}

					if (data.has("protocolShow")) {
						JSONObject protocolShow = data.optJSONObject("protocolShow");
						parseProtocolShow(protocolShow);// 控制协议弹窗开关
					}

					if (data.has("protocolentries")) {
						data.optJSONArray("protocolentries");
					}

					if (data.has("domainList")) {
						JSONArray domains = data.optJSONArray("domainList");
						try {
							// Has its own try, so a failing domain list does not stop cookieConfig
							// and helpCenterUrl below from being read.
							parseDomainList(domains);
						} catch (Exception e) {
							LOGGER.d(TAG, "parseDomainList:", e);
						}
					}

					if (data.has("cookieConfig")) {
						JSONObject cookieConfigData = data.optJSONObject("cookieConfig");
						if (cookieConfigData != null) {
							String cookieName = null;
							String domain = null;
							if (cookieConfigData.has("stCookieName")) {
								cookieName = cookieConfigData.optString("stCookieName");
							}
							if (cookieConfigData.has("stDomains")) {
								JSONArray domains = cookieConfigData.optJSONArray("stDomains");
								if (domains != null && domains.length() > 0) {
									// Only the first entry of stDomains is used: for
									// {"stCookieName":"a","stDomains":["x","y"]} the pair becomes
									// ("x","a").
									domain = domains.optString(0);
								}
							}
							// Set only when both parts are non-empty, so a partial block keeps
							// whatever credentials were set before.
							if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(cookieName)) {
								LoginSettings.setCredentials(new Pair<String, String>(domain, cookieName));
							}
						}
					}

					if (data.has("helpCenterUrl")) {
						String helpCenterUrl = data.optString("helpCenterUrl");
						// Stored as read, even when empty, replacing an earlier URL.
						AppConfig.putString(ConfigKeys.helperCenterUrlKey, helpCenterUrl);
					}

				}
			} else {
				LOGGER.d("ConfigBean", "ConfigBean parse error , jsonResult = " + jsonResult);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LOGGER.d("ConfigBean", "ConfigBean parse exception ", e);
		}
	}

	private static void parseOtherConfig(JSONObject otherData) {
		if (otherData == null) {
			return;
		}

		if (otherData.has("ConfigRefreshIntervalTime")) {
			long interval = otherData.optLong("ConfigRefreshIntervalTime");
			// 刷新时间单位为：分钟，需转化为毫秒
			long refreshInterval = interval * 60 * 1000L;
			AppConfig.putLong(ConfigKeys.configRefreshIntervalKey, refreshInterval);
		}

		if (otherData.has("loadingSoterKeyDelayTime")) {
			long delay = otherData.optLong("loadingSoterKeyDelayTime");
			// Unlike the refresh interval, this is stored without conversion.
			AppConfig.putLong(ConfigKeys.biometricLoadDelayKey, delay);
		}

        if (otherData.has("invalidImeis")) {
            JSONArray invalidImeis = otherData.optJSONArray("invalidImeis");
            if (invalidImeis != null && invalidImeis.length() > 0) {
                HashSet<String> imeis = new HashSet();
                for (int index = 0; index < invalidImeis.length(); index++) {
                    // Each entry is read on its own, so one unreadable entry is logged and skipped
                    // while the rest are still added.
                    try {
                        String invalidImei = invalidImeis.getString(index);
                        imeis.add(invalidImei);
                    } catch (Exception e) {
                        LOGGER.d(TAG, "parseOtherConfig:", e);
                    }
                }
                // Adds to the existing set. An identifier dropped from a later payload stays in
                // the set for the life of the process.
                AppConfig.addInvalidImeis(imeis);
            }
		}
	}

	private static void parseProtocolShow(JSONObject protocolShow) {
		if (protocolShow == null) {
			return;
		}

		if (protocolShow.has("LoginProtocol")) {
			// The fallbacks 2 and 0 here match the initDefaults values, so a non-numeric field
			// resets the setting to its default.
			AppConfig.putInt(ConfigKeys.loginProtocolStatusKey, protocolShow.optInt("LoginProtocol", 2));
		}

		if (protocolShow.has("RegProtocol")) {
			AppConfig.putInt(ConfigKeys.registerProtocolStatusKey, protocolShow.optInt("RegProtocol", 2));
		}

		if (protocolShow.has("ProtocolVersion")) {
			AppConfig.putInt(ConfigKeys.protocolDialogVersionKey, protocolShow.optInt("ProtocolVersion", 0));
		}
	}


	private static void parseDemote(JSONObject demote) {
		if (demote == null) {
			return;
		}

		if (demote.has("GateWay")) {
			// Stored under closeGatewayKey as read. optBoolean yields false when the field is
			// present but not a boolean.
			boolean isCloseGateway = demote.optBoolean("GateWay");
			AppConfig.putBoolean(ConfigKeys.closeGatewayKey, isCloseGateway);
		}

		if (demote.has("fingerSwitch")) {
			boolean bFingerSwitch = demote.optBoolean("fingerSwitch");
			AppConfig.putBoolean(ConfigKeys.biometricStatusKey, bFingerSwitch);
		}

		if (demote.has("loadingSoterKeySwitch")) {
			boolean bloadingSoterKeySwitch = demote.optBoolean("loadingSoterKeySwitch");
			AppConfig.putBoolean(ConfigKeys.biometricLoadAskKey, bloadingSoterKeySwitch);
		}

		if (demote.has("gatewayMobileSwitch")) {
			boolean bgatewayMobileSwitch = demote.optBoolean("gatewayMobileSwitch");
			AppConfig.putBoolean(ConfigKeys.prefetchPhoneNumKey, bgatewayMobileSwitch);
		}

		if (demote.has("complainSwitch")) {
			// complainSwitch falls back to false and wmdaLiteSwitch to true, the same as their
			// defaults, when the field is not a boolean.
			boolean bComplainSwitch = demote.optBoolean("complainSwitch", false);
			AppConfig.putBoolean(ConfigKeys.showAppealEnterKey, bComplainSwitch);
		}

		if (demote.has("wmdaLiteSwitch")) {
			boolean bWmdaLiteSwitch = demote.optBoolean("wmdaLiteSwitch", true);
			AppConfig.putBoolean(ConfigKeys.enableWmdaLiteKey, bWmdaLiteSwitch);
		}
	}

	private static void parseDomainList(JSONArray domains) {
		// Empty entries are dropped, and addTrustedHosts is called only when at least one host
		// remains.
		if (domains != null && domains.length() > 0) {
			HashSet<String> trustedHosts = new HashSet();
			for (int index = 0; index < domains.length(); index++) {
				String domain = domains.optString(index);
				if (!TextUtils.isEmpty(domain)) {
					trustedHosts.add(domain);
				}
			}
			if (trustedHosts.size() > 0) {
				LoginSettings.addTrustedHosts(trustedHosts);
			}
		}
	}

	private static void saveDid(String did) {
		// An empty did leaves the stored device id unchanged.
		if (!TextUtils.isEmpty(did)) {
			LoginPrefs.setLoginDeviceId(did);
		}
	}

	/**
	 * Each field present in the block overwrites its key in AppConfig, while absent fields keep
	 * their current values.
	 */
	private static void parseAppTips(JSONObject appTips) {
		if (appTips == null) {
			return;
		}

		if (appTips.has("VerifiyCodeTip")) {
			String verifyCodeTip = appTips.optString("VerifiyCodeTip");
			AppConfig.putString(ConfigKeys.verifyCodeTipKey, verifyCodeTip);
		}

		if (appTips.has("PwdInput")) {
			String pwdInput = appTips.optString("PwdInput");
			AppConfig.putString(ConfigKeys.pwdInputKey, pwdInput);
		}

		if (appTips.has("PwdTip")) {
			String pwdTip = appTips.optString("PwdTip");
			AppConfig.putString(ConfigKeys.pwdTipKey, pwdTip);
		}

		if (appTips.has("LoginProtocol")) {
			String loginProtocol = appTips.optString("LoginProtocol");
			AppConfig.putString(ConfigKeys.loginProtocolKey, loginProtocol);
		}

		if (appTips.has("RegProtocol")) {
			String regProtocol = appTips.optString("RegProtocol");
			AppConfig.putString(ConfigKeys.regProtocolKey, regProtocol);
		}

		// GateWayProtocol2 fills gatewayProtocolTextKey, while GatewayProtocol at the end fills
		// the separate gatewayProtocolKey.
		if (appTips.has("GateWayProtocol2")) {
			String gatewayProtocol = appTips.optString("GateWayProtocol2");
			AppConfig.putString(ConfigKeys.gatewayProtocolTextKey, gatewayProtocol);
		}

		if (appTips.has("TelecomProtocol")) {
			String telecomProtocol = appTips.optString("TelecomProtocol");
			AppConfig.putString(ConfigKeys.telecomProtocolKey, telecomProtocol);
		}

		if (appTips.has("MobileProtocol")) {
			String mobileProtocol = appTips.optString("MobileProtocol");
			AppConfig.putString(ConfigKeys.mobileProtocolKey, mobileProtocol);
		}

		if (appTips.has("UnicomProtocol")) {
			String unicomProtocol = appTips.optString("UnicomProtocol");
			AppConfig.putString(ConfigKeys.unicomProtocolKey, unicomProtocol);
		}

		if (appTips.has("TelecomUrl")) {
			String telecomUrl = appTips.optString("TelecomUrl");
			AppConfig.putString(ConfigKeys.telecomUrlKey, telecomUrl);
		}

		if (appTips.has("MobileUrl")) {
			String mobileUrl = appTips.optString("MobileUrl");
			AppConfig.putString(ConfigKeys.mobileUrlKey, mobileUrl);
		}

		if (appTips.has("UnicomUrl")) {
			String unicomUrl = appTips.optString("UnicomUrl");
			AppConfig.putString(ConfigKeys.unicomUrlKey, unicomUrl);
		}

		if (appTips.has("GateWayLoginBtn")) {
			String gateWayLoginBtn = appTips.optString("GateWayLoginBtn");
			AppConfig.putString(ConfigKeys.gatewayLoginBtnKey, gateWayLoginBtn);
		}

		if (appTips.has("ThirdBindProtocol")) {
			String bindProtocol = appTips.optString("ThirdBindProtocol");
			AppConfig.putString(ConfigKeys.thirdBindProtocolKey, bindProtocol);
		}

		if (appTips.has("ThirdBindBtn")) {
			String ThirdBindBtn = appTips.optString("ThirdBindBtn");
			AppConfig.putString(ConfigKeys.thirdBindBtnKey, ThirdBindBtn);
		}

		if (appTips.has("ThirdGatewayBindBtn")) {
			String ThirdGatewayBindBtn = appTips.optString("ThirdGatewayBindBtn");
			AppConfig.putString(ConfigKeys.thirdBindGatewayBtnKey, ThirdGatewayBindBtn);
		}

		if (appTips.has("FingerBtn")) {
			String fingerBtn = appTips.optString("FingerBtn");
			AppConfig.putString(ConfigKeys.fingerLoginBtnKey, fingerBtn);
		}

		if (appTips.has("FaceBtn")) {
			String faceBtn = appTips.optString("FaceBtn");
			AppConfig.putString(ConfigKeys.faceLoginBtnKey, faceBtn);
		}

		if (appTips.has("UserNameLoginBtn")) {
			String userNameLoginBtn = appTips.optString("UserNameLoginBtn");
			AppConfig.putString(ConfigKeys.userNameLoginBtnKey, userNameLoginBtn);
		}

		if (appTips.has("MobileCodeLoginBtn")) {
			String mobileCodeLoginBtn = appTips.optString("MobileCodeLoginBtn");
			AppConfig.putString(ConfigKeys.mobileCodeLoginBtnKey, mobileCodeLoginBtn);
		}

		if (appTips.has("RegBtn")) {
			String regBtn = appTips.optString("RegBtn");
			AppConfig.putString(ConfigKeys.regBtnKey, regBtn);
		}

		if (appTips.has("RefuseProtocol")) {
			String refuseProtocol = appTips.optString("RefuseProtocol");
			AppConfig.putString(ConfigKeys.refuseProtocolKey, refuseProtocol);
		}

		if (appTips.has("PopProtocol1")) {
			String popProtocol1 = appTips.optString("PopProtocol1");
			AppConfig.putString(ConfigKeys.popProtocol1Key, popProtocol1);
		}

		if (appTips.has("PopProtocol2")) {
			String popProtocol2 = appTips.optString("PopProtocol2");
			AppConfig.putString(ConfigKeys.popProtocol2Key, popProtocol2);
		}

		if (appTips.has("PopNewProtocol")) {
			String popNewProtocol = appTips.optString("PopNewProtocol");
			AppConfig.putString(ConfigKeys.popNewProtocolKey, popNewProtocol);
		}

		if (appTips.has("GatewayTimeout")) {
			// Stored as an Integer with fallback 3, matching the default, so a non-numeric timeout
			// resets it to 3.
			int gatewayTimeout = appTips.optInt("GatewayTimeout", 3);
			AppConfig.putInt(ConfigKeys.gatewayTimeoutKey, gatewayTimeout);
		}

		if (appTips.has("GatewayProtocol")) {
			String gatewayProtocol = appTips.optString("GatewayProtocol");
			AppConfig.putString(ConfigKeys.gatewayProtocolKey, gatewayProtocol);
		}
	}
}
