/*
 * Stand-in for FlutterBoost (com.idlefish.flutterboost), which needs Flutter's engine: neither is
 * served by a registry, and the engine is not rebuilt here. The settings that FlutterBoost is started with.
 */
package com.idlefish.flutterboost;

import android.app.Application;

import com.idlefish.flutterboost.interfaces.INativeRouter;

public class Platform {
    final Application application;
    final INativeRouter router;
    final int whenEngineStart;
    final FlutterBoost.BoostLifecycleListener lifecycleListener;

    Platform(Application application, INativeRouter router, int whenEngineStart,
             FlutterBoost.BoostLifecycleListener lifecycleListener) {
        this.application = application;
        this.router = router;
        this.whenEngineStart = whenEngineStart;
        this.lifecycleListener = lifecycleListener;
    }

    public Application getApplication() {
        return application;
    }
}
