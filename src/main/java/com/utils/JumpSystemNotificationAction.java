/*
 * Holds one jump string, set at construction and read back through getJump.
 */
package com.utils;

public class JumpSystemNotificationAction {

    private String jump;

    public String getJump() {
        return jump;
    }

    public JumpSystemNotificationAction(String jump) {
        this.jump = jump;
    }
}
