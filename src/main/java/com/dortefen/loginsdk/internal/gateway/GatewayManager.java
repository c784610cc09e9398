/*
 * Singleton that drives carrier gateway login in three kinds of request: prefetch, fetch (quick
 * login) and get-info (phone number check). Each public entry point reports a start event and
 * checks the config kill switch and init state, failing at once through the callback. Otherwise it
 * queues a message on a main-looper handler, keeping messages of one kind at least 200 ms apart.
 * The handler hands the work to a ThreadHelper task that calls the IanusV2 client. Each result
 * handler reports metrics, builds a GatewayInfoBean from the returned JSON and posts it to the
 * callback. Only prefetch results are cached, and they back the phone and operator getters.
 */
package com.dortefen.loginsdk.internal.gateway;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dortefen.loginsdk.config.AppConfig;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.GatewayInfoBean;
import com.dortefen.loginsdk.report.ReportBuilder;
import com.dortefen.loginsdk.thread.CancellableTask;
import com.dortefen.loginsdk.thread.ThreadHelper;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.NetworkHelper;
import com.dortefen.loginsdk.utils.NetworkUtils;
import com.dortefen.loginsdk.utils.SingletonHolder;
import com.dortefen.xxzl.ianus.fastlogin.IanusV2;
import com.dortefen.xxzl.ianus.fastlogin.IanusV2CallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * gateway manage
 */
public class GatewayManager {

    private static final String TAG = "GatewayManager";
    private static SingletonHolder<GatewayManager> instanceHolder = new SingletonHolder<GatewayManager>() {
        @Override
        protected GatewayManager create() {
            return new GatewayManager();
        }
    };

    /**
     * Message kinds. Each kind has its own last-scheduled time, so spacing is enforced per kind
     * and not across kinds.
     */
    private static final int MSG_PREFETCH = 0;
    private static final int MSG_FETCH = 1;
    private static final int MSG_GET_INFO = 2;
    private static final int MIN_INTERVAL_MS = 200;

    /**
     * Package-private so GatewayFetchTask can create it lazily. init sets it, and every task
     * creates one if it is still null.
     */
    volatile IanusV2 ianusClient;
    /**
     * Last prefetch result, which may also be an error. Only handlePrefetchResult and
     * clearGatewayInfo write it; fetch and get-info results are never stored here.
     */
    private volatile GatewayInfoBean gatewayInfo;
    private volatile boolean initialized = false;

    /**
     * Set by init and passed to every client call. A later empty key leaves the previous value in
     * place.
     */
    String appId = null;

    /**
     * Uptime-based times (SystemClock.uptimeMillis) at which the last message of each kind was
     * scheduled. They are read and written only under lock.
     */
    private long prefetchTime = 0;
    private long fetchTime = 0;
    private long infoTime = 0;

    private final Object lock = new Object();
    /**
     * Runs handleMessage on the main thread. The client calls themselves are moved off it through
     * ThreadHelper.runTask.
     */
    private GatewayHandler handler = new GatewayHandler(Looper.getMainLooper());
    /**
     * True only while a prefetch call is in flight. Fetch and get-info requests never change it,
     * so isIdle ignores them.
     */
    private volatile boolean fetching = false;

    /**
     * Read from AppConfig on every call, so flipping the switch affects the next request without
     * re-init.
     */
    private static boolean isGatewayClosed() {
        return AppConfig.getBoolean("close-gateway");
    }

    /**
     * Carries both the prefetch bean and the callback through the single Message.obj slot.
     */
    public static class FetchRequest {
        GatewayInfoBean bean;
        LoginClient.IGatewayCallBack callback;
    }

