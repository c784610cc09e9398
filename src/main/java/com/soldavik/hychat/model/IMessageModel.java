package com.soldavik.hychat.model;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.MessageManager;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.model.callback.GetHistoryMsgCallBack;
import com.peltavan.SerializableMap;

/**
 * Message operations for one conversation, keyed by the partner's id and idType (source). Results
 * come only through the callbacks. deleteMsgByLocalId, reSendMsg and the send methods take no
 * callback and report nothing back. Every send method ends with a localId, a
 * MessageUserInfoWrapper and an AtInfoWrapper array for @ info. insertLocalMessage keeps checkDup,
 * updateTalk and isunreaded as separate flags.
 */
public interface IMessageModel {


    /**
     * @param id                操作消息的id
     * @param idType            操作消息的id对应的类型
     * @param messageLocalId    需要删除消息的本地id
     */
    public void deleteMsgByLocalId(String id, int idType, long messageLocalId);


    /**
     * 异步获取消息的历史记录
     * @param id                会话相关的用户真实id
     * @param idType            会话相关的用户来源
     * @param messageId         消息本地id
     * @param queryCount        查询的消息条数
     * @param cb                回调内容
     */
    public void getHistoryAsync(final String id, final int idType
            , long messageId, int queryCount, final GetHistoryMsgCallBack cb);


    /**
     * 通过messageId异步获取未读消息
     *
     * @param id                会话相关的用户真实id
     * @param idType            会话相关的用户来源
     * @param latestMessageId   消息本地id
     * @param pageSize          查询的消息条数
     * @param asyncCb           回调内容
     */
    public void getFirstUnreadPageAsync(String id, int idType
            , long latestMessageId, int pageSize, MessageManager.GetHistoryMsgCb asyncCb);

    /**
     * 构造一条本地消息
     *
     * @param talkType
     * @param sender            消息发送者
     * @param receiver          消息接受者
     * @param refer             当前消息应该存放在哪个会话中
     * @param msg               需要插入的消息
     * @param checkDup          是否进行重复检查
     * @param updateTalk        会话的最后一条消息是否更新该消息
     * @param isunreaded        该条消息的isUnread属性值是否为true
     * @param asyncCb           回调
     */
    public void insertLocalMessage(final int talkType, final MessageWrapper.MessageUserInfoWrapper sender, MessageWrapper.MessageUserInfoWrapper receiver, String refer,
                                   String msg, boolean checkDup, boolean updateTalk, boolean isunreaded, MessageManager.InsertLocalMessageCb asyncCb);

    /**
     * 发送文字消息
     * @param textContent       文字消息的内容
     * @param sender            消息的发送者
     * @param receiver          消息的接收者
     * @param localId           消息的本地id
     * @param at                @信息
     */
    public void sendTextMsg(String textContent,
                            String sender, int receiver,String localId,MessageWrapper.MessageUserInfoWrapper sender1,
                            MessageWrapper.AtInfoWrapper[] at );

    /**
     * 发送图片消息
     * @param imgUrl            imgUrl需要发送图片的jpg地址
     * @param original          boolean, 是否原图
     * @param sender            消息的发送者
     * @param receiver          消息的接收者
     * @param localId           消息的本地id
     * @param at                @信息
     */
    public void sendImageMsg(String imgUrl, boolean original
            , String sender, int receiver,String localId,MessageWrapper.MessageUserInfoWrapper user
            , MessageWrapper.AtInfoWrapper[] at);

    /**
     * 发送位置消息
     * @param latitude
     * @param longitude
     * @param address
     * @param sender           消息的发送者
     * @param receiver         消息的接收者
     * @param localId
     * @param at
     */
    public void sendLocationMsg(double latitude, double longitude, String address,
                                String sender, int receiver, String localId, MessageWrapper.MessageUserInfoWrapper user,
                                MessageWrapper.AtInfoWrapper[] at );


    /**
     * 发送语音消息
     * @param path              voice path
     * @param duration          voice length
     * @param sender            消息的发送者
     * @param receiver          消息的接收者
     * @param localId           消息的本地id
     * @param user
     * @param at                @信息
     */
    public void sendAudioMsg(final String path, final long duration
            ,String sender, int receiver, String localId, MessageWrapper.MessageUserInfoWrapper user
            , MessageWrapper.AtInfoWrapper[] at);

    /**
     * 发送卡片消息
     * @param refreshCard       卡片内容
     * @param receiver          消息的接收者
     * @param localId           消息的本地id
     * @param sender            消息的发送者
     * @param at                @信息
     */
    public void sendUniversalCard1Msg(SerializableMap refreshCard
            , String receiver, int source, String localId
            , MessageWrapper.MessageUserInfoWrapper sender
            , MessageWrapper.AtInfoWrapper[] at);

    /**
     * 发送卡片消息
     * @param refreshCard       卡片内容
     * @param receiver          消息的接收者
     * @param source
     * @param localId           消息的本地id
     * @param sender            消息的发送者
     * @param at                @信息
     */
    public void sendUniversalCard2Msg(SerializableMap refreshCard
            , String receiver, int source, String localId
            , MessageWrapper.MessageUserInfoWrapper sender, MessageWrapper.AtInfoWrapper[] at);

    /**
     * 发送卡片消息
     * @param refreshCard       卡片内容
     * @param receiver          消息的接收者
     * @param localId           消息的本地id
     * @param sender            消息的发送者
     * @param at                @信息
     */
    public void sendUniversalCard3Msg(SerializableMap refreshCard
            , String receiver,int source, String localId
            , MessageWrapper.MessageUserInfoWrapper sender
            , MessageWrapper.AtInfoWrapper[] at);

    /**
     * 重新发送失败的消息
     * @param message
     */
    public void reSendMsg(MessageWrapper message);

    /**
     * 异步撤销自己发出的消息
     * @param id    操作消息的id,这里是自己id
     * @param idType    操作消息的id对应的类型,这里是自己来源
     * @param sendMsgId 需要撤销消息的id
     */
    public void undoByMsgIdAsync(String id, int idType, long sendMsgId, ClientManager.CallBack callBack);

}
