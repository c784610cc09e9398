package com.dortefen.xxzl.pluginloader.install;

public class InstallError {
    public static final int MD5_MISMATCH = 1;
    public static final int IO_ERROR = 2;

    public final int errorCode;
    public final String message;

    public InstallError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
