package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 数字人民币钱包
 */
public class ERmbPayBankListModel implements Serializable {
    public String subWalletIdentification;
    public String token;
}
