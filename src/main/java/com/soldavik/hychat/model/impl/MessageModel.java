/*
 * Wraps the IM SDK's message manager for the chat screen: it sends text, image, audio, location
 * and three kinds of card messages, loads history pages, resends, undoes, deletes and inserts
 * local tip messages. The single instance passes itself as the SDK send listener on every
 * sendIMMsg and resendIMMsg call, so save and send results come back through onAfterSaveMessage
 * and onSendMessageResult and are re-posted on the default EventBus. For conversations whose user
 * source is 8, text and image sends attach a hand-built refer to a local copy of the message and
 * write that copy to the local database themselves. That write uses the static converters, which
 * map an SDK Message to a CustomMessage, store it as JSON in an IMMessageEntity, and map it back
 * again. Status ints and their string names are translated by paired helper methods.
 */
package com.soldavik.hychat.model.impl;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMAudioMsg;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMLocationMsg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.common.gmacs.msg.data.IMUniversalCard1Msg;
import com.common.gmacs.msg.data.IMUniversalCard2Msg;
import com.common.gmacs.msg.data.IMUniversalCard3Msg;
import com.common.gmacs.parse.message.Message;
import com.db.dao.IMMessageEntity;
import com.db.helper.IMMessageDaoOperate;
import com.google.gson.Gson;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.eventbus.AfterSaveMessageEvent;
import com.soldavik.hychat.eventbus.SendMessageResultEvent;
import com.soldavik.hychat.logic.HyMessageLogic;
import com.soldavik.hychat.model.IMessageModel;
import com.soldavik.hychat.model.callback.GetHistoryMsgCallBack;
import com.soldavik.hychat.util.BitmapUtil;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.hychat.util.CustomMessage;
import com.peltavan.SerializableMap;
import com.utils.AppInfoUtils;
import com.utils.DeviceUuidFactory;
import com.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state of its own beyond the singleton; every call reads the SDK client at index 0 and
 * the shop params kept in ChatVMUtils at the moment of the call.
 */
public class MessageModel extends BaseModel implements MessageManager.SendIMMsgListener, IMessageModel {

    /**
     * volatile is what makes the double-checked locking below correct: without it another thread
     * could see a non-null reference to a partly built instance.
     */
    private static volatile MessageModel instance = null;

