/*
 * Applies a local save result for its SaveMessageCallback owner. On success it copies the stored
 * ids and update time onto the message, marks it sending, registers it in sendingMessages and
 * starts prepareAndSend; on failure it marks the message failed and stamps the current time.
 * Either way it reports a save result (key 0) to the global send listeners, then to the owner's
 * listener.
 */
package com.common.gmacs.core;

import com.common.gmacs.utils.GLog;
import com.dortefen.wchat.api.Define;

class SaveMessageTask implements Runnable {

    final SaveMessageCallback owner;
    final Define.ErrorInfo info;
    final Define.Msg msg;

    SaveMessageTask(SaveMessageCallback owner, Define.ErrorInfo info, Define.Msg msg) {
        this.owner = owner;
        this.info = info;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (info.getErrorCode() == 0) {
            GLog.d(MessageManager.TAG, "saveMessage.mMsgUpdateTime:" + owner.message.mMsgUpdateTime);
            owner.message.mLocalId = msg.local_id;
            owner.message.mMsgId = msg.msg_id;
            owner.message.mMsgUpdateTime = msg.update_time;
            owner.message.mUUID = msg.c_msg_id;
            owner.message.setMsgSendStatus(1);
            owner.manager.updateSendStatusForMsg(msg,
                    Define.SendStatus.MSG_SENDING);
            // Registration must come before prepareAndSend, because sendMessage drops any message
            // missing from sendingMessages.
            owner.manager.sendingMessages.put(owner.message.mUUID, owner.message);
            owner.manager.prepareAndSend(owner.message, owner.listener);
        } else {
            owner.message.setMsgSendStatus(2);
            owner.message.mMsgUpdateTime = System.currentTimeMillis();
            // The UUID is kept even on failure so a later resend can find the message.
            owner.message.mUUID = msg.c_msg_id;
        }

        owner.manager.notifySendListeners(0, owner.message, info.getErrorCode(),
                info.getErrorMessage());

        if (owner.listener != null) {
            owner.listener.onAfterSaveMessage(owner.message, info.getErrorCode(), info.getErrorMessage());
        }
    }
}
