/*
 * Collects stream and device details and posts them as form-encoded event reports on a background
 * thread. A caller picks the endpoint with setUrlStr and supplies stream details with
 * setOpportunityParam, which opens the gate in report. Then start registers a connectivity
 * receiver, creates the worker thread and queues the parameter event (type 6). Later events come
 * from report calls, connectivity callbacks, and reportBeauty and reportFilter, which send the
 * active effect list as type 12. reportData builds and sends each event in order on the worker
 * thread; release stops that thread and forgets the shared instance.
 */
package com.zenvelor.pusher.report;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.zenvelor.core.util.LogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONObject;

public class OpportunityReportManager {
    /**
     * Values accepted by setUrlStr.
     */
    public static final int FORMAL_ENVIRONMENT = 1; // Formal environment
    public static final int STABLE_ENVIRONMENT = 2;

    /**
     * Effect name that reportFilter leaves out of the reported list.
     */
    public static final String NO_FILTER = "OpenGLAction";
    public static final String BEAUTY_ACTION = "BeautyAction";

    public static final String ENCODE_HARD = "hard";
    public static final String ENCODE_SOFT = "soft";
    private static String logTag = "OpportunityReportManager";

    private static String stableUrl = "https://stable.report.example/live/push_report_event";
    private static String formalUrl = "https://report.example/live/push_report_event";

    /**
     * Stays null until setUrlStr is called with one of the two environment values.
     */
    private static String reportUrl;

    private static OpportunityReportManager instance;

    /**
     * Fixed values sent inside the type 6 event; nothing here changes them.
     */
    private static int gopSize = 60;
    private static String videoCodec = "h264";
    private static String audioCodec = "aac";
    /**
     * os_version in the request comes from a local in reportData, not from osVersion.
     */
    private String phoneModel;
    private String osType;
    private String osVersion;
    private String sdkVersion;

    /**
     * ext_json payload of the event being sent; each reportData call overwrites it, except that an
     * unknown type leaves the previous event's value in place.
     */
    private String extJson;

    private String userId;
    private String authToken;
    private String biz;
    private String appId;
    private String source;

    private String channelId;
    private String category;
    private String codingType; // encode type

    /**
     * Stream figures from setOpportunityParam, sent only in the type 6 event.
     */
    private int fps;
    private int kbps;
    private int videoWidth;
    private int videoHeight;

    /**
     * Rebuilt on every type 6 event.
     */
    private JSONObject audioEncodeParam;
    private int audioSampleRate;
    private int audioChannels;
    private JSONObject videoEncodeParam;

    /**
     * Effect state shared by reportBeauty and reportFilter so each can report the combined list;
     * beauty starts enabled.
     */
    private boolean beautyEnabled;
    private boolean filterEnabled;
    private String filterName;

    /**
     * Worker handler created by start and cleared by release; report drops events while it is
     * null.
     */
    private volatile Handler handler;
    private Context context;

    private NetBroadcastReceiver netReceiver;
    /**
     * Set by setOpportunityParam; until then report drops every event.
     */
    private volatile boolean paramsReady;

