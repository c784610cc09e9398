/*
 * Stand-in for the map SDK's map controller (the SDK, a map renderer, is not served by any
 * registry): it keeps the camera state and the own-position data and draws no tiles.
 */
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private MapStatus status = new MapStatus(new LatLng(0, 0), 12, null);
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    OnMapLoadedCallback loadedCallback;
    OnMapTouchListener touchListener;
    OnMapStatusChangeListener statusChangeListener;
    private MyLocationConfiguration myLocationConfiguration;
    private final java.util.List<OverlayOptions> overlays = new java.util.ArrayList<>();

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
    }

    /** Moves the camera at once: nothing is drawn here, so there is nothing to animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    /** Keeps the overlay (a marker); this map draws none. */
    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    /** Removes the overlays. */
    public void clear() {
        overlays.clear();
    }

    public Projection getProjection() {
        return new Projection(status);
    }
}
