/*
 * Serializable wrapper around one ReferBeanEntity in invatation, which stays null until
 * setInvatation stores the given reference.
 */
package com.soldavik.hychat.entity;

import java.io.Serializable;

public class ReferEntity implements Serializable {

    private ReferBeanEntity invatation;

    public ReferBeanEntity getInvatation() {
        return invatation;
    }

    public void setInvatation(ReferBeanEntity invatation) {
        this.invatation = invatation;
    }
}
