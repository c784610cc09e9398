/*
 * Holds one jump string, given at construction and read through getJump.
 */
package com.utils;

public class JumpInfoListAction {

    private String jump;

    public String getJump() {
        return jump;
    }

    public JumpInfoListAction(String jump){
        this.jump=jump;
    }
}
