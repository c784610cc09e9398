/*
 * Carries a jump string and an int redDot value, both set once in the constructor and read back
 * through getters.
 */
package com.utils;

public class SystemNotificationInfoAction {

    private String jump;
    private int redDot;

    public SystemNotificationInfoAction(String jump, int redDot) {
        this.jump = jump;
        this.redDot = redDot;
    }

    public String getJump() {
        return jump;
    }

    public int getRedDot() {
        return redDot;
    }

}
