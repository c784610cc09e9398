/*
 * Holds one jump string, given at construction and read through getJump.
 */
package com.utils;

public class JumpExtendAction {


    private String jump;

    public String getJump() {
        return jump;
    }

    public JumpExtendAction(String jump){
        this.jump=jump;
    }
}
