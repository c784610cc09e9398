/*
 * Holds feature switches and jump addresses, every value a String stored and returned as is by a
 * getter and setter that touch only their own field, with no shared state and no call order. Flags
 * are text, so callers compare strings rather than test booleans, and any field left unset reads
 * as null. Several switches have a matching address field, such as rechargeApply with
 * rechargeApplyUrl, dataRecord with dataRecordUrl, fangxinService with fangxinServiceUrl and
 * shopManageOpen with shopManageUrl, and each half is set separately. No serialVersionUID is
 * declared, so Java derives one from the fields and any field change alters it.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class SwitchBean implements Serializable {
    /**
     * traceOpen
     * 1.溯源是否已经开通ptV2
     */
    private String traceOpen;
    /**
     * traceService
     * 1.溯源服务能否使用
     */
    private String traceService;
    /**
     * rechargeApplyUrl
     * 直接跳登陆
     */
    private String rechargeApplyUrl;
    /**
     * rechargeApply
     * 公用是否开通
     */
    private String rechargeApply;
    /**
     * dataRecordUrl
     * 直接跳登陆,失败的时候J
     */
    private String dataRecordUrl;
    /**
     * dataRecord 公用从H5获取
     */
    private String dataRecord;
    /**
     * shopManageOpen
     * 1.POI位置是否已开通  拿不到传0
     */
    private String shopManageOpen;
    /**
     * fangxinServiceUrl
     * 公用直接跳登陆
     */
    private String fangxinServiceUrl;
    /**
     * fangxinService
     * 用户鉴定  1.用户鉴定是否可以使用
     */
    private String fangxinService;
    /**
     * contract
     * 1.房信合同管理是否可以使用
     */
    private String contract;
    /**
     * myCard
     * 用友账号管理是否可以使用 1
     */
    private String myCard;
    /**
     * shopManageUrl
     * POI位置地址，直接跳登陆
     */
    private String shopManageUrl;
    /**
     * userIdentify
     * 用户鉴定是否可以使用 1 传假
     */
    private String userIdentify;
    /**
     * shopDynamic
     * 1.商圈实时动态  公用查接口
     */
    private String shopDynamic;
    /**
     * sjtOrder
     * 1.网厅订单是否可以使用
     */
    private String sjtOrder;
    /**
     * sjtAccount
     * 1.网厅账号管理是否可以使用
     */
    private String sjtAccount;
    /**
     * Kept apart from shopManageOpen and shopManageUrl: each of the three has its own getter and
     * setter, and setting one leaves the others unchanged.
     */
    private String shopManage;
    /**
     * mPublishService
     * 1.微营销服务是否可以使用
     */
    private String mPublishService;
    /**
     * myMoney
     * 1.我的钱包是否可以使用
     */
    private String myMoney;
    /**
     * goodsSwitch
     * 1.一键发布开关
     */
    private String goodsSwitch;
    /**
     * 是否子账号
     */
    private String subUserManage;
    /**
     * 是否有推广资格
     */
    private String promoteAssist;
    /**
     * 商学院跳转地址
     */
    private String busiCollege;
    /**
     * 是否打开服务竞价订单
     */
    private String bidOrder;

    /**
     * Like the other flags it is plain text with no parsing or range check in this class; unset,
     * it reads as null.
     */
    private String infoCpcTop;

    /**
     * Read and written through getShopLocateService and setShopLocateService, which store the
     * value exactly as given.
     */
    private String shopLocateService;

    /**
     * sjtOrder and sjtAccount sit beside orderUrl and accountUrl by name only; nothing here links
     * a flag to an address, so each must be set on its own.
     */
    public String getSjtOrder() {
        return sjtOrder;
    }

    public void setSjtOrder(String sjtOrder) {
        this.sjtOrder = sjtOrder;
    }

    public String getMyMoney() {
        return myMoney;
    }

    public void setMyMoney(String myMoney) {
        this.myMoney = myMoney;
    }

    public String getSjtAccount() {
        return sjtAccount;
    }

    public void setSjtAccount(String sjtAccount) {
        this.sjtAccount = sjtAccount;
    }

    /**
     * Declared among the accessors rather than with the other fields; the position changes nothing
     * about how the values are stored or read.
     */
    private String orderUrl;
    private String accountUrl;

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public String getAccountUrl() {
        return accountUrl;
    }

    public void setAccountUrl(String accountUrl) {
        this.accountUrl = accountUrl;
    }


    /**
     * Returns the stored text unchanged; deciding which value counts as switched on is left to
     * callers.
     */
    public String getGoodsSwitch() {
        return goodsSwitch;
    }

    public void setGoodsSwitch(String goodsSwitch) {
        this.goodsSwitch = goodsSwitch;
    }

    public String getShopDynamic() {
        return shopDynamic;
    }

    public void setShopDynamic(String shopDynamic) {
        this.shopDynamic = shopDynamic;
    }

    public String getSubUserManage() {
        return subUserManage;
    }

    public void setSubUserManage(String subUserManage) {
        this.subUserManage = subUserManage;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public String getInfoCpcTop() {
        return infoCpcTop;
    }

    public void setInfoCpcTop(String infoCpcTop) {
        this.infoCpcTop = infoCpcTop;
    }

    public String getPromoteAssist() {
        return promoteAssist;
    }

    public void setPromoteAssist(String promoteAssist) {
        this.promoteAssist = promoteAssist;
    }

    public String getBusiCollege() {
        return busiCollege;
    }

    public void setBusiCollege(String busiCollege) {
        this.busiCollege = busiCollege;
    }

    public String getBidOrder() {
        return bidOrder;
    }

    public void setBidOrder(String bidOrder) {
        this.bidOrder = bidOrder;
    }

    public String getShopLocateService() {
        return shopLocateService;
    }

    public void setShopLocateService(String shopLocateService) {
        this.shopLocateService = shopLocateService;
    }

    public String getShopManage() {
        return shopManage;
    }

    public void setShopManage(String shopManage) {
        this.shopManage = shopManage;
    }

    public String getShopManageUrl() {
        return shopManageUrl;
    }

    public void setShopManageUrl(String shopManageUrl) {
        this.shopManageUrl = shopManageUrl;
    }

    /**
     * Setter comes before getter for myCard; method order has no effect, and the pair simply
     * stores and returns the string.
     */
    public void setMyCard(String myCard) {
        this.myCard = myCard;
    }

    public String getMyCard() {
        return myCard;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    /**
     * fangxinService and userIdentify hold separate values even though both notes describe user
     * verification; neither accessor reads the other.
     */
    public String getFangxinService() {
        return fangxinService;
    }

    public void setFangxinService(String fangxinService) {
        this.fangxinService = fangxinService;
    }

    public String getFangxinServiceUrl() {
        return fangxinServiceUrl;
    }

    public void setFangxinServiceUrl(String fangxinServiceUrl) {
        this.fangxinServiceUrl = fangxinServiceUrl;
    }

    public String getShopManageOpen() {
        return shopManageOpen;
    }

    public void setShopManageOpen(String shopManageOpen) {
        this.shopManageOpen = shopManageOpen;
    }

    public String getDataRecord() {
        return dataRecord;
    }

    public void setDataRecord(String dataRecord) {
        this.dataRecord = dataRecord;
    }

    public String getDataRecordUrl() {
        return dataRecordUrl;
    }

    public void setDataRecordUrl(String dataRecordUrl) {
        this.dataRecordUrl = dataRecordUrl;
    }

    /**
     * rechargeApply and rechargeApplyUrl are independent fields; reading the address does not
     * check the switch, so callers decide which to consult first.
     */
    public String getRechargeApply() {
        return rechargeApply;
    }

    public void setRechargeApply(String rechargeApply) {
        this.rechargeApply = rechargeApply;
    }

    public String getRechargeApplyUrl() {
        return rechargeApplyUrl;
    }

    public void setRechargeApplyUrl(String rechargeApplyUrl) {
        this.rechargeApplyUrl = rechargeApplyUrl;
    }

    public String getTraceService() {
        return traceService;
    }

    public void setTraceService(String traceService) {
        this.traceService = traceService;
    }

    public String getTraceOpen() {
        return traceOpen;
    }

    public void setTraceOpen(String traceOpen) {
        this.traceOpen = traceOpen;
    }

    /**
     * Only a getter exists for mPublishService; nothing in this class assigns the field, so it
     * reads null unless filled without going through a setter.
     */
    public String getmPublishService() {
        return mPublishService;
    }
}
