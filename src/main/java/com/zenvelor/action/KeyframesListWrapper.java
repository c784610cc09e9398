package com.zenvelor.action;

import java.util.ArrayList;
import java.util.List;

/**
 * 同一属性的多段关键帧，按加入顺序保存；取值时找出负责该相对时间的那一段
 */
public class KeyframesListWrapper {

    private final List<Keyframes> mKeyframesList = new ArrayList<>();

    public void addKeyframes(Keyframes keyframes) {
        mKeyframesList.add(keyframes);
    }

    /**
     * 循环的一段覆盖所有时间；否则取包含 timestamp 的一段，在所有段之前取最早的一段，
     * 在两段之间或之后取已开始的最后一段（保持其末值）。没有任何一段时返回 null。
     */
    public Keyframes getKeyframes(long timestamp) {
        Keyframes earliest = null;
        Keyframes started = null;
        for (Keyframes keyframes : mKeyframesList) {
            if (keyframes.getAnimCycleLength() != -1) {
                return keyframes;
            }
            if (timestamp >= keyframes.getFirstKey() && timestamp <= keyframes.getLastKey()) {
                return keyframes;
            }
            if (earliest == null || keyframes.getFirstKey() < earliest.getFirstKey()) {
                earliest = keyframes;
            }
            if (keyframes.getFirstKey() <= timestamp && (started == null || keyframes.getFirstKey() > started.getFirstKey())) {
                started = keyframes;
            }
        }
        return started != null ? started : earliest;
    }
}
