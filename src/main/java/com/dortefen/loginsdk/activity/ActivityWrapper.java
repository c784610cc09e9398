/*
 * Holds per-activity helpers that a host activity drives by forwarding its lifecycle calls: one
 * reusable Toast shared by the text and custom-view show methods, a paused flag, and the open and
 * close transition animations. The host creates the wrapper with itself and calls onResume and
 * onPause around visibility. It calls onFinish right after finishing and onStartActivity right
 * after launching, so the matching animation applies to that transition. onPause cancels and drops
 * the toast, so the next show call builds a fresh one.
 */
package com.dortefen.loginsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.dortefen.loginsdk.R;

/**
 * ActivityWrapper
 */
public class ActivityWrapper {

    /**
     * 所包裹的Activity
     */
    private Activity activity;

    /**
     * 展示toast的全局变量
     */
    private Toast toast;

    /**
     * activity处于后台的标识
     */
    private boolean paused;

    /**
     * @param activity 指定的activity
     */
    public ActivityWrapper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 此方法由指定activity的onCreate方法触发而来
     *
     * @param savedInstanceState
     */
    public void onActivityCreate(Bundle savedInstanceState) {

    }

    private void startDirectCommandService() {
        Intent service = new Intent();
        service.setAction("com.dortefen.loginsdk.service.DIRECT_COMMOND");
        try {
            activity.startService(service);
        } catch (Exception e) {

        }
    }

    /**
     * 存储当前状态
     */
    public void saveState(Bundle state) {

    }

    /**
     * 处理activity的onResume方法
     */
    public void onResume() {
        if (paused) {
            paused = false;
        }
    }
    /**
     * 处理activity的onPause方法
     */
    public void onPause() {
        paused = true;
        // Cancelling keeps a toast from staying on screen after the page loses focus, and setting
        // the field to null makes both show methods create a new Toast next time.
        cancelToast();
    }

    /**
     * 处理activity的onStop方法
     */
    public void onStop() {

    }

    /**
     * 弹出显示toast
     * @param text
     * @param duration
     */
    public final void showToast(String text, int duration) {
        if (!TextUtils.isEmpty(text)) {
            // The first call fixes the duration, and later calls only swap the text on the same
            // Toast, so a second showToast with a different duration keeps the first one. Null or
            // empty text shows nothing at all.
            if (toast == null) {
                toast = Toast.makeText(activity, text, duration);
            } else {
                toast.setText(text);
            }
            toast.show();
        }
    }

    /**
     * 定制toast布局，并展示toast
     * 
     * @param view
     * @param duration
     */
    public final void showToastView(View view, int duration) {
        // Duration and centered gravity are set only when the Toast is created here. If showToast
        // made it first, only the view is replaced, and its original duration and position stay.
        if (toast == null) {
            toast = new Toast(activity);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setView(view);
        }
        toast.show();
    }


    /**
     * 清理toast
     */
    private void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * finish回调
     */
    public void onFinish() {
        this.activity.overridePendingTransition(
                R.anim.loginsdk_activity_close_enter,
                R.anim.loginsdk_activity_close_exit);
    }


    /**
     * startActivity回调
     * @param intent
     * @param requestCode
     */
    public void onStartActivity(Intent intent, int requestCode) {
        this.activity.overridePendingTransition(
                R.anim.loginsdk_activity_open_enter,
                R.anim.loginsdk_activity_open_exit);
    }
}
