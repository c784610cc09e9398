/*
 * Holds the default unlock rules for short dramas: the free episode count, the episodes unlocked
 * per rewarded ad and the constant reward ad code IDs in request order. resolveFreeEpisodes and
 * resolveUnlockEpisodesPerAd turn raw inputs into values within these rules.
 */
package com.soldavik.pangle.drama;

/**
 * 穿山甲短剧：免费集数与激励解锁默认规则。
 */
public final class PangleDramaUnlockPolicy {

    public static final int DEFAULT_FREE_EPISODES = 20;
    /**
     * 每次激励广告解锁的集数；与免费集数无关。
     */
    public static final int DEFAULT_UNLOCK_EPISODES_PER_AD = 10;
    /**
     * 短剧激励广告位常量 ID。
     */
    public static final String DRAMA_REWARD_CODE_ID_PRIMARY = "YOUR_DRAMA_REWARD_CODE_ID_PRIMARY";
    public static final String DRAMA_REWARD_CODE_ID_SECONDARY = "YOUR_DRAMA_REWARD_CODE_ID_SECONDARY";
    /** 广告位 ID 列表，顺序即请求顺序；失败则换下一项 */
    public static final String[] DRAMA_REWARD_CODE_IDS = {
            DRAMA_REWARD_CODE_ID_PRIMARY,
            DRAMA_REWARD_CODE_ID_SECONDARY
    };

    private PangleDramaUnlockPolicy() {
    }

    /**
     * 免费集数：总集数的 20%，且不少于 {@link #DEFAULT_FREE_EPISODES}，并以总集数为上限。
     */
    public static int resolveFreeEpisodes(int totalEpisodes) {
        // An unknown or non-positive total returns the default 20 without any cap.
        if (totalEpisodes <= 0) {
            return DEFAULT_FREE_EPISODES;
        }
        // For 150 episodes: round(30.0) = 30, max(20, 30) = 30, min(30, 150) = 30. For 50: 10
        // rises to 20. For 12: 20 is capped to 12.
        int percent = Math.round(totalEpisodes * 0.2f);
        int floor = Math.max(DEFAULT_FREE_EPISODES, percent);
        return Math.min(floor, totalEpisodes);
    }

    /**
     * @param desired 大于 0 时使用（夹在 1～10 内）；否则使用 {@link #DEFAULT_UNLOCK_EPISODES_PER_AD}。
     */
    public static int resolveUnlockEpisodesPerAd(int desired) {
        if (desired <= 0) {
            desired = DEFAULT_UNLOCK_EPISODES_PER_AD;
        }
        // For example, 25 becomes 10, 3 stays 3, and 0 or negative first becomes the default 10.
        return Math.max(1, Math.min(10, desired));
    }
}
