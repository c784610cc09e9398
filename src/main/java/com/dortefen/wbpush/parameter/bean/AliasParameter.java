package com.dortefen.wbpush.parameter.bean;

import java.util.Set;

/**
 * 绑定别名接口参数；只含一个空串的别名集合表示解绑
 */
public class AliasParameter extends DeviceIDInfo {
    public Set<String> aliasList;

    public AliasParameter(DeviceIDInfo deviceIDInfo, Set<String> aliasList) {
        super(deviceIDInfo.version, deviceIDInfo.appid, deviceIDInfo.devid);
        this.aliasList = aliasList;
    }
}
