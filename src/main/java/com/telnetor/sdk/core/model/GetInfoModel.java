package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * getinfo返回的商户、账户和渠道信息
 */
public class GetInfoModel implements Serializable {
    public String preId;
    public String accountName;
    public String accountUnit;
    public String accountBalance;
    public String accountNotice;
    public MerInfoModel merInfo;
    public java.util.List<AccountInfoModel> accountInfo;
    public ChannelInfo channelInfo;
    public DirectQuickPayExtendModel directQuickPayExtend;
    public java.util.ArrayList<ERmbPayBankListModel> eRmbPayBankList;
    public java.util.ArrayList<QuickPayBankListModel> quickPayBankList;
    public java.util.ArrayList<PayTypeInfoModel> payTypeInfo;
}
