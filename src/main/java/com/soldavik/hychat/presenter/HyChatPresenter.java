/*
 * Presents a chat conversation by passing view requests to the message, talk and contact models
 * and passing their asynchronous results back to the view. Sending, resending, undo, draft,
 * activation and acknowledgement calls are forwarded unchanged, and no result is handled here.
 * History, first-unread-page, local-insert, talk-lookup and user-info results are turned into view
 * types and delivered through a handler bound to the main looper. Both history paths give each
 * message the update time of the list element at the next index, so the view can compare adjacent
 * timestamps.
 */
package com.soldavik.hychat.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;
import com.soldavik.hychat.contract.HyChatContract;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.entity.wrapper.UserInfoWrapper;
import com.soldavik.hychat.eventbus.DeleteMessageEvent;
import com.soldavik.hychat.model.IContactModel;
import com.soldavik.hychat.model.IMessageModel;
import com.soldavik.hychat.model.ITalkModel;
import com.soldavik.hychat.model.callback.GetHistoryMsgCallBack;
import com.soldavik.hychat.model.callback.GetTalkByIdCallBack;
import com.soldavik.hychat.model.callback.GetUserInfoCallBack;
import com.soldavik.hychat.model.impl.ContactModel;
import com.soldavik.hychat.model.impl.MessageModel;
import com.soldavik.hychat.model.impl.TalkModel;
import com.peltavan.SerializableMap;

import java.util.ArrayList;
import java.util.List;

public class HyChatPresenter implements HyChatContract.IPresenter {

    /**
     * Receives all results; the callbacks check it for null before use, both when the model
     * answers and again inside the posted runnable.
     */
    private HyChatContract.IView mView;
    private IMessageModel mMessageModel;
    private ITalkModel mTalkModel;
    private IContactModel mContactModel;
    /**
     * Bound to the main looper, so runnables posted through runOnUIThread run on the UI thread.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());

    /**
     * The models are obtained through each model class's getInstance method rather than created
     * here.
     */
    public HyChatPresenter(HyChatContract.IView view) {
        mView = view;
        mMessageModel = MessageModel.getInstance();
        mTalkModel = TalkModel.getInstance();
        mContactModel = ContactModel.getInstance();
    }

    /**
     * 激活会话
     */
    @Override
    public void activeTalk(final String mOtherUserId, final int mOtherUserSource) {
        // Activation and deactivation are handed to the talk model, and no result comes back to
        // the view.
        mTalkModel.activeTalk(mOtherUserId, mOtherUserSource);
    }

    /**
     * 终结Talk
     */
    @Override
    public void deactiveTalk(final String mOtherUserId, final int mOtherUserSource) {
        mTalkModel.deactiveTalk(mOtherUserId, mOtherUserSource);
    }

    @Override
    public void getHistoryAsync(String mOtherUserId, int mOtherUserSource, long mFirstMessageLocalId, int mPageMessageCount) {
        // Requests a page of history from the given first local id and page size; the conversion
        // to MessageInfo happens on the callback's thread, and only the finished list is posted to
        // the UI.
        mMessageModel.getHistoryAsync(mOtherUserId, mOtherUserSource, mFirstMessageLocalId, mPageMessageCount, new GetHistoryMsgCallBack() {
            @Override
            public void onSuccess(List<MessageWrapper> historyList) {
                final List<MessageInfo> infos = new ArrayList<>(historyList.size());
                // Each entry's previous-message time is the update time of the element at index
                // i+1. For three messages with update times 300, 200 and 100, the stored values
                // become 200, 100 and 0. The last entry always gets 0 because it has no neighbor,
                // and an empty list posts an empty result.
                for (int i = 0; i <= historyList.size() - 1; i++) {
                    MessageInfo messageInfo = new MessageInfo();
                    messageInfo.parseFromMessage(historyList.get(i));
                    if (i == historyList.size() - 1) {
                        messageInfo.setPreMessageTime(0L);
                    } else {
                        messageInfo.setPreMessageTime(historyList.get(i + 1).getmMsgUpdateTime());
                    }
                    infos.add(messageInfo);
                }
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.freshHistoryMessage(infos);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                if (mView != null) {
                    mView.freshHistoryMessageError(errorMsg);
                }
            }
        });
    }

