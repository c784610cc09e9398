/*
 * Looks up a starting and a maximum bitrate for a video size in two fixed tables, filled once in
 * the static initializer. Both lookups build the key with the larger side first, so portrait and
 * landscape sizes share an entry. Any size not listed falls back to a default.
 */
package com.zenvelor.wbrtckit.util;

import java.util.HashMap;
import java.util.Map;

public class BitrateTable {

    private static Map<String, Integer> startBitrates = new HashMap<String, Integer>();
    private static Map<String, Integer> maxBitrates = new HashMap<String, Integer>();

    static {
        startBitrates.put("120*120", 80);
        startBitrates.put("160*160", 100);
        startBitrates.put("270*270", 200);
        startBitrates.put("480*480", 350);

        startBitrates.put("160*120", 100);
        startBitrates.put("240*180", 150);
        startBitrates.put("280*210", 200);
        startBitrates.put("320*240", 250);
        startBitrates.put("400*300", 300);
        startBitrates.put("480*360", 400);
        startBitrates.put("640*480", 600);
        startBitrates.put("960*720", 1000);

        startBitrates.put("160*90", 150);
        startBitrates.put("256*144", 200);
        startBitrates.put("320*180", 250);
        startBitrates.put("480*270", 350);
        startBitrates.put("640*360", 550);
        startBitrates.put("960*540", 850);
        startBitrates.put("1280*720", 1200);
        startBitrates.put("1920*1080", 2000);

        maxBitrates.put("120*120", 120);
        maxBitrates.put("160*160", 150);
        maxBitrates.put("270*270", 300);
        maxBitrates.put("480*480", 525);

        maxBitrates.put("160*120", 150);
        maxBitrates.put("240*180", 225);
        maxBitrates.put("280*210", 300);
        maxBitrates.put("320*240", 375);
        maxBitrates.put("400*300", 450);
        maxBitrates.put("480*360", 600);
        maxBitrates.put("640*480", 900);
        maxBitrates.put("960*720", 1500);

        maxBitrates.put("160*90", 250);
        maxBitrates.put("256*144", 300);
        maxBitrates.put("320*180", 400);
        maxBitrates.put("480*270", 550);
        maxBitrates.put("640*360", 900);
        maxBitrates.put("960*540", 1300);
        maxBitrates.put("1280*720", 1800);
        maxBitrates.put("1920*1080", 3000);
    }

    public static int getStartBitrate(int width, int height) {
        String rsKey = null;

        // Equal sides take the else branch, which gives the same key. For example, 720 by 1280
        // yields "1280*720", so the start is 1200.
        if (width > height) {
            rsKey = width + "*" + height;
        } else {
            rsKey = height + "*" + width;
        }

        if (startBitrates.containsKey(rsKey)) {
            return startBitrates.get(rsKey);
        }

        // The defaults, 550 here and 900 in getMaxBitrate, are the values listed for 640*360.
        return 550;
    }

    public static int getMaxBitrate(int width, int height) {
        String rsKey = null;

        if (width > height) {
            rsKey = width + "*" + height;
        } else {
            rsKey = height + "*" + width;
        }

        if (maxBitrates.containsKey(rsKey)) {
            return maxBitrates.get(rsKey);
        }

        return 900;
    }
}
