package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 快捷支付扩展信息
 */
public class DirectQuickPayExtendModel implements Serializable {
    public String userTrueNameShow;
    public String userCreIdShow;
    public java.util.ArrayList<QuickIdTypesModel> quickIdTypes;
}
