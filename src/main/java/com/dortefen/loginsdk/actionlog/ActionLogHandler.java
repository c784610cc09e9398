/*
 * Runs on the looper it is given and hands each message whose obj is an ActionLogEntry to the
 * listener that ActionLogManager holds at that moment, passing its module, action and params.
 * Messages carrying any other obj are ignored, and exceptions thrown by the listener are logged
 * and dropped so the looper keeps running.
 */
package com.dortefen.loginsdk.actionlog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dortefen.loginsdk.external.ILoginAction;
import com.dortefen.loginsdk.log.LOGGER;

public class ActionLogHandler extends Handler {


    public ActionLogHandler(Looper looper) {
        super(looper);
    }

    private void dispatchLogEntry(ActionLogEntry logEntry) {
        // The listener is read when the message is handled, not when it was queued; with no
        // listener set the entry is discarded.
        ILoginAction action = ActionLogManager.getInstance().getListener();
        if (action != null) {
            try {
                action.writeActionLog(logEntry.module, logEntry.action, logEntry.params);
            } catch (Exception e) {
                LOGGER.d("LoginActionLogHandler", "writeClientLog-error", e);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (null != msg && null != msg.obj && msg.obj instanceof ActionLogEntry){
            dispatchLogEntry((ActionLogEntry) msg.obj);
        }
    }
}
