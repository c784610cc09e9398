package com.soldavik.hychat.logic;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.UploadListener;
import com.common.gmacs.parse.message.Message;
import com.soldavik.hychat.entity.wrapper.MessageWrapper;
import com.soldavik.hychat.eventbus.MsgStatusUpdateEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Singleton between the message manager of client 0 and the chat screens: each received message is
 * posted on EventBus as a MessageWrapper, upload progress as a MsgStatusUpdateEvent; deletes and play
 * states go to the manager.
 */
public class HyMessageLogic extends HyBaseLogic implements MessageManager.ReceiveMsgListener, UploadListener {
    private static volatile HyMessageLogic instance = null;

    public static HyMessageLogic getInstance() {
        if (null == instance) {
            synchronized (HyMessageLogic.class) {
                if (null == instance) {
                    instance = new HyMessageLogic();
                }
            }
        }
        return instance;
    }

    private HyMessageLogic() {
    }

    @Override
    public void init() {
        WChatClient.at(0).getMessageManager().regReceiveMsgListener(this);
    }

    @Override
    public void destroy() {
        WChatClient.at(0).getMessageManager().unregReceiveMsgListener(this);
    }

    @Override
    public void msgReceived(List<Message> messages) {
        if (messages == null) {
            return;
        }
        for (Message message : messages) {
            EventBus.getDefault().post(new MessageWrapper(message));
        }
    }

    @Override
    public void onUploading(Message message) {
        EventBus.getDefault().post(new MsgStatusUpdateEvent());
    }

    public void deleteMsgByLocalId(String otherId, int otherSource, long localId) {
        WChatClient.at(0).getMessageManager().deleteMsgByLocalIdAsync(otherId, otherSource, localId, errorCallBack);
    }

    public void updatePlayStatusByLocalId(String otherId, int otherSource, long localId, int playStatus) {
        WChatClient.at(0).getMessageManager().updatePlayStatusBatchByLocalIdAsync(otherId, otherSource,
                new long[]{localId}, playStatus, false, errorCallBack);
    }

    /**
     * A failure's message is posted on EventBus, as HyTalkLogic does.
     */
    private final ClientManager.CallBack errorCallBack = new ClientManager.CallBack() {
        @Override
        public void done(int errorCode, String errorMessage) {
            if (errorCode != 0 && errorMessage != null) {
                EventBus.getDefault().post(errorMessage);
            }
        }
    };
}
