package com.dortefen.certify.network;

import android.content.Context;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.model.TraceLogEntity;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.util.JsonUtils;

import java.util.UUID;

import okhttp3.HttpUrl;

/**
 * Posts face-check trace records, best effort: the answer is not read and a lost record is not
 * retried.
 */
public class TraceLogUpload {

    private static final String URL_TRACE_LOG = "https://authtracerlog.certify.example/log/authTraceLog";
    private static volatile TraceLogUpload instance;
    private final Context mContext;

    public static TraceLogUpload getInstance(Context context) {
        if (instance == null) {
            synchronized (TraceLogUpload.class) {
                if (instance == null) {
                    instance = new TraceLogUpload(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private TraceLogUpload(Context context) {
        mContext = context;
    }

    /**
     * A random id of 32 hex digits, without dashes.
     */
    public String getUUID32() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public void upload(TraceLogEntity entity) {
        new ParseFull.ParseBuilder(mContext)
                .url(HttpUrl.parse(URL_TRACE_LOG))
                .addParams("log", JsonUtils.ObjecttoJson(entity))
                .post()
                .build()
                .execute(CertifyApp.getInstance().getHttpClient());
    }
}
