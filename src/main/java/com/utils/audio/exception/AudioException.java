package com.utils.audio.exception;

/**
 * 录音出错：code 与 msg 原样回给 H5（errorCode、errorDesc）
 */
public class AudioException extends Exception {

    /** 录音器启动或录制失败 */
    public static final int CODE_RECORD_FAILED = 1000;

    private final int code;
    private final String msg;

    public AudioException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
