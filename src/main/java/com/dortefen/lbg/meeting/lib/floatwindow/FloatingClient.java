/*
 * Drives the meeting floating window through local broadcasts and the overlay permission.
 * showFloatingWindowForMeeting stores the video flag, mute flag and uid, then posts a permission
 * check to the calling thread's handler. When drawing over other apps is allowed, the check marks
 * the shared FloatCacheContainer as running and showing and broadcasts a show bundle; otherwise
 * nothing is shown. A caller can open the system settings screen with requestPermission and pass
 * the result to onActivityResult, which rechecks after 500 ms. Hiding sends the same action with a
 * hide type, and the service is started or stopped with explicit intents.
 */
package com.dortefen.lbg.meeting.lib.floatwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortefen.lbg.meeting.lib.utils.CommonUtils;

import java.util.List;

/**
 * 悬浮窗口工具类
 */
public class FloatingClient {

    private static final String TAG = "FloatingClient";
    private final Context context;

    private String uid;
    private boolean isShowVideo;
    private boolean isMicroMute;

    public FloatingClient(Context context) {
        // Only the application context is held, so the client outlives no Activity.
        this.context = context.getApplicationContext();
    }

    public void startFloatingService() {
        Intent intent = new Intent(context, WMeetingFloatingService.class);
        context.startService(intent);
    }

    public void stopFloatingService() {
        Intent intent = new Intent(context, WMeetingFloatingService.class);
        context.stopService(intent);
    }

    public void showFloatingWindowForMeeting(boolean isShowVideo, boolean isMicroMute, String uid) {
        this.isShowVideo = isShowVideo;
        this.isMicroMute = isMicroMute;
        this.uid = uid;
        // Request code 99 is the only code that showFloatingWindowAfterPermission acts on.
        requestPermissionOrNot(FloatingConstant.ACTION_MANAGE_OVERLAY_PERMISSION_FOR_MEETING_REQUEST_CODE);
    }

    public void requestPermissionOrNot(int requestCode) {
        // This method never asks the user for anything; it schedules the permission check with
        // zero delay.
        showFloatingWindowAfterPermission(requestCode, 0);
    }

