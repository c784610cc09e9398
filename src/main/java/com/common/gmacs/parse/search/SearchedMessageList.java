/*
 * Wraps one talk hit from a global search: the talk, its ready flag, a single message and the
 * local ids of the matched messages. All of them are converted from the SDK bean once, in the
 * constructor.
 */
package com.common.gmacs.parse.search;

import com.common.gmacs.core.WChatClient;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.wchat.api.bean.GlobalSearchedMsgs;

/**
 * 一个聊天里查到的搜索结果
 */
public class SearchedMessageList {
    private Talk talk;
    private boolean talkReady;
    private long[] messageLocalIds;
    private Message message;

    public SearchedMessageList(WChatClient mWChatClient, com.dortefen.wchat.api.bean.GlobalSearchedMsgs globalSearchedMsgs){
        talk = Talk.buildTalk(mWChatClient,globalSearchedMsgs.talk);
        talkReady = globalSearchedMsgs.talk_ready;
        message = Message.buildMessage(mWChatClient,globalSearchedMsgs.msg);
        // The array is stored as received, without copying.
        messageLocalIds = globalSearchedMsgs.local_ids;
    }

    public Talk getTalk() {
        return talk;
    }

    public boolean isTalkReady() {
        return talkReady;
    }

    public long[] getMessageLocalIds() {
        return messageLocalIds;
    }

    public Message getMessage() {
        return message;
    }

}
