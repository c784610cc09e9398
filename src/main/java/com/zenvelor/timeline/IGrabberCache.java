package com.zenvelor.timeline;

import com.zenvelor.core.IGrabber;

/**
 * Keeps the decoders (grabbers) of the video stages so that a stage that goes on where a removed one
 * stopped, in the same source, takes over its grabber instead of opening and seeking a new one.
 */
public interface IGrabberCache {
    /** The unbound cached grabber that the stage can take over, or null. */
    IGrabber isExistCacheGrabber(String stageId, String videoPath, long videoStartPoint, long timelineStartPoint);

    boolean isNeedCreateVideoGrabber(VideoGrabberCacheInfo info) throws Exception;

    IGrabber getVideoGrabber(VideoGrabberCacheInfo info) throws Exception;

    boolean isNeedCreateAudioGrabber(AudioGrabberCacheInfo info) throws Exception;

    IGrabber getAudioGrabber(AudioGrabberCacheInfo info) throws Exception;

    void bindGrabber(IGrabber grabber, String stageId);

    void unBindGrabber(IGrabber grabber, String stageId);

    void refreshGrabberCacheInfo(String stageId, IGrabber grabber, long videoStartPoint, long videoEndPoint,
                                 long timelineStartPoint, long timelineEndPoint);

    void refreshGrabberCacheInfo(String stageId, long videoStartPoint, long videoEndPoint,
                                 long timelineStartPoint, long timelineEndPoint);

    void refreshGrabberPosition(String stageId, IGrabber grabber);

    void releaseAllGrabber();
}
