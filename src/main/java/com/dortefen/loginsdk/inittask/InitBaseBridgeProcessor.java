/*
 * Plugs this SDK's own services into the base library through three bridges: SLog debug messages
 * are forwarded to LOGGER, SLoginClient queries are answered from LoginSettings, RsaCryptService,
 * NetWorkFactory and LoginClient, and each NetBridge request is rebuilt as a WuBaRequest and sent.
 * The processor is created with runningBackground false, so process() runs on the caller's thread
 * and all three bridges are installed by the time execute() returns.
 */
package com.dortefen.loginsdk.inittask;

import android.content.Context;

import com.dortefen.loginsdk.base.external.SLoginClient;
import com.dortefen.loginsdk.base.log.SLog;
import com.dortefen.loginsdk.base.net.NetBridge;
import com.dortefen.loginsdk.base.net.RequestBuilder;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.network.ResponseParser;
import com.dortefen.loginsdk.network.device.NetWorkFactory;
import com.dortefen.loginsdk.network.WuBaRequest;
import com.dortefen.uc.RsaCryptService;

/**
 * 向基础库注入日志、登录信息和网络请求的桥接实现
 */
public class InitBaseBridgeProcessor extends InitProcessor {

    /**
     * Passing false makes execute() call process() directly instead of queuing it through
     * ThreadHelper.
     */
    public InitBaseBridgeProcessor(LoginSdk.LoginConfig config) {
        super(config, false);
    }

    @Override
    protected void process() {

        // Both overloads pass tag, message and throwable straight to LOGGER, so base-library debug
        // output goes through the same logger as the rest of the SDK.
        SLog.inject(new SLog.SLogBridge() {
            @Override
            public void d(String tag, String msg) {
                LOGGER.d(tag, msg);
            }

            @Override
            public void d(String tag, String msg, Throwable throwable) {
                LOGGER.d(tag, msg, throwable);
            }
        });


        SLoginClient.inject(new SLoginClient.LoginClientBridge() {

            @Override
            public String getAPPSource() {
                // Read on every call, so it returns whatever SetValueProcessor last wrote, for
                // example a product id "abc" gives "abc-android".
                return LoginSettings.appKey;
            }

            @Override
            public String getEncryptStr(String str) {
                return RsaCryptService.doEncrypt(str);
            }

            @Override
            public String getFingerpoint() {
                return NetWorkFactory.getNetworkInfo();
            }

            @Override
            public String getPPU(Context context, String ppu64) {
                // The Context argument is not used; only the encoded ppu64 value is handed to
                // LoginClient.
                return LoginClient.getPPU(ppu64);
            }

            @Override
            public String getUserID(Context context) {
                // The Context argument is not used here either.
                return LoginClient.getUserID();
            }
        });


        // The request method follows builder.isPost(). Headers, body parameters and URL parameters
        // are copied unchanged, the parser hands back the raw response, and each outcome is
        // relayed to the builder's callback.
        NetBridge.injectNetImpl(new NetBridge.INetRequestBridge() {
            @Override
            public void onRequest(final RequestBuilder builder) {
                SLog.d(TAG, "requestbridge准备请求");
                (builder.isPost()
                        ? new WuBaRequest.PostRequest<String>(builder.url())
                        : new WuBaRequest.GetRequest<String>(builder.url()))
                        .addHeaders(builder.getHeaderParams())
                        .addBodyParams(builder.getBodyParams())
                        .addUrlParams(builder.getUrlParams())
                        .setParser(new ResponseParser<String>() {
                            // Identity parser: the response string itself becomes the success
                            // value, so any parsing is left to the base-library caller.
                            @Override
                            public String parse(String response) throws Exception {
                                return response;
                            }
                        }).setCallback(new RequestCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        // The builder callback is optional; when it is null the result is dropped
                        // without notice.
                        if (builder.getCallback() != null) {
                            builder.getCallback().onSuccess(s);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // The builder callback has no cancel method, so a cancellation is reported
                        // through onError as an Exception carrying the same text that is logged.
                        SLog.d(TAG, "NetBridge网络请求被取消！");
                        if (builder.getCallback() != null) {
                            builder.getCallback().onError(new Exception("NetBridge网络请求被取消！"));
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (builder.getCallback() != null) {
                            builder.getCallback().onError(e);
                        }
                    }
                }).build().send();
            }

        });


        LOGGER.d(TAG, "InitBaseBridge init success");
    }

}
