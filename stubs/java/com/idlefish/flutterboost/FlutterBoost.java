/*
 * Stand-in for FlutterBoost (com.idlefish.flutterboost), which needs Flutter's engine: neither is
 * served by a registry, and the engine is not rebuilt here. init keeps the settings, follows the app's activities (currentActivity is
 * the one last resumed) and, when asked to start the engine at once, creates an engine stand-in and
 * tells the lifecycle listener, so that the app opens its channels on it.
 */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private Platform platform;
    private FlutterEngine engine;
    private Activity currentActivity;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void init(Platform platform) {
        this.platform = platform;
        platform.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        if (platform.whenEngineStart == ConfigBuilder.IMMEDIATELY) {
            BoostLifecycleListener listener = platform.lifecycleListener;
            if (listener != null) {
                listener.beforeCreateEngine();
            }
            engine = new FlutterEngine();
            if (listener != null) {
                listener.onEngineCreated();
                listener.onPluginsRegistered();
            }
        }
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    public FlutterEngine engineProvider() {
        return engine;
    }

    public interface BoostLifecycleListener {
        void beforeCreateEngine();

        void onEngineCreated();

        void onPluginsRegistered();

        void onEngineDestroy();
    }

    public static class ConfigBuilder {
        public static int IMMEDIATELY = 0;

        private final Application application;
        private final INativeRouter router;
        private int whenEngineStart = -1;
        private BoostLifecycleListener lifecycleListener;

        public ConfigBuilder(Application application, INativeRouter router) {
            this.application = application;
            this.router = router;
        }

        public ConfigBuilder isDebug(boolean isDebug) {
            return this;
        }

        public ConfigBuilder whenEngineStart(int whenEngineStart) {
            this.whenEngineStart = whenEngineStart;
            return this;
        }

        public ConfigBuilder renderMode(FlutterView.RenderMode renderMode) {
            return this;
        }

        public ConfigBuilder lifecycleListener(BoostLifecycleListener lifecycleListener) {
            this.lifecycleListener = lifecycleListener;
            return this;
        }

        public Platform build() {
            return new Platform(application, router, whenEngineStart, lifecycleListener);
        }
    }
}
