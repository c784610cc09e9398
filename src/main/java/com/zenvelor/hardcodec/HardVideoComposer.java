package com.zenvelor.hardcodec;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.zenvelor.core.EntityGeneratorProtocol;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 硬编码片段合成：把按顺序录好的 mp4 片段不重新编码地接成一个 mp4，后一段的时间戳接在前一段之后；
 * 轨道取第一段的音视频轨道
 */
public class HardVideoComposer {

    private static final int BUFFER_SIZE = 1024 * 1024;

    public String compose(String[] clips, String outputPath) throws IOException {
        MediaMuxer muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int videoTrack = -1;
        int audioTrack = -1;
        long offsetUs = 0;
        ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            for (int c = 0; c < clips.length; c++) {
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(clips[c]);
                    int[] tracks = new int[extractor.getTrackCount()];
                    for (int i = 0; i < tracks.length; i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        boolean video = format.getString(MediaFormat.KEY_MIME).startsWith("video/");
                        if (c == 0) {
                            if (video && videoTrack < 0) {
                                videoTrack = muxer.addTrack(format);
                            } else if (!video && audioTrack < 0) {
                                audioTrack = muxer.addTrack(format);
                            }
                        }
                        tracks[i] = video ? videoTrack : audioTrack;
                        extractor.selectTrack(i);
                    }
                    if (c == 0) {
                        muxer.start();
                    }
                    long lastUs = 0;
                    int size;
                    while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                        int target = tracks[extractor.getSampleTrackIndex()];
                        if (target >= 0) {
                            info.set(0, size, offsetUs + extractor.getSampleTime(),
                                    (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                            muxer.writeSampleData(target, buffer, info);
                        }
                        lastUs = Math.max(lastUs, extractor.getSampleTime());
                        extractor.advance();
                    }
                    offsetUs += lastUs + 1;
                } finally {
                    extractor.release();
                }
            }
        } finally {
            muxer.release();
        }
        return outputPath;
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] args) throws Exception {
            return (ENTITY) new HardVideoComposer();
        }

        /**
         * "compose"：args {String[] 片段, String 输出路径}，返回输出路径
         */
        @Override
        public <RESULT> RESULT invokeStaticMethod(String name, Object[] args) throws Exception {
            if ("compose".equals(name)) {
                return (RESULT) new HardVideoComposer().compose((String[]) args[0], (String) args[1]);
            }
            return null;
        }
    }
}
