/*
 * Static entry point of the play-statistics feature. init stores the business id, coordinates,
 * test flag and application context, registers a completion callback with the player statistics
 * manager and initialises the cache statistics manager. Each finished playback then passes through
 * createJsonAndUpload, which combines the player snapshot with matching cache data and current
 * network info and queues it for upload. release unregisters the callback, releases the cache
 * manager and drops queued uploads.
 */
package com.dortefen.wplayer.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.wplayer.statistics.player.StatisticsPlayerData;
import com.dortefen.wplayer.statistics.util.LogProxy;
import com.dortefen.wplayer.statistics.util.NetWorkUtil;
import com.dortefen.wplayer.statistics.videocache.StatisticsCacheManager;
import com.dortefen.wplayer.statistics.videocache.StatisticsVideoCacheData;

import java.util.LinkedList;
import java.util.List;

public class StatisticsManager {

    private static final String TAG = "StatisticsManager";

    private static Context mContext;

    private static String mBiz; // 必传参数
    private static String sLongitude; // 非必传参数
    private static String sLatitude; // 非必传参数
    private static boolean sTestEnv; // 非必传参数
    private static StatisticsPlayerCallback callback;

    public static final String DEFAULT_LONGITUDE = "0.0";
    public static final String DEFAULT_LATITUDE = "0.0";
    private static List<String> sUserInfos = new LinkedList<>();

    public static String getBiz() {
        return mBiz;
    }

    public static List<String> getUserInfos() {
        return sUserInfos;
    }

    public static boolean init(Context context, String biz) {
        // Overloads without a test flag reuse the current sTestEnv, so a flag set by an earlier
        // init persists.
        return init(context, biz, DEFAULT_LONGITUDE, DEFAULT_LATITUDE, sTestEnv);
    }

    public static boolean init(Context context, String biz, String longitude,
                               String latitude) {
        return init(context, biz, longitude, latitude, sTestEnv);
    }

    public static boolean init(Context context, String biz, String longitude,
                               String latitude, boolean testEnv) {
        // An empty biz rejects the call before any state changes and returns false.
        if (TextUtils.isEmpty(biz)) {
            LogProxy.logDefault(TAG, "init, TextUtils.isEmpty(biz),return.");
            return false;
        }
        mBiz = biz;
        // A null context keeps whatever context an earlier init stored; otherwise the application
        // context is kept instead of the caller's own.
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        // Coordinates are replaced only when both are non-empty. Otherwise the previous pair
        // stays, which is null before any successful set.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            sLatitude = latitude;
            sLongitude = longitude;
        }
        sTestEnv = testEnv;
        LogProxy.log(TAG, "init, biz:" + biz + "-longitude:" + longitude + "-latitude:" + latitude);
        // Each init creates a new callback and registers it again.
        callback = new StatisticsPlayerCallback() {
            @Override
            public void onCompleted(StatisticsPlayerData data) {
                createJsonAndUpload(data);
            }
        };
        StatisticsPlayerManager.getInstance().registerCallback(callback);
        StatisticsCacheManager.getInstance().init();
        return true;
    }

    public static boolean init(Context context, String biz, boolean testEnv) {
        return init(context, biz, DEFAULT_LONGITUDE, DEFAULT_LATITUDE, testEnv);
    }

    public static void release() {
        StatisticsPlayerManager.getInstance().unregisterCallback();
        StatisticsCacheManager.getInstance().release();
        StatisticsUploader.getInstance().cancel();
        callback = null;
        LogProxy.log(TAG, "release");
    }

    /**
     * The list is cleared first, so calling with no arguments empties it. Null items are skipped,
     * so ("a", null, "b") stores [a, b].
     */
    public static void saveUserInfo(String... info) {
        if (sUserInfos != null) {
            sUserInfos.clear();
        }
        if (info == null || info.length <= 0) {
            LogProxy.logDefault(TAG,
                    "saveUserInfo, info == null || info.length <= 0, return.");
            return;
        }
        for (String item : info) {
            if (item != null)
                sUserInfos.add(item);
        }
    }

    private static void createJsonAndUpload(StatisticsPlayerData playerData) {
        StatisticsData statisticsData = new StatisticsData();
        statisticsData.setBiz(mBiz);

        statisticsData.setPlayerData(playerData);

        // Cache data is looked up by the player's video URL and play id.
        StatisticsVideoCacheData cacheData = StatisticsCacheManager.getInstance().getStatisticsData(playerData.getUrl_video(), playerData.getPlayId());
        statisticsData.setCacheData(cacheData);

        statisticsData.setLongitude(sLongitude);
        statisticsData.setLatitude(sLatitude);
        statisticsData.setTestEnv(sTestEnv);
        NetWorkUtil.NetWrokInfo netWorkInfo = NetWorkUtil.getNetWrokInfo(mContext);
        statisticsData.setNetInfo(netWorkInfo);
        // Hands over the manager's own list, so the shared list in StatisticsData is the same
        // object that saveUserInfo edits.
        StatisticsData.setUserInfos(sUserInfos);

        // Validity is checked only after assembly, and invalid data is dropped without being
        // queued.
        if (playerData.isInvalidData()) {
            LogProxy.logDefault(TAG,
                    "createJsonAndUpload, data is invalid, return.");
            return;
        }

        // 放入队列稍后上传
        StatisticsUploader.getInstance().enqueue(statisticsData);
    }
}
