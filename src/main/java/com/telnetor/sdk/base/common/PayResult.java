package com.telnetor.sdk.base.common;

import java.util.HashMap;

/**
 * 回调给接入方的支付结果; 旧接口收到的是同一个对象.
 */
public class PayResult extends com.telnetor.sdk.common.PayResult {
    public HashMap<String, String> extraMap;
}
