/* Stand-in for the map SDK's marker image (the SDK, a map renderer, is not served by any registry): the resource id of the image. */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
