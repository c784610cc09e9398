/*
 * Answers the DJX drama unlock flow with a fixed ad-based unlock and passes each flow event on to
 * an optional delegate listener. At flow start it sets the drama's free episode count and confirms
 * an ad unlock before the delegate is notified. When the SDK asks for a custom ad, it either opens
 * the reward-video bridge or hands the request to the delegate, depending on customRewardVideo.
 */
package com.soldavik.pangle.drama;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.model.DJXUnlockModeType;

import java.util.Map;

/**
 * 穿山甲短剧解锁广告回调。
 */
public final class PangleDramaAdUnlockListener implements IDJXDramaUnlockListener {

    private final int unlockEpisodesPerAd;
    private final IDJXDramaUnlockListener delegate;
    private final boolean customRewardVideo;

    /**
     * Defaults customRewardVideo to false, so custom ad requests go to the delegate.
     */
    public PangleDramaAdUnlockListener(int unlockEpisodesPerAd, IDJXDramaUnlockListener delegate) {
        this(unlockEpisodesPerAd, delegate, false);
    }

    public PangleDramaAdUnlockListener(int unlockEpisodesPerAd, IDJXDramaUnlockListener delegate, boolean customRewardVideo) {
        this.unlockEpisodesPerAd = unlockEpisodesPerAd;
        this.delegate = delegate;
        this.customRewardVideo = customRewardVideo;
    }

    @Override
    public void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, ?> extra) {
        // Overwrites freeSet from the drama's total episode count, so the delegate later receives
        // the drama with this value already changed.
        drama.freeSet = PangleDramaUnlockPolicy.resolveFreeEpisodes(drama.total);
        int unlockEpisodes = PangleDramaUnlockPolicy.resolveUnlockEpisodesPerAd(unlockEpisodesPerAd);
        // Confirms at once with the ad method, so the unlock goes ahead without waiting for the
        // delegate.
        callback.onConfirm(new DJXDramaUnlockInfo(
                drama.id, unlockEpisodes, DJXDramaUnlockMethod.METHOD_AD, false, null, false, DJXUnlockModeType.UNLOCKTYPE_DEFAULT));
        if (delegate != null) {
            delegate.unlockFlowStart(drama, callback, extra);
        }
    }

    @Override
    public void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errCode, Map<String, ?> extra) {
        if (delegate != null) {
            delegate.unlockFlowEnd(drama, errCode, extra);
        }
    }

    @Override
    public void showCustomAd(DJXDrama dramaModel, CustomAdCallback callback) {
        if (customRewardVideo) {
            PangleDramaRewardVideoBridge.showDramaUnlockRewardVideo(dramaModel.id, callback);
        } else if (delegate != null) {
            delegate.showCustomAd(dramaModel, callback);
        }
    }
}
