/*
 * Builds the short-drama home widget and places it in an activity. defaultDramaDetailConfig
 * assembles the drama-detail settings: specific unlock mode, the free episode count, a new
 * PangleDramaAdUnlockListener with the per-ad episode count, an ad listener from
 * PangleDramaAdLogger and the ICP tips margin. createDramaHomeWidget wraps that config, or a
 * caller's config, in home params with the back button shown. It returns a widget only after
 * DJXSdk reports a successful start. createDramaHomeFragment and replaceInto build on it in turn,
 * passing that failure on as null or false, so callers must check the result before using it.
 */
package com.soldavik.pangle.drama;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

/**
 * 穿山甲短剧 {@link DJXWidgetDramaHomeParams} 集中配置。
 */
public final class PangleDramaFullHost {

    /**
     * Tag given to the fragment in replaceInto; the activity's FragmentManager can find the drama
     * home fragment by it.
     */
    public static final String FRAGMENT_TAG_DRAMA_HOME = "pangle_drama_home";

    /** 首批免费集数。 */
    public static final int DEFAULT_FREE_EPISODES = 20;
    /** 每次激励广告解锁的集数。 */
    public static final int DEFAULT_UNLOCK_EPISODES_PER_AD = 10;

    /**
     * 传给 {@link DJXDramaDetailConfig} 的 {@code setIcpTipsBottomMargin}，即 ICP 备案提示距底部的边距。
     */
    private static final int DEFAULT_ICP_TIPS_BOTTOM_MARGIN_DP = 24;

    private PangleDramaFullHost() {
    }

    /** 默认配置：指定解锁模式、首批免费集数、按 10 集/广告解锁。 */
    public static DJXDramaDetailConfig defaultDramaDetailConfig() {
        IDJXAdListener adListener = PangleDramaAdLogger.wrap(null);
        // Each call creates its own PangleDramaAdUnlockListener, so widgets built from separate
        // calls do not share one.
        return DJXDramaDetailConfig.obtain(
                        DJXDramaUnlockAdMode.MODE_SPECIFIC,
                        DEFAULT_FREE_EPISODES,
                        new PangleDramaAdUnlockListener(
                                DEFAULT_UNLOCK_EPISODES_PER_AD,
                                null,
                                true))
                .adListener(adListener)
                .setIcpTipsBottomMargin(DEFAULT_ICP_TIPS_BOTTOM_MARGIN_DP);
    }

    /**
     * Builds the same params createDramaHomeWidget builds for a null config and no listener, but
     * without checking that the SDK has started.
     */
    public static DJXWidgetDramaHomeParams defaultHomeParams() {
        return DJXWidgetDramaHomeParams.obtain(defaultDramaDetailConfig()).showBackBtn(true);
    }

    /**
     * 创建穿山甲短剧首页 Widget；SDK 未启动成功时返回 null。
     *
     * @param detailConfig 为 null 时使用 {@link #defaultDramaDetailConfig()}
     * @param listener     为 null 时不设置首页回调
     */
    public static IDJXWidget createDramaHomeWidget(DJXDramaDetailConfig detailConfig,
                                                   IDJXDramaHomeListener listener) {
        // Asking the factory for a widget before the SDK start succeeded is avoided; callers get
        // null instead.
        if (!DJXSdk.isStartSuccess()) {
            return null;
        }
        // A null detailConfig falls back to a freshly built default config.
        DJXWidgetDramaHomeParams params = DJXWidgetDramaHomeParams.obtain(
                        detailConfig != null ? detailConfig : defaultDramaDetailConfig())
                .showBackBtn(true);
        // The home listener is set only when one is given; a null listener leaves the params
        // without one.
        if (listener != null) {
            params.listener(listener);
        }
        return DJXSdk.factory().createDramaHome(params);
    }

    /**
     * @return 创建的 Widget 对应的 {@link Fragment}，失败为 null
     */
    public static Fragment createDramaHomeFragment(DJXDramaDetailConfig detailConfig,
                                                     IDJXDramaHomeListener listener) {
        IDJXWidget widget = createDramaHomeWidget(detailConfig, listener);
        // A failed widget creation (SDK not started) becomes a null fragment rather than an
        // exception.
        return widget == null ? null : widget.getFragment();
    }

    /**
     * 将短剧首页 Fragment 以 replace 方式放入 {@code containerViewId}。
     *
     * @return 已提交事务则为 true；无法创建 DJX Widget 时 false
     */
    public static boolean replaceInto(FragmentActivity activity,
                                      int containerViewId,
                                      DJXDramaDetailConfig detailConfig,
                                      IDJXDramaHomeListener listener,
                                      boolean addToBack) {
        Fragment f = createDramaHomeFragment(detailConfig, listener);
        // Without a fragment no transaction is begun, so the container keeps its current content.
        if (f == null) {
            return false;
        }
        // replace removes whatever fragments sit in the container and adds the drama home under
        // its tag.
        FragmentTransaction tx =
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(containerViewId, f, FRAGMENT_TAG_DRAMA_HOME);
        // With addToBack, pressing back reverses the replace and restores the previous container
        // content.
        if (addToBack) {
            tx.addToBackStack(null);
        }
        // Commits even if the activity has already saved its state, accepting possible loss of
        // this change instead of an IllegalStateException. The commit is asynchronous, so true
        // means the transaction is scheduled, not yet run.
        tx.commitAllowingStateLoss();
        return true;
    }
}