    @Override
    public void sendTextMsg(String content, String extra, int source, String backup, MessageWrapper.MessageUserInfoWrapper receiverInfo, MessageWrapper.AtInfoWrapper[] atInfos) {
        // Each send method forwards all of its arguments to the message model, and this presenter
        // reports nothing back for it.
        mMessageModel.sendTextMsg(content, extra, source, backup, receiverInfo, atInfos);
    }

    @Override
    public void sendImageMsg(String imagePath, boolean isRawData, String extra, int source, String backup, MessageWrapper.MessageUserInfoWrapper receiverInfo, MessageWrapper.AtInfoWrapper[] atInfos) {
        mMessageModel.sendImageMsg(imagePath, isRawData, extra, source, backup, receiverInfo, atInfos);
    }

    @Override
    public void sendAudioMsg(String audioPath, long audioLength, String extra, int source, String backup, MessageWrapper.MessageUserInfoWrapper receiverInfo, MessageWrapper.AtInfoWrapper[] atInfos) {
        mMessageModel.sendAudioMsg(audioPath, audioLength, extra, source, backup, receiverInfo, atInfos);
    }

    @Override
    public void sendLocationMsg(double longitude, double latitude, String locationDesc, String extra, int source, String backup, MessageWrapper.MessageUserInfoWrapper receiverInfo, MessageWrapper.AtInfoWrapper[] atInfos) {
        mMessageModel.sendLocationMsg(longitude, latitude, locationDesc, extra, source, backup, receiverInfo, atInfos);
    }

    @Override
    public void reSendMsg(MessageWrapper message) {
        mMessageModel.reSendMsg(message);
    }

