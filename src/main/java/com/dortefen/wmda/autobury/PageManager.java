/*
 * Turns activity and fragment lifecycle callbacks into delayed page-view events, for both platform
 * and androidx fragments. Create and destroy hooks record or drop per-page data in PageRecorder,
 * keyed by the object's hashCode. Resume and visibility hooks build a PageEvent from that data and
 * post it to PageEventQueue with a 200 ms delay. When the queue hands the event back through
 * handleActivityPageEvent or handleFragmentPageEvent, dispatchPageEvent sends it only if
 * currentPageName still matches, so a page left within the delay is never reported. Every hook
 * does nothing while CollectSwitch is disabled, and logs exceptions instead of throwing them.
 */
package com.dortefen.wmda.autobury;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.dortefen.wmda.autobury.model.PageEvent;
import com.dortefen.wmda.core.EventSender;
import com.dortefen.wmda.core.PageRecorder;
import com.dortefen.wmda.config.CollectSwitch;
import com.dortefen.wmda.util.Logger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

public class PageManager {

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile PageManager instance;

    /**
     * Written only by clearPage when it clears a matching fragment: it is that fragment's
     * PageRecorder key at the time it stopped being current.
     */
    private volatile String pageKey;

    /**
     * Holds the last fragment of either kind that posted a page event. It is weak, so it never
     * keeps a destroyed fragment alive.
     */
    private WeakReference resumedFragmentRef = new WeakReference(null);
    private WeakReference currentActivityRef = new WeakReference(null);
    /**
     * Gate for delayed events. It starts as null, which lets any event through; pause and
     * clearPage set it to "", which blocks every pending event; a resume sets it to that page's
     * class name.
     */
    private volatile String currentPageName = null;

    private PageManager() {
    }

    public static PageManager getInstance() {
        //双重检查单例
        if (instance == null) {
            //同步锁，防止多线程重复创建
            synchronized (PageManager.class) {
                if (instance == null) {
                    instance = new PageManager();
                }
            }
        }
        return instance;
    }

    /**
     * Posts message code 17 carrying the page name; null or empty names are ignored.
     */
    protected void onAppToHome(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        try {
            if (!CollectSwitch.getInstance().isEnabled()) {
                Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                return;
            }

            PageEventQueue.getInstance().sendMessage(17, pageName);
        } catch (Exception e) {
            Logger.error("PageManager", "onAppToHome error: ", e);
        }
    }

    /**
     * Reads the boolean extra that markActivityHandled writes onto the activity's intent when one
     * of its fragments pauses; it is false when there is no intent.
     */
    protected boolean isMarked(Activity activity) {
        return activity.getIntent() != null && activity.getIntent().getBooleanExtra("58585805", false);
    }

