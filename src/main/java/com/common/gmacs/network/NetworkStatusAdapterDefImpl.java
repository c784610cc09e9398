package com.common.gmacs.network;

import android.content.Context;

import com.common.gmacs.core.NetworkStatusAdapter;
import com.common.gmacs.core.NetworkStatusListener;

/**
 * The SDK's default network adapter, over the system connectivity service.
 */
public class NetworkStatusAdapterDefImpl implements NetworkStatusAdapter {

    @Override
    public void registerNetworkState(Context context, NetworkStatusListener listener) {
        NetworkStatusCompat.addListener(listener);
        NetworkStatusCompat.register(context);
    }

    @Override
    public int getNetworkState(Context context) {
        return NetworkStatusCompat.getNetworkType(context, NetworkStatusCompat.isOnline(context));
    }

    @Override
    public int getNetworkState(Context context, boolean available) {
        return NetworkStatusCompat.getNetworkType(context, available);
    }
}