    @Override
    public void insertLocalMessage(int messageType, MessageWrapper.MessageUserInfoWrapper fromInfo, MessageWrapper.MessageUserInfoWrapper toERPUuserInfo, String extra, String content,
                                   boolean isIncome, boolean isRead, boolean isAtme) {

        // The SDK returns the inserted message as a Message, which is wrapped in a MessageWrapper
        // on the UI thread; the int and string arguments reach the view as received.
        mMessageModel.insertLocalMessage(messageType, fromInfo, toERPUuserInfo, extra, content, isIncome, isRead, isAtme, new MessageManager.InsertLocalMessageCb() {
            @Override
            public void onInsertLocalMessage(final int i, final String s, final Message message) {
                if (mView != null) {
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mView != null)
                                mView.onInsertLocalMessageResult(i, s, new MessageWrapper(message));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void deleteMsgByEvent(DeleteMessageEvent event) {
        // Only messages with a positive local id are deleted, and only when the event's message
        // reports the other party of its talk; the delete uses that party's user id and source.
        if (event.getMessage().getmLocalId() > 0) {
            Message.MessageUserInfo userInfo = event.getMessage().getTalkOtherUserInfo();
            if (userInfo != null)
                mMessageModel.deleteMsgByLocalId(userInfo.mUserId, userInfo.mUserSource,event.getMessage().getmLocalId());
        }
    }

    @Override
    public void getTalkByIdAsync(final String userId, final int source) {
        // The TalkWrapper result is handed to the view unchanged on the UI thread.
        mTalkModel.getTalkByIdAsync(userId, source, new GetTalkByIdCallBack() {
            @Override
            public void onSuccess(final TalkWrapper talk) {
                if (mView != null) {
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mView != null)
                                mView.onGetTalkByIdAsyncSuccess(talk);
                        }
                    });
                }
            }

            @Override
            public void onError(final String errorMsg) {
                if (mView != null) {
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // TextUtils.isEmpty treats null as empty, so a null or empty error
                            // text is replaced by a fixed fallback message and the view always
                            // receives some text.
                            if (mView != null)
                                mView.onGetTalkByIdAsyncFailed(TextUtils.isEmpty(errorMsg) ? "获取会话信息失败" : errorMsg);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getFirstUnreadPageAsync(String otherUserId, int otherUserSource, long firstUnreadMessageId, int messageCount) {
        // Uses the same previous-time conversion as getHistoryAsync, but the SDK callback returns
        // raw Message objects. Each one is wrapped in a MessageWrapper before parsing, and the
        // neighbor at i+1 is wrapped again just to read its update time.
        mMessageModel.getFirstUnreadPageAsync(otherUserId,otherUserSource,firstUnreadMessageId,messageCount,new MessageManager.GetHistoryMsgCb() {
            @Override
            public void done(final int errorCode, final String errorMessage, final List<Message> list) {
                // The conversion runs only when a view exists; the error code and message are
                // passed along with the converted list, so the view decides how to treat a
                // failure.
                if (mView != null) {
                    final List<MessageInfo> infos = new ArrayList<>(list.size());
                    for (int i = 0; i <= list.size() - 1; i++) {
                        MessageInfo messageInfo = new MessageInfo();
                        Message message = list.get(i);
                        messageInfo.parseFromMessage(new MessageWrapper(message));
                        if (i == list.size() - 1) {
                            messageInfo.setPreMessageTime(0L);
                        } else {
                            messageInfo.setPreMessageTime(new MessageWrapper(list.get(i + 1)).getmMsgUpdateTime());
                        }
                        infos.add(messageInfo);
                    }
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mView != null) {
                                mView.onGetFirstUnreadPageAsyncResult(errorCode, errorMessage, infos);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void ackTalkShow(String otherId, int otherSource) {
        mTalkModel.ackTalkShow(otherId, otherSource);
    }

    @Override
    public void setDraftAsync(String userId, int userSource, int talkType, String draft) {
        mTalkModel.setDraftAsync(userId, userSource, talkType, draft);
    }

    @Override
    public void getUserInfo(String userId, int source) {
        // A successful lookup is wrapped in a UserInfoWrapper and delivered on the UI thread.
        mContactModel.getUserInfo(userId, source, new GetUserInfoCallBack() {
            @Override
            public void onSuccess(final UserInfo userInfo) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.onGetUserInfoSuccess(new UserInfoWrapper(userInfo));
                        }
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void undoByMsgIdAsync(String otherUserId, int otherUserSource, long messageLocalId, ClientManager.CallBack callBack) {
        // The caller's callback goes straight to the model, so this presenter neither wraps it nor
        // moves its result onto the UI thread.
        mMessageModel.undoByMsgIdAsync(otherUserId, otherUserSource, messageLocalId, callBack);
    }

    /**
     * 发送universalCard1
     */
    @Override
    public void sendUniversalCard1Msg(SerializableMap map, String extra, int source, String backup
            , MessageWrapper.MessageUserInfoWrapper uuserInfo, MessageWrapper.AtInfoWrapper[] atInfos) {
        // The map, extra, source, backup, receiver and at-info arguments go to the model
        // unchanged; the three card variants differ only in which model method they call.
        mMessageModel.sendUniversalCard1Msg(map, extra, source, backup, uuserInfo, atInfos);
    }

    /**
     * 发送universalCard2
     */
    @Override
    public void sendUniversalCard2Msg(SerializableMap map, String extra, int source, String backup,
                                      MessageWrapper.MessageUserInfoWrapper uuserInfo, MessageWrapper.AtInfoWrapper[] atInfos) {
        mMessageModel.sendUniversalCard2Msg(map, extra, source, backup, uuserInfo, atInfos);
    }

    /**
     * 发送universalCard3
     */
    @Override
    public void sendUniversalCard3Msg(SerializableMap map, String extra, int source, String backup,
                                      MessageWrapper.MessageUserInfoWrapper uuserInfo, MessageWrapper.AtInfoWrapper[] atInfos) {
        mMessageModel.sendUniversalCard3Msg(map, extra, source, backup, uuserInfo, atInfos);
    }

    /**
     * Handler.post queues the runnable instead of running it inline, so even on the main thread it
     * runs after the current message has finished.
     */
    private void runOnUIThread(Runnable runnable) {
        mUIHandler.post(runnable);
    }
}
