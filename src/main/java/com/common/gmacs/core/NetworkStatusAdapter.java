package com.common.gmacs.core;

import android.content.Context;

/**
 * Watches the device's network for the SDK. getNetworkState returns the engine's network code:
 * 0 none, 1 unknown, 3 WiFi, 4 2G, 5 3G, 6 4G, 7 5G.
 */
public interface NetworkStatusAdapter {
    void registerNetworkState(Context context, NetworkStatusListener listener);

    int getNetworkState(Context context);

    int getNetworkState(Context context, boolean available);
}
