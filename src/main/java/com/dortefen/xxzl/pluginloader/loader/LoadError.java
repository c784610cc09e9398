package com.dortefen.xxzl.pluginloader.loader;

public class LoadError {
    public static final int CLASS_LOADER_ERROR = 1;

    public final int errorCode;
    public final String message;

    public LoadError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
