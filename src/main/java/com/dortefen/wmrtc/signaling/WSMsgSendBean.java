/*
 * Wraps an outgoing websocket message with a send counter. canRetry counts an attempt and also
 * reports whether another is allowed. getTransaction reads the transaction field back out of the
 * stored JSON text.
 */
package com.dortefen.wmrtc.signaling;

import org.json.JSONException;
import org.json.JSONObject;

public class WSMsgSendBean {
    //最大发送次数
    private static final int MAX_SEND_COUNT = 30;

    //当前发送次数
    private int sendCount;

    //发送的消息体
    private String message;

    public WSMsgSendBean(String message) {
        this.message = message;
    }

    /**
     * Increments before comparing: starting from 0, calls 1 through 29 return true and the 30th
     * returns false.
     */
    public boolean canRetry() {
        sendCount++;
        return sendCount < MAX_SEND_COUNT;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The message is parsed on every call; text that is not valid JSON yields null.
     */
    public String getTransaction() {
        try {
            JSONObject jsonObject = new JSONObject(message);
            return jsonObject.optString("transaction");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        return "WSMsgSendBean{" +
                "mCount=" + sendCount +
                ", message='" + message + '\'' +
                '}';
    }
}
