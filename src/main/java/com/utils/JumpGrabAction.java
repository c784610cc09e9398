/*
 * Holds one jump string, given at construction and read through getJump.
 */
package com.utils;

public class JumpGrabAction {

    private String jump;

    public String getJump() {
        return jump;
    }

    public JumpGrabAction(String jump){
        this.jump=jump;
    }
}
