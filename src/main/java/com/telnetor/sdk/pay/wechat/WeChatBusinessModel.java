package com.telnetor.sdk.pay.wechat;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 微信委托代扣(签约)参数, 由entrust返回的键值串拆成
 */
public class WeChatBusinessModel implements Serializable {
    public HashMap<String, String> queryInfo;

    public WeChatBusinessModel(HashMap<String, String> queryInfo) {
        this.queryInfo = queryInfo;
    }
}
