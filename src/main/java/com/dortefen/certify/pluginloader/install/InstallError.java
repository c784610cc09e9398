package com.dortefen.certify.pluginloader.install;

/**
 * 安装失败的原因：错误码与说明
 */
public class InstallError {
    public final int errorCode;
    public final String errorMsg;

    public InstallError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
