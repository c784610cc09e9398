/*
 * Serializes a timing report: common fields without user id and biz, then the client id, a media
 * info block and an SDK extension block built from remoteStats.
 */
package com.zenvelor.wbrtckit.report.bean;

import com.zenvelor.wbrtckit.report.ReportKeys;
import com.zenvelor.wbrtckit.report.ReportManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimingReport extends ReportBase {
    public int clientId;
    public List<LocalStats> localStats;
    public List<RemoteStats> remoteStats;

    CommonInfo commonInfo;
    public TimingReport() {

        // Copies ReportManager's common info at construction, so ReportManager.init must run
        // first.
        commonInfo = ReportManager.getInstance().getCommonInfo();
    }

    @Override
    public String getContent() {
        String commonDataStr = commonInfo.toJson(2);
        JSONObject timingData;
        try {
            timingData = new JSONObject(commonDataStr);
            JSONArray mediaInfos;


            // clientId is written as a string, so 42 becomes "42".
            timingData.put(ReportKeys.CLIENT_ID, String.valueOf(clientId));


            // MediaInfos always holds a single entry of the form {down_clientid: "-1", list: [one
            // LocalStats JSON]}. The list entry comes from a new LocalStats, so every value in it
            // is "-1".
            JSONObject http_media = new JSONObject();
            JSONArray localStats = new JSONArray();
            http_media.put(ReportKeys.DOWN_CLIENT_ID, "-1");
            LocalStats localStats1 = new LocalStats();
            localStats.put(localStats1.toJson());
            http_media.put(ReportKeys.LIST, localStats);
            mediaInfos = new JSONArray();
            mediaInfos.put(http_media);
            timingData.put(ReportKeys.MEDIA_INFOS, mediaInfos);

            JSONObject http_sdk_ext = new JSONObject();
            JSONArray avQuality = new JSONArray();
            // remoteStats must not be null; a null list throws NullPointerException here, which
            // the JSONException handler does not catch.
            for (RemoteStats stats : remoteStats) {
                avQuality.put(stats.toJson());
            }
            http_sdk_ext.put(ReportKeys.AV_QUALITY, avQuality);
            JSONArray ext = new JSONArray();
            ext.put(http_sdk_ext);
            // The ext array is stored as a string, so sdk_ext holds text such as
            // "[{\"av_quality\":[...]}]" rather than a nested array.
            timingData.put(ReportKeys.SDK_EXT, ext.toString());
            return timingData.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after a JSONException, in which case the caller gets null.
        return null;
    }
}
