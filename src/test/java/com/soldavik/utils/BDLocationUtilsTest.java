package com.soldavik.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BDLocationUtilsTest {

    @After
    public void tearDown() {
        BDLocationUtils.latitude = -361;
        BDLocationUtils.longitude = -361;
    }

    @Test
    public void theDevicesPositionIsKeptForTheScreensThatReadIt() {
        Context context = RuntimeEnvironment.getApplication();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.2512);
        here.setLongitude(120.1652);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        new BDLocationUtils(context);
        assertEquals(-361, BDLocationUtils.latitude, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(30.2512, BDLocationUtils.latitude, 1e-9);
        assertEquals(120.1652, BDLocationUtils.longitude, 1e-9);
    }

    @Test
    public void aFailedLocateLeavesThePositionUnknown() {
        // the device has no position: the location SDK answers with an error result
        new BDLocationUtils(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(-361, BDLocationUtils.latitude, 0);
        assertEquals(-361, BDLocationUtils.longitude, 0);
    }
}
