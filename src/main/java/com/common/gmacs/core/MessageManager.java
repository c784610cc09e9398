/*
 * Acts as the process-wide hub for chat messages: it builds Message objects, saves and sends them
 * through getMessageImp(), loads history and edits local records, and calls HTTP session endpoints
 * for collections, forwarded messages and reports. A send runs sendMessageInternal, then
 * resendIMMsg, then either saveMessage (new message) or prepareAndSend (already saved), then
 * sendMessage; results come back through SaveMessageCallback, SendMessageResultCallback and
 * RetrySendMessageCallback, which end in finishSend. The sendingMessages map is shared state
 * across these steps: an entry means a send is still live, and checkInterrupted drops any message
 * that has lost its entry. Most operations check checkLoggedIn() first and report
 * ERROR_CONNECTION_INVALID to the callback when it fails. init must run before scheduleMessage or
 * any retry, because it creates scheduleHandler.
 */
package com.common.gmacs.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.WithAttachment;
import com.common.gmacs.parse.clientconfig.ClientConfig;
import com.common.gmacs.parse.command.HunterCommand;
import com.common.gmacs.parse.contact.ShopParams;
import com.common.gmacs.parse.message.BatchForwardMsgItem;
import com.common.gmacs.parse.message.Collection;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.pair.Pair;
import com.common.gmacs.parse.pair.TalkOtherPair;
import com.common.gmacs.parse.search.SearchedTalk;
import com.common.gmacs.utils.GLog;
import com.common.gmacs.utils.ListUtils;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.GlobalSearchedTalk;
import com.dortefen.wchat.api.utils.LogRangeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A lazily created singleton whose state is touched from several threads. Each listener list is
 * locked on itself whenever it is iterated or changed here, sendingMessages is a
 * ConcurrentHashMap, and scheduledMessages is locked on itself around every read and write.
 */
public class MessageManager extends InternalProxy implements IMessageManager {
    static final String TAG = "MessageManager";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile MessageManager instance;
    /**
     * Filled by regReceiveMsgListener without duplicates and iterated under its own lock by the
     * receive callback installed in registerReceiveListener.
     */
    private final ArrayList<ReceiveMsgListener> receiveMsgListeners = new ArrayList<>();
    /**
     * Maps a wosFileName to the wrappers waiting on it; each wrapper is released either by
     * cancelScheduledMessages or by the what == 1 timeout on scheduleHandler, and a key is removed
     * as soon as its list becomes empty.
     */
    private final HashMap<String, List<ScheduleMessageWrapper>> scheduledMessages = new HashMap<>();
    /**
     * Global observers told about every save result (key 0) and send result (key 1) through
     * notifySendListeners, in addition to the per-call listener.
     */
    private final ArrayList<SendIMMsgListener> sendMsgListeners = new ArrayList<>();
    private final ArrayList<InsertLocalMessageCb> insertMsgListeners = new ArrayList<>();
    private final ArrayList<DeleteMsgListener> deleteMsgListeners = new ArrayList<>();
    /**
     * Keyed by mUUID. A message must be put here before its send step runs, because
     * checkInterrupted treats a missing entry as abandoned; finishSend, prepareAndSend's failure
     * path and checkInterrupted take entries out, and clearPendingMessages empties it.
     */
    final ConcurrentHashMap<String, Message> sendingMessages = new ConcurrentHashMap<>(); // 待发送消息

    // 消息发送允许间断网络时间，默认5分钟
    long totalRetryTime = 5 * 60 * 1000;
    // 30M
    private long maxSharedFileSize = 5 * 1024 * 1024 * 6;
    /**
     * Built on the main looper in init and null before that; it carries the scheduled-message
     * timeouts (what 1, obj = wrapper) and the delayed retry tasks posted by the send result
     * callbacks.
     */
    Handler scheduleHandler;

    /**
     * Holds one scheduled send; no equals is defined here, so messages.remove(wrapper) and
     * removeMessages(1, wrapper) match this exact instance, which is what lets a timeout and a
     * cancel find the same entry.
     */
    private class ScheduleMessageWrapper {
        String wosFileName;
        Message message;
        ClientManager.CallBack callback;

        ScheduleMessageWrapper(String wosFileName, Message message, ClientManager.CallBack callback) {
            this.wosFileName = wosFileName;
            this.message = message;
            this.callback = callback;
        }
    }

    /**
     * Package-private so code outside the package goes through getInstance.
     */
    MessageManager() {
    }

    /**
     * 获取消息管理器单例.
     *
     * @return 消息管理器
     */
    public static MessageManager getInstance() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    instance = new MessageManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void addGlobalDeleteMsgListener(MessageManager.DeleteMsgListener listener) {
        // Listeners added here receive every delete result reported by deleteByMsgId, whoever
        // started the delete.
        ListUtils.addElementToArray(deleteMsgListeners, listener);
    }

    @Override
    public void addGlobalInsertMsgListener(InsertLocalMessageCb listener) {
        // Listeners added here are told about inserts from insertLocalMessageInternal and
        // insertLocalMessageWithIds, but not from insertTempMessageInternal.
        ListUtils.addElementToArray(insertMsgListeners, listener);
    }

    @Override
    public void addGlobalSendMsgListener(SendIMMsgListener listener) {
        // Listeners added here are called from notifySendListeners for every message this manager
        // saves or sends.
        ListUtils.addElementToArray(sendMsgListeners, listener);
    }

    /**
     * 检查消息发送是否已中断，已中断的消息会从待发送消息中移除.
     *
     * @param message 消息
     * @return 是否已中断
     */
    @Override
    public boolean checkInterrupted(Message message) {
        // A null message or one without a UUID cannot be looked up, so it is logged and reported
        // as not interrupted.
        if (message == null || message.mUUID == null) {
            GLog.e(TAG, "message为null");
            return false;
        }

        // The stored instance is examined rather than the argument, so a stop applied to the
        // stored copy by stopSendingMessage is seen here even through another Message object with
        // the same UUID.
        Message sending = sendingMessages.get(message.mUUID);

        // Abandoned means one of: no longer in the map (finished, stopped and already dropped, or
        // cleared), its stored copy marked failed, the client logged out, or the stored copy
        // flagged deleted.
        boolean isAbandoned = sending == null || sending.isMsgSendFailed() || !client.isLoggedIn()
                || sending.isDeleted;
        // Removing the entry here means every later check for the same UUID returns true straight
        // from the missing-entry case.
        if (isAbandoned && sending != null) {
            sendingMessages.remove(sending.mUUID);
        }
        return isAbandoned;
    }

    @Override
    public void collectMessage(final List<Message> messages, final Pair otherPair,
                               final ClientManager.CallBack callBack) {
        // Passes no shop pair, so the request built by sendCollection carries no shop_id field.
        sendCollection(messages, otherPair, null, callBack);
    }

