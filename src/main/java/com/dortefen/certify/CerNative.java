package com.dortefen.certify;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.dortefen.certify.thrid.parsefull.impl.JsonResponseParser;
import com.dortefen.certify.core.CallbackResult;
import com.dortefen.certify.core.CertifyPrefs;
import com.dortefen.certify.core.HttpRequest;
import com.dortefen.certify.core.HttpRequest.RequestBuilder;
import com.dortefen.certify.core.HttpRequest.ResponseInfo;
import com.dortefen.certify.core.RequestCallback;
import com.dortefen.certify.core.ResponseResult;
import com.dortefen.certify.core.ResultData;
import com.dortefen.certify.core.TypeToken2;
import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;
import com.dortefen.xxzl.common.utils.JsonObjectHelper;

import okhttp3.HttpUrl;

import org.json.JSONObject;

/**
 * 认证方法插件，通过参数操作认证跳转至子模块
 */
public class CerNative extends BasePlugin {

    public CerNative(Engine engine, PageInterface pi) {
        super(engine, pi);
    }

    /**
     * Starts one certification type. Its outcome reaches the page only through call, never through
     * the return value.
     */
    @Override
    public String handleCommand(String action, JSONObject ext, final CallBackFunction call) {

        // An unknown type answers -4 and sends no request. In this method call must be non-null.
        final CertifyItem item = CertifyItem.value(ext.optString("type"));
        if (item == null) {
            call.onCallBack(new CallbackResult(-4, "不支持的认证类型").toString());
            return "";
        }
        final Bundle bundle = JsonObjectHelper.json2bundle(ext.optJSONObject("ext"));
        final Context context = getGapInterface().getFragment().getContext();
        RequestCallback callback = new RequestCallback(context) {
            @Override
            public void onResponse(HttpRequest request, ResponseInfo responseInfo) {
                // When a public-account reply has a body, the raw body opens the page. onSuccess
                // and onFailure are then skipped, so call gets no answer.
                if (CertifyItem.PUBACCOUNT == item && responseInfo.body != null) {
                    launchCertifyActivity(getGapInterface().getFragment(), item, responseInfo.body.toString(), bundle);
                } else {
                    super.onResponse(request, responseInfo);
                }
            }

            @Override
            protected void onFailure(int i, String s) {
                super.onFailure(i, s);
                call.onCallBack(new CallbackResult(i, s).toString());
            }

            @Override
            protected void onSuccess(ResponseResult<?> result) {
                // A missing data object still opens the page, just without "q".
                ResultData resultData = (ResultData) result.getData(0);
                launchCertifyActivity(getGapInterface().getFragment(), item, resultData == null ? null : resultData.toString(), bundle);
                call.onCallBack(new CallbackResult(0, "唤醒").toString());
            }
        };

        RequestBuilder builder = new RequestBuilder(context)
                .url(HttpUrl.parse("https://authcenter.example/authcenter/" + item.getPath() + "/index"));

        // Only these two face types send faceAuthType: "6" for the challenge and "8" for FACEID.
        if (item == CertifyItem.CHALEENGE) {
            builder.addParam("faceAuthType", "6");
        }

        if (item == CertifyItem.FACEID) {
            builder.addParam("faceAuthType", "8");
        }

        // A fresh millisecond timestamp goes out with every request.
        builder.addParam("time", String.valueOf(System.currentTimeMillis()))
                .post()
                .parser(new JsonResponseParser(new TypeToken2<ResponseResult<ResultData>>() {
                }))
                .callback(callback);

        builder.build()
                .execute(CertifyApp.getInstance().getHttpClient());
        return "";
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * Opens CertifyActivity at "certapp:main.com#<fragment name>". CertifyActivity builds the page
     * from that URI fragment, for example "#FaceFragment".
     */
    private static void launchCertifyActivity(Fragment fragment, CertifyItem certifyItem, String q, Bundle bundle) {
        Context context = fragment.getContext();
        Intent intent = new Intent(context, CertifyActivity.class);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("certapp").path("main.com").fragment(certifyItem.getFragment());

        if (!TextUtils.isEmpty(q)) {
            intent.putExtra("q", q);
        }

        intent.setData(builder.build());
        if (bundle != null)
            intent.putExtra("bundle", bundle);
        fragment.startActivityForResult(intent, CertifyApp.REQUEST_CODE_CERTIFY);

        // The session fields are written to prefs so that a recreated CertifyActivity can restore
        // them through loadConfig.
        CertifyPrefs.getInstance(context).setPpu(CertifyApp.getInstance().ppu);
        CertifyPrefs.getInstance(context).setAppId(CertifyApp.getInstance().appId);
        CertifyPrefs.getInstance(context).setUid(CertifyApp.getInstance().uid);
        CertifyPrefs.getInstance(context).setPid(CertifyApp.getInstance().pid);
    }

}
