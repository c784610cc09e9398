/*
 * Holds a tracking event id for switching the marketing home tab.
 */
package com.ralbevex.smartmarketing.utils;

public class SMMDConstant {

    //智能营销切换营销tab
    public static long SM_HOME_TAB_CLICK = 10503;

}
