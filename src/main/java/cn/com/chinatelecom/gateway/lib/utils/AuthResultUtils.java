package cn.com.chinatelecom.gateway.lib.utils;

import android.util.Base64;

import cn.com.chinatelecom.gateway.lib.model.AuthResultBean;
import cn.com.chinatelecom.gateway.lib.model.AuthResultModel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Reads the result that the auth page hands back: Base64 of a 16-byte IV followed by the
 * AES/CBC/PKCS5 cipher text of a JSON object, keyed by the first 16 bytes of SHA-256(appSecret).
 */
public class AuthResultUtils {

	/**
	 * Null when the text or the secret is missing, or the text doesn't decrypt to JSON.
	 */
	public static JSONObject decryptResult(String retString, String appSecret) {
		if (retString == null || appSecret == null) {
			return null;
		}
		try {
			byte[] data = Base64.decode(retString, Base64.NO_WRAP);
			if (data.length <= 16) {
				return null;
			}
			byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
					.digest(appSecret.getBytes(StandardCharsets.UTF_8)), 16);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
					new IvParameterSpec(Arrays.copyOf(data, 16)));
			byte[] plain = cipher.doFinal(data, 16, data.length - 16);
			return new JSONObject(new String(plain, StandardCharsets.UTF_8));
		} catch (Exception e) {
			return null;
		}
	}

	public static AuthResultBean parseResultBean(JSONObject json) {
		AuthResultBean bean = new AuthResultBean();
		bean.result = json.optInt("result", -1);
		bean.msg = json.optString("msg", null);
		bean.accessToken = json.optString("accessToken", null);
		bean.atExpiresIn = json.has("atExpiresIn") ? json.optLong("atExpiresIn") : null;
		bean.refreshToken = json.optString("refreshToken", null);
		bean.rfExpiresIn = json.has("rfExpiresIn") ? json.optLong("rfExpiresIn") : null;
		bean.timeStamp = json.optLong("timeStamp");
		bean.desenPhone = json.optString("desenPhone", null);
		bean.confirmCode = json.optString("confirmCode", null);
		bean.status = json.optString("status", null);
		bean.loginMode = json.optString("loginMode", null);
		bean.openId = json.optString("openId", null);
		bean.userRiskRating = json.optString("userRiskRating", null);
		bean.ipRiskRating = json.optString("ipRiskRating", null);
		return bean;
	}

	/**
	 * Copies the shared fields; no bean means the result could not be read (-7001).
	 */
	public static AuthResultModel toResultModel(AuthResultBean bean) {
		AuthResultModel model = new AuthResultModel();
		if (bean == null) {
			model.result = -7001;
			model.msg = ResultMessages.getMessage(-7001);
			return model;
		}
		model.result = bean.result;
		model.msg = bean.msg;
		model.accessToken = bean.accessToken;
		model.atExpiresIn = bean.atExpiresIn;
		model.refreshToken = bean.refreshToken;
		model.rfExpiresIn = bean.rfExpiresIn;
		model.timeStamp = bean.timeStamp;
		model.status = bean.status;
		model.loginMode = bean.loginMode;
		model.openId = bean.openId;
		model.userRiskRating = bean.userRiskRating;
		model.ipRiskRating = bean.ipRiskRating;
		return model;
	}
}
