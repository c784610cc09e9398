package com.utils;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;
import com.alibaba.android.arouter.utils.PackageUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Test helper: ARouter's start, as the Application makes it. On a device ARouter finds its route
 * classes by scanning the app's dex files, which a Robolectric run has none of; here it gets the
 * same list through its own route cache: ARouter's own providers, among them the service that fills
 * the screens' @Autowired fields from their intents, and the app's route root (its screens' paths).
 */
public final class TestARouter {

    private TestARouter() {
    }

    public static void init() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        PackageUtils.updateVersion(app);
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$app")))
                .commit();
        LogisticsCenter.init(app, DefaultPoolExecutor.getInstance());
        // ARouter starts once a process: its context (the one a navigation without a context starts
        // from) is this test's application, and its interceptor service, looked up after the first
        // load (null when that found no routes), is looked up again: every navigation goes through it.
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field context = router.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }
}
