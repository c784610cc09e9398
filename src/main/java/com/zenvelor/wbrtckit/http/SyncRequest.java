/*
 * execute() hands the request to NetManager's engine and returns the engine's response. A
 * cancelled request returns null without reaching the engine.
 */
package com.zenvelor.wbrtckit.http;

/**
 * 同步请求：当前在哪个线程，就在哪个线程中直接执行。
 */
public abstract class SyncRequest extends NetRequest {

    public NetResponse execute() {
        NetResponse response = null;
        if (!isCancelled) {
            response = NetManager.getInstance().getEngine().executeSync(this);
        }
        return response;
    }
}
