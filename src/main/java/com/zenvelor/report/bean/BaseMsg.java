/*
 * Carries the device and caller identity fields that reports share, and serializes them as a JSON
 * array holding a single object. The copy constructor lets a caller start a new message from the
 * fields of an existing one.
 */
package com.zenvelor.report.bean;

import com.zenvelor.report.Keyword;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseMsg {
    /** 业务方 ID */
    public String biz;
    /** 设备型号 */
    public String device_model;
    /** 设备唯一标识 */
    public String device_id;
    /** 操作系统版本 */
    public String os_version;
    /** SDK 版本 */
    public String sdk_version;
    /** 操作系统 */
    public String os_type;
    /** 业务码 */
    public String bizcode;

    public BaseMsg() {
    }

    /**
     * Copies each non-null field from info. A null info leaves every field null.
     */
    public BaseMsg(BaseMsg info) {
        if (info == null)return;
        if (info.biz!=null)this.biz = info.biz;
        if (info.device_model!=null)this.device_model = info.device_model;
        if (info.device_id!=null)this.device_id = info.device_id;
        if (info.os_version!=null)this.os_version = info.os_version;
        if (info.sdk_version!=null)this.sdk_version = info.sdk_version;
        if (info.os_type!=null)this.os_type = info.os_type;
        if (info.bizcode!=null)this.bizcode = info.bizcode;
    }

    /**
     * Fields that are null are left out of the object, because org.json's put removes the key when
     * the value is null.
     */
    public JSONArray createJsonArray() {
        JSONArray mArray = new JSONArray();
        JSONObject arg = new JSONObject();
        try {
            arg.put(Keyword.BIZ, biz);
            arg.put(Keyword.DEVICE_MODEL, device_model);
            arg.put(Keyword.OS_VERSION, os_version);
            arg.put(Keyword.SDK_VERSION, sdk_version);
            arg.put(Keyword.OS_TYPE, os_type);
            arg.put(Keyword.DEVICE_ID, device_id);
            // bizcode is written only when it is set.
            if (bizcode != null) {
                arg.put(Keyword.BIZCODE, bizcode);
            }
            mArray.put(arg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mArray;
    }
}
