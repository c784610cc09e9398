package com.soldavik.hychat.util;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The chat screens' environment: the application context and the screen's size, set once when the app starts.
 */
public class UIKitEnvi {
    public static Context appContext;
    public static int screenWidth;
    public static int screenHeight;
    private static float density = 1f;

    public static void initialize(Application application) {
        appContext = application.getApplicationContext();
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }

    public static int dipToPixel(float dipValue) {
        return (int) (dipValue * density + 0.5f);
    }
}
