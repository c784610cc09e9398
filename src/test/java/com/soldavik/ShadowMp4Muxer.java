package com.soldavik;

import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.googlecode.mp4parser.authoring.Movie;
import com.zenvelor.codec.ffmpeg.FFmpegRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The start runner's device's media muxer, a stand-in: Robolectric's writes the samples' bytes one after another,
 * which is no MP4; this one writes an MP4 with mp4parser, as the video recorder's stand-in does, which the device's
 * media reader (ShadowMp4MetadataRetriever) reads. It takes the video that the device's encoder (RawVideoEncoder)
 * gives, raw RGBA frames ("video/raw"), each at its time stamp; the samples wait in a file beside the output until
 * the muxer stops.
 */
@Implements(MediaMuxer.class)
public class ShadowMp4Muxer {
    private static final Map<Long, ShadowMp4Muxer> open = new ConcurrentHashMap<>();
    private static final AtomicLong ids = new AtomicLong();

    @RealObject
    private MediaMuxer muxer;
    private String path;
    private RandomAccessFile samples;
    /** Per track: its size, and per sample its offset and size in the samples file and its time stamp (us). */
    private final List<int[]> sizes = new ArrayList<>();
    private final List<List<long[]>> tracks = new ArrayList<>();

    /** The platform's constructor (it makes the file empty and checks the format), joined to this muxer. */
    @Implementation
    protected void __constructor__(String path, int format) throws IOException {
        Shadow.invokeConstructor(MediaMuxer.class, muxer, ClassParameter.from(String.class, path),
                ClassParameter.from(int.class, format));
        this.path = path;
        long id = ids.incrementAndGet();
        open.put(id, this);
        ReflectionHelpers.setField(MediaMuxer.class, muxer, "mNativeObject", id);
    }

    @Implementation
    protected static int nativeAddTrack(long id, String[] keys, Object[] values) {
        MediaFormat format = new MediaFormat();
        for (int i = 0; i < keys.length; i++) {
            if (values[i] instanceof String) {
                format.setString(keys[i], (String) values[i]);
            } else if (values[i] instanceof Integer) {
                format.setInteger(keys[i], (Integer) values[i]);
            }
        }
        if (!MediaFormat.MIMETYPE_VIDEO_RAW.equals(format.getString(MediaFormat.KEY_MIME))) {
            throw new IllegalArgumentException("unsupported format: " + format.getString(MediaFormat.KEY_MIME));
        }
        ShadowMp4Muxer mp4 = open.get(id);
        mp4.sizes.add(new int[]{format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT)});
        mp4.tracks.add(new ArrayList<>());
        return mp4.tracks.size() - 1;
    }

    @Implementation
    protected static void nativeWriteSampleData(long id, int track, ByteBuffer data, int offset, int size,
                                                long presentationTimeUs, int flags) {
        ShadowMp4Muxer mp4 = open.get(id);
        ByteBuffer sample = data.duplicate();
        sample.limit(offset + size).position(offset);
        try {
            if (mp4.samples == null) {
                mp4.samples = new RandomAccessFile(mp4.path + ".samples", "rw");
                mp4.samples.setLength(0);
            }
            long at = mp4.samples.length();
            mp4.samples.getChannel().write(sample, at);
            mp4.tracks.get(track).add(new long[]{at, size, presentationTimeUs});
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + mp4.path, e);
        }
    }

    /** Writes the MP4: each track that got samples, raw video as the video recorder's stand-in writes it. */
    @Implementation
    protected static void nativeStop(long id) {
        ShadowMp4Muxer mp4 = open.get(id);
        Movie movie = new Movie();
        for (int i = 0; i < mp4.tracks.size(); i++) {
            if (!mp4.tracks.get(i).isEmpty()) {
                movie.addTrack(FFmpegRecorder.rawVideo(mp4.samples.getChannel(), mp4.tracks.get(i),
                        mp4.sizes.get(i)[0], mp4.sizes.get(i)[1]));
            }
        }
        try (RandomAccessFile samples = mp4.samples) {
            FFmpegRecorder.write(movie, mp4.path);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + mp4.path, e);
        } finally {
            new File(mp4.path + ".samples").delete();
        }
    }

    @Implementation
    protected static void nativeRelease(long id) {
        open.remove(id);
    }
}
