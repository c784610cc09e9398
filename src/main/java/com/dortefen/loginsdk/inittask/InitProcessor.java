/*
 * Base for the SDK's initialisation steps: a subclass supplies process(), and the constructor flag
 * decides whether execute() runs it on the caller's thread or on a ThreadHelper task. On both
 * paths any Throwable from process() is caught and logged, so a failing step never reaches the
 * code that called execute().
 */
package com.dortefen.loginsdk.inittask;

import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thread.CancellableTask;
import com.dortefen.loginsdk.thread.ThreadHelper;

public abstract class InitProcessor {

    protected static final String TAG = "SdkInitProcessor";
    /**
     * Set only in the constructor, so each instance always runs on the same kind of thread.
     */
    private boolean runningBackground = false;
    protected LoginSdk.LoginConfig config;

    public InitProcessor(LoginSdk.LoginConfig config, boolean runningBackground) {
        this.config = config;
        this.runningBackground = runningBackground;
    }

    public void execute() {
        if (runningBackground) {

            ThreadHelper.runTask(new CancellableTask("AbsInitProcessor") {
                @Override
                public void run() {
                    try {
                        InitProcessor.this.process();
                    } catch (Throwable e) {
                        LOGGER.d(TAG, "execute:", e);
                    }
                }
            });

        } else {
            try {
                process();
            } catch (Throwable e) {
                LOGGER.d(TAG, "execute:", e);
            }
        }
    }

    /**
     * Subclasses may throw. execute() catches the failure, and it is seen only in the log.
     */
    protected abstract void process();


}
