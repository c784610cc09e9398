/*
 * Builds the DJX draw-feed widget together with the configuration of the episode detail page
 * opened from it. The two shorter createDrawWidget overloads fill every missing option with fixed
 * defaults and call the full one, which returns null until the SDK has started. The feed and the
 * detail page each get the caller's ad listener wrapped by PangleDramaAdLogger. The detail page
 * unlocks episodes through a PangleDramaAdUnlockListener that uses the custom reward-video path.
 */
package com.soldavik.pangle.drama;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

/**
 * 刷剧 {@link IDJXWidget}（含选集详情配置）。
 */
public final class PangleDramaDrawHost {

    /** 详情页 ICP 提示距底部的边距 */
    private static final int DEFAULT_ICP_TIPS_BOTTOM_MARGIN_DP = 24;

    private PangleDramaDrawHost() {
    }

    public static IDJXWidget createDrawWidget(
            int drawChannelType,
            int drawContentType,
            IDJXDrawListener drawListener,
            IDJXDramaListener dramaListener,
            IDJXAdListener adListener) {
        // Defaults are no title margin or detail offset, nothing hidden, 20 free episodes, and -1
        // for both the top drama id and the detail free count.
        return createDrawWidget(
                drawChannelType,
                drawContentType,
                0,
                0,
                false,
                false,
                false,
                false,
                false,
                20,
                -1,
                -1,
                drawListener,
                dramaListener,
                adListener);
    }

    public static IDJXWidget createDrawWidget(
            int drawChannelType,
            int drawContentType,
            int titleTopMarginDp,
            int detailTopOffsetDp,
            boolean hideCloseButton,
            IDJXDrawListener drawListener,
            IDJXDramaListener dramaListener,
            IDJXAdListener adListener) {
        // Uses the same defaults as the shortest overload for every option beyond layout and the
        // close button.
        return createDrawWidget(
                drawChannelType,
                drawContentType,
                titleTopMarginDp,
                detailTopOffsetDp,
                hideCloseButton,
                false,
                false,
                false,
                false,
                20,
                -1,
                -1,
                drawListener,
                dramaListener,
                adListener);
    }

    public static IDJXWidget createDrawWidget(
            int drawChannelType,
            int drawContentType,
            int titleTopMarginDp,
            int detailTopOffsetDp,
            boolean hideCloseButton,
            boolean hideLikeButton,
            boolean hideFavorButton,
            boolean hideDramaInfo,
            boolean hideDramaEnter,
            int dramaFreeEpisodes,
            long topDramaId,
            int dramaDetailFreeEpisodes,
            IDJXDrawListener drawListener,
            IDJXDramaListener dramaListener,
            IDJXAdListener adListener) {
        // No widget is built until the SDK has started successfully; the container activity treats
        // the resulting null as a failure and finishes.
        if (!DJXSdk.isStartSuccess()) {
            return null;
        }
        // Negative free counts become 20, so -1 gives 20, while 0 is passed through as 0.
        int startFree = dramaFreeEpisodes >= 0 ? dramaFreeEpisodes : 20;

        DJXDramaDetailConfig detailConfig = buildDrawDetailConfig(
                dramaDetailFreeEpisodes,
                detailTopOffsetDp,
                dramaListener,
                adListener);

        // hideChannelName is true only for channel type 1, and a null draw listener is replaced by
        // an empty one, so the SDK always receives a listener.
        DJXWidgetDrawParams params = DJXWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(drawContentType)
                .drawChannelType(drawChannelType)
                .hideClose(hideCloseButton, null)
                .hideLikeButton(hideLikeButton)
                .hideFavorButton(hideFavorButton)
                .hideDramaInfo(hideDramaInfo)
                .hideDramaEnter(hideDramaEnter)
                .dramaFree(startFree)
                .topDramaId(topDramaId)
                .hideChannelName(drawChannelType == 1)
                .detailConfig(detailConfig)
                .listener(drawListener != null ? drawListener : new IDJXDrawListener() {
                })
                .adListener(PangleDramaAdLogger.wrap(adListener));

        // The title margin is set only when it is positive; 0 or less skips the call.
        if (titleTopMarginDp > 0) {
            params.titleTopMargin(titleTopMarginDp);
        }
        return DJXSdk.factory().createDraw(params);
    }

    private static DJXDramaDetailConfig buildDrawDetailConfig(
            int dramaDetailFreeEpisodes,
            int detailTopOffsetDp,
            IDJXDramaListener dramaListener,
            IDJXAdListener adListener) {
        // As with the feed, a negative detail free count means 20.
        int detailEpisodes = dramaDetailFreeEpisodes >= 0 ? dramaDetailFreeEpisodes : 20;
        // Specific-mode unlock with 10 passed as the per-ad episode count and no delegate; its
        // custom reward-video flag routes custom ad requests to PangleDramaRewardVideoBridge.
        DJXDramaDetailConfig config = DJXDramaDetailConfig.obtain(
                        DJXDramaUnlockAdMode.MODE_SPECIFIC,
                        detailEpisodes,
                        new PangleDramaAdUnlockListener(10, null, true))
                .listener(dramaListener != null ? dramaListener : new IDJXDramaListener() {
                })
                .adListener(PangleDramaAdLogger.wrap(adListener))
                .setIcpTipsBottomMargin(DEFAULT_ICP_TIPS_BOTTOM_MARGIN_DP);
        // The top offset is applied only when it is positive.
        if (detailTopOffsetDp > 0) {
            config.setTopOffset(detailTopOffsetDp);
        }
        return config;
    }

}
