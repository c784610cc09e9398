/*
 * Declares the view and presenter roles for a chat screen's direct IM work. This covers building
 * local messages, activating talks, saving drafts, paging unread and history messages, withdrawing
 * messages, loading user info, and sending text, location, image or video, audio and three kinds
 * of card. No model role is declared, so results come back either through the IView callbacks here
 * or through a callback passed in. Most methods address a conversation by a string channel id
 * paired with an int channel type. The send methods share trailing parameters: a msgId, a sender
 * wrapper and an array of @-mention wrappers.
 */
package com.soldavik.hychat.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.common.gmacs.core.ClientManager;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.entity.wrapper.UserInfoWrapper;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.peltavan.SerializableMap;

import java.util.List;

/**
 * MVP-HyChat类：直接处理 IM
 */

public interface HyChatContract {
    interface IView extends IMvpBaseView {
        /**
         * 插入消息成功
         */
        void onInsertLocalMessageResult(int totalCode, String message, MessageWrapper messageWrapper);

        /**
         * 获取对话信息成功
         */
        void onGetTalkByIdAsyncSuccess(TalkWrapper talk);

        /**
         * 获取对话失败
         */
        void onGetTalkByIdAsyncFailed(String message);

        /**
         * 获取未读消息成功的回调
         */
        void onGetFirstUnreadPageAsyncResult(int totalCode, String message, List<MessageInfo> array);

        /**
         * 获取用户信息成功
         */
        void onGetUserInfoSuccess(UserInfoWrapper user);

        /**
         * 刷新聊天历史记录成功
         */
        void freshHistoryMessage(List<MessageInfo> messageInfos);

        /**
         * 刷新聊天历史记录失败
         */
        void freshHistoryMessageError(String message);

    }

    interface IPresenter extends IMvpBasePresenter {
        /**
         * 构建新的消息到 Local
         */
        void insertLocalMessage(int msgType,
                                MessageWrapper.MessageUserInfoWrapper fromWrapper,
                                MessageWrapper.MessageUserInfoWrapper toWrapper,
                                String content,
                                String extra,
                                boolean realTimeStore,
                                boolean updateTalkList,
                                boolean pushCount);

        /**
         * 设置某个对话为激活通道
         */
        void activeTalk(String id, int type);

        /**
         * 停止激活某个对话
         */
        void deactiveTalk(String id, int type);

        /**
         * 保存草稿
         */
        void setDraftAsync(String key, int type, int draftType, String draft);

        /**
         * 获取 ID 对应的对话信息
         * channelId channelType
         */
        void getTalkByIdAsync(String id,  int type);

        /**
         * 回执消息已经被展示
         */
        void ackTalkShow(String key,  int type);

        /**
         * 获取聊天记录中的首页未读消息
         */
        void getFirstUnreadPageAsync(String channelId,
                 int channelType,
                 long userId,
                final int size);

        /**
         * 撤回消息
         */
        void undoByMsgIdAsync(String channelId,
                 int channelType,
                 long messageId,
                final ClientManager.CallBack cb);

        /**
         * 获取用户详细信息
         */
        void getUserInfo(String channelId, int channelType);

        /**
         * 获取历史聊天信息
         */
        void getHistoryAsync(String channelId,  int channelType,
                                    long lastId,  int pageSize);

        //发送文本消息
        void sendTextMsg(String channelId, String text, int channelType, String msgId, MessageWrapper.MessageUserInfoWrapper userInfoWrapper, MessageWrapper.AtInfoWrapper[] mAtInfoWrappers);

        //发送位置消息
        void sendLocationMsg(double latitude, double longitude, String address,
                             String channelId, int channelType, String msgId,
                             MessageWrapper.MessageUserInfoWrapper userInfoWrapper,
                             MessageWrapper.AtInfoWrapper[] mAtInfoWrappers);

        //发送图片（视频）消息
        void sendImageMsg(String path, boolean isOriginal, String channelId, int channelType,
                          String msgId, MessageWrapper.MessageUserInfoWrapper userInfoWrapper,
                          MessageWrapper.AtInfoWrapper[] mAtInfoWrappers);

        //发送音频消息
        void sendAudioMsg(String path, long duration, String channelId, int channelType,
                          String msgId, MessageWrapper.MessageUserInfoWrapper userInfoWrapper,
                          MessageWrapper.AtInfoWrapper[] mAtInfoWrappers);

        //重发消息
        void reSendMsg(MessageWrapper messageWrapper);

        //删除消息
        void deleteMsgByEvent(DeleteMessageEvent event);

        //发送通用卡片1信息
        void sendUniversalCard1Msg(SerializableMap card, String channelId, int channelType,
                                   String msgId, MessageWrapper.MessageUserInfoWrapper userInfoWrapper,
                                   MessageWrapper.AtInfoWrapper[] mAtInfoWrappers);

        //发送通用卡片2信息
        void sendUniversalCard2Msg(SerializableMap card, String channelId, int channelType,
                                   String msgId, MessageWrapper.MessageUserInfoWrapper userInfoWrapper,
                                   MessageWrapper.AtInfoWrapper[] mAtInfoWrappers);

        //发送通用卡片3信息
        void sendUniversalCard3Msg(SerializableMap card, String channelId, int channelType,
                                   String msgId, MessageWrapper.MessageUserInfoWrapper userInfoWrapper,
                                   MessageWrapper.AtInfoWrapper[] mAtInfoWrappers);
    }
}
