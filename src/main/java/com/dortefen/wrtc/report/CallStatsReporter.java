/*
 * Turns periodic WebRTC StatsReport arrays into per-interval call-quality JSON and posts it, and
 * also posts one-off event records. Each collectReport call builds a new CallStatsReport from the
 * entry types it recognises. It derives bitrates by diffing cumulative byte counters against the
 * previous round's report and dividing by the seconds since that round, then uploads the result.
 * The first round after construction, reset or setFirstReport(true) only becomes the baseline and
 * is not uploaded. The identity block in commonInfo is set through setConfigJson, setClientId and
 * setRoomId, and every upload goes through executeOn with one single-thread executor.
 */
package com.dortefen.wrtc.report;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.dortefen.wrtc.api.EasyPermissions;
import com.dortefen.wrtc.util.AsyncHttpURLConnection;
import com.dortefen.wrtc.util.WrtcLog;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.wrtc.StatsReport;

public class CallStatsReporter {

    public final String TAG = CallStatsReporter.class.getSimpleName();
    /**
     * Shared instance created when the class loads; getInstance returns it.
     */
    public static CallStatsReporter instance = new CallStatsReporter();
    /**
     * Passed into every event and stats payload built afterwards, so setter changes here reach all
     * later uploads.
     */
    public BaseStats commonInfo;
    /**
     * Seconds between the current and the previous collection. collectReport overwrites it before
     * any bitrate is formatted, so the initial value never reaches that division.
     */
    private float intervalSeconds = 10;//时间间隔

