package com.zenvelor.codec.ffmpeg;

/**
 * FFmpeg 编解码失败（由 native 层抛出）
 */
public class FFmpegException extends Exception {

    public FFmpegException(String message) {
        super(message);
    }
}
