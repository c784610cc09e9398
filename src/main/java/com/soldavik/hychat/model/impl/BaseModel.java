/*
 * Abstract base giving subclasses a log tag and required init and destroy hooks.
 */
package com.soldavik.hychat.model.impl;

/**
 * 基础 model 层实现类
 */

public abstract class BaseModel {

    protected final String TAG = getClass().getSimpleName();

    public abstract void init();

    public abstract void destroy();

}
