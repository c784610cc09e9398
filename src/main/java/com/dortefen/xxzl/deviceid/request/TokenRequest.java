/*
 * Builds the encrypted token body. Common params are joined by user, device, app and config
 * fields, and collectDeviceInfo maps a fixed set of short keys to build properties and
 * DeviceInfoUtil lookups. That map is encrypted with a random cipher, encoded into "data", signed
 * with the rest, and the JSON is encrypted with the request key without the JsonPacker step used
 * by the report and timer requests.
 */
package com.dortefen.xxzl.deviceid.request;

import android.os.Build;

import com.dortefen.xxzl.deviceid.config.ConfigManager2;
import com.dortefen.xxzl.deviceid.encode.PayloadEncoder;
import com.dortefen.xxzl.deviceid.session.SessionInfo;
import com.dortefen.xxzl.deviceid.utils.AppInfo2;
import com.dortefen.xxzl.deviceid.utils.DeviceIds;
import com.dortefen.xxzl.deviceid.utils.DeviceInfoUtil;

import java.util.TreeMap;

import org.json.JSONObject;

public class TokenRequest extends BaseRequest {

    public TokenRequest() {
        super("76FDF21B3B8C50D7", "AAD12BD2229343E5", "/gettoken");
    }

    @Override
    public byte[] buildBody() {
        fillCommonParams();
        params.put("userid", SessionInfo.getUserId());
        params.put("cid", DeviceIds.getCid());
        params.put("deviceid", DeviceIds.getDeviceId());
        // Repeats the value fillCommonParams already put.
        params.put("sdkv", "2.4.8.15");

        params.put("devmodel", Build.MODEL);
        params.put("osversion", Build.VERSION.SDK);
        // Taken from ConfigManager2 here, while ConfigRequest reads ConfigHash.
        params.put("configmd5", ConfigManager2.getInstance().getConfigMd5());
        // Uses the inherited clientId, "2".
        params.put("clientid", clientId);
        params.put("packname", AppInfo2.getPackageName());
        params.put("installtime", AppInfo2.getInstallTime());
        JSONObject data = collectDeviceInfo();
        params.put("data", PayloadEncoder.encode(createCipher().encrypt(data.toString().getBytes())));
        params.put("signature", buildSignature());
        JSONObject obj = new JSONObject(params);
        String paramsString = obj.toString();
        return client.encrypt(paramsString.getBytes());
    }

    private JSONObject collectDeviceInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        // The TreeMap sorts the result, so the order of this array does not change the JSON; keys
        // with no case in getDeviceProperty are stored with a null value.
        String[] keys = {"j", "i", "ac", "l", "h", "f", "g", "ad", "k", "m", "o", "n", "ae", "aa", "z", "s", "a", "b", "e", "c", "d", "af", "q", "r", "t", "ab", "p"};

        for (String v : keys) {
            try {
                String value = getDeviceProperty(v);
                map.put(v, value);
            } catch (Throwable ex) {
                // "-2" marks a lookup that threw, as opposed to null for an unmapped key.
                map.put(v, "-2");
                ex.printStackTrace();
            }
        }
        // Added after the loop, so these two values never get the "-2" fallback.
        map.put("xxzl_cid", DeviceIds.getCid());
        map.put("sessionid", SessionInfo.getSessionId());
        return new JSONObject(map);
    }

    // Keys without a mapping here yield null.
    private String getDeviceProperty(String category) {
        switch (category) {
            case "c":
                return DeviceInfoUtil.getInfoC();
            case "f":
                return Build.BRAND;
            case "g":
                return Build.MODEL;
            case "h":
                return Build.MANUFACTURER;
            case "i":
                return Build.DEVICE;
            case "j":
                return Build.PRODUCT;
            case "k":
                return Build.FINGERPRINT;
            case "l":
                return Build.CPU_ABI;
            case "m":
                return DeviceInfoUtil.getInfoM();
            case "n":
                return DeviceInfoUtil.getInfoN();
            case "o":
                return DeviceInfoUtil.getInfoO();
            case "p":
                return DeviceInfoUtil.getInfoP(AppInfo2.getContext());
            case "z":
                // String.valueOf turns whatever getInfoZ returns into text.
                return String.valueOf(DeviceInfoUtil.getInfoZ());
            case "aa":
                return AppInfo2.getInstallTime();
            case "ab":
                return AppInfo2.getUpdateTime();
            case "ac":
                return Build.BOARD;
            case "ad":
                return Build.HARDWARE;
            case "ae":
                return Build.DISPLAY;
            case "af":
                return Build.ID;
            default:
                return null;
        }
    }
}
