/*
 * Maps the page command's "type" to a CertifyItem and posts to that item's index endpoint. It then
 * opens CertifyActivity, passing the server's result as "q" and the command's nested "ext" object
 * as a Bundle. The request runs asynchronously on CertifyApp's shared client, and handleCommand
 * returns "" at once, so the page hears back only through call. Before opening the page,
 * launchCertifyActivity saves ppu, appId, uid and pid to SaveState, so that CertifyApp.loadConfig
 * can restore them if CertifyActivity is recreated.
 */
package com.dortefen.certify;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dortefen.certify.model.AuthResult;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.out.ICertifyPlugin;
import com.dortefen.certify.storage.SaveState;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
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

    @Override
    public String handleCommand(String action, JSONObject ext, final CallBackFunction call) {

        // CertifyItem.value returns null for an unknown or missing type. The page then gets code
        // -4 and no request is made.
        final CertifyItem item = CertifyItem.value(ext.optString("type"));
        if (item == null) {
            call.onCallBack(answer(-4, "不支持的认证类型"));
            return "";
        }
        // This Bundle reaches CertifyActivity as the "bundle" extra, and CertifyActivity.finish
        // returns it to the fragment that started it.
        final Bundle bundle = JsonObjectHelper.json2bundle(ext.optJSONObject("ext"));
        final Context context = getGapInterface().getFragment().getContext();
        ApiResultHandler callback = new ApiResultHandler(context) {
            @Override
            public void onParseFinishMain(ParseFull parseFull, ParseFull.ParseResult response) {
                // When a public-account reply has a body, the raw body opens the page. onSuccess
                // and onError are then skipped, so call gets no answer.
                if (CertifyItem.PUBACCOUNT == item && response.result != null) {
                    launchCertifyActivity(getGapInterface().getFragment(), item, response.result.toString(), bundle);
                } else {
                    super.onParseFinishMain(parseFull, response);
                }
            }

            @Override
            protected void onError(int i, String s) {
                // The base handling runs first, and then the page gets the server's code and
                // message unchanged.
                super.onError(i, s);
                call.onCallBack(answer(i, s));
            }

            @Override
            protected void onSuccess(CertifyBean<?> result) {
                // Only the first data entry is read. When it is null, no "q" extra is set, and the
                // fragment's arguments hold only the ext bundle.
                AuthResult resultData = (AuthResult) result.getData(0);
                launchCertifyActivity(getGapInterface().getFragment(), item, resultData == null ? null : resultData.toString(), bundle);
                // Code 0 is sent right after the launch call, so it means the page was opened, not
                // that certification finished.
                call.onCallBack(answer(0, "唤醒"));
            }
        };

        // The path is item.getPath() followed by "/index", under the same base as
        // CertifyApp.BASE_URL.
        ParseFull.ParseBuilder builder = new ParseFull.ParseBuilder(context)
                .url(HttpUrl.parse("https://authcenter.example/authcenter/" + item.getPath() + "/index"));

        // Only CHALEENGE and FACEID add a faceAuthType parameter, each with its own value. Every
        // other item sends none.
        if (item == CertifyItem.CHALEENGE) {
            builder.addParams("faceAuthType", "6");
        }

        if (item == CertifyItem.FACEID) {
            builder.addParams("faceAuthType", "8");
        }

        // The parser type must stay CertifyBean<AuthResult>, because onSuccess casts getData(0) to
        // AuthResult.
        builder.addParams("time", String.valueOf(System.currentTimeMillis()))
                .post()
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<AuthResult>>() {
                }))
                .resultHandler(callback);

        // Uses CertifyApp's client, so a client replaced through setHttpClient also serves this
        // request.
        builder.build()
                .execute(CertifyApp.getInstance().getHttpClient());
        return "";
    }

    @Override
    public String getName() {
        return null;
    }

    /** The page's answer: {"code": code, "msg": msg}. */
    private static String answer(int code, String msg) {
        return new JSONObject(ICertifyPlugin.R.error(code, msg)).toString();
    }

    private static void launchCertifyActivity(Fragment fragment, CertifyItem certifyItem, String q, Bundle bundle) {
        Context context = fragment.getContext();
        Intent intent = new Intent(context, CertifyActivity.class);
        Uri.Builder builder = new Uri.Builder();
        // Produces "certapp:main.com#<name>", where the name comes from certifyItem.getFragment().
        // CertifyActivity.createFragment loads the class with that simple name.
        builder.scheme("certapp").path("main.com").fragment(certifyItem.getFragment());

        // An empty or null q adds no extra, so CertifyActivity puts no "q" into the fragment
        // arguments.
        if (!TextUtils.isEmpty(q)) {
            intent.putExtra("q", q);
        }

        intent.setData(builder.build());
        if (bundle != null)
            intent.putExtra("bundle", bundle);
        // Started from the fragment, so the fragment's onActivityResult receives
        // REQUEST_CODE_CERTIFY.
        fragment.startActivityForResult(intent, CertifyApp.REQUEST_CODE_CERTIFY);

        // Saved after the launch call from the singleton's current values, null included.
        SaveState.getSaveState(context).setPPU(CertifyApp.getInstance().ppu);
        SaveState.getSaveState(context).setAppId(CertifyApp.getInstance().appId);
        SaveState.getSaveState(context).setUid(CertifyApp.getInstance().uid);
        SaveState.getSaveState(context).setPID(CertifyApp.getInstance().pid);
    }

}
