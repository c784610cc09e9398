/*
 * Holds local video and audio figures copied from a TRTC local statistics object and writes them
 * as a JSON entry.
 */
package com.zenvelor.wbrtckit.report.bean;

import com.tencent.trtc.TRTCStatistics;
import com.zenvelor.wbrtckit.report.ReportKeys;

import org.json.JSONObject;

public class LocalStats {
    public int height;
    public int width;
    public int frameRate;
    public int videoBitrate;
    public int audioBitrate;

    public LocalStats() {

    }

    /**
     * Copies each figure only when it is non-zero; a zero source value leaves the field at its
     * default of 0.
     */
    public LocalStats(TRTCStatistics.TRTCLocalStatistics localStatistics) {
        if (localStatistics.height != 0) {
            this.height = localStatistics.height;
        }
        if (localStatistics.width != 0) {
            this.width = localStatistics.width;
        }
        if (localStatistics.frameRate != 0) {
            this.frameRate = localStatistics.frameRate;
        }
        if (localStatistics.videoBitrate != 0) {
            this.videoBitrate = localStatistics.videoBitrate;
        }
        if (localStatistics.audioBitrate != 0) {
            this.audioBitrate = localStatistics.audioBitrate;
        }

    }

    /**
     * Writes the string "-1" under all five keys whatever the fields hold. A default-constructed
     * instance, such as the one TimingReport uses, therefore gives the same JSON as a filled one.
     */
    public JSONObject toJson() {
        JSONObject localData = new JSONObject();
        try {
            localData.put(ReportKeys.HEIGHT, "-1");
            localData.put(ReportKeys.WIDTH, "-1");
            localData.put(ReportKeys.VIDEO_FRAME, "-1");
            localData.put(ReportKeys.VIDEO_BITRATE, "-1");
            localData.put(ReportKeys.AUDIO_BITRATE, "-1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return localData;
    }
}
