/*
 * Reloads the JS of a debug ReactInstanceManager when a ReloadEvent arrives on the Rx bus. The
 * single instance subscribes in its constructor, on the first getInstance call, and handles events
 * on the main thread. startDevHelper starts DevHelperService, whose notification opens
 * DevHelperActivity, which posts the event. In release mode the manager is never stored and the
 * service is never started, so events change nothing.
 */
package com.dortefen.rn.debug;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.ReactInstanceManager;
import com.dortefen.rn.switcher.RNDebugSwitcher;
import com.dortefen.rx.RxDataManager;
import com.dortefen.rx.utils.RxWubaSubsriber;

import rx.android.schedulers.AndroidSchedulers;

/**
 * RN debug模式下的重新加载辅助
 */
public class DevHelper {

    /**
     * Set only in debug mode and cleared by stopDevHelper; while it is null a reload event is
     * ignored.
     */
    private ReactInstanceManager mReactInstanceManager;

    public static DevHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder defers creating the instance, and so the bus subscription, until first use.
     */
    private static class Holder {
        private static final DevHelper INSTANCE = new DevHelper();
    }

    private DevHelper() {
        RxDataManager.getBus().observeEvents(DevEvent.ReloadEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxWubaSubsriber<DevEvent.ReloadEvent>() {
                    @Override
                    public void onNext(DevEvent.ReloadEvent o) {
                        if (mReactInstanceManager != null) {
                            mReactInstanceManager.getDevSupportManager().handleReloadJS();
                        }
                    }
                });
    }

    public void setReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        if (!RNDebugSwitcher.getInstance().isDebug()) {
            return;
        }
        mReactInstanceManager = reactInstanceManager;
    }

    public void startDevHelper(Context context) {
        if (!RNDebugSwitcher.getInstance().isDebug()) {
            return;
        }
        context.startService(new Intent(context, DevHelperService.class));
    }

    /**
     * The manager is cleared even when debug is off, before the debug check returns.
     */
    public void stopDevHelper(Context context) {
        mReactInstanceManager = null;
        if (!RNDebugSwitcher.getInstance().isDebug()) {
            return;
        }
        context.stopService(new Intent(context, DevHelperService.class));
    }
}
