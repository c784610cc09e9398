/*
 * Maps an option number to an identity string, with one branch for each of the options 1 to 4 and
 * a default branch for any other number.
 */
package com.dortefen.lbg.meeting.lib.utils;

public class CheckIdentityUtils {

    private static String identity = "";
    /**
     * Each call overwrites the shared static field before returning it.
     */
    public static String getIdentity(int option){
        switch (option) {
            case 1:
                identity = "";
                break;
            case 2:
                identity = "";
                break;
            case 3:
                identity = "";
                break;
            case 4:
                identity = "";
                break;
            default:
                identity = "";
                break;
        }
        return identity;
    }

}
