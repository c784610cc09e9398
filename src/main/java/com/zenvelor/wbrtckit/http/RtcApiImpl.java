/*
 * Concrete RTC client. Each call builds a request for an RtcUrls endpoint, fills form pairs
 * through addCommonParams plus call-specific fields, and executes it, waiting for the NetResponse.
 * Every method maps the outcome the same way. If the transport code is not 1, or there is no body,
 * the result carries that code. Unparseable JSON gives code -1. A parsed body with a non-zero code
 * becomes an empty object carrying the server's code. Only a parsed body with code 0 is returned
 * as is, so callers must check getCode.
 */
package com.zenvelor.wbrtckit.http;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.zenvelor.wbrtckit.dataInfo.RtcProInfo;
import com.zenvelor.wbrtckit.dataInfo.RtcUserInfo;
import com.zenvelor.wbrtckit.dataInfo.UpdateRtcToken;
import com.zenvelor.wbrtckit.dataInfo.UploadRtcWosUrl;
import com.zenvelor.wbrtckit.dataInfo.WosConfInfo;
import com.zenvelor.wbrtckit.request.GsonRequest;

import java.util.HashMap;

public class RtcApiImpl extends RtcApi {

    @Override
    public RtcProInfo fetchPreJoin(String appId,
                 String channelId,
                 String channelUid, 
                 String rtcToken, 
                 String rtmUserId) {
        GsonRequest req = new GsonRequest(RtcProInfo.class,
                RtcUrls.preJoinUrl());
        // Tag 110 marks pre-join traffic. fetchPreJoinWithType uses the same tag, so the two
        // cannot be told apart by tag.
        req.tag= 110;

        // A fresh map is needed per call, and it must exist before addCommonParams writes into it.
        req.postNameValuePairs = new HashMap<String, String>();

        addCommonParams(req.postNameValuePairs, appId);
        req.postNameValuePairs.put("channel_id", channelId);
        req.postNameValuePairs.put("user_id", channelUid);
        req.postNameValuePairs.put("rtc_token", rtcToken);
        req.postNameValuePairs.put("rtm_userid", rtmUserId);

        // resp is used with no null check.
        NetResponse resp = req.execute();
        // Success needs transport code 1 and a body. If retCode is 1 but data is null, the else
        // branch returns an object whose code is 1.
        if(resp.retCode == 1 && resp.data != null) {
            RtcProInfo proInfo = null;
            try {
                // Malformed JSON is only printed. proInfo then stays null and is handled by the -1
                // branch below.
                proInfo = gson.fromJson(resp.data, RtcProInfo.class);
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
            // The parsed object is returned only when the server's own code is 0.
            if(proInfo != null &&
                    proInfo.getCode() == 0) {
                return proInfo;
            } else {
                int code = -1;
                if(proInfo != null) {
                    code = proInfo.getCode();
                }
                // The error result keeps only the code, with nulls and -1 in the other fields. For
                // example, a body with code 4001 yields RtcProInfo(4001, ...), and malformed JSON
                // yields code -1.
                return new RtcProInfo(code, null, null, null, -1, -1, null,null,null);
            }
        } else {
            // On transport failure, the engine's retCode is passed through as the result code.
            return new RtcProInfo(resp.retCode, null, null, null, -1, -1, null,null,null);
        }
    }

    /**
     * Same request and mapping as fetchPreJoin, plus two optional fields.
     */
    @Override
    public RtcProInfo fetchPreJoinWithType(String appId, String channelId, String channelUid, String rtcToken, String rtmUserId, String type, String clientType) {
        GsonRequest req = new GsonRequest(RtcProInfo.class,
                RtcUrls.preJoinUrl());
        req.tag= 110;

        req.postNameValuePairs = new HashMap<String, String>();

        addCommonParams(req.postNameValuePairs, appId);
        req.postNameValuePairs.put("channel_id", channelId);
        req.postNameValuePairs.put("user_id", channelUid);
        req.postNameValuePairs.put("rtc_token", rtcToken);
        req.postNameValuePairs.put("rtm_userid", rtmUserId);
        // Optional fields are left out entirely when null or empty, rather than sent as empty
        // values.
        if(!TextUtils.isEmpty(type)){
            req.postNameValuePairs.put("stream_type", type);
        }
        if(!TextUtils.isEmpty(clientType)){
            req.postNameValuePairs.put("client_type", clientType);
        }
        NetResponse resp = req.execute();
        if(resp.retCode == 1 && resp.data != null) {
            RtcProInfo proInfo = null;
            try {
                proInfo = gson.fromJson(resp.data, RtcProInfo.class);
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
            if(proInfo != null &&
                    proInfo.getCode() == 0) {
                return proInfo;
            } else {
                int code = -1;
                if(proInfo != null) {
                    code = proInfo.getCode();
                }
                return new RtcProInfo(code, null, null, null, -1, -1, null,null,null);
            }
        } else {
            return new RtcProInfo(resp.retCode, null, null, null, -1, -1, null,null,null);
        }
    }

    /**
     * Tag 111. It sends no rtc_token and no user_id field.
     */
    @Override
    public RtcUserInfo fetchUserInfo(String appId, String channelId, String channelUid) {
        GsonRequest req = new GsonRequest(RtcUserInfo.class,
                RtcUrls.userInfoUrl());
        req.tag= 111;

        req.postNameValuePairs = new HashMap<String, String>();

        addCommonParams(req.postNameValuePairs, appId);
        req.postNameValuePairs.put("channel_id", channelId);
        // Sent as channel_uid, unlike the user_id key the other calls use. String.valueOf turns a
        // null channelUid into the text "null".
        req.postNameValuePairs.put("channel_uid", String.valueOf(channelUid));

        NetResponse resp = req.execute();
        if(resp.retCode == 1 && resp.data != null) {
            RtcUserInfo userInfo = null;
            try {
                userInfo = gson.fromJson(resp.data, RtcUserInfo.class);
            }catch (JsonSyntaxException ex){
                ex.printStackTrace();
            }
            if(userInfo != null &&
                    userInfo.getCode() == 0) {
                return userInfo;
            } else {
                int code = -1;
                if(userInfo != null) {
                    code = userInfo.getCode();
                }
                // The error object carries only the code; every other field is null.
                return new RtcUserInfo(code, null,null, null, null);
            }
        } else {
            return new RtcUserInfo(resp.retCode, null,null, null, null);
        }
    }

    //更新token
    @Override
    public UpdateRtcToken updateToken(String appId, String channelId, String channelUid, String rtcToken) {
        GsonRequest req = new GsonRequest(UpdateRtcToken.class,
                RtcUrls.tokenUpdateUrl());
        // Tag 112. It has the same channel, user and token fields as fetchWosConf, but a different
        // endpoint.
        req.tag= 112;

        req.postNameValuePairs = new HashMap<String, String>();

        addCommonParams(req.postNameValuePairs, appId);
        req.postNameValuePairs.put("channel_id", channelId);
        req.postNameValuePairs.put("user_id", channelUid);
        req.postNameValuePairs.put("rtc_token", rtcToken);

        NetResponse resp = req.execute();
        if(resp.retCode == 1 && resp.data != null) {
            UpdateRtcToken updateToken = null;
            try {
                updateToken = gson.fromJson(resp.data, UpdateRtcToken.class);
            }catch (JsonSyntaxException ex){
                ex.printStackTrace();
            }
            if(updateToken != null &&
                    updateToken.getCode() == 0) {
                return updateToken;
            } else {
                int code = -1;
                if(updateToken != null) {
                    code = updateToken.getCode();
                }
                // The error object carries only the code.
                return new UpdateRtcToken(code, null, null, null,null);
            }
        } else {
            return new UpdateRtcToken(resp.retCode, null, null, null,null);
        }
    }

    @Override
    public WosConfInfo fetchWosConf(String appId, String channelId, String channelUid, String rtcToken) {
        GsonRequest req = new GsonRequest(WosConfInfo.class,
                RtcUrls.wosConfUrl());
        // Tag 113.
        req.tag= 113;

        req.postNameValuePairs = new HashMap<String, String>();

        addCommonParams(req.postNameValuePairs, appId);
        req.postNameValuePairs.put("channel_id", channelId);
        req.postNameValuePairs.put("user_id", channelUid);
        req.postNameValuePairs.put("rtc_token", rtcToken);

        NetResponse resp = req.execute();
        if(resp.retCode == 1 && resp.data != null) {
            WosConfInfo wosConfInfo = null;
            try {
                wosConfInfo = gson.fromJson(resp.data, WosConfInfo.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if(wosConfInfo != null &&
                    wosConfInfo.getCode() == 0) {
                return wosConfInfo;
            } else {
                int code = -1;
                if(wosConfInfo != null) {
                    code = wosConfInfo.getCode();
                }
                // The eleven-argument error object keeps only the code; every other field is null.
                return new WosConfInfo(code, null,null,null,null, null,null,null,null, null, null);
            }
        } else {
            return new WosConfInfo(resp.retCode, null,null,null,null, null,null,null,null, null, null);
        }
    }

    @Override
    public UploadRtcWosUrl uploadWosUrl(String appId, String channelId, String userId, String rtcToken, String wosUrl) {
        GsonRequest req = new GsonRequest(UploadRtcWosUrl.class,
                RtcUrls.sdkLogWosUrl());
        // Tag 114. The userId parameter fills the same user_id field the other calls fill from
        // channelUid.
        req.tag= 114;

        req.postNameValuePairs = new HashMap<String, String>();
        addCommonParams(req.postNameValuePairs, appId);
        req.postNameValuePairs.put("channel_id", channelId);
        req.postNameValuePairs.put("user_id", userId);
        req.postNameValuePairs.put("rtc_token", rtcToken);
        // The caller's URL is sent as a plain form value and is encoded once, by encodeParameters.
        req.postNameValuePairs.put("wos_url", wosUrl);

        NetResponse resp = req.execute();
        if(resp.retCode == 1 && resp.data != null) {
            UploadRtcWosUrl uploadRetInfo = null;
            try {
                uploadRetInfo = gson.fromJson(resp.data, UploadRtcWosUrl.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if(uploadRetInfo != null &&
                    uploadRetInfo.getCode() == 0) {
                return uploadRetInfo;
            } else {
                int code = -1;
                if(uploadRetInfo != null) {
                    code = uploadRetInfo.getCode();
                }
                return new UploadRtcWosUrl(code, null,null,null);
            }
        } else {
            return new UploadRtcWosUrl(resp.retCode, null,null,null);
        }
    }
}
