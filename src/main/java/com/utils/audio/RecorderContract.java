package com.utils.audio;

import com.utils.audio.exception.AudioException;

import java.io.File;

/**
 * 录音器与页面之间的约定
 */
public interface RecorderContract {

    /** 录音各阶段的回调，都在主线程 */
    interface RecorderCallback {
        void onStartRecord(File file);

        /** elapsedTime 已录毫秒数，decibels 当前音量（分贝） */
        void onRecordProgress(long elapsedTime, int decibels);

        void onPauseRecord();

        void onResumeRecord();

        /** duration 录音时长（毫秒） */
        void onStopRecord(File file, long duration);

        void onError(AudioException throwable);
    }
}
