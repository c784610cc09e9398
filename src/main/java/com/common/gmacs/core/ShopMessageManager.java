/*
 * Acts as a message manager on behalf of a shop by forwarding each call to the client's shared
 * messageManager. Listener registration and removal are forwarded only when the listener is
 * non-null. Most history, lookup, insert, undo, delete, search and play-status calls add the
 * stored shop id and shop source as extra arguments; the other calls pass straight through
 * unchanged. Resending can replace the sender with the shop, and reports of messages that failed
 * to display are built as JSON here and posted through the shared manager's session tool.
 */
package com.common.gmacs.core;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.contact.ShopParams;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.pair.Pair;
import com.common.gmacs.parse.pair.TalkOtherPair;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state beyond the client and shop parameters given at construction, and every method
 * reaches client.messageManager, so that field is dereferenced on each call.
 */
class ShopMessageManager implements IMessageManager {
    private WChatClient client;
    /**
     * Read by every shop-scoped call through getShopId and getShopSource; no code in this class
     * reassigns it after construction.
     */
    private ShopParams shopParams;

    ShopMessageManager(WChatClient client, ShopParams shopParams) {
        this.shopParams = shopParams;
        this.client = client;
    }

    @Override
    public void regReceiveMsgListener(MessageManager.ReceiveMsgListener msgListener) {
        // A null listener is dropped here rather than handed to the shared manager; each add and
        // remove method below applies the same guard.
        if (msgListener != null) {
            this.client.messageManager.regReceiveMsgListener(msgListener);
        }
    }

    @Override
    public void unregReceiveMsgListener(MessageManager.ReceiveMsgListener msgListener) {
        if (msgListener != null) {
            this.client.messageManager.unregReceiveMsgListener(msgListener);
        }
    }

    @Override
    public void addGlobalSendMsgListener(MessageManager.SendIMMsgListener listener) {
        if (listener != null) {
            client.messageManager.addGlobalSendMsgListener(listener);
        }
    }

    @Override
    public void removeGlobalSendMsgListener(MessageManager.SendIMMsgListener listener) {
        if (listener != null) {
            client.messageManager.removeGlobalSendMsgListener(listener);
        }
    }

    @Override
    public void addGlobalInsertMsgListener(MessageManager.InsertLocalMessageCb listener) {
        if (listener != null) {
            client.messageManager.addGlobalInsertMsgListener(listener);
        }
    }

    @Override
    public void removeGlobalInsertMsgListener(MessageManager.InsertLocalMessageCb listener) {
        if (listener != null) {
            client.messageManager.removeGlobalInsertMsgListener(listener);
        }
    }

    @Override
    public void addGlobalDeleteMsgListener(MessageManager.DeleteMsgListener listener) {
        if (listener != null) {
            client.messageManager.addGlobalDeleteMsgListener(listener);
        }
    }

    @Override
    public void removeGlobalDeleteMsgListener(MessageManager.DeleteMsgListener listener) {
        if (listener != null) {
            client.messageManager.removeGlobalDeleteMsgListener(listener);
        }
    }

    @Override
    public void resendIMMsg(Message message, MessageManager.SendIMMsgListener listener) {
        // A message not addressed to a shop is resent with the shop as sender
        if (message.mReceiverInfo.mUserSource != 9999
                && shopParams != null
                && !TextUtils.isEmpty(shopParams.getShopId())
                && shopParams.getShopSource() == 9999) {
            // The sender is replaced only when all four tests pass: receiver source is not 9999,
            // shopParams is non-null, the shop id is non-empty, and the shop source is 9999. For
            // example, a receiver source of 2 with shop source 9999 and a non-empty id gets the
            // shop sender, while a receiver source of 9999 keeps the original sender.
            message.mSenderInfo = Message.MessageUserInfo.createSenderShopParams(this.client,shopParams);
            // Role parameters are rebuilt from the client together with the sender; when the
            // sender is not replaced, both stay as they were.
            message.mKfRoleParams = Message.createKfParams(client);
        }
        // The resend happens in every case, rewritten or not, and because fields are assigned on
        // the passed object, the caller's message also shows the new sender.
        client.messageManager.resendIMMsg(message, listener);
    }

    @Override
    public void sendMsgNotify(Gmacs.NotifyType type, Message msg, ClientManager.CallBack callBack) {
        client.messageManager.sendMsgNotify(type, msg, callBack);
    }

    @Override
    public boolean checkInterrupted(Message msg) {
        return client.messageManager.checkInterrupted(msg);
    }

    @Override
    public void getHistoryAsync(String receiverId, int receiverSource,
                                long sendTime, int count, MessageManager.GetHistoryMsgCb callback) {
        // The receiver names the other party and the shop id and source name this side; sendTime
        // and count are forwarded unchanged.
        client.messageManager.fetchHistoryAsync(receiverId, receiverSource, shopParams.getShopId(),
                shopParams.getShopSource(), sendTime, count, callback);
    }

