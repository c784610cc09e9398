/*
 * Records page lifecycle events for analytics by standing in for the process's Instrumentation, so
 * every Activity create, start, resume, pause, stop and destroy passes through here before or
 * after the platform's default handling. On create it can start circle selection from a matching
 * deep link and then registers the page with PageManager. Resume and pause feed the
 * ActivityRecorder once selection is on, refresh or save A/B test state in the main process, and
 * mark page start and end. Start and stop keep a count of visible activities, and a drop to zero
 * sends a to-background event.
 */
package com.dortefen.wmda.autobury;

import android.app.Activity;
import android.app.Instrumentation;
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
 * Description: 具体Instrumentation代理
 */
public class ActivityInstrumentation extends Instrumentation {

    /**
     * Passed to CircleSelector when selection starts; it gets resume and pause events only after
     * selectionEnabled has been set.
     */
    private final ActivityRecorder activityRecorder;

    /**
     * Number of activities started but not yet stopped. Opening B over A goes 1 to 2 (B starts),
     * then 2 to 1 (A stops), because the platform starts the new activity before it stops the old
     * one, so only leaving the app reaches 0.
     */
    private int activityCount = 0;

    /**
     * Static, so every instance shares it. It is set to true only when a deep link starts circle
     * selection and is never set back to false here. getSelectionEnabled exposes it.
     */
    private static boolean selectionEnabled;

    public ActivityInstrumentation(Context context) {
        this.activityRecorder = new ActivityRecorder();
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        if (activity != null) {
            try {
                // Circle selection needs the config switch on, an ACTION_VIEW intent whose data
                // scheme equals "wmda." plus the app key (case-insensitive), and a non-empty
                // "user" query parameter. For app key "abc", a link with scheme "wmda.abc" and
                // ?user=u1 qualifies.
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
                    Logger.debug("EvilInstrumentation","圈选开关关闭，不能进行圈选");
                }

                //添加页面埋码
                PageManager.getInstance().onActivityCreated(activity);
            } catch (Exception e) {
                Logger.error("EvilInstrumentation", "callActivityOnCreate error: ", e);
            }
        }
        // Tracking runs before this call, so the page is registered before the activity's own
        // onCreate runs.
        super.callActivityOnCreate(activity, icicle);
    }

    @Override
    public void callActivityOnDestroy(Activity activity) {
        if (activity != null) {
            try {
                //记录页面销毁
                PageRecorder.getInstance().onActivityDestroyed(activity);
                PageManager.getInstance().onActivityDestroyed(activity);
                // The hashCode-keyed page key is dropped only at destroy. Stop comes before
                // destroy, so the background lookup in callActivityOnStop can still find it.
                PageRecorder.getInstance().removePageKey(activity.hashCode());
            } catch (Exception e) {
                Logger.error("EvilInstrumentation", "callActivityOnDestroy error: ", e);
            }
        }
        super.callActivityOnDestroy(activity);
    }

    @Override
    public void callActivityOnPause(Activity activity) {
        if (activity != null) {
            try {
                if (selectionEnabled && activityRecorder != null) {
                    activityRecorder.onPaused(activity);
                }
                //添加页面结束埋码
                PageManager.getInstance().onActivityPaused(activity);
                // A/B state is saved only from the main process.
                if (ProcessHelper.getInstance(activity).isMainProcess()) {
                    AbTestManager.getInstance().save();
                }
            } catch (Exception e) {
                Logger.error("EvilInstrumentation", "callActivityOnPause error: ", e);
            }
        }

        super.callActivityOnPause(activity);
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        if (activity != null) {
            try {
                if (ProcessHelper.getInstance(activity).isMainProcess()) {
                    String beforeAB = AbTestManager.getInstance().getAbTestInfo();

                    AbTestManager.getInstance().refresh();

                    String afterAB = AbTestManager.getInstance().getAbTestInfo();
                    // The collection config is reloaded only when refresh changed the A/B info
                    // string. If the string is unchanged, the config is left as it is.
                    if (!beforeAB.equals(afterAB)) {
                        CollectSwitch.getInstance().refreshConfig();
                    }
                }

                if (selectionEnabled && activityRecorder != null) {
                    activityRecorder.onResumed(activity);
                }
                //添加页面开始埋码
                PageManager.getInstance().onActivityResumed(activity);
            } catch (Exception e) {
                Logger.error("EvilInstrumentation", "callActivityOnResume error: ", e);
            }
        }

        super.callActivityOnResume(activity);
    }

    @Override
    public void callActivityOnStart(Activity activity) {
        // The platform start runs first, then the counter changes. A count of 0 here means the app
        // is coming to the foreground.
        super.callActivityOnStart(activity);
        if (activityCount == 0) {
            Logger.debug("EvilInstrumentation","app回到前台");
        }
        activityCount++;
        Logger.debug("EvilInstrumentation", "activityNumber = " + activityCount);
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        super.callActivityOnStop(activity);
        activityCount--;
        Logger.debug("EvilInstrumentation", "activityNumber = " + activityCount);
        // The count reaches 0 only when the last visible activity stops, and that stopped activity
        // then decides which page key the background event carries.
        if (activityCount == 0 && activity != null) {
            //app切换到后台
            Logger.debug("EvilInstrumentation","app回到后台");
            String pageKey;
            // Marked pages take the key PageManager currently holds. All other pages use the key
            // PageRecorder stored under the activity's hashCode.
            if(PageManager.getInstance().isMarked(activity)){
                //添加埋码页面，获取页面标识key
                pageKey = PageManager.getInstance().getPageKey();
            }else{
                pageKey = PageRecorder.getInstance().getPageKey(activity.hashCode());
            }
            //添加应用切换到后台埋点
            PageManager.getInstance().onAppToHome(pageKey);
        }
    }

    public static boolean getSelectionEnabled() {
        return selectionEnabled;
    }

}
