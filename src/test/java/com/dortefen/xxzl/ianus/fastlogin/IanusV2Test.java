package com.dortefen.xxzl.ianus.fastlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IanusV2Test {
    private final Context context = RuntimeEnvironment.getApplication();

    private static final class Result implements IanusV2CallBack {
        final CountDownLatch done = new CountDownLatch(1);
        int code;
        String msg;
        String data;
        Bundle extend;

        @Override
        public void onResult(int code, String msg, String data, Bundle extend) {
            this.code = code;
            this.msg = msg;
            this.data = data;
            this.extend = extend;
            done.countDown();
        }

        Result await() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("cmic.sim.phone");
    }

    @Test
    public void prefetchThenLoginCarryTheSameSession() throws Exception {
        System.setProperty("cmic.sim.phone", "13812345678");
        IanusV2 ianus = new IanusV2();

        Result prefetch = new Result();
        ianus.canQuikLogin(context, "app1", prefetch, 3);
        prefetch.await();
        assertEquals(0, prefetch.code);
        assertEquals("138****5678", new JSONObject(prefetch.data).getString("phone"));
        String sessionId = prefetch.extend.getString("sessionId");
        assertEquals(32, sessionId.length());

        Result login = new Result();
        ianus.quickLogin(context, "app1", login, prefetch.extend, 3);
        login.await();
        assertEquals(0, login.code);
        JSONObject request = new JSONObject(login.data);
        assertEquals(sessionId, request.getString("sessionId"));
        assertTrue(request.getString("data").length() > 0);
    }

    @Test
    public void operatorFailureReachesCallbackWithItsCode() throws Exception {
        Result check = new Result();
        new IanusV2().checkPhoneNumber(context, "app1", check, null, 5);
        check.await();
        assertEquals(200022, check.code);
        assertNotNull(check.msg);
        assertNull(check.data);
    }
}
