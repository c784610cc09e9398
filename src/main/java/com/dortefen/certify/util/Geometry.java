/*
 * Small float geometry helpers: Euclidean distance, comparison within a tolerance, and finding the
 * point lying a given fraction of the way along a Path.
 */
package com.dortefen.certify.util;

import android.graphics.Path;
import android.graphics.PathMeasure;

public class Geometry {
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = Math.abs(x1 - x2);
        float dy = Math.abs(y1 - y2);
        return (float)Math.sqrt(dx*dx + dy*dy);
    }

    public static boolean approximately(float a, float b, float epsilon) {
        float fabs = Math.abs(a - b);
        return fabs <= epsilon;
    }

    /**
     * One measurer is shared by all callers, so setPointFromPercent holds its lock across both
     * setPath and getPosTan.
     */
    private static final PathMeasure sPathMeasure = new PathMeasure();

    public static void setPointFromPercent(Path path, float percent, float length, float[] pos) {
        synchronized (sPathMeasure) {
            sPathMeasure.setPath(path, false);
            // The caller supplies the total length; for example, percent 0.25 with length 200
            // samples the point 50 units along, writing x and y into pos, which needs at least two
            // slots.
            sPathMeasure.getPosTan(length * percent, pos, null);
        }
    }

}
