package com.webank.mbank.wecamera.config.utils;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.feature.Fps;
import com.webank.mbank.wecamera.config.feature.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class V1CameraConvector {

    /**
     * Convert the preview fps ranges, skipping entries with fewer than two values.
     */
    public static List<Fps> convertAndSortFps(List<int[]> fpsList) {
        // A null input gives an immutable empty list, while other input gives a mutable one.
        // Entries keep their input order; nothing is sorted here.
        List<Fps> fps;
        if (fpsList == null) {
            fps = Collections.emptyList();
        } else {
            fps = new ArrayList<>();
            for (int[] range : fpsList) {
                if (range == null || range.length < 2) {
                    continue;
                }
                // Only the first two values of each range are used; extra values are ignored.
                fps.add(new Fps(range[0], range[1]));
            }
        }
        return fps;
    }

    /**
     * Convert camera sizes and sort them by area, from biggest to smallest.
     */
    public static List<Size> convertAndSortSize(List<Camera.Size> cameraSizes) {
        List<Size> sizes = new ArrayList<Size>();
        // Null entries are skipped, so convert never sees null from this loop.
        if (cameraSizes != null && cameraSizes.size() > 0) {
            for (Camera.Size size : cameraSizes) {
                if (size != null) {
                    sizes.add(convert(size));
                }
            }
        }

        // Sorted by descending area so that MaxAreaSelector can take element 0.
        Collections.sort(sizes, new Comparator<Size>() {
            @Override
            public int compare(Size o1, Size o2) {
                // o2 minus o1 gives descending order. For example, 2073600 (1920x1080) minus
                // 307200 (640x480) is positive, so 1920x1080 comes first.
                return o2.getArea() - o1.getArea();
            }
        });
        return sizes;
    }

    /**
     * Convert 'Camera.Size' to {@link Size}. May create a new Size if {@link Camera.Size} is
     * not null.
     *
     * @param size the size from camera
     * @return {@link Size} if a new object is created. or return null
     */
    public static Size convert(Camera.Size size) {
        return size == null ? null : new Size(size.width, size.height);
    }

}
