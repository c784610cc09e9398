/*
 * Connects the WRTC call kit to the chat layer: initWRTC sets the environment, app id and client
 * type on the WRTCManager singleton, then registers three adapters. The listener turns kit
 * requests into WChatClient command calls and stores finished calls as local IMCallMsg messages,
 * posting each stored one to the default EventBus as a MessageInfo. The image provider routes
 * loads through RequestManager's ImageLoader, and the user info provider fetches a display name
 * through ContactsManager. Adapters that need a client pick it with findClient, which matches a
 * logged-in client by user id and source and otherwise falls back to the first client.
 */
package com.soldavik.hychat.logic;

import com.common.gmacs.core.CommandManager;
import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMCallMsg;
import com.common.gmacs.parse.command.EventCommand;
import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.utils.GLog;
import com.soldavik.hychat.downloader.RequestManager;
import com.soldavik.hychat.downloader.VolleyError;
import com.soldavik.hychat.downloader.image.ImageLoader;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.dortefen.android.wrtckit.api.ImageLoaderProvider;
import com.dortefen.android.wrtckit.api.UserInfoRequestProvider;
import com.dortefen.android.wrtckit.api.WRTCListener;
import com.dortefen.android.wrtckit.command.WRTCEventCommand;
import com.dortefen.android.wrtckit.controller.WRTCManager;
import com.dortefen.android.wrtckit.model.WRTCCallInfo;

import org.greenrobot.eventbus.EventBus;

public class WRTCInitLogic {
    /**
     * Holder idiom: INSTANCE is built when getInstance first touches WRTCHolder, and JVM class
     * initialisation makes that happen once even with concurrent callers.
     */
    private static class WRTCHolder{
        private static final WRTCInitLogic INSTANCE = new WRTCInitLogic();
    }
    public static  WRTCInitLogic getInstance(){
        return WRTCHolder.INSTANCE;

    }

    /**
     * 初始化wrtc,设置环境和app相关参数
     *
     * @param env
     * @param appid
     * @param clientType
     */
    public void initWRTC(int env,String appid,String clientType){
        //设置使用的环境
        WRTCManager.getInstance().setEnv(env);
        WRTCManager.getInstance().setAppId(appid);
        WRTCManager.getInstance().setClientType(clientType);

        // Adapters are registered only after the environment and app parameters are set, and each
        // call to initWRTC registers fresh adapter objects.
        initWRTCListener();

    }

