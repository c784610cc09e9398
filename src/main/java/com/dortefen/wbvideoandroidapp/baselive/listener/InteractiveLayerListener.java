package com.dortefen.wbvideoandroidapp.baselive.listener;

import com.zenvelor.pushrequest.api.MessageList;
import com.dortefen.wbvideoandroidapp.baselive.WBLiveHttpManager;

/**
 * Two callbacks: the fetched history messages, and the HTTP manager handed back by an HTTP
 * callback.
 */
public interface InteractiveLayerListener {
    /**
     * get history message success
     * @param messageList
     */
    void onGetHistoryMessage(MessageList messageList);

    /**
     * http callback
     * @param liveHttpManager
     */
    void onLiveHttpCallBack(WBLiveHttpManager liveHttpManager);
}
