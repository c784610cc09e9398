/*
 * Stand-in for the map SDK's screen projection (the SDK, a map renderer, is not served by any
 * registry): a flat projection around the camera target, 256 pixels for the whole world at zoom 0.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    public LatLng fromScreenLocation(Point point) {
        double degreesPerPixel = 360d / (256d * Math.pow(2, status.zoom));
        Point centre = status.targetScreen != null ? status.targetScreen : new Point(0, 0);
        return new LatLng(status.target.latitude - (point.y - centre.y) * degreesPerPixel,
                status.target.longitude + (point.x - centre.x) * degreesPerPixel);
    }
}
