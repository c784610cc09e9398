package com.dortefen.rn.base;

import com.facebook.react.bridge.JavaScriptModule;

/**
 * JS模块的父接口
 */
public interface WubaJavaScriptModule extends JavaScriptModule {
}
