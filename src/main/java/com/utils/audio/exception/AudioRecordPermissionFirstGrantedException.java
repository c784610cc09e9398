package com.utils.audio.exception;

/**
 * 已获得录音权限，请重新开始录音（1002）
 */
public class AudioRecordPermissionFirstGrantedException extends AudioException {

    public AudioRecordPermissionFirstGrantedException() {
        super(1002, "已获得录音权限，请重新开始录音");
    }
}
