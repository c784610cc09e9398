/*
 * Delivers push messages and arrive or click reports held in the database to a PushListener. init
 * stores the listener and Context in static fields, and done starts one background run. The run
 * first hands each stored message that is addressed to this user, or to no user, to onPushMessage
 * and deletes it. It then turns each stored arrive report into a Push.PushMessage for
 * onArriveReport. clear drops the listener and context, after which a run returns -1 at once.
 */
package com.dortefen.wbpush;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dortefen.wbpush.database.DbOperator;
import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.parameter.ParameterManager;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.parameter.bean.UnCallBackMessage;
import com.dortefen.wbpush.receiver.ReceiverRecord;

import java.util.ArrayList;

public final class UnCallbackDispatchTask extends AsyncTask<Void, Void, Integer> {

    /**
     * Static state shared by every run; init sets it and clear nulls it.
     */
    private static ReceiverRecord.PushListener callback;
    private static Context context;
    /**
     * The single task object that done() reuses; init resets it to null so the next done() builds
     * a fresh one.
     */
    private static UnCallbackDispatchTask instance;
    private static String TAG = "DispatchUnCallbackMessageTask";

    @Override
    protected final Integer doInBackground(Void... params) {
        return dispatchUnCallbackMessages();
    }


    public static void init(ReceiverRecord.PushListener receiver, Context mContext) {
        callback = receiver;
        context = mContext;
        instance = null;
    }

    public static void clear() {
        callback = null;
        context = null;
    }

    public static void done() {
        try {
            if (instance == null) {
                instance = new UnCallbackDispatchTask();
            }
            // An AsyncTask object can execute only once, so only a PENDING instance is started. A
            // finished or running instance is just logged until init resets it, and any exception
            // from execute is logged.
            if (instance.getStatus() != Status.FINISHED && instance.getStatus() != Status.RUNNING) {
                instance.execute(new Void[0]);
            }else {
                PushUtils2.logDebug(TAG,"Instance has been executed or running");
            }
        }catch (Exception e){
            PushUtils2.logDebug(TAG, e.getMessage());
        }

    }

    private static Integer dispatchUnCallbackMessages() {
        // Returns -1 when no listener is set or either query returns null. Otherwise it returns 0,
        // even when an exception ended the work early.
        if (callback == null) {
            return -1;
        }

        try{
            ArrayList unCallBackMessages = (ArrayList) DbOperator.getInstance(context).queryAll(new UnCallBackMessage());
            // A null result from the first query also skips the arrive reports.
            if (unCallBackMessages == null) {
                PushUtils2.logDebug(TAG, "doInBackground no UnCallBackMessage");
                return -1;
            }

            PushUtils2.logDebug(TAG, "doInBackground UnCallBackMessage size:" + unCallBackMessages.size());
            for (int i = 0; i < unCallBackMessages.size(); i++) {
                UnCallBackMessage unCallbackMessage = (UnCallBackMessage) unCallBackMessages.get(i);
                PushMessageModel msg = null;
                // Rows that lack a model or a server message are left in the table untouched.
                if (unCallbackMessage.pushMessageModel != null && unCallbackMessage.pushMessageModel.serveMessage != null) {
                    // 消息未指定用户时直接分发
                    boolean mySelfMessage = true;
                    // A message with an empty user goes to the listener. A message with a user is
                    // delivered only when isMySelfMessage matches; otherwise it stays stored.
                    if (!TextUtils.isEmpty(unCallbackMessage.pushMessageModel.serveMessage.user)) {
                        mySelfMessage = isMySelfMessage(context, unCallbackMessage.pushMessageModel.serveMessage.user);
                    }
                    if (!mySelfMessage) {
                        PushUtils2.logDebug(TAG, "doInBackground onMessageArrive UnCallBackMessage msg.userid:" + unCallbackMessage.pushMessageModel.serveMessage.user);
                        continue;
                    }
                    PushUtils2.logDebug(TAG, "doInBackground onMessageArrive UnCallBackMessage to userid:" + unCallbackMessage.pushMessageModel.serveMessage.user);
                    msg = unCallbackMessage.pushMessageModel;
                    callback.onPushMessage(msg);
                    // The row is deleted by msgid only after the listener has been called.
                    DbOperator.getInstance(context).deleteByKey(ParameterManager.getInstance().buildUnCallBackMessage(msg), unCallbackMessage.pushMessageModel.serveMessage.msgid);
                }
            }

            ArrayList unReportMessages = (ArrayList) DbOperator.getInstance(context).queryAll(new ArriveReportParameter());
            if (unReportMessages == null) {
                PushUtils2.logDebug(TAG, "doInBackground no unReportMessages");
                return -1;
            }

            PushUtils2.logDebug(TAG, "doInBackground unReportMessages size:" + unReportMessages.size());
            for (int i = 0; i < unReportMessages.size(); i++) {
                ArriveReportParameter unReportMessage = (ArriveReportParameter) unReportMessages.get(i);
                // Rows without a msgid are removed through a where clause and are not reported.
                if (TextUtils.isEmpty(unReportMessage.msgid)) {
                    DbOperator.getInstance(context).deleteByWhere(unReportMessage,"msgid is null");
                } else {
                    String sUserId = "";
                    String sFrom = "";
                    // Missing user info leaves user and source as empty strings.
                    if (unReportMessage.userInfo != null) {
                        sUserId = unReportMessage.userInfo.getUserid();
                        sFrom = unReportMessage.userInfo.getSource();
                    }
                    String msgId = unReportMessage.msgid;
                    Push.PushMessage message = new Push.PushMessage();
                    message.messageID = msgId;
                    message.user = sUserId;
                    message.source = sFrom;
                    // The row is deleted before the listener is called.
                    DbOperator.getInstance(context).deleteByKey(unReportMessage, unReportMessage.msgid);
                    // An op of "1", in any case, means arrival; every other value, including null,
                    // means click.
                    callback.onArriveReport(message,
                            "1".equalsIgnoreCase(unReportMessage.op) ? ArriveReportParameter.OperateType.ARRIVE : ArriveReportParameter.OperateType.CLICK, unReportMessage.pushtype, context);
                }
            }
        }catch (Exception e){
            PushUtils2.logError(TAG, "doInBackground error: " + e.toString());
        }

       return 0;
    }

    /**
     * With in-memory user info, the message user must equal its userid exactly. Otherwise the
     * saved user list text is searched for msgUserId as a substring. The caller passes only
     * nonempty ids, and having neither user info nor a saved list gives false.
     */
    private static boolean isMySelfMessage(Context context, String msgUserId) {
        boolean mySelfMessage = false;

        if (ParameterManager.getInstance().getUserInfo() != null) {
            String userId = ParameterManager.getInstance().getUserInfo().getUserid();
            if (!TextUtils.isEmpty(msgUserId) && msgUserId.equals(userId)) {
                mySelfMessage = true;
            }
        } else {
            String listJson = ParameterManager.getInstance().getSavedUserList(context);
            if(!TextUtils.isEmpty(listJson)){
                if(listJson.contains(msgUserId))
                    mySelfMessage = true;
            }
        }
        return mySelfMessage;
    }

    public UnCallbackDispatchTask() {


    }
}
