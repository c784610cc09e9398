/*
 * Holds one string per payment channel name; it is Serializable so instances can go through Java
 * serialization.
 */
package com.telnetor.sdk.core.model;

import java.io.Serializable;

public class ChannelInfo implements Serializable {
    public String wechat;
    public String alipay;
    public String alipayMiniApp;
    public String transfer;
    public String eRmbPay;
    public String directQuickPay;
}
