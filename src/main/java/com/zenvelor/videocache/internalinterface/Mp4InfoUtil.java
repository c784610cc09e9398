/*
 * Connects to a native library for MP4 moov lookup and, through reflection, to a player class for
 * media details. Each result Bundle is wrapped in MoovInfo or MediaInfo. The library is loaded
 * once when the class initializes.
 */
package com.zenvelor.videocache.internalinterface;

import android.os.Bundle;

import com.zenvelor.videocache.log.LogUtil;

import java.lang.reflect.Method;

public class Mp4InfoUtil {
    static{
        // If the first load fails, its error is printed and swallowed; a second, uncaught attempt
        // then lets UnsatisfiedLinkError escape class initialization.
        if(!tryLoadLibrary("mp4-lib")) {
            System.loadLibrary("mp4-lib");
        }
    }

    private static boolean tryLoadLibrary(String libname){
        boolean result = false;
        try {
            System.loadLibrary(libname);
            result = true;
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return result;
    }

    public static native Bundle getMoovInfoBundle(String fileName);

    public static MoovInfo getMoovInfo(String fileName){
        // The Bundle goes straight to MoovInfo, whose constructor throws on null.
        Bundle bundle = getMoovInfoBundle(fileName);
        MoovInfo moovInfo = new MoovInfo(bundle);
        LogUtil.e("Mp4InfoUtil", "moovInfo:" + moovInfo);
        return moovInfo;
    }


    /**
     * 通过反射调用 WMediaPlayer.get_media_info 获取媒体信息；获取失败时返回 null。
     */
    public static MediaInfo getMediaInfo(String fileName){
        Object bundle = null;
        MediaInfo mediaInfo = null;
        try {
            // The class and method are resolved at runtime and invoked statically with a null
            // receiver; any failure is printed and bundle stays null.
            Class cs = Class.forName("com.dortefen.wplayer.WMediaPlayer");
            Method func = cs.getMethod("get_media_info", String.class);
            bundle = func.invoke(null, fileName);
            LogUtil.e("Mp4InfoUtil", "obtainMediaInfo object:" + bundle);
        } catch (Exception e) {
            LogUtil.e("Mp4InfoUtil", "obtainMediaInfo Error:");
            e.printStackTrace();
        }

        // Both a null and a non-Bundle result fail this test, so the method returns null.
        if(bundle instanceof Bundle){
            mediaInfo = new MediaInfo((Bundle) bundle);
        }
        LogUtil.e("Mp4InfoUtil", "obtainMediaInfo mediaInfo:" + mediaInfo);
        return mediaInfo;
    }

}
