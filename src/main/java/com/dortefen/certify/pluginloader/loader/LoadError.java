package com.dortefen.certify.pluginloader.loader;

/**
 * 加载失败的原因：错误码与说明
 */
public class LoadError {
    public final int errorCode;
    public final String errorMsg;

    public LoadError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
