package com.dortefen.actionlog.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dortefen.actionlog.client.ActionLogConstant;
import com.dortefen.actionlog.client.ActionLogConstant.LogFiles;
import com.dortefen.actionlog.floatlog.FloatLogWindow;
import com.dortefen.actionlog.floatlog.LogEntry;
import com.dortefen.actionlog.service2.ILogService;
import com.dortefen.actionlog.utils.ActionLogSetting;
import com.dortefen.actionlog.utils.FileUtils;
import com.dortefen.actionlog.utils.LogTagUtils;
import com.dortefen.actionlog.utils.LogUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 写入埋点日志到本地文件并触发发送
 */
public class ActionLogService extends WorkerService {
    
    private Handler handler = null;
    private static final String logTag = LogTagUtils.getWbLogTag(ActionLogService.class);

    private final ILogService.Stub binder = new ILogService.Stub() {
        @Override
        public void reportLog(Intent intent) {
            Handler handler = getHandler();
            if (handler == null) {
                return;
            }
            Message message = handler.obtainMessage();
            message.obj = intent;
            handler.sendMessage(message);
        }
    };

    public ActionLogService() {
        super("ActionLogService");
    }
    
    public static String buildLogLine(Context context ,HashMap<String,String> map){
        String imei = ActionLogSetting.getHeaderInfo().getImei(context);
        String cate = map.get("actionlog_cate");
        String userid = ActionLogSetting.getHeaderInfo().getUserid(context);
        String address = map.get("actionlog_address");
        String pagetype = map.get("actionlog_pagetype");
        String request = map.get("actionlog_request");
        String trackurl = map.get("actionlog_trackurl");
        String operate = map.get("actionlog_operate");
        String backup = map.get("actionlog_backup");

        String tag = map.get("actionlog_tag");
        String time = map.get("actionlog_");
        time = TextUtils.isEmpty(time) ? orDash(String.valueOf(System
                .currentTimeMillis())) : time;

        StringBuffer log = new StringBuffer();
        log.append(orDash(imei)).append("\u0001").append(orDash(userid))
                .append("\u0001").append("58IPv4ht").append("\u0001")
                .append("2,6_all").append("\u0001").append("v1.0.1")
                .append("\u0001").append(time).append("\u0001").append(orDash(cate))
                .append("\u0001").append(orDash(address)).append("\u0001").append(orDash(backup))
                .append("\u0001").append(orDash(pagetype)).append("\u0001")
                .append(orDash(request)).append("\u0001").append(orDash(trackurl))
                .append("\u0001").append("-").append("\u0001")
                .append(orDash(operate));

        
        return log.toString();
    }

    private static String orDash(String s) {
        return TextUtils.isEmpty(s) ? "-" : s;
    }

