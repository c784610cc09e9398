/*
 * Collects SauronLog entries and posts them to the server through NetConn. Entries whose error
 * code is "0" go into a shared batch builder, and a message to a single background HandlerThread
 * flushes the batch once it holds 20 or more; any other error code is posted on its own at once.
 * Both paths log the outcome by parsing the JSON "code" field of the reply. getBaseLogBody builds
 * the device and app fields once and caches them for callers to reuse.
 */
package com.dortefen.xxzl.sauron.model;

import android.os.Handler;
import android.os.HandlerThread;

import com.dortefen.xxzl.sauron.ServiceDisabledException;
import com.dortefen.xxzl.sauron.proto.LogBodyProto;
import com.dortefen.xxzl.sauron.util.AesUtil;
import com.dortefen.xxzl.sauron.util.AppInfo;
import com.dortefen.xxzl.sauron.util.WLogUtil;
import com.dortefen.xxzl.xznet.Call;
import com.dortefen.xxzl.xznet.Callback;
import com.dortefen.xxzl.xznet.XZResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class LogReporter {

    /**
     * Created with each object but started only in getInstance, which is also the only place
     * handler is set, so reportAsync needs an instance obtained from getInstance.
     */
    private HandlerThread handlerThread = new HandlerThread("SauronLogThread");
    /**
     * volatile lets the double-checked locking in getInstance hand other threads an instance whose
     * thread and handler are already set.
     */
    private static volatile LogReporter sInstance;
    private Handler handler;
    private static final int MSG_ADD_LOG = 0;

    /**
     * Written by reportAsync on caller threads and read and cleared by onAddLog on the handler
     * thread, always under the LogReporter.class lock.
     */
    private LogBodyProto.LogBody.Builder  logBodyBuilder = LogBodyProto.LogBody.newBuilder();


    /**
     * Runs on the handler thread after each add. With 19 entries nothing happens; the 20th add
     * triggers a post of all 20 and a clear. A batch can exceed 20 if several adds land before the
     * handler runs.
     */
    private void onAddLog() {
        synchronized (LogReporter.class) {
            if (logBodyBuilder.getLogsCount() >= 20) {
                NetConn.postLogs(logBodyBuilder.build(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        WLogUtil.LogI("发送日志失败 "+e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, XZResponse response) throws IOException {
                        checkResponse(response);
                    }
                });
                // build() has already taken a snapshot, so clearing does not alter the posted
                // body; the clear happens as soon as the post starts, whatever its result, so a
                // failed batch is not sent again.
                logBodyBuilder.clearLogs();
            }
        }
    }

    public static LogReporter getInstance() {
        if (sInstance == null) {
            synchronized (LogReporter.class){
                if (sInstance == null) {
                    final LogReporter reporter = new LogReporter();
                    reporter.handlerThread.start();
                    reporter.handler = new Handler(reporter.handlerThread.getLooper(), msg -> {
                        if (msg.what == MSG_ADD_LOG) {
                            reporter.onAddLog();
                        }
                        return false;
                    });
                    // Assigned last so that sInstance becomes non-null only after the thread is
                    // running and the handler exists.
                    sInstance = reporter;
                }
            }
        }
        return sInstance;
    }

    /**
     * Built once by initBaseBody and reused by every later getBaseLogBody call.
     */
    private LogBodyProto.LogBody.SauronLog baseBody;

    private void initBaseBody(){
        WLogUtil.LogI("初始化baselog proto");
        LogBodyProto.LogBody.SauronLog.Builder baseBodyBuilder = LogBodyProto.LogBody.SauronLog.newBuilder()
                .setDevModel(android.os.Build.MODEL)
                .setOsType("2")
                .setOsVersion(String.valueOf(android.os.Build.VERSION.SDK_INT))
                .setAppId(AppInfo.getAppKey())
                .setPkgName(AppInfo.getPkgName())
                .setAppVersion(AppInfo.getVersion())
                .setSauronVersion("1.0.60");
        try {
            SauronCfg sauronCfg = SauronCfg.getInstance();
            sauronCfg.isSdkEnable("sauronFp");
            String deviceId = AesUtil.encrypt("", "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY");
            baseBodyBuilder.setDeviceId(deviceId);
        } catch (ServiceDisabledException e) {
            e.printStackTrace();
        }
        baseBody = baseBodyBuilder.build();
        WLogUtil.LogI("baselog proto 初始化完毕");
    }

    public LogBodyProto.LogBody.SauronLog getBaseLogBody(){
        WLogUtil.LogI("获取baselog proto");
        // Locks on a different object from the batch lock, and the null check inside it keeps
        // concurrent first callers from building the base body twice.
        synchronized (LogBodyProto.LogBody.SauronLog.class){
            if(baseBody == null){
                initBaseBody();
            }
        }
        WLogUtil.LogI("获取baselog proto完毕"+baseBody);
        return baseBody;
    }

    public void reportAsync(LogBodyProto.LogBody.SauronLog.Builder logBuilder) {
        // "0" matches the SUCCESS code in LogEnum; any other code skips batching and goes straight
        // to the server.
        if(!logBuilder.getErrCode().equals("0")){
            WLogUtil.LogI("报错日志，立即上报");
            reportRightNow(logBuilder);
            return;
        }

        synchronized (LogReporter.class) {
            logBodyBuilder.addLogs(logBuilder.build());
            // Each add queues one message, and the handler thread must take the same lock before
            // it reads the batch.
            handler.sendEmptyMessage(MSG_ADD_LOG);
        }
    }

    /**
     * Builds a one-entry LogBody of its own and never touches the shared batch, so it needs no
     * lock.
     */
    private void reportRightNow(LogBodyProto.LogBody.SauronLog.Builder logBuilder){
        LogBodyProto.LogBody.Builder builder = LogBodyProto.LogBody.newBuilder();
        builder.addLogs(logBuilder.build());
        LogBodyProto.LogBody logBody = builder.build();

        NetConn.postLogs(logBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                WLogUtil.LogI("发送报错日志失败 "+e.getMessage());
            }

            @Override
            public void onResponse(Call call, XZResponse response) throws IOException {
                checkResponse(response);
            }
        });
    }

    /**
     * A null response counts as a failure. A body of {"code":0} logs success, while {"code":1}
     * logs failure; a missing "code" field or an unreadable body throws and is logged as a parse
     * failure.
     */
    private void checkResponse(XZResponse response){
        try {
            if (response != null) {
                JSONObject jsonObject = new JSONObject(response.body().string());
                if (jsonObject.getInt("code") == 0) {
                    WLogUtil.LogI("日志上报成功");
                } else {
                    WLogUtil.LogI("日志上报失败");
                }
            }else{
                WLogUtil.LogI("日志上报失败");
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            WLogUtil.LogI("日志上报响应体解析失败");
        }
    }

}
