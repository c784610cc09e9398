package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 快捷支付证件类型
 */
public class QuickIdTypesModel implements Serializable {
    public String idType;
    public String idDesc;
    public String checkLength;
}
