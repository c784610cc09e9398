/*
 * Builds the encrypted timer body: getTimerParams gathers identity fields plus the map from
 * setExtra, which is encrypted with a random cipher, encoded into "data", then signed with the
 * common params, packed with JsonPacker and encrypted with the request key.
 */
package com.dortefen.xxzl.deviceid.request;

import com.dortefen.xxzl.deviceid.encode.PayloadEncoder;
import com.dortefen.xxzl.deviceid.session.SessionInfo;
import com.dortefen.xxzl.deviceid.utils.AppInfo2;
import com.dortefen.xxzl.deviceid.utils.DeviceIds;
import com.dortefen.xxzl.deviceid.utils.JsonPacker;

import java.util.TreeMap;

import org.json.JSONObject;

public class TimerRequest extends BaseRequest {
    private TreeMap<String, String> extra;

    public TimerRequest() {
        super("3E8FB5037B8FCA1A", "9A09025946B7C746", "/aos/timer");
    }

    @Override
    public byte[] buildBody() {
        byte[] data = (new JSONObject(getTimerParams())).toString().getBytes();
        // Put before fillCommonParams; the order does not matter because the TreeMap sorts and the
        // signature is computed afterwards.
        params.put("data", PayloadEncoder.encode(createCipher().encrypt(data)));
        fillCommonParams();
        params.put("packname", AppInfo2.getPackageName());
        params.put("signature", buildSignature());

        byte[] content = JsonPacker.pack(new JSONObject(params).toString());
        return this.client.encrypt(content);
    }

    public TreeMap<String, String> getTimerParams() {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("xxzl_deviceid", DeviceIds.getDeviceId());
        p.put("xxzl_cid", DeviceIds.getCid());
        p.put("sessionid", SessionInfo.getSessionId());
        p.put("xxzl_sid", DeviceIds.getSid());
        p.put("xxzl_smartid", DeviceIds.getSmartId());
        p.put("sdkv", "2.4.8.15");
        p.put("uid", SessionInfo.getUserId());
        p.put("packname", AppInfo2.getPackageName());
        // Extra entries go in last, so they override identity keys of the same name; putAll on a
        // null map throws NullPointerException, so setExtra must run first.
        p.putAll(extra);
        return p;
    }

    public void setExtra(TreeMap<String, String> extra) {
        this.extra = extra;
    }

}
