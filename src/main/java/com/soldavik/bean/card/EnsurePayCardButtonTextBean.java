package com.soldavik.bean.card;

import java.util.Map;

/**
 * 保证金卡片button文案bean
 */

public class EnsurePayCardButtonTextBean {

    public String type;//按钮类型
    public String url;//调原生支付url
    public String text;//按钮文案
    public String color;//按钮色值
    public Map<String, Object> reqParams;//动态请求参数
    /**
     * A raw Map, unlike reqParams; values must be cast on read.
     */
    public Map logParams;
    public boolean isShow;//是否展示 该字段仅用于内部逻辑，非服务端返回
    public String webUrl;//带参数的webUrl地址
}
