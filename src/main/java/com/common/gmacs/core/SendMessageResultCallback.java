/*
 * Handles the result of a first send from MessageManager.sendMessage. It first scans text messages
 * for the log pattern and passes each match to applyLogDateRange. Success marks the message sent
 * and sets attachment progress to 1; error 42032 sets status 4 without a storage update; other
 * errors either post a SendRetryTask after 10 seconds or mark the message failed. Unless a retry
 * is posted it calls finishSend, and it records a send event in every case.
 */
package com.common.gmacs.core;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.WithAttachment;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.utils.GLog;
import com.common.gmacs.utils.StringUtil;
import com.dortefen.wchat.api.Define;

import java.util.HashMap;
import java.util.regex.Matcher;

class SendMessageResultCallback implements Define.SendMessageCallback {

    final MessageManager manager;
    final Message message;
    final MessageManager.SendIMMsgListener listener;
    final Define.Msg msg;

    SendMessageResultCallback(MessageManager manager, Message message, MessageManager.SendIMMsgListener listener, Define.Msg msg) {
        this.manager = manager;
        this.message = message;
        this.listener = listener;
        this.msg = msg;
    }

    @Override
    public void sendMsgCallback(Define.ErrorInfo errorInfo, Define.Msg retMsg) {
        boolean willScheduleRetry = false;
        // 仅在发送失败且重试条件满足时才真正安排重试
        boolean retryScheduled = false;

        GLog.d(MessageManager.TAG, "sendMessage.code=" + errorInfo.getErrorCode() + ",sendMessage.error="
                + errorInfo.getErrorMessage());

        IMMessage msgContent = message.getMsgContent();

        Matcher logVerifyMatcher = null;

        String showType = msgContent.getShowType();
        if ("text".equals(showType)) {
            logVerifyMatcher = StringUtil.getLogPattern().matcher(msgContent.getPlainText());
            while (logVerifyMatcher != null && logVerifyMatcher.find()) {
                // 获取服务器指定日志文件时间范围
                String matchString = logVerifyMatcher.group();
                // 设置当前端保存日志范围。
                manager.applyLogDateRange(matchString);
            }
        }


        boolean isAttachment = msgContent instanceof WithAttachment;

        // A retry needs all of: no attachment, not interrupted, text that is not wholly a
        // log-pattern match, an error code below 40000, and less than totalRetryTime since
        // mMsgUpdateTime; with 300,000 ms, a message updated 200,000 ms ago qualifies.
        if (!isAttachment && !manager.checkInterrupted(message)
                && (logVerifyMatcher == null || !logVerifyMatcher.matches())
                && errorInfo.getErrorCode() < 40000
                && System.currentTimeMillis() - message.mMsgUpdateTime < manager.totalRetryTime) {
            willScheduleRetry = true;
        }

        if (errorInfo.getErrorCode() == 0) {
            message.setMsgSendStatus(3);
            manager.updateSendStatusForMsg(retMsg,
                    Define.SendStatus.MSG_SENT);
            if (isAttachment) {
                ((WithAttachment) msgContent).setSendProgress(1);
            }
        } else if (errorInfo.getErrorCode() == 42032) {
            // This branch never schedules a retry, so finishSend still runs and reports 42032 to
            // the listeners.
            message.setMsgSendStatus(4);
        } else {
            if (willScheduleRetry) {
                message.setMsgSendStatus(1);
                manager.updateSendStatusForMsg(retMsg,
                        Define.SendStatus.MSG_SENDING);
                manager.scheduleHandler.postDelayed(new SendRetryTask(this), 10 * 1000);
            } else {
                message.setMsgSendStatus(2);
                manager.updateSendStatusForMsg(retMsg,
                        Define.SendStatus.MSG_SEND_FAILED);
            }
            retryScheduled = willScheduleRetry;
        }

        if (!retryScheduled) {
            message.mMsgId = retMsg.getMsgId();
            message.mLinkMsgId = retMsg.getLinkMsgId();
            manager.finishSend(message, listener, errorInfo.getErrorCode(), errorInfo.getErrorMessage());
        }

        HashMap<String, String> event = new HashMap<>();
        event.put("code", String.valueOf(errorInfo.errorCode));
        // The content type comes from the msg built before sending, not from retMsg.
        event.put("type", msg.getContentType());
        DataAnalysisUtils.trackEvent(manager.client, Gmacs.EVENT_SEND_MESSAGE, event);
    }
}
