/*
 * Wraps one talk from a search result together with all its matched messages, built from the SDK
 * bean in the constructor. Each SDK message is converted into a Message and its local id is
 * recorded, so messageList and messageLocalIds stay parallel by position.
 */
package com.common.gmacs.parse.search;

import com.common.gmacs.core.WChatClient;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.GlobalSearchedTalk;

import java.util.ArrayList;

/**
 * 一个聊天里查到的搜索结果
 */
public class SearchedTalk {
    private Talk talk;
    private boolean talkReady;
    private int extraCount;
    private ArrayList<Message> messageList;
    private long[] messageLocalIds;

    public SearchedTalk(WChatClient mWChatClient, GlobalSearchedTalk globalSearchedTalk){
        talk = Talk.buildTalk(mWChatClient,globalSearchedTalk.talk);
        talkReady = globalSearchedTalk.talk_ready;
        extraCount = globalSearchedTalk.extra_count;
        messageList = new ArrayList<>();
        // Sized to the SDK list, so the counter i fills every slot exactly once.
        messageLocalIds = new long[globalSearchedTalk.msg_list.length];
        int i=0;
        for(Define.Msg msg : globalSearchedTalk.msg_list){
            messageList.add(Message.buildMessage(mWChatClient,msg));
            messageLocalIds[i] = msg.local_id;
            i++;
        }
    }

    public Talk getTalk() {
        return talk;
    }

    public boolean isTalkReady() {
        return talkReady;
    }

    /**
     * Returns the bean's extra_count as given, not the size of messageList.
     */
    public int getMsgCount() {
        return extraCount;
    }

    public ArrayList<Message> getMessageList() {
        return messageList;
    }

    public long[] getMessageLocalIds() {
        return messageLocalIds;
    }
}
