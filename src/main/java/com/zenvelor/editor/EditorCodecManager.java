package com.zenvelor.editor;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

/**
 * 编辑器的编解码方式：FFmpeg 软编或 MediaCodec 硬编。剪辑与导出时取当前方式，发布时随视频一起保存。
 */
public class EditorCodecManager {

    public enum CodecType {
        FFMPEG,
        MEDIACODEC
    }

    private static volatile CodecType sCurrentCodecType = CodecType.FFMPEG;

    /**
     * 按设备注册默认方式：有 H.264 硬件编码器时为 MediaCodec，否则为 FFmpeg
     */
    public static void register() {
        sCurrentCodecType = hasAvcEncoder() ? CodecType.MEDIACODEC : CodecType.FFMPEG;
    }

    public static void setCurrentCodecType(CodecType codecType) {
        if (codecType != null) {
            sCurrentCodecType = codecType;
        }
    }

    public static CodecType getCurrentCodecType() {
        return sCurrentCodecType;
    }

    private static boolean hasAvcEncoder() {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder() || isSoftwareCodec(info)) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (MediaFormat.MIMETYPE_VIDEO_AVC.equalsIgnoreCase(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isSoftwareCodec(MediaCodecInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return !info.isHardwareAccelerated();
        }
        String name = info.getName();
        return name.startsWith("OMX.google.") || name.startsWith("c2.android.");
    }
}
