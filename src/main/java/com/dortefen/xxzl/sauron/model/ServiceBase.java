package com.dortefen.xxzl.sauron.model;

/**
 * Sauron 子能力服务的基类
 */
public abstract class ServiceBase {
    public abstract String getVersion();
}
