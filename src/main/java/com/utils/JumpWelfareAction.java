/*
 * Holds one welfare string, and getJump returns it despite the field's name.
 */
package com.utils;

public class JumpWelfareAction {

    private String welfare;

    public String getJump() {
        return welfare;
    }

    public JumpWelfareAction(String welfare){
        this.welfare=welfare;
    }
}
