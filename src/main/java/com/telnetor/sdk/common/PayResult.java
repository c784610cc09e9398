package com.telnetor.sdk.common;

import java.io.Serializable;

/**
 * 支付结果: result 0成功, -1失败, -2取消, 1处理中
 */
public class PayResult implements Serializable {
    public int payType;
    public int result;
    public String message;
}
