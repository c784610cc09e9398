package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 转账账户信息
 */
public class TransferInfoModel implements Serializable {
    public String accountName;
    public String accountType;
    public String freeMoney;
}