    private static class GatewayHandler extends Handler {
        GatewayHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // The handler is static and looks up the singleton on each message instead of holding
            // a reference.
            GatewayManager manager = getInstance();
            switch (msg.what) {
                case MSG_PREFETCH:
                    // Any obj that is not a callback becomes null, so the prefetch still runs and
                    // only caches its result.
                    manager.doPrefetch(msg.obj instanceof LoginClient.IGatewayCallBack
                            ? (LoginClient.IGatewayCallBack) msg.obj : null);
                    break;
                case MSG_FETCH:
                    // A fetch message without a FetchRequest is dropped with no callback.
                    if (msg.obj instanceof FetchRequest) {
                        FetchRequest request = (FetchRequest) msg.obj;
                        manager.dispatchFetchPhone(request.bean, request.callback);
                    }
                    break;
                case MSG_GET_INFO:
                    manager.checkPhoneNumber(msg.obj instanceof LoginClient.IGatewayCallBack
                            ? (LoginClient.IGatewayCallBack) msg.obj : null);
                    break;
            }
        }
    }

    public static GatewayManager getInstance() {
        return instanceHolder.get();
    }

    /**
     * Registers an observer that only logs availability and connection type on each change, then
     * starts the listener.
     */
    private static void startNetworkListening() {
        NetworkHelper.Companion.getInstace().addNetworkStateChangeObserver(new NetworkHelper.NetworkStateChangeObserver() {
            @Override
            public void onNetworkStateChange() {
                LOGGER.log("testNetwork  isAvailable" + NetworkHelper.Companion.getInstace().isNetworkAvailable() + " type:" + NetworkHelper.Companion.getInstace().getNetworkConnectType());
            }
        });
        NetworkHelper.Companion.getInstace().startListenNetworkState();
    }

    /**
     * Same as prefetchPhoneNumber(false), so the prefetch is skipped while logged in.
     */
    public static void prefetchIfNeeded() {
        prefetchPhoneNumber(false);
    }

    public GatewayInfoBean getGatewayInfo() {
        return gatewayInfo;
    }

    public int getOperatorType() {
        // Returns 2 when no prefetch result is cached.
        return gatewayInfo != null ? gatewayInfo.getOperator() : 2;
    }

    public String getOperatorName() {
        return gatewayInfo != null ? getCarrierName(gatewayInfo.getOperator()) : null;
    }

    public String getPhoneNumber() {
        // While the service is ready this always returns an empty string. That makes
        // isGatewayAvailable false and stops prefetchPhoneNumber from skipping because of cached
        // data.
        if (LoginSettings.isServiceReady()) {
            return "";
        }
        return gatewayInfo != null ? gatewayInfo.getPhone() : "";
    }

    public boolean isIdle() {
        return !LoginSettings.isServiceReady() && !fetching;
    }

    private GatewayManager() {
    }

    /**
     * Rejections reach the callback synchronously on the caller's thread, while real results
     * arrive later through ThreadHelper.post. The start event is reported even for rejected calls.
     */
    public void prefetchPhone(LoginClient.IGatewayCallBack callBack) {
        reportOperate("prefetchStart", 0, 0);
        if (isGatewayClosed()) {
            LOGGER.d(TAG, "prefetchPhone: gateway forbid");
            notifyError(callBack, -3);
            return;
        }
        if (!initialized) {
            LOGGER.d(TAG, "prefetchPhone: not init");
            notifyError(callBack, -132);
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_PREFETCH;
        msg.obj = callBack;
        // Computing the next slot and queueing under the lock means two concurrent callers see
        // each other's update and land at least MIN_INTERVAL_MS apart.
        synchronized (lock) {
            prefetchTime = nextAllowedTime(prefetchTime);
            handler.sendMessageAtTime(msg, prefetchTime);
        }
    }

    public void clearGatewayInfo() {
        gatewayInfo = null;
    }

    /**
     * Called on the main thread by the handler. The blocking client call runs in a ThreadHelper
     * task.
     */
    private void doPrefetch(LoginClient.IGatewayCallBack callBack) {
        ThreadHelper.runTask(new CancellableTask() {
            @Override
            public void run() {
                // This holds the start wall-clock time; the callback subtracts it from the current
                // time and passes the difference on as elapsed milliseconds.
                long consumeTime = System.currentTimeMillis();
                if (ianusClient == null) {
                    ianusClient = new IanusV2();
                }
                // Set before the call and cleared only in handlePrefetchResult, so isIdle stays
                // false until the client calls back.
                fetching = true;
                ianusClient.canQuikLogin(LoginSettings.appContext,
                        appId, new IanusV2CallBack() {
                            @Override
                            public void onResult(int code, String msg, String data, Bundle extend) {
                                handlePrefetchResult(System.currentTimeMillis() - consumeTime, code, msg, data, extend, callBack);
                            }
                        }, AppConfig.getInt("gateway-timeout", 3));
            }
        });
    }

    /**
     * Clears fetching first, then reports, logs, builds and caches the bean, and finally posts the
     * callback.
     */
    private void handlePrefetchResult(long consumeTime, int code, String msg, String data, Bundle extend, LoginClient.IGatewayCallBack callBack) {
        fetching = false;
        reportOperate("prefetchResult", code, consumeTime);
        reportEvent(10183L, code, msg, consumeTime, "");
        StringBuilder builder = new StringBuilder();
        builder.append("运营商SDK预取号返回：" + "\n");
        builder.append("code: " + code).append("\n");
        builder.append("msg: " + msg).append("\n");
        builder.append("data: " + data).append("\n");
        builder.append("extend: " + (extend == null ? "null" : "not null"));
        LOGGER.d(TAG, "handlePrefetchPhone:" + builder.toString());
        final GatewayInfoBean bean = new GatewayInfoBean();
        bean.setCode(code);
        bean.setMsg(msg);
        bean.setExtBundle(extend);
        // With null or empty data the bean carries only the code, message and extras. A parse
        // failure is logged, and whatever decode set before it threw is kept.
        if (!TextUtils.isEmpty(data)) {
            try {

                bean.decode(new JSONObject(data));

            } catch (JSONException e) {
                e.printStackTrace();
                LOGGER.d(TAG, "handlePrefetchPhone:", e);
            } catch (Exception e) {
                e.printStackTrace();
                LOGGER.d(TAG, "handlePrefetchPhone:", e);
            }
        }
        // Replaces the cache even for error codes, so getPhoneNumber always reflects the latest
        // prefetch.
        gatewayInfo = bean;
        ThreadHelper.post(new Runnable() {

            @Override
            public void run() {
                // A null callback is allowed; the result is then seen only through the cache.
                if (null != callBack)
                    callBack.onGatewayCallBack(bean);
            }
        });

    }

    public static boolean isGatewayAvailable() {
        return !isGatewayClosed() && !TextUtils.isEmpty(getInstance().getPhoneNumber());
    }



    /**
     * An empty key marks the manager uninitialized but leaves the earlier appId and client as they
     * were. Each non-empty call replaces the client.
     */
    public void init(String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            LOGGER.d(TAG, "init: gatewayLoginAppId is null");
            initialized = false;
            return;
        }
        appId = appKey;
        ianusClient = new IanusV2();
        initialized = true;
    }

    /**
     * 预取号操作
     *
     * @param shouldPrefetch true时即使当前已登录也进行预取号
     */
    public static void prefetchPhoneNumber(boolean shouldPrefetch) {
        LOGGER.d(TAG, "网关预取号");
        // Checks run in order: kill switch, then existing phone data, then login state (unless
        // forced), and only then a real prefetch.
        if (isGatewayClosed()) {
            LOGGER.d(TAG, "网关降级策略生效，关闭网关登录");
            return;
        }

        //如果原先有预取号的数据则不用进行预取号
        if (!TextUtils.isEmpty(GatewayManager.getInstance().getPhoneNumber())) {
            LOGGER.d(TAG, "当前有预取号数据，不用进行预取号");
            return;
        }

        //登录状态无需预取号
        if (LoginClient.isLogin() && !shouldPrefetch) {
            LOGGER.d(TAG, "当前有登录状态，无需进行预取号");
            return;
        }

        LOGGER.d(TAG, "开始预取号");

        GatewayManager.getInstance().prefetchPhone(new LoginClient.IGatewayCallBack() {
            @Override
            public void onGatewayCallBack(GatewayInfoBean gatewayInfoBean) {
                // -3 is the code notifyError uses for the kill switch. Other codes are ignored
                // here and are visible only through the cached gatewayInfo.
                if (gatewayInfoBean.getCode() == -3) {
                    LOGGER.d(TAG, "触发信安降级策略，不进行网关登录，code:" + gatewayInfoBean.getCode() + " , msg:" + gatewayInfoBean.getMsg());
                }
            }
        });
    }


    /**
     * Needs a prior prefetch bean, because its extras bundle is passed to quickLogin and its phone
     * and operator are copied into the result.
     */
    public void fetchPhoneInfo(GatewayInfoBean bean, LoginClient.IGatewayCallBack callBack) {
        reportOperate("fetchStart", 0, 0);
        if (isGatewayClosed()) {
            LOGGER.d(TAG, "fetchPhoneInfo: gateway forbid");
            notifyError(callBack, -3);
            return;
        }
        if (!initialized || bean == null) {
            LOGGER.d(TAG, "fetchPhoneInfo: not init or bean is null ? " + (bean == null));
            notifyError(callBack, -132);
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_FETCH;
        FetchRequest request = new FetchRequest();
        request.bean = bean;
        request.callback = callBack;
        msg.obj = request;
        synchronized (lock) {
            fetchTime = nextAllowedTime(fetchTime);
            handler.sendMessageAtTime(msg, fetchTime);
        }
    }

    /**
     * Runs on the main thread and hands the quick-login call to a worker task.
     */
    private void dispatchFetchPhone(GatewayInfoBean gatewayInfo, LoginClient.IGatewayCallBack callBack) {
        LOGGER.d(TAG, "handleFetchPhoneMessage=====");
        ThreadHelper.runTask(new GatewayFetchTask(this, gatewayInfo, callBack));
    }

    /**
     * The result is posted to the callback but not cached, and fetching is not touched.
     */
    final void handleFetchResult(long consumeTime, GatewayInfoBean gatewayInfo, int code, String msg, String data, Bundle extend, LoginClient.IGatewayCallBack callBack) {
        reportEvent(10184L, code, msg, consumeTime, "");
        reportOperate("fetchResult", code, consumeTime);
        StringBuilder builder = new StringBuilder();
        builder.append("运营商SDK一键登录返回： " + "\n");
        builder.append("code: " + code).append("\n");
        builder.append("msg: " + msg).append("\n");
        builder.append("data: " + data).append("\n");
        builder.append("extend: " + (extend == null ? "null" : "not null"));
        LOGGER.d(TAG, "handlePrefetchPhone:" + builder.toString());
        final GatewayInfoBean bean = new GatewayInfoBean();
        bean.setCode(code);
        bean.setMsg(msg);
        bean.setExtBundle(extend);
        if (!TextUtils.isEmpty(data)) {
            try {

                bean.decode(new JSONObject(data));

            } catch (JSONException e) {
                e.printStackTrace();
                LOGGER.d(TAG, "handleFetchPhoneInfoResult:", e);
            } catch (Exception e) {
                e.printStackTrace();
                LOGGER.d(TAG, "handleFetchPhoneInfoResult:", e);
            }
        }

        // The phone and operator from the prefetch bean override anything decode set. For example,
        // a decoded operator of 3 becomes the prefetch bean's operator.
        if (gatewayInfo != null) {
            bean.setPhone(gatewayInfo.getPhone());
            bean.setOperator(gatewayInfo.getOperator());
        }

        ThreadHelper.post(new Runnable() {

            @Override
            public void run() {
                if (null != callBack)
                    callBack.onGatewayCallBack(bean);
            }
        });

    }

    /**
     * Unlike quickLogin, this call passes null for the extras argument.
     */
    private void checkPhoneNumber(LoginClient.IGatewayCallBack callBack) {
        LOGGER.d(TAG, "handleFetchGatewayMessage=====");
        ThreadHelper.runTask(new CancellableTask() {
            @Override
            public void run() {
                long consumeTime = System.currentTimeMillis();
                if (ianusClient == null)
                    ianusClient = new IanusV2();
                ianusClient.checkPhoneNumber(LoginSettings.appContext, appId,
                        new IanusV2CallBack() {

                            @Override
                            public void onResult(int code, String msg, String data,
                                                 Bundle extend) {
                                handleGetInfoResult(System.currentTimeMillis()
                                        - consumeTime, code, msg, data, extend, callBack);
                            }
                        }, null, AppConfig.getInt("gateway-timeout", 3));
            }
        });
    }

    /**
     * Same guards and spacing as prefetchPhone, but on its own infoTime slot and without needing a
     * bean.
     */
    public void fetchGatewayInfo(LoginClient.IGatewayCallBack callBack) {
        reportOperate("getInfoStart", 0, 0);
        if (isGatewayClosed()) {
            LOGGER.d(TAG, "fetchGatewayInfo: gateway forbid");
            notifyError(callBack, -3);
            return;
        }
        if (!initialized) {
            LOGGER.d(TAG, "fetchGatewayInfo: not init");
            notifyError(callBack, -132);
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_GET_INFO;
        msg.obj = callBack;
        synchronized (lock) {
            infoTime = nextAllowedTime(infoTime);
            handler.sendMessageAtTime(msg, infoTime);
        }
    }

    /**
     * Delivers synchronously and does nothing for a null callback. Code -3 gets a fixed message;
     * other codes are looked up in ErrorCode.
     */
    private void notifyError(LoginClient.IGatewayCallBack callBack, int code) {
        if (callBack != null) {
            GatewayInfoBean bean = new GatewayInfoBean();
            bean.setCode(code);
            if (code == -3) {
                bean.setMsg("禁止网关登录");
            } else {
                bean.setMsg(ErrorCode.getErrorMsg(code));
            }
            callBack.onGatewayCallBack(bean);
        }
    }

    // keeps queued requests of one kind at least MIN_INTERVAL_MS apart
    private long nextAllowedTime(long last) {
        long now = SystemClock.uptimeMillis();
        long candidate = last + MIN_INTERVAL_MS;
        // Example: last slot 1000 and now 1050 give candidate 1200, so the message waits until
        // 1200. With now 1500 it is sent at once at 1500. A first call with last 0 always yields
        // now.
        return now < candidate ? candidate : now;
    }

    /**
     * A null bean is reported as code -132 with the message "beanIsNull".
     */
    public static void reportFetchEvent(long key, long consumeTime, String preType, GatewayInfoBean gatewayInfo) {
        reportEvent(key, gatewayInfo == null ? -132 : gatewayInfo.getCode(),
                gatewayInfo == null ? "beanIsNull" : gatewayInfo.getMsg(), consumeTime, preType);
    }

    /**
     * All start and result steps share event 10237 and are told apart by the operate field.
     */
    private static void reportOperate(String operate, int code, long consumeTime) {
        ReportBuilder.create(10237L)
                .put("operate", operate)
                .put("code", String.valueOf(code))
                .put("consume_time", consumeTime + "")
                .report();
    }

    /**
     * Each event also records the main SIM's carrier and the current connection type as readable
     * labels.
     */
    private static void reportEvent(long key, int code, String msg, long consumeTime, String preType) {
        ReportBuilder.create(key)
                .put("code", String.valueOf(code))
                .put("msg", msg)
                .put("consume_time", consumeTime + "")
                .put("preType", preType)
                .put("sim_type", toOperatorLabel(NetworkUtils.getMasterSimOperator(LoginSettings.appContext)))
                .put("net_type", toNetworkLabel(NetworkUtils.getNetworkConnectType(LoginSettings.appContext)))
                .report();
    }

    /**
     * Any carrier other than the three known ones, including null, is labelled NORMAL.
     */
    private static String toOperatorLabel(NetworkHelper.SimOperator stype) {
        if (stype == NetworkHelper.SimOperator.ChinaTelecom) {
            return "ChinaTelecom";
        }
        if (stype == NetworkHelper.SimOperator.ChinaMobile) {
            return "ChinaMobile";
        }
        if (stype == NetworkHelper.SimOperator.ChinaUnicom) {
            return "ChinaUnicom";
        }
        return "NORMAL";
    }

    /**
     * Anything other than WIFI or MOBILE, including null, is labelled NORMAL.
     */
    private static String toNetworkLabel(NetworkHelper.NetworkConnectType ntype) {
        if (ntype == NetworkHelper.NetworkConnectType.WIFI) {
            return "WIFI";
        }
        if (ntype == NetworkHelper.NetworkConnectType.MOBILE) {
            return "MOBILE";
        }
        return "NORMAL";
    }

    /**
     * Builds the bean like the other handlers but neither caches it nor changes fetching.
     */
    private void handleGetInfoResult(long consumeTime, int code, String msg, String data, Bundle extend, LoginClient.IGatewayCallBack callBack) {
        reportOperate("getInfoResult", code, consumeTime);
        reportEvent(10185L, code, msg, consumeTime, "");
        StringBuilder builder = new StringBuilder();
        builder.append("运营商SDK一键登录返回： " + "\n");
        builder.append("code: " + code).append("\n");
        builder.append("msg: " + msg).append("\n");
        builder.append("data: " + data).append("\n");
        builder.append("extend: " + (extend == null ? "null" : "not null"));
        LOGGER.d(TAG, "handlePrefetchPhone:" + builder.toString());
        final GatewayInfoBean bean = new GatewayInfoBean();
        bean.setCode(code);
        bean.setMsg(msg);
        bean.setExtBundle(extend);
        if (!TextUtils.isEmpty(data)) {
            try {

                bean.decode(new JSONObject(data));

            } catch (JSONException e) {
                e.printStackTrace();
                LOGGER.d(TAG, "handleFetchGatewayInfoResult:", e);
            } catch (Exception e) {
                e.printStackTrace();
                LOGGER.d(TAG, "handleFetchGatewayInfoResult:", e);
            }
        }

        ThreadHelper.post(new Runnable() {

            @Override
            public void run() {
                if (null != callBack)
                    callBack.onGatewayCallBack(bean);
            }
        });

    }

    /**
     * Operator codes 1, 2 and 3 map to the three carrier display names, and any other code gets
     * the unknown-network label.
     */
    public String getCarrierName(int operatorType) {
        if (operatorType == 1) {
            return "中国电信";
        } else if (operatorType == 2) {
            return "中国移动";
        } else if (operatorType == 3) {
            return "中国联通";
        }
        return "未知网络";
    }

}
