package com.utils.audio.exception;

/**
 * 存储空间不足（1003）
 */
public class AudioRecordNoStorageSpaceException extends AudioException {

    public AudioRecordNoStorageSpaceException() {
        super(1003, "存储空间不足");
    }
}
