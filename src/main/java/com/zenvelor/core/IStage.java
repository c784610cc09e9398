package com.zenvelor.core;

import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.ExportInfo;
import com.zenvelor.core.struct.FrameSegment;
import com.zenvelor.core.struct.RenderContext;

/**
 * Timeline 中的一段素材（视频、图片、音乐），每帧由 render 产出其画面与音频
 */
public interface IStage {

    /**
     * Seek 时素材抓帧的回调：目标帧就绪，或需要再渲染一次
     */
    interface SeekGrabCallback {
        void onSeekGrabPrepared(long timestamp);

        void onSeekGrabRequestRender();
    }

    void onAdded(RenderContext renderContext);

    void onRemoved(RenderContext renderContext);

    void beforeRender(RenderContext renderContext);

    void afterRender(RenderContext renderContext);

    void pausedRender();

    void resumedRender();

    FrameSegment render(RenderContext renderContext);

    void release();

    long getFrameDeltaTime();

    double getFrameRate();

    AudioInfo getAudioInfo();

    ExportInfo getExportInfo();
}