    /**
     * 初始化各种监听器
     */
    private void initWRTCListener() {
        // 1. 初始化WRTCListener
        WRTCManager.getInstance().setWRTCListener(new WRTCListener() {
            @Override
            public void sendEventCommand(WRTCEventCommand eventCommand) {
                // Copies the kit command into a chat EventCommand addressed to otherId with
                // offline push turned off; the sending client is chosen separately from senderId
                // or otherId depending on isInitiator.
                final EventCommand event = new EventCommand();
                event.userId = eventCommand.otherId;
                event.userSource = eventCommand.otherSource;
                event.needOfflinePush = false;
                event.eventType = eventCommand.eventType;
                event.eventInfo = eventCommand.eventInfo;

                WChatClient client = findClient(eventCommand);

                client.getCommandManager().sendEventCommand(event );
            }

            @Override
            public void sendCallCommand(WRTCCallInfo callInfo, final OnStartCallBack callBack) {
                WChatClient client = findClient(callInfo);

                // Forwards the call start with receiver, room and call type; the kit callback gets
                // the same status, error text and room id, and is skipped when null.
                client.getCommandManager().startCall(
                        callInfo.getReceiverId(),
                        callInfo.getReceiverSource(),
                        callInfo.getRoomId(),
                        callInfo.getCurrentCallType(),
                        callInfo.getExtend(),
                        new CommandManager.OnStartCallCb() {
                            @Override
                            public void onStartCall(int status, String errorMsg, String roomId) {
                                if (callBack != null) {
                                    callBack.onStartCall(status, errorMsg, roomId);
                                }
                            }
                        }
                );
            }

            @Override
            public void updateCallState(WRTCCallInfo callInfo) {
                WChatClient client = findClient(callInfo);

                // Reports both parties plus duration, end description and status or error code;
                // both sender and receiver are sent whatever isInitiator says.
                client.getCommandManager().updateCallState(
                        callInfo.getSenderId(),
                        callInfo.getSenderSource(),
                        callInfo.getReceiverId(),
                        callInfo.getReceiverSource(),
                        callInfo.getRoomId(),
                        callInfo.getDuration(),
                        callInfo.getEndDesc(),
                        callInfo.getStatusOrErrorCode(),
                        callInfo.getCurrentCallType(),
                        callInfo.getExtend());
            }

            @Override
            public void insertLocalMessage(final WRTCCallInfo callInfo) {

                Message.MessageUserInfo sender = new Message.MessageUserInfo();
                sender.mUserId = callInfo.getSenderId();
                sender.mUserSource = callInfo.getSenderSource();

                Message.MessageUserInfo receiver = new Message.MessageUserInfo();
                receiver.mUserId = callInfo.getReceiverId();
                receiver.mUserSource = callInfo.getReceiverSource();

                // Builds the call record: mix calls are stored with call type 4, other calls keep
                // the kit's call type, and the final state comes from getStatusCode rather than
                // the getStatusOrErrorCode used for updateCallState.
                IMCallMsg imCallMsg = new IMCallMsg();
                //如果是mix类型，要插入mix
                imCallMsg.callType = callInfo.isMix() ?
                        4 : callInfo.getCallType();
                imCallMsg.durationInSeconds = callInfo.getDuration();
                imCallMsg.finalState = callInfo.getStatusCode();
                imCallMsg.refer = callInfo.getRefer();
                // The record is always unread on the initiating side, and on the other side unless
                // finalState is 0, 5 or 2; for example a receiver with state 5 gets false, while
                // an initiator with state 0 gets true.
                boolean isUnread
                        = callInfo.isInitiator()
                        || !(imCallMsg.finalState == 0
                        || imCallMsg.finalState == 5
                        || imCallMsg.finalState == 2);
                WChatClient client = findClient(callInfo);

                // Stored in a normal talk under callInfo.getRefer(), with the first boolean false
                // and isUnread passed for the next two, so those two always agree.
                client.getMessageManager().insertLocalMessage(
                        Gmacs.TalkType.TALKTYPE_NORMAL.getValue(),
                        sender,
                        receiver,
                        callInfo.getRefer(),
                        imCallMsg,
                        false,
                        isUnread,
                        isUnread,
                        new MessageManager.InsertLocalMessageCb() {
                            @Override
                            public void onInsertLocalMessage(int status, String errorMsg, Message msg) {
                                GLog.d("lc", "onInsertLocalMessage i" + status);
                                // Only status 0 counts as success: the stored Message is wrapped,
                                // parsed into a MessageInfo and posted on the default EventBus;
                                // other statuses are only logged.
                                if (status == 0) {
                                    MessageInfo messageInfo = new MessageInfo();
                                    messageInfo.parseFromMessage(new MessageWrapper(msg));
                                    EventBus.getDefault().post(messageInfo);
                                }
                            }
                        });
            }
        });

        WRTCManager.getInstance().setImageLoaderProvider(new ImageLoaderProvider() {
            @Override
            public void loadImage(String url, final ImageListener imageListener) {

                // A null response and a request error both end in onError, otherwise the bitmap
                // and isImmediate are forwarded; nothing is reported when the kit listener is
                // null.
                RequestManager.getInstance().getImageLoader().get(url, new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        if (imageListener != null) {
                            if (response == null) {
                                imageListener.onError();
                            } else {
                                imageListener.onResponse(response.getBitmap(), isImmediate);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (imageListener != null) {
                            imageListener.onError();
                        }
                    }
                });
            }
        });

        WRTCManager.getInstance().setUserInfoRequestProvider(new UserInfoRequestProvider() {
            @Override
            public void requestUserInfoAsync(String senderId, int senderSource, String receiverId, int receiverSource, final GetUserInfoCb cb) {
                // 异步获取用户昵称
                WChatClient client = findClient(senderId, senderSource);

                client.getContactsManager().getUserInfoAsync(
                        receiverId,
                        receiverSource,
                        new ContactsManager.GetUserInfoCb() {
                            @Override
                            public void done(int status, String errorMsg, UserInfo userInfo) {
                                if (cb != null) {
                                    if (userInfo != null) {
                                        cb.onGetUserInfo(userInfo.getNameToShow());
                                    } else {
                                        cb.onGetUserInfo("");
                                    }
                                }
                            }
                        }
                );
            }
        });
    }



    /**
     * Returns the first logged-in client whose user id and source both match; if none does, it
     * returns the client at index 0 without checking that it is logged in.
     */
    private WChatClient findClient(String userId, int source) {
        for (WChatClient client : WChatClient.getClients()) {
            if (client.isLoggedIn() && client.getUserId().equals(userId) && client.getSource() == source) {
                return client;
            }
        }
        return WChatClient.at(0);
    }

    private WChatClient findClient(WRTCEventCommand info) {
        // On the initiating side the sender is the account to use, otherwise the other party in
        // the command.
        String userId = info.isInitiator ? info.senderId: info.otherId;
        int source = info.isInitiator ? info.senderSource : info.otherSource;
        return findClient(userId, source);
    }

    private WChatClient findClient(WRTCCallInfo info) {
        // Same rule for call info: the sender when isInitiator() is true, the receiver otherwise.
        String userId = info.isInitiator() ? info.getSenderId(): info.getReceiverId();
        int source = info.isInitiator() ? info.getSenderSource() : info.getReceiverSource();
        return findClient(userId, source);
    }
}
