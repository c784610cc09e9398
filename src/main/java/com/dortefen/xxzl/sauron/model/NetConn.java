package com.dortefen.xxzl.sauron.model;

import com.dortefen.xxzl.sauron.proto.CfgReqProto;
import com.dortefen.xxzl.sauron.proto.LogBodyProto;
import com.dortefen.xxzl.sauron.util.WLogUtil;
import com.dortefen.xxzl.xznet.Callback;
import com.dortefen.xxzl.xznet.FormBody;
import com.dortefen.xxzl.xznet.MediaType;
import com.dortefen.xxzl.xznet.XZHttpClient;
import com.dortefen.xxzl.xznet.XZRequest;
import com.dortefen.xxzl.xznet.XZRequestBody;
import com.dortefen.xxzl.xznet.XZResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Sauron 服务端接口。服务地址为设置 "sauron.server.url"（系统属性）
 */
public class NetConn {
    private static final MediaType PROTOBUF = MediaType.get("application/x-protobuf");
    private static final XZHttpClient client = new XZHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    static String serverUrl() {
        String url = System.getProperty("sauron.server.url", "https://sauron.example/");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 同步拉取配置，网络异常时返回 null
     */
    public static XZResponse getSauronCfg(CfgReqProto.CfgReq req) {
        XZRequest request = new XZRequest.Builder()
                .url(serverUrl() + "sauron/cfg")
                .post(XZRequestBody.create(PROTOBUF, req.toByteArray()))
                .build();
        try {
            return client.newCall(request).execute();
        } catch (IOException e) {
            WLogUtil.LogI("拉取配置网络错误 " + e.getMessage());
            return null;
        }
    }

    public static void postLogs(LogBodyProto.LogBody logBody, Callback callback) {
        XZRequest request = new XZRequest.Builder()
                .url(serverUrl() + "sauron/log")
                .post(XZRequestBody.create(PROTOBUF, logBody.toByteArray()))
                .build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * 按 Sec-Disp-Code 查询人机验证方式
     */
    public static void getChallengeType(String dispCode, String accessId, Callback callback) {
        FormBody body = new FormBody.Builder()
                .add("dispCode", dispCode)
                .add("accessId", accessId)
                .build();
        client.newCall(new XZRequest.Builder().url(serverUrl() + "sauron/challenge/type").post(body).build())
                .enqueue(callback);
    }

    /**
     * 上报验证结果，服务端校验通过后放行该 Sec-Access-ID 的请求
     */
    public static void reportChallenge(String accessId, String sessionId, String responseId, String token, Callback callback) {
        FormBody body = new FormBody.Builder()
                .add("accessId", accessId)
                .add("sessionId", sessionId)
                .add("responseId", responseId)
                .add("token", token)
                .build();
        client.newCall(new XZRequest.Builder().url(serverUrl() + "sauron/challenge/report").post(body).build())
                .enqueue(callback);
    }
}
