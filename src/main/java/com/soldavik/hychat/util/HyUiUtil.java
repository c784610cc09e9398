/*
 * Shared UI helpers for the chat module: folder path segments for caches and downloads, lazily
 * resolved save directories, a thread-safe view ID counter, and the class names of the chat,
 * browser and detail screens kept in static fields. createToChatActivity and startBrowserActivity
 * look up their class names by reflection at call time, so a setter affects only later calls. The
 * save-directory getters resolve a path once and then reuse it while the public field is
 * non-empty.
 */
package com.soldavik.hychat.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class HyUiUtil {

    /** 缓存目录 */
    public static final String CACHE_PATH_SEGMENT_VOLLEY = "WChat/Volley";
    public static final String CACHE_PATH_SEGMENT_AUDIO = "WChat/audio";
    public static final String CACHE_PATH_SEGMENT_VIDEO = "WChat/video";
    public static final String CACHE_PATH_SEGMENT_IMAGE = "WChat/image";
    public static final String CACHE_PATH_SEGMENT_SHARE = "WChat/share";
    public static final String CACHE_PATH_SEGMENT_GZIP = "WChat/gzip";

    /** 文件下载目录 */
    public static final String FILE_PATH_SEGMENT_DOWNLOAD = "WChat/downloads";

    /**
     * Generates a view ID, rolling back to 1 once it passes 0x00FFFFFF.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        // Compare-and-set loop: it reads the counter and computes the next value, then retries if
        // another thread changed the counter in between, so two racing threads cannot both return
        // the same value. The value read is returned and its successor is stored; for example, a
        // counter holding 0x00FFFFFF returns 0x00FFFFFF and stores 1.
        for (; ; ) {
            final int result = NEXT_GENERATED_ID.get();
            // Keep the IDs below the range whose high byte is nonzero.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (NEXT_GENERATED_ID.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    private static String sChatClassName = "com.android.gmacs.activity.GmacsChatActivity";

    /**
     * Starts at 1, so the first generated ID is 1 and every ID stays in 1..0x00FFFFFF, clear of
     * aapt resource IDs, whose high byte is nonzero.
     */
    private static final AtomicInteger NEXT_GENERATED_ID = new AtomicInteger(1);

    public static String SAVE_IMAGE_FILE_DIRECTORY;
    /**
     * Calls FileUtil.getSDCardDirectory only while the cached field is null or empty. After that
     * the context argument is ignored and the cached string is returned, including a value
     * assigned to the public field directly.
     */
    public static String getSaveImageFileDirectory(Context context) {
        if (TextUtils.isEmpty(SAVE_IMAGE_FILE_DIRECTORY)) {
            SAVE_IMAGE_FILE_DIRECTORY = FileUtil.getSDCardDirectory(context,
                    HyUiUtil.CACHE_PATH_SEGMENT_IMAGE);
        }
        return SAVE_IMAGE_FILE_DIRECTORY;
    }

    public static String SAVE_VIDEO_FILE_DIRECTORY;
    /**
     * Caches the path the same way as the image getter, but takes it from FileUtil.getCachePath
     * and creates the folder on each call if it is absent, using File.mkdir, which makes only the
     * last path element.
     */
    public static String getSaveVideoFileDirectory(Context context) {
        if (TextUtils.isEmpty(SAVE_VIDEO_FILE_DIRECTORY)) {
            SAVE_VIDEO_FILE_DIRECTORY = FileUtil.getCachePath(context,
                    HyUiUtil.CACHE_PATH_SEGMENT_VIDEO);
        }
        File videoFile = new File(SAVE_VIDEO_FILE_DIRECTORY);
        if (!videoFile.exists()) {
            videoFile.mkdir();
        }
        return SAVE_VIDEO_FILE_DIRECTORY;
    }

    public static String getChatClassName() {
        return sChatClassName;
    }

    public static void setChatClassName(String chatClassName) {
        HyUiUtil.sChatClassName = chatClassName;
    }

    /**
     * Builds an explicit Intent for the class named by getChatClassName, with extras talkType,
     * userId, userSource and focusId. If that class cannot be loaded, the exception is printed and
     * null is returned, so callers must check the result before starting it.
     */
    public static Intent createToChatActivity(Context context, int sessionType, String conversationId, int from, long messageLocalId) {
        Class<?> clz = null;
        Intent intent = null;
        try {
            clz = Class.forName(HyUiUtil.getChatClassName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (clz != null) {
            intent = new Intent(context, clz);
        }
        if (intent != null) {
            intent.putExtra("talkType", sessionType);
            intent.putExtra("userId", conversationId);
            intent.putExtra("userSource", from);
            intent.putExtra("focusId", messageLocalId);
        }
        return intent;
    }

    public static Intent createToChatActivity(Context context, int sessionType, String conversationId, int from) {
        // Callers with no message local ID get -1 as the focusId extra.
        return createToChatActivity(context, sessionType, conversationId, from, -1);
    }

    private static String sAppMainClassName = "com.android.gmacs.activity.GmacsChatActivity";
    public static String getAppMainClassName() {
        return HyUiUtil.sAppMainClassName;
    }

    public static void setAppMainClassName(String appMainClassName) {
        HyUiUtil.sAppMainClassName = appMainClassName;
    }

    private static String sBrowserClassName = "com.android.gmacs.activity.GmacsWebViewActivity";
    public static String getBrowserClassName() {
        return HyUiUtil.sBrowserClassName;
    }

    public static void setBrowserClassName(String browserClassName) {
        HyUiUtil.sBrowserClassName = browserClassName;
    }

    private static String sContactDetailActivityClassName = "com.android.gmacs.activity.GmacsContactDetailActivity";
    public static String getContactDetailActivityClassName() {
        return sContactDetailActivityClassName;
    }

    public static void setContactDetailActivityClassName(String contactDetailActivityClassName) {
        sContactDetailActivityClassName = contactDetailActivityClassName;
    }

    private static String sTalkDetailActivityClassName = "com.android.gmacs.activity.GmacsContactDetailActivity";
    public static String getTalkDetailActivityClassName() {
        return sTalkDetailActivityClassName;
    }

    public static void setTalkDetailActivityClassName(String talkDetailActivityClassName) {
        sTalkDetailActivityClassName = talkDetailActivityClassName;
    }

    /**
     * This field has no default, so the getter returns null until the setter is called.
     */
    private static String sConvertToTextActivityClassName;
    public static String getConvertToTextActivityClassName() {
        return sConvertToTextActivityClassName;
    }

    public static void setConvertToTextActivityClassName(String convertToTextActivityClassName) {
        sConvertToTextActivityClassName = convertToTextActivityClassName;
    }

    /**
     * Replaces all of the decor view's system UI flags and keeps layout-fullscreen in both cases.
     * A dark value of true adds the light-status-bar flag, which draws dark icons; false adds
     * layout-stable instead.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 用系统浏览器打开 extra_url，失败时打开内置浏览器页面
     *
     * @param activity
     * @param bundle   携带 extra_url 的 bundle
     */
    public static void startBrowserActivity(Activity activity, Bundle bundle) {
        // A null bundle makes the call do nothing.
        if (null != bundle) {
            String url = bundle.getString("extra_url");

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);

            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent2 = null;
                try {
                    intent2 = new Intent(activity, Class.forName(getBrowserClassName()));
                    intent2.putExtras(bundle);
                    activity.startActivity(intent2);
                } catch (ClassNotFoundException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
