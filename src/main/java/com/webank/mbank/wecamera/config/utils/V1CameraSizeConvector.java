/*
 * Turns the camera API's size list into this library's Size objects, dropping null entries, and
 * sorts them by area with the largest first. A null or empty input gives an empty list rather than
 * null.
 */
package com.webank.mbank.wecamera.config.utils;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.feature.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class V1CameraSizeConvector {

    public static List<Size> convertAndSort(List<Camera.Size> cameraSizes) {
        List<Size> sizes = new ArrayList<Size>();
        if (cameraSizes != null && cameraSizes.size() > 0) {
            for (Camera.Size size : cameraSizes) {
                if (size != null) {
                    sizes.add(convert(size));
                }
            }
        }

        Collections.sort(sizes, new Comparator<Size>() {
            @Override
            public int compare(Size o1, Size o2) {
                // Subtracting o1 from o2 gives descending order, e.g. 1920x1080 (2073600) before
                // 1280x720 (921600). Equal areas keep their input order because Collections.sort
                // is stable.
                return o2.getArea() - o1.getArea();
            }
        });
        return sizes;
    }

    /**
     * Convert 'Camera.Size' to {@link Size}.
     *
     * @param size the size from camera, must not be null
     * @return a new {@link Size}
     */
    public static Size convert(Camera.Size size) {
        // Reads the fields directly, so callers must drop null entries first, as convertAndSort
        // does.
        return new Size(size.width, size.height);
    }
}
