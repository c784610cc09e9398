/*
 * Shows a rewarded video to unlock a drama episode and reports the outcome to the DJX
 * CustomAdCallback. showDramaUnlockRewardVideo first requires a resumed host activity and a ready
 * TTAdSdk. It then resolves the ad code IDs through PangleDramaCodeIdProvider and starts
 * loadRewardWithFallback at index 0. That method requests one code ID at a time, moves to the next
 * on a load error and calls onError once the list runs out. On a successful load, an interaction
 * listener turns show, reward, skip, close and error events into onShow, onRewardVerify and
 * onError calls. A per-ad rewardReported flag keeps reward, skip and error events from reporting
 * after one of them has.
 */
package com.soldavik.pangle.drama;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 短剧解锁激励视频：按 codeId 列表顺序逐项请求，失败换下一项。
 */
public final class PangleDramaRewardVideoBridge {

    private static final String TAG = "PangleDramaUnlock";

    private PangleDramaRewardVideoBridge() {
    }

    public static void showDramaUnlockRewardVideo(
            final long dramaId,
            final IDJXDramaUnlockListener.CustomAdCallback djxCallback) {
        // The host is whichever activity PangleUnlockResumedActivity last saw resume; it is null
        // if that tracker was never installed or no activity is resumed right now.
        final Activity host = PangleUnlockResumedActivity.get();
        if (host == null || host.isFinishing()) {
            // Early failures are reported synchronously, before any ad request is made.
            djxCallback.onError();
            return;
        }
        // Ad loading goes through TTAdSdk.getAdManager, so without a ready SDK the unlock fails at
        // once.
        if (!TTAdSdk.isSdkReady()) {
            djxCallback.onError();
            return;
        }
        // 解析 codeId 列表；无本地配置时回退为常量
        PangleDramaCodeIdProvider.ResolveResult rc =
                PangleDramaCodeIdProvider.resolve(host.getApplicationContext());
        debugLog(dramaId,
                "codeIds source=" + (rc.fallbackToConstant ? "constant_fallback" : "local_json")
                        + ", size=" + rc.codeIds.length);
        // The TTAdNative and host are created once here and reused for every fallback attempt.
        loadRewardWithFallback(TTAdSdk.getAdManager().createAdNative(host), host, djxCallback,
                rc.codeIds, 0, dramaId);
    }