    /**
     * Stores the creation time under activity.hashCode(), which buildPageEvent later reads back
     * through getCreateTime.
     */
    protected void onActivityCreated(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            if (!CollectSwitch.getInstance().isEnabled()) {
                Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                return;
            }
            PageRecorder.getInstance().onPageCreated(activity.hashCode(), Logger.now());
        } catch (Exception e) {
            Logger.error("PageManager", "onActivityResumed error: ", e);
        }
    }


    protected String getPageKey() {
        return pageKey;
    }

    /**
     * Sets currentPageName before posting, so the delayed event (message code 8) survives dispatch
     * only if no other page takes over within 200 ms. For example, if activity A resumes and
     * fragment F resumes 50 ms later, currentPageName becomes F's name and A's event is dropped.
     */
    protected void onActivityResumed(Activity activity) {

        if (activity == null) {
            return;
        }
        try {
            if (!CollectSwitch.getInstance().isEnabled()) {
                Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                return;
            }
            // 先清除前一个页面，再设置当前的activity
            getInstance().clearPage(null);

            getInstance().setCurrentActivity(activity);
            currentPageName = activity.getClass().getCanonicalName();
            int activityKey = activity.hashCode();
            // A fragment key of -1 makes buildPageEvent key everything by the activity.
            PageEvent pageEvent = buildPageEvent(activityKey, -1, activity.getClass().getCanonicalName(), String.valueOf(activity.getTitle()));
            PageEventQueue.getInstance().sendMessageDelayed(8, pageEvent, 200L);
        } catch (Exception e) {
            Logger.error("PageManager", "onActivityResumed error: ", e);
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivityRef = new WeakReference(activity);
    }

    protected void onFragmentCreated(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            if (!CollectSwitch.getInstance().isEnabled()) {
                Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                return;
            }

            PageRecorder.getInstance().onPageCreated(fragment.hashCode(), Logger.now());
        } catch (Exception e) {
            Logger.error("PageManager", "onFragmentCreated error: ", e);
        }
    }

    /**
     * Removes the activity's PageRecorder entry and logs how long the removal took.
     */
    protected void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            if (!CollectSwitch.getInstance().isEnabled()) {
                Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                return;
            }
            long beginTime = Logger.beginTiming();

            PageRecorder.getInstance().onPageDestroyed(activity.hashCode());

            Logger.logCost("PageManager", "onActivityDestroy", beginTime);
        } catch (Exception e) {
            Logger.error("PageManager", "onActivityDestroy error: ", e);
        }
    }


    /**
     * An androidx fragment is reported only in debug builds or when PageRecorder tracks it by host
     * activity or by class name. It must pass isFragmentVisible with the user-visible hint
     * checked, and it then posts message code 2.
     */
    protected void onFragmentResumed(androidx.fragment.app.Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            if (!CollectSwitch.getInstance().isEnabled()) {
                Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                return;
            }
            String fragmentName = fragment.getClass().getCanonicalName();
            if (Logger.isDebug
                    || PageRecorder.getInstance().isSupportFragmentTracked(fragment.getActivity(), fragment)
                    || PageRecorder.getInstance().isPageTracked(fragmentName)) {
                if (!isFragmentVisible(fragment, true)) {
                    return;
                }
                currentPageName = fragmentName;

                int fragmentKey = fragment.hashCode();
                resumedFragmentRef = new WeakReference(fragment);
                // The activity hash is passed along with the fragment hash, so the page path can
                // combine both.
                PageEvent pageEvent = buildPageEvent(fragment.getActivity().hashCode(), fragment.hashCode(), fragmentName, String.valueOf(fragment.getActivity().getTitle()));
                PageEventQueue.getInstance().sendMessageDelayed(2, pageEvent, 200L);
            }

        } catch (Exception e) {
            Logger.error("PageManager", "onFragmentResumed error: ", e);
        } catch (NoClassDefFoundError e) {
            Logger.error("PageManager", "onFragmentResumed NoClassDefFoundError error: ", e);
        }
    }

    /**
     * Queue callback for fragment events; the only step is the currentPageName filter in
     * dispatchPageEvent.
     */
    protected void handleFragmentPageEvent(PageEvent pageEvent) {
        if (pageEvent == null) {
            return;
        }
        try {
            dispatchPageEvent(pageEvent);
        } catch (Exception e) {
            Logger.error("PageManager", "handleFragmentPageEvent error: ", e);
        }
    }

    /**
     * Blanking currentPageName drops any event still waiting in the queue. Clearing the activity
     * reference makes getCurrentActivityHashCode return -1 until the next resume.
     */
    protected void onActivityPaused(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            if (!CollectSwitch.getInstance().isEnabled()) {
                Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                return;
            }
            currentPageName = "";
            if (currentActivityRef != null) {
                currentActivityRef.clear();
            }
        } catch (Exception e) {
            Logger.error("PageManager", "onActivityPaused error: ", e);
        }
    }

    protected void onFragmentCreated(androidx.fragment.app.Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            if (!CollectSwitch.getInstance().isEnabled()) {
                Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                return;
            }

            PageRecorder.getInstance().onPageCreated(fragment.hashCode(), Logger.now());
        } catch (Exception e) {
            Logger.error("PageManager", "onSupportFragmentCreated error: ", e);
        }
    }

    protected void handleActivityPageEvent(PageEvent pageEvent) {
        if (pageEvent == null) {
            return;
        }
        try {
            dispatchPageEvent(pageEvent);
        } catch (Exception e) {
            Logger.error("PageManager", "handleActivityPageEvent error: ", e);
        }
    }


    /**
     * Marks the host activity first, then clears the current page only when this fragment is the
     * one recorded as resumed.
     */
    protected void onFragmentPaused(androidx.fragment.app.Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            if (!CollectSwitch.getInstance().isEnabled()) {
                Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                return;
            }
            markActivityHandled(fragment.getActivity());
            clearPage(fragment);
        } catch (Exception e) {
            Logger.error("PageManager", "onFragmentPaused error: ", e);
        }

    }

    protected void onFragmentDestroyed(androidx.fragment.app.Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            if (!CollectSwitch.getInstance().isEnabled()) {
                Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                return;
            }

            PageRecorder.getInstance().onPageDestroyed(fragment.hashCode());
        } catch (Exception e) {
            Logger.error("PageManager", "onFragmentDestroy error: ", e);
        }
    }

    /**
     * Platform fragment variant; below API 14 it does nothing.
     */
    protected void onFragmentPaused(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                if (!CollectSwitch.getInstance().isEnabled()) {
                    Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                    return;
                }
                markActivityHandled(fragment.getActivity());
                clearPage(fragment);
            } catch (Exception e) {
                Logger.error("PageManager", "onFragmentPaused error: ", e);
            }
        }
    }

    /**
     * The fragment must already be resumed. The hint is not checked here (false), so
     * isVisibleToUser alone decides between posting message code 5 and clearing the page.
     */
    protected void onFragmentUserVisible(androidx.fragment.app.Fragment fragment, boolean isVisibleToUser) {
        if (fragment == null) {
            return;
        }
        try {
            if (!CollectSwitch.getInstance().isEnabled()) {
                Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                return;
            }
            String fragmentName = fragment.getClass().getCanonicalName();
            if (Logger.isDebug || PageRecorder.getInstance().isSupportFragmentTracked(fragment.getActivity(), fragment) || PageRecorder.getInstance().isPageTracked(fragmentName)) {
                if (!fragment.isResumed()) {
                    return;
                }
                if (!isFragmentVisible(fragment, false)) {
                    return;
                }

                if (isVisibleToUser) {
                    currentPageName = fragmentName;
                    int fragmentKey = fragment.hashCode();
                    resumedFragmentRef = new WeakReference(fragment);
                    PageEvent pageEvent = buildPageEvent(fragment.getActivity().hashCode(), fragment.hashCode(), fragmentName, String.valueOf(fragment.getActivity().getTitle()));
                    PageEventQueue.getInstance().sendMessageDelayed(5, pageEvent, 200L);
                } else {
                    clearPage(fragment);
                }

                // Children get the same flag by recursion, so nested fragments follow their
                // parent; each child is again filtered by tracking, resumed state and visibility.
                List<androidx.fragment.app.Fragment> fragmentList = fragment.getChildFragmentManager().getFragments();
                if (fragmentList != null) {
                    for (androidx.fragment.app.Fragment item : fragmentList) {
                        onFragmentUserVisible(item, isVisibleToUser);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("PageManager", "onFragmentUserVisible error: ", e);
        }
    }

    /**
     * Platform counterpart of the androidx resume hook: it uses isFragmentTracked instead of
     * isSupportFragmentTracked and posts message code 1.
     */
    protected void onFragmentResumed(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                if (!CollectSwitch.getInstance().isEnabled()) {
                    Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                    return;
                }
                String fragmentName = fragment.getClass().getCanonicalName();
                if (Logger.isDebug || PageRecorder.getInstance().isFragmentTracked(fragment.getActivity(), fragment) || PageRecorder.getInstance().isPageTracked(fragmentName)) {
                    if (!isFragmentVisible(fragment, true)) {
                        return;
                    }
                    currentPageName = fragmentName;
                    int fragmentKey = fragment.hashCode();
                    resumedFragmentRef = new WeakReference(fragment);
                    PageEvent pageEvent = buildPageEvent(fragment.getActivity().hashCode(), fragment.hashCode(), fragmentName, String.valueOf(fragment.getActivity().getTitle()));
                    PageEventQueue.getInstance().sendMessageDelayed(1, pageEvent, 200L);
                }
            } catch (Exception e) {
                Logger.error("PageManager", "onFragmentResumed error: ", e);
            } catch (NoClassDefFoundError e) {
                Logger.error("PageManager", "onFragmentResumed NoClassDefFoundError error: ", e);
            }
        }
    }

    /**
     * Sets the extra that isMarked reads; a null activity is ignored.
     */
    private void markActivityHandled(Activity activity) {
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent == null) {
                intent = new Intent();
            }
            intent.putExtra("58585805", true);
        }
    }

    /**
     * Acts only for null or for the same instance held in resumedFragmentRef (&& binds before ||).
     * For example, if F2 is current and F1 pauses late, nothing changes, so a stale pause cannot
     * wipe the current page.
     */
    public void clearPage(Object fragment) {
        if (fragment == null || resumedFragmentRef != null && resumedFragmentRef.get() == fragment) {
            if (fragment != null) {
                pageKey = PageRecorder.getInstance().getPageKey(fragment.hashCode());
            }
            currentPageName = "";
            resumedFragmentRef.clear();
        }
    }

    /**
     * Example: an event named "a.B" is sent when currentPageName is "a.B" or null. It is dropped
     * when currentPageName is "" or any other name.
     */
    private void dispatchPageEvent(PageEvent pageEvent) {
        if (currentPageName != null && !currentPageName.equals(pageEvent.getPageName())) {
            return;
        }
        EventSender.getInstance().send(pageEvent, 0);
    }


    /**
     * Platform variant of the androidx destroy hook, active from API 14.
     */
    protected void onFragmentDestroyed(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                if (!CollectSwitch.getInstance().isEnabled()) {
                    Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                    return;
                }
                PageRecorder.getInstance().onPageDestroyed(fragment.hashCode());
            } catch (Exception e) {
                Logger.error("PageManager", "onFragmentDestroy error: ", e);
            }
        }
    }

    /**
     * Returns -1 when there is no live current activity, which matches the "no fragment" key used
     * elsewhere.
     */
    public int getCurrentActivityHashCode() {
        try {
            if (currentActivityRef != null && currentActivityRef.get() != null) {
                return currentActivityRef.get().hashCode();
            }
            return -1;
        } catch (Exception e) {
            Logger.error("PageManager", "getCurrentActivityHashCode error: ", e);
            return -1;
        }

    }

    /**
     * Recurses up the parent chain, so the result is true only if this fragment and every ancestor
     * pass. A fragment with id 0, meaning no container id, or a hidden one fails. For example, a
     * visible child inside a hidden parent yields false.
     */
    private boolean isFragmentVisible(androidx.fragment.app.Fragment fragment, boolean checkUserVisibleHint) {
        if (fragment == null) {
            Logger.debug("PageManager", "fragment invisible");
            return false;
        }
        if (checkUserVisibleHint && !fragment.getUserVisibleHint()) {
            Logger.debug("PageManager", "fragment invisible");
            return false;
        }
        if (fragment.getId() == 0 || fragment.isHidden()) {
            Logger.debug("PageManager", "fragment invisible, getId: " + fragment.getId() + " ,hidden:" + fragment.isHidden());
            return false;
        }
        boolean result = true;
        androidx.fragment.app.Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null) {
            result = isFragmentVisible(parentFragment, checkUserVisibleHint);
        }

        Logger.debug("PageManager", "fragment is visible: " + result);
        return result;
    }

    /**
     * Prefers the resumed fragment when it is hosted by the current activity. Otherwise it falls
     * back to the activity, and returns null when neither exists or a lookup throws.
     */
    public String getCurrentPageName() {
        try {
            if (resumedFragmentRef != null && isBelongCurrentActivity(resumedFragmentRef.get())) {
                return resumedFragmentRef.get().getClass().getCanonicalName();
            } else if (currentActivityRef != null && currentActivityRef.get() != null) {
                return currentActivityRef.get().getClass().getCanonicalName();
            }
        } catch (Exception e) {
            Logger.error("PageManager", "getCurrentPageName error: ", e);
        }

        return null;
    }

    /**
     * Platform counterpart of the androidx visibility hook: it posts message code 6 and finds
     * children through getChildFragments.
     */
    protected void onFragmentUserVisible(Fragment fragment, boolean isVisibleToUser) {
        if (fragment == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                if (!CollectSwitch.getInstance().isEnabled()) {
                    Logger.debug("PageManager", "采集开关关闭，此次不做处理");
                    return;
                }
                String fragmentName = fragment.getClass().getCanonicalName();
                if (Logger.isDebug || PageRecorder.getInstance().isFragmentTracked(fragment.getActivity(), fragment) || PageRecorder.getInstance().isPageTracked(fragmentName)) {
                    if (!fragment.isResumed()) {
                        return;
                    }

                    if (!isFragmentVisible(fragment, false)) {
                        return;
                    }

                    if (isVisibleToUser) {
                        currentPageName = fragmentName;
                        int fragmentKey = fragment.hashCode();
                        resumedFragmentRef = new WeakReference(fragment);
                        PageEvent pageEvent = buildPageEvent(fragment.getActivity().hashCode(), fragment.hashCode(), fragmentName, String.valueOf(fragment.getActivity().getTitle()));
                        PageEventQueue.getInstance().sendMessageDelayed(6, pageEvent, 200L);
                    } else {
                        clearPage(fragment);
                    }

                    List<Fragment> fragmentList = getChildFragments(fragment);
                    if (fragmentList != null) {
                        for (Fragment item : fragmentList) {
                            onFragmentUserVisible(item, isVisibleToUser);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error("PageManager", "onFragmentUserVisible error: ", e);
            }
        }
    }

    /**
     * Unlike the androidx version, a failed hint check falls through with result false. result
     * becomes true only above JELLY_BEAN, where getParentFragment exists, so on API 16 and below
     * this always returns false.
     */
    private boolean isFragmentVisible(Fragment fragment, boolean checkUserVisibleHint) {
        if (fragment == null) {
            Logger.debug("PageManager", "fragment invisible");
            return false;
        }

        boolean result = false;
        if (checkUserVisibleHint && Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH && !fragment.getUserVisibleHint()) {
            Logger.debug("PageManager", "fragment invisible");
        } else {
            if (fragment.getId() == 0 || fragment.isHidden()) {
                Logger.debug("PageManager", "fragment invisible, getId: " + fragment.getId() + "hidden: " + fragment.isHidden());
                return false;
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                result = true;
                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment != null) {
                    result = isFragmentVisible(parentFragment, checkUserVisibleHint);
                }
            }
        }

        Logger.debug("PageManager", "fragment is visible: " + result);
        return result;
    }

    /**
     * Reads the child FragmentManager's private "mActive" field by reflection. A missing field or
     * a value that is not a List is caught and logged. It returns null below API 17 or on failure,
     * and the caller treats null as having no children.
     */
    private static List<Fragment> getChildFragments(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            FragmentManager fm = fragment.getChildFragmentManager();
            try {
                Field activeField = fm.getClass().getDeclaredField("mActive");
                activeField.setAccessible(true);
                return (List<Fragment>) activeField.get(fm);
            } catch (Exception e) {
                Logger.error("PageManager", "getChildFragments error: ", e);
            }

        }
        return null;
    }

    /**
     * Handles both androidx and platform fragments. It returns false for null, for a missing
     * current activity, for any other type, and when a check throws.
     */
    private boolean isBelongCurrentActivity(Object fragment) {
        if (fragment == null) {
            return false;
        }

        boolean isBelongActivity = false;
        try {
            Activity currentActivity = (Activity) currentActivityRef.get();
            if (currentActivity != null) {
                // The androidx check runs first; ViewClassUtil.isFragment returns false when that
                // class is absent, so the cast is never reached.
                if (ViewClassUtil.isFragment(fragment)) {
                    isBelongActivity = ((androidx.fragment.app.Fragment) fragment).getActivity() == currentActivity;
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    if (fragment instanceof Fragment) {
                        isBelongActivity = ((Fragment) fragment).getActivity() == currentActivity;
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("PageManager", "isBelongCurrentActivity error: ", e);
        } catch (NoClassDefFoundError e) {
            Logger.error("PageManager", "isBelongCurrentActivity NoClassDefFoundError: ", e);
        }

        return isBelongActivity;
    }

    /**
     * Example: activityKey 1234 with fragmentKey -1 uses key 1234; with fragmentKey 5678 it uses
     * 5678. The page path always receives both keys.
     */
    private PageEvent buildPageEvent(int activityKey, int fragmentKey, String pageName, String pageTitle) {
        int key = (fragmentKey == -1) ? activityKey : fragmentKey;
        String currentPageKey = PageRecorder.getInstance().getPageKey(key);
        PageEvent pageEvent = new PageEvent(currentPageKey, pageName, pageTitle);
        pageEvent.setReferrer(PageRecorder.getInstance().getReferrer(key));
        pageEvent.setPagePath(PageRecorder.getInstance().getPagePath(activityKey, fragmentKey));
        pageEvent.setCreateTime(PageRecorder.getInstance().getCreateTime(key));
        pageEvent.setPageParams(PageRecorder.getInstance().getPageParams(key));

        return pageEvent;

    }

    /**
     * Returns -1 when no resumed fragment belongs to the current activity or the lookup throws.
     */
    public int getCurrentFragmentHashCode() {
        try {
            if (resumedFragmentRef != null && isBelongCurrentActivity(resumedFragmentRef.get())) {
                return resumedFragmentRef.get().hashCode();
            }
        } catch (Exception e) {
            Logger.error("PageManager", "getCurrentFragmentHashCode error: ", e);
        }

        return -1;
    }
}
