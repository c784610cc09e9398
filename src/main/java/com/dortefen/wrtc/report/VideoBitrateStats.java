/*
 * Holds one round's video send and receive metrics and serialises them to a JSON object with fixed
 * snake_case keys. The reporter writes the send half from an outbound stream entry and the receive
 * half from an inbound one, so one instance can carry both directions. Most metrics are kept as
 * the text read from the stats or as preformatted strings. The two byte counters are kept as
 * numbers only for the next round's bitrate deltas.
 */
package com.dortefen.wrtc.report;

import com.dortefen.wrtc.util.WrtcLog;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoBitrateStats {

    private final String TAG = VideoBitrateStats.class.getSimpleName();

    /**
     * Cumulative bytes sent, as last read from the stats. toJson does not write it; it only serves
     * as the previous value when the next round computes sendBitrate.
     */
    private long bytesSent = 0;
    /**
     * Receive-side counterpart of bytesSent and the baseline for the next round's recvBitrate.
     */
    private long bytesRecv = 0;
    /**
     * Loss ratio text such as "0.015000" or "0", filled from calcPacketLossRate.
     */
    public String packetLossSend;
    public String packetLossRecv;
    public String encodeMs;
    public String inputFps;
    public String inputHeight;
    public String inputWidth;
    public String sendCodec;
    /**
     * Already formatted with a unit, such as "976Kbps". It stays null on a baseline round and is
     * then left out of the JSON.
     */
    public String sendBitrate;
    public String sendFps;
    public String sendHeight;
    public String sendWidth;
    public String decodeMs;
    public String decodedFps;
    public String outputFps;
    public String recvBitrate;
    public String recvFps;
    public String recvHeight;
    public String recvWidth;
    public String nackSent;
    public String nackRecv;
    /**
     * Kept as an int, so it is always written: 0 when it was never set or when googRtt was absent
     * or not numeric.
     */
    public int vRtt;

    /**
     * org.json drops null values, so a direction with no matching stream entry this round leaves
     * its keys out, while v_rtt is always present.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("packets_send_loss", getPacketLossSend());
            jsonObject.put("packets_recv_loss", getPacketLossRecv());
            jsonObject.put("encodems", getEncodeMs());
            jsonObject.put("input_fps", getInputFps());
            jsonObject.put("input_height", getInputHeight());
            jsonObject.put("input_width", getInputWidth());
            jsonObject.put("send_codec", getSendCodec());
            jsonObject.put("send_bitrate", getSendBitrate());
            jsonObject.put("send_fps", getSendFps());
            jsonObject.put("send_height", getSendHeight());
            jsonObject.put("send_width", getSendWidth());
            jsonObject.put("decodems", getDecodeMs());
            jsonObject.put("decoded_fps", getDecodedFps());
            jsonObject.put("output_fps", getOutputFps());
            jsonObject.put("recv_bitrate", getRecvBitrate());
            jsonObject.put("recv_fps", getRecvFps());
            jsonObject.put("recv_height", getRecvHeight());
            jsonObject.put("recv_width", getRecvWidth());
            jsonObject.put("nack_sent", getNackSent());
            jsonObject.put("nack_recv", getNackRecv());
            jsonObject.put("v_rtt", getVRtt());
        } catch (JSONException e) {
            WrtcLog.error(TAG, "toJson() called JSONException = " + e.toString());
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * The reporter reads this from the previous round's instance to form the byte delta.
     */
    public long getBytesSent() {
        return bytesSent;
    }

    /**
     * The parameter name differs from the field, but the value is the same cumulative count.
     */
    public void setBytesSent(long bytesSend) {
        this.bytesSent = bytesSend;
    }

    public long getBytesRecv() {
        return bytesRecv;
    }

    public void setBytesRecv(long bytesRecv) {
        this.bytesRecv = bytesRecv;
    }

    public String getPacketLossSend() {
        return packetLossSend;
    }

    public void setPacketLossSend(String packetLossSend) {
        this.packetLossSend = packetLossSend;
    }

    public String getPacketLossRecv() {
        return packetLossRecv;
    }

    public void setPacketLossRecv(String packetLossRecv) {
        this.packetLossRecv = packetLossRecv;
    }

    public String getEncodeMs() {
        return encodeMs;
    }

    public void setEncodeMs(String encodeMs) {
        this.encodeMs = encodeMs;
    }

    public String getInputFps() {
        return inputFps;
    }

    public void setInputFps(String inputFps) {
        this.inputFps = inputFps;
    }

    public String getInputHeight() {
        return inputHeight;
    }

    public void setInputHeight(String inputHeight) {
        this.inputHeight = inputHeight;
    }

    public String getInputWidth() {
        return inputWidth;
    }

    public void setInputWidth(String inputWidth) {
        this.inputWidth = inputWidth;
    }

    public String getSendCodec() {
        return sendCodec;
    }

    public void setSendCodec(String sendCodec) {
        this.sendCodec = sendCodec;
    }

    public String getSendBitrate() {
        return sendBitrate;
    }

    /**
     * Receives the output of formatBitrate, a unit-suffixed string rather than a raw number.
     */
    public void setSendBitrate(String sendBitrate) {
        this.sendBitrate = sendBitrate;
    }

    public String getSendFps() {
        return sendFps;
    }

    public void setSendFps(String sendFps) {
        this.sendFps = sendFps;
    }

    public String getSendHeight() {
        return sendHeight;
    }

    public void setSendHeight(String sendHeight) {
        this.sendHeight = sendHeight;
    }

    public String getSendWidth() {
        return sendWidth;
    }

    public void setSendWidth(String sendWidth) {
        this.sendWidth = sendWidth;
    }

    public String getDecodeMs() {
        return decodeMs;
    }

    public void setDecodeMs(String decodeMs) {
        this.decodeMs = decodeMs;
    }

    public String getDecodedFps() {
        return decodedFps;
    }

    public void setDecodedFps(String decodedFps) {
        this.decodedFps = decodedFps;
    }

    public String getOutputFps() {
        return outputFps;
    }

    public void setOutputFps(String outputFps) {
        this.outputFps = outputFps;
    }

    public String getRecvBitrate() {
        return recvBitrate;
    }

    public void setRecvBitrate(String recvBitrate) {
        this.recvBitrate = recvBitrate;
    }

    public String getRecvFps() {
        return recvFps;
    }

    public void setRecvFps(String recvFps) {
        this.recvFps = recvFps;
    }

    public String getRecvHeight() {
        return recvHeight;
    }

    public void setRecvHeight(String recvHeight) {
        this.recvHeight = recvHeight;
    }

    public String getRecvWidth() {
        return recvWidth;
    }

    public void setRecvWidth(String recvWidth) {
        this.recvWidth = recvWidth;
    }

    public String getNackSent() {
        return nackSent;
    }

    public void setNackSent(String nackSent) {
        this.nackSent = nackSent;
    }

    public String getNackRecv() {
        return nackRecv;
    }

    public void setNackRecv(String nackRecv) {
        this.nackRecv = nackRecv;
    }

    /**
     * Written under the key v_rtt and filled only from the send-side googRtt.
     */
    public int getVRtt() {
        return vRtt;
    }

    public void setVRtt(int vRtt) {
        this.vRtt = vRtt;
    }
}
