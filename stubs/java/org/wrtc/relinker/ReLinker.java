/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): the native library loader. The engine's native library does not exist here, so every load fails
 * and the listener hears so. */
package org.wrtc.relinker;

import android.content.Context;

public class ReLinker {
    public interface Logger {
        void log(String message);
    }

    public interface LoadListener {
        void success();

        void failure(String message, Throwable t);
    }

    private final Logger logger;

    private ReLinker(Logger logger) {
        this.logger = logger;
    }

    public static ReLinker log(Logger logger) {
        return new ReLinker(logger);
    }

    public void loadLibrary(Context context, String library, String version, LoadListener listener) {
        UnsatisfiedLinkError error = new UnsatisfiedLinkError("no native library " + library + " here");
        if (logger != null) {
            logger.log(error.getMessage());
        }
        if (listener != null) {
            listener.failure(error.getMessage(), error);
        }
    }
}
