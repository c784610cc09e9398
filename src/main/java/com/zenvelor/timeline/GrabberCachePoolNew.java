package com.zenvelor.timeline;

import android.text.TextUtils;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IGrabber;
import com.zenvelor.core.other.CodeMessageException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The timeline's grabber cache. Each entry holds a video grabber, the audio grabber made with it,
 * the stage it was last registered for and the source and timeline range of that stage. A stage
 * whose own entry is unbound, or that starts in the same source exactly where an unbound entry's
 * stage ended (on the timeline too), takes that entry over.
 */
public class GrabberCachePoolNew implements IGrabberCache {

    private static class Entry {
        String stageId;
        String videoPath;
        IGrabber videoGrabber;
        IGrabber audioGrabber;
        long videoStartPoint;
        long videoEndPoint;
        long timelineStartPoint;
        long timelineEndPoint;
        boolean bound;
    }

    private final List<Entry> mEntries = new ArrayList<>();

    private Entry findFree(String stageId, String videoPath, long videoStartPoint, long timelineStartPoint) {
        for (Entry entry : mEntries) {
            if (entry.bound || !TextUtils.equals(entry.videoPath, videoPath)) {
                continue;
            }
            if (TextUtils.equals(entry.stageId, stageId)
                    || (entry.videoEndPoint == videoStartPoint && entry.timelineEndPoint == timelineStartPoint)) {
                return entry;
            }
        }
        return null;
    }

    private Entry findByGrabber(IGrabber grabber) {
        for (Entry entry : mEntries) {
            if (entry.videoGrabber == grabber) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public synchronized IGrabber isExistCacheGrabber(String stageId, String videoPath, long videoStartPoint, long timelineStartPoint) {
        Entry entry = findFree(stageId, videoPath, videoStartPoint, timelineStartPoint);
        return entry == null ? null : entry.videoGrabber;
    }

    @Override
    public synchronized boolean isNeedCreateVideoGrabber(VideoGrabberCacheInfo info) {
        return findFree(info.stageId, info.videoPath, info.videoStartPoint, info.timelineStartPoint) == null;
    }

    @Override
    public synchronized IGrabber getVideoGrabber(VideoGrabberCacheInfo info) throws Exception {
        Entry entry = findFree(info.stageId, info.videoPath, info.videoStartPoint, info.timelineStartPoint);
        if (entry == null) {
            entry = new Entry();
            entry.videoPath = info.videoPath;
            entry.videoGrabber = generate(new Object[]{info.videoPath, info.videoWidth, info.videoHeight, true, false,
                    true, false, info.videoDuration, info.bitrate});
            if (entry.videoGrabber == null) {
                return null;
            }
            mEntries.add(entry);
        }
        entry.stageId = info.stageId;
        entry.videoStartPoint = info.videoStartPoint;
        entry.videoEndPoint = info.videoEndPoint;
        entry.timelineStartPoint = info.timelineStartPoint;
        entry.timelineEndPoint = info.timelineEndPoint;
        return entry.videoGrabber;
    }

    @Override
    public synchronized boolean isNeedCreateAudioGrabber(AudioGrabberCacheInfo info) {
        Entry entry = findByGrabber(info.videoGrabber);
        return entry == null || entry.audioGrabber == null;
    }

    @Override
    public synchronized IGrabber getAudioGrabber(AudioGrabberCacheInfo info) throws Exception {
        Entry entry = findByGrabber(info.videoGrabber);
        if (entry != null && entry.audioGrabber != null) {
            return entry.audioGrabber;
        }
        IGrabber audioGrabber = generate(new Object[]{info.videoPath, -1, -1, false, true,
                info.hasVideoTrack, info.hasAudioTrack, info.videoDuration, info.bitrate});
        if (entry != null) {
            entry.audioGrabber = audioGrabber;
        }
        return audioGrabber;
    }

    private IGrabber generate(Object[] params) throws Exception {
        EntityGeneratorProtocol.EntityGenerator generator = EntityGeneratorProtocol.getGenerator("grabber");
        if (generator == null) {
            throw new CodeMessageException(197130, "无法找到FFmpegGrabber，请确认已经引用了codec库，并进行了注册");
        }
        return generator.generateEntity(params);
    }

    @Override
    public synchronized void bindGrabber(IGrabber grabber, String stageId) {
        Entry entry = findByGrabber(grabber);
        if (entry != null) {
            entry.stageId = stageId;
            entry.bound = true;
        }
    }

    @Override
    public synchronized void unBindGrabber(IGrabber grabber, String stageId) {
        Entry entry = findByGrabber(grabber);
        if (entry != null && TextUtils.equals(entry.stageId, stageId)) {
            entry.bound = false;
        }
    }

    @Override
    public synchronized void refreshGrabberCacheInfo(String stageId, IGrabber grabber, long videoStartPoint, long videoEndPoint,
                                                     long timelineStartPoint, long timelineEndPoint) {
        Entry entry = findByGrabber(grabber);
        if (entry != null) {
            entry.stageId = stageId;
            setRange(entry, videoStartPoint, videoEndPoint, timelineStartPoint, timelineEndPoint);
        }
    }

    @Override
    public synchronized void refreshGrabberCacheInfo(String stageId, long videoStartPoint, long videoEndPoint,
                                                     long timelineStartPoint, long timelineEndPoint) {
        for (Entry entry : mEntries) {
            if (TextUtils.equals(entry.stageId, stageId)) {
                setRange(entry, videoStartPoint, videoEndPoint, timelineStartPoint, timelineEndPoint);
            }
        }
    }

    private static void setRange(Entry entry, long videoStartPoint, long videoEndPoint,
                                 long timelineStartPoint, long timelineEndPoint) {
        entry.videoStartPoint = videoStartPoint;
        entry.videoEndPoint = videoEndPoint;
        entry.timelineStartPoint = timelineStartPoint;
        entry.timelineEndPoint = timelineEndPoint;
    }

    /** The grabber now serves the stage: its entry is filed under that stage. */
    @Override
    public synchronized void refreshGrabberPosition(String stageId, IGrabber grabber) {
        Entry entry = findByGrabber(grabber);
        if (entry != null) {
            entry.stageId = stageId;
        }
    }

    /** Stops and frees every cached grabber, bound or not, and empties the cache. */
    @Override
    public synchronized void releaseAllGrabber() {
        for (Iterator<Entry> iterator = mEntries.iterator(); iterator.hasNext(); ) {
            Entry entry = iterator.next();
            release(entry.videoGrabber, entry.stageId);
            release(entry.audioGrabber, entry.stageId);
            iterator.remove();
        }
    }

    private static void release(IGrabber grabber, String stageId) {
        if (grabber != null) {
            grabber.stop();
            grabber.release(stageId);
        }
    }
}
