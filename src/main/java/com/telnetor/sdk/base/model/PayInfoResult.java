package com.telnetor.sdk.base.model;

import com.telnetor.sdk.base.common.PayResult;

/**
 * 渠道(支付宝/微信)返回的结果, 带渠道原始的错误码和信息
 */
public class PayInfoResult extends PayResult {
    public int errCode;
    public String errMsg;
    public int thirdCode;
    public String thirdMsg;
}
