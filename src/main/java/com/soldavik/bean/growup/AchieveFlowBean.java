package com.soldavik.bean.growup;

//成就消息流
public class AchieveFlowBean extends BaseGrowUpBean {
    /**
     * It defaults to 0, so an unset state reads as uncertified, and -1 must be handled separately.
     */
    public int authCertifyState;// 认证状态：0=未认证； 1=已认证； -1=异常
    public String authCenterUrl;// 成长中心认证地址

    public boolean openClicked;// 是否点击开始创业
    public boolean postClicked;// 是否点击开始刊登
}
