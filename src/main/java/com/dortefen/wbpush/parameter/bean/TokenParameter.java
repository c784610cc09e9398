/*
 * Bundles app id, version, device id, device details and a list of push tokens, with a
 * push-enabled flag. Three constructors fill these from a DeviceIDInfo, from loose fields with a
 * ready token list, or from loose fields with a JSON token array filtered through PushStateStore;
 * equals compares two such bundles.
 */
package com.dortefen.wbpush.parameter.bean;

import android.text.TextUtils;

import com.dortefen.wbpush.PLog;
import belbevo.PushStateStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TokenParameter extends DeviceIDInfo {
    public boolean enablepush;
    public DeviceInfo info;
    public ArrayList<TokenInfo> token_list;

    /**
     * One token paired with the type string it belongs to.
     */
    public static class TokenInfo {
        public TokenInfo(String type, String token) {
            this.type = type;
            this.token = token;
        }

        public String token;
        public String type;
    }

    public TokenParameter(DeviceIDInfo deviceInfo,
                          DeviceInfo info,
                          ArrayList<TokenInfo> token_list,
                          boolean enablepush) {
        // The superclass takes version first, then appid and devid; deviceInfo must be non-null.
        super(deviceInfo.version, deviceInfo.appid, deviceInfo.devid);
        this.info = info;
        this.token_list = token_list;
        this.enablepush = enablepush;
    }

    public TokenParameter(String appid,
                          int version,
                          String devid,
                          ArrayList<TokenInfo> token_list,
                          String brand,
                          String imei,
                          String mac,
                          String appver,
                          String devtmodel,
                          String osver,
                          String pn) {

        super(version, appid, devid);
        info = new DeviceInfo();
        info.brand = brand;
        info.imei = imei;
        info.mac = mac;
        // The device info copies the same appid as the superclass, and enablepush is set to true
        // in this constructor.
        info.appid = appid;
        info.appver = appver;
        info.devtmodel = devtmodel;
        info.osver = osver;
        info.pn = pn;
        enablepush = true;
        this.token_list = token_list;
    }

    public TokenParameter(String appid,
                          int version,
                          String devid,
                          String tokenJson,
                          String brand,
                          String imei,
                          String mac,
                          String appver,
                          String devtmodel,
                          String osver,
                          String pn) {

        super(version, appid, devid);
        info = new DeviceInfo();
        info.brand = brand;
        info.imei = imei;
        info.mac = mac;
        info.appid = appid;
        info.appver = appver;
        info.devtmodel = devtmodel;
        info.osver = osver;
        info.pn = pn;
        enablepush = true;

        token_list = new ArrayList<>();
        try {
            // Only new JSONArray can throw here, so on bad JSON the list stays empty; the loop
            // itself uses opt methods.
            JSONArray tokenInfoArray = new JSONArray(tokenJson);
            for (int i = 0; i < tokenInfoArray.length(); i++) {
                JSONObject objectItem = tokenInfoArray.optJSONObject(i);
                if (objectItem == null)
                    continue;

                String typeString = objectItem.optString("type");
                String tokenSting = objectItem.optString("token");
                // Entries that are not objects, lack a type, or whose type PushStateStore has no
                // access info for are skipped; a missing token is kept as an empty string.
                if (TextUtils.isEmpty(typeString) || !PushStateStore.getInstance().hasAccessInfo(typeString)) {
                    continue;
                }

                token_list.add(new TokenInfo(typeString, tokenSting));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PLog.e("TokenParameter解析JSONToken异常:", e.toString());
        }
    }

    /**
     * Package-private overload, not equals(Object). A null argument, a null appid or devid, or a
     * version of 0 gives false even for identical objects; otherwise appid and devid match
     * case-insensitively, versions must be equal, and both infos must be set before
     * DeviceInfo.equals decides.
     */
    boolean equals(TokenParameter o) {
        if (o == null || appid == null || !(version != 0) || devid == null) {
            return false;
        }

        if (appid.equalsIgnoreCase(o.appid)
                && version == o.version
                && devid.equalsIgnoreCase(o.devid)
                && info != null
                && o.info != null) {
            return info.equals(o.info);
        }

        return false;
    }
}
