/*
 * Shared, mutable static settings for interactive live video: a duration, the capture resolution
 * and its aspect ratios, and the bitrate bounds.
 */
package com.wb.wbvideoandroidapp.multilive.bean;

public class Utils {
    public static int INTERACTIVE_DURION = 60;
    public static int RESOLUTION_HIGH = 480;
    public static int RESOLUTION_WIDTH = 640;
    /**
     * 640/480f is about 1.333, which is 4:3; the 16:9 value 1280/720f is about 1.778.
     */
    public static float ResolutionScale = 640 / 480f;
    public static float ResolutionScale4_3 = 640 / 480f;
    public static float ResolutionScale16_9 = 1280 / 720f;
    public static int START_BITRATE = 1000;
    public static int MIN_BITRATE = 800;
    public static int MAX_BITRATE = 1500;

    /**
     * Both start at 0 and keep that value until code assigns them.
     */
    public static int SCREEN_HEIGHT = 0;
    public static int SCREEN_WIDTH = 0;

}