    /**
     * Wall-clock millis of the previous collection or reset. It is 0 before either, which makes
     * the first interval very large, but that round is the baseline and none of its bitrates are
     * computed.
     */
    private long lastReportTime = 0l;
    /**
     * Previous round's report; its cumulative byte counters are the baseline for this round's
     * bitrate deltas.
     */
    private CallStatsReport lastReport = null;
    /**
     * While true, collectReport skips every delta and the upload and only stores a baseline.
     */
    private boolean firstReport = true;
    private long sessionId;
    /**
     * Tasks handed to this single worker thread run one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executor;

    public static CallStatsReporter getInstance() {
        return instance;
    }

    public CallStatsReporter(){
        commonInfo = new BaseStats();
        commonInfo.setOsType("android");
        commonInfo.setClientInnerVersion("1.3.9.1");
        commonInfo.setDeviceName("no");
        commonInfo.setSystemVersion("no");
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * optString reads a missing key as an empty string, so an absent key overwrites the earlier
     * value with "". If the string is not valid JSON, the constructor throws before any setter
     * runs, and all four fields keep their old values.
     */
    public void setConfigJson(String configJson) {
        try {
            JSONObject jsonObject = new JSONObject(configJson);
            commonInfo.setImAppId(jsonObject.optString("im_appid"));
            commonInfo.setSource(jsonObject.optString("source"));
            commonInfo.setUserId(jsonObject.optString("userid"));
            commonInfo.setRtcAppId(jsonObject.optString("rtc_appid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setClientId(String clientId) {
        // A null or empty id is ignored, so the current value (initially "00000") stays.
        if(TextUtils.isEmpty(clientId)){
            return;
        }
        commonInfo.setClientId(clientId);
    }

    public void setRoomId(String roomId){
        if(TextUtils.isEmpty(roomId)){
            return;
        }
        commonInfo.setRoomId(roomId);
    }

    public void setSessionId(long sessionId){
        // Stored here and written as text into each new report's connection block during
        // collectReport.
        this.sessionId = sessionId;
    }

    /**
     * 检查权限
     */
    public void checkPermissions(Context context) {
        // A null context sends nothing.
        if (null == context) {
            return;
        }
        // Sends one event when the camera permission is missing, plus exactly one of two audio
        // events depending on whether audio recording is granted, so each call posts one or two
        // events.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            reportEvent("1", "10402");
        }

        if (!EasyPermissions.hasPermissions(context, Manifest.permission.RECORD_AUDIO)) {
            reportEvent("1", "10403");
        } else {
            reportEvent("1", "10404");
        }
    }

    public void reportEvent(final String reportType, final String eventId) {
        // Builds the payload from commonInfo plus the given type and event id, skips sending if it
        // serialises to null or empty, and otherwise posts it; the response body is ignored and
        // failures are only logged.
        ReportData data = new ReportData(commonInfo, reportType, eventId);
        String json = data.toJson();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        WrtcLog.debug("ReportUtils", "actionEvent() , reportType = [" + reportType + "], eventId = [" + eventId + "]");
        ReportHttpConnection connection = new ReportHttpConnection("POST", ReportConfig.getProcessUrl(), json, new AsyncHttpURLConnection.AsyncHttpEvents(){
            @Override
            public void onHttpError(String s) {
                WrtcLog.error("ReportUtils", "actionEvent()->onHttpError() , errorMessage = [" + s + "]");
            }

            @Override
            public void onHttpComplete(String s) {
                //不理会
            }
        });
        connection.executeOn(executor);
    }

    public void collectReport(StatsReport[] statsReports) {
        // A null array is ignored without touching the interval, the baseline or the first-round
        // flag.
        if (null == statsReports) {
            return;
        }
        // For example, a previous collection at 10000 ms and now 12500 ms gives 2.5 s, which every
        // formatBitrate call in this round divides by.
        intervalSeconds = (float) (System.currentTimeMillis() - this.lastReportTime) / 1000;
        //临时收集数据
        CallStatsReport newReport = new CallStatsReport(commonInfo);
        for (StatsReport statsReport : statsReports) {
            try {
                // Set on every loop pass with the same value each time.
                newReport.getConnection().setSessionId(sessionId+"");
                JSONObject statsJsonObject = new JSONObject(statsReport.toJson());
                // Only ssrc entries whose id also contains "ssrc" count as streams. The id then
                // decides the direction, with "send" checked before "recv", and values.mediaType
                // picks the audio or video analyser; any other mediaType is skipped.
                if (statsReport.type.equals("ssrc") && statsReport.id.contains("ssrc")) {
                    if (statsReport.id.contains("send")) {
                        //本地流
                        if (statsJsonObject.has("values")) {
                            JSONObject value = statsJsonObject.getJSONObject("values");
                            if (value.has("mediaType")) {
                                String mediaType = (String) value.opt("mediaType");
                                if (mediaType.equals("video")) {//视频上行
                                    analyzeVideoSend(value, newReport);
                                } else if (mediaType.equals("audio")) {
                                    analyzeAudioSend(value, newReport);
                                }
                            }
                        }
                    } else if (statsReport.id.contains("recv")) {
                        //远端流
                        if (statsJsonObject.has("values")) {
                            JSONObject value = statsJsonObject.getJSONObject("values");
                            if (value.has("mediaType")) {
                                String mediaType = (String) value.opt("mediaType");
                                if (mediaType.equals("video")) {//视频下行
                                    analyzeVideoRecv(value, newReport);
                                } else if (mediaType.equals("audio")) {
                                    analyzeAudioRecv(value, newReport);
                                }
                            }
                        }
                    }
                } else if (statsReport.type.equals("VideoBwe") && statsReport.id.equals("bweforvideo")) {
                    //实际编码码率
                    if (statsJsonObject.has("values")) {
                        JSONObject value = statsJsonObject.getJSONObject("values");
                        // googActualEncBitrate is already in bits per second, so it goes straight
                        // to formatBps without the byte-to-bit interval conversion.
                        newReport.getConnection().setActualEncBitrate(formatBps(value.optLong("googActualEncBitrate")));
                    }
                } else if (statsReport.type.equals("googCandidatePair")) {
                    if (statsJsonObject.has("values")) {
                        JSONObject value = statsJsonObject.getJSONObject("values");
                        // Only a pair flagged active is copied; if several are active, the last
                        // one in the array overwrites the others.
                        boolean googActiveConnection = value.optBoolean("googActiveConnection");
                        if (googActiveConnection) {
                            newReport.getConnection().setBytesSent(value.optLong("bytesSent"));//发送的字节数
                            newReport.getConnection().setBytesRecv(value.optLong("bytesReceived"));//接收的字节数
                            newReport.getConnection().setRtt(value.optString("googRtt")); //往返时间，目标到发送方的时间
                            newReport.getConnection().setLocalCandidateType(value.optString("googLocalCandidateType")); //本地网络连接类型(host：初始类型)
                            newReport.getConnection().setRemoteCandidateType(value.optString("googRemoteCandidateType")); //对端网络连接类型(srfix：逆向穿透类型)
                            newReport.getConnection().setTransportType(value.optString("googTransportType")); //连接协议类型
                            // Cumulative connection byte counters are diffed against the previous
                            // round, and a negative delta is clamped to 0 before conversion.
                            if(null!=lastReport&&!firstReport){
                                Long sendTmp = newReport.getConnection().getBytesSent() - lastReport.getConnection().getBytesSent();
                                Long recvTmp = newReport.getConnection().getBytesRecv() - lastReport.getConnection().getBytesRecv();

                                Long sendBytes = sendTmp > 0 ? sendTmp : 0l;
                                Long recvBytes = recvTmp > 0 ? recvTmp : 0l;
                                newReport.getConnection().setSendBitrate(formatBitrate(sendBytes)); //本端发送流动的比特率
                                newReport.getConnection().setRecvBitrate(formatBitrate(recvBytes)); //本端接收流动的比特率
                            }
                        }
                    }
                } else if (statsReport.type.equals("localcandidate")) {
                    if (statsJsonObject.has("values")) {
                        JSONObject candidateObj = statsJsonObject.getJSONObject("values");
                        // Any local candidate carrying networkType sets the field to the fixed
                        // text "no"; the reported value itself is not read.
                        if (candidateObj.has("networkType")) {
                            newReport.getConnection().setNetworkType("no"); //当前网络类型
                        }
                    }
                }
            } catch (JSONException e) {
                WrtcLog.error("ReportUtils", "collectionReport() , jsonException = [" + WrtcLog.getStackInfo(e) + "]");
            }
        }
        // Serialised before the baseline check, so a baseline round still builds its JSON.
        String report2Json = newReport.toJson();
        if (TextUtils.isEmpty(report2Json)) {
            return;
        }
        // 第一次扔掉
        if (null != this.lastReport && !firstReport) {
            ReportHttpConnection connection = new ReportHttpConnection("POST", ReportConfig.getDataUrl(), report2Json, new AsyncHttpURLConnection.AsyncHttpEvents(){
                @Override
                public void onHttpError(String s) {
                    WrtcLog.error("ReportUtils", "collectionReport()->onHttpError() , errorMessage = [" + s + "]");
                }

                @Override
                public void onHttpComplete(String s) {
                    //不理会
                }
            });
            connection.executeOn(executor);
        }
        // These three updates run whether or not anything was uploaded, so the next call diffs
        // against this round and measures its interval from now.
        firstReport = false;
        this.lastReportTime = System.currentTimeMillis();
        this.lastReport = newReport;
    }

    public void setFirstReport(boolean first){
        this.firstReport = first;
    }

    /**
     * Makes the next collectReport a baseline-only round, starts its interval from now and
     * restores the placeholder ids through the setters. lastReport is kept, but nothing is diffed
     * against it while firstReport is true, and the config fields in commonInfo are left alone.
     */
    public void reset(){
        WrtcLog.debug("ReportUtils", "reSet()");
        this.firstReport = true;
        this.lastReportTime = System.currentTimeMillis();
        this.sessionId = 0;
        setClientId("00000");
        setRoomId("00000");
    }

    /**
     * Fills the video send fields from one outbound ssrc entry. Any exception ends the method at
     * that point and leaves the later fields unset for this round, for example a failed number
     * parse in the loss calculation.
     */
    private void analyzeVideoSend(JSONObject statsJson, CallStatsReport newReport) {
        VideoBitrateStats videoReport = newReport.getVideo();
        try {
            videoReport.setPacketLossSend(calcPacketLossRate(statsJson.optString("packetsLost"), statsJson.optString("packetsSent"))); //发送的丢包率
//            googAvgEncodeMs	"5.9124736842105262"	发送方发送数据包的平均处理延迟 单位:ms
            videoReport.setEncodeMs(statsJson.optString("googAvgEncodeMs"));
            videoReport.setInputFps(statsJson.optString("googFrameRateInput")); //视频捕捉器或临时文件输入模块的捕获帧率，单位为帧/秒
            videoReport.setInputHeight(statsJson.optString("googFrameHeightInput")); //视频捕获起或临时文件输入模块输入的帧的高度
            videoReport.setInputWidth(statsJson.optString("googFrameWidthInput")); //视频捕获起或临时文件输入模块输入的帧的宽度
            videoReport.setSendCodec(statsJson.optString("googCodecName")); //使用的编码类型
            videoReport.setBytesSent(statsJson.optLong("bytesSent")); //收集的所有包发送的字节和，
            //计算码率，不能第一次算，
            if (null != lastReport && !firstReport) {
                // For example, 2500000 cumulative bytes now against 1250000 last round over 10 s
                // gives 1250000 * 8 / 10 = 1000000 bps, which formatBps shows as "976Kbps".
                Long sendBitrate = videoReport.getBytesSent() - lastReport.getVideo().getBytesSent();
                videoReport.setSendBitrate(formatBitrate(sendBitrate));
            }
            videoReport.setSendFps(statsJson.optString("googFrameRateSent")); //编码的帧率
            videoReport.setSendHeight(statsJson.optString("googFrameHeightSent")); //发布的帧高宽高
            videoReport.setSendWidth(statsJson.optString("googFrameWidthSent")); //发布的帧高宽宽
            videoReport.setNackSent(statsJson.optString("googNacksReceived")); //接收端发送的丢包数
            videoReport.setVRtt(statsJson.optInt("googRtt")); //往返时间，从RTCP的发布时间到SR包

            // Unlike the opt calls above, getString throws when the key is absent, and the catch
            // below handles that.
            newReport.getConnection().setFirsReceived(statsJson.getString("googFirsReceived")); //FIR帧的反馈包数
        } catch (Exception exception) {
            WrtcLog.error("ReportUtils", "analysisVideoSend() , JSONException = [" + WrtcLog.getStackInfo(exception) + "]");
        }
    }

    /**
     * Receive-side counterpart of analyzeVideoSend that writes the recv fields of the same
     * VideoBitrateStats, so one report holds both directions.
     */
    private void analyzeVideoRecv(JSONObject statsJson, CallStatsReport newReport) {
        VideoBitrateStats videoReport = newReport.getVideo();
        try {
            videoReport.setPacketLossRecv(calcPacketLossRate(statsJson.optString("packetsLost"), statsJson.optString("packetsReceived"))); //接收的丢包率
            videoReport.setDecodeMs(statsJson.optString("googDecodeMs")); //解码器的平均解码延迟，毫秒为单位
            videoReport.setDecodedFps(statsJson.optString("googFrameRateDecoded")); //解码帧率
            videoReport.setOutputFps(statsJson.optString("googFrameRateOutput")); //渲染帧率
            videoReport.setRecvFps(statsJson.optString("googFrameRateReceived")); //接收帧率
            videoReport.setRecvWidth(statsJson.optString("googFrameWidthReceived"));
            videoReport.setRecvHeight(statsJson.optString("googFrameHeightReceived"));
            videoReport.setNackRecv(statsJson.optString("googNacksSent")); //发送的丢包数
            videoReport.setBytesRecv(statsJson.optLong("bytesReceived")); //收集的所有包接收的字节和
            //计算码率，不能第一次算
            if (null != lastReport && !firstReport) {
                Long recvBitrate = videoReport.getBytesRecv() - lastReport.getVideo().getBytesRecv();
                videoReport.setRecvBitrate(formatBitrate(recvBitrate));
            }
        } catch (Exception exception) {
            WrtcLog.error("ReportUtils", "analysisVideoRecv() , JSONException = [" + WrtcLog.getStackInfo(exception) + "]");
        }
    }

    private void analyzeAudioSend(JSONObject statsJson, CallStatsReport newReport) {
        AudioStats audioReport = newReport.getAudio();
        try {
            // A missing packetsLost counts as "0", which makes calcPacketLossRate return "0"
            // without parsing packetsSent.
            audioReport.setPacketsSendLoss(calcPacketLossRate(statsJson.has("packetsLost")?statsJson.optString("packetsLost"):"0", statsJson.optString("packetsSent"))); //发送的丢包率
            // The cumulative bytesSent count is stored in the startTime field, and the next round
            // reads it back through getStartTime to form the bitrate delta.
            audioReport.setStartTime(statsJson.optLong("bytesSent")); //发送的字节数
            audioReport.setAudioRtt(statsJson.optInt("googRtt")); //报文rtt值
            //计算码率
            if (null != lastReport && !firstReport) {
                Long sendBitrate = audioReport.getStartTime() - lastReport.getAudio().getStartTime();
                audioReport.setSendBitrate(formatBitrate(sendBitrate));
            }
            audioReport.setSendCodec(statsJson.optString("googCodecName")); //编码格式
        } catch (Exception exception) {
            WrtcLog.error("ReportUtils", "analysisAudioSend() , JSONException = [" + WrtcLog.getStackInfo(exception) + "]");
        }
    }

    private void analyzeAudioRecv(JSONObject statsJson, CallStatsReport newReport) {
        AudioStats audioReport = newReport.getAudio();
        try {
            audioReport.setPacketsRecvLoss(calcPacketLossRate(statsJson.optString("packetsLost"), statsJson.optString("packetsReceived"))); //接收的丢包率
            //计算码率
            audioReport.setEndTime(statsJson.optLong("bytesReceived")); //接收的字节数
            if (null != lastReport && !firstReport) {
                Long recvBitrate = audioReport.getEndTime() - lastReport.getAudio().getEndTime();
                audioReport.setRecvBitrate(formatBitrate(recvBitrate));
            }
            audioReport.setRecvCodec(statsJson.optString("googCodecName")); //解码格式
            audioReport.setExpandRate(statsJson.optString("googExpandRate")); //产生音频延迟
            audioReport.setCurrentDelay(statsJson.optString("googCurrentDelayMs")); //媒体播放时的渲染延迟
        } catch (Exception exception) {
            WrtcLog.error("ReportUtils", "analysisAudioRecv() , JSONException = [" + WrtcLog.getStackInfo(exception) + "]");
        }
    }

    /**
     * Returns lost divided by sent or received as text, rounded half-up to six decimals; an exact
     * "0" on either side returns "0" without parsing. For example, "3" and "200" give 0.015 as a
     * float, printed as "0.015000". A non-numeric or empty string, which optString gives for a
     * missing key, makes parseFloat throw NumberFormatException, and the analyse methods catch
     * that.
     */
    private String calcPacketLossRate(String packetLost, String packetSend) {
        if (packetLost.equals("0") || packetSend.equals("0")) {
            return "0";
        }
        float percent;
        percent = Float.parseFloat(packetLost) / Float.parseFloat(packetSend);
        BigDecimal bigDecimal = new BigDecimal(percent);
        return bigDecimal.setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private String formatBitrate(long frameRate) {
        // Converts a byte delta to bits per second over the current intervalSeconds and truncates
        // to a whole number before formatBps.
        return formatBps((long) (frameRate * 8 / intervalSeconds));
    }

    /**
     * Formats a value already in bits per second, truncating at each step.
     */
    private String formatBps(long f) {
        // Thresholds and divisors are powers of 1024. So 2000000 becomes "1Mbps", and exactly
        // 1048576 falls to the Kbps branch as "1024Kbps".
        if (f > 1048576) {
            f = f / 1024 / 1024;
            return f + "Mbps";
        } else if (f > 1024) {
            f = f / 1024;
            return f + "Kbps";
        } else {
            return f + "bps";
        }
    }
}
