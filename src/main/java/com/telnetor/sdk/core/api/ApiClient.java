package com.telnetor.sdk.core.api;

import com.telnetor.sdk.net.RequestParams;
import com.telnetor.sdk.net.callback.RequestCallback;
import com.telnetor.sdk.net.callback.RequestCallbackAdapter;
import com.telnetor.sdk.net.registry.ActivityRegistry;

/**
 * 页面发请求的入口: action是回调里的请求名, tag是页面标记(页面关闭时ActivityRegistry.remove(tag)后结果不再回调).
 */
public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    private static RequestCallback register(String tag, RequestCallbackAdapter callback) {
        return ActivityRegistry.getInstance().register(tag, callback);
    }

    public void checkBindCardBin(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new CheckBindCardBin(cb, params).execute(action, null, null, params);
    }

    public void contractOrder(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new ContractOrder(cb).execute(action, null, null, params);
    }

    public void contractRecharge(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new ContractRecharge(cb).execute(action, null, null, params);
    }

    public void entrust(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new Entrust(cb).execute(action, null, null, params);
    }

    public void getChannelInfo(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new QueryChannelInfo(cb).execute(action, null, null, params);
    }

    public void getOrder(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new QueryOrder(cb).execute(action, null, null, params);
    }

    public void getSupportBankList(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new QuerySupportBankList(cb, params).execute(action, null, null, params);
    }

    public void pay(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new PayRequest(cb).send(action, null, null, params);
    }

    public void queryEntrust(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new QueryContractRequest(cb).send(action, null, null, params);
    }

    public void requestGiftInfo(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new QueryGiftInfo(cb).execute(action, null, null, params);
    }

    public void requestOrder(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new QueryOrder(cb).execute(action, null, null, params);
    }

    public void requestRecharge(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new RechargeRequest(cb).send(action, null, null, params);
    }

    public void requestRechargeInfo(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new QueryRechargeInfo(cb).execute(action, null, null, params);
    }

    public void sendQuickPaySms(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new QuickPaySmsRequest(cb).send(action, null, null, params);
    }

    public void sendStatisData(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new StatisDataRequest(cb).send(action, null, null, params);
    }

    public void getInfo(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new QueryMerchantInfo(cb).execute(action, null, null, params);
    }

    public void getTransferAccount(String action, String tag, RequestParams params, RequestCallbackAdapter callback) {
        RequestCallback cb = register(tag, callback);
        new QueryTransferAccount(cb).execute(action, null, null, params);
    }
}
