/*
 * Holds one remote user's id and video and audio block rates taken from TRTC remote statistics,
 * and writes them as one entry of TimingReport's av_quality list.
 */
package com.zenvelor.wbrtckit.report.bean;

import com.tencent.trtc.TRTCStatistics;
import com.zenvelor.wbrtckit.report.ReportKeys;

import org.json.JSONObject;

public class RemoteStats {
    public String userId;
    public int videoBlockRate;
    public int audioBlockRate;

    public RemoteStats(TRTCStatistics.TRTCRemoteStatistics remoteStatistics) {
        this.userId = remoteStatistics.userId;
        this.audioBlockRate = remoteStatistics.audioBlockRate;
        this.videoBlockRate = remoteStatistics.videoBlockRate;
    }

    /**
     * Rates are written as strings, so 5 becomes "5". A null userId drops the userid key, because
     * put removes a key for a null value.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ReportKeys.USER_ID_ALT, userId);
            jsonObject.put(ReportKeys.VIDEO_BLOCK_RATE, String.valueOf(videoBlockRate));
            jsonObject.put(ReportKeys.AUDIO_BLOCK_RATE, String.valueOf(audioBlockRate));
        }catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

}
