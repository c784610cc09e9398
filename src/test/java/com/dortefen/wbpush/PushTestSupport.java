package com.dortefen.wbpush;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Test support: waiting for background work, and fresh SDK singletons for each test.
 */
public final class PushTestSupport {
    /** Runs the main looper until the condition holds, letting background threads work. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SDK keeps process-wide singletons; each test starts from fresh ones. */
    public static void resetSingletons() throws Exception {
        Push.instance = null;
        Push.initialized = false;
        Push.available = false;
        belbevo.PushStateStore.instance = null;
        cynetix.MultiInstanceSync.instances.clear();
        // the database on this test's application, set in one step: an answer to the last test's request may
        // still come in now, and its callback would otherwise open the SDK's database on that test's application
        Constructor<wp_surely.DBOperator> database = wp_surely.DBOperator.class.getDeclaredConstructor(Context.class);
        database.setAccessible(true);
        setStatic(wp_surely.DBOperator.class, "instance", database.newInstance(RuntimeEnvironment.getApplication()));
        setStatic(wp_surety.PushCenter.class, "instance", null);
        setStatic(pushdispatch.MessageDispatcher.class, "instance", null);
        Constructor<PushSupplier> constructor = PushSupplier.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        PushSupplier.SingletonHolder.instance = constructor.newInstance();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
