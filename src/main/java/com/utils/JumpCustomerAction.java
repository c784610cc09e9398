/*
 * Immutable holder of one tab name, set once at construction.
 */
package com.utils;

public class JumpCustomerAction {

    public final String tabName;

    public JumpCustomerAction(String tab) {
        this.tabName = tab;
    }

}
