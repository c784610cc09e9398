/*
 * Declares the message operations a client exposes: receive listeners, sending, resending, pausing
 * and resuming outgoing messages, inserting local or temporary messages, paging history, deleting,
 * undoing, collecting, forwarding and searching. Results come back through callback types nested
 * in MessageManager or ClientManager, not return values. Only checkInterrupted,
 * getSendingMessageMap and getMaxSharedFileSize return a value directly. Receive listeners and the
 * global send, insert and delete listeners each have a matching add and remove method.
 */
package com.common.gmacs.core;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.pair.Pair;
import com.common.gmacs.parse.pair.TalkOtherPair;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface IMessageManager {

    void regReceiveMsgListener(@NonNull MessageManager.ReceiveMsgListener listener);

    void unregReceiveMsgListener(@NonNull MessageManager.ReceiveMsgListener listener);

    /**
     * 插入一条本地消息
     *
     * @param talkType       聊天类型
     * @param sender         发送者信息
     * @param receiver       接收者信息
     * @param clientMsgId    消息id(手机端)
     * @param msg            消息体
     * @param needToAddTalk  是否需要将消息更新到会话列表
     * @param needToAddRead  是否已读
     * @param needToDispatch 是否分发此消息，以回调给监听者
     * @param cb             执行结果的回调
     */
    void insertLocalMessage(@IntRange(from = 0L) int talkType,
                            @NonNull Message.MessageUserInfo sender,
                            @NonNull Message.MessageUserInfo receiver,
                            String clientMsgId,
                            IMMessage msg,
                            boolean needToAddTalk,
                            boolean needToAddRead,
                            boolean needToDispatch,
                            MessageManager.InsertLocalMessageCb cb);

    /**
     * The caller supplies the client message id, the receiver and an optional at-info array.
     * Progress and outcome arrive through SendIMMsgListener, which is also the type used for
     * global send listeners.
     */
    void sendIMMsg(@IntRange(from = 0L) int talkType, IMMessage message,
                   String clientMessageId, Message.MessageUserInfo receiver,
                   Message.AtInfo[] atInfoList, MessageManager.SendIMMsgListener listener);

    /**
     * Takes an already built Message instead of the separate parts sendIMMsg needs, so it applies
     * to a message object that already exists.
     */
    void resendIMMsg(Message message, MessageManager.SendIMMsgListener listener);

    /**
     * 停止发送消息
     *
     * @param msg Message
     */
    void stopSendingMessage(Message msg);

    /**
     * 恢复发送消息
     *
     * @param msg Message
     */
    void resumeSendingMessage(Message msg,
                              MessageManager.SendIMMsgListener listener);

    /**
     * 检查消息是否是被停止的
     *
     * @param msg Message
     * @return 是否是被停止的
     */
    boolean checkInterrupted(Message msg);

    /**
     * Keyed by String and typed as ConcurrentHashMap, so callers can read it from any thread
     * without their own locking.
     */
    ConcurrentHashMap<String, Message> getSendingMessageMap();

    /**
     * Undo addresses the message by the other party's id and source plus the message id, whereas
     * deleteMsgByLocalIdAsync uses the local id.
     */
    void undoByMsgIdAsync(String otherId, int otherSource, long msgId, ClientManager.CallBack callback);

    void updateMessage(@NonNull Message message, ClientManager.CallBack cb);

    /**
     * 根据local Id列表更新对应消息的播放状态
     *
     * @param userId     用户id
     * @param userSource 用户source
     * @param localIds   消息localID数组
     * @param playStatus 播放状态
     * @param isShop     是否为店铺
     * @param cb         回调
     */
    void updatePlayStatusBatchByLocalIdAsync(@NonNull String userId,
                                             @IntRange(from = 0L) int userSource,
                                             long[] localIds,
                                             @IntRange(from = 0L, to = 1L) int playStatus,
                                             boolean isShop,
                                             final ClientManager.CallBack cb);

    /**
     * 根据local id删除对应的消息
     *
     * @param otherId     聊天对象的id
     * @param otherSource 聊天对象的source
     * @param localId     消息的localId
     * @param cb          回调
     */
    void deleteMsgByLocalIdAsync(@NonNull String otherId, @IntRange(from = 0L) int otherSource,
                                 @IntRange(from = 0L) long localId, ClientManager.CallBack cb);

    /**
     * The count annotation starts at -1, while the history calls below require at least 1.
     * startTime bounds this query by time rather than by message id.
     */
    void getMessagesByShowTypeForSingleTalk(@NonNull String userId, @IntRange(from = 0L) int userSource,
                                            @NonNull String[] msgTypes, @IntRange(from = 0L) long startTime,
                                            @IntRange(from = -1L) int count,
                                            MessageManager.GetMsgsWithTypeCb callback);

    /**
     * 获取给定消息之后的count条消息
     *
     * @param otherId      联系人id
     * @param otherSource  联系人source
     * @param messageId    消息id
     * @param count        需要获取的条数，大于等于1
     * @param cb 消息获取后的回调
     */
    void getHistoryAfterAsync(@NonNull String otherId, @IntRange(from = 0L) int otherSource,
                              @IntRange(from = -1L) long messageId,
                              @IntRange(from = 1L) int count,
                              MessageManager.GetHistoryMsgCb cb);

    /**
     * 获取给定消息之前的count条消息
     *
     * @param otherId      聊天对象的id
     * @param otherSource  聊天对象的source
     * @param messageId    消息id
     * @param count        需要获取的条数，大于等于1
     * @param cb           消息获取后的回调
     */
    void getHistoryAsync(@NonNull String otherId, @IntRange(from = 0L) int otherSource,
                         @IntRange(from = -1L) long messageId,
                         @IntRange(from = 1L) int count,
                         MessageManager.GetHistoryMsgCb cb);

    /**
     * Unlike getHistoryAfterAsync, messageId here has no range annotation.
     */
    void getMessagesAfterMessageIdAsync(@NonNull String userId, @IntRange(from = 0L) int userSource,
                                        long messageId, @IntRange(from = 1L) int count,
                                        MessageManager.GetHistoryMsgCb callback);

    /**
     * Fetches an explicit set of ids rather than a range. Results come through the same
     * GetHistoryMsgCb as the paging calls.
     */
    void getMessagesAsync(@NonNull String userId, @IntRange(from = 0L) int userSource,
                          long[] messageIdArray, MessageManager.GetHistoryMsgCb callback);

    /**
     * 获取一批会话中指定展示类型的消息
     *
     * @param pairList 会话列表
     * @param types    消息的展示类型列表
     */
    void getMessagesByShowTypeForTalks(@NonNull List<TalkOtherPair> pairList,
                                       @NonNull String[] types,
                                       @IntRange(from = 0L) int timeStamp,
                                       MessageManager.GetTalksWithTypeCb callback);

    /**
     * 插入一条临时消息
     *
     * @param talkType    聊天类型
     * @param sender      发送人信息
     * @param receiver    接收者信息
     * @param clientMsgId 消息id
     * @param msg         消息体
     * @param cb          是否插入成功
     */
    void insertTempMessage(@IntRange(from = 0L) int talkType, @NonNull Message.MessageUserInfo sender,
                           @NonNull Message.MessageUserInfo receiver, String clientMsgId, IMMessage msg,
                           MessageManager.InsertLocalMessageCb cb);

    /**
     * The query word is sent together with a version argument, and results come through
     * ClientManager.SearchForMessageCb.
     */
    void searchForMessage(String userId, int userSource, String qword, int version,
                          ClientManager.SearchForMessageCb callback);

    /**
     * Read side of the limit written by setMaxSharedFileSize.
     */
    long getMaxSharedFileSize();

    /**
     * 设置最大共享文件大小
     */
    void setMaxSharedFileSize(long maxSharedFileSize);

    /**
     * The argument is in seconds and annotated as non-negative.
     */
    void setTotalRetryTime(@IntRange(from = 0L) long seconds);

    /**
     * The global send, insert and delete listeners reuse the per-call callback types, so one
     * implementation can serve a single call or every call.
     */
    void addGlobalSendMsgListener(MessageManager.SendIMMsgListener listener);

    void removeGlobalSendMsgListener(MessageManager.SendIMMsgListener listener);

    void addGlobalInsertMsgListener(MessageManager.InsertLocalMessageCb listener);

    void removeGlobalInsertMsgListener(MessageManager.InsertLocalMessageCb listener);

    void addGlobalDeleteMsgListener(MessageManager.DeleteMsgListener listener);

    void removeGlobalDeleteMsgListener(MessageManager.DeleteMsgListener listener);

    /**
     * Collections are added from messages plus the other party's Pair and removed by string ids.
     * getCollection pages by uuid and limit, filtered by collection type.
     */
    void collectMessage(List<Message> messages, Pair otherPair, ClientManager.CallBack callBack);

    void deleteCollection(List<String> ids, MessageManager.CollectionCallBack callback);

    void getCollection(String uuid, int limit, Gmacs.CollectionType collectType, MessageManager.CollectionCallBack callback);

    /**
     * Forwarded messages are looked up by message id plus both the sender and the receiver
     * id/source pairs.
     */
    void getForwardMsgs(long msg_id, String sender_id, int sender_source, String to_id, int to_source, List<String> fields, Map<String, String> idSenderNameMap, MessageManager.GetForwardMsgsCb callback);

    /**
     * Extends insertLocalMessage with an explicit msgId and msgUpdateTime, and with separate flags
     * for hiding from the talk list, play-read and read state.
     */
    void insertLocalMessageAdvanced(int talkType, Message.MessageUserInfo sendInfo, Message.MessageUserInfo receiverInfo, String refer, IMMessage imMessage, boolean shouldHideOnTalkList, boolean playRead, boolean isRead, long msgId, long msgUpdateTime, MessageManager.InsertLocalMessageCb callback);

    void reportShowFailedMsg(List<Message> messages);

    void sendMsgNotify(Gmacs.NotifyType notifyType, Message message, ClientManager.CallBack callback);
}
