package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 支持的银行
 */
public class SupportBankListModel implements Serializable {
    public String bankName;
}
