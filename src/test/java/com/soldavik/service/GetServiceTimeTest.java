package com.soldavik.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Calendar;

import standin.merchant.CoreRoutes;
import standin.merchant.MerchantServer;

/**
 * The server time that the welfare, sign-in and update requests use: unknown (-1) until the backend
 * answers, then the backend's clock, running on by the second, with the seconds of its day.
 */
@RunWith(RobolectricTestRunner.class)
public class GetServiceTimeTest {
    private final MerchantServer server = new MerchantServer();
    private ServiceController<GetServiceTime> service;

    @After
    public void tearDown() {
        service.destroy();
        server.stop();
        System.clearProperty(MerchantServer.SETTING);
        // the clock is process-wide: later tests start without a server time
        GetServiceTime.systemTimeMillis = -1;
        GetServiceTime.systemTimeSecond = -1;
    }

    @Test
    public void takesTheBackendTimeAndKeepsItRunning() throws Exception {
        CoreRoutes.install(server);
        server.start();
        GetServiceTime.systemTimeMillis = -1;
        GetServiceTime.systemTimeSecond = -1;

        service = Robolectric.buildService(GetServiceTime.class).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 10000;
        while (GetServiceTime.systemTimeMillis == -1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        long answered = GetServiceTime.systemTimeMillis;
        assertTrue(Math.abs(answered - System.currentTimeMillis()) < 5000);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(answered);
        assertEquals(day.get(Calendar.HOUR_OF_DAY) * 3600 + day.get(Calendar.MINUTE) * 60 + day.get(Calendar.SECOND),
                GetServiceTime.systemTimeSecond);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(answered + 3000, GetServiceTime.systemTimeMillis);
    }

    @Test
    public void theTimeKeepsUpWhenTheTicksComeLate() throws Exception {
        CoreRoutes.install(server);
        server.start();
        GetServiceTime.systemTimeMillis = -1;

        service = Robolectric.buildService(GetServiceTime.class).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 10000;
        while (GetServiceTime.systemTimeMillis == -1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        long answered = GetServiceTime.systemTimeMillis;
        // the main thread is held up for 5 s, so only one tick runs for them
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(answered + 5000, GetServiceTime.systemTimeMillis);
    }
}
