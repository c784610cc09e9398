package com.dortefen.xxzl.fingerprint.device;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;

class NavigationBarUtils {
    // A navigation bar takes part of the screen: the display's usable size is below its real size
    static boolean hasNavigationBar(Context context, Display display) {
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return real.y > usable.y || real.x > usable.x;
    }
}
