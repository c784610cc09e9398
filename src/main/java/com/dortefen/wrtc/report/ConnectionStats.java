/*
 * Holds one snapshot of connection-level call figures, all as strings, and serializes them into a
 * flat JSON object. The figures are bitrates, round-trip time, ICE candidate and transport types,
 * first-frame timings, encoder bitrate and network type. Fields are public and also have setters.
 * The start and end timestamps ride along, but toJson does not emit them.
 */
package com.dortefen.wrtc.report;

import com.dortefen.wrtc.util.WrtcLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connection-level statistics as strings. CallStatsReport nests this output under the key "bwe".
 */
public class ConnectionStats {
    /**
     * Log tag for the serialization error path.
     */
    private final String TAG = ConnectionStats.class.getSimpleName();

    /**
     *  连接接收码率，单位：kbps
     */
    public String connRecvBitrate;
    /**
     *  连接发送码率，单位：kbps
     */
    public String connSendBitrate;
    /**
     *  连接RTT，单位：ms
     */
    public String rtt;
    /**
     *  本地Candidate类型
     */
    public String localCandidateType;
    /**
     *  远端Candidate类型
     */
    public String remoteCandidateType;
    /**
     *  Transport类型，UDP/TCP
     */
    public String transportType;
    /**
     *  首视频帧显示时间，单位：ms
     */
    public String firstFrameReceived;
    /**
     *  首视频帧时间点
     */
    public String firstStreamReceived;
    /**
     *  发送编码实际码率，单位：Kbps
     */
    public String actualEncBitrate;
    /**
     * 网络类型，有线网络，wifi网络，移动网络，无网络
     */
    public String networkType;

    /**
     * Zero until set and never read by toJson.
     */
    private long startTime = 0l;
    private long endTime = 0l;

    public String toJson() {
        // Keys mirror the field names in snake_case. Because org.json drops a key whose value is
        // null, any field still unset is missing from the result rather than written as null.
        JSONObject object = new JSONObject();
        try {
            object.put("conn_recv_bitrate", getConnRecvBitrate());
            object.put("conn_send_bitrate", getConnSendBitrate());
            object.put("rtt", getRtt());
            object.put("local_candidate_type", getLocalCandidateType());
            object.put("remote_candidate_type", getRemoteCandidateType());
            object.put("transport_type", getTransportType());
            // firstFrameReceived and firstStreamReceived go out under their own keys with no
            // conversion, so their format is whatever the caller stored.
            object.put("first_frame_received", getFirstFrameReceived());
            object.put("first_stream_received", getFirstStreamReceived());
            object.put("actual_enc_bitrate", getActualEncBitrate());
            object.put("network_type", getNetworkType());
        } catch (JSONException e) {
            // Logged at debug level here, while AudioStats logs the same failure as an error; in
            // both cases the partial object is returned.
            WrtcLog.debug(TAG, "toJson() called JSONException = " + e.toString());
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

    /**
     * The getters return the public fields unchanged; toJson reads through them, so a subclass
     * overriding a getter changes what is serialized.
     */
    public String getConnRecvBitrate() {
        return connRecvBitrate;
    }

    public void setConnRecvBitrate(String connRecvBitrate) {
        this.connRecvBitrate = connRecvBitrate;
    }

    public String getConnSendBitrate() {
        return connSendBitrate;
    }

    public void setConnSendBitrate(String connSendBitrate) {
        this.connSendBitrate = connSendBitrate;
    }

    public String getRtt() {
        return rtt;
    }

    public void setRtt(String rtt) {
        this.rtt = rtt;
    }

    public String getLocalCandidateType() {
        return localCandidateType;
    }

    public void setLocalCandidateType(String localCandidateType) {
        this.localCandidateType = localCandidateType;
    }

    public String getRemoteCandidateType() {
        return remoteCandidateType;
    }

    public void setRemoteCandidateType(String remoteCandidateType) {
        this.remoteCandidateType = remoteCandidateType;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getFirstFrameReceived() {
        return firstFrameReceived;
    }

    public void setFirstFrameReceived(String firstFrameReceived) {
        this.firstFrameReceived = firstFrameReceived;
    }

    public String getFirstStreamReceived() {
        return firstStreamReceived;
    }

    public void setFirstStreamReceived(String firstStreamReceived) {
        this.firstStreamReceived = firstStreamReceived;
    }

    public String getActualEncBitrate() {
        return actualEncBitrate;
    }

    public void setActualEncBitrate(String actualEncBitrate) {
        this.actualEncBitrate = actualEncBitrate;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}