    private MessageModel() {
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static MessageModel getInstance() {
        if (instance == null) {
            synchronized (MessageModel.class) {
                if (instance == null) {
                    instance = new MessageModel();
                }
            }
        }
        return instance;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getHistoryAsync(String otherId, int otherSource, long msgId, int pageSize, final GetHistoryMsgCallBack callBack) {
        // Asks the shop-scoped SDK manager for a page of pageSize messages anchored at msgId in
        // the conversation with otherId/otherSource, and adapts the SDK callback to the app's
        // wrapper types.
        WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).
                getHistoryAsync(otherId, otherSource, msgId, pageSize, new MessageManager.GetHistoryMsgCb() {
                    @Override
                    public void done(int errCode, String errMsg, List<Message> result) {
                        // A null or empty list goes to onError with the SDK's errMsg even when
                        // errCode reports no failure, so reaching the end of history shows up as
                        // an error; errCode itself is never handed on.
                        if (result != null && result.size() > 0) {
                            List<MessageWrapper> messages = new ArrayList<>();
                            for (Message message : result) {
                                messages.add(new MessageWrapper(message));
                            }
                            callBack.onSuccess(messages);
                        } else {
                            callBack.onError(errMsg);
                        }
                    }
                });
    }

    /**
     * IM消息转IM类型
     */
    public static Message createMessage(IMMessage msg, Message.MessageUserInfo userInfo, MessageManager.SendIMMsgListener listener) {
        // The message is marked as sent by the logged-in user, addressed to userInfo and stamped
        // with the current time; its send status is left at the Message default, so callers that
        // save it set the status first.
        Message message = new Message();
        message.mReceiverInfo = userInfo;
        message.isSentBySelf = true;
        message.setMsgContent(msg);
        message.mSenderInfo = Message.MessageUserInfo.createLoginUserInfo(WChatClient.at(0));
        message.mMsgUpdateTime = System.currentTimeMillis();
        return message;
    }

    /**
     * 数据库消息转IM消息
     */
    public static Message entityToOriginal(IMMessageEntity iMMessageEntity) {
        // The entity's info column holds CustomMessage JSON; it is parsed and then mapped onto a
        // fresh SDK Message, and only text and image content come through (see customToOriginal).
        return customToOriginal(entityToCustom(iMMessageEntity));
    }

    /**
     * IM消息转数据库消息
     */
    public static IMMessageEntity originalToEntity(Message originalMessage) {
        // Path used before local saves: SDK Message to CustomMessage to an entity whose info
        // column is the Gson JSON of that CustomMessage.
        return customToEntity(originalToCustom(originalMessage));
    }


    /**
     * 数据库消息转自定义消息
     */
    public static CustomMessage entityToCustom(IMMessageEntity iMMessageEntity) {
        // Gson returns null for a null or empty info string, so in that case the caller gets null
        // back rather than an empty CustomMessage.
        return new Gson().fromJson(iMMessageEntity.getInfo(), CustomMessage.class);
    }

    /**
     * 自定义消息封装为本地数据库消息
     */
    public static IMMessageEntity customToEntity(CustomMessage customMessage) {
        // The whole CustomMessage goes into the info column as JSON, and the sender id, receiver
        // id and update time are copied into their own columns, so both sender and receiver info
        // must be non-null here.
        String json = new Gson().toJson(customMessage);
        Log.i("接收到客服消息准备入库", json);
        IMMessageEntity iMMessageEntity = new IMMessageEntity();
        iMMessageEntity.setSenderId(customMessage.mSenderInfo.mUserId);
        iMMessageEntity.setReceiverId(customMessage.mReceiverInfo.mUserId);
        iMMessageEntity.setInfo(json);
        iMMessageEntity.setTimestamp(customMessage.mMsgUpdateTime);
        // Every entity built here is stored as already read, whatever read status the JSON
        // carries.
        iMMessageEntity.setIsReaded(true);
        return iMMessageEntity;
    }

    /**
     * 自定义消息赋值给原生消息
     */
    public static Message customToOriginal(CustomMessage customMessage) {
        Message message = new Message();
        IMMessage msgContent = null;
        // Only "text" and "image" produce content; a null or any other type leaves the content
        // null, and an image comes back as an empty IMImageMsg with no URL restored.
        if (customMessage.mType != null) {
            if (customMessage.mType.equals("text")) {
                //文本消息类型
                msgContent = new IMTextMsg();
                ((IMTextMsg)msgContent).mMsg = customMessage.mMsg;
            } else if (customMessage.mType.equals("image")){
                //图片消息
                msgContent = new IMImageMsg();
            }
        }
        message.setMsgContent(msgContent);
        message.mMsgUpdateTime = customMessage.mMsgUpdateTime;
        // Each status name is turned back into an int only when present, e.g. "MSG_SENT" gives 3
        // and an unknown name gives 0; a null keeps the Message default and avoids the null switch
        // in the helpers.
        if (customMessage.getSendStatus() != null) {
            message.setMsgSendStatus(getSendState(customMessage.getSendStatus()));
        }
        if (customMessage.getReadStatus() != null) {
            message.setMsgReadStatus(getReadState(customMessage.getReadStatus()));
        }
        if (customMessage.getPlayStatus() != null) {
            message.setMsgPlayStatus(getPlayState(customMessage.getPlayStatus()));
        }
        message.isSentBySelf = customMessage.isSentBySelf;
        message.setRefer(customMessage.refer);
        //发送者信息
        message.mSenderInfo = customMessage.mSenderInfo;
        //接收者信息
        message.mReceiverInfo = customMessage.mReceiverInfo;
        //会话类型
        message.mTalkType = customMessage.mTalkType;
        //消息的唯一id
        message.mMsgId = customMessage.mId;
        //消息删除
        message.isDeleted = customMessage.isDeleted;
        //会话删除
        message.isDeleted = customMessage.isDeleted || customMessage.isTalkDeleted;
        message.mLinkMsgId = customMessage.mLinkMsgId;
        //隐藏未读状态
        message.shouldHideUnreadCount = customMessage.shouldHideUnreadCount;
        //隐藏会话列表
        message.shouldHideOnTalkList = customMessage.shouldHideOnTalkList;
        return message;
    }

    /**
     * 原生消息赋值给自定义消息
     */
    public static CustomMessage originalToCustom(Message originalMessage) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.mSenderInfo = originalMessage.mSenderInfo;
        customMessage.mReceiverInfo = originalMessage.mReceiverInfo;
        customMessage.mTalkType = originalMessage.mTalkType;
        customMessage.mId = originalMessage.mMsgId;
        customMessage.isDeleted = originalMessage.isDeleted;
        // isTalkDeleted is filled from isDeleted, so after a round trip the OR in customToOriginal
        // yields the same value as isDeleted alone.
        customMessage.isTalkDeleted = originalMessage.isDeleted;
        customMessage.mLinkMsgId = originalMessage.mLinkMsgId;
        customMessage.shouldHideUnreadCount = originalMessage.shouldHideUnreadCount;
        customMessage.shouldHideOnTalkList = originalMessage.shouldHideOnTalkList;
        customMessage.mMsgUpdateTime = originalMessage.mMsgUpdateTime;
        // getMsgContent() must be non-null, since its show type is read here and again below; both
        // mContentType and mType get that show type.
        customMessage.mContentType = originalMessage.getMsgContent().getShowType();
        // Int statuses become names, e.g. send status 2 becomes "MSG_SEND_FAILED"; a value outside
        // the listed cases becomes "", which the String overloads later map back to 0.
        customMessage.setSendStatus(getSendState(originalMessage.getSendStatus()));
        customMessage.setReadStatus(getReadState(originalMessage.getReadStatus()));
        customMessage.setPlayStatus(getPlayState(originalMessage.getMsgPlayStatus()));
        customMessage.isSentBySelf = originalMessage.isSentBySelf;
        customMessage.refer = originalMessage.getRefer();
        IMMessage imMessage = originalMessage.getMsgContent();
        customMessage.mType = imMessage.getShowType();
        // Only text content keeps its payload, through getPlainText; an image or any other type
        // stores just its type name.
        if (imMessage.getShowType().equals("text")) {
            customMessage.mMsg = ((IMTextMsg)imMessage).getPlainText();
        }
        if (imMessage.getShowType().equals("image")) {
        }
        return customMessage;
    }

