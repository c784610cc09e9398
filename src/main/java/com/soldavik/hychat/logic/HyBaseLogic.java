/*
 * Abstract base giving logic classes a class-named TAG and empty init/destroy hooks.
 */
package com.soldavik.hychat.logic;

/**
 * 业务逻辑基类
 */

public abstract class HyBaseLogic {

    protected final String TAG = getClass().getSimpleName();

    public void init() {
    }

    public void destroy() {
    }

}
