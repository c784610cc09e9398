package com.zenvelor.timeline;

/**
 * What a video stage asks of the grabber cache: its source and the part of it that it plays
 * (videoStartPoint..videoEndPoint, in source ms) at timelineStartPoint..timelineEndPoint.
 */
public class VideoGrabberCacheInfo {
    public final String stageId;
    public final String videoPath;
    public final long videoStartPoint;
    public final long videoEndPoint;
    public final long timelineStartPoint;
    public final long timelineEndPoint;
    public final int videoWidth;
    public final int videoHeight;
    public final long videoDuration;
    public final int bitrate;

    public VideoGrabberCacheInfo(String stageId, String videoPath, long videoStartPoint, long videoEndPoint,
                                 long timelineStartPoint, long timelineEndPoint, int videoWidth, int videoHeight,
                                 long videoDuration, int bitrate) {
        this.stageId = stageId;
        this.videoPath = videoPath;
        this.videoStartPoint = videoStartPoint;
        this.videoEndPoint = videoEndPoint;
        this.timelineStartPoint = timelineStartPoint;
        this.timelineEndPoint = timelineEndPoint;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoDuration = videoDuration;
        this.bitrate = bitrate;
    }
}
