/*
 * Tracks page lifecycle for analytics through Application.ActivityLifecycleCallbacks rather than
 * through an Instrumentation. It does the same work as ActivityInstrumentation: a deep-link check
 * that can start circle selection, page start and end marks through PageManager, and A/B refresh
 * on resume and save on pause in the main process. It also keeps a started-activity count that
 * sends a to-background event when it falls to zero. Each callback except start, stop and
 * save-state guards against a null activity and logs and swallows exceptions.
 */
package com.dortefen.wmda.autobury;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.wmda.circle.select.CircleSelector;
import com.dortefen.wmda.config.AbTestManager;
import com.dortefen.wmda.config.CollectSwitch;
import com.dortefen.wmda.core.PageRecorder;
import com.dortefen.wmda.log.Logger;
import com.dortefen.wmda.multiprocess.ProcessHelper;

/**
 * Description: 页面生命周期回调，用于统计页面生命周期流程
 */

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private final ActivityRecorder<Activity> activityRecorder;

    //app是否在前后台
    private int activityCount = 0;

    /**
     * Separate from ActivityInstrumentation's flag of the same name. It is set to true only by
     * this class's deep-link check and read through getSelectionEnabled.
     */
    private static boolean selectionEnabled;

    public ActivityLifecycleTracker(Context context) {
        this.activityRecorder = new ActivityRecorder<>();
    }

    public static boolean getSelectionEnabled() {
        return selectionEnabled;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity == null) return;
        try {
            // Selection starts only when the switch is on, the intent is ACTION_VIEW, its data
            // scheme equals "wmda."+appKey (case-insensitive) and it has a non-empty "user"
            // parameter. For example, appKey "abc" with scheme "wmda.abc" and ?user=u1 qualifies.
            if (CollectSwitch.getInstance().getConfig().isCircleSelectEnabled()) {
                final Intent intent = activity.getIntent();
                if (Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {
                    final Uri data = intent.getData();
                    final String scheme = "wmda." + PageRecorder.getInstance().getAppKey();
                    if (data != null && scheme.equalsIgnoreCase(data.getScheme())) {
                        String user = data.getQueryParameter("user");
                        if (!TextUtils.isEmpty(user)) {
                            selectionEnabled = true;
                            CircleSelector.start(activity.getApplicationContext(), activityRecorder, user);
                        }
                    }
                }
            } else {
                Logger.debug("LifecycleCallback", "圈选开关关闭，不能进行圈选");
            }
            //添加页面埋码
            PageManager.getInstance().onActivityCreated(activity);
        } catch (Exception e) {
            Logger.error("LifecycleCallback", "onActivityCreated error: ", e);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Count 0 before this increment means no activity was visible, so the app has just come to
        // the foreground.
        if (activityCount == 0) {
            Logger.debug("LifecycleCallback", "app回到前台");
        }
        activityCount++;
        Logger.debug("LifecycleCallback", "activityNumber = " + activityCount);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == null) return;
        try {
            if (ProcessHelper.getInstance(activity).isMainProcess()) {
                String beforeAB = AbTestManager.getInstance().getAbTestInfo();

                AbTestManager.getInstance().refresh();

                String afterAB = AbTestManager.getInstance().getAbTestInfo();
                // The collection config is reloaded only when the refresh changed the A/B info
                // string.
                if (!beforeAB.equals(afterAB)) {
                    CollectSwitch.getInstance().refreshConfig();
                }
            }

            // The recorder gets resume and pause events only after a deep link has turned
            // selection on.
            if (selectionEnabled) {
                activityRecorder.onResumed(activity);
            }

            //添加页面开始埋码
            PageManager.getInstance().onActivityResumed(activity);
        } catch (Exception e) {
            Logger.error("LifecycleCallback", "onActivityResumed error: ", e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == null) return;
        try {
            if (selectionEnabled) {
                activityRecorder.onPaused(activity);
            }
            //添加页面结束埋码
            PageManager.getInstance().onActivityPaused(activity);
            if (ProcessHelper.getInstance(activity).isMainProcess()) {
                AbTestManager.getInstance().save();
            }
        } catch (Exception e) {
            Logger.error("LifecycleCallback", "onActivityPaused error: ", e);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When moving between activities the new one starts before the old one stops, so the count
        // hits 0 only when the app leaves the screen.
        activityCount--;
        Logger.debug("LifecycleCallback", "activityNumber = " + activityCount);
        //app在后台
        if (activityCount == 0 && activity != null) {
            //app切换到后台
            Logger.debug("LifecycleCallback", "app回到后台");
            String pageKey;
            // Marked pages report PageManager's current key, and other pages report the key
            // PageRecorder holds for the activity's hashCode.
            if (PageManager.getInstance().isMarked(activity)) {
                //添加埋码页面，获取页面标识key
                pageKey = PageManager.getInstance().getPageKey();
            } else {
                pageKey = PageRecorder.getInstance().getPageKey(activity.hashCode());
            }
            //添加应用切换到后台埋点
            PageManager.getInstance().onAppToHome(pageKey);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) return;
        try {
            //记录页面销毁
            PageRecorder.getInstance().onActivityDestroyed(activity);
            // The page key is removed at destroy, which comes after stop, so the background lookup
            // above can still find it.
            PageRecorder.getInstance().removePageKey(activity.hashCode());
            //添加页面埋码页面
            PageManager.getInstance().onActivityDestroyed(activity);
        } catch (Exception e) {
            Logger.error("LifecycleCallback", "onActivityDestroyed error: ", e);
        }
    }
}
