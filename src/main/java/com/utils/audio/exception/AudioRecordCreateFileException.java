package com.utils.audio.exception;

/**
 * 创建录音文件失败（1004）
 */
public class AudioRecordCreateFileException extends AudioException {

    public AudioRecordCreateFileException() {
        super(1004, "创建录音文件失败");
    }
}
