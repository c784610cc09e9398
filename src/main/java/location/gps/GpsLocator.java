package location.gps;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.soldavik.hook.LocationManagerProxy;
import com.soldavik.hook.SettingSecureAndroidIdProxy;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Reads location through a hooked location service and reports whether fixes or the mock setting
 * indicate a mock provider.
 */
public class GpsLocator {
    private final Context context;
    /**
     * Shared by all instances; the hook is installed once per process.
     */
    private static boolean proxyInstalled = false;
    private final LocationManager locationManager;
    private Location lastLocation;

    /**
     * Supplies the callback looper when the calling thread has none.
     */
    private static HandlerThread gpsThread = new HandlerThread("gpsinner");

    static {
        // An unstarted HandlerThread has no looper to give.
        gpsThread.start();
    }

    /**
     * Last Location returned by any call through the hooked service; written by
     * LocationStubHandler, never cleared here.
     */
    public static Location serviceLocation;

    public GpsLocator(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only fine location is checked; coarse permission alone counts as no permission.
     */
    public static boolean hasLocationPermission(Context context) {
        int status = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (status != PackageManager.PERMISSION_GRANTED) {
            GpsLog.log("no GPS permission");
            return false;
        }
        return true;
    }

    public static boolean isMockLocationEnabled(Context context) {
        try{
            boolean isMockLocation = false;
            // From M on, the check is this app's own mock-location app op; earlier releases use
            // the global secure setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //if marshmallow
                AppOpsManager opsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                isMockLocation = (opsManager.checkOp(AppOpsManager.OPSTR_MOCK_LOCATION,
                        android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED);
            } else {
                // Any value other than "0" counts as enabled.
                isMockLocation = !SettingSecureAndroidIdProxy.getString(context.getContentResolver(), "mock_location").equals("0");
            }
            return isMockLocation;
        }catch (Exception e){
            GpsLog.log("isMockLocation:" + e.getMessage());
        }
        // Any exception is logged and reported as not enabled.
        return false;
    }

    // Replaces the cached "location" service binder with a proxy that records locations returned by the service
    public static boolean installLocationProxy() {
        // After one success later calls return at once; a failure leaves the flag false, so the
        // next call tries again.
        if (proxyInstalled) return true;

        try {
            Class<?> clazz = Class.forName("android.os.ServiceManager");
            Method method = clazz.getDeclaredMethod("getService", String.class);
            IBinder binderOriginal = (IBinder) method.invoke(null, "location");
            IBinder binderProxy = (IBinder) Proxy.newProxyInstance(binderOriginal.getClass().getClassLoader(),
                    new Class[]{IBinder.class}, new BinderProxyHandler(binderOriginal));
            Field cacheField = clazz.getDeclaredField("sCache");
            cacheField.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, IBinder> cache = (Map<String, IBinder>)cacheField.get(null);
            // Later lookups of "location" through ServiceManager get the proxy instead of the real
            // binder.
            cache.put("location", binderProxy);
            cacheField.setAccessible(false);

            proxyInstalled = true;
            return true;
        } catch (Exception e) {
            GpsLog.log("proxy:" + e.getMessage());
            return false;
        }
    }

    public boolean isMockGpsProvider() {
        Location gps = this.getLastKnownGps();
        // Returns false early when the fix is not marked mock and is the same object the hooked
        // service last returned.
        if ((gps == null || !gps.isFromMockProvider()) &&
                gps == GpsLocator.serviceLocation &&
                (gps == null || !(gps.distanceTo(GpsLocator.serviceLocation) > 0.0f))) {
            this.locationManager.removeUpdates(locationListener);
            return false;
        }
        // On this path the listener is unregistered before the mock flag is read.
        this.locationManager.removeUpdates(locationListener);
        return gps != null && gps.isFromMockProvider();
    }

    public Location getLastKnownGps() {
        if (!hasLocationPermission(this.context)) {
            return null;
        }

        try {
            // Listener callbacks need a Looper, so threads without one pass gpsThread's looper.
            if (Looper.myLooper() == null) {
                // Updates every 100 ms at most and only after 1000 m of movement; registering is
                // used to keep the provider active before reading the last fix.
                LocationManagerProxy.requestLocationUpdates(this.locationManager, LocationManager.GPS_PROVIDER, 100, 1000.0f, locationListener, GpsLocator.gpsThread.getLooper());
            } else {
                LocationManagerProxy.requestLocationUpdates(this.locationManager, LocationManager.GPS_PROVIDER, 100, 1000.0f, locationListener);
            }
        } catch (Throwable e) {
            GpsLog.log("getState:" + e.getMessage());
        }

        // Null when no GPS fix is cached yet.
        final Location gpsLocation = LocationManagerProxy.getLastKnownLocation(this.locationManager, LocationManager.GPS_PROVIDER);
        if (gpsLocation != null) {
            GpsLog.log("qqqq:"+gpsLocation.getLatitude()+"::"+gpsLocation.getLongitude());
        }

        return gpsLocation;
    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            GpsLocator.this.lastLocation = location;
            GpsLog.log("gps change " + location.toString());
        }

        @Override
        public void onProviderDisabled(final String provider) {
            GpsLog.log("onProviderDisabled");
        }

        @Override
        public void onProviderEnabled(final String provider) {
            GpsLog.log("onProviderEnabled");
        }

        @Override
        public void onStatusChanged(final String provider, final int status, final Bundle extras) {
            GpsLog.log("onStatusChanged");
        }
    };

    // Wraps the location binder so that queryLocalInterface hands out a recording ILocationManager proxy
    private static final class BinderProxyHandler implements InvocationHandler {
        private final IBinder binder;
        private Class<?> locationManagerInterface;

        public BinderProxyHandler(final IBinder binder) {
            this.binder = binder;

            try {
                locationManagerInterface = Class.forName("android.location.ILocationManager");
            } catch (ClassNotFoundException e) {
                GpsLog.log("ProxyBinder:" + e.getMessage());
            }
        }
        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
            // queryLocalInterface is what asInterface calls, so answering it makes callers use the
            // recording stub; a new stub handler is built per query.
            if ("queryLocalInterface".equals(method.getName())) {
                return java.lang.reflect.Proxy.newProxyInstance(this.binder.getClass().getClassLoader(),
                        new Class[] {IInterface.class, IBinder.class, locationManagerInterface},
                        new LocationStubHandler(this.binder));
            }
            // Every other IBinder method goes straight to the original binder.
            return method.invoke(binder, args);
        }
    }
}
