/*
 * Declares registration and removal of a listener for incoming tunnel data.
 */
package com.common.gmacs.core;

import android.support.annotation.NonNull;

public interface ITunnelManager {
    void registerOnReceiveTunnelDataListener(@NonNull TunnelManager.OnReceiveTunnelDataListener listener);

    void unRegisterOnReceiveTunnelDataListener(@NonNull TunnelManager.OnReceiveTunnelDataListener listener);
}
