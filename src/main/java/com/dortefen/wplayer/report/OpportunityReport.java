/*
 * Sends one JSON POST per playback milestone (open, first frame, pause, resume, playback done,
 * auto replay, network change, close, error), each tagged with a numeric status and a per-instance
 * play id. A PlayerState machine gates the calls: setReportParams moves UNINIT to INIT only when a
 * biz value exists, reportPlayerOpen moves to OPEN, and close or error move to CLOSE. Most events
 * are dropped outside OPEN. Watched time accumulates in total_duration from startTimeMillis, with
 * the pause flag marking intervals that must not count. Requests run one by one on a single-thread
 * executor, and a connectivity receiver stays registered from open until close or error.
 */
package com.dortefen.wplayer.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.dortefen.wplayer.player.FFStatistic;
import com.dortefen.wplayer.statistics.StatisticsManager;
import com.dortefen.wplayer.statistics.pipeline.PipelineManager;
import com.dortefen.wplayer.statistics.pipeline.ReportData;
import com.dortefen.wplayer.utils.WLogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpportunityReport implements NetChangeListener{
    public static final String NO = "no";
    private static String onLineUrl = "https://report.example/report/playSDK/tigger";
    private static String stableUrlStr = "http://report-stable.example/report/playSDK/tigger";
    private static final int STABLE_ENVIRONMENT = 2;
    private static final int FORMAL_ENVIRONMENT = 1;
    private static String TAG = "OpportunityReport";
    /**
     * Volatile so the double-checked creation in init() publishes the id to the executor thread
     * that reads it in reportData.
     */
    private volatile String playId;
    private String biz;
    private String business_line;
    private String user_id;
    private List<String> userInfos;
    private String client_type = "app";
    private String token;
    private String channel_id;
    private String os_info = "Android";
    private String sdk_version = "4.2.0.4";
    private String url;
    private String device_info;
    /**
     * Last known network code from getNetWorkType. New readings are compared against it so only
     * actual changes are reported.
     */
    private int network_type;
    /**
     * Endpoint for every POST. It is assigned only by setEnv, to the online or the stable address.
     */
    private static String urlStr;
    /**
     * One worker thread, so reports leave in the order the lifecycle methods queued them.
     */
    private Executor executor;
    private PlayerState state;
    private int type;
    private int decode_type;
    private Map<String, String> extra;
    /**
     * Start of the current counted interval. It is reset on open, resume and auto replay.
     */
    private long startTimeMillis;
    /**
     * Milliseconds of watched time summed over finished intervals.
     */
    private long total_duration;
    /**
     * True while paused or after playback done. The time elapsed since startTimeMillis is then not
     * added on close or error.
     */
    private boolean pause;
    private NetChangeReceiver mNetBroadcastReceiver;
    private static int sEnvFlag = FORMAL_ENVIRONMENT;

    public OpportunityReport() {
        extra = new LinkedHashMap<>();
        userInfos = new LinkedList<>();
        executor = Executors.newSingleThreadExecutor();
        state = PlayerState.UNINIT;
        init();
    }

    /**
     * Double-checked locking creates the UUID once even if several threads call getPlayId
     * together. The id then stays for the object's lifetime, including a reopen after close.
     */
    private void init(){
        if(TextUtils.isEmpty(playId)){
            synchronized (this){
                if(TextUtils.isEmpty(playId)){
                    playId = UUID.randomUUID().toString();
                }
            }
        }
    }

    public String getPlayId(){
        init();
        return playId;
    }

    /**
     * Any value other than 1 or 2 still updates the flag, so isEnvFormal turns false, but it keeps
     * the previous urlStr.
     */
    public static void setEnv(int env){
        sEnvFlag = env;
        if(sEnvFlag == FORMAL_ENVIRONMENT){
            urlStr = onLineUrl;
        }else if(sEnvFlag == STABLE_ENVIRONMENT){
            urlStr = stableUrlStr;
        }
    }

    public static boolean isEnvFormal(){
        return sEnvFlag == FORMAL_ENVIRONMENT ? true : false;
    }

    public void setReportParams(ReportParams reportParams){
        user_id = reportParams.user_id;
        userInfos = obtainUserInfos(reportParams);
        token = reportParams.token;
        biz = StatisticsManager.getBiz();
        business_line = reportParams.business_line;
        channel_id = reportParams.channel_id;
        extra = reportParams.extra;
        device_info = getPhoneModel();
        // Only a call with a non-empty biz promotes UNINIT to INIT. Later calls refresh the
        // parameters without changing state.
        if(state == PlayerState.UNINIT && !TextUtils.isEmpty(biz)){
            state = PlayerState.INIT;
        }
    }

    /**
     * Per-report entries come first, followed by the global ones. With no per-report entries, the
     * list from StatisticsManager.getUserInfos is returned directly.
     */
    private List<String> obtainUserInfos(ReportParams reportParams) {
        List<String> infos = StatisticsManager.getUserInfos();
        if(reportParams.userInfos.isEmpty()){
            return infos;
        }else {
            List<String> infos1 = new ArrayList<>();
            infos1.addAll(reportParams.userInfos);
            infos1.addAll(infos);
            return infos1;
        }

    }

    public boolean checkParams(){
        return true;
    }

    public boolean needReport(){
        return state != PlayerState.UNINIT;
    }

    public void setPlayerParams(Uri uri, boolean isLive){
        WLogUtils.e(TAG, "uri: "+uri+"，isLive:"+isLive);
        url = uri.toString();
        // Type code sent in every body: 0 for live streams, 1 otherwise.
        type = isLive ? 0 : 1;
    }
    private String getPhoneModel(){
        return Build.BRAND+" "+Build.MODEL;
    }

    public void reportPlayerOpen(Context context, boolean isMediaCodec){
        WLogUtils.d(TAG, "reportPlayerOpen()  ---> useMediaCodec:"+isMediaCodec+" , state:"+state);
        // CLOSE is let through, so a closed instance can open again, resetting the duration while
        // keeping the same play id.
        if(state == PlayerState.UNINIT){
            return;
        }
        if(state == PlayerState.OPEN){
            return;
        }
        // Decode code used in the reports: 0 for MediaCodec, 1 otherwise.
        decode_type = isMediaCodec ? 0 : 1;
        total_duration = 0;
        startTimeMillis = System.currentTimeMillis();
        HashMap<String,String> params = new HashMap<>();
        params.put("total_play_duration", String.valueOf(0));
        params.put("decode_type", String.valueOf(decode_type));
        params.put("error_reason", null);
        // Status 0 marks open. Its eight timing fields are all -1 because no FFStatistic is
        // passed.
        initFFStatistic(params, null);
        reportDataOnIOThread(0, params);
        state = PlayerState.OPEN;
        pause = false;
        String netWorkType = NetworkTypeUtil.getNetworkTypeName(context);
        // Only "Wifi" and "mobile" map to codes. "none" gives -1 and keeps the previous
        // network_type as the baseline for change reports.
        if (getNetWorkType(netWorkType) != -1) {
            network_type = getNetWorkType(netWorkType);
        }
        // The receiver is unregistered in reportPlayerClose and reportPlayerError. Registering
        // again while one exists does nothing.
        registerNetReceiver(context);
    }

    public void reportPlayerFrameShown(boolean useMediaCodec, FFStatistic ffStatistic,
                                       long openTimeMillis) {
        if(state != PlayerState.OPEN){
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Time to first frame counts from the open call. total_duration itself is not changed
        // here.
        long time = currentTime - startTimeMillis;
        // %2f sets a minimum width of 2 with the default six decimals, so 1500 ms becomes
        // "1.500000".
        String total_play_duration = String.format(Locale.US,"%2f", time / 1000f);
        decode_type = useMediaCodec ? 0 : 1;
        HashMap<String,String> params = new HashMap<>();
        params.put("total_play_duration", total_play_duration);
        params.put("decode_type", String.valueOf(decode_type));
        params.put("error_reason", null);
        if(ffStatistic!=null){
            ReportData reportData = PipelineManager.getInstance().getReportData(url, getPlayId());
            long lReceiveFirstPacketTime = -1;
            if (reportData != null) {
                // Turns the pipeline's absolute first-packet time into an offset from the open
                // call, e.g. 1200 minus 1000 gives 200. The value is -1 when the pipeline has no
                // record for this url and play id.
                lReceiveFirstPacketTime = reportData.receiveFirstPacket - openTimeMillis;
            }
            ffStatistic.setReceiveFirstPacket(lReceiveFirstPacketTime);
            WLogUtils.d(TAG, "reportPlayerFrameShown receiveFirstPacket:"
                            +(reportData != null ? reportData.receiveFirstPacket : -1)+""
                            +"_  openMillis:"+openTimeMillis+"_ cha:"+lReceiveFirstPacketTime+"___ \n"
                    +" url:"+url+"---\n"
                    +"ffStatistic:"+ffStatistic);
        }
        initFFStatistic(params,ffStatistic);
        // Status 8 is the first-frame report, the only one that can carry real FFStatistic
        // timings.
        reportDataOnIOThread(8, params);
    }

    /**
     * Fills the eight first-frame timing keys. With a null statistic each is -1; otherwise fixData
     * also turns negative readings into -1.
     */
    private void initFFStatistic(HashMap<String,String> params, FFStatistic ffStatistic){
        boolean enableStat = false;
        if(ffStatistic != null){
            enableStat = true;
        }
        params.put("receive_first_packet", String.valueOf(enableStat ? fixData(ffStatistic.getReceiveFirstPacket(),-1L) : -1));
        params.put("unpack_first_video", String.valueOf(enableStat ? fixData(ffStatistic.getUnpackFirstVideo(),-1L) : -1));
        params.put("unpack_first_audio", String.valueOf(enableStat ? fixData(ffStatistic.getUnpackFirstAudio(),-1L) : -1));
        params.put("receive_first_audio", String.valueOf(enableStat ? fixData(ffStatistic.getReceiveFirstAudioTime(),-1L) : -1));
        params.put("receive_first_video", String.valueOf(enableStat ? fixData(ffStatistic.getReceiveFirstVideoTime(),-1L) : -1));
        params.put("unpack_first_sps_pps", String.valueOf(enableStat ? fixData(ffStatistic.getSpsPpsUnpackTime(),-1L) : -1));
        params.put("decode_first_video_pkt", String.valueOf(enableStat ? fixData(ffStatistic.getDecodeFirstVideo(),-1L) : -1));
        params.put("decode_first_audio_pkt", String.valueOf(enableStat ? fixData(ffStatistic.getDecodeFirstAudio(),-1L) : -1));
    }

    /**
     * 负值视为无效，返回默认值
     */
    private long fixData(long t,long value){
        return t < 0 ? value : t;
    }

    public void reportPlayerClose(Context context, boolean useMediaCodec){
        if(state != PlayerState.OPEN){
            return;
        }
        long currentTime = System.currentTimeMillis();
        // When paused, the last interval was already added at pause or done, so nothing more is
        // counted. Otherwise the running interval is added, e.g. 3000 ms stored plus 2000 ms
        // running gives "5.000000".
        long time = pause ? 0 : currentTime - startTimeMillis;
        total_duration = total_duration+time;
        String total_play_duration = String.format(Locale.US,"%2f", total_duration / 1000f);
        decode_type = useMediaCodec ? 0 : 1;
        HashMap<String,String> params = new HashMap<>();
        params.put("total_play_duration", total_play_duration);
        params.put("decode_type", String.valueOf(decode_type));
        params.put("error_reason", null);
        initFFStatistic(params, null);
        reportDataOnIOThread(1, params);
        // The state becomes CLOSE before unregistering, so a late network broadcast updates
        // network_type but is not reported.
        state = PlayerState.CLOSE;
        unregisterNetReceiver(context);
    }

    public void reportPlayerError(Context context, int error, boolean useMediaCodec){
        long currentTime, time;
        // Errors before open are still reported with zero added time. Errors before
        // setReportParams or after close are dropped.
        switch (state){
            case UNINIT:
                return;
            case INIT:
                time = 0;
                break;
            case OPEN:
                currentTime = System.currentTimeMillis();
                time = pause ? 0 : currentTime - startTimeMillis;
                break;
            case CLOSE:
                return;
            default:
                return;
        }
        total_duration = total_duration+time;
        String total_play_duration = String.format(Locale.US,"%2f", total_duration / 1000f);
        decode_type = useMediaCodec ? 0 : 1;
        HashMap<String,String> params = new HashMap<>();
        // Only the error report fills error_reason; every other status puts null.
        params.put("error_reason", String.valueOf(error));
        params.put("total_play_duration", total_play_duration);
        params.put("decode_type", String.valueOf(decode_type));
        initFFStatistic(params, null);
        reportDataOnIOThread(2, params);
        state = PlayerState.CLOSE;
        unregisterNetReceiver(context);
    }

    private void reportNetChangeed(String netType) {
        WLogUtils.e(TAG, "netType:"+netType);
        int net_type = getNetWorkType(netType);
        if (net_type == -1) {
            return;
        }
        // Repeated broadcasts for the same network do nothing. The code is stored even when not
        // OPEN, so later comparisons use the newest network.
        if(net_type == network_type){
            return;
        }
        network_type = net_type;
        if(state!=PlayerState.OPEN){
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("total_play_duration", String.valueOf(0));
        params.put("decode_type", String.valueOf(decode_type));
        params.put("error_reason", null);
        initFFStatistic(params, null);
        // Status 3 reports a network switch with zero duration, e.g. Wifi to mobile changes the
        // code from 0 to 6.
        reportDataOnIOThread(3, params);
    }

    /**
     * NetworkTypeUtil produces only "Wifi", "mobile" and "none". The generation labels and "other"
     * are mapped as well, and any unknown string gives -1.
     */
    private int getNetWorkType(String netWorkType) {
        switch (netWorkType) {
            case "2G":
                return 1;
            case "3G":
                return 2;
            case "4G":
                return 3;
            case "5G":
                return 4;
            case "Wifi":
                return 0;
            case "other":
                return 5;
            case "mobile":
                return 6;
            default:
                return -1;
        }
    }

    public void reportPlayerDone(boolean useMediaCodec){
        if(state != PlayerState.OPEN){
            return;
        }
        // Playback done counts like a pause: it closes the current interval and sets pause. A
        // later close then adds nothing, and resume can restart counting.
        if(pause){
            return;
        }
        long currentTime, time;
        currentTime = System.currentTimeMillis();
        time = currentTime - startTimeMillis;
        total_duration = total_duration +time;
        String total_play_duration = String.format(Locale.US,"%2f", total_duration / 1000f);
        decode_type = useMediaCodec ? 0 : 1;
        HashMap<String,String> params = new HashMap<>();
        params.put("total_play_duration", total_play_duration);
        params.put("decode_type", String.valueOf(decode_type));
        params.put("error_reason", null);
        initFFStatistic(params, null);
        reportDataOnIOThread(6, params);
        pause = true;
    }
    public void reportPlayerPause(boolean useMediaCodec){
        if(state != PlayerState.OPEN){
            return;
        }
        // A second pause would count the same interval twice, so it is ignored while already
        // paused.
        if(pause){
            return;
        }
        long currentTime = System.currentTimeMillis();
        long time = currentTime - startTimeMillis;
        total_duration = total_duration+time;
        String total_play_duration = String.format(Locale.US,"%2f", total_duration / 1000f);
        decode_type = useMediaCodec ? 0 : 1;
        HashMap<String,String> params = new HashMap<>();
        params.put("total_play_duration", total_play_duration);
        params.put("decode_type", String.valueOf(decode_type));
        params.put("error_reason", null);
        initFFStatistic(params, null);
        reportDataOnIOThread(4, params);
        pause = true;
    }

    public void reportPlayerResume(boolean useMediaCodec){
        if(state != PlayerState.OPEN){
            return;
        }
        if(!pause){
            return;
        }
        // Resume adds no time. It reports the stored total and starts a new interval from now.
        String total_play_duration = String.format(Locale.US,"%2f", total_duration / 1000f);
        startTimeMillis = System.currentTimeMillis();
        decode_type = useMediaCodec ? 0 : 1;
        HashMap<String,String> params = new HashMap<>();
        params.put("total_play_duration", total_play_duration);
        params.put("decode_type", String.valueOf(decode_type));
        params.put("error_reason", null);
        initFFStatistic(params, null);
        reportDataOnIOThread(5, params);
        pause = false;
    }

    public void reportPlayerAutoReplay(boolean useMediaCodec){
        if(state != PlayerState.OPEN){
            return;
        }
        // Auto replay folds the finished loop into the total and starts the next interval at once,
        // without touching pause.
        long currentTime = System.currentTimeMillis();
        long time = currentTime - startTimeMillis;
        total_duration = total_duration+time;
        startTimeMillis = System.currentTimeMillis();
        String total_play_duration = String.format(Locale.US,"%2f", total_duration / 1000f);
        decode_type = useMediaCodec ? 0 : 1;
        HashMap<String,String> params = new HashMap<>();
        params.put("total_play_duration", total_play_duration);
        params.put("decode_type", String.valueOf(decode_type));
        params.put("error_reason", null);
        initFFStatistic(params, null);
        reportDataOnIOThread(7, params);
    }
    /**
     * post report data via io thread
     */
    private void reportDataOnIOThread(final int status,final Map<String, String> params){
        // url and type are copied now, so a later setPlayerParams call cannot change what a queued
        // report sends.
        final String reportUrl = url;
        final int reportType = type;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                reportData(status,params,reportUrl,reportType);
            }
        });
    }
    /**
     * report data
     */
    private void reportData(int status,Map<String, String> params,String reportUrl,int reportType){
        WLogUtils.d(TAG, "reportData "+status);
        HttpURLConnection connection = null;
        String responseStr = null;
        try {
            // The event parameters form the base of the body, and the fixed fields below are added
            // on top.
            JSONObject object = new JSONObject(params);
            try {
                putBasicParams(object);
                object.put("play_id",getPlayId());
                object.put("client_type",client_type);
                object.put("type",reportType);
                // The reported url is the pipeline's originalUrl for this play, not the url field
                // itself.
                object.put("url",PipelineManager.getInstance().getReportData(reportUrl,getPlayId()).originalUrl);
                // device_info and network_type are sent as the constant NO. The network_type field
                // only feeds change detection.
                object.put("device_info",NO);
                object.put("os_info",os_info);
                object.put("network_type",NO);
                object.put("sdk_version",sdk_version);
                object.put("status",status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String string = object.toString();
            WLogUtils.e(TAG, "reportData status:"+status+", body"+string);
            // Posts to the static endpoint chosen by setEnv, so all instances post to the same
            // address.
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            // Five-second connect and read timeouts bound how long one report can hold up the
            // reports queued behind it.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type","application/json");
            connection.connect();
            DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
            outputStream.write(string.getBytes());
            outputStream.flush();
            outputStream.close();
            int code = connection.getResponseCode();
            WLogUtils.e(TAG,"responseCode:" + code);
            if(code == HttpURLConnection.HTTP_OK){
                WLogUtils.d(TAG,"择机上报成功");
            }else {
                WLogUtils.w(TAG,"择机上报失败");
            }
            // For status codes of 400 and above, getInputStream throws, which lands in the
            // IOException handler. Only the first response line is read.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            responseStr = bufferedReader.readLine();
            WLogUtils.e(TAG, "response:"+responseStr);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Disconnect runs on every path, including failures, to release the connection.
            if(connection != null){
                connection.disconnect();
            }
        }
    }

    /**
     * serialize basic params
     */
    public void putBasicParams(JSONObject object){
        // Any failure while filling these fields is swallowed, so the report still goes out with
        // whatever was added before it.
        try{
            object.put("biz",biz);
            object.put("business_line",business_line);
            object.put("user_id",user_id);
            JSONArray array = new JSONArray();
            if(userInfos != null && userInfos.size() > 0){
                for (String key : userInfos) {
                    array.put(key);
                }
            }
            object.put("user_infos",array);
            object.put("token",token);
            object.put("channelId",channel_id);
            JSONObject object1 = new JSONObject();
            // extra is nested as its own JSON object. Without a setReportParams call it is the
            // empty map from the constructor.
            for (Map.Entry<String,String> entry : extra.entrySet()) {
                object1.put(entry.getKey(), entry.getValue());
            }
            object.put("extra",object1);
        }catch (Exception e){

        }
    }

    private void registerNetReceiver(Context context){
        try {
            // The null check keeps one registration at a time. The field is cleared only after a
            // successful unregister.
            if(mNetBroadcastReceiver == null) {
                IntentFilter mNetFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                mNetBroadcastReceiver = new NetChangeReceiver(this);
                context.registerReceiver(mNetBroadcastReceiver, mNetFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterNetReceiver(Context context) {
        try {
            if (mNetBroadcastReceiver != null) {
                context.unregisterReceiver(mNetBroadcastReceiver);
                mNetBroadcastReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetChange(String netType) {
        reportNetChangeed(netType);
    }

    /**
     * Static nested class, so it holds no hidden reference to the report beyond the listener
     * passed in.
     */
    static class NetChangeReceiver extends BroadcastReceiver {
        private NetChangeListener listener;
        public NetChangeReceiver(NetChangeListener listener){
            this.listener = listener;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Reads the current network state instead of the broadcast extras. Any exception
                // is ignored, so a broadcast never throws out of onReceive.
                String netWorkType = NetworkTypeUtil.getNetworkTypeName(context);
                if (listener != null) {
                    listener.onNetChange(netWorkType);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Lifecycle gate for reports: UNINIT until parameters with biz arrive, INIT ready, OPEN
     * playing, CLOSE after close or error.
     */
    enum PlayerState {
        UNINIT,
        INIT,
        OPEN,
        CLOSE;
    }

}
