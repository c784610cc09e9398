/*
 * Stand-in for the video SDK's GL bitmap processor (an offscreen EGL context that runs the filter
 * and effect actions of a JSON description over a bitmap, or renders a stretch of a timeline into
 * one), which needs a GPU driver that isn't here. No action is drawn: a bitmap comes back as an
 * unchanged copy, and a rendered timeline frame as a blank image of the asked size.
 */
package com.zenvelor.tools;

import android.graphics.Bitmap;

import org.json.JSONObject;

public class BitmapProcessor {

    public void init() {
    }

    public void shareGLInit() {
    }

    public Bitmap processBitmap(Bitmap bitmap, JSONObject processJson) {
        return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    public Bitmap processBitmap(int width, int height, long startTimeMs, long endTimeMs, long durationMs,
                                JSONObject processJsons) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public void release() {
    }
}
