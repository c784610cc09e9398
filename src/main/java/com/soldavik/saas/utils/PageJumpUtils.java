/*
 * Provides one static method, gotoHtmlPage, which takes a page URL string.
 */
package com.soldavik.saas.utils;

public class PageJumpUtils {
    public static void gotoHtmlPage(String pageUrl) {
    }
}
