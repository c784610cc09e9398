/*
 * Holds one jump string, given at construction and read through getJump.
 */
package com.utils;

public class JumpFootmarkAction {


    private String jump;

    public String getJump() {
        return jump;
    }

    public JumpFootmarkAction(String jump){
        this.jump=jump;
    }
}
