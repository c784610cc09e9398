package com.dortefen.rn.support.module.asyncstorage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A page's AsyncStorage calls and the app's native AsyncStorageExternal share one store. RN's native maps and
 * arrays (libreactnativejni) don't load under Robolectric, so the module answers with RN's Java-only ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AsyncStorageModuleTest.JavaOnlyArguments.class)
public class AsyncStorageModuleTest {

    @Implements(Arguments.class)
    public static class JavaOnlyArguments {
        @Implementation
        protected static WritableMap createMap() {
            return new JavaOnlyMap();
        }

        @Implementation
        protected static WritableArray createArray() {
            return new JavaOnlyArray();
        }
    }

    private Context context;
    private AsyncStorageModule module;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        module = new AsyncStorageModule(new ReactApplicationContextWrapper(new ReactApplicationContext(context)));
    }

    @Test
    public void valueSetByThePageIsReadByNativeCodeAndBack() throws Exception {
        Object[] set = call(cb -> module.multiSet(JavaOnlyArray.of(JavaOnlyArray.of("city", "北京"), JavaOnlyArray.of("shop", "7")), cb));
        assertNull(set[0]);

        String[][] fromNative = new String[1][];
        CountDownLatch read = new CountDownLatch(1);
        new AsyncStorageExternal(context).getItem("city", (success, result, errorMsg) -> {
            fromNative[0] = result;
            read.countDown();
        });
        assertTrue(read.await(5, TimeUnit.SECONDS));
        assertArrayEquals(new String[]{"北京"}, fromNative[0]);

        CountDownLatch written = new CountDownLatch(1);
        new AsyncStorageExternal(context).setItem("city", "上海", (success, result, errorMsg) -> written.countDown());
        assertTrue(written.await(5, TimeUnit.SECONDS));
        Object[] got = call(cb -> module.multiGet(JavaOnlyArray.of("city", "shop", "none"), cb));
        ReadableArray pairs = (ReadableArray) got[1];
        assertEquals("上海", pairs.getArray(0).getString(1));
        assertEquals("7", pairs.getArray(1).getString(1));
        assertTrue(pairs.getArray(2).isNull(1));
    }

    @Test
    public void pairWithoutValueLeavesTheWholeSetUnwritten() throws Exception {
        Object[] set = call(cb -> module.multiSet(JavaOnlyArray.of(JavaOnlyArray.of("a", "1"), JavaOnlyArray.of("b")), cb));

        assertNotNull(set[0]);
        assertEquals("Invalid key or value", ((ReadableMap) set[0]).getString("message"));
        Object[] got = call(cb -> module.multiGet(JavaOnlyArray.of("a"), cb));
        assertTrue(((ReadableArray) got[1]).getArray(0).isNull(1));
    }

    private interface Call {
        void run(Callback callback);
    }

    private static Object[] call(Call call) throws InterruptedException {
        Object[][] answer = new Object[1][];
        CountDownLatch done = new CountDownLatch(1);
        call.run(args -> {
            answer[0] = args;
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return answer[0];
    }
}
