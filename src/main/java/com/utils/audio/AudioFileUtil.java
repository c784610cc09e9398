package com.utils.audio;

import java.io.File;

/**
 * 录音文件转 MP3。Android 自带的编码器里没有 MP3，本工程也不带 MP3 编码库：
 * 已是 .mp3 的文件原样返回路径，其他格式回调 onFailure。
 */
public class AudioFileUtil {

    public interface ConversionCallback {
        void onSuccess(String audioPath);

        void onFailure(String error);
    }

    public static void convertAudioFileToMp3(File file, ConversionCallback callback) {
        if (file == null || !file.exists()) {
            callback.onFailure("录音文件不存在");
        } else if (file.getName().toLowerCase().endsWith(".mp3")) {
            callback.onSuccess(file.getAbsolutePath());
        } else {
            callback.onFailure("没有 MP3 编码器，无法转换 " + file.getName());
        }
    }
}
