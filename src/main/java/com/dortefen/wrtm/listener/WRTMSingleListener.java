package com.dortefen.wrtm.listener;

import com.dortefen.wrtm.bean.WRTMSignalingMessage;

import java.util.List;

public interface WRTMSingleListener {
    void onWRTMSingleMessageReceived(List<WRTMSignalingMessage> messages);
}
