/*
 * Holds upload limits as static fields, together with integer codes 0 to 9 that are named for the
 * outcome of each limit check. Some limits are fixed. The others start with built-in defaults that
 * later calls overwrite. initVideoLimit fetches a configuration and replaces single-video
 * duration, resolution, size, daily and total counts field by field, so anything read before its
 * response arrives sees the defaults. getMaxMediaCount also rewrites MAX_MEDIA_COUNT, so that
 * value depends on the last source passed in. Every field is static and shared by all callers.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager;

import android.app.Activity;
import android.text.TextUtils;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.VideoLimitBean;

import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class VideoLimitUtil {
    public static final int IMAGE_DURATION = 3000;
    /**
     * The codes are distinct plain ints from 0 (success) to 9, so a new code needs an unused
     * number.
     */
    public static final int SUCCESS_CODE=0;
    public static final int SINGLE_DURATION_TOO_LARGE = 1;
    public static final int SINGLE_DURATION_TOO_SMALL = 2;
    public static final int MEDIA_COUNT_TOO_LARGE=3;
    public static final int ENCODING_NOT_SUPPORT=4;
    public static final int SINGLE_SIZE_TOO_LARGE=5;
    public static final int DURATION_TOO_LARGE=6;
    public static final int SINGLE_RESOLUTION_TOO_LARGE=7;
    public static final int EVERY_DAY_LIMIT_TOO_LARGE=8;
    public static final   int  TOTAL_LIMIT_TOO_LARGE=9;

    /**
     * 转码的时候需要传入机型
     */
    public static final List<String> TRANS_CODE_MODEL = Arrays.asList(new String[]{
            "V1901A", // VIVO
            "MIX 3", // 小米
    });
    public static final long NEED_TRANS_CODE_KEYINTERVAL = 2000000;
    /**
     * 单个视频 最大视频时长
     */
    public static  long SINGLE_MAX_DURATION = 30 * 1000L;
    /**
     * 最大单个视频大小（M）
     */
    public static int SINGLE_MAX_SIZE=60;
    /**
     * 单个视频 最短视频时长
     */
    public static final long SINGLE_MIN_DURATION = 400L;
    /**
     * 最大视频分辨率宽度
     */
    public static int MAX_RESOLUTION_WIDTH = 3840;
    /**
     * 最大视频分辨率高度
     */
    public static int MAX_RESOLUTION_HEIGHT=2160;

    /**
     * 视频最大时长
     */
    public static final long MAX_DURATION = 30 * 1000L;

    /**
     * 最小视频/图片数
     */
    public static final int MIN_MEDIA_COUNT = 1;
    public static final int MIN_ONLINE_MEDIA_COUNT = 2;

    /**
     * 最大视频个数
     */
    public  static int MAX_MEDIA_COUNT = 10;
    /**
     * 每天最多上传视频数量
     */

    public static int EVERY_DAY_LIMIT = 10;
    /**
     * 最多累计上传视频数量
     */

    public  static int TOTAL_LIMIT=100;

    /**
     * Stores and returns 5 when source equals "material" (case-sensitive) and 10 for any other
     * non-empty source. A null or empty source changes nothing and returns what the last call
     * stored, which is 10 at start. For example, getMaxMediaCount("material") followed by
     * getMaxMediaCount(null) returns 5 both times.
     */
    public static int getMaxMediaCount(String source) {
        if (TextUtils.isEmpty(source)) {
            return MAX_MEDIA_COUNT;
        }
        if (source.equals("material")){
            MAX_MEDIA_COUNT=5;
        }else {
            MAX_MEDIA_COUNT=10;
        }
        return MAX_MEDIA_COUNT;
    }

    /**
     * 获取发布限制配置
     */
    public static void initVideoLimit(Activity activity){
        // No request is made without a live activity, because the DialogCallback below is
        // constructed with it.
        if(activity==null||activity.isFinishing() || activity.isDestroyed())
            return;
        // The limits change only inside this callback, once the parsed VideoLimitBean arrives, not
        // when this method returns.
        OkHttpUtils.get("https://hyapp.example/app/hyvideoapp/video/getConfig")
                .execute(new DialogCallback<VideoLimitBean>(activity) {
                    @Override
                    public void onResponse(boolean b, VideoLimitBean bean, Request request, Response response) {
                        // A missing bean or data object leaves every limit unchanged. Inside it,
                        // each field is applied on its own, so a null or empty string keeps that
                        // limit's current value.
                        if(bean!=null&&bean.getData()!=null){
                        String videoTimeLimit = bean.getData().getVideoTimeLimit();
                        if(!TextUtils.isEmpty(videoTimeLimit)){
                            // The configured value is in seconds and is stored as milliseconds, so
                            // "15" becomes 15000. A non-numeric string makes parsing throw, and
                            // the fields after it are not applied.
                            SINGLE_MAX_DURATION=Long.parseLong(videoTimeLimit)*1000;
                        }
                        String videoLateralResolutionLimit = bean.getData().getVideoLateralResolutionLimit();
                        if(!TextUtils.isEmpty(videoLateralResolutionLimit)){
                            // The lateral limit becomes the maximum width and the longitudinal
                            // limit below becomes the maximum height.
                            MAX_RESOLUTION_WIDTH=Integer.parseInt(videoLateralResolutionLimit);
                        }
                        String longitudinalResolutionLimit = bean.getData().getVideoLongitudinalResolutionLimit();
                        if(!TextUtils.isEmpty(longitudinalResolutionLimit)){
                            MAX_RESOLUTION_HEIGHT=Integer.parseInt(longitudinalResolutionLimit);
                        }
                        String videoSize = bean.getData().getVideoSize();
                        if(!TextUtils.isEmpty(videoSize)){
                            // Stored as given, in the unit the SINGLE_MAX_SIZE field documents
                            // (megabytes).
                            SINGLE_MAX_SIZE=Integer.parseInt(videoSize);
                        }
                        // The daily and cumulative upload counts are taken as plain integers.
                        String everydayLimit = bean.getData().getEverydayLimit();
                        if(!TextUtils.isEmpty(everydayLimit)){
                            EVERY_DAY_LIMIT=Integer.parseInt(everydayLimit);
                        }

                        String totalityLimit = bean.getData().getTotalityLimit();
                        if(!TextUtils.isEmpty(totalityLimit)){
                            TOTAL_LIMIT=Integer.parseInt(totalityLimit);
                        }
                        }
                    }
                });
    }
}
