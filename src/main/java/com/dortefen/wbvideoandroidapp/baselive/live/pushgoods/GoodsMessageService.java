/*
 * Filters live push messages for goods: matchMsgType accepts only type 3001, and onMessage passes
 * the message's list of live messages, still unparsed, to the OnGoodsMessageListener given at
 * construction. A null message, a null or empty list, or a null listener ends onMessage with
 * nothing delivered.
 */
package com.dortefen.wbvideoandroidapp.baselive.live.pushgoods;

import com.google.gson.Gson;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.zenvelor.pushrequest.msg.LiveMsg;
import com.zenvelor.pushrequest.msg.Message;
import com.zenvelor.pushrequest.msg.MessageContent;

import java.util.List;

public class GoodsMessageService extends WLiveRequestKit.BaseModuleMessageService {

    public static final int GOODS_MESSAGE_TYPE = 3001;

    private final Gson gson = new Gson();

    private final OnGoodsMessageListener listener;

    public GoodsMessageService(OnGoodsMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean matchMsgType(int msgType) {
        return GOODS_MESSAGE_TYPE == msgType;
    }

    @Override
    public void onMessage(Message<MessageContent> message) {
        if(message == null) {
            return;
        }

        List<? extends LiveMsg<MessageContent>> data = message.getLive_msg();

        if(data == null || data.isEmpty()) {
            return;
        }

        if(listener != null) {
            listener.onGoodsMessage(data);
        }
    }
}