    @Override
    public void deleteCollection(List<String> ids, CollectionCallBack callback) {
        // Posts the ids to /msg/del_collection; every outcome reports hasNoMore as true and a null
        // collection list, with remained_size and total filled only on a parsed success.
        try {
            JSONArray array = new JSONArray(ids);
            JSONObject param = new JSONObject();
            param.put("collect_ids", array);
            getUniversalTools().requestSession("/msg/del_collection", param, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo errorInfo, String jsonString) {
                    GLog.d(TAG, "collectMsgs:/msg/collection callback done " + errorInfo.errorCode + " "
                            + errorInfo.errorMessage + " " + jsonString);
                    if (errorInfo.errorCode == 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonString);
                            JSONObject dataobj = jsonObject.optJSONObject("data");
                            // A response without a data object yields 0 for both remained_size and
                            // total rather than an error.
                            long remainedSize = dataobj != null ? dataobj.optLong("remained_size", 0L) : 0L;
                            long total = dataobj != null ? dataobj.optLong("total", 0L) : 0L;
                            callback.onCollectionCallBack(errorInfo.getErrorCode(), errorInfo.getErrorMessage(),
                                    true, remainedSize, total, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not valid JSON is reported as ERROR_JSON_PARSE even
                            // though the request itself returned code 0.
                            callback.onCollectionCallBack(Gmacs.Error.ERROR_JSON_PARSE.getErrorCode(),
                                    Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage(),
                                    true, 0L, 0L, null);
                        }
                    } else {
                        callback.onCollectionCallBack(errorInfo.errorCode,errorInfo.errorMessage,
                                true, 0L, 0L, null);
                    }
                }
            });
        } catch (JSONException e) {
            // Reached when the request parameters cannot be built, in which case no request is
            // sent.
            e.printStackTrace();
            // 异常返回
            callback.onCollectionCallBack(Gmacs.Error.ERROR_JSON_PARSE.getErrorCode(),
                    Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage(),
                    true, 0L, 0L, null);
        }
    }

    @Override
    public void deleteMsgByLocalIdAsync(final String otherId, final int otherSource,
                                        final long localId,
                                        final ClientManager.CallBack callback) {
        deleteByMsgId(otherId, otherSource, otherId, otherSource, localId, callback);

    }

    @Override
    public void getCollection(String uuid, int limit, Gmacs.CollectionType collectType, CollectionCallBack callback) {
        // Requests one page of collections: last_collect_id is the paging cursor, sent as an empty
        // string when uuid is null or empty, count is the page size, and type is sent empty when
        // collectType is null.
        try {
            JSONObject param = new JSONObject();
            param.put("last_collect_id", TextUtils.isEmpty(uuid) ? "" : uuid);
            param.put("count", limit);
            param.put("type", null != collectType ? collectType.getCollectionType() : "");
            getUniversalTools().requestSession("/msg/get_collection", param, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo errorInfo, String jsonString) {
                    long totalSize;
                    long totalCount;
                    List<Collection> collections;
                    GLog.d(TAG, "collection getCollection done " + errorInfo.errorCode + " " + errorInfo.errorMessage + " " + jsonString);
                    if (errorInfo.errorCode == 0) {
                        try {
                            JSONObject body = new JSONObject(jsonString);
                            JSONObject data = body.optJSONObject("data");
                            // A success response without data is passed on with the transport's
                            // code 0 but no collections, so callers cannot tell it from an empty
                            // page except by the null list.
                            if (data != null) {
                                totalSize = data.optLong("remained_size");
                                totalCount = data.optLong("total");
                                // has_more defaults to true when absent, so a missing flag gives
                                // hasNoMore false and callers keep paging.
                                boolean hasNoMore = !data.optBoolean("has_more", true);
                                JSONArray collectionArray = data.optJSONArray("collections");
                                // parseCollections returns an empty list, never null, when the
                                // collections array is missing or empty.
                                collections = parseCollections(collectionArray);
                                callback.onCollectionCallBack(errorInfo.getErrorCode(), errorInfo.getErrorMessage(),
                                        hasNoMore, totalSize, totalCount, collections);
                            } else {
                                //服务器异常
                                callback.onCollectionCallBack(errorInfo.errorCode, errorInfo.errorMessage,
                                        true, 0L, 0L, null);
                            }
                        } catch (Exception exception) {
                            // Any exception while reading the body, including from
                            // parseCollections, is reported as ERROR_JSON_PARSE.
                            exception.printStackTrace();
                            callback.onCollectionCallBack(Gmacs.Error.ERROR_JSON_PARSE.getErrorCode(),
                                    Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage(),
                                    true, 0L, 0L, null);
                        }
                    } else {
                        callback.onCollectionCallBack(errorInfo.errorCode, errorInfo.errorMessage,
                                true, 0L, 0L, null);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onCollectionCallBack(Gmacs.Error.ERROR_JSON_PARSE.getErrorCode(),
                    Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage(),
                    true, 0L, 0L, null);
        }
    }

    @Override
    public void getForwardMsgs(long msg_id, String sender_id,int sender_source,
                               String to_id, int to_source, List<String> fields,
                               Map<String, String> idSenderNameMap,
                               GetForwardMsgsCb callback) {
        // Asks /msg/get_forward_msg for the messages inside a forwarded batch; fields is sent as
        // the msgs array and the reply is turned into one BatchForwardMsgItem per entry.
        try {
            JSONObject param = new JSONObject();
            param.put("forward_msg_id", msg_id);
            param.put("forward_sender_id", sender_id);
            param.put("forward_sender_source", sender_source);
            param.put("forward_to_id", to_id);
            param.put("forward_to_source", to_source);
            param.put("msgs", new JSONArray(fields));

            getUniversalTools().requestSession("/msg/get_forward_msg", param, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo errorInfo, String jsonResult) {
                    try {
                        List<BatchForwardMsgItem> items = new ArrayList<>();
                        JSONObject response = new JSONObject(jsonResult);
                        // The error code and message passed on come from the response body, not
                        // from errorInfo, so a body without error_code reports 0.
                        int errorCode = response.optInt("error_code");
                        String errorMsg = response.optString("error_msg");
                        JSONArray data = response.optJSONArray("data");
                        if (data != null) {
                            for (int i = 0; i < data.length(); ++i) {
                                JSONObject o = data.optJSONObject(i);
                                BatchForwardMsgItem item = new BatchForwardMsgItem();
                                Message message = new Message();
                                // msg_id and create_time arrive as strings and are parsed to long;
                                // the parsed msg_id is also the key into idSenderNameMap.
                                long msgId = Long.parseLong(o.optString("msg_id"));
                                message.mMsgId = msgId;
                                String senderInfo = idSenderNameMap.get(String.valueOf(msgId));
                                // The map value must hold four parts joined by "@@": sender id,
                                // sender source, receiver id, receiver source; for example
                                // "a@@1@@b@@2" gives sender a/1 and receiver b/2, and a value with
                                // any other part count leaves both infos unset.
                                if (senderInfo != null && senderInfo.split("@@").length == 4) {
                                    String[] splits = senderInfo.split("@@");
                                    Message.MessageUserInfo senderUserInfo = new Message.MessageUserInfo();
                                    senderUserInfo.mUserId = splits[0];
                                    senderUserInfo.mUserSource = Integer.parseInt(splits[1]);
                                    message.mSenderInfo = senderUserInfo;

                                    Message.MessageUserInfo receiverUserInfo = new Message.MessageUserInfo();
                                    receiverUserInfo.mUserId = splits[2];
                                    receiverUserInfo.mUserSource = Integer.parseInt(splits[3]);
                                    message.mReceiverInfo = receiverUserInfo;
                                }
                                message.mMsgUpdateTime = Long.parseLong(o.optString("create_time"));
                                message.setMsgContent(Message.parseMsgContent(o.optString("content")));
                                item.message = message;
                                item.avatar = o.optString("sender_avatar");
                                item.sender_name = o.optString("sender_name");
                                items.add(item);
                            }
                        }
                        // 在这里回调
                        callback.done(errorCode, errorMsg, items);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // When the body cannot be parsed, a non-zero transport code is preferred
                        // over ERROR_JSON_PARSE, and the callback gets an empty list rather than
                        // null.
                        if (errorInfo.errorCode != 0) {
                            callback.done(errorInfo.errorCode, errorInfo.errorMessage, new ArrayList<BatchForwardMsgItem>());
                        } else {
                            callback.done(Gmacs.Error.ERROR_JSON_PARSE.getErrorCode(),
                                    Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage(), new ArrayList<BatchForwardMsgItem>());
                        }
                    }

                }
            });
        } catch (JSONException e) {
            // Reached when the request parameters cannot be built; no request is sent and the
            // callback is not called.
            e.printStackTrace();
        }
    }

    @Override
    public void getHistoryAfterAsync(final String otherId, final int otherSource, final long lastMsgLocalId,
                                     final int count, final GetHistoryMsgCb callback) {
        // For a one-to-one talk the other party is passed as both the talk pair and the second
        // (securely) pair.
        fetchHistoryAfterAsync(otherId,otherSource,otherId,otherSource,lastMsgLocalId,count,callback);
    }

    @Override
    public void getHistoryAsync(final String otherId, final int otherSource, final long lastMsgLocalId,
                                final int count, final GetHistoryMsgCb callback) {
        // Same pairing as getHistoryAfterAsync, but loads the page before lastMsgLocalId instead
        // of after it.
        fetchHistoryAsync(otherId,otherSource,otherId,otherSource,lastMsgLocalId,count,callback);
    }

    @Override
    public long getMaxSharedFileSize() {
        // Holds 5 * 1024 * 1024 * 6 = 31,457,280 bytes until setMaxSharedFileSize changes it.
        return maxSharedFileSize;
    }

    @Override
    public void getMessagesAfterMessageIdAsync(String otherId, int otherSource, long lastMsgLocalId,
                                               int count, final GetHistoryMsgCb callback) {
        // Delegates to getFirstUnreadPage with the other party used as both pairs.
        getFirstUnreadPage(otherId,otherSource,otherId,otherSource,lastMsgLocalId,count,callback);
    }

    @Override
    public void getMessagesAsync(String otherId, int otherSource, long[] mMsgLocalIds,
                                 GetHistoryMsgCb callback) {
        // Looks up the given local ids in the talk with the other party, using it as both pairs.
        fetchMessagesByIds(otherId,otherSource,otherId,otherSource,mMsgLocalIds,callback);
    }

    @Override
    public void getMessagesByShowTypeForSingleTalk(String otherId, int otherSource,
                                                   String[] showTypes,
                                                   long lastLocalMsgId, int count,
                                                   GetMsgsWithTypeCb callback) {
        // Filters one talk by show type, again using the other party as both pairs.
        getMessagesByShowTypeInternal(otherId,otherSource,otherId,otherSource,showTypes,lastLocalMsgId,count,callback);

    }

    @Override
    public void getMessagesByShowTypeForTalks(List<TalkOtherPair> otherPairs,
                                              final String[] showTypes, final int count,
                                              final GetTalksWithTypeCb callback) {
        // Searches several talks at once; otherPairs is flattened by ListUtils.getDoubleStringList
        // before the call.
        if (checkLoggedIn()) {
            getMessageImp().getTalksWithType(ListUtils.getDoubleStringList(otherPairs), showTypes, count, new Define.getTalksWithTypeCallback() {
                @Override
                public void done(Define.ErrorInfo errorInfo, List<GlobalSearchedTalk> msgTalks) {
                    // On a non-zero error code the result is only logged and the callback is not
                    // called, so callers get no answer in that case.
                    if (errorInfo.errorCode != 0) {
                        GLog.d(TAG, "getMessagesByShowTypeForTalks:errorCode " + errorInfo.getErrorCode()
                                + " errorMessage " + errorInfo.getErrorMessage());
                    } else if (null != callback) {
                        List<SearchedTalk> talks = new ArrayList<SearchedTalk>();
                        for (GlobalSearchedTalk talk : msgTalks) {
                            // Each GlobalSearchedTalk is wrapped with the client so SearchedTalk
                            // can resolve its own data.
                            SearchedTalk searchedTalk = new SearchedTalk(client, talk);
                            talks.add(searchedTalk);
                        }
                        callback.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(),
                                talks);
                    }
                }
            });
        } else {
            if (null != callback) {
                // When logged out the callback receives ERROR_CONNECTION_INVALID with a null list.
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(),
                        null);
            }
        }
    }

    @Override
    public ConcurrentHashMap<String, Message> getSendingMessageMap() {
        // Returns the live map itself, so changes a caller makes affect checkInterrupted and every
        // send in progress.
        return sendingMessages;
    }

    /**
     * Clearing sendingMessages makes every in-flight send count as interrupted at its next check;
     * timeouts already queued on scheduleHandler still fire but find no list, so their callbacks
     * are not run.
     */
    void clearPendingMessages() {
        sendingMessages.clear();
        // Locked like every other access to scheduledMessages, because the handler and
        // cancelScheduledMessages may be using it at the same time.
        synchronized (scheduledMessages) {
            scheduledMessages.clear();
        }
    }

    @Override
    public void insertLocalMessage(final int talkType,
                                   Message.MessageUserInfo sendInfo,
                                   Message.MessageUserInfo receiverInfo,
                                   String refer, IMMessage imMessage,
                                   boolean shouldHideOnTalkList,
                                   boolean playRead,
                                   boolean isRead,
                                   InsertLocalMessageCb callback) {
        // Passes no shop params, so the saved message keeps sendInfo as its sender.
        insertLocalMessageInternal(talkType,sendInfo,receiverInfo,null,refer,imMessage,shouldHideOnTalkList,playRead,isRead, callback);
    }

    @Override
    public void insertLocalMessageAdvanced(final int talkType, Message.MessageUserInfo sendInfo,
                                           Message.MessageUserInfo receiverInfo, String refer,
                                           IMMessage imMessage, boolean shouldHideOnTalkList,
                                           boolean playRead, boolean isRead,
                                           long msgId, long msgUpdateTime,
                                           InsertLocalMessageCb callback) {
        // Like insertLocalMessage but keeps the caller's msgId and msgUpdateTime on the saved
        // record.
        insertLocalMessageWithIds(talkType,sendInfo,receiverInfo,null,refer,imMessage,
                shouldHideOnTalkList,playRead,isRead,msgId,msgUpdateTime,callback);
    }

    @Override
    public void insertTempMessage(int talkType, Message.MessageUserInfo sendInfo,
                                  Message.MessageUserInfo receiverInfo, String refer,
                                  IMMessage imMessage, InsertLocalMessageCb callback) {
        // Temp messages take the logged-in user as sender; sendInfo is only checked for a
        // non-empty user id.
        insertTempMessageInternal(talkType,sendInfo,receiverInfo,null,refer,imMessage,callback);
    }

    @Override
    public void regReceiveMsgListener(ReceiveMsgListener listener) {
        // The contains check under the lock keeps each listener in the list once, so it receives
        // each batch once.
        synchronized (receiveMsgListeners) {
            if (!receiveMsgListeners.contains(listener)) {
                receiveMsgListeners.add(listener);
            }
        }
    }

    @Override
    public void removeGlobalDeleteMsgListener(DeleteMsgListener listener) {
        // Removal goes through ListUtils on the same list that notifyDeleteListeners iterates.
        ListUtils.removeElementInArray(deleteMsgListeners,listener);
    }

    @Override
    public void removeGlobalInsertMsgListener(InsertLocalMessageCb listener) {
        ListUtils.removeElementInArray(insertMsgListeners,listener);
    }

    @Override
    public void removeGlobalSendMsgListener(SendIMMsgListener listener) {
        ListUtils.removeElementInArray(sendMsgListeners,listener);
    }

    @Override
    public void reportShowFailedMsg(List<Message> messages) {
        // A null or empty list sends nothing.
        if (null == messages || messages.size() <= 0)
            return;
        JSONObject messageJson = new JSONObject();
        try {
            // Failed messages go in show_failed and client_msgs is left empty; reportMsg fills the
            // same body the other way round.
            messageJson.put("client_msgs", new JSONArray());
            JSONArray failedArray = new JSONArray();
            for (Message message : messages) {
                JSONObject failedJson = new JSONObject();
                // Every message must have sender and receiver info set, since both are read here
                // without a null check.
                failedJson.put("sender_id", message.mSenderInfo.mUserId);
                failedJson.put("sender_source", message.mSenderInfo.mUserSource);
                failedJson.put("to_id", message.mReceiverInfo.mUserId);
                failedJson.put("to_source", message.mReceiverInfo.mUserSource);
                failedJson.put("msgid", message.mMsgId);
                failedArray.put(failedJson);
            }
            messageJson.put("show_failed", failedArray);
        } catch (JSONException e) {
            // If building fails part way, the partly filled body is still posted below.
            e.printStackTrace();
        }
        // Sent without a callback, so the outcome is never reported back.
        getUniversalTools().requestSession("/msg/reportmsg", messageJson, null);
    }

    @Override
    public void resendIMMsg(final Message message, final SendIMMsgListener listener) {
        // A missing receiver, empty receiver id or negative receiver source is reported to the
        // caller's listener only; the global send listeners are not told.
        if (message == null || message.mReceiverInfo == null || TextUtils.isEmpty(message.mReceiverInfo.mUserId)
                || message.mReceiverInfo.mUserSource < 0) {
            if (listener != null) {
                listener.onAfterSaveMessage(message, Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(),
                        Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
            }
            return;
        }

        if (null == message.mSenderInfo) {
            // A message without sender info is sent as the logged-in user.
            message.mSenderInfo = Message.MessageUserInfo.createLoginUserInfo(client);
        }

        if (message.mLocalId > 0) { // 只是需要重发，消息已经保存过
            // Status 1 is set in memory and MSG_SENDING in storage before the entry is added, so a
            // UI reading either sees the message as sending.
            message.setMsgSendStatus(1);
            updateSendStatus(message, Define.SendStatus.MSG_SENDING);
            // The entry must exist before prepareAndSend runs, because sendMessage calls
            // checkInterrupted and would drop a message missing from the map.
            sendingMessages.put(message.mUUID, message);
            // The content preparation and send run on ClientManager's executor, so this method
            // returns before sending starts.
            ClientManager.executeTask(new Runnable() {
                @Override
                public void run() {
                    prepareAndSend(message, listener);
                }
            });
        } else {
            IMMessage imMessage = message.getMsgContent();
            if (imMessage.checkDataValidity()) {
                // saveMessage does the save, and the send starts from its callback once the local
                // id is known.
                saveMessage(message, listener);
            } else {
                // Invalid content is marked with status 2 and reported as a save result (key 0) to
                // the global listeners, then to the caller's listener.
                message.setMsgSendStatus(2);
                notifySendListeners(0, message,
                        Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(),
                        Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
                if (listener != null) {
                    listener.onAfterSaveMessage(message, Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(),
                            Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
                }
            }
        }
    }

    @Override
    public void resumeSendingMessage(Message message, SendIMMsgListener listener) {
        // A null message is ignored without any callback.
        if (message == null) {
            return;
        }

        // Only failed messages that already have a local record can be resumed; any other message
        // is left as it is.
        if (message.isMsgSendFailed() && message.mLocalId != 0) {
            // The argument's status is set to 1 before the lookup, whichever branch follows.
            message.setMsgSendStatus(1);

            Message resuming = sendingMessages.get(message.mUUID);

            // With no stored copy the message goes through resendIMMsg, which registers it again
            // and repeats the send on the existing record.
            if (resuming == null) {
                resendIMMsg(message, listener);
            } else if (resuming.isMsgSendFailed()) {
                // With a stored copy that was stopped, only its status is reset in memory and
                // storage; no new send is issued here.
                resuming.setMsgSendStatus(1);
                updateSendStatus(resuming, Define.SendStatus.MSG_SENDING);
            }
        }
    }

    @Override
    public void searchForMessage(final String otherId, final int otherSource, final String keyword,
                                 final int searchType, ClientManager.SearchForMessageCb callback) {
        // Searches a single talk, so the second pair is passed as an empty id with source 0.
        searchForMessageInternal(otherId,otherSource,"",0,keyword,searchType,callback);
    }

    @Override
    public void sendIMMsg(final int talkType,
                          IMMessage imMsg,
                          String referUrl,
                          Message.MessageUserInfo receiverInfo,
                          Message.AtInfo[] mAtSessionIds,
                          final SendIMMsgListener listener) {
        // Passes no shop params, so the sender is the logged-in user.
        sendMessageInternal(talkType,imMsg,referUrl,null,receiverInfo,mAtSessionIds, listener);
    }

    @Override
    public void sendMsgNotify(Gmacs.NotifyType notifyType, final Message message, final ClientManager.CallBack callback) {
        // A null message, null type or negative mMsgId is only logged; the callback is not called.
        if (message == null || notifyType == null || message.mMsgId < 0) {
            GLog.nativeLog(TAG, "sendMsgNotify param Error ! ! !");
            return;
        }
        // When logged out nothing is sent and the callback is not called either.
        if (checkLoggedIn()) {
            getMessageImp().sendMsgNotify(message.mReceiverInfo.mUserId,
                    message.mReceiverInfo.mUserSource,
                    notifyType.getNotifyType(),
                    message.mMsgId,
                    new Define.SendMsgNotifyCallback() {
                        @Override
                        public void done(Define.ErrorInfo error) {
                            GLog.nativeLog(TAG, "sendMsgNotify errorCode = " + error.errorCode + " ,errorMessage = "
                                    + error.errorMessage);
                            // The callback is called without a null check, so callers must pass
                            // one.
                            callback.done(error.errorCode, error.errorMessage);

                            // Maps the notify type to the event's type field: 0 for
                            // NOTIFY_TYPE_CALL, 1 for NOTIFY_TYPE_SMSG, 2 for any other type.
                            int type = 2;
                            if (TextUtils.equals(notifyType.getNotifyType(), Gmacs.NotifyType.NOTIFY_TYPE_CALL.getNotifyType())) {
                                type = 0;
                            } else if (TextUtils.equals(notifyType.getNotifyType(), Gmacs.NotifyType.NOTIFY_TYPE_SMSG.getNotifyType())) {
                                type = 1;
                            }
                            HashMap<String, String> event = new HashMap<>();
                            event.put("code", String.valueOf(error.getErrorCode()));
                            event.put("type", String.valueOf(type));
                            DataAnalysisUtils.trackEvent(client, Gmacs.EVENT_ABSOLUTELY_SURE, event);
                        }
                    });
        }
    }

    @Override
    public void setMaxSharedFileSize(long maxSize) {
        // Values below 1 are ignored and the previous limit stays in force.
        if (maxSize >= 1) {
            maxSharedFileSize = maxSize;
        }
    }

    @Override
    public void setTotalRetryTime(long time) {
        // Sets the window measured from mMsgUpdateTime within which failed sends are retried; the
        // default is 5 * 60 * 1000 = 300,000 ms, and the value is stored without any check.
        totalRetryTime = time;
    }

    @Override
    public void stopSendingMessage(Message message) {
        // A null message is ignored.
        if (message == null) {
            return;
        }
        // Only a message that is currently sending is stopped; others are left unchanged.
        if (message.isMsgSending()) {
            Message stopping = sendingMessages.get(message.mUUID);
            // The stored copy is marked failed in memory and storage but stays in the map; the
            // next checkInterrupted sees the failed status and removes it, which ends the send or
            // retry.
            if (stopping != null && stopping.isMsgSending()) {
                stopping.setMsgSendStatus(2);
                updateSendStatus(stopping, Define.SendStatus.MSG_SEND_FAILED);
            }
            // The argument is marked failed even when no stored copy was found.
            message.setMsgSendStatus(2);
        }
    }

    @Override
    public void undoByMsgIdAsync(String otherId, int otherSource, long localId,
                                 ClientManager.CallBack callback) {
        // Withdraws the message in a one-to-one talk, with the other party used as both pairs.
        undoByMsgId(otherId,otherSource,otherId,otherSource,localId,callback);
    }

    @Override
    public void unregReceiveMsgListener(ReceiveMsgListener listener) {
        synchronized (receiveMsgListeners) {
            // Locked so the removal cannot overlap a receive callback iterating the list.
            receiveMsgListeners.remove(listener);
        }
    }

    @Override
    public void updateMessage(final Message message, final ClientManager.CallBack callback) {
        // Only a message with a positive local id can be updated; anything else gets
        // ERROR_INVALID_PARAM.
        if (message != null && message.mLocalId > 0) {
            if (checkLoggedIn()) {
                // The whole message is written back through saveMsg, the same call that stores new
                // messages.
                Define.Msg msg = Message.buildMsg(message, false);
                getMessageImp().saveMsg(msg, new Define.SaveMessageCallback() {
                    @Override
                    public void saveMsgCallback(Define.ErrorInfo error, Define.Msg msg) {
                        if (error.getErrorCode() == 0) {
                            // On success the local id, UUID and server id returned by storage are
                            // copied back onto the caller's object.
                            message.mLocalId = msg.local_id;
                            message.mUUID = msg.c_msg_id;
                            message.mMsgId = msg.msg_id;
                        }
                        if (callback != null)
                            callback.done(error.getErrorCode(), error.getErrorMessage());
                    }
                });
            } else {
                if (callback != null) {
                    callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                            Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
                }
            }
        } else {
            if (callback != null) {
                callback.done(Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(),
                        Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
            }
        }
    }

    @Override
    public void updatePlayStatusBatchByLocalIdAsync(String otherId, int otherSource, long[] localIds, int playStatus, boolean isHideUnread, ClientManager.CallBack callback) {
        // The int playStatus is converted to Define.PlayStatus inside
        // updatePlayStatusBatchByMsgId.
        updatePlayStatusBatchByMsgId(otherId,otherSource,otherId,otherSource,localIds,playStatus,isHideUnread,callback);
    }

    final void prepareAndSend(final Message message, final SendIMMsgListener listener) {
        // Lets the content prepare itself through prepareSendMessage before the actual send;
        // sendMessage runs only after that reports code 0.
        IMMessage msgContent = message.getMsgContent();
        String shouType = msgContent.getShowType();
        boolean isAttachMsg = (msgContent instanceof WithAttachment);

        msgContent.prepareSendMessage(client, new ClientManager.CallBack() {
            @Override
            public void done(int errorCode, String errorMessage) {
                if (errorCode == 0) {
                    sendMessage(message, listener);
                } else {
                    // A preparation failure runs the same steps as finishSend, but first marks the
                    // message failed in memory and in storage.
                    message.setMsgSendStatus(2);
                    updateSendStatus(message, Define.SendStatus.MSG_SEND_FAILED);

                    // Taking the entry out makes any later checkInterrupted for this UUID return
                    // true.
                    sendingMessages.remove(message.mUUID);

                    // Key 1 reports this as a send result, not a save result, to the global
                    // listeners.
                    notifySendListeners(1, message, errorCode, errorMessage);

                    if (listener != null) {
                        listener.onSendMessageResult(message, errorCode, errorMessage);
                    }
                }
            }
        });
    }

    /**
     * Wires the proxy to the client, installs the receive callback when an internal client exists,
     * and creates scheduleHandler; it must run before scheduleMessage or any retry, which
     * dereference the handler.
     */
    void init(WChatClient wChatClient) {
        // 注册接收消息回调
        initProxy(wChatClient);
        // Without an internal client no receive callback is installed, so receive listeners get
        // nothing.
        if (wChatClient != null && wChatClient.getInternalClient() != null) {
            registerReceiveListener(wChatClient);
        }

        // The handler is bound to the main looper, so scheduled-message timeouts run their
        // callbacks on the main thread.
        scheduleHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    // What 1 is the timeout posted by scheduleMessage; msg.obj is the wrapper it
                    // queued.
                    case 1:
                        final ScheduleMessageWrapper wrapper = (ScheduleMessageWrapper) msg.obj;

                        synchronized (scheduledMessages) {
                            List<ScheduleMessageWrapper> messages = scheduledMessages.get(wrapper.wosFileName);

                            if (messages != null) {
                                // remove returns false when cancelScheduledMessages already took
                                // this wrapper, so each wrapper's callback runs at most once
                                // through this path.
                                if (messages.remove(wrapper)) {
                                    // A timeout releases the message with done(0, null) without
                                    // consulting checkInterrupted, unlike cancelScheduledMessages.
                                    wrapper.callback.done(0, null);
                                }
                                // Removing the empty list keeps scheduledMessages from holding
                                // keys with nothing waiting.
                                if (messages.isEmpty()) {
                                    scheduledMessages.remove(wrapper.wosFileName);
                                }
                            }
                        }

                        break;
                }
            }
        };
    }

    /**
     * 获取指定消息之后的消息.
     *
     * @param otherId  会话对方id
     * @param msgId    起始消息id
     * @param count    数量
     * @param callback 回调消息列表
     */
    void getFirstUnreadPage(final String otherId, int otherSource, final String securelyId,
                            int securelySource,
                            final long msgId, final int count,
                            final GetHistoryMsgCb callback) {
        // Loads count messages after msgId in the talk; the result is converted with
        // Message.buildMessage before the callback.
        if (checkLoggedIn()) {
            getMessageImp().getFirstUnreadPage(otherId, otherSource, securelyId, securelySource, msgId, count, new Define.getMsgsCallback() {
                @Override
                public void done(Define.ErrorInfo errorInfo, List<Define.Msg> msgs) {
                    GLog.i(TAG, "getFirstUnreadPageAsync.errorCode=" + errorInfo.getErrorCode()
                            + ",getFirstUnreadPageAsync.errorMessage=" + errorInfo.getErrorMessage()
                            + ",size=" + (msgs == null ? null : msgs.size()));
                    if (callback != null) {
                        List<Message> messages = Message.buildMessage(client, msgs);
                        callback.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), messages);
                    }
                }
            });
        } else {
            if (null != callback) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }
    }

    void undoByMsgId(String otherId, int otherSource, String toId, int toSource,
                     long localId, final ClientManager.CallBack callback) {
        // localId must be non-negative, otherId non-empty and otherSource non-negative; toId and
        // toSource are passed on unchecked.
        if (localId >= 0 && !TextUtils.isEmpty(otherId) && otherSource >= 0) {
            if (checkLoggedIn()) {
                // The result is passed to the callback unchanged.
                getMessageImp().undoByMsgId(otherId, otherSource, toId, toSource, localId, new Define.UndoByMsgIdCallback() {
                    @Override
                    public void undoByMsgIdCallback(Define.ErrorInfo errorInfo) {
                        if (null != callback) {
                            callback.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
                        }
                    }
                });
            } else {
                if (null != callback) {
                    callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                            Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
                }
            }
        } else {
            if (null != callback) {
                callback.done(Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(),
                        Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
            }
        }
    }

    void scheduleMessage(final String wosFileName, Message message,
                         final ClientManager.CallBack callback) {
        if (client == null) {
            return;
        }

        ScheduleMessageWrapper wrapper = new ScheduleMessageWrapper(wosFileName, message, callback);

        // The wrapper is listed before the timeout is posted, so the handler always finds it
        // unless a cancel took it first.
        synchronized (scheduledMessages) {
            List<ScheduleMessageWrapper> messages = scheduledMessages.get(wosFileName);

            if (messages == null) {
                messages = new ArrayList<>();
                scheduledMessages.put(wosFileName, messages);
            }

            messages.add(wrapper);
        }

        ClientConfig clientConfig = client.getClientManager()
                .getClientConfig();
        // Default expiry is 5000 ms; a positive hunterExpireTime from the client config replaces
        // it, so 0 or a negative value keeps 5000 and 8000 gives 8000.
        long expireTime = 5000;
        if (clientConfig != null) {
            expireTime = clientConfig.hunterExpireTime <= 0 ? expireTime : clientConfig
                    .hunterExpireTime;
        }

        // Storing the wrapper as obj lets cancelScheduledMessages remove this exact timeout with
        // removeMessages(1, wrapper).
        scheduleHandler.sendMessageDelayed(scheduleHandler.obtainMessage(1, wrapper), expireTime);
    }

    final void retrySendMessage(final Message message, final SendIMMsgListener listener) {
        // A message that was stopped, dropped or deleted between attempts ends here without any
        // callback.
        if (checkInterrupted(message)) {
            return;
        }

        if (checkLoggedIn()) {
            GLog.d(TAG, "sendMessageRetry" + message);
            // Retries use the same buildMsg(message, true) form as the first send but skip the
            // 4000-character length check in sendMessage.
            Define.Msg msg = Message.buildMsg(message, true);
            long timeTake = System.currentTimeMillis();
            // RetrySendMessageCallback decides whether to retry again, mark the message failed or
            // finish.
            getMessageImp().sendMsg(msg, new RetrySendMessageCallback(this, message, listener));
        } else {
            // When logged out the attempt is only logged; the listener is not called and the entry
            // stays in sendingMessages until a later checkInterrupted finds the user logged out.
            GLog.d(TAG, "sendMessageRetry: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() +
                    Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    void fetchHistoryAsync(final String otherId, final int otherSource, final String securelyId,
                           int securelySource,
                           final long lastMsgLocalId, final int count,
                           final GetHistoryMsgCb callback) {
        GLog.i(TAG, "innerGetHistoryAsync.lastMsgLocalId:" + lastMsgLocalId);
        if (checkLoggedIn()) {
            getMessageImp().getHistory(otherId, otherSource, securelyId,
                    securelySource, lastMsgLocalId, count, new Define.GetHistoryCallback() {
                @Override
                public void getHistoryCallback(Define.ErrorInfo errorInfo,
                                               List<Define.Msg> msgs) {
                    final int errorCode = errorInfo.getErrorCode();
                    final String errorMessage = errorInfo.getErrorMessage();

                    GLog.i(TAG, "GetHistoryMsgCb.errorCode="
                            + errorCode + ",GetHistoryMsgCb.errorMessage=" + errorMessage + ",size="
                            + (msgs == null ? null : msgs.size()));

                    // The conversion runs even when no callback was given.
                    List<Message> messages = Message.buildMessage(client, msgs);

                    if (callback != null) {
                        callback.done(errorCode, errorMessage, messages);
                    }
                }
            });
        } else {
            // When logged out the callback receives ERROR_CONNECTION_INVALID and a null list.
            if (null != callback) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(),
                        null);
            }
        }
    }

    /**
     * Releases the parked sends for a command's wosFileName whose receiver matches the command's
     * toId and toSource, cancelling their timeouts.
     */
    void cancelScheduledMessages(HunterCommand hunterCommand) {
        synchronized (scheduledMessages) {
            List<ScheduleMessageWrapper> messages = scheduledMessages.get(hunterCommand.wosFileName);

            if (null != messages) {
                // Matches are gathered and removed after the loop, because removing by index
                // inside the loop would skip the element after each match.
                List<ScheduleMessageWrapper> want2Remove = new ArrayList<>();
                for (int i = 0; i < messages.size(); i++) {
                    ScheduleMessageWrapper wrapper = messages.get(i);
                    if (TextUtils.equals(wrapper.message.mReceiverInfo.mUserId, hunterCommand.toId) &&
                            wrapper.message.mReceiverInfo.mUserSource == hunterCommand.toSource) {
                        // Cancels this wrapper's pending timeout so the handler cannot release it
                        // a second time.
                        scheduleHandler.removeMessages(1, wrapper);
                        want2Remove.add(wrapper);
                        // A message that is no longer sending is dropped from the list without its
                        // callback; checkInterrupted also removes it from sendingMessages.
                        if (!checkInterrupted(wrapper.message)) {
                            wrapper.callback.done(0, null);
                        }
                    }
                }
                messages.removeAll(want2Remove);
                if (messages.isEmpty()) {
                    scheduledMessages.remove(hunterCommand.wosFileName);
                }
            }
        }
    }

    /**
     * Sends a saved message; it runs after prepareAndSend's preparation succeeds.
     */
    private void sendMessage(final Message message, final SendIMMsgListener listener) {
        // A message stopped or deleted while its content was being prepared is dropped here with
        // no callback.
        if (checkInterrupted(message)) {
            return;
        }

        if (checkLoggedIn()) {
            GLog.d(TAG, "sendMessage");
            final Define.Msg msg = Message.buildMsg(message, true);
            // 消息太长直接拦截发送失败,batch_forward_card的消息体超长不做拦截
            boolean notBatchForwardMsg = !TextUtils.equals("msg_batch_forward_card", message.getMsgContent().getShowType());
            // Content longer than 4000 characters fails without being sent, for example 4001
            // characters fails and 4000 passes; msg_batch_forward_card messages are exempt.
            if (notBatchForwardMsg && msg.getContent().length() > 4000) {
                message.setMsgSendStatus(2);
                // The storage status is updated from the built Define.Msg, so
                // updateSendStatusForMsg chooses the talk pair from the sender role.
                updateSendStatusForMsg(msg, Define.SendStatus.MSG_SEND_FAILED);
                finishSend(message, listener, Gmacs.Error.ERROR_MESSAGE_CONTENT_OVERFLOW.getErrorCode(),
                        Gmacs.Error.ERROR_MESSAGE_CONTENT_OVERFLOW.getErrorMessage()
                );
                return;
            }
            long timeTake = System.currentTimeMillis();
            // The built msg is passed along so the result callback can record its content type.
            getMessageImp().sendMsg(msg, new SendMessageResultCallback(this, message, listener, msg));
        } else {
            // When logged out the attempt is only logged; the listener is not called and the entry
            // stays in sendingMessages.
            GLog.d(TAG, "sendMessage: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() +
                    Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    void sendMessageInternal(int talkType,IMMessage mMsgContent,String referUrl, ShopParams shopParams,
                             Message.MessageUserInfo receiverInfo,Message.AtInfo[] mAtSessionIds,
                             SendIMMsgListener listener) {
        Message message = new Message();
        message.mReceiverInfo = receiverInfo;
        message.isSentBySelf = true;
        message.setMsgContent(mMsgContent);
        // The sender is a shop identity only when shop params have source 9999 and a non-empty
        // shop id and the receiver's source is not 9999; every other case sends as the logged-in
        // user.
        if (shopParams != null && shopParams.getShopSource() == 9999 && !TextUtils.isEmpty(shopParams.getShopId())) {
            if (message.mReceiverInfo.mUserSource == 9999) {
                message.mSenderInfo = Message.MessageUserInfo.createLoginUserInfo(client);
            } else {
                message.mSenderInfo = Message.MessageUserInfo.createSenderShopParams(client, shopParams);
            }
        } else {
            message.mSenderInfo = Message.MessageUserInfo.createLoginUserInfo(client);
        }
        message.mTalkType = talkType;
        message.atInfoArray = mAtSessionIds;
        // The refer is referUrl when non-empty, else the content's own refer, else an empty string
        // when there is no content.
        if (!TextUtils.isEmpty(referUrl)) {
            message.setRefer(referUrl);
        } else {
            message.setRefer(mMsgContent == null ? "" : mMsgContent.refer);
        }
        // Checked after the message is built so the listener receives the message object even when
        // it is rejected.
        if (talkType < 0
                || receiverInfo == null
                || mMsgContent == null
                || TextUtils.isEmpty(receiverInfo.mUserId)
                || receiverInfo.mUserSource < 0) {
            if (listener != null) {
                listener.onAfterSaveMessage(message,
                        Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(),
                        Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
            }
            return;
        } else {
            // The new message has no local record yet, so resendIMMsg takes its save path.
            resendIMMsg(message, listener);
        }
    }

    private void registerReceiveListener(WChatClient wChatClient) {
        // Converts each received batch and hands it to the registered receive listeners.
        wChatClient.getInternalClient().registerReceiveMsgCb(new Define.RegReceiveMsgCb() {
            @Override
            public void done(List<Define.Msg> msgs) {
                // A null batch is ignored.
                if (msgs == null) {
                    return;
                }

                List<Message> messages = new ArrayList<>(msgs.size());

                for (Define.Msg msg : msgs) {
                    // Messages flagged deleted are logged and left out of the batch but still
                    // counted in the analytics event below.
                    if (msg.is_deleted == 1) {
                        GLog.nativeLog(TAG,
                                " onReceivedDeletedMsg:" + msg.msg_id);
                    } else {
                        Message message = Message.buildMessage(wChatClient, msg);
                        // Messages that Message.buildMessage cannot convert are skipped.
                        if (message != null) {
                            messages.add(message);
                        }
                    }
                    // 数据分析
                    HashMap<String, String> event = new HashMap<>();
                    // One receive event is recorded per incoming message, deleted or not.
                    event.put("type", msg.getContentType());
                    event.put("msg_id", String.valueOf(msg.getMsgId()));
                    DataAnalysisUtils.trackEvent(client, Gmacs.EVENT_RECEIVE_MESSAGE, event);
                }

                // Listeners are called once with the whole batch, and not at all when every
                // message was skipped.
                if (!messages.isEmpty()) {
                    synchronized (receiveMsgListeners) {
                        // The list is iterated while locked, so a listener must not register or
                        // unregister from inside msgReceived on this thread.
                        for (ReceiveMsgListener listener : receiveMsgListeners) {
                            listener.msgReceived(messages);
                        }
                    }
                }
            }
        });
    }

    /**
     * Counterpart of fetchHistoryAsync that loads count messages after lastMsgLocalId instead of
     * before it.
     */
    void fetchHistoryAfterAsync(final String otherId, final int otherSource,
                                        final String securelyId, int securelySource,
                                        final long lastMsgLocalId, final int count,
                                        final GetHistoryMsgCb callback) {
        GLog.i(TAG, "innerGetHistoryAfterAsync.lastMsgLocalId:" + lastMsgLocalId);

        if (checkLoggedIn()) {
            getMessageImp().getHistoryAfter(otherId, otherSource,
                    securelyId, securelySource, lastMsgLocalId, count, new Define.GetHistoryCallback() {
                        @Override
                        public void getHistoryCallback(Define.ErrorInfo errorInfo,
                                                       List<Define.Msg> msgs) {
                            final int errorCode = errorInfo.getErrorCode();
                            final String errorMessage = errorInfo.getErrorMessage();
                            GLog.i(TAG, "getHistoryAfterCb.errorCode="
                                    + errorCode + ",getHistoryAfterCb.errorMessage=" + errorMessage + ",size="
                                    + (msgs == null ? null : msgs.size()));

                            List<Message> messages = Message.buildMessage(client, msgs);

                            if (callback != null) {
                                callback.done(errorCode, errorMessage, messages);
                            }
                        }
                    });
        } else {
            if (null != callback) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(),
                        null);
            }
        }
    }

    /**
     * Deletes one message by local id; the result goes first to the global delete listeners and
     * then to the callback.
     */
    void deleteByMsgId(final String otherId, final int otherSource,
                               String securelyId, int securelySource, final long localId,
                               final ClientManager.CallBack callback) {

        if (checkLoggedIn()) {
            getMessageImp().deleteByMsgId(otherId, otherSource, securelyId, securelySource, localId, new Define.DeleteByMsgIdCallback() {
                @Override
                public void deleteByMsgIdCallback(Define.ErrorInfo errorInfo) {
                    GLog.i(TAG, "deleteByMsgIdAsync.errorCode=" + errorInfo.getErrorCode()
                            + ",deleteByMsgIdAsync.errorMessage=" + errorInfo.getErrorMessage());
                    // Delete listeners are told even when the delete failed, with the error code
                    // passed through, so they must check it.
                    notifyDeleteListeners(errorInfo.getErrorCode(),
                            errorInfo.getErrorMessage(), localId,
                            new TalkOtherPair(otherId, otherSource, new ShopParams(securelyId, securelySource)));
                    if (callback != null) {
                        callback.done(errorInfo.getErrorCode(),
                                errorInfo.getErrorMessage());
                    }
                }
            });
        } else {
            // When logged out only the callback is told; the global delete listeners are not.
            if (null != callback) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * Sets one play status on several messages; the int playStatus is converted with
     * Define.PlayStatus.valueOf before the call.
     */
    void updatePlayStatusBatchByMsgId(final String otherId, final int otherSource,
                                              final String securelyId, final int securelySource, final long[] localIds,
                                              final int playStatus, final boolean isHideUnread,
                                              final ClientManager.CallBack callback) {

        if (checkLoggedIn()) {
            getMessageImp().updatePlayStatusBatchByMsgId(otherId, otherSource, securelyId,
                    securelySource, localIds, Define.PlayStatus.valueOf(playStatus),
                    isHideUnread, new Define.UpdatePlayStatusBatchByMsgIdCallback() {
                        @Override
                        public void updatePlayStatusBatchByMsgIdCallback(Define.ErrorInfo errorInfo) {
                            if (null != callback) {
                                callback.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
                            }
                        }
                    });
        } else {
            if (null != callback) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * 根据本地id获取消息.
     *
     * @param otherId         消息列表参照
     * @param otherSource     消息列表参照
     * @param mMsgLocalIds    消息的本地id
     * @param callback        回调消息列表
     */
    void fetchMessagesByIds(final String otherId, final int otherSource, final String securelyId,
                                    final int securelySource, final long[] mMsgLocalIds,
                                    final GetHistoryMsgCb callback) {
        // Loads exactly the messages with the given local ids rather than a page.
        if (checkLoggedIn()) {
            getMessageImp().getMsgsByLocalIds(otherId, otherSource, securelyId,
                    securelySource, mMsgLocalIds,new Define.GetHistoryCallback() {
                        @Override
                        public void getHistoryCallback(Define.ErrorInfo errorInfo,
                                                       List<Define.Msg> msgs) {
                            GLog.i(TAG, "innerGetMessagesAsync.errorCode=" + errorInfo.getErrorCode()
                                    + ",innerGetMessagesAsync.errorMessage=" + errorInfo.getErrorMessage()
                                    + ",size=" + (msgs == null ? null : msgs.size()));

                            // Messages are converted only when there is a callback to receive
                            // them.
                            if (callback != null) {
                                List<Message> messages = Message.buildMessage(client, msgs);
                                callback.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), messages);
                            }
                        }
                    });
        } else {
            if (null != callback) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(),
                        null);
            }
        }
    }

    void insertLocalMessageInternal(final int talkType,
                                            Message.MessageUserInfo sendInfo,
                                            Message.MessageUserInfo receiverInfo,
                                            ShopParams shopParams, String refer,
                                            IMMessage imMessage,
                                            boolean shouldHideOnTalkList,
                                            boolean playRead, boolean isRead,
                                            final InsertLocalMessageCb callback) {
        // Missing sender or receiver info, or an empty user id in either, ends the call with only
        // a log line; the callback is never called.
        if (sendInfo == null || receiverInfo == null) {
            GLog.d(TAG, "innerInsertLocalMessage: sendInfo or receiverInfo is null.");
            return;
        }

        if (TextUtils.isEmpty(sendInfo.mUserId)) {
            GLog.d(TAG, "innerInsertLocalMessage: sendInfo's userId is empty.");
            return;
        }

        if (TextUtils.isEmpty(receiverInfo.mUserId)) {
            GLog.d(TAG, "innerInsertLocalMessage: receiverInfo's userId is empty.");
            return;
        }

        final Message message = new Message();
        message.mReceiverInfo = receiverInfo;
        // The sender choice matches sendMessageInternal, except that the fallback is the given
        // sendInfo rather than the logged-in user.
        if (shopParams != null && shopParams.getShopSource() == 9999 && !TextUtils.isEmpty(shopParams.getShopId())) {
            if (message.mReceiverInfo.mUserSource == 9999) {
                message.mSenderInfo = Message.MessageUserInfo.createLoginUserInfo(client);
            } else {
                message.mSenderInfo = Message.MessageUserInfo.createSenderShopParams(client, shopParams);
            }
        } else {
            message.mSenderInfo = sendInfo;
        }
        message.setMsgContent(imMessage);
        // Status 4 is stored for these local-only records, the same value
        // SendMessageResultCallback gives on error 42032.
        message.setMsgSendStatus(4);
        // The boolean flags are stored as 1 for true and 0 for false.
        message.setMsgPlayStatus(playRead ? 1 : 0);
        message.setMsgReadStatus(isRead ? 1 : 0);
        message.setRefer(refer);
        message.mTalkType = talkType;
        message.shouldHideOnTalkList = shouldHideOnTalkList;
        message.shouldHideUnreadCount = false;
        message.checkIsSelfSendMessage(client);
        // The record is built before the login check, so a logged-out call still builds it but
        // never stores it.
        Define.Msg msg = Message.buildMsg(message, false);

        if (checkLoggedIn()) {
            getMessageImp().saveFakeMsg(msg, new Define.SaveFakeMsgCallback() {
                @Override
                public void done(Define.ErrorInfo errorInfo, Define.Msg msg) {
                    GLog.d(TAG, "saveFakeMsgAsync:errorCode " + errorInfo.getErrorCode()
                            + " errorMessage " + errorInfo.getErrorMessage());
                    if (errorInfo.getErrorCode() == 0) {
                        // On success the ids and update time assigned by storage are copied onto
                        // the message object that listeners receive.
                        message.mLocalId = msg.getLocalId();
                        message.mMsgId = msg.getMsgId();
                        message.mMsgUpdateTime = msg.getUpdateTime();
                        message.mUUID = msg.c_msg_id;
                        // Only this insert path reports the stored message to the server through
                        // reportMsg.
                        reportMsg(msg);
                    }
                    // Global insert listeners hear about failures too, with the storage error code
                    // and a message lacking ids.
                    notifyInsertListeners(errorInfo.getErrorCode(),
                            errorInfo.getErrorMessage(),
                            message);
                    if (null != callback) {
                        callback.onInsertLocalMessage(errorInfo.getErrorCode(),
                                errorInfo.getErrorMessage(),
                                message);
                    }
                }
            });
        } else {
            // When logged out the callback receives ERROR_CONNECTION_INVALID and a null message,
            // and the global listeners are not told.
            if (null != callback) {
                callback.onInsertLocalMessage(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }
    }

    /**
     * Same as insertLocalMessageInternal except that the caller's msgId and msgUpdateTime go into
     * the stored record, it is stored through saveFakeMsgWithId, and nothing is reported to the
     * server.
     */
    void insertLocalMessageWithIds(final int talkType, Message.MessageUserInfo sendInfo,
                                           Message.MessageUserInfo receiverInfo,
                                           ShopParams shopParams, String refer, IMMessage imMessage,
                                           boolean shouldHideOnTalkList,
                                           boolean playRead,
                                           boolean isRead,
                                           long msgId, long msgUpdateTime,
                                           final InsertLocalMessageCb callback) {

        if (sendInfo == null || receiverInfo == null) {
            GLog.d(TAG, "innerInsertLocalMessage: sendInfo or receiverInfo is null.");
            return;
        }

        if (TextUtils.isEmpty(sendInfo.mUserId)) {
            GLog.d(TAG, "innerInsertLocalMessage: sendInfo's userId is empty.");
            return;
        }

        if (TextUtils.isEmpty(receiverInfo.mUserId)) {
            GLog.d(TAG, "innerInsertLocalMessage: receiverInfo's userId is empty.");
            return;
        }

        final Message message = new Message();
        message.mReceiverInfo = receiverInfo;
        if (shopParams != null && shopParams.getShopSource() == 9999 && !TextUtils.isEmpty(shopParams.getShopId())) {
            if (message.mReceiverInfo.mUserSource == 9999) {
                message.mSenderInfo = Message.MessageUserInfo.createLoginUserInfo(client);
            } else {
                message.mSenderInfo = Message.MessageUserInfo.createSenderShopParams(client, shopParams);
            }
        } else {
            message.mSenderInfo = sendInfo;
        }
        message.setMsgContent(imMessage);
        message.setMsgSendStatus(4);
        message.setMsgPlayStatus(playRead ? 1 : 0);
        message.setMsgReadStatus(isRead ? 1 : 0);
        message.setRefer(refer);
        message.mTalkType = talkType;
        message.shouldHideOnTalkList = shouldHideOnTalkList;
        message.shouldHideUnreadCount = false;
        message.checkIsSelfSendMessage(client);
        // The caller's ids are set before buildMsg so they are part of the stored record; storage
        // may still replace them in its reply.
        message.mMsgId = msgId;
        message.mMsgUpdateTime = msgUpdateTime;
        Define.Msg msg = Message.buildMsg(message, false);

        if (checkLoggedIn()) {
            getMessageImp().saveFakeMsgWithId(msg, new Define.SaveFakeMsgCallback() {
                @Override
                public void done(Define.ErrorInfo errorInfo, Define.Msg msg) {
                    GLog.d(TAG, "saveFakeMsgAsync:errorCode " + errorInfo.getErrorCode()
                            + " errorMessage " + errorInfo.getErrorMessage());
                    // The values returned by storage replace the ones passed in.
                    if (errorInfo.getErrorCode() == 0) {
                        message.mLocalId = msg.getLocalId();
                        message.mMsgId = msg.getMsgId();
                        message.mMsgUpdateTime = msg.getUpdateTime();
                        message.mUUID = msg.c_msg_id;
                    }
                    notifyInsertListeners(errorInfo.getErrorCode(),
                            errorInfo.getErrorMessage(),
                            message);
                    if (null != callback) {
                        callback.onInsertLocalMessage(errorInfo.getErrorCode(),
                                errorInfo.getErrorMessage(),
                                message);
                    }
                }
            });
        } else {
            if (null != callback) {
                callback.onInsertLocalMessage(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }

    }

    void insertTempMessageInternal(final int talkType,
                                           Message.MessageUserInfo sendInfo,
                                           Message.MessageUserInfo receiverInfo,
                                           ShopParams shopParams, String refer,
                                           IMMessage imMessage,
                                           final InsertLocalMessageCb callback) {

        // Null infos or empty user ids end the call with only a log line; the callback is never
        // called.
        if (sendInfo == null || receiverInfo == null) {
            GLog.d(TAG, "innerInsertTempMessage: sendInfo or receiverInfo is null.");
            return;
        }

        if (TextUtils.isEmpty(sendInfo.mUserId)) {
            GLog.d(TAG, "innerInsertTempMessage: sendInfo's userId is empty.");
            return;
        }

        if (TextUtils.isEmpty(receiverInfo.mUserId)) {
            GLog.d(TAG, "innerInsertTempMessage: receiverInfo's userId is empty.");
            return;
        }

        final Message message = new Message();
        message.mReceiverInfo = receiverInfo;
        if (shopParams != null && shopParams.getShopSource() == 9999 && !TextUtils.isEmpty(shopParams.getShopId())) {
            if (message.mReceiverInfo.mUserSource == 9999) {
                message.mSenderInfo = Message.MessageUserInfo.createLoginUserInfo(client);
            } else {
                message.mSenderInfo = Message.MessageUserInfo.createSenderShopParams(client, shopParams);
            }
        } else {
            // Without qualifying shop params the sender is the logged-in user, so sendInfo is only
            // checked here, never stored.
            message.mSenderInfo = Message.MessageUserInfo.createLoginUserInfo(client);
        }
        message.setMsgContent(imMessage);
        message.setMsgSendStatus(6);
        message.setMsgPlayStatus(0);
        message.setMsgReadStatus(1);
        message.setRefer(refer);
        message.mTalkType = talkType;
        message.shouldHideOnTalkList = true;
        message.shouldHideUnreadCount = false;
        message.checkIsSelfSendMessage(client);
        Define.Msg msg = Message.buildMsg(message, false);

        if (checkLoggedIn()) {
            // Stored through saveTempMsg, but the result uses the same callback type as the
            // fake-message saves.
            getMessageImp().saveTempMsg(msg, new Define.SaveFakeMsgCallback() {
                @Override
                public void done(Define.ErrorInfo errorInfo, Define.Msg msg) {
                    GLog.d(TAG, "saveTempMsgAsync:errorCode " + errorInfo.getErrorCode()
                            + " errorMessage " + errorInfo.getErrorMessage());
                    if (errorInfo.getErrorCode() == 0) {
                        message.mLocalId = msg.getLocalId();
                        message.mMsgId = msg.getMsgId();
                        message.mMsgUpdateTime = msg.getUpdateTime();
                        message.mUUID = msg.c_msg_id;
                    }
                    // Unlike the other insert paths, no global insert listener is notified.
                    if (null != callback) {
                        callback.onInsertLocalMessage(errorInfo.getErrorCode(),
                                errorInfo.getErrorMessage(), message);
                    }
                }
            });
        } else {
            if (null != callback) {
                callback.onInsertLocalMessage(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }

    }

    /**
     * Filters one talk by the given show types, paging from lastLocalMsgId for count messages.
     */
    void getMessagesByShowTypeInternal(String otherId, int otherSource, String securelyId,
                                               int securelySource,
                                               String[] showTypes,
                                               long lastLocalMsgId, int count,
                                               final GetMsgsWithTypeCb callback) {
        if (checkLoggedIn()) {
            getMessageImp().getMsgsWithType(otherId, otherSource, securelyId, securelySource, showTypes, lastLocalMsgId,
                    count, new Define.getMsgsWithTypeCallback() {
                        @Override
                        public void done(Define.ErrorInfo errorInfo, List<Define.Msg> msgs) {
                            // On a non-zero error code the result is only logged and the callback
                            // is not called.
                            if (errorInfo.errorCode != 0) {
                                GLog.d(TAG, "innerGetMessagesByShowTypeForSingleTalk:errorCode " + errorInfo.getErrorCode()
                                        + " errorMessage " + errorInfo.getErrorMessage());
                            } else if (null != callback) {
                                List<Message> outMessages = Message.buildMessage(client, msgs);
                                callback.done(errorInfo.getErrorCode(), errorInfo.errorMessage, outMessages);
                            }
                        }
                    });
        } else {
            // When logged out the callback receives ERROR_CONNECTION_INVALID and a null list.
            if (null != callback) {
                callback.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(),
                        Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }
    }

    void sendCollection(final List<Message> messages, Pair otherPair,
                                 Pair chatMessageShopPair, final ClientManager.CallBack callBack) {
        List<String> msg_ids = new ArrayList<>();
        try {
            // size is the sum of each content's JSON string length, with its type added; two
            // contents encoding to 30 and 45 characters give 75.
            long size = 0;
            for (Message item : messages) {
                // Server ids are sent as strings, so collecting a message that has no server id
                // sends whatever mMsgId holds.
                msg_ids.add(Long.toString(item.mMsgId));
                IMMessage msgContent = item.getMsgContent();
                JSONObject contentJson = new JSONObject();
                contentJson.put("type", msgContent.getShowType());
                msgContent.encode(contentJson);
                size += contentJson.toString().length();
            }

            JSONObject param = new JSONObject();
            JSONArray msgArray = new JSONArray(msg_ids);
            param.put("size", size);
            param.put("msgs", msgArray);
            // The other party is sent as "userId@@userSource", for example "u1@@2".
            param.put("other_id", otherPair.userId + "@@" + otherPair.userSource);
            // shop_id is added only when a shop pair is given, so collectMessage's requests never
            // carry it.
            if (null != chatMessageShopPair) {
                param.put("shop_id", chatMessageShopPair.userId + "@@" + chatMessageShopPair.userSource);
            }
            GLog.d(TAG, "collectMsgs:/msg/collection " + param.toString());
            getUniversalTools().requestSession("/msg/collection", param, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo errorInfo, String jsonString) {
                    GLog.d(TAG, "collectMsgs:/msg/collection callback done " + errorInfo.errorCode + " "
                            + errorInfo.errorMessage + " " + jsonString);
                    callBack.done(errorInfo.errorCode, errorInfo.errorMessage);
                }
            });
        } catch (JSONException e) {
            // A JSON failure while building the request reports ERROR_JSON_PARSE and sends
            // nothing.
            e.printStackTrace();
            callBack.done(Gmacs.Error.ERROR_JSON_PARSE.getErrorCode(),
                    Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage());
            GLog.d(TAG, "collectMsgs:/msg/collection " + e.toString());
        }
    }

    private void saveMessage(final Message message, final SendIMMsgListener listener) {
        // First step for a new message: it stores the record so a local id and UUID exist before
        // the send starts.
        if (checkLoggedIn()) {
            // Status 0 and read status 1 are set before buildMsg so the stored record carries
            // them.
            message.setMsgSendStatus(0);
            message.setMsgReadStatus(1);
            GLog.d(TAG, "saveMessage");
            final Define.Msg msg = Message.buildMsg(message, false);
            // SaveMessageCallback receives the storage result and carries on with the send.
            getMessageImp().saveMsg(msg, new SaveMessageCallback(this, message, listener));
        } else {
            // When logged out the save is only logged; the listener is not called and no record is
            // made.
            GLog.d(TAG, "saveMessage: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() +
                    Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }


    /**
     * Reads a log date range from a colon-separated string and passes it to LogRangeUtils; parts 2
     * and 3 are parsed as yyyyMMdd, so a string shaped like x:y:YYYYMMDD:YYYYMMDD sets both ends.
     */
    void applyLogDateRange(String logUrl) {
        // A null or empty string leaves the current range untouched.
        if (TextUtils.isEmpty(logUrl)) {
            return;
        }
        String[] split = logUrl.split(":");
        long start = 0;
        long end = 0;
        // With fewer than four parts both ends stay 0, and the range is still set below.
        if (split.length > 3) {
            String s = split[2];
            String s2 = split[3];
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            // If the first date parses and the second fails, start keeps its value while end stays
            // 0.
            try {
                start = simpleDateFormat.parse(s).getTime();
                end = simpleDateFormat.parse(s2).getTime();
            } catch (Exception e) {
                // 不处理
            }
        }
        // Runs whether or not parsing succeeded, so a bad string sets the range to whatever start
        // and end hold.
        LogRangeUtils.setLogRange(start, end);
    }

    /**
     * Final step of every send attempt that ends without a retry; it frees the UUID and reports
     * the result.
     */
    void finishSend(Message message, SendIMMsgListener listener, int errorCode, String errorMessage) {
        // Removing first means listeners called below already see the message as no longer
        // pending.
        sendingMessages.remove(message.mUUID);

        // Global listeners hear first, with key 1, then the caller's listener.
        notifySendListeners(1, message, errorCode, errorMessage);

        if (listener != null) {
            listener.onSendMessageResult(message, errorCode, errorMessage);
        }
    }

    /**
     * Writes a send status into storage for the talk identified by the message's talk partner and
     * sender.
     */
    void updateSendStatus(Message message, Define.SendStatus sendStatus) {
        if (message == null) {
            return;
        }
        Message.MessageUserInfo otherUserInfo = message.getTalkOtherUserInfo();

        // A message whose talk partner cannot be determined is left unchanged in storage.
        if (otherUserInfo == null) {
            return;
        }

        // When logged out nothing is written and the in-memory status stays out of step with
        // storage.
        if (checkLoggedIn()) {
            getMessageImp().updateSendStatus(otherUserInfo.mUserId, otherUserInfo.mUserSource, message.mSenderInfo.mUserId,
                    message.mSenderInfo.mUserSource, message.mLocalId, sendStatus);
        } else {
            GLog.d(TAG, "updateSendStatus: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() +
                    Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    /**
     * Writes a send status for a built Define.Msg; the role of the logged-in user decides which
     * pair names the talk.
     */
    void updateSendStatusForMsg(Define.Msg message, Define.SendStatus sendStatus) {
        if (message == null) {
            return;
        }
        if (checkLoggedIn()) {
            // A shop service role stores the status under to_id/to_source with the sender as the
            // second pair; any other role uses to_id/to_source for both pairs.
            if (Message.buildMessage(client, message).getRole(client.getUserId(), client.getSource()) ==
                    Gmacs.RoleType.SHOP_KF_ROLE.getRoleType()) {
                getMessageImp().updateSendStatus(message.to_id, message.to_source, message.sender_id,
                        message.sender_source, message.local_id, sendStatus);

            } else {
                getMessageImp().updateSendStatus(message.to_id, message.to_source, message.to_id,
                        message.to_source, message.local_id, sendStatus);
            }
        } else {
            GLog.d(TAG, "updateSendStatus: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() +
                    Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    /**
     * 解析Json字符串
     *
     * @param jsonMsg         Json字符串
     * @return 收藏列表
     */
    private List<Collection> parseCollections(JSONArray jsonMsg) {
        List<Collection> list = new ArrayList<>();
        if (jsonMsg == null || jsonMsg.length() == 0) {
            //没有数据
            return list;
        }

        for (int i = 0; i < jsonMsg.length(); i++) {
            JSONObject json = jsonMsg.optJSONObject(i);
            Collection collection = new Collection();
            collection.setCollectId(json.optString("collect_id"));
            // collect_time is kept as the string the server sent.
            collection.setCollectTime(json.optString("collect_time"));

            // A type string that matches none of the known collection types leaves the type null.
            collection.setType(parseCollectionType(json.optString("type")));
            collection.setOtherName(json.optString("other_name"));
            JSONArray msgs = json.optJSONArray("msgs");
            if (null != msgs && msgs.length() > 0) {
                List<Collection.Msg> msgList = new ArrayList<>();
                // The parsed Msg objects and the raw JSON strings are filled in the same order, so
                // index i in both lists refers to the same message.
                List<String> collectedMsgListJsonStr = new ArrayList<>();
                for (int j = 0; j < msgs.length(); j++) {
                    //Json对象
                    JSONObject msgJson = msgs.optJSONObject(j);
                    collectedMsgListJsonStr.add(msgJson.toString());
                    //构造Msg对象
                    Collection.Msg msgobj = new Collection.Msg(Message.parseMsgContent(msgJson.optString("content")));
                    msgobj.setCreateTime(msgJson.optString("create_time"));
                    msgobj.setSenderName(msgJson.optString("sender_name"));
                    msgobj.setMsgId(msgJson.optString("msg_id"));
                    msgobj.setAvatar(msgJson.optString("sender_avatar"));
                    //名片字段
                    msgobj.setToSource(msgJson.optInt("to_source"));
                    msgobj.setTel(msgJson.optString("tel"));
                    msgobj.setWechat(msgJson.optString("wechat"));
                    msgobj.setContactCardUpdate(msgJson.optBoolean("is_uptodate"));
                    //写入集合
                    msgList.add(msgobj);
                }
                collection.setMsgList(msgList);
                collection.setCollectedMsgListJsonStr(collectedMsgListJsonStr);
            }
            // Forwarded messages are kept only as raw JSON strings for later parsing.
            JSONArray forward_msgs = json.optJSONArray("forward_msgs");
            if (null != forward_msgs && forward_msgs.length() > 0) {
                List<String> forwardMsgListJsonStr = new ArrayList<>();
                for (int j = 0; j < forward_msgs.length(); j++) {
                    forwardMsgListJsonStr.add(forward_msgs.optJSONObject(j).toString());
                }
                collection.setForwardMsgListJsonStr(forwardMsgListJsonStr);
            }
            list.add(collection);
        }
        return list;
    }

    /**
     * Maps a server type string to one of seven CollectionType constants by comparing with each
     * constant's own string; null input or an unknown type gives null.
     */
    private Gmacs.CollectionType parseCollectionType(String type) {
        if (TextUtils.equals(type, Gmacs.CollectionType.COLLECTION_TYPE_TEXT.getCollectionType())) {
            return Gmacs.CollectionType.COLLECTION_TYPE_TEXT;
        } else if (TextUtils.equals(type, Gmacs.CollectionType.COLLECTION_TYPE_CHAT.getCollectionType())) {
            return Gmacs.CollectionType.COLLECTION_TYPE_CHAT;
        } else if (TextUtils.equals(type, Gmacs.CollectionType.COLLECTION_TYPE_IMAGE.getCollectionType())) {
            return Gmacs.CollectionType.COLLECTION_TYPE_IMAGE;
        } else if (TextUtils.equals(type, Gmacs.CollectionType.COLLECTION_TYPE_FILE.getCollectionType())) {
            return Gmacs.CollectionType.COLLECTION_TYPE_FILE;
        } else if (TextUtils.equals(type, Gmacs.CollectionType.COLLECTION_TYPE_AUDIO.getCollectionType())) {
            return Gmacs.CollectionType.COLLECTION_TYPE_AUDIO;
        } else if (TextUtils.equals(type, Gmacs.CollectionType.COLLECTION_TYPE_VIDEO.getCollectionType())) {
            return Gmacs.CollectionType.COLLECTION_TYPE_VIDEO;
        } else if (TextUtils.equals(type, Gmacs.CollectionType.COLLECTION_TYPE_LINK.getCollectionType())) {
            return Gmacs.CollectionType.COLLECTION_TYPE_LINK;
        }
        return null;
    }

    // key 为 0 时通知保存结果，否则通知发送结果
    void notifySendListeners(int key, final Message message, final int errorCode,
                                     final String errorMessage) {
        synchronized (sendMsgListeners) {
            for (SendIMMsgListener listener : sendMsgListeners) {
                if (listener == null) {
                    continue;
                }
                if (key == 0) {
                    listener.onAfterSaveMessage(message, errorCode, errorMessage);
                } else {
                    listener.onSendMessageResult(message, errorCode, errorMessage);
                }
            }
        }
    }

    /**
     * Calls every non-null insert listener with the same result the caller's callback gets.
     */
    private void notifyInsertListeners(int errorCode,
                                       String errorMessage,
                                       Message message) {
        synchronized (insertMsgListeners) {
            for (InsertLocalMessageCb listener : insertMsgListeners) {
                if (listener != null) {
                    listener.onInsertLocalMessage(errorCode, errorMessage, message);
                }
            }
        }
    }

    /**
     * Passes only the other party's id and source from otherPair, together with the local id.
     */
    private void notifyDeleteListeners(int errorCode,
                                       String errorMessage,
                                       long messageLocalId,
                                       TalkOtherPair otherPair) {
        synchronized (deleteMsgListeners) {
            for (DeleteMsgListener listener : deleteMsgListeners) {
                if (listener != null) {
                    listener.onAfterDeleteMessage(errorCode, errorMessage,
                            otherPair.getOtherId(), otherPair.getOtherSource(),
                            messageLocalId);
                }
            }
        }
    }

    /**
     * Finds messages matching keyword in one talk and returns their local ids; unlike most methods
     * here it does not check login first.
     */
    void searchForMessageInternal(String otherId, int otherSource,
                                          String securelyId, int securelySource,
                                          String keyword, int searchType,
                                          final ClientManager.SearchForMessageCb callback) {
        getMessageImp().searchForMessage(otherId, otherSource, securelyId,
                securelySource, keyword, searchType, new Define.SearchForMessageCb() {
                    @Override
                    public void done(Define.ErrorInfo errorInfo, long[] localIds) {
                        // Without a callback the result is only logged.
                        if (null != callback) {
                            callback.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), localIds);
                        } else {
                            GLog.d(TAG, "searchForMessage:code= "
                                    + errorInfo.getErrorCode() + ",msg= " + errorInfo.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Reports one stored message to the server as a client message, with an empty show_failed
     * list.
     */
    private void reportMsg(Define.Msg msg) {
        if (msg == null) {
            return;
        }
        JSONObject messageJson = new JSONObject();

        JSONArray oldMsgsArray = new JSONArray();
        JSONObject oldMsgsJson = new JSONObject();
        try {
            oldMsgsJson.put("sender_id", msg.sender_id);
            oldMsgsJson.put("sender_source", msg.sender_source);
            oldMsgsJson.put("sender_device_id", msg.sender_device_id);
            // to_open_id is sent as an empty string and show_in_app as an empty array for every
            // report.
            oldMsgsJson.put("to_device_id", msg.to_device_id);
            oldMsgsJson.put("to_open_id", "");
            oldMsgsJson.put("to_id", msg.to_id);
            oldMsgsJson.put("to_source", msg.to_source);
            oldMsgsJson.put("msg_type", msg.msg_type);
            oldMsgsJson.put("msgid", msg.msg_id);
            oldMsgsJson.put("show_type", msg.content_type);
            oldMsgsJson.put("content", msg.content);
            oldMsgsJson.put("refer", msg.refer);
            oldMsgsJson.put("show_in_app", new JSONArray());
            oldMsgsJson.put("kf_id", msg.kf_id);
            oldMsgsJson.put("kf_source", msg.kf_source);
            oldMsgsArray.put(oldMsgsJson);

            messageJson.put("client_msgs", oldMsgsArray);
            messageJson.put("show_failed", new JSONArray());

        } catch (final JSONException e) {
            e.printStackTrace();
        }
        // Posted without a callback, so failures are not reported.
        getUniversalTools().requestSession("/msg/reportmsg", messageJson, null);
    }

    /**
     * Receives the items built by getForwardMsgs; the list is empty, never null, whenever done is
     * called.
     */
    public interface GetForwardMsgsCb {
        void done(int errorCode,String errorMessage,List<BatchForwardMsgItem> messages);
    }

    /**
     * Receives the talks found by getMessagesByShowTypeForTalks; the list is null when the user is
     * logged out.
     */
    public interface GetTalksWithTypeCb {
        void done(int errorCode,String errorMessage,List<SearchedTalk> talks);
    }

    public interface GetMsgsWithTypeCb {
        void done(int errorCode,String errorMessage,List<Message> messages);
    }

    /**
     * onAfterSaveMessage reports the local save step (or a rejected message); onSendMessageResult
     * reports the end of a send, and is not called while a retry is pending.
     */
    public interface SendIMMsgListener {
        void onAfterSaveMessage(Message message,int errorCode,String errorMessage);

        void onSendMessageResult(Message message,int errorCode,String errorMessage);
    }

    /**
     * otherId and otherSource name the talk the deleted message belonged to.
     */
    public interface DeleteMsgListener {
        void onAfterDeleteMessage(int errorCode,String errorMessage,String otherId,int otherSource,
                           long messageLocalId);
    }

    /**
     * The message passed to callbacks is null when the user is logged out.
     */
    public interface InsertLocalMessageCb {
        void onInsertLocalMessage(int errorCode,String errorMessage,Message message);
    }

    /**
     * The list comes from Message.buildMessage on success and is null when the user is logged out.
     */
    public interface GetHistoryMsgCb {
        void done(int errorCode,String errorMessage,List<Message> messages);
    }

    /**
     * Called with one batch of received messages that excludes deleted ones.
     */
    public interface ReceiveMsgListener {
        void msgReceived(List<Message> messages);
    }

    /**
     * hasNoMore is true in every error path and in deleteCollection; remainedSize and total are 0
     * unless the server returned them.
     */
    public interface CollectionCallBack {
        void onCollectionCallBack(int errorCode,String errorMessage,
                           boolean hasNoMore,long remainedSize,long total,
                           List<Collection> collections);
    }
}
