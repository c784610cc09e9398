/*
 * Collects playback samples (video bitrate, audio bitrate, fps) and, each time five have built up,
 * hands a copy to a background HandlerThread that builds one JSON report and sends it by HTTP
 * POST. The player status is read from the PlayerStatusProvider on the calling thread when the
 * batch is flushed, and stamped with the time elapsed since the first sample. The worker thread
 * serializes the batch together with CPU and memory figures from ResourceMonitor, then sends it
 * synchronously. The worker is created lazily on the first flush or by start(); stop() quits its
 * looper, and a later flush starts a new thread.
 */
package com.dortefen.wplayer.report;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dortefen.wplayer.report.metrics.ResourceMonitor;
import com.dortefen.wplayer.statistics.pipeline.PipelineManager;
import com.dortefen.wplayer.utils.WLogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerRealTimeReporter {
    private static final String TAG = "PlayerRealTimeReporter";
    /**
     * Flush threshold: addSample posts a batch once the buffer reaches this size, so each report's
     * comma-joined fields hold five entries.
     */
    private static final int MAX_BUFFER_SIZE = 5;

    /**
     * Samples gathered since the last flush, read and changed by addSample and clear without
     * locking; the worker thread only ever receives copies.
     */
    private List<PlayerRealTimeReporter.RealTimeData> pendingData;
    /**
     * Volatile so a handler set or cleared by start or stop on one thread is seen by the others;
     * null means no worker thread is running.
     */
    private volatile Handler handler;

    private OpportunityReport mOpportunityReport = null;
    private Context mContext = null;
    private PlayerStatusProvider statusProvider = null;
    /**
     * Set once by the first addSample and never reset, even by clear(), so report_time keeps
     * counting from that first sample.
     */
    private long startElapsed = -1; // 起始参照时间（elapsedRealtime）
    public PlayerRealTimeReporter(Context context, OpportunityReport opportunityReport, PlayerStatusProvider statusProvider) {
        pendingData = new ArrayList<>();
        mOpportunityReport = opportunityReport;
        // Keeps the application context rather than the one passed in, so the reporter does not
        // hold on to a shorter-lived context.
        mContext = context.getApplicationContext();
        this.statusProvider = statusProvider;
        // Initializes the shared ResourceMonitor singleton that buildReportJson reads later; each
        // new reporter runs init on it again.
        ResourceMonitor.getInstance().init(mContext);
    }

    public void addSample(RealTimeData rtd) {
        markStartTime();
        this.pendingData.add(rtd);
        if (this.pendingData.size() >= MAX_BUFFER_SIZE) {
            // Copies and then clears before posting, so the worker reads a list that later
            // addSample calls cannot change; for example, the fifth sample sends a batch of five
            // and the buffer starts again from zero.
            List<RealTimeData> reportList = new ArrayList<>();
            reportList.addAll(this.pendingData);
            this.pendingData.clear();
            postReport(reportList);
        }
    }

    /**
     * Drops buffered samples without sending them.
     */
    public void clear() {
        this.pendingData.clear();
    }

    private void markStartTime() {
        if (startElapsed < 0) {
            startElapsed = SystemClock.elapsedRealtime();
        }
    }
    private void postReport(final List<RealTimeData> list) {
        if (list == null) {
            return;
        }
        // Starts the worker thread lazily, so a flush works even if start() was never called or
        // stop() ran earlier.
        if (handler == null) {
            start();
        }
        // Status is captured at flush time, not when the worker runs; with the first sample at
        // 10000 ms and the flush at 14000 ms, reportTime is 4000.
        final PlayerStatus status = statusProvider.getPlayerStatus();
        status.reportTime = SystemClock.elapsedRealtime() - startElapsed;
        handler.post(new Runnable() {
            @Override
            public void run() {
                reportBatch(list, status);
            }
        });
    }
    public static class RealTimeData {
        long videoBitrate;
        long audioBitrate;
        float fps;
        public RealTimeData(long videoBitrate, long audioBitrate, float fps) {
            // Both bitrates are stored multiplied by 8 and sent that way, so 250000 passed in is
            // reported as 2000000.
            this.videoBitrate = videoBitrate * 8L;
            this.audioBitrate = audioBitrate * 8L;
            this.fps = fps;
        }
        @Override
        public String toString() {
            return "RealTimeData{" +
                    "videoBitrate=" + videoBitrate +
                    ", audioBitrate=" + audioBitrate +
                    ", fps=" + fps +
                    '}';
        }
    }

    /**
     * Runs on the worker thread and sends synchronously, so batches go out one after another in
     * the order they were posted.
     */
    private void reportBatch(List<PlayerRealTimeReporter.RealTimeData> list, PlayerRealTimeReporter.PlayerStatus status) {
        String jsonStr = buildReportJson(list, status);
        WLogUtils.i(TAG, "reportThread createJson:" + jsonStr);
        sendJson(jsonStr);
    }

    /**
     * Builds the report body; per-sample values are joined with commas.
     */
    private String buildReportJson(List<PlayerRealTimeReporter.RealTimeData> list, PlayerRealTimeReporter.PlayerStatus status) {
        // If a put throws JSONException, the catch keeps the fields already added, so a partial
        // object is returned rather than nothing.
        JSONObject jsonObject = new JSONObject();
        try {
            mOpportunityReport.putBasicParams(jsonObject);
            String playId = mOpportunityReport.getPlayId();
            jsonObject.put("play_id", playId);
            jsonObject.put("client_type", "app");
            jsonObject.put("type", status.isLive? "0" : "1");
            jsonObject.put("url", PipelineManager.getInstance().getReportData(status.url, playId).originalUrl);

            StringBuilder fpsStr = new StringBuilder();
            StringBuilder videoBitrateStr = new StringBuilder();
            StringBuilder audioBitrateStr = new StringBuilder();
            int len = list.size();
            // Appends separators only between entries, keeping the three strings in list order;
            // fps values 23.976 and 25 become "24.0,25.0".
            for (int i = 0; i < len; i++) {
                PlayerRealTimeReporter.RealTimeData rtd = list.get(i);
                fpsStr.append(formatDouble(rtd.fps));
                audioBitrateStr.append(rtd.audioBitrate);
                videoBitrateStr.append(rtd.videoBitrate);
                if (i < len - 1) {
                    fpsStr.append(",");
                    videoBitrateStr.append(",");
                    audioBitrateStr.append(",");
                }
            }

            jsonObject.put("fps", fpsStr.toString());
            jsonObject.put("bitrate_video", videoBitrateStr.toString());
            jsonObject.put("bitrate_audio", audioBitrateStr.toString());
            jsonObject.put("device_info", "no");
            jsonObject.put("sdk_version", getSdkVersion());
            jsonObject.put("os_info", getVersion());
            jsonObject.put("width", String.valueOf(status.width));
            jsonObject.put("height", String.valueOf(status.height));
            float cpu = ResourceMonitor.getInstance().getCpuRate();
            float memo = ResourceMonitor.getInstance().getMemoryUsage();
            // Divides PSS in MB by the memory class in MB, so 128 MB used against a class of 256
            // gives 0.5, sent as "0.5".
            float memRate = memo / ResourceMonitor.getInstance().getMemoryClass();
            String cpuStr = formatDouble(cpu);
            String memRateStr = formatDouble(memRate);
            String memoStr = formatDouble(memo);
            jsonObject.put("cpu_rate", cpuStr);
            jsonObject.put("mem_rate", memRateStr);
            jsonObject.put("memory", memoStr);
            jsonObject.put("network_type", "no");
            jsonObject.put("report_time", status.reportTime);
            jsonObject.put("decode_frame_error_count", status.decodeFrameErrorCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private String getVersion() {
        String version = "";
        try {
            version = android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns "unknown" when the release string is empty and the fixed label "Android"
        // otherwise, so the release number itself is not reported.
        if (TextUtils.isEmpty(version)) {
            version = "unknown";
        } else {
            version = "Android";
        }

        return version;
    }

    private String getSdkVersion() {
        String sdkVersion = "4.2.0.4";
        if (TextUtils.isEmpty(sdkVersion)) {
            sdkVersion = "unknown";
        }
        return sdkVersion;
    }

    public static class PlayerStatus {
        int width = 0;
        int height = 0;
        boolean isLive = false;
        String url = "";
        int decodeFrameErrorCount = 0;
        long reportTime = -1;

        public PlayerStatus(int width, int height, boolean isLive, String url, int decodeFrameErrorCount) {
            this.width = width;
            this.height = height;
            this.isLive = isLive;
            this.url = url;
            this.decodeFrameErrorCount = decodeFrameErrorCount;
        }

        @Override
        public String toString() {
            return "PlayerStatus{" +
                    "width=" + width +
                    ", height=" + height +
                    ", isLive=" + isLive +
                    ", url='" + url + '\'' +
                    ", decodeFrameErrorCount=" + decodeFrameErrorCount +
                    '}';
        }
    }

    /**
     * Uses US symbols so the decimal separator is always a dot, whatever the device locale, which
     * keeps the comma-joined lists unambiguous; it keeps one decimal place, so 23.976 becomes
     * "24.0".
     */
    public String formatDouble(double d) {
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(d);
    }


    private String getReportUrl() {
        // Only the host depends on the environment flag; the path is the same for both hosts.
        boolean env = OpportunityReport.isEnvFormal();
        final String host;
        if (env) {
            host = "https://video-report.example";
        } else {
            host = "http://videoreport.test.example";
        }
        return host + "/report/playSDK/fix_time";
    }

    public void start() {
        if (this.handler == null) {
            // Starts a new looper thread only when none is active, so repeated calls reuse the
            // existing worker.
            HandlerThread handlerThread = new HandlerThread("PlayerRealTimeReporterThread");
            handlerThread.start();
            this.handler = new Handler(handlerThread.getLooper());
        }
    }

    public void stop() {
        if (this.handler != null) {
            // Looper.quit discards messages that have not yet been delivered, so batches still
            // queued on the worker are dropped without being sent.
            this.handler.getLooper().quit();
            this.handler = null;
        }
    }

    /**
     * Blocking POST made on the worker thread; an IOException is printed and swallowed, with no
     * retry, so that batch is lost.
     */
    private void sendJson(String jsonStr) {
        HttpURLConnection conn = null;
        try {
            String urlStr = getReportUrl();
            WLogUtils.e(TAG, "sendHttpsRequest, urlStr:" + urlStr);
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true); // 启用输出流
            conn.setDoInput(true); // 启用输入流
            conn.setUseCaches(false); // 禁用缓存

            conn.setRequestProperty("Content-Type", "application/json");
            conn.connect();

            OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
            out.write(jsonStr);
            out.flush();
            out.close();

            // For error statuses, the getInputStream call below throws an IOException, and that
            // exception is handled by the catch.
            int responseCode = conn.getResponseCode();
            WLogUtils.e(TAG, "responseCode:" + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // 请求成功
                WLogUtils.i(TAG, "播放器实时上报成功");
            } else {
                WLogUtils.w(TAG, "播放器实时上报失败");
            }

            // 获取响应内容
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // Only the first line of the response body is read and logged.
            String line = reader.readLine();
            WLogUtils.e(TAG, "response:" + line);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                // Disconnects on both the success path and the exception path.
                conn.disconnect();
            }
        }
    }




}
