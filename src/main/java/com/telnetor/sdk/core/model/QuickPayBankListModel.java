package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 快捷支付已绑银行卡
 */
public class QuickPayBankListModel implements Serializable {
    public String bankName;
    public String bankLogo;
    public String mobile;
    public String noAgree;
}