    public boolean checkPermission() {
        boolean result = true;
        // Below Android 6.0 there is no runtime overlay check, so the method reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = Settings.canDrawOverlays(context);
        }
        return result;
    }

    public void requestPermission(int requestCode, Activity activity) {
        // Below Android 6.0 nothing is launched and no activity result arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Uri uri = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private void showFloatingWindowAfterPermission(int requestCode, long delayMs) {
        // Any other request code, for example from an unrelated activity result, is ignored.
        if (requestCode == FloatingConstant.ACTION_MANAGE_OVERLAY_PERMISSION_FOR_MEETING_REQUEST_CODE) {
            // new Handler() binds to the calling thread's Looper. The call must therefore come
            // from a thread with a Looper, such as the main thread, or the constructor throws.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkPermissionAndShowFloatingForMeeting();
                }
            }, delayMs);
        }
    }

    private void checkPermissionAndShowFloatingForMeeting() {
        boolean permission = checkPermission();
        if (permission) {
            showMeetingFloatWindow();
        }
    }

    private void showMeetingFloatWindow() {
        // The cache flags are set before the broadcast is sent, so receivers that read
        // FloatCacheContainer already see the window as shown.
        FloatCacheContainer.getInstance().setFloatServiceRunning(true);
        FloatCacheContainer.getInstance().setFloatWindowShow(true);
        FloatCacheContainer.getInstance().setFromFloatWindow(true);
        FloatCacheContainer.getInstance().setFloatWindowStartTime(System.currentTimeMillis());
        Bundle bundle = new Bundle();
        // The only orientation sent is vertical (0).
        putShowFloatingBundleData(bundle, FloatingConstant.ORIENTATION_VERTICAL);
        Intent floatingIntent = new Intent(FloatingConstant.ACTION_BROADCAST_FLOATING_WINDOW);
        floatingIntent.putExtra(FloatingConstant.KEY_BUNDLE, bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(floatingIntent);
    }

    private void putShowFloatingBundleData(Bundle bundle, int orientation) {
        bundle.putInt(FloatingConstant.KEY_MSG_TYPE, FloatingConstant.TYPE_SHOW);
        bundle.putInt(FloatingConstant.KEY_MSG_ORIENTATION, orientation);
        // The window size is 125 by 170, each passed through CommonUtils.dip2px with this context.
        bundle.putInt(FloatingConstant.KEY_MSG_VIDEO_WIDTH, CommonUtils.dip2px(context, 125.0F));
        bundle.putInt(FloatingConstant.KEY_MSG_VIDEO_HEIGHT, CommonUtils.dip2px(context, 170.0F));
        // The uid and both flags come from the latest showFloatingWindowForMeeting call. If that
        // method was never called, the uid is null and both flags are false.
        bundle.putString(FloatingConstant.KEY_MSG_UID, uid);
        bundle.putBoolean(FloatingConstant.KEY_MSG_IS_SHOW_VIDEO, isShowVideo);
        bundle.putBoolean(FloatingConstant.KEY_MSG_IS_MIC_MUTE, isMicroMute);
    }

    public void hideFloatingWindowForMeeting() {
        Intent floatingIntent = new Intent(FloatingConstant.ACTION_BROADCAST_FLOATING_WINDOW);
        Bundle bundle = new Bundle();
        // A hide bundle carries only the type key, with no size, uid or flags.
        bundle.putInt(FloatingConstant.KEY_MSG_TYPE, FloatingConstant.TYPE_HIDE);
        floatingIntent.putExtra(FloatingConstant.KEY_BUNDLE, bundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(floatingIntent);
    }

    /**
     * 判断当前服务是否运行
     */
    public Boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 40 running services are examined, so a matching service beyond that count is
        // reported as not running.
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(40);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName();
            // The comparison uses the full class name, so serviceName must be fully qualified, for
            // example the value of Class.getName().
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 授权完悬浮窗后，再显示悬浮窗
        showFloatingWindowAfterPermission(requestCode, 500);
    }

    /**
     * 业务常量定义
     */
    public interface FloatingConstant {
        String ACTION_BROADCAST_FLOATING_WINDOW = "com.zenvelor.wmeeting.floating.window";
        /**
         * Used both as the startActivityForResult code and as the filter in
         * showFloatingWindowAfterPermission, so the two must stay equal.
         */
        int ACTION_MANAGE_OVERLAY_PERMISSION_FOR_MEETING_REQUEST_CODE = 99;
        String KEY_BUNDLE = "com.zenvelor.wmeeting.floating.window.bundle";
        /**
         * 消息类型 key
         */
        String KEY_MSG_TYPE = "msg_type";
        /**
         * 横竖屏 key
         */
        String KEY_MSG_ORIENTATION = "msg_orientation";
        /**
         * 悬浮窗宽度
         */
        String KEY_MSG_VIDEO_WIDTH = "msg_video_width";
        /**
         * 悬浮窗高度
         */
        String KEY_MSG_VIDEO_HEIGHT = "msg_video_height";
        /**
         * 悬浮窗UID
         */
        String KEY_MSG_UID = "msg_show_uid";
        /**
         * 是否显示流
         */
        String KEY_MSG_IS_SHOW_VIDEO = "msg_is_show_video";
        /**
         * 是否静音
         */
        String KEY_MSG_IS_MIC_MUTE = "msg_is_micro_mute";

        /**
         * 消息类型： 1：显示悬浮窗
         */
        int TYPE_SHOW = 1;
        /**
         * 消息类型： 2：隐藏悬浮窗
         */
        int TYPE_HIDE = 2;

        /**
         * 横竖屏 key：竖屏
         */
        int ORIENTATION_VERTICAL = 0;
    }
}
