package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 账户信息
 */
public class AccountInfoModel implements Serializable {
    public String accountName;
    public String inputTitle;
    public String inputMsg;
    public String giftMsg;
    public String freeMoney;
}
