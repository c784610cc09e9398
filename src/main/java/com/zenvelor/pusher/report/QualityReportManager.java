/*
 * Collects push-stream quality samples from encoder and network callbacks into one shared instance
 * and uploads a summary as a form POST. start() resets the time markers. On its first call for an
 * instance it also starts a main-looper tick that calls every collect method with zero each
 * second, so per-second rollovers still happen when no real samples arrive. collectFPS and
 * collectUpVideoBitrate keep one sample per ten-second mark in fpsList and bitrateList. report()
 * sends the averages and jitter of those samples, plus cumulative counters, from a new thread and
 * then drops the sent samples. release() stops collection and clears the singleton, so the next
 * getInstance() starts with zero counters.
 */
package com.zenvelor.pusher.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenvelor.pusher.IPusherListener;
import com.zenvelor.core.util.LogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class QualityReportManager {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * object; release() sets it back to null.
     */
    private static volatile QualityReportManager instance = null;
    private IPusherListener pusherListener;
    private static String TAG = "QualityReportManager";
    /**
     * Every collect method, report() and logMinuteStats do nothing while this is false; start()
     * sets it and release() clears it.
     */
    private volatile boolean running = false;    //是否已启动
    private long upBitrate;    //上行带宽
    private long totalUpVideoBitrate;    //视频帧实际大小，算码率所用
    private long downBitrate;    //下行带宽
    private String pushUrl;    //推流地址
    private String channelId;    //频道ID
    private long startTime;    // 开始推流时间
    private int retryCount;    //重试次数
    private int lostFrameCount;    //丢帧次数
    /**
     * Whole seconds taken from System.nanoTime(), not wall-clock time, so only differences between
     * these values carry meaning.
     */
    private long lastFpsSecond;    //上一秒
    /**
     * Running sum of the fps arguments received during second lastFpsSecond; it becomes a sample
     * when that second closes.
     */
    private int currentFps;
    private volatile long lastUpBitrateSecond;
    private volatile long lastVideoBitrateSecond;
    private long currentVideoBitrate;
    /**
     * Collect calls add to these lists and the report thread trims them, hence the synchronized
     * wrappers; each element is one sample taken at a second divisible by ten.
     */
    private List<Integer> fpsList = Collections.synchronizedList(new ArrayList());
    private List<Long> bitrateList = Collections.synchronizedList(new ArrayList());
    private int totalFrameCount;
    private String netType;   //网络类型
    private long pushDuration;    //推流时长
    private String fpsShake;    //视频帧率-抖动系数
    private String fpsAvg;    //视频帧率-平均值
    private String bitrateShake;    //码率-抖动系数
    private String bitrateAvg;    //码率-平均值
    private Context context;
    private volatile Handler handler;
    private String userId;
    private String authToken;
    private String business;
    private String appId;
    private String source;
    private String osVersion = "no";
    private String sdkVersion = "4.0.5.15";
    /**
     * Reference values from setParam; the jitter figures measure deviation from these.
     */
    private int targetFps;
    private int targetBitrate;
    public static final int TEST_ENVIRONMENT = 0;
    public static final int FORMAL_ENVIRONMENT = 1;
    public static final int STABLE_ENVIRONMENT = 2;
    public static final String NETWORK_TYPE_WIFI = "wifi";
    public static final String NETWORK_MOBILE = "mobile";
    public static final String NETWORK_TYPE_NONE = "none";
    private String category;
    /**
     * Shared by all stats code; it formats to two decimals, so 12.5 becomes 12.50.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private static String reportUrl = "https://report.example/live/push_report";

    private QualityReportManager() {

    }

    public static QualityReportManager getInstance() {
        if (instance == null) {
            synchronized (QualityReportManager.class) {
                if (instance == null) {
                    instance = new QualityReportManager();
                }
            }
        }

        return instance;
    }

    /**
     * Only 1 and 2 change the upload address. Any other value, including TEST_ENVIRONMENT (0),
     * leaves the current address, which starts as the formal one.
     */
    public static void setUrlStr(int env) {
        if (env == 1) {
            reportUrl = "https://report.example/live/push_report";
        } else if (env == 2) {
            reportUrl = "https://report-stable.example/live/push_report";
        }

    }

    /**
     * Adds to a running total that start() never resets; only a new instance after release()
     * starts it from zero.
     */
    public void collectDownBitrate(int downBitrate) {
        if (this.isRunning()) {
            this.downBitrate += (long) downBitrate;
        }
    }

    public void collectReConnect() {
        if (this.isRunning()) {
            // Cumulative like the other counters, and sent unchanged as reconnect_count in every
            // report.
            ++this.retryCount;
            LogUtils.v(TAG, "collectReConnect retryCount: " + this.retryCount);
        }
    }

    /**
     * A zero from the one-second tick adds nothing and skips the log.
     */
    public void collectLostFPS(int lostFrameCount) {
        if (this.isRunning()) {
            this.lostFrameCount += lostFrameCount;
            if (lostFrameCount > 0) {
                LogUtils.v(TAG, "collectLostFPS lostFrameCount: " + this.lostFrameCount);
            }

        }
    }

    /**
     * Each call adds its fps to the current second's sum. The first call in a later second closes
     * the previous second, pushes its sum to the listener and, if that second is divisible by ten,
     * stores the sum in fpsList. Example: lastFpsSecond 100 with a sum of 25, then a call at
     * second 101, adds 25 to the list and starts second 101 with the new argument.
     */
    public void collectFPS(int fps) {
        if (this.isRunning()) {
            // Counts calls, including the zero-argument calls from the one-second tick; the total
            // is sent as video_frame_all.
            ++this.totalFrameCount;
            long nowSecond = System.nanoTime() / 1000000000L;
            if (nowSecond > this.lastFpsSecond) {
                if (this.pusherListener != null) {
                    this.pusherListener.onCollectFPSListener(this.currentFps);
                }

                // seconds without samples are recorded as 0 fps (one sample every 10 seconds)
                while (this.lastFpsSecond < nowSecond - 1L) {
                    // Example: lastFpsSecond 108 and nowSecond 112 step through 108, 109 and 110,
                    // and only 110 adds a zero. The loop leaves lastFpsSecond at 111, which is not
                    // divisible by ten, so the sum is not stored.
                    if (this.lastFpsSecond % 10L == 0L) {
                        this.fpsList.add(Integer.valueOf(0));
                    }

                    ++this.lastFpsSecond;
                }

                if (this.lastFpsSecond % 10L == 0L) {
                    this.fpsList.add(Integer.valueOf(this.currentFps));
                    LogUtils.w(TAG, "collectFPS fps_list: " + this.fpsList);
                }

                // Exact equality, so each ten-, thirty- and sixty-minute log fires only if a
                // rollover happens in exactly that second after start().
                if (nowSecond - this.startTime == 600L) {
                    this.logMinuteStats(10);
                }

                if (nowSecond - this.startTime == 1800L) {
                    this.logMinuteStats(30);
                }

                if (nowSecond - this.startTime == 3600L) {
                    this.logMinuteStats(60);
                }

                // Order matters: the sample above must use the old sum before the new second
                // starts with this call's fps.
                this.lastFpsSecond = nowSecond;
                this.currentFps = fps;
            } else {
                this.currentFps += fps;
            }

        }
    }

    /**
     * Sums the arguments within one second. On the first call of a later second, the previous
     * total divided by 1024 is logged and given to the listener. Example: three calls of 40960 in
     * one second give 122880, reported as 120.
     */
    public void collectUpBitrate(int upBitrate) {
        if (this.isRunning()) {
            long nowSecond = System.nanoTime() / 1000000000L;
            if (nowSecond > this.lastUpBitrateSecond) {
                LogUtils.v(TAG, "collectUpBitrate upBitrate: " + this.upBitrate / 1024L + " kpbs");
                if (this.pusherListener != null) {
                    this.pusherListener.onCollectUpBitrateListener(this.upBitrate / 1024L);
                }

                this.upBitrate = (long) upBitrate;
                this.lastUpBitrateSecond = nowSecond;
            } else {
                this.upBitrate += (long) upBitrate;
            }

        }
    }

    public void collectUpAudioBitrate(int upAudioBitrate) {
        if (this.isRunning()) ;
    }

    /**
     * Same per-second rollover as collectFPS, but the stored sample is the closed second's total
     * divided by 1024, and gap seconds divisible by ten store 0.
     */
    public void collectUpVideoBitrate(int upVideoBitrate) {
        if (this.isRunning()) {
            this.totalUpVideoBitrate += (long) upVideoBitrate;
            long nowSecond = System.nanoTime() / 1000000000L;
            if (nowSecond > this.lastVideoBitrateSecond) {
                while (this.lastVideoBitrateSecond < nowSecond - 1L) {
                    if (this.lastVideoBitrateSecond % 10L == 0L) {
                        this.bitrateList.add(0L);
                    }

                    ++this.lastVideoBitrateSecond;
                }

                if (this.lastVideoBitrateSecond % 10L == 0L) {
                    this.bitrateList.add(this.currentVideoBitrate / 1024L);
                    LogUtils.v(TAG, "collectUpVideoBitrate bitrate_list: " + this.bitrateList);
                }

                this.currentVideoBitrate = (long) upVideoBitrate;
                this.lastVideoBitrateSecond = nowSecond;
            } else {
                this.currentVideoBitrate += (long) upVideoBitrate;
            }

        }
    }

    /**
     * Stores the identifiers sent with each report and the targets used for jitter; nothing checks
     * them, and a null text value is sent as the word null.
     */
    public void setParam(String channelId, String auther, String authToken, String business, String appid, String source, int fps, int bitrate, String category) {
        this.channelId = channelId;
        this.userId = auther;
        this.authToken = authToken;
        this.business = business;
        this.appId = appid;
        this.source = source;
        this.targetFps = fps;
        this.targetBitrate = bitrate;
        this.category = category;
    }

    /**
     * Clears both sample lists and sets every second marker to now, but leaves counters such as
     * retryCount and lostFrameCount unchanged. The tick is created only while handler is null, so
     * calling start again on the same instance does not add a second tick.
     */
    public void start(Context tp, String RetryUrl, IPusherListener listener) {
        this.bitrateList.clear();
        this.fpsList.clear();

        this.pusherListener = listener;
        this.pushUrl = RetryUrl;
        this.context = tp;
        long nowSecond = System.nanoTime() / 1000000000L;
        this.startTime = nowSecond;
        this.lastFpsSecond = nowSecond;
        this.lastUpBitrateSecond = nowSecond;
        this.lastVideoBitrateSecond = nowSecond;
        this.running = true;
        this.netType = this.getNetType(tp);
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
            this.scheduleCollect();
        }

    }

    /**
     * Computes the average of bitrateList and the mean squared difference from targetBitrate, both
     * kept as two-decimal text. Example: samples 500 and 700 with target 600 give an average of
     * 600.00 and a jitter of 10000.00. The list must hold at least one sample, because size
     * divides both sums.
     */
    private void computeBitrateStats() throws Exception {
        int size = this.bitrateList.size();
        float sum = 0.0F;

        for (int index = 0; index < size; ++index) {
            sum += (float) this.bitrateList.get(index).longValue();
        }

        String formatted = this.decimalFormat.format((double) (sum / (float) size));
        this.bitrateAvg = formatted + "";
        sum = 0.0F;

        for (int index = 0; index < size; ++index) {
            sum = (float) ((double) sum + Math.pow((double) (this.bitrateList.get(index).longValue() - (long) this.targetBitrate), 2.0D));
        }

        formatted = this.decimalFormat.format((double) (sum / (float) size));
        this.bitrateShake = formatted + "";
    }

    /**
     * Same calculation over fpsList against targetFps; samples 20 and 30 with target 25 give 25.00
     * for both the average and the jitter.
     */
    private void computeFpsStats() throws Exception {
        int size = this.fpsList.size();
        float sum = 0.0F;

        String formatted;
        for (int index = 0; index < size; ++index) {
            sum += (float) this.fpsList.get(index).intValue();
        }

        formatted = this.decimalFormat.format((double) (sum / (float) size));
        this.fpsAvg = formatted + "";
        sum = 0.0F;

        for (int index = 0; index < size; ++index) {
            sum = (float) ((double) sum + Math.pow((double) (this.fpsList.get(index).intValue() - this.targetFps), 2.0D));
        }

        formatted = this.decimalFormat.format((double) (sum / (float) size));
        this.fpsShake = formatted + "";
    }

    /**
     * report() checks this so the stats never divide by an empty count.
     */
    private boolean hasData() {
        return this.fpsList.size() != 0 && this.bitrateList.size() != 0;
    }

    private boolean isRunning() {
        return this.running;
    }

    /**
     * Runs on a worker thread started by report(). If the stats step throws, nothing is sent and
     * the lists are kept. Once a send is attempted, finally removes the samples that were present
     * when the stats were computed, whatever the outcome, so the next report covers only new
     * samples. The counters stay cumulative.
     */
    private void doReport() {
        long duration;
        // The sizes are read before the stats, so the finally block trims only up to these counts;
        // samples added while the request is in flight stay for the next report.
        final int fpsCount = this.fpsList.size();
        final int bitrateCount = this.bitrateList.size();
        try {
            this.computeFpsStats();
            this.computeBitrateStats();
            long nowSecond = System.nanoTime() / 1000000000L;
            duration = nowSecond - this.startTime;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.w(TAG, "reportData:" + e);
            return;
        }

        this.pushDuration = duration;
        HttpURLConnection conn = null;
        DataOutputStream out = null;

        try {
            StringBuilder builder = new StringBuilder();
            // Text values are URL-encoded below; numeric values are appended exactly as stored.
            builder.append("biz").append("=").append(encodeValue(this.business)).append("&");
            builder.append("appid").append("=").append(encodeValue(this.appId)).append("&");
            builder.append("os_type").append("=").append("android").append("&");
            builder.append("os_version").append("=").append(this.osVersion).append("&");
            builder.append("sdk_version").append("=").append(this.sdkVersion).append("&");
            builder.append("test").append("=").append("1").append("&");
            builder.append("userid").append("=").append(encodeValue(this.userId)).append("&");
            builder.append("cate").append("=").append(encodeValue(this.category)).append("&");
            builder.append("source").append("=").append(encodeValue(this.source)).append("&");
            builder.append("authtoken").append("=").append(encodeValue(this.authToken)).append("&");
            builder.append("reconnect_count").append("=").append(this.retryCount).append("&");
            builder.append("video_fps_shake_dot").append("=").append(this.fpsShake).append("&");
            builder.append("video_fps_avg_dot").append("=").append(this.fpsAvg).append("&");
            builder.append("video_kbps_shake_dot").append("=").append(this.bitrateShake).append("&");
            builder.append("video_kbps_avg_dot").append("=").append(this.bitrateAvg).append("&");
            builder.append("video_frame_lose_count").append("=").append(this.lostFrameCount).append("&");
            builder.append("video_frame_all").append("=").append(this.totalFrameCount).append("&");
            // Encoded with the platform default charset, not the UTF-8 that encodeValue uses.
            builder.append("url").append("=").append(URLEncoder.encode(this.pushUrl)).append("&");
            builder.append("push_time").append("=").append(this.pushDuration).append("&");
            builder.append("net_type").append("=").append(encodeValue(this.netType)).append("&");
            builder.append("channel_id").append("=").append(encodeValue(this.channelId));

            // The address is passed through ReportServer.resolve before the connection opens.
            URL url = new URL(ReportServer.resolve(reportUrl));
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            conn.connect();

            out = new DataOutputStream(conn.getOutputStream());
            // The body bytes use the platform default charset.
            out.write(builder.toString().getBytes());
            out.flush();
            out.close();

            int code = conn.getResponseCode();
            LogUtils.e(TAG, "responseCode:" + code);
            if (code == 200) {
                LogUtils.i(TAG, "上传成功");
            } else {
                LogUtils.w(TAG, "上传失败");
            }

            // For error status codes, HttpURLConnection throws IOException here, and the catch
            // below only prints it.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String srtResponse = reader.readLine();
            LogUtils.e(TAG, "response:" + srtResponse);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

            removeReported(this.bitrateList, bitrateCount);
            removeReported(this.fpsList, fpsCount);
        }
    }

    private String getNetType(Context context) {

        return "no";
    }

    /**
     * Null becomes the literal text null, so every text field is always present in the body.
     */
    private static String encodeValue(String value) throws IOException {
        return value == null ? "null" : URLEncoder.encode(value, "UTF-8");
    }

    /**
     * Locks on the list itself, which is the monitor the synchronized wrapper uses, so adds cannot
     * interleave with the sublist clear. Math.min keeps the range valid if start() cleared the
     * list in the meantime; for example, count 5 with only 3 elements removes those 3.
     */
    private static void removeReported(List<?> list, int count) {
        synchronized (list) {
            list.subList(0, Math.min(count, list.size())).clear();
        }
    }

    /**
     * Reposts itself after each run, giving a one-second tick on the main looper; the zero
     * arguments only advance the per-second logic. Once release() nulls handler, the pending run
     * finds it null and the chain ends.
     */
    private synchronized void scheduleCollect() {
        if (this.handler != null) {
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    QualityReportManager.this.collectFPS(0);
                    QualityReportManager.this.collectDownBitrate(0);
                    QualityReportManager.this.collectLostFPS(0);
                    QualityReportManager.this.collectUpAudioBitrate(0);
                    QualityReportManager.this.collectUpBitrate(0);
                    QualityReportManager.this.collectUpVideoBitrate(0);
                    QualityReportManager.this.scheduleCollect();
                }
            }, 1000L);
        }
    }

    /**
     * Only the first call after start() acts, so the listener is told once. Because instance
     * becomes null, the next getInstance() returns a new object with zeroed counters.
     */
    public void release() {
        if (this.isRunning()) {
            this.running = false;
            this.handler = null;
            instance = null;
            if (this.pusherListener != null) {
                this.pusherListener.onReleased();
            }

        }
    }

    /**
     * Runs the upload on a new thread, off the caller's thread; nothing happens until each list
     * holds at least one sample.
     */
    public void report() {
        if (this.isRunning()) {
            if (this.hasData()) {
                (new Thread(new Runnable() {
                    public void run() {
                        QualityReportManager.this.doReport();
                    }
                })).start();
            }
        }
    }

    /**
     * Logs the jitter of whatever samples the lists hold at that moment, not only those from the
     * last mins minutes, along with the cumulative lost-frame count.
     */
    private void logMinuteStats(final int mins) {
        if (this.isRunning()) {
            (new Thread(new Runnable() {
                public void run() {
                    try {
                        // Works on array copies, so the loops do not read the live lists while the
                        // tick adds to them.
                        Object[] fps_time_list_array = Arrays.copyOf(QualityReportManager.this.fpsList.toArray(), QualityReportManager.this.fpsList.size());
                        LogUtils.e("PushStats", "fps_time_list: " + Arrays.toString(fps_time_list_array));
                        int fps_list_count = fps_time_list_array.length;
                        int fpsLength = fps_time_list_array.length;

                        float fpsShakeSum = 0.0F;
                        for (int index = 0; index < fpsLength; ++index) {
                            int fpsValue = ((Integer) fps_time_list_array[index]).intValue();
                            fpsShakeSum = (float) ((double) fpsShakeSum + Math.pow((double) (fpsValue - QualityReportManager.this.targetFps), 2.0D));
                        }

                        String fpsShakeText = QualityReportManager.this.decimalFormat.format((double) (fpsShakeSum / (float) fps_list_count));
                        String fps_to_log = mins + "分钟的帧率抖动：" + fpsShakeText;
                        LogUtils.e("PushStats", fps_to_log);
                        Object[] bir_time_list_array = Arrays.copyOf(QualityReportManager.this.bitrateList.toArray(), QualityReportManager.this.bitrateList.size());
                        LogUtils.e("PushStats", "bir_time_list: " + Arrays.toString(bir_time_list_array));
                        int bitrate_list_count = bir_time_list_array.length;
                        int bitrateLength = bir_time_list_array.length;

                        float bitrateShakeSum = 0.0F;
                        for (int index = 0; index < bitrateLength; ++index) {
                            long bitrateValue = (Long) bir_time_list_array[index];
                            bitrateShakeSum = (float) ((double) bitrateShakeSum + Math.pow((double) (bitrateValue - (long) QualityReportManager.this.targetBitrate), 2.0D));
                        }

                        String kb_floasst = QualityReportManager.this.decimalFormat.format((double) (bitrateShakeSum / (float) bitrate_list_count));
                        String minsText = String.valueOf(mins);
                        String kbps_to_log = minsText + "分钟的码率抖动：" + kb_floasst;
                        LogUtils.e("PushStats", kbps_to_log);
                        String minsLabel = String.valueOf(mins);
                        String upload_fps_rate = minsLabel + "分钟的丢帧数：" + QualityReportManager.this.lostFrameCount;
                        LogUtils.e("PushStats", upload_fps_rate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            })).start();
        }
    }
}
