/*
 * Runs click reporting through a single lazily created instance. reportClick checks the context,
 * stores it and passes the byte payload to scheduleUpload. scheduleUpload queues a task on the
 * shared ThreadUtils scheduled executor, and that task calls uploadClick. uploadClick sends only
 * when the static clickUploading flag changes from false to true, so a report that arrives while
 * the flag is true is dropped, not queued. The request goes through
 * FingerPrintUploader.queryPlain, and both callback results are passed with codes 116 and 117 to
 * JniLib1755051718.cV.
 */
package com.dortefen.xxzl.fingerprint.net;

import android.content.Context;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.fingerprint.utils.Logger;
import com.dortefen.xxzl.fingerprint.utils.ThreadUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClickReporter {
    /**
     * Public and static, so other code can read or reset it; uploadClick proceeds only when it is
     * false and sets it to true.
     */
    public final static AtomicBoolean clickUploading = new AtomicBoolean(false);
    private Context context;
    private static volatile ClickReporter instance;

    private ClickReporter() {

    }

    private void uploadClick(Context context, byte[] params) {

        if (context == null) {
            return;
        }
        Logger.log("开始上报点击:"+clickUploading);
        // Atomic check-and-set: if two threads reach this at once, only one sees false and sends,
        // and the other skips its report without any callback.
        if (clickUploading.compareAndSet(false, true)) {
            FingerPrintUploader.getInstance(context).queryPlain(params, new ResponseCallback() {
                @Override
                public void onResult(String response, ResultCode resultCode) {
                    JniLib1755051718.cV(this, response, resultCode, 116);
                }

                @Override
                public void onResult(String message, ConcurrentHashMap<String, String> params, ResultCode resultCode) {
                    JniLib1755051718.cV(this, message, params, resultCode, 117);
                }
            });

        }
    }

    public void reportClick(Context context, byte[] params) {

        if (context == null) {
            Logger.log("点击上报接口参数错误");
            return;
        } else {
            this.context = context;
            // params is not null-checked, so a null array throws NullPointerException here, before
            // anything is scheduled.
            Logger.log(params.length+":size");
            scheduleUpload(this.context, params);
        }
    }

    public static ClickReporter getInstance() {
        // Double-checked locking on a volatile field, so concurrent first calls still build
        // exactly one instance.
        if (instance == null) {
            synchronized (ClickReporter.class) {
                if (instance == null) {
                    instance = new ClickReporter();
                }
            }
        }
        return instance;
    }

    private void scheduleUpload(final Context context, final byte[] params) {

        if (context != null) {
            ThreadUtils.getInstance().getScheduledExecutor().schedule(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    uploadClick(context, params);
                    return "";
                }
            }, 10, TimeUnit.MICROSECONDS);
        }
    }
}
