/*
 * Collects action-log events and hands them to a separate log service. log, logWithParams and
 * submit fill a pooled ActionLogEvent and post it to a background HandlerThread. There flush
 * builds the log fields and passes them to a main-looper WriteHandler. That handler packs them
 * into a Bundle and an Intent for the service. Below API 26 the Intent goes through startService;
 * from API 26 on, sendIntent binds to the service and queues Intents until the connection arrives.
 * A flushed event is cleared and returned to a pool of at most three, so callers must not touch an
 * event after posting it.
 */
package com.dortefen.actionlog.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dortefen.actionlog.service2.ILogService;
import com.dortefen.actionlog.utils.ActionLogSetting;
import com.dortefen.actionlog.utils.GsonUtils;
import com.dortefen.actionlog.utils.LogTagUtils;
import com.dortefen.actionlog.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton whose instance state is the binding state, the bound service proxy, the
 * queued Intents and the background handler used by every event.
 */
public class ActionLogClient {
    /**
     * 获取调用者信息时 去掉调用者是ActionLogUtils Log的调用
     *
     * @param _cause [] result of Throwable.getStackTrace() 或者
     * Thread.currentThread().getStackTrace()
     * @return caller's stackOffset , otherwise -1
     */
    private int findCallerIndex(StackTraceElement[] _cause) {
        // Scans adjacent frame pairs for the point where the stack leaves ActionLogUtils. For
        // example, with frames [.., ActionLogUtils.a, ActionLogUtils.b, Activity.onClick] it stops
        // when b is current and onClick is the next frame, and returns onClick's index. If no
        // ActionLogUtils frame exists, or it is the outermost frame, the result is -1.
        if (_cause != null && _cause.length > 0) {
            for (int i = 0; i < _cause.length - 1; i++) {
                StackTraceElement currentStack = _cause[i];
                StackTraceElement superStack = _cause[i + 1];
                if (currentStack == null || superStack == null) {
                    continue;
                }
                String currStackCls = currentStack.getClassName();
                String superStackCls = superStack.getClassName();
                if (currStackCls.equals(ActionLogUtils.class.getName()) && !superStackCls
                        .equals(ActionLogUtils.class.getName())) {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    /**
     * Set only in onServiceConnected; it keeps its last value after a disconnect.
     */
    private ILogService remoteService;
    /**
     * Binding state read by sendIntent: 0 never bound, 1 bind requested, 2 connected, 3
     * disconnected, 4 bindService returned false.
     */
    public int connState = 0;
    /*
     * 用于存放正在bind服务尚未返回并且待发送的intnet
     */
    private final List<Intent> pendingIntents = new ArrayList<Intent>();
    /**
     * Callbacks arrive on the main thread, the same thread that sendBundle reaches through
     * WriteHandler, so pendingIntents is read and written there.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            remoteService = ILogService.Stub.asInterface(service);
            connState = 2;
            // Replays the queued Intents in arrival order. An Intent whose reportLog throws is
            // only logged, and the clear below drops it anyway.
            for (Intent t : pendingIntents) {
                try {
                    remoteService.reportLog(t);
                } catch (Exception e) {
                    LogUtils.debug(threadName, "", e);
                }
            }
            pendingIntents.clear();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Going to state 3 makes the next sendIntent call bind again instead of calling the
            // stale proxy.
            connState = 3;
        }

    };
    private final ClientHandler handler;
    private final Looper looper;
    private static final String threadName = "a";
    private static final String logTag = LogTagUtils.getWbLogTag(ActionLogClient.class);

    /**
     * Runs on the background HandlerThread; message 99 carries an ActionLogEvent whose flush does
     * the field building off the caller's thread.
     */
    private static class ClientHandler extends Handler {

        public ClientHandler(Looper backgroundLooper) {
            super(backgroundLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            if (msg.what == 99 && msg.obj != null) {
                ((ActionLogEvent) msg.obj).flush();
            }
        }
    }

    private ActionLogClient() {
        // getLooper blocks until the started thread has created its Looper, so the handler below
        // is always attached to a live looper.
        HandlerThread thread = new HandlerThread(
                "IntentService[" + threadName + "]");
        thread.start();

        looper = thread.getLooper();
        handler = new ClientHandler(looper);
    }

    /**
     * The holder class is loaded on first use, so the thread and handler are created the first
     * time getInstance is called.
     */
    public static ActionLogClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * companions of getInstance
     */
    private static class InstanceHolder {

        static ActionLogClient INSTANCE = new ActionLogClient();
    }

    /**
     * Adds spm and utm_source only while their stored expiry time is still in the future. For
     * example, an expiry of now+1000 ms adds the stored value, while an expiry of 0 adds "". If a
     * header call throws, the keys already put remain and the rest are skipped.
     */
    private void addDspParams(Context _context, HashMap<String, Object> extraInfo) {
        try {
            long spmExpire = ActionLogSetting.getHeaderInfo().getDspSpmExpire(_context);
            if (spmExpire - System.currentTimeMillis() > 0) {
                extraInfo
                        .put("spm", ActionLogSetting.getHeaderInfo().getDspSpm(_context));
            } else {
                extraInfo.put("spm", "");
            }

            long dspUtmExpire = ActionLogSetting.getHeaderInfo().getDspUtmExpire(_context);
            if (dspUtmExpire - System.currentTimeMillis() > 0) {
                extraInfo
                        .put("utm_source", ActionLogSetting.getHeaderInfo().getDspUtm(_context));
            } else {
                extraInfo.put("utm_source", "");
            }

        } catch (Exception e) {
            LogUtils.debug("getJumpExtra", "-error", e);
        }
    }

    private void post(ActionLogEvent event) {
        // The caller's source position is looked up only in non-release builds, because walking
        // the stack on every log call is costly.
        if (!ActionLogConstant.IS_RELEASE_PACKGAGE) {
            String callerLocation = callerLocation();
            if (!TextUtils.isEmpty(callerLocation)) {
                event.callerLocation = callerLocation;
            }
        }

        // After this line the event belongs to the handler thread; flush recycles it into the
        // pool.
        Message.obtain(handler, 99, event).sendToTarget();
    }

    /**
     * caller location
     */
    private String callerLocation() {
        String locate = "";
        StackTraceElement[] stacktrace = Thread.currentThread().getStackTrace();
        int stackIndex = findCallerIndex(stacktrace);
        if (stackIndex == -1) {
            return locate;
        }
        StackTraceElement e = stacktrace[stackIndex];
        String locationMsg = e.toString();
        // Keeps only the file-and-line part of the frame, e.g. "com.x.Foo.bar(Foo.java:42)"
        // becomes "(Foo.java:42)".
        locate = locationMsg.substring(locationMsg.lastIndexOf('('), locationMsg.length());
        return locate;
    }

    /**
     * One log record. It is filled by init or initWithParams; the choice sets usesDefaults, which
     * decides in flush whether trackUrl is taken as given or replaced by a built operate JSON.
     */
    public static class ActionLogEvent {

        private Context context;
        private String category;
        private String pageType;
        private String actionType;
        private String requestUrl;
        private String[] params;
        private HashMap<String, Object> extras;
        private boolean usesDefaults;
        private String areaCode;
        private String trackUrl;
        private String callerLocation = "";
        private String timestamp = "";
        private WriteHandler writeHandler;
        /**
         * Guards the static pool, which obtain uses from caller threads and recycle uses from the
         * handler thread.
         */
        private static final Object POOL_LOCK = new Object();
        /**
         * 最大容量3
         */
        private static List<ActionLogEvent> pool = new LinkedList<ActionLogEvent>();

        /**
         * Bound to the main looper, so message 199 turns the field map into a Bundle and sends it
         * on the main thread.
         */
        private static class WriteHandler extends Handler {

            private Context context;

            public WriteHandler(Context context) {
                super(Looper.getMainLooper());
                this.context = context;
            }

            @Override
            public void handleMessage(Message msg) {
                if (msg == null) {
                    return;
                }
                if (msg.what == 199 && msg.obj != null) {
                    HashMap<String, String> actionLogMap = null;
                    try {
                        // The cast is unchecked because of erasure; a non-HashMap object throws
                        // here and leaves the map null, so nothing is sent.
                        actionLogMap = (HashMap<String, String>) msg.obj;
                    } catch (Exception e) {

                    }
                    if (actionLogMap != null) {
                        // Keys are read in the exact parameter order of toBundle, so the two lists
                        // must be kept in step.
                        Bundle bundle = ActionLogEvent.toBundle(
                                actionLogMap.get("actionlog_cate"),
                                actionLogMap.get("actionlog_address"),
                                actionLogMap.get("actionlog_pagetype"),
                                actionLogMap.get("actionlog_request"),
                                actionLogMap.get("actionlog_trackurl"),
                                actionLogMap.get("actionlog_backup"),
                                actionLogMap.get("actionlog_operate"),
                                actionLogMap.get("actionlog_tag"),
                                actionLogMap.get("actionlog_"));

                        LogUtils.debug(logTag, "LogSendCounting页面埋点并写入本地文件");
                        ActionLogEvent.sendBundle(context, bundle);
                    }
                }
            }
        }

        private String locationInfo(Context context) {
            String city = ActionLogSetting.getHeaderInfo().getLocationCityId(context);
            String region = ActionLogSetting.getHeaderInfo().getLocationRegionId(context);
            String businessLoop = ActionLogSetting.getHeaderInfo().getLocationBusinessareaId(context);
            // "-" is returned only when all three IDs are empty; otherwise they are joined with
            // commas, e.g. "1", "", "3" gives "1,,3".
            if (TextUtils.isEmpty(city) && TextUtils.isEmpty(region) && TextUtils.isEmpty(businessLoop)) {
                return "-";
            }

            StringBuffer sb = new StringBuffer();
            sb.append(city).append(",").append(region).append(",").append(businessLoop);
            return sb.toString();
        }

        private String buildOperateJson(Context context, String actiontype, String pagetype,
                String cate, String area, String... params) {
            JSONObject object = new JSONObject();

            try {
                object.put("actiontype", actiontype);
                object.put("pagetype", pagetype);
                JSONArray array = null;
                // A null varargs array stores params as "" instead of a JSON array; {"a","b"}
                // becomes ["a","b"]. With org.json, a null actiontype or cate leaves that key out.
                if (params != null) {
                    array = new JSONArray(Arrays.asList(params));
                }

                object.put("params", (array == null) ? "" : array);
                object.put("cate", cate);
                object.put("area", area);
            } catch (Exception e) {
                LogUtils.error(threadName, "", e);
            }

            return object.toString();
        }

        /**
         * Turns null or empty field values into "-" so that every column has a value.
         */
        private static String orDash(String whocares) {
            return TextUtils.isEmpty(whocares) ? "-" : whocares;
        }

        private HashMap<String, String> buildFields(Context context, String cate, String area,
                String pagetype, String requesturl, String trackurl,
                HashMap<String, Object> extrainfo, String caller) {
            String uid = ActionLogSetting.getHeaderInfo().getAnonymousUid(context);
            String im_anomy = ActionLogSetting.getHeaderInfo().getIMAnomyLoginFlag(context);
            String im_temUid = null;

            // The backup field is {"im_tmpid": uid} only when an anonymous uid exists and the IM
            // anonymous-login flag is "1"; otherwise it becomes "-" through orDash.
            if (!TextUtils.isEmpty(uid) && "1".equals(im_anomy)) {
                // 匿名登录成功返回
                JSONObject imTmpJson = new JSONObject();
                try {
                    imTmpJson.put("im_tmpid", uid);
                } catch (JSONException e) {

                }
                im_temUid = imTmpJson.toString();
            }
            String operateValue = ActionLogServiceUtils.getOperateJson(context);
            // Preset to the raw stored operate JSON, so this value is kept if parsing or merging
            // throws below.
            String logJson = operateValue;
            try {
                JSONObject json = null;
                if (TextUtils.isEmpty(operateValue)) {
                    json = new JSONObject();
                } else {
                    json = new JSONObject(operateValue);
                }

                // Each extras key is copied over the stored operate JSON, so on the same key the
                // extras value wins.
                if (extrainfo != null && extrainfo.size() > 0) {
                    String extra = GsonUtils.toJson(extrainfo, Map.class);
                    JSONObject extrasJson = new JSONObject(extra);
                    Iterator<String> keys = extrasJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        json.put(key, extrasJson.get(key));
                    }
                }
                logJson = json.toString();
            } catch (Exception e) {
                LogUtils.error("ActionLogServiceUtils Error", "parse to json error:" + logJson);
            }

            // logJson and caller are passed without orDash and may stay empty or null.
            return toFieldMap(orDash(cate), orDash(area), orDash(pagetype), orDash(requesturl),
                    orDash(trackurl), orDash(im_temUid), logJson, caller);
        }

        private HashMap<String, String> toFieldMap(String cate, String area, String pagetype,
                String requesturl, String trackurl, String backup,
                String logJson, String caller) {

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("actionlog_cate", cate);
            map.put("actionlog_address", area);
            map.put("actionlog_pagetype", pagetype);
            map.put("actionlog_request", requesturl);
            map.put("actionlog_trackurl", trackurl);
            map.put("actionlog_operate", logJson);
            map.put("actionlog_backup", backup);
            map.put("actionlog_tag", caller);
            // Stores the event's timestamp, which stays null on a recycled event unless
            // touchTimestamp was called again.
            map.put("actionlog_", timestamp);

            return map;
        }

        public static void sendBundle(Context context, Bundle bundle) {
            if (context == null || bundle == null || bundle.isEmpty()) {
                return;
            }
            Intent intent = new Intent();
            // The service is addressed by class name inside the app's own package; the Bundle and
            // the action name are the only extras.
            intent.setClassName(context.getPackageName(), "com.dortefen.actionlog.service.ActionLogService");
            intent.putExtra("bundle_content", bundle);
            intent.putExtra("action_name", "actionlog_write_bundle");
            try {
                // From API 26 the Intent goes through the binding in sendIntent instead of
                // startService, which that API level restricts for background apps. Any exception
                // here drops the record.
                if (Build.VERSION.SDK_INT >= 26) {
                    ActionLogClient.getInstance().sendIntent(context, intent);
                } else {
                    context.startService(intent);
                }
            } catch (Exception e) {

            }
        }

        private static void sendToHandler(WriteHandler handler, HashMap<String, String> hashMap) {
            if (hashMap != null) {
                // The map itself is the message payload; it must be a HashMap<String, String> for
                // WriteHandler to accept it.
                Message.obtain(handler, 199, hashMap).sendToTarget();
            }
        }

        /**
         * Clears the fields so that a pooled event holds no Context or data. callerLocation and
         * timestamp become null here, not "", so a reused event carries null for them unless post
         * or touchTimestamp sets them.
         */
        private void recycle(ActionLogEvent event) {
            this.context = null;
            this.category = null;
            this.pageType = null;
            this.requestUrl = null;
            this.actionType = null;
            this.params = null;
            this.extras = null;
            this.areaCode = null;
            this.trackUrl = null;
            this.usesDefaults = false;
            this.callerLocation = null;
            this.timestamp = null;
            this.writeHandler = null;
            synchronized (POOL_LOCK) {
                // The pool keeps at most three events; any further recycled events are left to
                // garbage collection.
                if (pool.size() < 3) {
                    pool.add(event);
                }
            }
        }

        private static Bundle toBundle(String cate, String area, String pagetype, String requesturl,
                String trackurl, String backup, String logJson,
                String caller, String timestamp) {
            Bundle bundle = new Bundle();
            bundle.putString("actionlog_cate", cate);
            bundle.putString("actionlog_address", area);
            bundle.putString("actionlog_pagetype", pagetype);
            bundle.putString("actionlog_request", requesturl);
            bundle.putString("actionlog_trackurl", trackurl);
            bundle.putString("actionlog_operate", logJson);
            bundle.putString("actionlog_backup", backup);
            bundle.putString("actionlog_tag", caller);
            bundle.putString("actionlog_", timestamp);

            return bundle;
        }

        private void writeLocal(Context context, String cate, String area,
                String pagetype, String requesturl, String trackurl,
                HashMap<String, Object> extrainfo, String caller) {
            HashMap<String, String> fields = buildFields(context, cate, area, pagetype, requesturl,
                    trackurl, extrainfo, caller);
            // Created lazily per event; recycle nulls it, so each flush of a reused event makes a
            // new WriteHandler.
            if (writeHandler == null) {
                writeHandler = new WriteHandler(context);
            }
            sendToHandler(writeHandler, fields);
        }

        /**
         * Takes the oldest pooled event when one exists; otherwise it allocates a new one, so this
         * never returns null.
         */
        public static ActionLogEvent obtain() {
            synchronized (POOL_LOCK) {
                if (pool.size() > 0) {
                    return pool.remove(0);
                }
                return new ActionLogEvent();
            }
        }

        public Context getContext() {
            return context;
        }

        public ActionLogEvent() {

        }

        public void init(Context context, String cate, String area, String pagetype,
                String requesturl, String trackurl, HashMap<String, Object> extrainfo) {
            this.context = context;
            this.category = cate;
            this.pageType = pagetype;
            this.areaCode = area;
            this.requestUrl = requesturl;
            this.requestUrl = requesturl;
            this.trackUrl = trackurl;
            this.extras = extrainfo;

            // Marks the plain path: flush keeps the given area and trackUrl instead of building
            // them.
            usesDefaults = true;
        }

        public void initWithParams(Context context, String pagetype, String actiontype, String cate,
                String requesturl, HashMap<String, Object> extrainfo,
                String... params) {
            this.context = context;
            this.pageType = pagetype;
            this.actionType = actiontype;
            this.category = cate;
            this.requestUrl = requesturl;
            this.extras = extrainfo;
            this.params = params;
            // On this path areaCode and trackUrl are not set; flush derives area from the location
            // header and trackUrl from the operate JSON.
            usesDefaults = false;
        }

        /**
         * Must be called after obtain and before posting to give the record a timestamp, since
         * init and initWithParams leave it as they found it.
         */
        public void touchTimestamp() {
            this.timestamp = System.currentTimeMillis() + "";
        }

        public void flush() {
            String cate;
            String area;
            String pagetype;
            String requestUrl;
            String logJson;
            String trackUrl;

            HashMap<String, Object> extrainfo;
            Context context;
            String caller;

            // Both branches send the same fields; they differ only in where area and trackUrl come
            // from.
            if (usesDefaults) {
                context = this.context;
                cate = this.category;
                area = this.areaCode;
                pagetype = this.pageType;
                requestUrl = this.requestUrl;
                trackUrl = this.trackUrl;
                extrainfo = this.extras;
                caller = this.callerLocation;
            } else {
                area = locationInfo(this.context);
                context = this.context;
                cate = this.category;
                pagetype = this.pageType;
                requestUrl = this.requestUrl;
                logJson = buildOperateJson(context, actionType, pagetype, cate, area, params);
                // On the params path the built operate JSON is stored in the trackurl column.
                trackUrl = logJson;
                extrainfo = this.extras;
                caller = this.callerLocation;
            }

            writeLocal(context, cate, area, pagetype, requestUrl, trackUrl, extrainfo, caller);
            // Recycling must be the last step, because it nulls the fields read above.
            recycle(this);
        }

        /**
         * 构建日志规范字段
         */
        public HashMap<String, String> buildFieldMap() {
            // Builds the same fields as the params path of flush, but returns them directly
            // without sending or recycling the event.
            String area = locationInfo(this.context);
            String logJson = buildOperateJson(context, actionType, this.pageType, this.category,
                    area, params);
            return buildFields(context, this.category, area, this.pageType, this.requestUrl, logJson,
                    this.extras, this.callerLocation);
        }
    }

    public void sendIntent(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // States 0, 3 and 4 start a new bind, and state 1 only queues. Any other state, including
        // 2, calls the service directly; there the Intent is dropped if the proxy is null or the
        // call throws.
        switch (connState) {
            case 0 :
            case 4 :
            case 3 :
                connState = 1;
                // A failed bind sets state 4 but still queues the Intent, so it waits until a
                // later call binds and connects.
                boolean bindCurrentResult = appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                if (!bindCurrentResult){
                    connState = 4; // 绑定失败
                }
                pendingIntents.add(intent);
                break;
            case 1 :
                pendingIntents.add(intent);
                break;
            default :
                try {
                    if (remoteService != null) {
                        remoteService.reportLog(intent);
                    }
                } catch (RemoteException e) {
                }
                break;
        }
    }

    public void log(Context context, String cate, String area, String pagetype, String requesturl,
            String trackurl) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> extrainfo = new HashMap<String, Object>();
        // The plain path adds only the SourceID entries to the extras; spm and utm_source are not
        // added.
        SourceID.actionLogMap(context, extrainfo);
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            return;
        }
        ActionLogEvent event = ActionLogEvent.obtain();
        event.init(appContext, cate, area, pagetype, requesturl, trackurl, extrainfo);
        post(event);
    }

    public void logWithParams(Context context, String pagetype, String actiontype, String cate,
            String requesturl, HashMap<String, Object> extrainfo,
            String... params) {
        if (context == null) {
            return;
        }
        // A null extras map is replaced; a map passed in is changed in place, gaining spm and
        // utm_source among other keys.
        if (extrainfo == null) {
            extrainfo = new HashMap<String, Object>();
        }
        SourceID.actionLogMap(context, extrainfo);
        // Expired DSP values are added as "" rather than left out.
        addDspParams(context, extrainfo);
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            return;
        }

        ActionLogEvent event = ActionLogEvent.obtain();
        event.initWithParams(appContext, pagetype, actiontype, cate, requesturl, extrainfo, params);
        post(event);
    }

    /**
     * Posts a caller-built event; it must come from ActionLogEvent.obtain and must not be used
     * afterwards, because flush returns it to the pool.
     */
    public void submit(ActionLogEvent event) {
        post(event);
    }
}
