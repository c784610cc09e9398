package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 签约信息
 */
public class ContractInfoModel implements Serializable {
    public String contractCode;
    public String contractState;
}
