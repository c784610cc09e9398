/*
 * Supplies the React Native framework's common info: the open UDID comes from the shared device
 * UUID factory, and the app version is a fixed string literal.
 */
package com.dortefen.wbrn.rnconfig;

import com.utils.DeviceUuidFactory;
import com.dortefen.rn.config.IWubaRNCommonInfoHandler;

/**
 * WBRNDemoCommonInfoHandler
 * appversion udid等rn接口依赖信息生成类
 */

public class WBRNDemoCommonInfoHandler implements IWubaRNCommonInfoHandler {


    @Override
    public String getOpenudid() {
        return DeviceUuidFactory.getInstance().getDeviceUuidString();
    }

    @Override
    public String getAppVersionCodeStr() {
        return "4.7.1";
    }
}
