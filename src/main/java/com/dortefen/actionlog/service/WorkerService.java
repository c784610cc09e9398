/*
 * Runs each start intent on a single background HandlerThread created in onCreate, so intents are
 * handled one at a time in arrival order. ActionLogService posts binder requests to the same
 * handler through getHandler. Unlike IntentService, it does not stop itself when the queue
 * empties.
 */
package com.dortefen.actionlog.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

/**
 * 包装HandlerThread, 保证请求的顺序性
 */
public abstract class WorkerService extends Service {

    public WorkerService(String name) {
        this.name = name;
    }


    public Handler getHandler() {
        return handler;
    }

    private volatile ServiceHandler handler;
    private volatile Looper looper;
    private String name;//名称
    private boolean redeliver;


    //消息处理
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            handleIntent((Intent) msg.obj);

        }
    }

    protected abstract void handleIntent(Intent intent);


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        HandlerThread thread = new HandlerThread("IntentService[" + name + "]");
        thread.start();

        looper = thread.getLooper();
        handler = new ServiceHandler(looper);
    }


    @Override
    public void onDestroy() {
        // Looper.quit discards messages not yet handled, so intents still queued at destroy time
        // are lost.
        looper.quit();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        handler.sendMessage(msg);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        // Nothing in this class sets redeliver, so it stays false and START_NOT_STICKY is
        // returned.
        return redeliver ? START_REDELIVER_INTENT : START_NOT_STICKY;
    }
}
