/*
 * Builds the encrypted body for the config fetch: common params plus device model, OS and app
 * fields, the stored config hash and the rule type passed to the constructor. The whole sorted map
 * is signed, turned into JSON and encrypted with this request's key.
 */
package com.dortefen.xxzl.deviceid.request;

import android.os.Build;

import com.dortefen.xxzl.deviceid.configstore.ConfigHash;
import com.dortefen.xxzl.deviceid.session.SessionInfo;
import com.dortefen.xxzl.deviceid.utils.AppInfo2;
import com.dortefen.xxzl.deviceid.utils.DeviceIds;

import org.json.JSONObject;

public class ConfigRequest extends BaseRequest {

    private String clientType = "2";
    /**
     * Set by the constructor and sent as the ruletype string.
     */
    private int ruleType = 0;

    public ConfigRequest(int type) {
        super("CGDA3FWL2PG7MARI", "D203505C3DC2C068", "/aos/getconf");
        ruleType = type;
    }

    @Override
    public byte[] buildBody() {
        fillCommonParams();
        params.put("xxzl_cid", DeviceIds.getCid());
        params.put("sessionid", SessionInfo.getSessionId());
        params.put("configmd5", ConfigHash.getConfigMd5());

        params.put("devmodel", Build.MODEL);
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("brand", Build.BRAND);
        params.put("userid", SessionInfo.getUserId());
        params.put("clientid", clientType);
        params.put("osversion", Build.VERSION.SDK);
        params.put("packname", AppInfo2.getPackageName());

        params.put("ruletype", String.valueOf(ruleType));
        // Put last so that every other field is covered; buildSignature skips this key itself.
        params.put("signature", buildSignature());
        JSONObject obj = new JSONObject(params);
        String paramsString = obj.toString();
        // getBytes uses the platform default charset.
        return client.encrypt(paramsString.getBytes());
    }
}
