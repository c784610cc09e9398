/*
 * Stand-in for the video SDK's native FFmpeg encoder and muxer (libwffmpeg), which can't be had
 * here. It encodes nothing: it muxes each video frame's bytes as they come (uncompressed "raw "
 * samples of the frame size it was made for) and each audio sample block (16-bit PCM, "sowt", at
 * the recorder's default rate and channels) into an MP4 file with the served mp4parser, each frame
 * lasting until the time stamp of the next; "compose" joins the clip files' tracks in the given
 * order into one MP4.
 */
package com.zenvelor.codec.ffmpeg;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.CompositionTimeToSample;
import com.coremedia.iso.boxes.SampleDependencyTypeBox;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.SoundMediaHeaderBox;
import com.coremedia.iso.boxes.SubSampleInformationBox;
import com.coremedia.iso.boxes.TimeToSampleBox;
import com.coremedia.iso.boxes.VideoMediaHeaderBox;
import com.coremedia.iso.boxes.sampleentry.AbstractSampleEntry;
import com.coremedia.iso.boxes.sampleentry.AudioSampleEntry;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.recorder.BaseRecorder;
import com.zenvelor.core.struct.RecorderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FFmpegRecorder extends BaseRecorder {
    private static final int AUDIO_FRAME_BYTES = 2 * RecorderConfig.DEFAULT_AUDIO_CHANNELS;
    private final String outputPath;
    private final int width;
    private final int height;
    /** The samples' bytes until the MP4 is written, beside it. */
    private final File samples;
    private RandomAccessFile out;
    /** Per sample: its offset and size in the samples file, and for a frame its time stamp (us). */
    private final List<long[]> frames = new ArrayList<>();
    private final List<long[]> blocks = new ArrayList<>();
    private long timeStamp;

    public FFmpegRecorder(String outputPath, int width, int height) {
        this.outputPath = outputPath;
        this.width = width;
        this.height = height;
        samples = new File(outputPath + ".samples");
    }

    @Override
    public void initialize() {
    }

    @Override
    public synchronized void startRecording() {
        try {
            out = new RandomAccessFile(samples, "rw");
            out.setLength(0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open " + outputPath, e);
        }
    }

    @Override
    public synchronized void stopRecording() {
        if (out == null) {
            return;
        }
        try (FileChannel data = out.getChannel()) {
            Movie movie = new Movie();
            if (!frames.isEmpty()) {
                movie.addTrack(rawVideo(data, frames, width, height));
            }
            if (!blocks.isEmpty()) {
                AudioSampleEntry entry = new AudioSampleEntry("sowt");
                entry.setChannelCount(RecorderConfig.DEFAULT_AUDIO_CHANNELS);
                entry.setSampleSize(16);
                entry.setSampleRate(RecorderConfig.DEFAULT_AUDIO_SAMPLE_RATE);
                List<Long> durations = new ArrayList<>();
                for (long[] block : blocks) {
                    durations.add(block[1] / AUDIO_FRAME_BYTES);
                }
                movie.addTrack(kept("soun", entry, RecorderConfig.DEFAULT_AUDIO_SAMPLE_RATE, data, blocks, durations));
            }
            write(movie, outputPath);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + outputPath, e);
        } finally {
            out = null;
            samples.delete();
        }
    }

    @Override
    public synchronized void recordVideoFrame(BaseFrame frame) {
        byte[] data = frame.getYUVData();
        if (out != null && data != null) {
            frames.add(new long[]{append(data, data.length), data.length, timeStamp});
        }
    }

    @Override
    public synchronized void recordAudioSample(byte[] audioBuffer, int audioBufferLength, int audioBufferSize) {
        if (out != null) {
            int length = Math.min(audioBufferSize, audioBuffer.length);
            blocks.add(new long[]{append(audioBuffer, length), length});
        }
    }

    @Override
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    /** Appends the bytes to the samples file; returns where they start. */
    private long append(byte[] data, int length) {
        try {
            long offset = out.length();
            out.seek(offset);
            out.write(data, 0, length);
            return offset;
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + outputPath, e);
        }
    }

    /**
     * The track of raw RGBA frames of the size, kept in the file (each {offset, size, time stamp in us}), each lasting
     * until the next one's time stamp (the device's muxer stand-in writes its raw video so too).
     */
    public static Track rawVideo(FileChannel data, List<long[]> frames, int width, int height) {
        VisualSampleEntry entry = new VisualSampleEntry("raw ");
        entry.setWidth(width);
        entry.setHeight(height);
        entry.setFrameCount(1);
        entry.setDepth(32);
        entry.setHorizresolution(72);
        entry.setVertresolution(72);
        List<Long> durations = new ArrayList<>();
        for (int i = 1; i < frames.size(); i++) {
            durations.add(Math.max(0, frames.get(i)[2] - frames.get(i - 1)[2]) / 1000);
        }
        // the last frame lasts as long as the one before it
        durations.add(durations.isEmpty() ? 1 : durations.get(durations.size() - 1));
        return kept("vide", entry, 1000, data, frames, durations);
    }

    public static void write(Movie movie, String path) throws IOException {
        try (FileOutputStream file = new FileOutputStream(path)) {
            new DefaultMp4Builder().build(movie).writeContainer(file.getChannel());
        }
    }

    /** A track of the samples kept in a file, each with its duration in the track's time scale. */
    private static SampleTrack kept(String handler, AbstractSampleEntry entry, long timescale, final FileChannel data,
                                    List<long[]> kept, List<Long> durations) {
        TrackMetaData metaData = new TrackMetaData();
        metaData.setTimescale(timescale);
        metaData.setCreationTime(new Date());
        metaData.setModificationTime(new Date());
        metaData.setLanguage("und");
        if (entry instanceof VisualSampleEntry) {
            metaData.setWidth(((VisualSampleEntry) entry).getWidth());
            metaData.setHeight(((VisualSampleEntry) entry).getHeight());
        } else {
            metaData.setVolume(1);
        }
        entry.setDataReferenceIndex(1);
        SampleDescriptionBox description = new SampleDescriptionBox();
        description.addBox(entry);
        SampleTrack track = new SampleTrack(handler, description, metaData);
        for (int i = 0; i < kept.size(); i++) {
            final long offset = kept.get(i)[0];
            final long size = kept.get(i)[1];
            track.samples.add(new Sample() {
                @Override
                public void writeTo(WritableByteChannel channel) throws IOException {
                    for (long done = 0; done < size; ) {
                        done += data.transferTo(offset + done, size - done, channel);
                    }
                }

                @Override
                public long remaining() {
                    return size;
                }

                @Override
                public ByteBuffer asByteBuffer() {
                    try {
                        return data.map(FileChannel.MapMode.READ_ONLY, offset, size);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
            track.times.add(new TimeToSampleBox.Entry(1, durations.get(i)));
        }
        return track;
    }

    /**
     * A track of samples and their durations, under one sample description (mp4parser's AppendTrack takes only the
     * sample entries that its parser knows, which "raw " and "sowt" are not).
     */
    private static final class SampleTrack extends AbstractTrack {
        private final String handler;
        private final SampleDescriptionBox description;
        private final TrackMetaData metaData;
        private final List<Sample> samples = new ArrayList<>();
        private final List<TimeToSampleBox.Entry> times = new ArrayList<>();

        SampleTrack(String handler, SampleDescriptionBox description, TrackMetaData metaData) {
            this.handler = handler;
            this.description = description;
            this.metaData = metaData;
        }

        @Override
        public SampleDescriptionBox getSampleDescriptionBox() {
            return description;
        }

        @Override
        public List<TimeToSampleBox.Entry> getDecodingTimeEntries() {
            return times;
        }

        @Override
        public List<CompositionTimeToSample.Entry> getCompositionTimeEntries() {
            return null;
        }

        @Override
        public long[] getSyncSamples() {
            return null;
        }

        @Override
        public List<SampleDependencyTypeBox.Entry> getSampleDependencies() {
            return null;
        }

        @Override
        public TrackMetaData getTrackMetaData() {
            return metaData;
        }

        @Override
        public String getHandler() {
            return handler;
        }

        @Override
        public List<Sample> getSamples() {
            return samples;
        }

        @Override
        public Box getMediaHeaderBox() {
            return "vide".equals(handler) ? new VideoMediaHeaderBox() : new SoundMediaHeaderBox();
        }

        @Override
        public SubSampleInformationBox getSubsampleInformationBox() {
            return null;
        }
    }

    /** args[2] is the output path, args[3] and args[4] the frame size (both callers' argument orders). */
    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] args) throws Exception {
            return (ENTITY) new FFmpegRecorder((String) args[2], (Integer) args[3], (Integer) args[4]);
        }

        /** "getSupportAudioType": 16, PCM as bytes; "compose": args {String[] clips, String output}. */
        @Override
        public <RESULT> RESULT invokeStaticMethod(String name, Object[] args) throws Exception {
            if ("getSupportAudioType".equals(name)) {
                return (RESULT) Integer.valueOf(16);
            }
            if ("compose".equals(name)) {
                // each kind of track: the first clip's description, then every clip's samples in turn
                Map<String, SampleTrack> joined = new LinkedHashMap<>();
                for (String clip : (String[]) args[0]) {
                    for (Track track : MovieCreator.build(clip).getTracks()) {
                        SampleTrack into = joined.get(track.getHandler());
                        if (into == null) {
                            into = new SampleTrack(track.getHandler(), track.getSampleDescriptionBox(), track.getTrackMetaData());
                            joined.put(track.getHandler(), into);
                        }
                        into.samples.addAll(track.getSamples());
                        into.times.addAll(track.getDecodingTimeEntries());
                    }
                }
                Movie movie = new Movie();
                for (SampleTrack track : joined.values()) {
                    movie.addTrack(track);
                }
                write(movie, (String) args[1]);
                return (RESULT) args[1];
            }
            return null;
        }
    }
}