    /**
     * Maps play status 0 and 1 to their names; any other int yields "".
     */
    private static String getPlayState(int msgReadStatus) {
        String msgPlayStatus = "";
        switch (msgReadStatus) {
            case 0:
                msgPlayStatus = "MSG_NOT_PLAYED";
                break;
            case 1:
                msgPlayStatus = "MSG_PLAYED";
                break;
        }
        return msgPlayStatus;
    }

    /**
     * Maps read status 0 and 1 to their names; any other int yields "".
     */
    private static String getReadState(int msgReadStatus) {
        String msgReadState = "";
        switch (msgReadStatus) {
            case 0:
                msgReadState = "MSG_UNREAD";
                break;
            case 1:
                msgReadState = "MSG_READ";
                break;
        }
        return msgReadState;
    }

    /**
     * The five send codes 0 to 4 map one-to-one onto five names, and this method and
     * getSendState(String) are inverses on them, e.g. 4 maps to "MSG_FAKE_MSG" and back to 4.
     */
    private static String getSendState(int msgSendStatus) {
        String netType = "";
        switch (msgSendStatus) {
            case 0:
                netType = "MSG_UNSENT";
                break;
            case 1:
                netType = "MSG_SENDING";
                break;
            case 2:
                netType = "MSG_SEND_FAILED";
                break;
            case 3:
                netType = "MSG_SENT";
                break;
            case 4:
                netType = "MSG_FAKE_MSG";
                break;
        }
        return netType;
    }

    /**
     * A switch on a null String throws NullPointerException, which is why customToOriginal checks
     * for null first; an unknown name falls through to 0, the same code as "MSG_UNSENT".
     */
    private static int getSendState(String msgSendStatus) {
        int netType = 0;
        switch (msgSendStatus) {
            case "MSG_UNSENT":
                netType = 0;
                break;
            case "MSG_SENDING":
                netType = 1;
                break;
            case "MSG_SEND_FAILED":
                netType = 2;
                break;
            case "MSG_SENT":
                netType = 3;
                break;
            case "MSG_FAKE_MSG":
                netType = 4;
                break;
        }
        return netType;
    }

