package com.dortefen.xxzl.ianus.fastlogin.operator;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.dortefen.xxzl.ianus.fastlogin.IanusV2CallBack;
import com.dortefen.xxzl.ianus.fastlogin.message.BaseOperator;
import com.dortefen.xxzl.ianus.fastlogin.message.MessageBuilder;
import com.dortefen.xxzl.ianus.fastlogin.message.OperatorRequest;
import com.dortefen.xxzl.ianus.fastlogin.message.OperatorResult;
import com.dortefen.xxzl.ianus.fastlogin.util.Config;
import com.dortefen.xxzl.ianus.fastlogin.util.LogUtil;

import org.json.JSONObject;

/**
 * Runs operator auth requests through AuthnHelper; request types 1, 2 and 3 each have their own
 * handler.
 */
public class OperatorLogin extends BaseOperator {
    private AuthnHelper authHelper;
    private String appId;
    private String appKey;
    private SparseArray<OperatorHandler> handlers = new SparseArray<>();

    /**
     * One strategy per request type: how to fetch, how to pass on success, how to report the
     * outcome.
     */
    interface OperatorHandler {
        void fetch(MobileTokenListener req);

        void handleResult(String appId, OperatorResult result, IanusV2CallBack callBack, String sessionId);

        void handleError(String appId, String sessionId, int errCode, OperatorRequest req, String msg);
    }

    /**
     * 解析移动SDK返回的对象
     *
     * @param json 移动SDK返回的json对象
     * @return 移动SDK返回数据
     */
    public OperatorResult parseResponse(JSONObject json, boolean fromSDK) {
        System.currentTimeMillis();
        if (json == null) {
            return null;
        }
        OperatorResult r = new OperatorResult();
        // A missing or non-numeric resultCode makes parseInt throw NumberFormatException, which is
        // not caught here.
        r.setResultCode(Integer.parseInt(json.optString("resultCode")));
        r.setDesc(json.optString("desc"));
        r.setResultDesc(json.optString("resultDesc"));
        r.setToken(json.optString("token"));
        r.setSecurityPhone(json.optString("securityphone"));
        return r;
    }

