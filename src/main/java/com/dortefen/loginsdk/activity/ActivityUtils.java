package com.dortefen.loginsdk.activity;

import android.app.Activity;

import com.dortefen.loginsdk.R;

/**
 * 登录模块Activity使用的一些工具
 */
public class ActivityUtils {

    /**
     * 设置转场动画
     *
     * @param activity 需要设置的Activity
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    public static void acitvityTransition(Activity activity, int enterAnim, int exitAnim) {
        // A null activity is ignored.
        if (activity != null) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * Activity页面关闭使用的转场动画
     *
     * @param activity 需要设置的Activity
     */
    public static final void closeDialogAcitvityTrans(Activity activity) {
        // Enter animation 0 leaves the incoming page unanimated; only the closing page plays the
        // exit animation.
        acitvityTransition(activity, 0, R.anim.loginsdk_dialog_activity_close_exit);
    }

}
