package com.dortefen.wmda.core;

import android.content.Context;

import com.dortefen.wmda.autobury.model.PageEvent;
import com.dortefen.wmda.config.AbTestManager;
import com.dortefen.wmda.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Description: 事件发送，每个事件加上公共字段后按行写入本地事件文件，等待上报
 */
public class EventSender {

    public static final String EVENT_DIR = "wmda";
    public static final String EVENT_FILE = "events.log";

    private static volatile EventSender instance;

    private File eventFile;
    private String appId = "";
    private String channelId = "";
    private volatile String userId = "";
    private volatile boolean privacyGranted = true;

    private EventSender() {
    }

    public static EventSender getInstance() {
        if (instance == null) {
            synchronized (EventSender.class) {
                if (instance == null) {
                    instance = new EventSender();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String appId, String channelId) {
        this.appId = appId == null ? "" : appId;
        this.channelId = channelId == null ? "" : channelId;
        File dir = new File(context.getApplicationContext().getFilesDir(), EVENT_DIR);
        dir.mkdirs();
        eventFile = new File(dir, EVENT_FILE);
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public void setPrivacyGranted(boolean privacyGranted) {
        this.privacyGranted = privacyGranted;
    }

    /**
     * 页面事件
     */
    public void send(PageEvent pageEvent, int sendType) {
        try {
            JSONObject event = pageEvent.toJson();
            event.put("event_type", "page");
            event.put("send_type", sendType);
            send(event);
        } catch (JSONException e) {
            Logger.error("EventSender", "send page event error: ", e);
        }
    }

    /**
     * 写入一条事件；未初始化或隐私未授权时不写
     */
    public synchronized boolean send(JSONObject event) {
        if (eventFile == null || !privacyGranted) {
            Logger.debug("EventSender", "未初始化或隐私未授权，丢弃事件");
            return false;
        }
        FileOutputStream out = null;
        try {
            event.put("app_id", appId);
            event.put("app_key", PageRecorder.getInstance().getAppKey());
            event.put("channel", channelId);
            event.put("user_id", userId);
            event.put("ab", AbTestManager.getInstance().getAbTestInfo());
            event.put("time", Logger.now());
            out = new FileOutputStream(eventFile, true);
            out.write((event.toString() + "\n").getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (JSONException | IOException e) {
            Logger.error("EventSender", "send error: ", e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