    public void startAuth(final int requestType, String appId, final IanusV2CallBack callBack, Bundle reqBundle, int timeout) {
        // Handlers are built once; later calls find the map filled and reuse it.
        initHandlers();
        final OperatorHandler handler = this.handlers.get(requestType);
        if (handler == null) {
            // Unknown request types end at once with code 2 and no data.
            callBack.onResult(2, null, null, null);
            return;
        }
        String sessionId;
        // Type 2 always gets a fresh session id; other types reuse the one from the bundle, which
        // may be null if the key is absent.
        if (reqBundle == null || requestType == 2) {
            sessionId = MessageBuilder.generateSessionId();
        } else {
            sessionId = reqBundle.getString("sessionId");
        }
        final String msgId = sessionId;
        final MobileTokenListener req = new MobileTokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject jObj) {
                OperatorResult res = OperatorLogin.this.parseResponse(jObj, false);
                // handleError is called for every reply, success included, with the reply's result
                // code or 8 when the reply is empty.
                handler.handleError(appId, msgId, res == null ? 8 : res.getResultCode(), this, res == null ? "移动SDK返回数据为空" : null);
                if (res == null) {
                    callBack.onResult(8, "移动SDK返回数据为空", null, null);
                    return;
                }
                try {
                    // Only result code 103000 goes to handleResult; any other code is passed to
                    // the callback with its resultDesc.
                    if (res.getResultCode() == 103000) {
                        handler.handleResult(appId, res, callBack, msgId);
                    } else {
                        callBack.onResult(res.getResultCode(), res.getResultDesc(), null, null);
                    }
                } catch (Throwable e) {
                    handler.handleError(appId, msgId, 7, this, e.getMessage());
                    e.printStackTrace();
                    callBack.onResult(7, e.getMessage(), null, null);
                }
            }
        };
        try {
            req.begin();
            // timeout is in seconds; 5 becomes 5000 ms. With no AuthnHelper, as in MODE_NO_SDK,
            // this throws and ends with code 9.
            this.authHelper.setOverTime(timeout * 1000);
            handler.fetch(req);
        } catch (Throwable e) {
            handler.handleError(appId, msgId, 9, req, e.getMessage());
            e.printStackTrace();
            callBack.onResult(9, e.getMessage(), null, null);
        }
    }

    @Override
    public void init(Context context) {
        LogUtil.log("MobileOperator", "init: start");
        setChannel("yd");
        // The application context is kept so the stored context does not hold an Activity.
        setContext(context.getApplicationContext());
        // In MODE_NO_SDK authHelper stays null, so any later startAuth fails through the catch
        // with code 9.
        if (Config.getInstance().getMode() != Config.MODE_NO_SDK) {
            this.authHelper = AuthnHelper.getInstance(getContext());
        }
        this.appId = Config.getInstance().getMobileAppId();
        this.appKey = Config.getInstance().getMobileAppKey();
        LogUtil.log("MobileOperator", "init: end");
    }

    @Override
    public void getPhoneNumber(String __accountId, IanusV2CallBack callBack, int timeout) {
        startAuth(3, __accountId, callBack, null, timeout);
    }

    @Override
    public void mobileAuth(String appId, IanusV2CallBack callBack, Bundle bundle, int timeout) {
        startAuth(2, appId, callBack, bundle, timeout);
    }

    public void sendLoginResult(String appId, OperatorResult res, IanusV2CallBack callBack, String sessionId) {
        // Same as sendAuthResult apart from the level value, 460 here; res's token goes into the
        // encrypted payload, the session id in clear.
        callBack.onResult(0, "suc", MessageBuilder.buildRequest(res.getToken(), appId, 460, sessionId, "yd"), null);
    }

    /**
     * 创建处理类，每个请求类型对应一个handler
     */
    public void initHandlers() {
        // Keys: 3 reads phone info, 1 is login auth, 2 is mobile auth.
        if (this.handlers.size() == 0) {
            this.handlers.put(3, new OperatorHandler() {
                @Override
                public void fetch(MobileTokenListener req) {
                    OperatorLogin.this.authHelper.getPhoneInfo(appId, appKey, req);
                }

                @Override
                public void handleResult(String appId, OperatorResult res, IanusV2CallBack callBack, String sessionId) {
                    OperatorLogin.this.sendPhoneResult(appId, res, callBack, sessionId);
                }

                @Override
                public void handleError(String appId, String sessionId, int errCode, OperatorRequest req, String msg) {
                    OperatorLogin.this.reportPhoneInfo(appId, sessionId, errCode, req, msg);
                }
            });
            this.handlers.put(1, new OperatorHandler() {
                @Override
                public void fetch(MobileTokenListener req) {
                    OperatorLogin.this.authHelper.loginAuth(appId, appKey, req);
                }

                @Override
                public void handleResult(String appId, OperatorResult res, IanusV2CallBack callBack, String sessionId) {
                    OperatorLogin.this.sendLoginResult(appId, res, callBack, sessionId);
                }

                @Override
                public void handleError(String appId, String sessionId, int errCode, OperatorRequest req, String msg) {
                    OperatorLogin.this.reportLoginAuth(appId, sessionId, errCode, req, msg);
                }
            });
            this.handlers.put(2, new OperatorHandler() {
                @Override
                public void fetch(MobileTokenListener req) {
                    OperatorLogin.this.authHelper.mobileAuth(appId, appKey, req);
                }

                @Override
                public void handleResult(String appId, OperatorResult res, IanusV2CallBack callBack, String sessionId) {
                    OperatorLogin.this.sendAuthResult(appId, res, callBack, sessionId);
                }

                @Override
                public void handleError(String appId, String sessionId, int errCode, OperatorRequest req, String msg) {
                    OperatorLogin.this.reportMobileAuth(appId, sessionId, errCode, req, msg);
                }
            });

        }
    }

    @Override
    public void loginAuth(String appId, IanusV2CallBack callBack, Bundle reqBundle, int timeout) {
        startAuth(1, appId, callBack, reqBundle, timeout);
    }

    public void sendAuthResult(String appId, OperatorResult res, IanusV2CallBack callBack, String sessionId) {
        callBack.onResult(0, "suc", MessageBuilder.buildRequest(res.getToken(), appId, 470, sessionId, "yd"), null);
    }

    public void sendPhoneResult(String appId, OperatorResult res, IanusV2CallBack callBack, String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        // The session id travels back in the bundle so the caller can reuse it for the next
        // request.
        callBack.onResult(0, "suc", buildPhoneInfoResult(Integer.valueOf(res.getResultCode()), res.getDesc(), res.getSecurityPhone()), bundle);
    }
}
