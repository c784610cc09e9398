package com.soldavik;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaCrypto;
import android.view.Surface;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.nio.ByteBuffer;

/**
 * The start runner's device's H.264 encoder, a stand-in (no H.264 codec can be had here), which Robolectric's media
 * codec runs: it takes the NV12 frames that the app queues and gives each back as a raw RGBA frame (the video
 * recorder's raw frames, which the device's muxer and media reader take) with the frame's time stamp and flags; its
 * output format says so ("video/raw", the configured size with even sides, as 4:2:0 frames have). Frames of up to
 * 1920x1088.
 */
final class RawVideoEncoder implements ShadowMediaCodec.CodecConfig.Codec {
    private static final String NAME = "OMX.standin.avc.encoder";
    private static final int MAX_PIXELS = 1920 * 1088;

    private int width;
    private int height;

    /** Puts the encoder into the device's codec list. */
    static void install() {
        MediaFormat avc = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1088);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(NAME).setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc)
                        .setIsEncoder(true).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar})
                        .build()).build());
        ShadowMediaCodec.addEncoder(NAME, new ShadowMediaCodec.CodecConfig(MAX_PIXELS * 3 / 2, MAX_PIXELS * 4,
                new RawVideoEncoder()));
    }

    @Override
    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        width = format.getInteger(MediaFormat.KEY_WIDTH) & ~1;
        height = format.getInteger(MediaFormat.KEY_HEIGHT) & ~1;
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_RAW);
        format.setInteger(MediaFormat.KEY_WIDTH, width);
        format.setInteger(MediaFormat.KEY_HEIGHT, height);
    }

    /** An NV12 frame (the end of the stream has none) to RGBA, BT.601 as the app's converter makes it. */
    @Override
    public void process(ByteBuffer in, ByteBuffer out) {
        if (!in.hasRemaining()) {
            return;
        }
        int luma = in.position();
        int chroma = luma + width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = 298 * ((in.get(luma + y * width + x) & 0xff) - 16);
                int uv = chroma + (y / 2) * width + (x / 2) * 2;
                int d = (in.get(uv) & 0xff) - 128;
                int e = (in.get(uv + 1) & 0xff) - 128;
                out.put(clip((c + 409 * e + 128) >> 8)).put(clip((c - 100 * d - 208 * e + 128) >> 8))
                        .put(clip((c + 516 * d + 128) >> 8)).put((byte) 0xff);
            }
        }
    }

    private static byte clip(int value) {
        return (byte) Math.max(0, Math.min(255, value));
    }
}
