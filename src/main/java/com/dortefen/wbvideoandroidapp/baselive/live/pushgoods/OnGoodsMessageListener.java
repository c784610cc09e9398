package com.dortefen.wbvideoandroidapp.baselive.live.pushgoods;

import com.dortefen.wbvideoandroidapp.baselive.bean.GoodsContent;
import com.zenvelor.pushrequest.msg.LiveMsg;
import com.zenvelor.pushrequest.msg.MessageContent;

import java.util.List;

public interface OnGoodsMessageListener {

    /**
     * When called from GoodsMessageService, the list is never null or empty.
     */
    void onGoodsMessage(List<? extends LiveMsg<MessageContent>> messages);

    /**
     * One goods message (3001) read into its content: type 2 takes the goods down, others show it.
     */
    void onReceiveGoodsMessage(GoodsContent goodsContent);
}
