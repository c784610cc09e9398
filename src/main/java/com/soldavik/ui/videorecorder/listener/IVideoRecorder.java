/*
 * Recorder contract: starting returns a VideoObject, with separate stop and too-short calls.
 */
package com.soldavik.ui.videorecorder.listener;

import com.soldavik.ui.videorecorder.module.VideoObject;

public interface IVideoRecorder {

    VideoObject startRecord();
    void stopRecord();
    void recordTooShort();
}
