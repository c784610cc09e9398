package com.dortefen.xxzl.fingerprint.net;

import android.content.Context;

import com.dortefen.xxzl.fingerprint.BbidSource;
import com.dortefen.xxzl.fingerprint.b.Fingerprinter;
import com.dortefen.xxzl.fingerprint.utils.ThreadUtils;

import java.util.concurrent.TimeUnit;

/**
 * Started once the risk config is applied: runs the fingerprint lookup on the SDK's scheduler,
 * which tells bbidSource when it has finished.
 */
class RiskTaskScheduler {
    private static volatile RiskTaskScheduler instance;

    static RiskTaskScheduler getInstance() {
        if (instance == null) {
            synchronized (RiskTaskScheduler.class) {
                if (instance == null) {
                    instance = new RiskTaskScheduler();
                }
            }
        }
        return instance;
    }

    void start(Context context, BbidSource bbidSource) {
        ThreadUtils.getInstance().getScheduler().schedule(
                () -> Fingerprinter.getInstance().getFingerPrint(context, bbidSource), 0, TimeUnit.MILLISECONDS);
    }
}
