package com.dortefen.wos;

/**
 * 上传错误：错误码和描述，错误码0为成功
 */
public class WError {

    private final int errorCode;
    private final String errorDesc;

    public WError(int errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public static WError Success() {
        return new WError(0, "success");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    @Override
    public String toString() {
        return "code:" + errorCode + ",desc:" + errorDesc;
    }
}