    private void writeBundleLog(Bundle bundle) {
        String imei = ActionLogSetting.getHeaderInfo().getImei(this);
        String cate = bundle.getString("actionlog_cate");
        String userid = ActionLogSetting.getHeaderInfo().getUserid(this);
        String address = bundle.getString("actionlog_address");
        String pagetype = bundle.getString("actionlog_pagetype");
        String request = bundle.getString("actionlog_request");
        String trackurl = bundle.getString("actionlog_trackurl");
        String operate = bundle.getString("actionlog_operate");
        String backup = bundle.getString("actionlog_backup");
        String tag = bundle.getString("actionlog_tag");
        String time = bundle.getString("actionlog_");
        time = TextUtils.isEmpty(time) ? orDash(String.valueOf(System
                .currentTimeMillis())) : time;
        StringBuffer log = new StringBuffer();
        log.append(orDash(imei)).append("\u0001").append(orDash(userid))
                .append("\u0001").append("58IPv4ht").append("\u0001")
                .append("2,6_all").append("\u0001").append("v1.0.1")
                .append("\u0001").append(time).append("\u0001").append(orDash(cate))
                .append("\u0001").append(orDash(address)).append("\u0001").append(orDash(backup))
                .append("\u0001").append(orDash(pagetype)).append("\u0001")
                .append(orDash(request)).append("\u0001").append(orDash(trackurl))
                .append("\u0001").append("-").append("\u0001")
                .append(orDash(operate));

        String LogInfo = log.toString().trim();

        if (!ActionLogConstant.IS_RELEASE_PACKGAGE && (!TextUtils.isEmpty(tag))) {
            LogUtils.debug("new_actionlog" + tag, LogInfo);
        } else {
            LogUtils.debug("new_actionlog", LogInfo);
        }

        writeLogToFile(LogInfo);
        if (!ActionLogSetting.getSharePreferences().getActionLogHasLog()) {
            ActionLogSetting.getSharePreferences().saveActionLogHasLog(true);
            LogUtils.debug(logTag, "LogSendCounting 埋点日志写到本地后，如果之前本地没有日志，则启动两分钟定时器");
            ActionLogObservService.startSingleObserv(getBaseContext());
        }

        if (LogSender.isLogFileFull() || ActionLogSetting.getEnableImmediateReport()) {
            sendPendingLogs();
        }

        if (ActionLogSetting.getDumpActionLog()) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            if (dumpTracker == null) {
                dumpTracker = new LogEntry();
            }
            dumpTracker.parseJson(trackurl);
            if ((TextUtils.isEmpty(FloatLogWindow.getInstance(getBaseContext()).getPagetypeFilter())
                    || FloatLogWindow.getInstance(getBaseContext()).getPagetypeFilter().equals(pagetype))
                    && (TextUtils.isEmpty(FloatLogWindow.getInstance(getBaseContext()).getActiontypeFilter())
                    || dumpTracker.actionType.equals(FloatLogWindow.getInstance(getBaseContext()).getActiontypeFilter()))) {
                StringBuffer logBuf = new StringBuffer();

                String timeStr = new SimpleDateFormat("HH:mm:ss:SSS").format(new Date());

                if (!TextUtils.isEmpty(tag)) {
                    logBuf.append(tag).append("\u0001");
                }
                logBuf.append("time:").append(timeStr).append(backup)
                        .append("\u0001").append(orDash(request)).append("\u0001")
                        .append(dumpTracker.toDisplayString())
                        .append(orDash(operate));

                final String content = logBuf.toString();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        FloatLogWindow.writeLog(getBaseContext(), content);
                    }
                });

            }

            try {
                FileUtils.appendToFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/wuba/dumplog.txt",
                        LogInfo + "\r\n");
            } catch (IOException e) {
            }

        }
    }


    /**
     * 提交日志到发送流程
     */
    private void sendPendingLogs() {
        String result = new LogSender().sendNewLogs(getApplicationContext());
        if (ActionLogSetting.getDumpActionLog() && !TextUtils.isEmpty(result)) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    FloatLogWindow.writeLog(getBaseContext(), "LogSendCounting 发送日志到服务器 result=" + result);
                }
            });
        }
    }

    /**
     * 写日志到本地文件
     *
     * @param logline
     */
    private void writeLogToFile(String logline) {
        if (TextUtils.isEmpty(logline)) {
            return;
        }
        try {
            String enc_line = URLEncoder.encode(logline, "utf-8");
            StringBuffer logBuf = new StringBuffer();
            logBuf.append(enc_line).append("\r\n");
            FileUtils.appendToFile(LogFiles.logFilePath, logBuf.toString());
            LogUtils.debug(logTag, "LogSendCounting 日志写到本地文件成功");

        } catch (IOException e) {
            LogUtils.debug(logTag, "LogSendCounting 日志写到本地文件失败|exception=" + e.toString());
            LogUtils.error("ActionLogService", e.getMessage(), e);
        }

    }

    private LogEntry dumpTracker;

    @Override
    protected void handleIntent(Intent intent) {
        try {
            String action = intent.getStringExtra("action_name");
            if ("actionlog_write_bundle".equalsIgnoreCase(action)) {
                Bundle data = intent.getBundleExtra("bundle_content");
                LogUtils.debug(logTag, "LogSendCounting ActionLogService启动并把日志写到本地文件");
                        writeBundleLog(data);

            } else if ("actionlog_send_process".equalsIgnoreCase(action)) {
                LogUtils.debug(logTag, "LogSendCounting ActionLogService启动并发送日志到服务器");
                sendPendingLogs();
            }
        } catch (Exception e) {
            LogUtils.debug("ActionLogService", "onHandleIntent" + e.getMessage(), e);

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        try {

            super.onStart(intent, startId);

        } catch (Exception e) {
            LogUtils.error("TAG", "", e);
        }

    }


}
