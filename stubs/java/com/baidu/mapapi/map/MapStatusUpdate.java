/* Stand-in for the map SDK's camera change (the SDK, a map renderer, is not served by any registry). */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }

    /** The state after this change: each part that the change sets replaces that part of the old state. */
    MapStatus applyTo(MapStatus old) {
        return new MapStatus(change.target != null ? change.target : old.target,
                Float.isNaN(change.zoom) ? old.zoom : change.zoom,
                change.targetScreen != null ? change.targetScreen : old.targetScreen);
    }
}
