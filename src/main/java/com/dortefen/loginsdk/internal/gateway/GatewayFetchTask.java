/*
 * Runs one queued one-tap login request on a worker thread. It creates the manager's shared
 * IanusV2 client if none is set yet, then calls quickLogin with the manager's app id, the extras
 * bundle carried by the prefetch bean and the configured timeout (3 by default). The start time
 * goes to a FetchCallback.
 */
package com.dortefen.loginsdk.internal.gateway;

import com.dortefen.loginsdk.config.AppConfig;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.model.GatewayInfoBean;
import com.dortefen.loginsdk.thread.CancellableTask;
import com.dortefen.xxzl.ianus.fastlogin.IanusV2;

class GatewayFetchTask extends CancellableTask {
    final GatewayManager manager;
    final GatewayInfoBean bean;
    final LoginClient.IGatewayCallBack callback;

    GatewayFetchTask(GatewayManager manager, GatewayInfoBean bean, LoginClient.IGatewayCallBack callback) {
        this.manager = manager;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // The client field lives on the manager and is shared with its other tasks, so a client
        // made here is reused by later calls.
        if (manager.ianusClient == null) {
            manager.ianusClient = new IanusV2();
        }
        manager.ianusClient.quickLogin(LoginSettings.appContext, manager.appId,
                new FetchCallback(this, start), bean.getExtBundle(),
                AppConfig.getInt("gateway-timeout", 3));
    }
}
