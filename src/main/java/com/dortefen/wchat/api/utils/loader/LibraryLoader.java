package com.dortefen.wchat.api.utils.loader;

import android.content.Context;

import java.io.File;

/**
 * Loads a native library from the app's native library folder by its file path, for when
 * System.loadLibrary could not find it.
 */
public final class LibraryLoader {

    public interface LogCallback {
        void log(String message);
    }

    public interface LoadCallback {
        void onSuccess();

        void onFailure(String errorMsg, Throwable e);
    }

    private final LogCallback logger;
    private boolean force;

    private LibraryLoader(LogCallback logger) {
        this.logger = logger;
    }

    public static LibraryLoader withLogger(LogCallback logger) {
        return new LibraryLoader(logger);
    }

    /**
     * Load again even if the library was loaded before in this process.
     */
    public LibraryLoader force() {
        force = true;
        return this;
    }

    /**
     * Runs on the caller's thread; the callback has been called when this returns.
     */
    public void loadLibrary(Context context, String name, String version, LoadCallback callback) {
        File file = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(name));
        log("load " + file.getAbsolutePath() + " version " + version + (force ? " (forced)" : ""));
        try {
            System.load(file.getAbsolutePath());
            callback.onSuccess();
        } catch (Throwable e) {
            log("load failed: " + e);
            callback.onFailure("cannot load " + file.getName() + ": " + e.getMessage(), e);
        }
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