    /**
     * Turns each connectivity-change broadcast into an onNetContent call; any exception during
     * registration is only printed.
     */
    private void registerNetReceiver(){
        IntentFilter filter;
        try{
            filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            netReceiver = new NetBroadcastReceiver();
            context.registerReceiver(netReceiver, filter);
            netReceiver.setNetContentListener(new NetBroadcastReceiver.NetContentListener() {
                @Override
                public void netContent(String net) {
                    onNetContent(net);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only unregisters a receiver this object registered, then forgets it, so a second call does
     * nothing.
     */
    private void unregisterNetReceiver() throws Exception {
        if(netReceiver != null) {
            context.unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }

    /**
     * Public, so instances besides the shared one can exist; the phone model is read from Build,
     * while OS and SDK version are fixed strings.
     */
    public OpportunityReportManager() {
        this.phoneModel = getPhoneModel();
        this.osType = "android";
        this.osVersion = "no";
        this.sdkVersion = "4.0.5.15";
        this.beautyEnabled = true;
        this.filterEnabled = false;
        this.filterName = "";
    }

    /**
     * Created lazily on first use under a class lock; after release the next call creates a fresh
     * instance with default state.
     */
    public static OpportunityReportManager getInstance() {
        if (instance == null) {
            synchronized (OpportunityReportManager.class) {
                if (instance == null) {
                    instance = new OpportunityReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Any other value leaves reportUrl as it was.
     */
    public static void setUrlStr(int urlEnv) {
        if (urlEnv == FORMAL_ENVIRONMENT) {
            reportUrl = formalUrl;
        } else if (urlEnv == STABLE_ENVIRONMENT) {
            reportUrl = stableUrl;
        }
    }

    /**
     * Stores the network description and queues a type 3 event.
     */
    private void onNetContent(String net){
        netNetContentPlaceholder = net;
        report(3,null);
    }

    public String getPhoneModel() {
        StringBuilder phoneInfo = new StringBuilder();
        phoneInfo.append(Build.BRAND)
                .append(" ")
                .append(Build.MODEL);
        return phoneInfo.toString();
    }

    /**
     * Unregisters the receiver, drops the shared instance and quits the worker looper; Looper.quit
     * discards messages still queued, so pending reports are not sent.
     */
    public void release() {
        try {
            unregisterNetReceiver();
        }catch (Exception e){
            e.printStackTrace();
        }
        instance = null;
        if (handler != null) {
            handler.getLooper().quit();
            handler = null;
        }
        context = null;
    }

    /**
     * Wraps the names as {"type":"filter","names":[...]} and sends it as a type 12 event, whose
     * ext_json is this string as is.
     */
    private void reportFilterList(JSONArray filterNames) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "filter");
            jsonObject.put("names", filterNames);
            report(12, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(logTag, e.getMessage());
        }
    }

    /**
     * The worker thread runs posted events one at a time, in the order they were posted.
     */
    public synchronized void report(final int type,
            final String placeHolder) {
        // Events before setOpportunityParam are dropped, not queued.
        if (!isParamsSet()) {
            return;
        }
        // Null before start and after release, so events in those states are dropped too.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    reportData(type, placeHolder);
                }
            });
        }
    }

    /**
     * A non-null argument marks beauty on and reports BeautyAction, plus the current filter name
     * when a filter is on and named. Null only marks beauty off and sends nothing.
     */
    public void reportBeauty(JSONObject argObj) {
        if (argObj != null) {
            beautyEnabled = true;
            JSONArray filterNamesJson = new JSONArray();
            if (beautyEnabled) {
                filterNamesJson.put(BEAUTY_ACTION);
            }
            if (filterEnabled) {
                if (!filterName.equals("")) {
                    filterNamesJson.put(filterName);
                }
            }
            reportFilterList(filterNamesJson);
        } else {
            beautyEnabled = false;
        }
    }

    /**
     * Builds ext_json for the event type, form-encodes it with the identity fields and POSTs it to
     * reportUrl, then logs the status and the first line of the body. It runs on the worker thread
     * when reached through report. IOExceptions are printed, and the finally block disconnects
     * whenever a connection was opened.
     */
    public void reportData(int type,
            String placeHolder) {
        HttpURLConnection connection = null;
        try {
            // test and os_version always go out as these fixed values.
            String test = "1";
            String oVersion = "no";

            StringBuilder content = new StringBuilder();
            // Types 2, 4, 5, 8, 9, 10 and 11 put placeHolder under a single key. org.json's put
            // removes the key for a null value, so a null placeHolder yields {}.
            switch (type) {
                case 1:
                    // Types 1 and 7 carry no payload; enc turns null into the text "null", so the
                    // body ends with ext_json=null.
                    extJson = null;
                    break;
                case 2:
                    JSONObject argObject2 = null;
                    try {
                        argObject2 = new JSONObject();
                        argObject2.put("reason", placeHolder);
                    } catch (Exception e) {
                    }
                    extJson = argObject2.toString();
                    break;
                // The network value is always the fixed "no"; placeHolder is not read for this
                // type.
                case 3:
                    JSONObject argObject3 = null;
                    try {
                        argObject3 = new JSONObject();
                        argObject3.put("net", "no");
                    } catch (Exception e) {
                    }
                    extJson = argObject3.toString();
                    break;
                case 4:
                    JSONObject argObject4 = null;
                    try {
                        argObject4 = new JSONObject();
                        argObject4.put("change", placeHolder);
                    } catch (Exception e) {
                    }
                    extJson = argObject4.toString();
                    break;
                case 5:
                    JSONObject argObject5 = null;
                    try {
                        argObject5 = new JSONObject();
                        argObject5.put("static_picture", placeHolder);
                    } catch (Exception e) {
                    }
                    extJson = argObject5.toString();
                    break;
                // Stream summary: for example, 1280 by 720 gives resolution "1280*720". codingType
                // is null until setEncodeType runs, and in that case both coding-type keys are
                // left out.
                case 6:
                    JSONObject argObject6 = null;
                    try {
                        argObject6 = new JSONObject();
                        argObject6.put("machine", oVersion);
                        argObject6.put("fps", this.fps);
                        argObject6.put("kbps", this.kbps);
                        argObject6.put("resolution",
                                this.videoWidth + "*" + this.videoHeight);
                        argObject6.put("audio_sample_rate", audioSampleRate);
                        argObject6.put("audio_channels", audioChannels);
                        videoEncodeParam = new JSONObject();
                        videoEncodeParam.put("video_encode", videoCodec);
                        videoEncodeParam.put("video_codeing_type", codingType);
                        videoEncodeParam.put("GOP", gopSize);
                        argObject6.put("video_encode_param", videoEncodeParam);
                        audioEncodeParam = new JSONObject();
                        audioEncodeParam.put("audio_encode", audioCodec);
                        audioEncodeParam.put("audio_codeing_type", codingType);
                        argObject6.put("audio_encode_param", audioEncodeParam);
                    } catch (Exception e) {
                    }
                    extJson = argObject6.toString();
                    break;
                case 7:
                    extJson = null;
                    break;
                case 8:
                    JSONObject argObject8 = null;
                    try {
                        argObject8 = new JSONObject();
                        argObject8.put("change", placeHolder);
                    } catch (Exception e) {
                    }
                    extJson = argObject8.toString();
                    break;
                case 9:
                    JSONObject argObject9 = null;
                    try {
                        argObject9 = new JSONObject();
                        argObject9.put("filter", placeHolder);
                    } catch (Exception e) {
                    }
                    extJson = argObject9.toString();
                    break;
                case 10:
                    JSONObject argObject10 = null;
                    try {
                        argObject10 = new JSONObject();
                        argObject10.put("reason", placeHolder);
                    } catch (Exception e) {
                    }
                    extJson = argObject10.toString();
                    break;
                case 11:
                    JSONObject argObject11 = null;
                    try {
                        argObject11 = new JSONObject();
                        argObject11.put("msg", placeHolder);
                    } catch (Exception e) {
                    }
                    extJson = argObject11.toString();
                    break;
                // Already a JSON string, as built by reportFilterList.
                case 12:
                    extJson = placeHolder;
                    break;
                // Unknown types leave extJson from the previous event in place.
                default:
                    break;
            }

            // Caller-supplied values go through enc; os_type, sdk_version, test and event_type are
            // appended raw because they come from this class.
            content.append("biz").append("=").append(enc(biz)).append("&");
            content.append("appid").append("=").append(enc(appId)).append("&");
            content.append("os_type").append("=").append(osType).append("&");
            content.append("os_version").append("=").append(oVersion).append("&");
            content.append("sdk_version").append("=").append(sdkVersion).append("&");
            content.append("test").append("=").append(test).append("&");
            content.append("userid").append("=").append(enc(userId)).append("&");
            content.append("cate").append("=").append(enc(category)).append("&");
            content.append("source").append("=").append(enc(source)).append("&");
            content.append("authtoken").append("=").append(enc(authToken))
                    .append("&");
            content.append("channel_id").append("=").append(enc(channelId))
                    .append("&");
            content.append("event_type").append("=").append(type).append("&");
            // Example: extJson {"net":"no"} is sent as %7B%22net%22%3A%22no%22%7D.
            content.append("ext_json").append("=").append(enc(extJson));
            // the auth token is masked in the log output
            LogUtils.e(logTag, content.toString()
                    .replace("authtoken=" + enc(authToken), "authtoken=***"));
            URL url = new URL(ReportServer.resolve(reportUrl));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);

            String CONTENT_TYPE = "application/x-www-form-urlencoded;charset=UTF-8";
            // 配置本次连接的Content-type，配置为application / x - www - form -
            // urlencoded的
            connection.setRequestProperty("Content-Type", CONTENT_TYPE);
            connection.connect();
            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
            // Uses the platform default charset; enc has already made caller values ASCII.
            byte[] bytes = String.valueOf(content.toString()).getBytes();
            dos.write(bytes);
            dos.flush();
            dos.close();
            int responseCode = connection.getResponseCode();
            LogUtils.e(logTag, "responseCode:" + responseCode);
            if (responseCode == 200) {
                LogUtils.i(logTag, "择机上报成功");
            } else {
                LogUtils.w(logTag, "择机上报失败");
            }
            // For an error status, HttpURLConnection.getInputStream throws IOException, which ends
            // in the catch below after the failure has been logged.
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()));
            String responseStr = in.readLine();
            LogUtils.e(logTag, "response:" + responseStr);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    /**
     * A non-null argument marks the filter on and reports BeautyAction if beauty is on, plus every
     * entry of actions.video_actions except OpenGLAction. For example, names
     * ["OpenGLAction","Warm"] with beauty on report ["BeautyAction","Warm"]. Null only marks the
     * filter off.
     */
    public void reportFilter(JSONObject data) {
        if (data != null) {
            filterEnabled = true;
            try {
                JSONArray filterNamesJson = new JSONArray();
                if (beautyEnabled) {
                    filterNamesJson.put(BEAUTY_ACTION);
                }

                // Missing keys throw a JSONException; it is logged, nothing is sent, and
                // filterEnabled stays true.
                JSONArray filterArray = data.getJSONObject("actions")
                        .getJSONArray("video_actions");
                for (int i = 0; i < filterArray.length(); i++) {
                    JSONObject filterJson = filterArray.getJSONObject(i);
                    String filter = filterJson
                            .getString("name");
                    if (!filter.equals(NO_FILTER)) {
                        // When several names qualify, the last one is kept for later reportBeauty
                        // calls.
                        this.filterName = filter;
                        filterNamesJson.put(filter);
                    }
                }
                reportFilterList(filterNamesJson);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(logTag, e.getMessage());
            }
        } else {
            filterEnabled = false;
        }
    }

    /**
     * Stored as given and sent only in the type 6 event.
     */
    public void setAudioParams(int sampleRateInHz, int channelConfig) {
        this.audioSampleRate = sampleRateInHz;
        this.audioChannels = channelConfig;
    }

    /**
     * Sets the coding type used for both the video and the audio entries of the type 6 event.
     */
    public void setEncodeType(boolean hardWareEncode) {
        if (hardWareEncode) {
            codingType = ENCODE_HARD;
        } else {
            codingType = ENCODE_SOFT;
        }
    }

    /**
     * Must run before start for the type 6 event to go out, since start queues that event only
     * once, when it creates the worker.
     */
    public void setOpportunityParam(int fps, int kbps, int videoWidth,
            int videoHeight, String bizid, String appid, String source,
            String userId, String authToken, String channel, String cate) {
        this.fps = fps;
        this.kbps = kbps;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.userId = userId;
        this.authToken = authToken;
        this.biz = bizid;
        this.appId = appid;
        this.source = source;
        this.channelId = channel;
        this.category = cate;
        paramsReady = true;
    }

    /**
     * Re-registers the connectivity receiver on every call, replacing any earlier one. The worker
     * thread and the type 6 event are created only on the first call after construction or
     * release. netContent is not read.
     */
    public void start(Context context, String netContent) {
        try {
            unregisterNetReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.context = context;
        registerNetReceiver();
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("OpportunityReportManager");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            report(6,null);
        }
    }

    private String netNetContentPlaceholder;


    private boolean isParamsSet() {
        return paramsReady;
    }

    /**
     * String.valueOf makes null fields into the text "null" instead of failing; for example, a
     * null userId goes out as userid=null.
     */
    private static String enc(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }
}
