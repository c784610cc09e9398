/*
 * Reports a click on a pushed message through Push.reportArriveMessage with the CLICK operation
 * type. It needs both a context on Push and a message. Notify messages are skipped, and an empty
 * message id goes to Push.notifyErrorInfo as MESSAGEID_EMPTY.
 */
package com.dortefen.wbpush;

import android.text.TextUtils;

import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.parameter.ParameterManager;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.HistoryMessage;
import com.dortefen.wbpush.receiver.ReceiverErrorCodes;

final class ReportClickTask implements Runnable {
  private Push push;
  private Push.PushMessage message;

  ReportClickTask(Push push, Push.PushMessage message) {
    this.push = push;
    this.message = message;
  }

  @Override
  public final void run() {
    if (push.mContext != null && message != null) {
      PushUtils2.logDebug(Push.TAG, "reportPassThroughMessageClicked messageID:" + message.messageID);
      // Only messages that are not Notify get a click report; Notify ones return after a log line.
      if(Push.MessageType.Notify == message.messageType){
        PushUtils2.logDebug(Push.TAG, "reportPassThroughMessageClicked：通知消息不予上报");
        return;
      }
      if (TextUtils.isEmpty(message.messageID)) {
        push.notifyErrorInfo(ReceiverErrorCodes.MESSAGEID_EMPTY, ReceiverErrorCodes.getInstance().getErrorText(push.mContext, ReceiverErrorCodes.MESSAGEID_EMPTY));
      } else {
        HistoryMessage historyMessage = ParameterManager.getInstance().getHistoryMessage(message.messageID, push.mContext);
        String phpArriveSource;
        // The source is the customer of the stored history message when that record exists and its
        // customer is non-empty; a missing record or an empty customer falls back to the default
        // platform.
        if (historyMessage != null && !TextUtils.isEmpty(historyMessage.customer))
          phpArriveSource = historyMessage.customer;
        else
          phpArriveSource = ParameterManager.getInstance().getDefaultPlatform();
        push.reportArriveMessage(message, ArriveReportParameter.OperateType.CLICK, phpArriveSource, push.mContext);
      }
    } else {
      PushUtils2.logDebug(Push.TAG, "reportPassThroughMessageClicked context is null");
    }
  }
}
