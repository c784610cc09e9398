/*
 * Abstract client for the RTC backend, with one method per endpoint that returns the parsed
 * response object. It also provides a shared Gson instance and addCommonParams, which every call
 * in RtcApiImpl uses to add the same app and device fields to its form parameters.
 */
package com.zenvelor.wbrtckit.http;

import android.os.Build;

import com.google.gson.Gson;
import com.zenvelor.wbrtckit.dataInfo.RtcProInfo;
import com.zenvelor.wbrtckit.dataInfo.RtcUserInfo;
import com.zenvelor.wbrtckit.dataInfo.UpdateRtcToken;
import com.zenvelor.wbrtckit.dataInfo.UploadRtcWosUrl;
import com.zenvelor.wbrtckit.dataInfo.WosConfInfo;

import java.net.URLEncoder;
import java.util.HashMap;

public abstract class RtcApi {
    public final String TAG= RtcApi.class.getSimpleName();
    public Gson gson;


    public RtcApi(){
        gson = new Gson();
    }

    public abstract RtcProInfo fetchPreJoin(String appId,
                                            String channelId,
                                            String channelUid, 
                                            String rtcToken, 
                                            String rtmUserId);

    public abstract RtcProInfo fetchPreJoinWithType(String appId, String channelId, String channelUid, String rtcToken, String rtmUserId, String type, String clientType);

    public abstract UpdateRtcToken updateToken(String appId, String channelId, String channelUid, String rtcToken);

    public abstract WosConfInfo fetchWosConf(String appId, String channelId, String channelUid, String rtcToken);
    public abstract UploadRtcWosUrl uploadWosUrl(String appId, String channelId, String channelUid, String rtcToken, String wosUrl);

    public abstract RtcUserInfo fetchUserInfo(String appId, String channelId, String channelUid);

    /**
     * postParams must be non-null.
     */
    public void addCommonParams(HashMap<String, String> postParams, String appId) {

        postParams.put("appid", appId);
        postParams.put("os_type", "Android");
        postParams.put("os_verstion", Build.VERSION.RELEASE);
        // These are stored as null, which encodeParameters sends as empty values such as
        // "browserType=".
        postParams.put("browserType", null);
        postParams.put("browserVersion", null);

        String deviceMark = Build.BRAND + " " + Build.MODEL;
        // The device string is URL-encoded here and again when the form body is encoded. As a
        // result, "Brand Model" reaches the wire as Brand%2BModel.
        postParams.put("device", URLEncoder.encode(deviceMark));
    }
}
