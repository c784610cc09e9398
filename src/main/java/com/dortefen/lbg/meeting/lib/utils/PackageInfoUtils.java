/*
 * Reports the library version code as a string and judges whether a given version string counts as
 * new.
 */
package com.dortefen.lbg.meeting.lib.utils;

public class PackageInfoUtils {

    private static int CurrentMeetingVersionCode = 2;

    public static String getVersion() {
        return CurrentMeetingVersionCode + "";
    }

    /**
     * Null gives false, a non-numeric string throws NumberFormatException, and any value of 1 or
     * more is new.
     */
    public static boolean userIsNewVersion(String version) {
        if(version==null){
            return false;
        }
        if (Integer.parseInt(version) >= 1) return true;
        return false;
    }

}
