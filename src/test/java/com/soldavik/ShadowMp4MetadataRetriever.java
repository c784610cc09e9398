package com.soldavik;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.TimeToSampleBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.TrackHeaderBox;
import com.googlecode.mp4parser.authoring.Mp4TrackImpl;
import com.googlecode.mp4parser.util.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The start runner's device's media metadata reader: Robolectric's knows only the metadata that it is told of; this
 * one reads an MP4 file's own (the clips that the video recorder writes), as a device's media framework does: its
 * duration from the movie header, its bitrate from its size and length, whether it has video and sound from its tracks'
 * handlers, the first video track's size and rotation from its track header; and it decodes a
 * frame of a track of raw video (the video recorder's: each sample the frame's RGBA bytes at the track's size).
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowMp4MetadataRetriever extends ShadowMediaMetadataRetriever {
    private String path;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        this.path = path;
        try (IsoFile mp4 = new IsoFile(path)) {
            MovieHeaderBox movie = mp4.getMovieBox().getMovieHeaderBox();
            long millis = movie.getDuration() * 1000 / movie.getTimescale();
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
            if (millis > 0) {
                // a file that names no bitrate has its size over its length, as a device's reader answers
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, String.valueOf(new File(path).length() * 8000 / millis));
            }
            boolean video = false;
            for (TrackBox track : mp4.getMovieBox().getBoxes(TrackBox.class)) {
                String handler = track.getMediaBox().getHandlerBox().getHandlerType();
                if ("soun".equals(handler)) {
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
                }
                TrackHeaderBox header = track.getTrackHeaderBox();
                if ("vide".equals(handler) && !video) {
                    video = true;
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf((int) header.getWidth()));
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf((int) header.getHeight()));
                    Matrix[] turns = {Matrix.ROTATE_0, Matrix.ROTATE_90, Matrix.ROTATE_180, Matrix.ROTATE_270};
                    for (int i = 0; i < turns.length; i++) {
                        if (turns[i].equals(header.getMatrix())) {
                            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(i * 90));
                        }
                    }
                }
            }
        } catch (Exception notAnMp4) {
            // a file that is no MP4 has no metadata, as on a device
        }
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        Bitmap frame = rawFrame(timeUs);
        return frame != null ? frame : super.getFrameAtTime(timeUs, option);
    }

    /** Fitted into the asked size, keeping the frame's proportions, as a device's is. */
    @Implementation
    @Override
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight) {
        Bitmap frame = rawFrame(timeUs);
        if (frame == null) {
            return super.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
        }
        float scale = Math.min((float) dstWidth / frame.getWidth(), (float) dstHeight / frame.getHeight());
        return Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale),
                Math.round(frame.getHeight() * scale), true);
    }

    /** ThumbnailUtils' form, which goes to the native part that Robolectric leaves empty. */
    @Implementation(minSdk = Build.VERSION_CODES.R)
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight,
                                          MediaMetadataRetriever.BitmapParams params) {
        return getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
    }

    /**
     * The frame of the first raw video track at the time: its last sync sample (any sample, where the track marks
     * none) that starts by then (the first sample for a time before the start), an ARGB bitmap of the track's size;
     * null for a file with no such track.
     */
    private Bitmap rawFrame(long timeUs) {
        if (path == null) {
            return null;
        }
        try (IsoFile mp4 = new IsoFile(path)) {
            for (TrackBox box : mp4.getMovieBox().getBoxes(TrackBox.class)) {
                Mp4TrackImpl track = new Mp4TrackImpl(box);
                if (!"raw ".equals(track.getSampleDescriptionBox().getBoxes().get(0).getType())) {
                    continue;
                }
                long[] sync = track.getSyncSamples();
                long timescale = track.getTrackMetaData().getTimescale();
                int at = 0;
                int sample = 0;
                long start = 0;
                for (TimeToSampleBox.Entry entry : track.getDecodingTimeEntries()) {
                    for (long i = 0; i < entry.getCount(); i++, sample++, start += entry.getDelta()) {
                        boolean isSync = sync == null || sync.length == 0 || Arrays.binarySearch(sync, sample + 1) >= 0;
                        if (isSync && start * 1000000 / timescale <= timeUs) {
                            at = sample;
                        }
                    }
                }
                int width = (int) box.getTrackHeaderBox().getWidth();
                int height = (int) box.getTrackHeaderBox().getHeight();
                ByteBuffer rgba = (ByteBuffer) track.getSamples().get(at).asByteBuffer().rewind();
                int[] pixels = new int[width * height];
                for (int i = 0; i < pixels.length; i++) {
                    int red = rgba.get() & 0xff;
                    int green = rgba.get() & 0xff;
                    int blue = rgba.get() & 0xff;
                    pixels[i] = (rgba.get() & 0xff) << 24 | red << 16 | green << 8 | blue;
                }
                return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            }
        } catch (Exception notAnMp4) {
            // a file that is no MP4 has no frame of its own
        }
        return null;
    }
}
