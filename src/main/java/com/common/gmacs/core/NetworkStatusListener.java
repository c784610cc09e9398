package com.common.gmacs.core;

public interface NetworkStatusListener {
    void onNetworkStatusChanged(boolean available);
}