    /**
     * An unknown name falls through to 0, the same as "MSG_UNREAD"; a null must not reach this
     * switch.
     */
    private static int getReadState(String msgReadState) {
        int netType = 0;
        switch (msgReadState) {
            case "MSG_UNREAD":
                netType = 0;
                break;
            case "MSG_READ":
                netType = 1;
                break;
        }
        return netType;
    }

    /**
     * An unknown name falls through to 0, the same as "MSG_NOT_PLAYED"; a null must not reach this
     * switch.
     */
    private static int getPlayState(String msgPlayState) {
        int netType = 0;
        switch (msgPlayState) {
            case "MSG_NOT_PLAYED":
                netType = 0;
                break;
            case "MSG_PLAYED":
                netType = 1;
                break;
        }
        return netType;
    }

    @Override
    public void sendTextMsg(String content, String customPaInfo, int talkType, String refer, MessageWrapper.MessageUserInfoWrapper userInfo,
                    MessageWrapper.AtInfoWrapper[] mAtInfoList) {
        Log.d(TAG, "sendTextMessage:" + content + ",extra:" + customPaInfo);
        //专属客服会话,手动设置refer
        if(userInfo.getmUserSource() == 8){
            // This refer is built by string concatenation rather than by getNewRefer: it adds a
            // show_in_app list and its own scene, and embeds the device UUID twice along with the
            // channel id.
            final String partnerRefer;
            //refer里需要带展示ids
            partnerRefer = "{\"show_in_app\": [\"10081\",\"100217\",\"100218\"],\"invitation\":{\"scene\":\"商家通专属客服\",\"role\":\"1\",\"flow source\":{\"IMEI\":\"" +
                    DeviceUuidFactory.getInstance().getDeviceUuidString() + "\",\"IMEI_extend\":\"" + DeviceUuidFactory.getInstance().getDeviceUuidString() +
                    "\",\"channel_id\":\"" + AppInfoUtils.getChannelId(HyApplicationContext.getApplication()) + "\",\"product_id\":\"1\"}}}";
            // Null or blank content sends nothing in this branch.
            if (content != null && !content.trim().isEmpty()) {
                IMTextMsg textMsg = new IMTextMsg();
                textMsg.mMsg = content;
                // A local copy is built so the refer can be attached; the SDK call itself gets
                // talk type 2, an empty refer and only the content, so the refer ends up only in
                // the copy saved below.
                final Message textMessage = createMessage(textMsg, userInfo.getmMessageUserInfo(), this);
                textMessage.setRefer(partnerRefer);
                WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).sendIMMsg(2, textMessage.getMsgContent(), "",
                        userInfo.getmMessageUserInfo(), null, this);

                // new Handler() binds to the calling thread's Looper, so this method must run on a
                // thread that has one. After 300 ms the copy is set to status 3 ("MSG_SENT" in
                // getSendState) and inserted or replaced in the local database, whatever the SDK
                // later reports through onSendMessageResult.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textMessage.setMsgSendStatus(3);
                        IMMessageDaoOperate.insertOrReplace(originalToEntity(textMessage));
                    }
                }, 300);
            }
        } else{
            // For other sources the caller's refer is used when not empty, otherwise getNewRefer
            // builds one; talkType is passed through unchanged.
            IMTextMsg textMsg = new IMTextMsg(content, customPaInfo);
            if (StringUtil.isNotEmpty(refer)) {
                WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).sendIMMsg(talkType, textMsg, refer, userInfo.getmMessageUserInfo(), null, this);
            } else {
                String sendRefer = getNewRefer();
                WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).sendIMMsg(talkType, textMsg, sendRefer, userInfo.getmMessageUserInfo(), null, this);
            }
        }
    }

    /**
     * 发送图片信息
     */
    @Override
    public void sendImageMsg(String localPath, boolean originalPicture, String customPaInfo, int talkType, String refer,
                             MessageWrapper.MessageUserInfoWrapper userInfo, MessageWrapper.AtInfoWrapper[] atInfos) {
        //专属客服会话,手动设置refer
        if(userInfo.getmUserSource() == 8){
            final String partnerRefer;
            //refer里需要带展示ids
            partnerRefer = "{\"show_in_app\": [\"10081\",\"100217\",\"100218\"],\"invitation\":{\"scene\":\"商家通专属客服\",\"role\":\"1\",\"flow source\":{\"IMEI\":\"" +
                    DeviceUuidFactory.getInstance().getDeviceUuidString() + "\",\"IMEI_extend\":\"" + DeviceUuidFactory.getInstance().getDeviceUuidString() +
                    "\",\"channel_id\":\"" + AppInfoUtils.getChannelId(HyApplicationContext.getApplication()) + "\",\"product_id\":\"1\"}}}";
            // An empty or null path sends nothing in this branch.
            if (!TextUtils.isEmpty(localPath)) {
                IMImageMsg imageMsg = new IMImageMsg();
                // An original picture is sent from its own path; otherwise the path returned by
                // BitmapUtil.compressImage is sent instead.
                if (originalPicture) {
                    imageMsg.setLocalUrl(localPath);
                } else {
                    String compressedImagePath = BitmapUtil.compressImage(localPath);
                    imageMsg.setLocalUrl(compressedImagePath);
                }

                Message message = createMessage(imageMsg, userInfo.getmMessageUserInfo(), this);
                message.setRefer(partnerRefer);
                WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).sendIMMsg(2, message.getMsgContent(), "", userInfo.getmMessageUserInfo(), null, this);

                // Unlike the text branch, the local copy is marked with status 3 and saved at
                // once, right after the send call returns, with no delay.
                message.setMsgSendStatus(3);
                IMMessageDaoOperate.insertOrReplace(originalToEntity(message));
            }
        } else{
            // Here the originalPicture flag goes into IMImageMsg itself and no compression happens
            // in this class.
            IMImageMsg imageMsg = new IMImageMsg(localPath, customPaInfo, originalPicture);

            if (StringUtil.isNotEmpty(refer)) {
                WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).sendIMMsg(talkType, imageMsg, refer, userInfo.getmMessageUserInfo(), null, this);
            } else {
                String sendRefer = getNewRefer();
                WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).sendIMMsg(talkType, imageMsg, sendRefer, userInfo.getmMessageUserInfo(), null, this);
            }
        }
    }

    /**
     * Produces JSON of the form {"invitation":{"scene":"listing","role":"1","flow
     * source":{"IMEI","IMEI_extend","channel_id","product_id":"1"}}}, with the device UUID in both
     * device keys. The HashMaps mean key order in the output is not fixed.
     */
    private String getNewRefer() {
        Map<String, String> flowSourceMap = new HashMap<>(4);
        flowSourceMap.put("IMEI", DeviceUuidFactory.getInstance().getDeviceUuidString());
        flowSourceMap.put("IMEI_extend", DeviceUuidFactory.getInstance().getDeviceUuidString());
        flowSourceMap.put("channel_id", AppInfoUtils.getChannelId(HyApplicationContext.getApplication()));
        flowSourceMap.put("product_id", "1");

        Map<String, Object> invitationMap = new HashMap<>(3);
        invitationMap.put("scene", "listing");
        invitationMap.put("role", "1");
        invitationMap.put("flow source", flowSourceMap);

        Map<String, Object> referMap = new HashMap<>(1);
        referMap.put("invitation", invitationMap);
        return JSON.toJSONString(referMap);
    }

    @Override
    public void sendAudioMsg(String localPath, long audioDuration, String customPaInfo, int talkType, String refer,
                             MessageWrapper.MessageUserInfoWrapper userInfo, MessageWrapper.AtInfoWrapper[] atInfos) {
        // Same refer rule as the text send: the caller's refer unless empty, otherwise a fresh one
        // from getNewRefer.
        IMAudioMsg audioMsg = new IMAudioMsg(localPath, audioDuration, customPaInfo);
        String sendRefer;
        if (StringUtil.isEmpty(refer)) {
            sendRefer = getNewRefer();
        } else {
            sendRefer = refer;
        }
        WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).sendIMMsg(talkType, audioMsg, sendRefer, userInfo.getmMessageUserInfo(), null, this);
    }

    @Override
    public void sendLocationMsg(double gpsLongitude, double gpsLatitude, String locationTitle, String customPaInfo, int talkType, String refer,
                                MessageWrapper.MessageUserInfoWrapper userInfo, MessageWrapper.AtInfoWrapper[] atInfos) {
        // The location send follows the same refer rule; the coordinates, title and customPaInfo
        // all go into the content object.
        IMLocationMsg locationMsg = new IMLocationMsg(gpsLongitude, gpsLatitude, locationTitle, customPaInfo);
        String sendRefer;
        if (StringUtil.isEmpty(refer)) {
            sendRefer = getNewRefer();
        } else {
            sendRefer = refer;
        }
        WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).sendIMMsg(talkType, locationMsg, sendRefer, userInfo.getmMessageUserInfo(), null, this);
    }

    /**
     * 重新发送
     */
    @Override
    public void reSendMsg(MessageWrapper message) {
        // A null wrapper is ignored; otherwise the wrapped SDK Message is resent with this model
        // as listener, so its results arrive through the same relay methods as new sends.
        if (message != null) {
            WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).resendIMMsg(message.getmMessage(), this);
        }
    }

    /**
     * 插本地消息
     */
    @Override
    public void insertLocalMessage(int talkType, MessageWrapper.MessageUserInfoWrapper sender, MessageWrapper.MessageUserInfoWrapper receiver,
                                   String customPaInfo, String content, boolean insertToDatabase, boolean shouldNotifyDataChange,
                                   boolean shouldHideUnreadCount, MessageManager.InsertLocalMessageCb callback) {
        // The content becomes the text of a tip message; the SDK reports back through the caller's
        // callback, not through this model's listener.
        IMTipMsg tipMsg = new IMTipMsg();
        tipMsg.mText = content;
        WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).insertLocalMessage(talkType, sender.getmMessageUserInfo(), receiver.getmMessageUserInfo(),
                customPaInfo, tipMsg, insertToDatabase, shouldNotifyDataChange, shouldHideUnreadCount, callback);
    }

    /**
     * 获取首条未读消息
     */
    @Override
    public void getFirstUnreadPageAsync(String otherUserId, int otherUserSource, long lastKMessageLocalId, int pageSize, MessageManager.GetHistoryMsgCb callBack) {
        // Unlike the other calls here, this uses getMessageManager() without the shop params. It
        // asks for a page of pageSize messages after lastKMessageLocalId and hands the SDK
        // callback straight through.
        WChatClient.at(0).getMessageManager().
                getMessagesAfterMessageIdAsync(otherUserId, otherUserSource, lastKMessageLocalId, pageSize, callBack);
    }

    @Override
    public void deleteMsgByLocalId(String otherId, int otherSource, long msgId) {
        // Deletion goes through HyMessageLogic instead of calling the SDK manager directly.
        HyMessageLogic.getInstance().deleteMsgByLocalId(otherId, otherSource, msgId);
    }

    /**
     * 撤回消息
     */
    @Override
    public void undoByMsgIdAsync(String targetUserId, int targetUserSource, long localMsgId, ClientManager.CallBack callback) {
        // Passes the callback straight through, so the undo result reaches the caller unchanged.
        WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).undoByMsgIdAsync(targetUserId, targetUserSource, localMsgId, callback);
    }

    /**
     * 发送通用卡片一
     */
    @Override
    public void sendUniversalCard1Msg(SerializableMap cardInfo, String customPaInfo, int talkType, String refer,
                                      MessageWrapper.MessageUserInfoWrapper userInfo, MessageWrapper.AtInfoWrapper[]
                                              atInfos) {
        // Card fields are copied from the map by key name, as the stored strings, with no parsing
        // or checks.
        IMUniversalCard1Msg uniMsg = new IMUniversalCard1Msg();

        uniMsg.mCardTitle = cardInfo.getMap().get("cardTitle");
        uniMsg.mCardContent = cardInfo.getMap().get("cardContent");
        uniMsg.mCardActionUrl = cardInfo.getMap().get("cardActionUrl");
        uniMsg.mCardActionPCUrl = cardInfo.getMap().get("cardActionPCUrl");
        uniMsg.mCardPlace = cardInfo.getMap().get("cardPlace");
        uniMsg.mCardPrice = cardInfo.getMap().get("cardPrice");
        uniMsg.mCardVersion = cardInfo.getMap().get("cardVersion");
        uniMsg.mCardExtend = cardInfo.getMap().get("cardExtend");

        String sendRefer;
        if (StringUtil.isEmpty(refer)) {
            sendRefer = getNewRefer();
        } else {
            sendRefer = refer;
        }
        WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).sendIMMsg(talkType, uniMsg, sendRefer, userInfo
                .getmMessageUserInfo(), null, this);
    }

    /**
     * 发送通用卡片二
     */
    @Override
    public void sendUniversalCard2Msg(SerializableMap cardInfo, String customPaInfo, int talkType, String refer,
                                      MessageWrapper.MessageUserInfoWrapper userInfo, MessageWrapper.AtInfoWrapper[]
                                              atInfos) {
        // Card two adds a picture URL and picture width and height, all kept as strings, unlike
        // card three.
        IMUniversalCard2Msg uniMsg = new IMUniversalCard2Msg();

        uniMsg.mCardTitle = cardInfo.getMap().get("cardTitle");
        uniMsg.mCardContent = cardInfo.getMap().get("cardContent");
        uniMsg.mCardPictureUrl = cardInfo.getMap().get("cardPictureUrl");
        uniMsg.mCardActionUrl = cardInfo.getMap().get("cardActionUrl");
        uniMsg.mCardActionPCUrl = cardInfo.getMap().get("cardActionPCUrl");
        uniMsg.mCardPrice = cardInfo.getMap().get("cardPrice");
        uniMsg.mCardVersion = cardInfo.getMap().get("cardVersion");
        uniMsg.mCardExtend = cardInfo.getMap().get("cardExtend");
        uniMsg.mCardPictureWidth = cardInfo.getMap().get("cardPictureWidth");
        uniMsg.mCardPictureHeight = cardInfo.getMap().get("cardPictureHeight");

        String sendRefer;
        if (StringUtil.isEmpty(refer)) {
            sendRefer = getNewRefer();
        } else {
            sendRefer = refer;
        }
        WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).sendIMMsg(talkType, uniMsg, sendRefer, userInfo
                .getmMessageUserInfo(), null, this);
    }

    @Override
    public void sendUniversalCard3Msg(SerializableMap cardInfo, String customPaInfo, int talkType, String refer,
                                      MessageWrapper.MessageUserInfoWrapper userInfo, MessageWrapper.AtInfoWrapper[]
                                              atInfos) {
        IMUniversalCard3Msg uniMsg = new IMUniversalCard3Msg();

        uniMsg.cardTitle = cardInfo.getMap().get("cardTitle");
        uniMsg.cardContent = cardInfo.getMap().get("cardContent");
        uniMsg.cardPictureUrl = cardInfo.getMap().get("cardPictureUrl");
        uniMsg.cardActionUrl = cardInfo.getMap().get("cardActionUrl");

        // Integer.parseInt throws NumberFormatException for a missing or non-numeric width or
        // height, so the card is never sent in that case; e.g. "320" gives 320.
        uniMsg.cardPictureWidth = Integer.parseInt(cardInfo.getMap().get("cardPictureWidth"));
        uniMsg.cardPictureHeight = Integer.parseInt(cardInfo.getMap().get("cardPictureHeight"));
        uniMsg.cardPrice = cardInfo.getMap().get("cardPrice");
        uniMsg.cardVersion = cardInfo.getMap().get("cardVersion");
        uniMsg.cardExtend = cardInfo.getMap().get("cardExtend");

        uniMsg.cardPictureWidth = Integer.parseInt(cardInfo.getMap().get("cardPictureWidth"));
        uniMsg.cardPictureHeight = Integer.parseInt(cardInfo.getMap().get("cardPictureHeight"));

        String sendRefer;
        if (StringUtil.isEmpty(refer)) {
            sendRefer = getNewRefer();
        } else {
            sendRefer = refer;
        }
        WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).sendIMMsg(talkType, uniMsg, sendRefer, userInfo
                .getmMessageUserInfo(), null, this);
    }

    /**
     * 消息入库结果回调
     */
    @Override
    public void onAfterSaveMessage(Message message, int type, String content) {
        // Called by the SDK once a sent message is saved, because this model is the listener on
        // every send. The Message is wrapped and posted on the default EventBus, so the UI hears
        // of it only through subscribers.
        EventBus.getDefault().post(
                new AfterSaveMessageEvent(new MessageWrapper(message), type, content));
    }

    /**
     * 发送结果回调
     */
    @Override
    public void onSendMessageResult(Message message, int type, String content) {
        // Same relay for send results; type and content are passed through unchanged inside
        // SendMessageResultEvent.
        EventBus.getDefault().post(
                new SendMessageResultEvent(new MessageWrapper(message), type, content));
    }
}
