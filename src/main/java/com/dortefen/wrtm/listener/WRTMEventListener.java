package com.dortefen.wrtm.listener;

import com.dortefen.wrtm.bean.WRTMConnectState;
import com.dortefen.wrtm.bean.WRTMSignalingMessage;

import java.util.List;

/**
 * Channel state, channel messages and errors. Each callback does nothing unless overridden.
 */
public abstract class WRTMEventListener {

    public void onWRTMChannelChangeState(WRTMConnectState state) {
    }

    public void onWRTMMessageReceived(List<WRTMSignalingMessage> messages) {
    }

    public void onWRTMError(int code, String message) {
    }
}
