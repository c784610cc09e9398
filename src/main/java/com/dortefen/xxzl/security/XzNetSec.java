package com.dortefen.xxzl.security;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络加固：请求数据加密并签名，响应数据验签并解密。加固后的数据为 {"body": 密文, "sign": 签名}，
 * 签名覆盖 body、info 与 userId。needEncryptParamKeys（逗号分隔）不为空时 data 为 JSON，只加密这些字段。
 */
public class XzNetSec {
    public static final int ERR_FORMAT = -1;
    public static final int ERR_SIGN = -2;
    private static final XzNetSec INSTANCE = new XzNetSec();

    public static XzNetSec getInstance() {
        return INSTANCE;
    }

    public XzNSPackResult packData(String data, String info, String userId, String callTag, String needEncryptParamKeys) {
        XzNetSecCore core = XzNetSecCore.getInstance();
        try {
            String body;
            if (TextUtils.isEmpty(needEncryptParamKeys)) {
                body = core.doEnc(data, XzNetSecCore.ENC_LEVEL_MIN, callTag);
            } else {
                JSONObject json = new JSONObject(data);
                for (String key : needEncryptParamKeys.split(",")) {
                    if (json.has(key.trim())) {
                        json.put(key.trim(), core.doEnc(json.getString(key.trim()), XzNetSecCore.ENC_LEVEL_MIN, callTag));
                    }
                }
                body = json.toString();
            }
            String sign = core.doSign(signText(body, info, userId), XzNetSecCore.SIGN_LEVEL_LOW, callTag);
            return new XzNSPackResult(0, "", new JSONObject().put("body", body).put("sign", sign).toString());
        } catch (JSONException e) {
            return new XzNSPackResult(ERR_FORMAT, "data format error: " + e.getMessage(), "");
        }
    }

    public XzNSPackResult unpackData(String data, String info, String userId, String callTag, String needEncryptParamKeys) {
        XzNetSecCore core = XzNetSecCore.getInstance();
        try {
            JSONObject packed = new JSONObject(data);
            String body = packed.getString("body");
            if (!core.checkSign(signText(body, info, userId), packed.getString("sign"), callTag)) {
                return new XzNSPackResult(ERR_SIGN, "sign mismatch", "");
            }
            if (TextUtils.isEmpty(needEncryptParamKeys)) {
                return new XzNSPackResult(0, "", core.doDec(body, callTag));
            }
            JSONObject json = new JSONObject(body);
            for (String key : needEncryptParamKeys.split(",")) {
                if (json.has(key.trim())) {
                    json.put(key.trim(), core.doDec(json.getString(key.trim()), callTag));
                }
            }
            return new XzNSPackResult(0, "", json.toString());
        } catch (JSONException e) {
            return new XzNSPackResult(ERR_FORMAT, "data format error: " + e.getMessage(), "");
        }
    }

    private static String signText(String body, String info, String userId) {
        return body + (info == null ? "" : info) + (userId == null ? "" : userId);
    }
}
