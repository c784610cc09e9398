/*
 * Starts a face verification session. It posts the name, ID card number, order id and a fresh
 * random file name to the auth endpoint, parses the reply into a FaceModel, and passes that
 * model's token to the "FacePlus" plugin's init action. The plugin's result, or any request error,
 * is stored as code and msg on the single shared instance and then forwarded to the caller's
 * callback. The getters read back whatever the latest init left, so each init overwrites the
 * earlier session's file name, model, code and message.
 */
package com.dortefen.certify.logic;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.R;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.model.FaceModel;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.out.ICertifyPlugin;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.DialogNetDisplay;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.util.SauronUtil;
import com.dortefen.certify.widget.CertifyDialog;

import java.util.UUID;

import okhttp3.HttpUrl;

public class FacePlusApi {

    private static FacePlusApi instance = new FacePlusApi();
    private String fileName;
    private FaceModel faceModel;
    private int code = 0;
    private String msg = "";

    public static FacePlusApi getInstance() {
        return instance;
    }


    public void init(final Context context, Bundle bundle, final ICertifyPlugin.CallBack callBack) {
        // A new name is made on every call as a random UUID plus ".txt"; it is sent as
        // faceppWosFileName and kept for getFileName.
        fileName = UUID.randomUUID().toString() + ".txt";
        String name = bundle.getString("name");
        String idCard = bundle.getString("IdCard");
        new ParseFull.ParseBuilder(context)
                .url(HttpUrl.parse("https://authcenter.company.example/authcenter/" + CertifyItem.ZHIMA.getPath() + "/auth"))
                .header("xxzlbbid", SauronUtil.getSauronBBID())
                .addParams("name", name)
                .addParams("identityCard", idCard)
                .addParams("faceppWosFileName", fileName)
                .addParams("orderId", bundle.getString("orderId", ""))
                .addParams("faceAuthType", String.valueOf(9))
                .post()
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<FaceModel>>(){}))
                .displayer(new DialogNetDisplay(context))
                .resultHandler(new ApiResultHandler(context) {
                    @Override protected void onSuccess(CertifyBean<?> bean) {
                        // Only the first data entry is read, and it must be a FaceModel, matching
                        // the TypeToken given to the parser.
                        faceModel = (FaceModel) bean.getData(0);
                        ICertifyPlugin.getPlugin(context, "FacePlus").startAction("init", faceModel.getFaceppToken(), new ICertifyPlugin.CallBack() {

                            @Override
                            public void onResult(ICertifyPlugin.R result) {
                                // Written on instance, which is this same singleton, so getCode
                                // and getMsg already reflect the plugin's answer when the callback
                                // runs.
                                instance.code = result.getCode();
                                instance.msg = (String) result.get("msg");
                                callBack.onResult(result);
                            }
                        });

                    }

                    @Override protected void onError(int code, String msg) {
                        instance.code = code;
                        instance.msg = msg;
                        // Request errors reach the caller as an error result carrying only msg,
                        // while the code is kept for getCode.
                        callBack.onResult(ICertifyPlugin.R.error(msg));
                    }
                })
                .build()
                .execute(CertifyApp.getInstance().getHttpClient());
    }

    public FaceModel getFaceModel() {
        return faceModel;
    }

    public String getFileName() {
        return fileName;
    }

    private void showAlter(final Context context, final String msg) {
        // Posting to the main looper lets this be called from any thread, since the dialog has to
        // be built on the UI thread.
        Handler handler  = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override public void run() {
                new CertifyDialog.Builder(context, R.style.Certify_ThemeOverlay_AppCompat)
                        .setMessage(msg)
                        .setCancelable(false).setPositiveButton("知道了", null).show();
            }
        });
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
 }
