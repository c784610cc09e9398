package com.zenvelor.core.struct;

import com.zenvelor.core.recorder.BaseFrame;

import java.util.LinkedList;

/**
 * 一个 stage 在一帧内的产出：视频帧、这一帧的音频帧队列，以及 stage 的时间信息
 */
public class FrameSegment {
    public String stageId;
    public String stageName;
    public long stageAbsoluteStartPoint;
    public long stageAbsoluteLength;
    public long frameAbsoluteTimestamp;
    public long lastVideoTimeStamp;
    public long lastAudioTimeStamp;
    public long lastGap;
    public BaseFrame videoFrame;
    public final LinkedList<BaseFrame> audioQueue = new LinkedList<>();

    /**
     * Drops this frame's output; the stage fields and timestamps stay.
     */
    public void clear() {
        videoFrame = null;
        audioQueue.clear();
    }

    /**
     * Drops this frame's output and the timestamps, as at the start of the stage.
     */
    public void reset() {
        clear();
        frameAbsoluteTimestamp = 0;
        lastVideoTimeStamp = 0;
        lastAudioTimeStamp = 0;
        lastGap = 0;
    }
}
