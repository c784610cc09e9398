/*
 * Stand-in for the location SDK's client (the SDK is not served by any registry; the position is
 * the device's): start() asks the device's network provider for its last known position and tells
 * the listeners on the main thread; the address, when asked for, is that of the nearest place that
 * the local place service (standin.map.PlaceDirectory) knows. Without a position the listeners get a
 * failed fix and a diagnostic.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.map.PlaceDirectory;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Map<BDLocationListener, BDAbstractLocationListener> adapters = new HashMap<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The older listener interface, told through an adapter kept for unRegisterLocationListener. */
    public void registerLocationListener(final BDLocationListener listener) {
        if (!adapters.containsKey(listener)) {
            BDAbstractLocationListener adapter = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    listener.onReceiveLocation(location);
                }
            };
            adapters.put(listener, adapter);
            registerLocationListener(adapter);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        BDAbstractLocationListener adapter = adapters.remove(listener);
        if (adapter != null) {
            unRegisterLocationListener(adapter);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        main.post(this::locate);
    }

    public void stop() {
        started = false;
    }

    private void locate() {
        if (!started) {
            return;
        }
        BDLocation fix = new BDLocation();
        Location last = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            last = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException ignored) {
        }
        if (last != null) {
            fix.locType = BDLocation.TypeNetWorkLocation;
            fix.latitude = last.getLatitude();
            fix.longitude = last.getLongitude();
            fix.direction = last.getBearing();
            fix.radius = last.getAccuracy();
            if (option.needAddress) {
                List<PoiInfo> around = PlaceDirectory.around(new LatLng(fix.latitude, fix.longitude));
                if (!around.isEmpty()) {
                    fix.address = new Address(around.get(0).address, around.get(0).city);
                }
            }
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            if (!started) {
                return;
            }
            if (last == null) {
                listener.onLocDiagnosticMessage(BDLocation.TypeCriteriaException, 4, "no position");
            }
            listener.onReceiveLocation(fix);
        }
    }
}
