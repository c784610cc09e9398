/*
 * One-shot background drain of two stored queues: messages not yet handed to the callback, and
 * arrive or click reports not yet sent. dispatch() runs a single shared AsyncTask. Its
 * doInBackground first delivers each stored message whose user matches the current or saved
 * account and removes it. It then replays each stored report through pushCallback and removes it.
 * pushCallback must be set before dispatch, or the task returns without touching the database.
 */
package com.dortefen.wbpush;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.UnCallBackMessage;

import java.util.ArrayList;

import ralrazo.PushCallback;
import wp_surely.DBOperator;
import belbevo.PushStateStore;

public final class UnCallbackMessageTask extends AsyncTask<Void, Void, Integer>
{
    /**
     * Shared single task. Because an AsyncTask can execute only once, this object drains the
     * queues at most once while it stays in this field.
     */
    public static UnCallbackMessageTask instance;
    public static PushCallback          pushCallback;
    public static Context                appContext;
    
    public static void dispatch()
    {
        try
        {
            // Created on the first dispatch; later calls reuse the same object.
            if ( null == instance )
            {
                instance = new UnCallbackMessageTask();
            }
            
            // Calling execute() on a finished or running AsyncTask throws IllegalStateException,
            // so those states return early and only a PENDING task is started.
            if ( instance.getStatus() == AsyncTask.Status.FINISHED || instance.getStatus() == Status.RUNNING )
            {
                PLog.d("DispatchUnCallbackMessageTask", "Instance has been executed or running");
                return;
            }
            
            instance.execute();
            
        }
        catch ( Exception e )
        {
            // Errors are logged at debug level with e.getMessage() and are not rethrown.
            PLog.d("DispatchUnCallbackMessageTask", e.getMessage());
        }
    }
    
    @Override
    public final Integer doInBackground(Void... params)
    {
        // Returns -1 when there is no callback or a queue query yields null. It returns 0
        // otherwise, including after an exception caught below.
        Integer res = -1;
        
        //pushCallback may be null.
        
        if ( null == pushCallback )
        {
            return res; //callback is not available
        }
        
        try
        {
            //deal with unCallbackMessage
            ArrayList<?> unCallBackMessages = (ArrayList<?>) DBOperator.getInstance(appContext).queryAll(new UnCallBackMessage());
            
            // A null result ends the task here, so the report queue below is not processed on this
            // run.
            if ( null == unCallBackMessages )
            {
                PLog.d("DispatchUnCallbackMessageTask", "doInBackground no UnCallBackMessage");
                return res;
            }
            else
            {
                PLog.d("DispatchUnCallbackMessageTask", "doInBackground UnCallBackMessage size:" + unCallBackMessages.size());
                for ( int i = 0; i < unCallBackMessages.size(); i++ )
                {
                    UnCallBackMessage tempModel = (UnCallBackMessage)unCallBackMessages.get(i);
                    // Rows without a message model or server message are skipped and stay stored.
                    if ( null == tempModel.pushMessageModel || null == tempModel.pushMessageModel.serveMessage )
                    {
                        continue;
                    }
                    
                    // needToPush
                    if ( !TextUtils.isEmpty(tempModel.pushMessageModel.serveMessage.user) )
                    {
                        String user = tempModel.pushMessageModel.serveMessage.user;
                        boolean iSAccountValid;
                        if ( PushStateStore.getInstance().getCurrentUser() != null )
                        {
                            String userid = PushStateStore.getInstance().getCurrentUser().getUserid();
                            // With a current user the match is exact. A current user with an empty
                            // id matches nothing, because user is non-empty here.
                            iSAccountValid = !TextUtils.isEmpty(user) && user.equals(userid);
                        }
                        else
                        {
                            // without a current user, match against the saved user ids
                            String savedUserIds = PushStateStore.getInstance().getSavedUserList(appContext);
                            // contains is a substring test over the saved list string: with saved
                            // ids "u100,u200", a message for "u10" also matches.
                            iSAccountValid = !TextUtils.isEmpty(savedUserIds) && savedUserIds.contains(user);
                        }
                        if ( !iSAccountValid )
                        {
                            PLog.d("DispatchUnCallbackMessageTask", "doInBackground " + "onMessageArrive UnCallBackMessage msg.userid:" + tempModel.pushMessageModel.serveMessage.user);
                            // Unmatched messages are not passed to deleteByMsgId, so they stay
                            // stored.
                            continue;
                        }
                    }
                    PLog.d("DispatchUnCallbackMessageTask", "doInBackground " + "onMessageArrive UnCallBackMessage to userid:" + tempModel.pushMessageModel.serveMessage.user);
                    
                    // The row goes to deleteByMsgId only after onMessageArrive returns. If the
                    // callback throws, the catch below ends the whole task and the row remains.
                    pushCallback.onMessageArrive(tempModel.pushMessageModel);
                    UnCallBackMessage callbackedMessage = new UnCallBackMessage();
                    callbackedMessage.pushMessageModel = tempModel.pushMessageModel;
                    DBOperator.getInstance(appContext).deleteByMsgId(callbackedMessage, tempModel.pushMessageModel.serveMessage.msgid);
                }
            }
            
            //deal with unReportMessage
            ArrayList<?> unReportMessages = (ArrayList<?>) DBOperator.getInstance(appContext).queryAll(new ArriveReportParameter());
            
            if ( null == unReportMessages )
            {
                PLog.d("DispatchUnCallbackMessageTask", "doInBackground no unReportMessages");
                return res;
            }
            else
            {
                PLog.d("DispatchUnCallbackMessageTask", "doInBackground unReportMessages size:" + unReportMessages.size());
                for ( int i = 0; i < unReportMessages.size(); i++ )
                {
                    ArriveReportParameter tempModel = (ArriveReportParameter)unReportMessages.get(i);
                    if ( !TextUtils.isEmpty(tempModel.msgid) )
                    {
                        // A row without user info reports with empty user and source strings.
                        String userid = tempModel.userInfo != null ? tempModel.userInfo.getUserid() : "";
                        String source = tempModel.userInfo != null ? tempModel.userInfo.getSource() : "";
                        String messageID = tempModel.msgid;
                        Push.PushMessage entry = new Push.PushMessage();
                        entry.messageID = messageID;
                        entry.user = userid;
                        entry.source = source;
                        // Unlike the message queue, the row is passed to deleteByMsgId before the
                        // report is made, so a report whose callback throws has already left the
                        // queue.
                        DBOperator.getInstance(appContext).deleteByMsgId(tempModel, tempModel.msgid);
                        ArriveReportParameter.OperateType type;
                        // op equal to "1" means ARRIVE; every other value, null included, means
                        // CLICK.
                        if ( "1".equalsIgnoreCase(tempModel.op) )
                        {
                            type = ArriveReportParameter.OperateType.ARRIVE;
                        }
                        else
                        {
                            type = ArriveReportParameter.OperateType.CLICK;
                        }
                        pushCallback.reportMessageOperation(entry, type, tempModel.pushtype, appContext);
                    }
                    else
                    {
                        // Rows with an empty message id are not reported; they are passed to
                        // delete instead.
                        DBOperator.getInstance(appContext).delete(tempModel);
                    }
                }
            }
            
        }
        catch ( Exception e )
        {
            ExceptionLogger.logException(e, new StringBuilder("doInBackground error: "), "DispatchUnCallbackMessageTask");
        }
        return 0;
    }
    
}
