/*
 * Hosts a short-drama video feed widget from the DJX SDK inside a tab, mounting the widget's
 * fragment as a child once the SDK reports a successful start, re-checking every 300 ms up to 20
 * times until then. Lifecycle, hidden and user-visible-hint callbacks are forwarded by hand to
 * that child, while a user-pause flag set from the SDK's pause callback stops those forwards from
 * resuming it until the user plays again. Play callbacks hide the activity's bottom tab menu and
 * divider, and user pauses show them. Play, continue, page-change and drama-switch callbacks
 * report one exposure event per drama and episode index.
 */
package com.soldavik.fragment.drama;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.soldavik.R;
import com.soldavik.pangle.drama.PangleDramaDrawHost;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DramaDrawTabFragment extends Fragment {

    /**
     * Tag under which the child is committed, so getSdkDrawFragment can find it in the child
     * manager when the cached field is null.
     */
    private static final String TAG_DRAMA_DRAW = "tab_drama_draw";
    private static final String TAG_WMDA_SHORT_VIDEO = "WMDA_SHORT_VIDEO";

    /** Pangle SDK 初始化并拉起短剧视频 */
    private static final int MAX_RETRY_COUNT = 20;
    /**
     * 20 retries at 300 ms give the SDK about 6 seconds to start; once all 20 are used, later
     * calls stop retrying until onDestroyView resets the count.
     */
    private static final long RETRY_DELAY_MS = 300L;

    /**
     * 生命周期切换（onPause/onStop）与 SDK 视频暂停回调存在时序竞争：
     * 生命周期刚触发时做一个短窗口，避免把“切后台”误判为“用户手动暂停”。
     */
    private static final long LIFECYCLE_PAUSE_GUARD_MS = 800L;

    private int pendingMountRetryCount;

    /**
     * Owns the feed; destroyed and cleared in onDestroyView.
     */
    @Nullable
    private IDJXWidget widget;

    /**
     * Activity-level view, not part of this fragment's layout; shown only while this tab is
     * hidden.
     */
    @Nullable
    private View aiCustomerServiceEntryView;

    /**
     * Activity-level bottom menu, hidden during playback and shown on pause or when leaving.
     */
    @Nullable
    private View homeTabMenuView;

    @Nullable
    private View homeTabDividerView;

    /**
     * Cached child; may be refilled by tag lookup when null.
     */
    @Nullable
    private Fragment sdkDrawFragment;

    /**
     * Set only after the child is committed; it guards ensureMounted and ends the retry chain.
     */
    private boolean mounted;

    /**
     * Set by an SDK pause outside the guard window, cleared by play or continue; it is the only
     * input of shouldBlockAutoResume.
     */
    private boolean userPausedPlayback;

    /**
     * Records that a callback skipped resuming the child because of a user pause, so the next play
     * callback resumes it.
     */
    private boolean childResumePendingAfterUserPause;

    /**
     * Uptime deadline for treating SDK pauses as lifecycle-caused; a mark at 10000 ms sets it to
     * 10800 ms.
     */
    private long suppressUserPauseMarkUntilMs;

    /**
     * Keys of the form dramaId_index, such as 42_3; cleared only in onDestroyView, so replaying an
     * episode within one view is not reported again.
     */
    private final Set<String> reportedVideoExposureKeys = new HashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drama_draw_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Activity views are bound before the tab update acts on them, and mounting comes last
        // because it needs getView() to be non-null.
        super.onViewCreated(view, savedInstanceState);
        bindAiCustomerServiceEntryIfNeeded();
        bindHomeTabViewsIfNeeded();
        updateBottomTabVisibilityByPlaybackState();
        scheduleMountRetryIfNeeded();
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
        updateKeepScreenOn();
        updateAiCustomerServiceEntryVisibility();
        updateBottomTabVisibilityByPlaybackState();
        Fragment child = getSdkDrawFragment();
        // The child is resumed only while this tab is user visible and not hidden.
        if (child != null && getUserVisibleHint() && !isHidden()) {
            // A user pause survives returning to the app; the pending flag lets the next play
            // callback resume the child instead.
            if (!shouldBlockAutoResume()) {
                child.setUserVisibleHint(true);
                childResumePendingAfterUserPause = false;
                child.onResume();
            } else {
                childResumePendingAfterUserPause = true;
            }
        } else if (child == null && !mounted) {
            scheduleMountRetryIfNeeded();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Fragment child = getSdkDrawFragment();
        // Applies the same visibility and user-pause checks as onResume.
        if (child != null && getUserVisibleHint() && !isHidden()) {
            if (!shouldBlockAutoResume()) {
                child.setUserVisibleHint(true);
                childResumePendingAfterUserPause = false;
                child.onResume();
            } else {
                childResumePendingAfterUserPause = true;
            }
        }
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        updateKeepScreenOn();
        showHomeTabs();
        // Opened before the child is paused, so the pause callback the SDK fires in response falls
        // inside the window and does not set userPausedPlayback.
        markLifecyclePauseWindow();
        Fragment child = getSdkDrawFragment();
        if (child != null) {
            child.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        showHomeTabs();
        // Same guard and child pause as onPause.
        markLifecyclePauseWindow();
        Fragment child = getSdkDrawFragment();
        if (child != null) {
            child.onPause();
        }
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
        updateKeepScreenOn();
        updateAiCustomerServiceEntryVisibility();
        updateBottomTabVisibilityByPlaybackState();
        Fragment child = getSdkDrawFragment();
        if (child != null) {
            if (hidden) {
                // The guard opens before pausing the child, for the same reason as in onPause.
                markLifecyclePauseWindow();
                child.setUserVisibleHint(false);
                child.onPause();
                child.onHiddenChanged(true);
            } else if (!shouldBlockAutoResume()) {
                child.setUserVisibleHint(true);
                child.onHiddenChanged(false);
                childResumePendingAfterUserPause = false;
                child.onResume();
            } else {
                childResumePendingAfterUserPause = true;
            }
        }
        // Showing the tab again retries mounting if the SDK had not started earlier.
        if (!hidden && !mounted) {
            scheduleMountRetryIfNeeded();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        updateBottomTabVisibilityByPlaybackState();
        Fragment child = getSdkDrawFragment();
        if (child != null) {
            if (!isVisibleToUser) {
                // Guard opened before the child pause, as in onPause.
                markLifecyclePauseWindow();
                child.setUserVisibleHint(false);
                child.onPause();
            } else if (!shouldBlockAutoResume()) {
                child.setUserVisibleHint(true);
                childResumePendingAfterUserPause = false;
                child.onResume();
            } else {
                childResumePendingAfterUserPause = true;
            }
        } else if (isVisibleToUser && !mounted) {
            scheduleMountRetryIfNeeded();
        }
    }

    /**
     * Commits the feed fragment into the host container; returns without change when already
     * mounted, detached, the SDK is not started, or no fragment is produced, leaving mounted false
     * so later calls can try again.
     */
    private void ensureMounted() {
        if (mounted || !isAdded()) {
            return;
        }
        if (!DJXSdk.isStartSuccess()) {
            return;
        }
        // Status bar height in dp is passed as two arguments of createDrawWidget.
        int statusBarDp = resolveStatusBarHeightDp();
        widget = PangleDramaDrawHost.createDrawWidget(
                3,
                1,
                statusBarDp,
                statusBarDp,
                true,
                new IDJXDrawListener() {
                    // A feed play clears the user pause, hides the bottom tabs and resumes the
                    // child if a callback had skipped it.
                    @Override
                    public void onDJXVideoPlay(Map<String, Object> map) {
                        super.onDJXVideoPlay(map);
                        userPausedPlayback = false;
                        hideHomeTabs();
                        reportShortVideoPlayExposureIfNeeded(map);
                        resumeChildAfterManualPlayback();
                    }

                    @Override
                    public void onDJXVideoContinue(Map<String, Object> map) {
                        super.onDJXVideoContinue(map);
                        userPausedPlayback = false;
                        hideHomeTabs();
                        reportShortVideoPlayExposureIfNeeded(map);
                        resumeChildAfterManualPlayback();
                    }

                    @Override
                    public void onDJXVideoPause(Map<String, Object> stringObjectMap) {
                        super.onDJXVideoPause(stringObjectMap);
                        // Pauses inside the guard are ignored: onPause at 5000 ms guards until
                        // 5800 ms, so an SDK pause at 5100 ms is not taken as a user pause.
                        if (SystemClock.uptimeMillis() > suppressUserPauseMarkUntilMs) {
                            userPausedPlayback = true;
                            showHomeTabs();
                        }
                    }
                },
                new IDJXDramaListener() {
                    // Detail callbacks only log and report exposure; they leave pause and tab
                    // state alone.
                    @Override
                    public void onDJXVideoPlay(Map<String, Object> map) {
                        super.onDJXVideoPlay(map);
                        Log.d(TAG_WMDA_SHORT_VIDEO, "detail onDJXVideoPlay callback map=" + map);
                        reportShortVideoPlayExposureIfNeeded(map);
                    }

                    @Override
                    public void onDJXVideoContinue(Map<String, Object> map) {
                        super.onDJXVideoContinue(map);
                        Log.d(TAG_WMDA_SHORT_VIDEO, "detail onDJXVideoContinue callback map=" + map);
                        reportShortVideoPlayExposureIfNeeded(map);
                    }

                    // Page changes report too; the key set stops repeated pages from being counted
                    // twice.
                    @Override
                    public void onDJXPageChange(int index, Map<String, Object> map) {
                        super.onDJXPageChange(index, map);
                        Log.d(TAG_WMDA_SHORT_VIDEO, "detail onDJXPageChange position=" + index + ", map=" + map);
                        reportShortVideoPlayExposureIfNeeded(map);
                    }

                    @Override
                    public void onDramaSwitch(Map<String, Object> map) {
                        super.onDramaSwitch(map);
                        Log.d(TAG_WMDA_SHORT_VIDEO, "detail onDramaSwitch map=" + map);
                        reportShortVideoPlayExposureIfNeeded(map);
                    }
                },
                null);

        Fragment fragment = widget == null ? null : widget.getFragment();
        if (fragment == null) {
            return;
        }
        sdkDrawFragment = fragment;
        // The child takes this tab's current visibility hint before it is attached.
        fragment.setUserVisibleHint(getUserVisibleHint());
        // Commits synchronously, so getSdkDrawFragment and the resume calls right after see the
        // child, and does not throw if state was already saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.drama_draw_fragment_host, fragment, TAG_DRAMA_DRAW)
                .commitNowAllowingStateLoss();

        mounted = true;
        pendingMountRetryCount = 0;
        childResumePendingAfterUserPause = false;
    }

    /**
     * Mounts at once when the SDK has started; otherwise posts a re-check on the root view after
     * RETRY_DELAY_MS.
     */
    private void scheduleMountRetryIfNeeded() {
        if (mounted) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // A view is needed both for the host container and to post the delayed check.
        if (getView() == null) {
            return;
        }
        if (DJXSdk.isStartSuccess()) {
            ensureMounted();
            return;
        }
        if (pendingMountRetryCount >= MAX_RETRY_COUNT) {
            return;
        }
        // Counted before posting, so the 20th post is the last one.
        pendingMountRetryCount++;
        View view = getView();
        if (view == null) {
            return;
        }
        view.postDelayed(() -> {
            // Re-checked on firing because the fragment may have been detached, or mounted by a
            // lifecycle call, meanwhile.
            if (!isAdded() || mounted) {
                return;
            }
            scheduleMountRetryIfNeeded();
        }, RETRY_DELAY_MS);
    }

    @Nullable
    private Fragment getSdkDrawFragment() {
        // Finds a child already present in the child manager even when this field is null.
        if (sdkDrawFragment == null) {
            sdkDrawFragment = getChildFragmentManager().findFragmentByTag(TAG_DRAMA_DRAW);
        }
        return sdkDrawFragment;
    }

    private void bindAiCustomerServiceEntryIfNeeded() {
        if (aiCustomerServiceEntryView != null || getActivity() == null) {
            return;
        }
        // Looked up on the activity; if the id is absent it stays null and visibility updates do
        // nothing.
        aiCustomerServiceEntryView = getActivity().findViewById(R.id.rl_ai_customer_service_parent);
    }

    private void updateAiCustomerServiceEntryVisibility() {
        bindAiCustomerServiceEntryIfNeeded();
        if (aiCustomerServiceEntryView == null) {
            return;
        }
        int targetVisibility = isHidden() ? View.VISIBLE : View.GONE;
        if (aiCustomerServiceEntryView.getVisibility() != targetVisibility) {
            aiCustomerServiceEntryView.setVisibility(targetVisibility);
        }
    }

    /**
     * Each view is bound on its own, so one missing id does not block the other.
     */
    private void bindHomeTabViewsIfNeeded() {
        if (getActivity() == null) {
            return;
        }
        if (homeTabMenuView == null) {
            homeTabMenuView = getActivity().findViewById(R.id.ly_tab_menu);
        }
        if (homeTabDividerView == null) {
            homeTabDividerView = getActivity().findViewById(R.id.divider);
        }
    }

    private void hideHomeTabs() {
        bindHomeTabViewsIfNeeded();
        if (homeTabMenuView != null) {
            homeTabMenuView.setVisibility(View.GONE);
        }
        if (homeTabDividerView != null) {
            homeTabDividerView.setVisibility(View.GONE);
        }
    }

    private void showHomeTabs() {
        bindHomeTabViewsIfNeeded();
        if (homeTabMenuView != null) {
            homeTabMenuView.setVisibility(View.VISIBLE);
        }
        if (homeTabDividerView != null) {
            homeTabDividerView.setVisibility(View.VISIBLE);
        }
    }

    private void updateBottomTabVisibilityByPlaybackState() {
        // When not attached, hidden or not user visible, the menu is shown.
        if (!isAdded() || isHidden() || !getUserVisibleHint()) {
            showHomeTabs();
            return;
        }
        // While a user pause is active the menu stays visible; otherwise it is hidden.
        if (shouldBlockAutoResume()) {
            showHomeTabs();
        } else {
            hideHomeTabs();
        }
    }

    /**
     * Reads the platform status_bar_height dimension by name and converts px to dp; 72 px at
     * density 3.0 gives 24 dp. Returns 0 without context, resource or a positive density.
     */
    private int resolveStatusBarHeightDp() {
        if (getContext() == null) {
            return 0;
        }
        int statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarPx = statusBarResId > 0 ? getResources().getDimensionPixelSize(statusBarResId) : 0;
        float density = getResources().getDisplayMetrics().density;
        if (density <= 0f) {
            return 0;
        }
        return Math.round(statusBarPx / density);
    }

    private void updateKeepScreenOn() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }
        // Screen stays on only while resumed and not hidden.
        rootView.setKeepScreenOn(isResumed() && !isHidden());
    }

    private void markLifecyclePauseWindow() {
        suppressUserPauseMarkUntilMs = SystemClock.uptimeMillis() + LIFECYCLE_PAUSE_GUARD_MS;
    }

    private boolean shouldBlockAutoResume() {
        return userPausedPlayback;
    }

    /**
     * Resumes a child that a callback left paused under a user pause, once the SDK reports play
     * again, and only while this tab is resumed, shown and user visible.
     */
    private void resumeChildAfterManualPlayback() {
        if (!childResumePendingAfterUserPause
                || !isResumed()
                || isHidden()
                || !getUserVisibleHint()) {
            return;
        }
        Fragment child = getSdkDrawFragment();
        if (child == null) {
            return;
        }
        // Cleared before resuming, so later play callbacks do not resume the child again.
        childResumePendingAfterUserPause = false;
        child.setUserVisibleHint(true);
        child.onHiddenChanged(false);
        child.onResume();
    }

    /**
     * Reports at most one watch_video event per drama id and episode index during this view's
     * life.
     */
    private void reportShortVideoPlayExposureIfNeeded(@Nullable Map<String, Object> playMap) {
        if (!isAdded() || getContext() == null || playMap == null) {
            return;
        }

        String dramaId = getFirstValidValue(playMap, "drama_id");
        String index = getFirstValidValue(playMap, "index");
        // Both keys are required; a map lacking either is logged and skipped without being marked.
        if (dramaId.isEmpty() || index.isEmpty()) {
            Log.d(TAG_WMDA_SHORT_VIDEO, "skip play exposure missing key, map=" + playMap);
            return;
        }

        // drama_id 42 and index 3 give the key 42_3.
        String exposureKey = dramaId + "_" + index;
        if (reportedVideoExposureKeys.contains(exposureKey)) {
            Log.d(TAG_WMDA_SHORT_VIDEO, "skip play exposure duplicate key=" + exposureKey);
            return;
        }
        // Marked before sending, so this key is not attempted again.
        reportedVideoExposureKeys.add(exposureKey);

        Map<String, String> params = new HashMap<>();
        params.put("pagetype", "lbg_short_video_play");
        params.put("actiontype", "watch_video");
        params.put("video_id", dramaId);
        params.put("video_play_which", index);
        // First nonblank value among the name keys, in that order, or an empty string.
        String videoName = getFirstValidValue(playMap, "video_name", "drama_name", "title", "name");
        params.put("video_name", videoName);
        WMDAUtils.points(2107536896L, getContext(), params);
        Log.d(TAG_WMDA_SHORT_VIDEO, "report play exposure eventId=2107536896, key=" + exposureKey
                + ", video_name=" + videoName);
    }

    /**
     * Returns the trimmed text of the first key with a non-null, nonblank value; with title "  "
     * and name "Ep", keys title then name give "Ep".
     */
    private String getFirstValidValue(@NonNull Map<String, Object> map,
                                      @NonNull String... keys) {
        for (String key : keys) {
            String value = toSafeString(map.get(key));
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    private String toSafeString(Object value) {
        // Numbers become their text form, so 42 yields "42".
        return value == null ? "" : String.valueOf(value).trim();
    }

    @Override
    public void onDestroyView() {
        updateKeepScreenOn();
        // Activity views outlive this fragment's view, so those this tab may have hidden are
        // restored.
        showHomeTabs();
        if (aiCustomerServiceEntryView != null) {
            aiCustomerServiceEntryView.setVisibility(View.VISIBLE);
        }
        if (widget != null) {
            // Errors from destroy are swallowed so the resets below still run.
            try {
                widget.destroy();
            } catch (Throwable ignore) {
            }
            widget = null;
        }
        // All state resets, so a new view starts unmounted with a fresh retry count and exposure
        // keys.
        mounted = false;
        pendingMountRetryCount = 0;
        userPausedPlayback = false;
        childResumePendingAfterUserPause = false;
        suppressUserPauseMarkUntilMs = 0L;
        reportedVideoExposureKeys.clear();
        sdkDrawFragment = null;
        aiCustomerServiceEntryView = null;
        homeTabMenuView = null;
        homeTabDividerView = null;
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Agent is notified before super, as in the other lifecycle hooks.
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Paired with the onCreate notification.
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
    }
}
