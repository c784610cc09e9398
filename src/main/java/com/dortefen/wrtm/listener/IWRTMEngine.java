package com.dortefen.wrtm.listener;

import com.dortefen.wrtm.bean.WRTMChannelParam;
import com.dortefen.wrtm.bean.WRTMRequestInfo;
import com.dortefen.wrtm.util.WRTMConfiguration;

public interface IWRTMEngine {
    void setWRTMParameters(WRTMChannelParam channelParam);

    void connectChannel(WRTMEventListener listener);

    void addWRTMEventListener(WRTMEventListener listener);

    void setWRTMMediaListener(WRTMMediaListener listener);

    void setWRTMSingleListener(WRTMSingleListener singleListener);

    void sendMessage(WRTMRequestInfo info, WRTMRequestListener callback);

    void disconnectChannel();

    String sdkVersion();

    void setConfiguration(WRTMConfiguration configuration);
}
