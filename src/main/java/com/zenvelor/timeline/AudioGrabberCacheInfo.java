package com.zenvelor.timeline;

import com.zenvelor.core.IGrabber;

/**
 * What a video stage asks of the grabber cache for its sound: the audio grabber goes with the
 * stage's video grabber.
 */
public class AudioGrabberCacheInfo {
    public final String stageId;
    public final IGrabber videoGrabber;
    public final String videoPath;
    public final boolean hasVideoTrack;
    public final boolean hasAudioTrack;
    public final long videoDuration;
    public final int bitrate;

    public AudioGrabberCacheInfo(String stageId, IGrabber videoGrabber, String videoPath, boolean hasVideoTrack,
                                 boolean hasAudioTrack, long videoDuration, int bitrate) {
        this.stageId = stageId;
        this.videoGrabber = videoGrabber;
        this.videoPath = videoPath;
        this.hasVideoTrack = hasVideoTrack;
        this.hasAudioTrack = hasAudioTrack;
        this.videoDuration = videoDuration;
        this.bitrate = bitrate;
    }
}