    @Override
    public void getHistoryAfterAsync(String targetId, int targetSource, long enterCsTime,
                                     int count, MessageManager.GetHistoryMsgCb callback) {
        // Uses the same shop scoping as getHistoryAsync but calls the after-time fetch, with
        // enterCsTime as the time argument.
        client.messageManager.fetchHistoryAfterAsync(targetId, targetSource, shopParams.getShopId(),
                shopParams.getShopSource(), enterCsTime, count, callback);
    }

    @Override
    public void getMessagesAsync(String sourceId, int type,
                                 long[] ids, MessageManager.GetHistoryMsgCb callback) {
        // The ids are forwarded as given, with the shop identity added after sourceId and type.
        client.messageManager.fetchMessagesByIds(sourceId, type, shopParams.getShopId(), shopParams.getShopSource(), ids, callback);
    }

    @Override
    public void getMessagesAfterMessageIdAsync(final String targetId, final int targetSource, final long messageId,
                                               final int count, final MessageManager.GetHistoryMsgCb callback) {
        // The public name maps onto getFirstUnreadPage of the shared manager, with messageId
        // forwarded and the shop identity placed after the target.
        client.messageManager.getFirstUnreadPage(targetId, targetSource, shopParams.getShopId(), shopParams.getShopSource(),
                messageId, count, callback);
    }

    @Override
    public void insertLocalMessage(int showType, Message.MessageUserInfo mSender,
                                   Message.MessageUserInfo mRecieverInfo, String content,
                                   IMMessage imMessage, boolean isPlayed, boolean isRead,
                                   boolean useType, MessageManager.InsertLocalMessageCb callback) {
        // shopParams is placed between the receiver and the content, so the shared manager
        // receives this shop's parameters with the local message; the advanced and temp variants
        // below use the same argument order.
        client.messageManager.insertLocalMessageInternal(showType, mSender,
                mRecieverInfo, shopParams, content, imMessage, isPlayed, isRead, useType, callback);
    }

    @Override
    public void insertLocalMessageAdvanced(int showType, Message.MessageUserInfo mSender,
                                           Message.MessageUserInfo mRecieverInfo, String content,
                                           IMMessage imMessage, boolean isPlayed, boolean isRead,
                                           boolean useType, long msgid, long clientMsgid,
                                           MessageManager.InsertLocalMessageCb callback) {
        // Differs from insertLocalMessage only in forwarding the caller-chosen msgid and
        // clientMsgid.
        client.messageManager.insertLocalMessageWithIds(showType, mSender,
                mRecieverInfo, shopParams, content, imMessage, isPlayed, isRead, useType, msgid, clientMsgid, callback);
    }

    @Override
    public void insertTempMessage(int showType, Message.MessageUserInfo mSender,
                                  Message.MessageUserInfo mRecieverInfo, String content,
                                  IMMessage imMessage, MessageManager.InsertLocalMessageCb callback) {
        client.messageManager.insertTempMessageInternal(showType, mSender,
                mRecieverInfo, shopParams, content, imMessage, callback);
    }

    @Override
    public void collectMessage(List<Message> messages, Pair from, ClientManager.CallBack callback) {
        // The destination pair is built fresh from the shop id and source on each call, so the
        // origin comes from the caller and the target is always this shop.
        Pair to = new Pair(shopParams.getShopId(), shopParams.getShopSource());
        client.messageManager.sendCollection(messages, from, to, callback);
    }

    @Override
    public void undoByMsgIdAsync(String friendId, int friendSource, long msgid, ClientManager.CallBack callback) {
        client.messageManager.undoByMsgId(friendId, friendSource, shopParams.getShopId(),
                shopParams.getShopSource(), msgid, callback);
    }

    @Override
    public void deleteMsgByLocalIdAsync(String userId, int userType, long msgId, ClientManager.CallBack callback) {
        // userId, userType and msgId are forwarded with the shop identity added, the same pattern
        // as undoByMsgIdAsync above.
        client.messageManager.deleteByMsgId(userId, userType, shopParams.getShopId(),
                shopParams.getShopSource(), msgId, callback);
    }

    @Override
    public void searchForMessage(String searchId, int searchType, final String userId, final int userType, ClientManager.SearchForMessageCb callback) {
        // searchId and searchType are forwarded first, and the shop identity is placed before
        // userId and userType.
        client.messageManager.searchForMessageInternal(searchId, searchType, shopParams.getShopId(), shopParams.getShopSource(),
                userId, userType, callback);
    }

    @Override
    public void getMessagesByShowTypeForSingleTalk(String sourceId, int type,
                                                   String[] types, long beforeMsgId, final int count,
                                                   MessageManager.GetMsgsWithTypeCb callback) {
        // The single-talk lookup is shop-scoped, while getMessagesByShowTypeForTalks below passes
        // the talk list without any shop identity.
        client.messageManager.getMessagesByShowTypeInternal(sourceId, type, shopParams.getShopId(),
                shopParams.getShopSource(), types, beforeMsgId, count, callback);
    }

