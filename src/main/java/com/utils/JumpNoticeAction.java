/*
 * Holds one jump string, given at construction and read through getJump.
 */
package com.utils;

public class JumpNoticeAction {

    private String jump;

    public String getJump() {
        return jump;
    }

    public JumpNoticeAction(String jump) {
        this.jump = jump;
    }
}
