package location.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.soldavik.hook.LocationManagerProxy;
import com.soldavik.hook.ProxyController;
import com.soldavik.hotfix.util.HyApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The GPS fix reader on Robolectric's location manager, through the app's location hook (which lets one
 * read and one registration through per process: the test starts each case from a fresh process's state).
 */
@RunWith(RobolectricTestRunner.class)
public class GpsLocatorTest {

    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HyApplicationContext.setApplication(app);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Field counts = ProxyController.class.getDeclaredField("methodMap");
        counts.setAccessible(true);
        ((Map<?, ?>) counts.get(null)).clear();
        Field cached = LocationManagerProxy.class.getDeclaredField("location");
        cached.setAccessible(true);
        cached.set(null, null);
        GpsLocator.serviceLocation = null;
    }

    private void fix(double latitude, double longitude, boolean mock) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setMock(mock);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void theDevicesGpsFixIsDescribedAndKeptFresh() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fix(31.23, 121.47, false);
        LocationInfo info = new LocationInfo(app);

        assertEquals("[{0.0,0.0},{121.47,31.23}]", info.describeLocation());
        // The reader asks the GPS provider for updates so that its fix stays current.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        assertEquals(0, info.isMockLocationActive());
    }

    @Test
    public void aFixFromAMockProviderIsReportedAsMock() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fix(31.23, 121.47, true);

        assertEquals(1, new LocationInfo(app).isMockLocationActive());
        // Telling it stops the updates.
        assertEquals(0, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void aFixTheHookedServiceHandedBackIsNotMockAndTellingItStopsTheUpdates() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fix(31.23, 121.47, false);
        LocationInfo info = new LocationInfo(app);
        // the hooked service recorded the very fix that the reader got
        GpsLocator.serviceLocation = info.gpsLocator.getLastKnownGps();

        assertEquals(0, info.isMockLocationActive());
        assertEquals(0, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void withoutTheFineLocationPermissionNothingIsRead() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        fix(31.23, 121.47, false);

        assertNull(new GpsLocator(app).getLastKnownGps());
        assertEquals("[{0.0,0.0},{0.0,0.0}]", new LocationInfo(app).describeLocation());
        assertEquals(0, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void aThreadWithoutLooperGetsTheFixAndItsUpdatesOnTheReadersOwnThread() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fix(31.23, 121.47, false);
        GpsLocator locator = new GpsLocator(app);
        Location[] read = new Location[1];

        Thread worker = new Thread(() -> read[0] = locator.getLastKnownGps());
        worker.start();
        worker.join();

        assertEquals(31.23, read[0].getLatitude(), 0);
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }
}
