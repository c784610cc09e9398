package com.dortefen.rn.common;

/**
 * 承载RN页面的Activity
 */
public interface IRNInitialInterface {
    RNCommonFragment getCurrentRNFragment();

    String getProtocolContent();
}
