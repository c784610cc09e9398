/*
 * Stand-in for the native part of the video SDK's FFmpeg grabber (libwffmpeg), which can't be had
 * here, for the Robolectric host. It decodes the MP4 files that the recorders' stand-ins write: each
 * sample of a "raw " video track is a frame's RGBA bytes at the track's size, each sample of a
 * "sowt" sound track 16-bit little-endian stereo PCM at the track's time scale; frames and sound
 * come in time order (milliseconds), as far as grabEnable lets them. Named in
 * src/test/resources/robolectric.properties.
 */
package com.zenvelor.codec.ffmpeg;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.TimeToSampleBox;
import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.authoring.Mp4TrackImpl;
import com.googlecode.mp4parser.authoring.Sample;
import com.zenvelor.core.struct.RecorderConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

@Implements(FFmpegGrabber.class)
public class ShadowFFmpegGrabber {
    private IsoFile mp4;
    /** A track's samples with their start times in ms. */
    private List<Sample> video = new ArrayList<>();
    private List<Long> videoTimes = new ArrayList<>();
    private List<Sample> sound = new ArrayList<>();
    private List<Long> soundTimes = new ArrayList<>();
    private int width;
    private int height;
    private int sampleRate;
    private int channels;
    private boolean grabVideo = true;
    private boolean grabSound = true;
    /** The next sample of each track. */
    private int nextVideo;
    private int nextSound;

    @Implementation
    protected boolean nativeAllocate(String filePath) {
        try {
            mp4 = new IsoFile(filePath);
            for (TrackBox box : mp4.getMovieBox().getBoxes(TrackBox.class)) {
                Mp4TrackImpl track = new Mp4TrackImpl(box);
                if ("vide".equals(track.getHandler()) && video.isEmpty()) {
                    width = (int) box.getTrackHeaderBox().getWidth();
                    height = (int) box.getTrackHeaderBox().getHeight();
                    video = track.getSamples();
                    videoTimes = times(track);
                } else if ("soun".equals(track.getHandler()) && sound.isEmpty()) {
                    // the recorders' sound: stereo, its time scale the sample rate
                    sampleRate = (int) track.getTrackMetaData().getTimescale();
                    channels = RecorderConfig.DEFAULT_AUDIO_CHANNELS;
                    sound = track.getSamples();
                    soundTimes = times(track);
                }
            }
            return true;
        } catch (Exception notAnMp4) {
            // a file that is no MP4 has nothing to grab
            return false;
        }
    }

    private static List<Long> times(Mp4TrackImpl track) {
        List<Long> times = new ArrayList<>();
        long timescale = track.getTrackMetaData().getTimescale();
        long start = 0;
        for (TimeToSampleBox.Entry entry : track.getDecodingTimeEntries()) {
            for (long i = 0; i < entry.getCount(); i++, start += entry.getDelta()) {
                times.add(start * 1000 / timescale);
            }
        }
        return times;
    }

    @Implementation
    protected void nativeRelease() {
        try {
            if (mp4 != null) {
                mp4.close();
            }
        } catch (Exception ignored) {
            // already closed
        }
        mp4 = null;
        video = new ArrayList<>();
        sound = new ArrayList<>();
    }

    @Implementation
    protected void start() {
        setTimestamp(0);
        setAudioTimestamp(0);
    }

    @Implementation
    protected void restart() {
        start();
    }

    /** Goes back to the last sample that starts by the time (the first one for an earlier time). */
    @Implementation
    protected void setTimestamp(long timestamp) {
        nextVideo = at(videoTimes, timestamp);
    }

    @Implementation
    protected void setAudioTimestamp(long timestamp) {
        nextSound = at(soundTimes, timestamp);
    }

    private static int at(List<Long> times, long timestamp) {
        int at = 0;
        for (int i = 0; i < times.size() && times.get(i) <= timestamp; i++) {
            at = i;
        }
        return at;
    }

    /** The earlier of the next frame and the next sound sample; false at the end of both. */
    @Implementation
    protected boolean grabFrame(Frame frame) {
        boolean hasVideo = grabVideo && nextVideo < video.size();
        boolean hasSound = grabSound && nextSound < sound.size();
        if (!hasVideo && !hasSound) {
            return false;
        }
        frame.release();
        long timestamp;
        if (hasVideo && (!hasSound || videoTimes.get(nextVideo) <= soundTimes.get(nextSound))) {
            ByteBuffer rgba = (ByteBuffer) video.get(nextVideo).asByteBuffer().rewind();
            byte[] image = new byte[rgba.remaining()];
            rgba.get(image);
            frame.copyYUVData(image, width, height, width * 4, 0, true);
            timestamp = videoTimes.get(nextVideo++);
        } else {
            ByteBuffer pcm = ((ByteBuffer) sound.get(nextSound).asByteBuffer().rewind()).order(ByteOrder.LITTLE_ENDIAN);
            short[] samples = new short[pcm.remaining() / 2];
            pcm.asShortBuffer().get(samples);
            frame.copyAudio(samples);
            timestamp = soundTimes.get(nextSound++);
        }
        frame.setTimeStamp(timestamp);
        return true;
    }

    @Implementation
    protected void grabEnable(boolean grabEnable, boolean grabAVBeforeSeek) {
        grabVideo = grabEnable;
        grabSound = grabAVBeforeSeek;
    }

    @Implementation
    protected boolean hasAudioStream() {
        return !sound.isEmpty();
    }

    @Implementation
    protected int getImageWidth() {
        return width;
    }

    @Implementation
    protected int getImageHeight() {
        return height;
    }

    /** Frames over the video's length, 25 where it has none. */
    @Implementation
    protected double getFrameRate() {
        if (video.size() < 2) {
            return 25;
        }
        long last = videoTimes.get(video.size() - 1);
        return last > 0 ? (video.size() - 1) * 1000.0 / last : 25;
    }

    @Implementation
    protected int getSampleRate() {
        return sampleRate;
    }

    @Implementation
    protected int getSelfSampleRate() {
        return sampleRate;
    }

    @Implementation
    protected int getAudioChannels() {
        return channels;
    }
}
