/*
 * Provides a lazily created process-wide singleton that registers and removes tunnel-data
 * listeners on a client. bindClient passes the client to initProxy, and the registration methods
 * do nothing while the inherited client field is null.
 */
package com.common.gmacs.core;

import com.common.gmacs.parse.tunnel.TunnelEntity;

public class TunnelManager extends InternalProxy implements ITunnelManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile TunnelManager instance;

    public static TunnelManager getInstance() {
        if (instance == null) {
            synchronized (TunnelManager.class) {
                if (instance == null) {
                    instance = new TunnelManager();
                }
            }
        }
        return instance;
    }

    TunnelManager() {
    }

    void bindClient(WChatClient client) {
        initProxy(client);
    }

    @Override
    public void registerOnReceiveTunnelDataListener(OnReceiveTunnelDataListener listener) {
        // Copied to a local variable so the null test and the call use the same reference even if
        // the field changes in between.
        WChatClient client = this.client;
        if (client != null) {
            client.addEngineReceiver(listener);
        }
    }

    @Override
    public void unRegisterOnReceiveTunnelDataListener(OnReceiveTunnelDataListener listener) {
        WChatClient client = this.client;
        if (client != null) {
            client.removeEngineReceiver(listener);
        }
    }


    /**
     * 透传信息接收回调 OnReceiveTunnelDataListener
     */
    public interface OnReceiveTunnelDataListener extends WChatClient.EngineReceiver {
        void onReceivedTunnel(TunnelEntity tunnel);
    }
}
