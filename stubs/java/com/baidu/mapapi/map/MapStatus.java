/* Stand-in for the map SDK's camera state (the SDK, a map renderer, is not served by any registry). */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(LatLng target, float zoom, Point targetScreen) {
        this.target = target;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private Point targetScreen;

        public Builder targetScreen(Point point) {
            targetScreen = point;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, targetScreen);
        }
    }
}
