/*
 * Carries a button's title and url as public fields with no accessors, so callers read and write
 * them directly and both start as null.
 */
package com.soldavik.bean.home;

public class ManagementAssistantButtonBean {
    public String title;
    public String url;
}
