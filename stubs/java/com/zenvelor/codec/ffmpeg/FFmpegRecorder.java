/*
 * Stand-in for the video SDK's native FFmpeg encoder and muxer (libwffmpeg), which can't be had
 * here. It encodes nothing: each video frame's bytes and each audio sample block it is given are
 * written as they come to the output file, and "compose" joins clip files in the given order.
 */
package com.zenvelor.codec.ffmpeg;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.recorder.BaseRecorder;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FFmpegRecorder extends BaseRecorder {
    private final String outputPath;
    private OutputStream out;
    private long timeStamp;
    private int videoFrames;

    public FFmpegRecorder(String outputPath) {
        this.outputPath = outputPath;
    }

    @Override
    public void initialize() {
    }

    @Override
    public synchronized void startRecording() {
        try {
            out = new BufferedOutputStream(new FileOutputStream(outputPath));
        } catch (IOException e) {
            throw new IllegalStateException("cannot open " + outputPath, e);
        }
    }

    @Override
    public synchronized void stopRecording() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            out = null;
        }
    }

    @Override
    public synchronized void recordVideoFrame(BaseFrame frame) {
        byte[] data = frame.getYUVData();
        if (out != null && data != null) {
            write(data, data.length);
            videoFrames++;
        }
    }

    @Override
    public synchronized void recordAudioSample(byte[] audioBuffer, int audioBufferLength, int audioBufferSize) {
        if (out != null) {
            write(audioBuffer, Math.min(audioBufferSize, audioBuffer.length));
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

    private void write(byte[] data, int length) {
        try {
            out.write(data, 0, length);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + outputPath, e);
        }
    }

    /** args[2] is the output path (the SDK's recorder argument order). */
    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] args) throws Exception {
            return (ENTITY) new FFmpegRecorder((String) args[2]);
        }

        /** "getSupportAudioType": 16, PCM as bytes; "compose": args {String[] clips, String output}. */
        @Override
        public <RESULT> RESULT invokeStaticMethod(String name, Object[] args) throws Exception {
            if ("getSupportAudioType".equals(name)) {
                return (RESULT) Integer.valueOf(16);
            }
            if ("compose".equals(name)) {
                String[] clips = (String[]) args[0];
                try (OutputStream target = new FileOutputStream((String) args[1])) {
                    byte[] buffer = new byte[8192];
                    for (String clip : clips) {
                        try (InputStream in = new FileInputStream(clip)) {
                            int n;
                            while ((n = in.read(buffer)) > 0) {
                                target.write(buffer, 0, n);
                            }
                        }
                    }
                }
                return (RESULT) args[1];
            }
            return null;
        }
    }
}
