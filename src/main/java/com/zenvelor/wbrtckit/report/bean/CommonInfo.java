/*
 * Holds the fields every report carries and writes them as a JSON string. Only non-null fields are
 * written. Type 1 also adds userid and biz, while other types, such as the 2 passed by
 * TimingReport, leave them out. With ReportManager's values and type 1, the output holds roomid,
 * platform "app", os_type "android", the "no" device and OS fields, sdk_version, userid and biz.
 */
package com.zenvelor.wbrtckit.report.bean;

import com.zenvelor.wbrtckit.report.ReportKeys;

import org.json.JSONObject;

/**
 * 所有数据都要携带的字段信息
 */
public class CommonInfo {
    /*用户id*/
    public String userId;
    /*业务名称*/
    public String biz;

    /*设备版本*/
    public String deviceVersion;
    /*设备名称*/
    public String device;
    /*系统类型*/
    public String osType;
    /*系统版本*/
    public String osVersion;
    /*平台类型*/
    public String platform;
    /*房间id*/
    public String roomId;
    /*SDK版本信息*/
    public String sdkVersion;

    public String toJson(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (roomId != null)
                jsonObject.put(ReportKeys.ROOM_ID, roomId);
            if (platform != null)
                jsonObject.put(ReportKeys.PLATFORM, platform);
            if (osType != null)
                jsonObject.put(ReportKeys.OS_TYPE, osType);
            if (device != null)
                jsonObject.put(ReportKeys.DEVICE, device);
            if (deviceVersion != null)
                jsonObject.put(ReportKeys.DEVICE_VERSION, deviceVersion);
            if (osVersion != null)
                jsonObject.put(ReportKeys.OS_VERSION, osVersion);
            if (sdkVersion != null)
                jsonObject.put(ReportKeys.SDK_VERSION, sdkVersion);

            // 业务上报额外携带用户id和业务名称
            switch (type) {
                case 1:
                    if (userId != null)
                        jsonObject.put(ReportKeys.USER_ID, userId);
                    if (biz != null)
                        jsonObject.put(ReportKeys.BIZ, biz);
                    break;
            }

        } catch (Exception e) {
            // An exception stops the remaining puts, but the string of whatever was added so far
            // is still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
