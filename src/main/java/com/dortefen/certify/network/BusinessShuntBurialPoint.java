/*
 * Sends one fire-and-forget multipart form POST per call, recording an authentication call. The
 * form carries the app and user ids, the orderId taken from the given url's query, the type and
 * its CertifyItem name, department and business line, a timestamp, the terminal and the SDK
 * version. A single lazily created instance owns one XZHttpClient, which is reused for every call.
 * The outcome of each request is never looked at.
 */
package com.dortefen.certify.network;

import android.net.Uri;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.xxzl.xznet.Call;
import com.dortefen.xxzl.xznet.Callback;
import com.dortefen.xxzl.xznet.MultipartBody;
import com.dortefen.xxzl.xznet.XZHttpClient;
import com.dortefen.xxzl.xznet.XZRequest;
import com.dortefen.xxzl.xznet.XZResponse;

import java.io.IOException;

public class BusinessShuntBurialPoint {

    /**
     * volatile together with the double-checked test in getInstance makes sure other threads see a
     * fully constructed instance.
     */
    private static volatile BusinessShuntBurialPoint instance;
    private static final String URLBurialPoint = "https://authtracerlog.certify.example/log/authCallLog";
    //初始化请求客户端
    private final XZHttpClient mXZHttpClient;

    public static BusinessShuntBurialPoint getInstance() {
        if (instance == null) {
            synchronized (TraceLogUpload.class) {
                if (instance == null) {
                    instance = new BusinessShuntBurialPoint();
                }
            }
        }
        return instance;
    }

    private BusinessShuntBurialPoint() {
        mXZHttpClient = new XZHttpClient();
    }

    public void businessShuntBurialPoint(String url, String type) {
        // A null type sends nothing at all; a null url is still allowed.
        if (type == null) {
            return;
        }
        String permName = "";
        String orderId = "";
        // A null url, or a url without an orderId parameter, ends up sending an empty order_id,
        // because getQueryParameter returns null when the parameter is absent.
        if (url != null) {
            Uri uri = Uri.parse(url);
            orderId = uri.getQueryParameter("orderId");
        }
        // An unknown type leaves auth_name as the empty string.
        CertifyItem item = CertifyItem.value(type);
        if (item != null) {
            permName = item.getName();
        }
        // Milliseconds since the epoch, sent as a decimal string.
        String time = String.valueOf(System.currentTimeMillis());

        //发送请求
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("app_id", (CertifyApp.getInstance().appId != null ? CertifyApp.getInstance().appId : ""))
                .addFormDataPart("user_id", (CertifyApp.getInstance().uid != null ? CertifyApp.getInstance().uid : ""))
                .addFormDataPart("order_id", (orderId != null ? orderId : ""))
                .addFormDataPart("auth_type", (type != null ? type : ""))
                .addFormDataPart("auth_name", permName)
                .addFormDataPart("from_bg", (CertifyApp.getInstance().mDepartmentDG != null ? CertifyApp.getInstance().mDepartmentDG : "58"))
                .addFormDataPart("business_line", (CertifyApp.getInstance().mDusinessLine != null ? CertifyApp.getInstance().mDusinessLine : "58"))
                .addFormDataPart("call_time", time)
                .addFormDataPart("terminal", "android")
                .addFormDataPart("sdk_version", CertifyApp.getVersion())
                .build();
        XZRequest request = new XZRequest.Builder()
                .url(URLBurialPoint)
                .post(body).build();
        // enqueue runs asynchronously and both callbacks are empty, so failures are neither
        // retried nor reported.
        mXZHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, XZResponse response) throws IOException {
            }
        });
    }


}
