/*
 * Single accessor for a MapCoreSDKConfig, which every BasePresenter subclass must supply.
 */
package com.dortefen.lbg.base;

public interface IConfig {

    MapCoreSDKConfig getMapCoreSdkConfig();
}
