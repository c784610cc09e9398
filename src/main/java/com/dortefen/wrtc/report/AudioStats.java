/*
 * Holds one snapshot of audio call statistics, mostly as preformatted strings plus an integer
 * round-trip time, and turns it into the JSON object that CallStatsReport nests under the key
 * "audio". Fields are public and also have setters, so whoever gathers the stats may fill them
 * either way before toJson is called. The start and end times are kept alongside but are not part
 * of the JSON.
 */
package com.dortefen.wrtc.report;

import com.dortefen.wrtc.util.WrtcLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioStats {
    /**
     * Instance-level log tag, used only when serialization fails.
     */
    private final String TAG = AudioStats.class.getSimpleName();
    /**
     *  音频丢包率
     */
    public String packetsSendLoss;
    /**
     * 音频丢包率
     */
    public String packetsRecvLoss;
    /**
     * 音频发送码率，单位：kbps
     */
    public String sendBitrate;
    /**
     * 音频发送编码，默认使用opus
     */
    public String sendCodec;
    /**
     * 音频延迟缓存队列大小，单位：ms
     */
    public String currentDelay;
    /**
     * 音频外推算法的原理就是用当前包播放的声音因子来估算丢包位置的声音因子
     */
    public String expandRate;
    /**
     * 音频接收码率，单位：kbps
     */
    public String recvBitrate;
    /**
     * 音频接收编码，默认使用opus
     */
    public String recvCodec;

    /**
     * audio rtt
     */
    public int audioRtt;

    /**
     * Zero until set; toJson does not include them.
     */
    private long startTime = 0l;
    private long endTime = 0l;

    public String toJson() {
        // Keys are fixed snake_case names; org.json's put removes the key when the value is null,
        // so string fields never set are left out of the output.
        JSONObject object = new JSONObject();
        try {
            object.put("packets_send_loss", getPacketsSendLoss());
            object.put("packets_recv_loss", getPacketsRecvLoss());
            object.put("send_bitrate", getSendBitrate());
            object.put("send_codec", getSendCodec());
            object.put("current_delay", getCurrentDelay());
            object.put("expand_rate", getExpandRate());
            object.put("recv_bitrate", getRecvBitrate());
            object.put("recv_codec", getRecvCodec());
            // audioRtt is a primitive int, so the "a_rtt" key is always present, holding 0 if
            // never set.
            object.put("a_rtt", getAudioRtt());
        } catch (JSONException e) {
            // On JSONException the error is logged and the partly filled object is still returned
            // instead of failing.
            WrtcLog.error(TAG, "toJson() called JSONException = " + e.toString());
            e.printStackTrace();
        }
        return object.toString();
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPacketsSendLoss() {
        return packetsSendLoss;
    }

    public void setPacketsSendLoss(String packetsSendLoss) {
        this.packetsSendLoss = packetsSendLoss;
    }

    public String getPacketsRecvLoss() {
        return packetsRecvLoss;
    }

    public void setPacketsRecvLoss(String packetsRecvLoss) {
        this.packetsRecvLoss = packetsRecvLoss;
    }

    public String getSendBitrate() {
        return sendBitrate;
    }

    public void setSendBitrate(String sendBitrate) {
        this.sendBitrate = sendBitrate;
    }

    public String getSendCodec() {
        return sendCodec;
    }

    public void setSendCodec(String sendCodec) {
        this.sendCodec = sendCodec;
    }

    public String getCurrentDelay() {
        return currentDelay;
    }

    public void setCurrentDelay(String currentDelay) {
        this.currentDelay = currentDelay;
    }

    public String getExpandRate() {
        return expandRate;
    }

    public void setExpandRate(String expandRate) {
        this.expandRate = expandRate;
    }

    public String getRecvBitrate() {
        return recvBitrate;
    }

    public void setRecvBitrate(String recvBitrate) {
        this.recvBitrate = recvBitrate;
    }

    public String getRecvCodec() {
        return recvCodec;
    }

    public void setRecvCodec(String recvCodec) {
        this.recvCodec = recvCodec;
    }

    public int getAudioRtt() {
        return audioRtt;
    }

    public void setAudioRtt(int audioRtt) {
        this.audioRtt = audioRtt;
    }
}
