package com.telnetor.sdk.order;

import java.io.Serializable;

/**
 * 一种支付方式
 */
public class WayToPayModel implements Serializable {
    public String payId;
    public String id;
    public String name;
    public String tag;
    public String tip;
    public String bankLogo;
    public String mobile;
    public String noAgree;
    public boolean enable;
}
