package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 卡bin校验结果
 */
public class BankResultModel implements Serializable {
    public String bank_code;
    public String bank_name;
    public String resCode;
    public String card_type;
}
