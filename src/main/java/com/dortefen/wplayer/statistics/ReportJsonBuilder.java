/*
 * Flattens one StatisticsData into the report JSON: a top-level object with the business id, a
 * fixed client type and an "args" array holding a single object of metrics. Almost every metric is
 * written as a string, taken from the player snapshot, the video cache snapshot or the shared
 * user-info list. Any exception while building, including a null player or cache snapshot, is
 * printed and yields an empty string instead of a partial body.
 */
package com.dortefen.wplayer.statistics;

import android.os.Build;
import android.text.TextUtils;

import com.dortefen.wplayer.statistics.player.StatisticsPlayerData;
import com.dortefen.wplayer.statistics.util.NetWorkUtil;
import com.dortefen.wplayer.statistics.videocache.StatisticsVideoCacheData;

import java.net.URLDecoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ReportJsonBuilder {

    /**
     * Yields "unknown" when the platform release string is empty, otherwise the fixed label
     * "Android"; the version number itself is not sent.
     */
    private static String osVersion() {
        String osv = "";
        try {
            osv = android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(osv)) {
            osv = "unknown";
        } else {
            osv = "Android";
        }
        return osv;
    }

    /**
     * The snapshots are read before the try, so only a null data argument escapes as an exception.
     */
    static String build(StatisticsData data) {
        String body = "";
        String biz = data.getBiz();
        NetWorkUtil.NetWrokInfo netWrokInfo = data.getNetInfo();
        StatisticsPlayerData playerData = data.getPlayerData();
        StatisticsVideoCacheData videoCacheData = data.getCacheData();

        try {
            JSONObject mainData = new JSONObject();
            mainData.put("biz", biz);
            mainData.put("client_type", "app");

            JSONArray args = new JSONArray();
            JSONObject jsonArgs = new JSONObject();
            // The cast drops any fraction, so an average of 512.9 is sent as "512".
            jsonArgs.put("avg_download_speed", String.valueOf((int) videoCacheData.getAvgDownloadSpeed()));
            JSONArray listSpeed = new JSONArray();
            // The speed list always carries exactly one entry with both fields set to "0".
            JSONObject lsObj = new JSONObject();
            lsObj.put("collect_time", "0");
            lsObj.put("download_speed", "0");
            listSpeed.put(lsObj);
            jsonArgs.put("list_download_speed", listSpeed);
            jsonArgs.put("player_ready_duration", String.valueOf(playerData.getPlayerReadyDuration()));
            jsonArgs.put("video_ready_duration", String.valueOf(playerData.getVideoReadyDuration()));
            jsonArgs.put("stick_duration", String.valueOf(playerData.getStickDuration()));
            jsonArgs.put("total_viewing_duration", String.valueOf(playerData.getTotalViewingDuration()));
            jsonArgs.put("total_video_duration", String.valueOf(playerData.getTotalVideoDuration()));
            jsonArgs.put("url_video", urlVideo(playerData, videoCacheData));
            jsonArgs.put("os_info", osVersion());
            String deviceModel = deviceModel();
            String deviceInfo = "no";
            jsonArgs.put("device_info", deviceInfo);
            String netType = netType(netWrokInfo);
            netType = "no";
            jsonArgs.put("network_type", netType);
            String ipAddress = "no";
            jsonArgs.put("ip_address", ipAddress);
            jsonArgs.put("moov_length", moovLength(videoCacheData, playerData));
            jsonArgs.put("player_type", String.valueOf(playerData.getPlayerType()));
            jsonArgs.put("fps_video", String.valueOf(playerData.getFpsVideo()));
            jsonArgs.put("bit_rate_video", String.valueOf(playerData.getBitRateVideo()));
            jsonArgs.put("width_video", String.valueOf(playerData.getWidthVideo()));
            jsonArgs.put("height_video", String.valueOf(playerData.getHeightVideo()));

            String latitude = "no";
            jsonArgs.put("longitude", latitude);
            jsonArgs.put("latitude", latitude);
            jsonArgs.put("buffer_type", String.valueOf(videoCacheData.getBufferType()));
            jsonArgs.put("client_version", String.valueOf(playerData.getClientVersion()));
            jsonArgs.put("play_success", String.valueOf(playerData.getPlayeSuccess()));
            jsonArgs.put("stick_times", String.valueOf(playerData.getStickTimes()));
            jsonArgs.put("video_type", String.valueOf(playerData.getVideoType()));
            jsonArgs.put("video_fps_avg", String.valueOf(playerData.getVideoFpsAvg()));
            jsonArgs.put("video_fps_shake", String.valueOf(playerData.getVideoFpsShake()));
            jsonArgs.put("report_interface_version", "2");
            // A null or empty user-info list gives an empty JSON array instead of omitting the
            // key.
            JSONArray userInfos = new JSONArray();
            List<String> infos = StatisticsData.getUserInfos();
            if (infos != null && infos.size() > 0) {
                for (String info : infos) {
                    userInfos.put(info);
                }
            }
            jsonArgs.put("user_infos", userInfos);
            // Booleans are encoded as "1" or "0" here and for decode_error.
            jsonArgs.put("use_buffer", videoCacheData.isHasLocalCache() ? "1" : "0");
            String extraValue = playerData.getExtraData();
            // Null or empty extra data is normalised to an empty string, so the key is always
            // present.
            jsonArgs.put("extra_value", TextUtils.isEmpty(extraValue) ? "" : extraValue);
            jsonArgs.put("complete", String.valueOf(playerData.GetPlayAll()));
            jsonArgs.put("replay_consume_time", String.valueOf(playerData.GetAutoReplayTime()));
            jsonArgs.put("decode_error", String.valueOf(playerData.isDecodeError() ? 1 : 0));
            jsonArgs.put("play_id", String.valueOf(playerData.getPlayId()));
            jsonArgs.put("ui_type", String.valueOf(playerData.getUIType()));

            args.put(jsonArgs);
            mainData.put("args", args);
            // body is assigned only after every put has succeeded, which is why a failure leaves
            // it empty.
            body = mainData.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Prefers the URL recorded by the cache layer and falls back to the player's URL only when
     * that one is null or empty, then percent-decodes the result.
     */
    private static String urlVideo(StatisticsPlayerData playerData, StatisticsVideoCacheData videoCacheData) {
        String urlVideo = videoCacheData.getUrl();
        if (TextUtils.isEmpty(urlVideo)) {
            urlVideo = playerData.getUrl_video();
        }
        return decodeUrl(urlVideo);
    }

    private static String netType(NetWorkUtil.NetWrokInfo netWrokInfo) {
        String netType;
        // Maps network type 0 to "1" and 1 to "0", and any other code becomes "unknown". A null
        // info object throws, which build turns into an empty body.
        if (netWrokInfo.netWorkType == 0) {
            netType = "1";
        } else if (netWrokInfo.netWorkType == 1) {
            netType = "0";
        } else {
            netType = "unknown";
        }
        return netType;
    }

    private static String moovLength(StatisticsVideoCacheData cacheData, StatisticsPlayerData playerData) {
        String moovLength;
        // Any failure reading the length, including a null cache snapshot, falls back to "0".
        try {
            moovLength = String.valueOf(cacheData.getMoovLength());
        } catch (Exception e) {
            e.printStackTrace();
            moovLength = "0";
        }
        return moovLength;
    }

    /**
     * Decodes percent escapes and plus signs as UTF-8, so "a%20b+c" becomes "a b c". On any
     * failure, including null input, the argument is returned unchanged.
     */
    private static String decodeUrl(String url) {
        try {
            url = URLDecoder.decode(url, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Joins brand and model with a single space.
     */
    private static String deviceModel() {
        String model = android.os.Build.BRAND + " " + android.os.Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            model = "unknown";
        }
        return model;
    }


}
