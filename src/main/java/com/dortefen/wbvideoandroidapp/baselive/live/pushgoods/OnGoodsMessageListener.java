package com.dortefen.wbvideoandroidapp.baselive.live.pushgoods;

import com.zenvelor.pushrequest.msg.LiveMsg;
import com.zenvelor.pushrequest.msg.MessageContent;

import java.util.List;

public interface OnGoodsMessageListener {

    /**
     * When called from GoodsMessageService, the list is never null or empty.
     */
    void onGoodsMessage(List<? extends LiveMsg<MessageContent>> messages);

}
