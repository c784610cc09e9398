/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): the thread check helper. */
package org.wrtc;

public class ThreadUtils {
    /** Remembers the first thread that checks and fails on any other. */
    public static class ThreadChecker {
        private Thread thread = Thread.currentThread();

        public void checkIsOnValidThread() {
            if (thread == null) {
                thread = Thread.currentThread();
            }
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Wrong thread");
            }
        }

        public void detachThread() {
            thread = null;
        }
    }
}
