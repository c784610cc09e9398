/*
 * Singleton that turns each writeActionLog call into an ActionLogEntry and queues it on a handler
 * bound to ThreadHelper's handler thread, so the caller returns at once and the listener is called
 * later on that thread. ActionLogHandler reads the listener back through getListener when each
 * entry is handled.
 */
package com.dortefen.loginsdk.actionlog;

import android.os.HandlerThread;
import android.os.Message;

import com.dortefen.loginsdk.external.ILoginAction;
import com.dortefen.loginsdk.thread.ThreadHelper;

public class ActionLogManager implements ILoginAction {

    private ILoginAction listener;

    /**
     * Guards listener, which is set from the caller's thread and read on the handler thread.
     */
    private final Object lock = new Object();

    private ActionLogHandler handler;

    public static ActionLogManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setListener(ILoginAction listener) {
        synchronized (lock) {
            this.listener = listener;
        }
    }

    @Override
    public void writeActionLog(String type, String action, String... value) {
        ActionLogEntry entry = new ActionLogEntry();
        entry.module = type;
        entry.action = action;
        entry.params = value;
        Message message = Message.obtain();
        message.obj = entry;
        // When ThreadHelper gave no handler thread, no handler exists and entries are not sent
        // anywhere.
        if (null != handler){
            handler.sendMessage(message);
        }
    }

    private ActionLogManager() {
        HandlerThread handlerThread = ThreadHelper.getHandlerThread();
        if (null != handlerThread){
            handler = new ActionLogHandler(handlerThread.getLooper());
        }
    }

    public ILoginAction getListener() {
        synchronized (lock) {
            return listener;
        }
    }


    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialization makes that happen once.
     */
    private static class InstanceHolder {
        private static final ActionLogManager INSTANCE = new ActionLogManager();
    }

}
