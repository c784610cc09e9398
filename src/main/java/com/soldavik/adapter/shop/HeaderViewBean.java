/*
 * Pairs a name string with an int iconRes in public fields.
 */
package com.soldavik.adapter.shop;

public class HeaderViewBean {
    public String name;
    public int iconRes;

    public HeaderViewBean(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }
}
