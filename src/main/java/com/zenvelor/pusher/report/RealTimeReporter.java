/*
 * Buckets real-time push metrics by wall-clock second and uploads them in five-second batches.
 * Each collect call adds to the bucket for the current second, which getCurrentData creates under
 * the map's lock. start() launches a dedicated HandlerThread whose task reposts itself every five
 * seconds and then calls reportData. reportData takes the five completed seconds before now, turns
 * each metric into a comma-separated series, adds CPU and memory figures from PerformanceMonitor
 * and posts them as a form. setParam must run before start(), because the schedule posts nothing
 * while context is null; stop() ends the thread and resets the singleton.
 */
package com.zenvelor.pusher.report;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zenvelor.pusher.report.performance.PerformanceMonitor;
import com.zenvelor.core.util.LogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RealTimeReporter {
    private static String reportUrl = "https://report.example/live/push_report_realtime"; // 正式环境
    public static final String NETWORK_TYPE_WIFI = "wifi";
    public static final String NETWORK_MOBILE = "mobile";
    public static final String NETWORK_TYPE_NONE = "none";
    /**
     * Receives the RAM and CPU figures on the reporter thread each time a batch is built.
     */
    private IReportCpuMemListener cpuMemListener;
    /**
     * Volatile because stop() may clear it from another thread while the reporter thread reads it
     * in scheduleReport.
     */
    private volatile Handler handler;
    private Context context;
    private String channelId;
    private String userId;
    private String authToken;
    private String business;
    private String appId;
    private String source;
    private String category;
    private String osVersion = "no";
    private String sdkVersion = "4.0.5.15";
    /**
     * Keyed by epoch second; getCurrentData and collectRecentData also lock on it for their
     * check-then-put and clear-then-put steps.
     */
    private final Map<Long, RealTimeData> dataMap = Collections.synchronizedMap(new HashMap());
    private static RealTimeReporter instance = null;

    private RealTimeReporter() {

    }

    private String getDeviceName() {
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * Each series lists the five seconds oldest first, for example avg_collect_fps 24,25,0,25,24,
     * where a second with no samples shows 0.
     */
    private void reportData() {
        RealTimeData[] datas = this.collectRecentData();
        if (datas == null) {
            LogUtils.e("RealTimeReporter", "RealTimeData[] is null ");
        } else {
            String netType = this.getNetType(this.context);
            float cpu = PerformanceMonitor.getInstance().getCpuUsage();
            float ram = PerformanceMonitor.getInstance().getMemoryUsagePercent();
            if (this.cpuMemListener != null) {
                this.cpuMemListener.onReportCpuMem(ram, cpu);
            }

            HashMap map = new HashMap();
            map.put("biz", this.business);
            map.put("appid", this.appId);
            String deviceName = "Android-" + this.getDeviceName();
            map.put("os_type", "android");
            map.put("os_version", osVersion);
            map.put("sdk_version", this.sdkVersion);
            map.put("test", "1");
            map.put("userid", this.userId);
            map.put("cate", this.category);
            map.put("source", this.source);
            map.put("authtoken", this.authToken);
            map.put("channel_id", this.channelId);
            StringBuilder collectFpsBuilder = new StringBuilder();
            StringBuilder encodeFpsBuilder = new StringBuilder();
            StringBuilder uplinkFpsBuilder = new StringBuilder();
            StringBuilder videoBitrateBuilder = new StringBuilder();
            StringBuilder audioBitrateBuilder = new StringBuilder();
            StringBuilder videoMuxBuilder = new StringBuilder();
            StringBuilder audioMuxBuilder = new StringBuilder();
            StringBuilder upstreamBuilder = new StringBuilder();
            StringBuilder filterTimeBuilder = new StringBuilder();
            RealTimeData[] array = datas;
            int count = datas.length;

            for(int index = 0; index < count; ++index) {
                RealTimeData data = array[index];
                collectFpsBuilder.append(",");
                collectFpsBuilder.append(data.preEncodeFps);
                encodeFpsBuilder.append(",");
                encodeFpsBuilder.append(data.encodeFps);
                uplinkFpsBuilder.append(",");
                uplinkFpsBuilder.append(data.uplinkFps);
                videoBitrateBuilder.append(",");
                videoBitrateBuilder.append(data.upVideoBitrate);
                audioBitrateBuilder.append(",");
                audioBitrateBuilder.append(data.upAudioBitrate);
                audioMuxBuilder.append(",");
                audioMuxBuilder.append(data.audioMuxFramerate);
                videoMuxBuilder.append(",");
                videoMuxBuilder.append(data.videoMuxFramerate);
                upstreamBuilder.append(",");
                upstreamBuilder.append(data.upStreamBitrate);
                // Filter times are averaged with integer division, so 3, 4 and 6 give 13/3 = 4; a
                // second with none keeps parseFilterTime at 0.
                long total = 0L;
                int size = data.filterTimes.size();

                for(int timeIndex = 0; timeIndex < size; ++timeIndex) {
                    total += data.filterTimes.get(timeIndex);
                }

                if (size != 0) {
                    data.parseFilterTime = total / (long)data.filterTimes.size();
                }

                filterTimeBuilder.append(",");
                filterTimeBuilder.append(data.parseFilterTime);
            }

            // Every builder starts with a comma, so the first character is dropped;
            // collectRecentData always returns five buckets, so no builder is empty here.
            collectFpsBuilder.deleteCharAt(0);
            encodeFpsBuilder.deleteCharAt(0);
            uplinkFpsBuilder.deleteCharAt(0);
            videoBitrateBuilder.deleteCharAt(0);
            audioBitrateBuilder.deleteCharAt(0);
            audioMuxBuilder.deleteCharAt(0);
            videoMuxBuilder.deleteCharAt(0);
            upstreamBuilder.deleteCharAt(0);
            filterTimeBuilder.deleteCharAt(0);
            map.put("avg_collect_fps", collectFpsBuilder.toString());
            map.put("avg_encode_fps", encodeFpsBuilder.toString());
            map.put("avg_trans_fps", uplinkFpsBuilder.toString());
            map.put("avg_trans_kbps", videoBitrateBuilder.toString());
            map.put("avg_audio_kbps", audioBitrateBuilder.toString());
            map.put("cpu", cpu + "");
            map.put("ram", ram + "");
            map.put("net_type", netType);
            map.put("package_video_fps", videoMuxBuilder.toString());
            map.put("package_audio_fps", audioMuxBuilder.toString());
            map.put("upstream_flow", upstreamBuilder.toString());
            map.put("effect_time", filterTimeBuilder.toString());
            // the auth token is left out of the log
            HashMap loggedMap = new HashMap(map);
            loggedMap.remove("authtoken");
            LogUtils.e("RealTimeReporter", loggedMap + "");
            // The full map, token included, goes to postReport, which skips null or empty values.
            this.postReport(map);
        }
    }

    /**
     * Reposts before reporting, so the next run is queued five seconds after this one starts,
     * however long the upload takes. The handler is read into a local because stop() can null the
     * field between the check and the post.
     */
    private synchronized void scheduleReport() {
        if (this.context != null) {
            Handler current = this.handler;
            if (current != null) {
                current.postDelayed(new Runnable() {
                    public void run() {
                        RealTimeReporter.this.scheduleReport();
                        RealTimeReporter.this.reportData();
                    }
                }, 5000L);
            }

        }
    }

    /**
     * stop() resets the instance, so the next call here builds a fresh reporter with an empty map.
     */
    public static RealTimeReporter getInstance() {
        if (instance == null) {
            synchronized(RealTimeReporter.class) {
                if (instance == null) {
                    instance = new RealTimeReporter();
                }
            }
        }

        return instance;
    }

    /**
     * Same rule as in QualityReportManager: only 1 and 2 change the address, and any other value
     * keeps the current one.
     */
    public static void setUrlStr(int env) {
        if (env == 1) {
            reportUrl = "https://report.example/live/push_report_realtime";
        } else if (env == 2) {
            reportUrl = "https://report-stable.example/live/push_report_realtime";
        }

    }

    public void setListener(IReportCpuMemListener listener) {
        this.cpuMemListener = listener;
    }

    /**
     * Every collect method adds to the bucket of the current wall-clock second. They work whether
     * or not start() has run, and buckets accumulate until a report trims the map.
     */
    public void collectUpVideoBitrate(int upVideoBitrate) {
        RealTimeData retData = this.getCurrentData();
        retData.upVideoBitrate += (long)upVideoBitrate;
    }

    public void collectUpAudioBitrate(int upAudioBitrate) {
        RealTimeData retData = this.getCurrentData();
        retData.upAudioBitrate += (long)upAudioBitrate;
    }

    public void collectPreEncodeFps(int preEncodeFps) {
        RealTimeData retData = this.getCurrentData();
        retData.preEncodeFps += preEncodeFps;
    }

    public void collectEncodeFps(int encodeFps) {
        RealTimeData retData = this.getCurrentData();
        retData.encodeFps += encodeFps;
    }

    public void collectUplinkFps(int uplinkFps) {
        RealTimeData retData = this.getCurrentData();
        retData.uplinkFps += uplinkFps;
    }

    public void collectVideoMuxFrameRate(int videoFrameRate) {
        RealTimeData retData = this.getCurrentData();
        retData.videoMuxFramerate += videoFrameRate;
    }

    public void collectAudioMuxFrameRate(int audioFrameRate) {
        RealTimeData retData = this.getCurrentData();
        retData.audioMuxFramerate += audioFrameRate;
    }

    public void collectUPStreamBitrate(int upbitrate) {
        RealTimeData retData = this.getCurrentData();
        retData.upStreamBitrate += upbitrate;
    }

    /**
     * Each filter time is kept individually and averaged per second when the batch is built.
     */
    public void collectFilterTime(long filterTime) {
        RealTimeData retData = this.getCurrentData();
        retData.filterTimes.add(filterTime);
    }

    /**
     * Stores the application context rather than tp itself, so the singleton holds no
     * shorter-lived context; also initialises PerformanceMonitor with tp.
     */
    public void setParam(Context tp,String channelId, String auther, String authToken, String business, String appid, String source, String category) {
        this.context = tp.getApplicationContext();
        this.channelId = channelId;
        this.userId = auther;
        this.authToken = authToken;
        this.business = business;
        this.appId = appid;
        this.source = source;
        this.category = category;
        PerformanceMonitor.getInstance().init(tp);
    }

    /**
     * Only a call made while handler is null creates the thread, so repeated calls do not start
     * extra schedules.
     */
    public void start() {
        if (this.handler == null) {
            HandlerThread thread = new HandlerThread("RealTimeReporterThread");
            thread.start();
            this.handler = new Handler(thread.getLooper());
            this.scheduleReport();
        }

    }

    /**
     * Quitting the looper ends the thread and discards the pending five-second task; clearing
     * context also stops scheduleReport from posting again.
     */
    public void stop() {
        synchronized(RealTimeReporter.class) {
            instance = null;
        }

        if (this.handler != null) {
            this.handler.getLooper().quit();
            this.handler = null;
        }

        this.context = null;
    }

    /**
     * The lock covers get and put together, so two threads in the same second share one bucket
     * instead of one overwriting the other's.
     */
    private RealTimeData getCurrentData() {
        long nowSecond = System.currentTimeMillis() / 1000L;
        synchronized (this.dataMap) {
            RealTimeData data = (RealTimeData)this.dataMap.get(nowSecond);
            if (data == null) {
                data = new RealTimeData(nowSecond);
                this.dataMap.put(nowSecond, data);
            }

            return data;
        }
    }

    // takes the data of the last five seconds and keeps only the current second's entry
    private RealTimeData[] collectRecentData() {
        // Example: at second 1000 the batch covers seconds 995 to 999; a missing second becomes an
        // empty bucket, so every series has exactly five values.
        RealTimeData[] datas = new RealTimeData[5];
        long nowSecond = System.currentTimeMillis() / 1000L;

        for(int index = 0; index < 5; ++index) {
            long second = nowSecond - 5L + (long)index;
            RealTimeData data = (RealTimeData)this.dataMap.remove(second);
            if (data == null) {
                data = new RealTimeData(second);
            }

            datas[index] = data;
        }

        LogUtils.e("RealTimeReporter", "realTimeDataArray:" + this.dataMap.toString());
        // Everything except second nowSecond is dropped. If that second had no bucket, null is
        // stored, and getCurrentData replaces it with a new bucket on its next call.
        synchronized (this.dataMap) {
            RealTimeData current = (RealTimeData)this.dataMap.get(nowSecond);
            this.dataMap.clear();
            this.dataMap.put(nowSecond, current);
        }
        return datas;
    }

    /**
     * HashMap order is unspecified, so the parameter order in the body varies between reports.
     */
    private void postReport(HashMap<String, String> params) {
        HttpURLConnection conn = null;

        try {
            StringBuilder builder = new StringBuilder();
            StringBuilder logParams = new StringBuilder();
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                String key = (String)entry.getKey();
                String value = (String)entry.getValue();
                // Entries with a null or empty key or value are left out, so unset fields such as
                // a null category are not sent at all.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    builder.append("&");
                    builder.append(URLEncoder.encode(key));
                    builder.append("=");
                    builder.append(URLEncoder.encode(value));
                    logParams.append("&");
                    logParams.append(URLEncoder.encode(key));
                    logParams.append("=");
                    logParams.append("authtoken".equals(key) ? "***" : URLEncoder.encode(value));
                }
            }

            builder.deleteCharAt(0);
            logParams.deleteCharAt(0);
            LogUtils.e("RealTimeReporter", "Request params: " + logParams.toString());
            URL url = new URL(ReportServer.resolve(reportUrl));
            conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            conn.connect();
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.write(builder.toString().getBytes());
            out.flush();
            out.close();
            int code = conn.getResponseCode();
            LogUtils.e("RealTimeReporter", "responseCode:" + code);
            if (code == 200) {
                LogUtils.i("RealTimeReporter", "推流实时上报成功");
            } else {
                LogUtils.w("RealTimeReporter", "推流实时上报失败");
            }

            // For error status codes, HttpURLConnection throws IOException here, and the catch
            // below only prints it.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String response = reader.readLine();
            LogUtils.e("RealTimeReporter", "response:" + response);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

        }

    }

    private String getNetType(Context context) {

        return "no";
    }

    /**
     * Metric totals for one second, identified by timeS; only reportData fills in parseFilterTime.
     */
    static class RealTimeData {
        long upVideoBitrate;
        long upAudioBitrate;
        int preEncodeFps;
        int encodeFps;
        int uplinkFps;
        long timeS;
        int videoMuxFramerate;
        int audioMuxFramerate;
        int upStreamBitrate;
        ArrayList<Long> filterTimes = new ArrayList();
        long parseFilterTime;

        public RealTimeData(long timeS) {
            this.timeS = timeS;
        }

        /**
         * Leaves out filterTimes, so logging dataMap shows only the totals and the computed
         * average.
         */
        public String toString() {
            return "RealTimeData{upVideoBitrate=" + this.upVideoBitrate + ", upAudioBitrate=" + this.upAudioBitrate + ", preEncodeFps=" + this.preEncodeFps + ", encodeFps=" + this.encodeFps + ", uplinkFps=" + this.uplinkFps + ", timeS=" + this.timeS + ", videoMuxFramerate=" + this.videoMuxFramerate + ", audioMuxFramerate=" + this.audioMuxFramerate + ", upStreamBitrate=" + this.upStreamBitrate + ", parseFilterTime=" + this.parseFilterTime + '}';
        }
    }

    /**
     * The arguments arrive in RAM-then-CPU order, the reverse of the order in which reportData
     * reads them.
     */
    public interface IReportCpuMemListener {
        void onReportCpuMem(float ram, float cpu);
    }
}
