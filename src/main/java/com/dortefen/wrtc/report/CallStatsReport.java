/*
 * Combines base parameters with connection, video and audio statistics into one JSON string for a
 * stats report. The constructor creates empty child stats objects for callers to fill. toJson
 * takes the base fields as the top level and nests each child's JSON under "bwe", "video" and
 * "audio".
 */
package com.dortefen.wrtc.report;

import com.dortefen.wrtc.util.WrtcLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CallStatsReport {
    private final String TAG = CallStatsReport.class.getSimpleName();

    public BaseStats base;
    // 连接信息
    public ConnectionStats connection;
    // 视频
    public VideoBitrateStats video;
    // 音频
    public AudioStats audio;

    public CallStatsReport(BaseStats base) {
        this.base = base;
        connection = new ConnectionStats();
        video = new VideoBitrateStats();
        audio = new AudioStats();
    }

    public String toJson() {
        // Without base there is no top-level object, so the report becomes the empty string.
        if (base == null) {
            return "";
        }
        try {
            // Each child's string is parsed back into a JSONObject so it nests as an object rather
            // than as an escaped string.
            JSONObject object = new JSONObject(base.toJson());
            if (connection != null) {
                object.put("bwe", new JSONObject(connection.toJson()));
            }
            if (video != null) {
                object.put("video", new JSONObject(video.toJson()));
            }
            if (audio != null) {
                object.put("audio", new JSONObject(audio.toJson()));
            }
            return object.toString();
        } catch (JSONException e) {
            WrtcLog.debug(TAG, "toJson() called JSONException = " + e.toString());
            e.printStackTrace();
        }
        // Reached only after a JSONException; callers get the empty string just as when base is
        // null.
        return "";
    }

    public ConnectionStats getConnection() {
        return connection;
    }

    public VideoBitrateStats getVideo() {
        return video;
    }

    public AudioStats getAudio() {
        return audio;
    }
}
