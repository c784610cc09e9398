package com.utils.audio.exception;

/**
 * 未获得录音权限（1001）
 */
public class AudioRecordPermissionRefuseException extends AudioException {

    public AudioRecordPermissionRefuseException() {
        super(1001, "未获得录音权限");
    }
}
