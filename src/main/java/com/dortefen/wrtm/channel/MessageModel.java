/*
 * Sends outgoing messages as HTTP posts with retries, and turns socket payloads into signaling
 * messages that it routes to three listeners and then acknowledges. sendMessage builds JSON, and
 * sendWithRetry posts it to the send URL and reports success or the last error to the caller's
 * callback. onSocketMsgReceived parses a payload with the shared MessageCache, which also fills
 * ackList. It then dispatches the messages by event id and posts the acks to the ack URL, with one
 * retry.
 */
package com.dortefen.wrtm.channel;

import com.dortefen.wrtm.WRTMHttpEngine;
import com.dortefen.wrtm.bean.WRTMChannelParam;
import com.dortefen.wrtm.bean.WRTMRequestInfo;
import com.dortefen.wrtm.bean.WRTMSignalingMessage;
import com.dortefen.wrtm.listener.AsyncHttpListener;
import com.dortefen.wrtm.listener.WRTMEventListener;
import com.dortefen.wrtm.listener.WRTMMediaListener;
import com.dortefen.wrtm.listener.WRTMRequestListener;
import com.dortefen.wrtm.listener.WRTMSingleListener;
import com.dortefen.wrtm.listener.WRTMSocketMsgListener;
import com.dortefen.wrtm.net.UrlContainer;
import com.dortefen.wrtm.util.LogUtil;
import com.dortefen.wrtm.util.MessageCache;
import com.dortefen.wrtm.util.WRTMJsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MessageModel implements WRTMSocketMsgListener {

    private final WRTMChannelParam channelParam;
    private final MessageCache cache;

    /**
     * This is the ChannelSession that created the model, so routed event messages reach every
     * session listener.
     */
    private final WRTMEventListener eventListener;
    private WRTMMediaListener mediaListener;
    private WRTMSingleListener singleListener;

    /**
     * Counts retries after the first attempt, so a send is posted at most four times.
     */
    private final int retryLimit = 3;

    public MessageModel(WRTMChannelParam param, WRTMEventListener listener) {
        this.channelParam = param;
        this.eventListener = listener;
        this.cache = new MessageCache();
    }

    public void sendMessage(WRTMRequestInfo requestInfo, WRTMChannelParam channelParam, WRTMRequestListener callback) {

        // A missing request or missing parameters fail at once with -99, without any network call.
        // A JSON build failure is reported as -100 with the exception message.
        if (requestInfo == null || channelParam == null) {
            if (callback != null) {
                callback.onError(-99, "params is invalid");
            }

            return;
        }

        try {
            String sendJson = WRTMJsonUtil.getSendJson(requestInfo, channelParam);

            sendWithRetry(sendJson, callback, 0);
        } catch (Exception e) {
            LogUtil.error("WRTMMsgModel", "getSendJson() JSONException = [" + LogUtil.getStackTrace(e) + "]");
            if (callback != null) {
                callback.onError(-100, e.getMessage());
            }
        }
    }

    public void setMediaListener(WRTMMediaListener listener) {
        mediaListener = listener;
    }

    public void setSingleListener(WRTMSingleListener singleListener) {
        this.singleListener = singleListener;
    }

    private void sendWithRetry(final String sendJson, WRTMRequestListener callback, final int retryCount) {

        // The send URL is read on each attempt, so a configuration change between retries takes
        // effect for the next post.
        String url = UrlContainer.getSendUrl();

        WRTMHttpEngine.getInstance().doAsyncPost(url, sendJson, new AsyncHttpListener() {

            @Override
            public void onHttpComplete(String responseBody) {

                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onHttpError(int errorCode, String errorMessage) {

                LogUtil.error("WRTMMsgModel", "sendMessageExe() onHttpError，errorCode：" + errorCode + ",errorMessage:" + errorMessage);

                // Trace: attempts 0, 1 and 2 fail and each starts the next one. Attempt 3 fails, 3
                // < 3 is false, and only then does the callback get this last error code and
                // message.
                if (retryCount < retryLimit) {
                    sendWithRetry(sendJson, callback, retryCount + 1);
                    return;
                }

                LogUtil.error("WRTMMsgModel", "sendMessageExe() onHttpError，over retry size");

                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void onSocketMsgReceived(String message) {

        List<WRTMSignalingMessage> received;
        ArrayList<String> ackList = new ArrayList<>();
        try {
            // The cache lives as long as this model and is passed into every parse. A parse
            // failure goes to the event listener as -100, and no acks are sent.
            received = WRTMJsonUtil.getReceiveMsg(message, cache, ackList);
        } catch (Exception e) {

            LogUtil.error("WRTMMsgModel", "getReceiveMsg() Exception = [" + LogUtil.getStackTrace(e) + "]");

            if (eventListener != null) {
                eventListener.onWRTMError(-100, e.getMessage());
            }

            return;
        }

        // Acks are sent only when at least one message was parsed, and only after all listeners
        // have been called.
        if (received.size() > 0) {
            dispatchMessages(received, mediaListener, eventListener, singleListener);

            sendAcks(ackList);
        }
    }

    private void sendAcks(List<String> ackList) {
        if (ackList == null || ackList.size() == 0) {
            return;
        }

        try {
            String ackJson = WRTMJsonUtil.getAckJson(ackList, channelParam);
            // Passing true allows one retry, so each ack batch is posted at most twice.
            sendAck(ackJson, true);
        } catch (JSONException e) {

            LogUtil.error("WRTMMsgModel", "getSendJson() JSONException = [" + LogUtil.getStackTrace(e) + "]");
        }
    }


    private void sendAck(final String ackJson, final boolean retry) {
        String urlString = UrlContainer.getAckUrl();
        WRTMHttpEngine.getInstance().doAsyncPost(urlString, ackJson, new AsyncHttpListener() {
            @Override
            public void onHttpComplete(String responseBody) {

            }

            @Override
            public void onHttpError(int errorCode, String errorMessage) {
                LogUtil.error("WRTMMsgModel", "onACKMsg() , onHttpError： ackJson = [" + ackJson + "]，errorCode = " + errorCode + ", errorMsg:" + errorMessage);

                // retry the ack once
                if (retry) {
                    // Passing false stops the chain after this second attempt.
                    sendAck(ackJson, false);
                }
            }
        });
    }

    public void release() {
        LogUtil.debug("WRTMMsgModel", "release -> ");
    }


    /**
     * Each message goes to exactly one listener: media is checked before single, and anything else
     * goes to the event listener. Messages whose listener is unset are dropped, not sent
     * elsewhere. A set listener is called even when its list is empty, in the order media, single,
     * then event. Example: ids [1, 11, 5] with all listeners set give media [11], single [1] and
     * event [5].
     */
    private void dispatchMessages(List<WRTMSignalingMessage> messages, WRTMMediaListener mediaListener, WRTMEventListener eventListener, WRTMSingleListener singleListener) {
        if (messages == null || messages.size() == 0) {
            return;
        }

        List<WRTMSignalingMessage> eventMessages = null;
        List<WRTMSignalingMessage> mediaMessages = null;
        List<WRTMSignalingMessage> singleMessages = null;

        if (eventListener != null) {
            eventMessages = new ArrayList<>();
        }

        if (mediaListener != null) {
            mediaMessages = new ArrayList<>();
        }

        if (singleListener != null) {
            singleMessages = new ArrayList<>();
        }

        for (WRTMSignalingMessage message : messages) {
            int eventId = message.getEventId();

            if (isMediaEvent(eventId)) {
                if (mediaMessages != null) {
                    mediaMessages.add(message);
                }
            } else if (isSingleEvent(eventId)) {
                if (singleMessages != null) {
                    singleMessages.add(message);
                }
            } else {
                if (eventMessages != null) {
                    eventMessages.add(message);
                }
            }
        }

        if (mediaListener != null) {
            mediaListener.onWRTMMediaMessageReceived(mediaMessages);
        }

        if (singleListener != null) {
            singleListener.onWRTMSingleMessageReceived(singleMessages);
        }

        if (eventListener != null) {
            eventListener.onWRTMMessageReceived(eventMessages);
        }
    }

    // event id 1 goes to the single listener
    private boolean isSingleEvent(int eventId) {
        return eventId == 1;
    }


    // event id 11 goes to the media listener
    private boolean isMediaEvent(int eventId) {
        return eventId == 11;
    }
}
