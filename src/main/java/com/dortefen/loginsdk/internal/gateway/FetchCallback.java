package com.dortefen.loginsdk.internal.gateway;

import android.os.Bundle;

import com.dortefen.xxzl.ianus.fastlogin.IanusV2CallBack;

/**
 * 一键登录取号（GatewayFetchTask）的结果：带上耗时交给 GatewayManager.handleFetchResult
 */
class FetchCallback implements IanusV2CallBack {

    private final GatewayFetchTask task;
    private final long start;

    FetchCallback(GatewayFetchTask task, long start) {
        this.task = task;
        this.start = start;
    }

    @Override
    public void onResult(int code, String msg, String data, Bundle extend) {
        task.manager.handleFetchResult(System.currentTimeMillis() - start, task.bean, code, msg, data, extend,
                task.callback);
    }
}
