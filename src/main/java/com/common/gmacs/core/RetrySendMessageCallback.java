/*
 * Handles the result of a send started by MessageManager.retrySendMessage. Success marks the
 * message sent; a failure with code below 40000, not interrupted and still within totalRetryTime
 * of mMsgUpdateTime keeps it sending and posts a RetrySendTask after 10 seconds; any other failure
 * marks it failed. Unless a retry is posted, it copies the server ids and calls finishSend.
 */
package com.common.gmacs.core;

import com.common.gmacs.parse.message.Message;
import com.common.gmacs.utils.GLog;
import com.dortefen.wchat.api.Define;

class RetrySendMessageCallback implements Define.SendMessageCallback {

    final MessageManager manager;
    final Message message;
    final MessageManager.SendIMMsgListener listener;

    RetrySendMessageCallback(MessageManager manager, Message message, MessageManager.SendIMMsgListener listener) {
        this.manager = manager;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void sendMsgCallback(Define.ErrorInfo errorInfo, Define.Msg retMsg) {
        boolean willScheduleRetry = false;
        // 仅在发送失败且重试条件满足时才真正安排重试
        boolean retryScheduled = false;
        GLog.d(MessageManager.TAG, "sendMessageRetry.code=" + errorInfo.getErrorCode() + ",sendMessageRetry.error="
                + errorInfo.getErrorMessage());

        // With the default 300,000 ms window, a message last updated 200,000 ms ago may retry and
        // one updated 310,000 ms ago may not.
        if (!manager.checkInterrupted(message) && errorInfo.getErrorCode() < 40000
                && System.currentTimeMillis() - message.mMsgUpdateTime < manager.totalRetryTime) {
            willScheduleRetry = true;
        }

        if (errorInfo.getErrorCode() == 0) {
            message.setMsgSendStatus(3);
            manager.updateSendStatusForMsg(retMsg,
                    Define.SendStatus.MSG_SENT);
        } else {
            if (willScheduleRetry) {
                message.setMsgSendStatus(1);
                manager.updateSendStatusForMsg(retMsg,
                        Define.SendStatus.MSG_SENDING);
                manager.scheduleHandler.postDelayed(new RetrySendTask(this), 10 * 1000);
            } else {
                message.setMsgSendStatus(2);
                manager.updateSendStatusForMsg(retMsg,
                        Define.SendStatus.MSG_SEND_FAILED);
            }
            retryScheduled = willScheduleRetry;
        }

        // Skipping finishSend while a retry is pending keeps the entry in sendingMessages and
        // holds back the listener until the final result.
        if (!retryScheduled) {
            message.mMsgId = retMsg.getMsgId();
            message.mLinkMsgId = retMsg.getLinkMsgId();
            manager.finishSend(message, listener, errorInfo.getErrorCode(), errorInfo.getErrorMessage());
        }
    }
}
