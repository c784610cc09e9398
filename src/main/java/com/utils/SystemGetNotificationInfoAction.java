/*
 * Holds one string set at construction; getJump returns it unchanged.
 */
package com.utils;

public class SystemGetNotificationInfoAction {

    private String info;

    public SystemGetNotificationInfoAction(String info) {
        this.info = info;
    }

    public String getJump() {
        return info;
    }
}