    @Override
    public void getMessagesByShowTypeForTalks(List<TalkOtherPair> talks,
                                              String[] types, final int count,
                                              MessageManager.GetTalksWithTypeCb callback) {
        client.messageManager.getMessagesByShowTypeForTalks(talks, types, count, callback);
    }

    @Override
    public void updateMessage(Message msg, ClientManager.CallBack callback) {
        client.messageManager.updateMessage(msg, callback);
    }

    @Override
    public void reportShowFailedMsg(List<Message> failedMsgList) {
        // The body gets two keys: client_msgs, holding an empty object, and show_failed, an array
        // with one entry per failed message giving sender id and source, receiver id and source,
        // and msgid. Two failed messages give an array of two objects.
        JSONObject reportShowFailInfo = new JSONObject();
        JSONObject showFailMsgs = new JSONObject();
        try {
            reportShowFailInfo.put("client_msgs", showFailMsgs);
            JSONArray showFailMsgsList = new JSONArray();
            // An empty list still yields an empty show_failed array, and the report is still
            // posted.
            for (Message message : failedMsgList) {
                JSONObject senderInfo = new JSONObject();
                senderInfo.put("sender_id", message.mSenderInfo.mUserId);
                senderInfo.put("sender_source", message.mSenderInfo.mUserSource);
                senderInfo.put("to_id", message.mReceiverInfo.mUserId);
                senderInfo.put("to_source", message.mReceiverInfo.mUserSource);
                senderInfo.put("msgid", message.mMsgId);
                showFailMsgsList.put(senderInfo);
            }
            reportShowFailInfo.put("show_failed", showFailMsgsList);
        } catch (JSONException e) {
            // On a JSON error the stack trace is printed, and the request below is still sent with
            // whatever had been added before the failure.
            e.printStackTrace();
        }

        // Posted to /msg/reportmsg with null as the third argument; reportShowFailedMsg returns
        // nothing to its caller.
        client.messageManager.getUniversalTools().requestSession("/msg/reportmsg", reportShowFailInfo, null);
    }

    @Override
    public void setMaxSharedFileSize(long limit) {
        client.messageManager.setMaxSharedFileSize(limit);
    }

    @Override
    public long getMaxSharedFileSize() {
        return client.messageManager.getMaxSharedFileSize();
    }

    @Override
    public void getCollection(String userId, int userType, Gmacs.CollectionType type, MessageManager.CollectionCallBack callback) {
        client.messageManager.getCollection(userId, userType, type, callback);
    }

    @Override
    public void deleteCollection(List<String> sourceIds, MessageManager.CollectionCallBack callback) {
        client.messageManager.deleteCollection(sourceIds, callback);
    }

    @Override
    public void updatePlayStatusBatchByLocalIdAsync(String friendId, int friendType, long[] msgIds, int playStatus, boolean clearUnread, ClientManager.CallBack callback) {
        // playStatus and clearUnread are forwarded unchanged for the whole msgIds batch, with the
        // shop identity added.
        client.messageManager.updatePlayStatusBatchByMsgId(friendId,
                friendType, shopParams.getShopId(), shopParams.getShopSource(), msgIds, playStatus, clearUnread, callback);
    }

    @Override
    public void getForwardMsgs(long startMsgId, String receiverId, int receiverSource, String sourceId, int type,
                               List<String> shareIds, Map<String, String> extra, MessageManager.GetForwardMsgsCb callback) {
        // No shop identity is added: the source and the receiver come entirely from the caller.
        client.messageManager.getForwardMsgs(startMsgId, receiverId, receiverSource, sourceId, type,
                shareIds, extra, callback);
    }

    @Override
    public void stopSendingMessage(Message msg) {
        client.messageManager.stopSendingMessage(msg);
    }

    @Override
    public void resumeSendingMessage(Message msg, MessageManager.SendIMMsgListener listener) {
        client.messageManager.resumeSendingMessage(msg, listener);
    }

    @Override
    public void setTotalRetryTime(long time) {
        client.messageManager.setTotalRetryTime(time);
    }

    @Override
    public ConcurrentHashMap<String, Message> getSendingMessageMap() {
        // Returns whatever map the shared manager exposes; this class adds no shop filtering.
        return client.messageManager.getSendingMessageMap();
    }

    @Override
    public void sendIMMsg(int csChatType, IMMessage message, String traceSessionId,
                          Message.MessageUserInfo mSender, Message.AtInfo[] atInfos,
                          MessageManager.SendIMMsgListener listener) {
        // shopParams is placed before the sender and the at-infos, so the outgoing message is
        // handed over with this shop's parameters; no sender replacement happens in this class,
        // unlike resendIMMsg.
        client.messageManager.sendMessageInternal(csChatType, message, traceSessionId, shopParams,
                mSender, atInfos, listener);
    }
}
