/*
 * Wraps LocationManager reads and update requests behind two gates. First, ACCESS_FINE_LOCATION is
 * checked through HyPermissionManager on every call. Second, ProxyController must still allow the
 * calling method its single pass. getLastKnownLocation stores its result in the static location
 * field, and every request method skips the platform call once that field is non-null.
 * ProxyController keys calls by class and method name only, so all requestLocationUpdates
 * overloads share one count, and all requestSingleUpdate overloads share another.
 */
package com.soldavik.hook;

import android.Manifest;
import android.app.PendingIntent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.soldavik.hotfix.util.HyApplicationContext;
import com.zenberix.HyPermissionManager;

public class LocationManagerProxy {

    private static final String TAG = "HOOK:LocationManager";

    /**
     * Only getLastKnownLocation assigns this field. The request methods read it only to decide
     * whether to skip their call.
     */
    private static Location location;

    public static Location getLastKnownLocation(LocationManager locationManager, String provider){
        Log.d(TAG, "getLastKnownLocation");
        // The permission check comes before the counter. A call made without permission therefore
        // returns null without using up the single pass, and a later call made after permission is
        // granted can still fetch.
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return null;
        }
        // Once a fetch has been allowed, later calls never reach the manager. A non-null result is
        // served from the cache. A null result stays null, because the count for this method is
        // already at 1.
        if (location == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "location===》初始化");
                location = locationManager.getLastKnownLocation(provider);
            }
        }
        return location;
    }

    /**
     * Forwards a provider-based listener registration only while no location is cached and the
     * shared requestLocationUpdates pass is unused. Otherwise it returns silently and the listener
     * is never registered.
     */
    public static void requestLocationUpdates(LocationManager locationManager, String provider, long minTime, float minDistance,
                                              LocationListener listener){
        Log.d(TAG, "requestLocationUpdates");
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return;
        }
        // This tests the field that getLastKnownLocation fills. After a non-null
        // getLastKnownLocation result, every overload here does nothing.
        if (location == null) {
            // Example: every overload uses the key
            // "com.soldavik.hook.LocationManagerProxy/requestLocationUpdates". If this overload
            // registers first, a later call to the Looper or PendingIntent overload finds the
            // count at 1 and is dropped.
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "requestLocationUpdates===》初始化");
                locationManager.requestLocationUpdates(provider, minTime, minDistance, listener);
            }
        }
    }


    /**
     * Gated the same way as the provider-and-listener overload, and forwards the Looper on which
     * the platform delivers the callbacks.
     */
    public static void requestLocationUpdates(LocationManager locationManager, String provider, long minTime, float minDistance,
                                              LocationListener listener, Looper looper){
        Log.d(TAG, "requestLocationUpdates");
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return;
        }
        if (location == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "requestLocationUpdates===》初始化");
                locationManager.requestLocationUpdates(provider, minTime, minDistance, listener, looper);
            }
        }
    }


    /**
     * Criteria-based variant with a Looper: the platform picks the provider from the Criteria. It
     * still shares the single pass of the provider-based overloads.
     */
    public static void requestLocationUpdates(LocationManager locationManager,long minTime,float minDistance,
                                              Criteria criteria,LocationListener listener,Looper looper){
        Log.d(TAG, "requestLocationUpdates");
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return;
        }
        if (location == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "requestLocationUpdates===》初始化");
                locationManager.requestLocationUpdates(minTime, minDistance, criteria, listener, looper);
            }
        }
    }


    /**
     * PendingIntent variant: a forwarded call delivers updates by firing the intent. A dropped
     * call leaves the intent unregistered and reports nothing.
     */
    public static void requestLocationUpdates(LocationManager locationManager, String provider, long minTime, float minDistance,
                                              PendingIntent intent){
        Log.d(TAG, "requestLocationUpdates");
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return;
        }
        if (location == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "requestLocationUpdates===》初始化");
                locationManager.requestLocationUpdates(provider, minTime, minDistance, intent);
            }
        }
    }


    /**
     * Criteria-and-PendingIntent variant, counted under the same requestLocationUpdates key.
     */
    public static void requestLocationUpdates(LocationManager locationManager,long minTime,
                                              float minDistance,Criteria criteria,PendingIntent intent){
        Log.d(TAG, "requestLocationUpdates");
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return;
        }
        if (location == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "requestLocationUpdates===》初始化");
                locationManager.requestLocationUpdates(minTime, minDistance, criteria, intent);
            }
        }
    }


    /**
     * The requestSingleUpdate overloads share their own key, separate from requestLocationUpdates.
     * One single-update request and one continuous registration can therefore each get through
     * once.
     */
    public static void requestSingleUpdate(LocationManager locationManager,String provider,PendingIntent intent){
        Log.d(TAG, "requestSingleUpdate");
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return;
        }
        if (location == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "requestSingleUpdate===》初始化");
                locationManager.requestSingleUpdate(provider, intent);
            }
        }
    }


    /**
     * Criteria-based single update delivered through a PendingIntent. It is skipped once a
     * location is cached or once the shared requestSingleUpdate pass has been used.
     */
    public static void requestSingleUpdate(LocationManager locationManager,Criteria criteria,PendingIntent intent){
        Log.d(TAG, "requestSingleUpdate");
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return;
        }
        if (location == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "requestSingleUpdate===》初始化");
                locationManager.requestSingleUpdate(criteria, intent);
            }
        }
    }


    /**
     * Provider-based single update sent to the listener on the given Looper, under the same two
     * gates and the shared single-update count.
     */
    public static void requestSingleUpdate(LocationManager locationManager,String provider,LocationListener listener,
                                           Looper looper){
        Log.d(TAG, "requestSingleUpdate");
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return;
        }
        if (location == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "requestSingleUpdate===》初始化");
                locationManager.requestSingleUpdate(provider, listener, looper);
            }
        }
    }

    /**
     * Criteria-based single update sent to a listener on the given Looper. When blocked, it
     * returns without calling the listener.
     */
    public static void requestSingleUpdate(LocationManager locationManager,Criteria criteria,LocationListener listener,
                                           Looper looper){
        Log.d(TAG, "requestSingleUpdate");
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return;
        }
        if (location == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "requestSingleUpdate===》初始化");
                locationManager.requestSingleUpdate(criteria, listener, looper);
            }
        }
    }

}
