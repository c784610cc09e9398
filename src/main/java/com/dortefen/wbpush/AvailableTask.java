/*
 * Re-registers the owner's Push with its cached device and then starts the alive timer. An
 * exception from either step is logged rather than thrown, and a failed registration skips the
 * timer start.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.log.PushUtils2;

final class AvailableTask implements Runnable {

    private PushCallback owner;

    AvailableTask(PushCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PushUtils2.logDebug(Push.TAG, "AvalibleListner onAvalible ");
        try {
            owner.push.registerWithCachedDevice();
            owner.push.startAliveTimer();
        } catch (Exception e) {
            PushUtils2.logError(Push.TAG, e.toString());
        }
    }
    
}
