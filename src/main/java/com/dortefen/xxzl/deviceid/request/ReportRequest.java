/*
 * Builds the encrypted report body from a caller-supplied map. setData must run before buildBody:
 * it stores the map and adds identity fields, and buildBody then encrypts that map's JSON with a
 * randomly chosen cipher, encodes it into the "data" param, signs, packs the JSON with JsonPacker
 * and encrypts the packed bytes with the request key.
 */
package com.dortefen.xxzl.deviceid.request;

import com.dortefen.xxzl.deviceid.encode.PayloadEncoder;
import com.dortefen.xxzl.deviceid.session.SessionInfo;
import com.dortefen.xxzl.deviceid.utils.AppInfo2;
import com.dortefen.xxzl.deviceid.utils.DeviceIds;
import com.dortefen.xxzl.deviceid.utils.JsonPacker;

import java.util.TreeMap;

import org.json.JSONObject;

public class ReportRequest extends BaseRequest {
    private TreeMap<String, String> data;
    public ReportRequest() {
        super("C94FE60A9E6239D9", "F2803A626B92A034", "/aos/report");
    }

    @Override
    public byte[] buildBody() {
        fillCommonParams();
        // Overwrites the "180" set by fillCommonParams, so reports carry "240".
        params.put("expire", "240");
        params.put("packname", AppInfo2.getPackageName());
        JSONObject json = new JSONObject(data);
        // The inner payload is encrypted with a random cipher and then encoded before being signed
        // as a plain string.
        params.put("data", PayloadEncoder.encode(createCipher().encrypt(json.toString().getBytes())));
        params.put("signature", buildSignature());
        byte[] content = JsonPacker.pack(new JSONObject(params).toString());
        return this.client.encrypt(content);
    }

    public void setData(TreeMap<String, String> data) {
        this.data = data;
        // The caller's map is stored and changed in place; these identity keys replace any
        // same-named entries it held.
        data.put("xxzl_deviceid", DeviceIds.getDeviceId());
        this.data.put("xxzl_cid", DeviceIds.getCid());
        this.data.put("sessionid", SessionInfo.getSessionId());
        this.data.put("xxzl_sid", DeviceIds.getSid());
        this.data.put("xxzl_smartid", DeviceIds.getSmartId());
        this.data.put("uid", SessionInfo.getUserId());
        this.data.put("packname", AppInfo2.getPackageName());
    }
}