    /**
     * Requests the reward ad for codeIds[codeIdIndex]; each load error calls this method again
     * from the error callback with the next index, so the attempts run one after another, never in
     * parallel.
     */
    private static void loadRewardWithFallback(
            final TTAdNative adn,
            final Activity host,
            final IDJXDramaUnlockListener.CustomAdCallback djxCallback,
            final String[] codeIds,
            final int codeIdIndex,
            final long dramaId) {
        // Stops the chain: with two IDs, index 0 fails, index 1 fails, index 2 >= 2 and onError is
        // reported once. An empty list fails right away.
        if (codeIdIndex >= codeIds.length) {
            djxCallback.onError();
            return;
        }
        final String slotCodeId = codeIds[codeIdIndex];
        debugLog(dramaId, "request reward ad codeId[" + codeIdIndex + "]=" + slotCodeId);
        adn.loadRewardVideoAd(
                // 1：竖屏
                new AdSlot.Builder().setCodeId(slotCodeId).setOrientation(1).build(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        debugLog(dramaId, "load failed codeId[" + codeIdIndex + "]=" + slotCodeId
                                + ", err=" + code + ", msg=" + message);
                        loadRewardWithFallback(adn, host, djxCallback, codeIds, codeIdIndex + 1, dramaId);
                    }

                    @Override
                    public void onRewardVideoCached() {
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        debugLog(dramaId, "load success codeId[" + codeIdIndex + "]=" + slotCodeId);
                        // The interaction listener is attached before showRewardVideoAd so no
                        // event from the show is missed.
                        ad.setRewardAdInteractionListener(
                                new TTRewardVideoAd.RewardAdInteractionListener() {
                                    // Set by the reward-verify, reward-arrived, skip and
                                    // video-error paths; onAdClose only reads it, so it reports a
                                    // failed reward only when none of those reported first.
                                    private boolean rewardReported;

                                    @Override
                                    public void onAdShow() {
                                        // The price defaults to an empty string; reading the
                                        // mediation eCPM is wrapped in a catch of Throwable so a
                                        // failure there still lets onShow fire.
                                        String price = "";
                                        try {
                                            MediationAdEcpmInfo e =
                                                    ad.getMediationManager().getShowEcpm();
                                            if (e != null && !TextUtils.isEmpty(e.getEcpm())) {
                                                price = e.getEcpm();
                                            }
                                        } catch (Throwable ignored) {
                                        }
                                        djxCallback.onShow(price != null ? price : "");
                                    }

                                    @Override
                                    public void onAdVideoBarClick() {
                                    }

                                    @Override
                                    public void onAdClose() {
                                        // Closing without any earlier report counts as an unearned
                                        // reward: false with an empty extra map. The flag is not
                                        // set here.
                                        if (!rewardReported) {
                                            djxCallback.onRewardVerify(
                                                    new DJXRewardAdResult(false, emptyExtra()));
                                        }
                                    }

                                    @Override
                                    public void onVideoError() {
                                        // A playback error becomes onError, but only if no reward
                                        // or skip result was reported before it.
                                        if (!rewardReported) {
                                            rewardReported = true;
                                            djxCallback.onError();
                                        }
                                    }

                                    @Override
                                    public void onRewardVerify(boolean rewardVerify,
                                                              int rewardAmount,
                                                              String rewardName,
                                                              int code,
                                                              String msg) {
                                        // This path reports only if rewardReported is unset. It
                                        // passes rewardVerify through as given, with the code,
                                        // message and reward fields in the extra map.
                                        if (rewardReported) {
                                            return;
                                        }
                                        rewardReported = true;
                                        // errorCode and the reward amount are always put in the
                                        // map; errorMsg and the reward name keys are absent when
                                        // those values are null.
                                        Map<String, Object> m = new HashMap<>();
                                        m.put("errorCode", code);
                                        if (msg != null) {
                                            m.put("errorMsg", msg);
                                        }
                                        if (rewardName != null) {
                                            m.put("reward_extra_key_reward_name", rewardName);
                                        }
                                        m.put("reward_extra_key_reward_amount", rewardAmount);
                                        djxCallback.onRewardVerify(
                                                new DJXRewardAdResult(rewardVerify, m));
                                    }

                                    @Override
                                    public void onRewardArrived(
                                            boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                        // Only a valid reward is reported here; an invalid one
                                        // leaves the flag unset, so a later skip or close reports
                                        // false instead.
                                        if (isRewardValid && !rewardReported) {
                                            rewardReported = true;
                                            Map<String, Object> extra = new HashMap<>();
                                            if (extraInfo != null) {
                                                // Every Bundle entry is copied into the extra map
                                                // under its own key, with its value as stored.
                                                for (String k : extraInfo.keySet()) {
                                                    extra.put(k, extraInfo.get(k));
                                                }
                                            }
                                            djxCallback.onRewardVerify(
                                                    new DJXRewardAdResult(true, extra));
                                        }
                                    }

                                    @Override
                                    public void onSkippedVideo() {
                                        // A skipped video is reported as an unearned reward, once,
                                        // unless a result was already given.
                                        if (!rewardReported) {
                                            rewardReported = true;
                                            djxCallback.onRewardVerify(
                                                    new DJXRewardAdResult(false, emptyExtra()));
                                        }
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                    }
                                });
                        // Shows on the host captured when the unlock started, not on whichever
                        // activity is resumed when the load finishes.
                        ad.showRewardVideoAd(host);
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                    }
                });
    }

    private static Map<String, Object> emptyExtra() {
        // Collections.emptyMap is immutable, so receivers of this extra map cannot add entries to
        // it.
        return Collections.emptyMap();
    }

    /**
     * Its body is empty, so the log strings built by callers have no effect.
     */
    private static void debugLog(long dramaId, String msg) {
        // 调试日志，当前不输出
    }
}
