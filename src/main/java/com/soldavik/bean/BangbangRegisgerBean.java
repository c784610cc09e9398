/*
 * Carries status and msg as public strings with no accessors.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class BangbangRegisgerBean implements Serializable {
    public String status;
    public String msg;
}
