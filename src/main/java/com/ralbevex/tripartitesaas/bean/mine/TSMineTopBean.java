/*
 * Holds the header data for the personal page: certification status and role type as ints, display
 * strings such as nickname, phone and role descriptions, and several jump URLs. Every accessor
 * reads or writes its field directly with no validation or formatting.
 */
package com.ralbevex.tripartitesaas.bean.mine;

import java.io.Serializable;

public class TSMineTopBean implements Serializable {

    /***
     * 审核状态
     */
    private int certificationStatus;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 角色类型
     */
    private int roleType;

    /**
     * 跳转对应角色页面url
     */
    private String roleUrl;

    /**
     * 用户头像
     */
    private String avatarUrl;

    /**
     * 到期时间
     */
    private String dueTime;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 可提现金
     */
    private String cashAmount;

    /**
     * 续费跳转地址
     */
    private String renewUrl;

    /**
     * 提现跳转地址
     */
    private String cashUrl;

    /**
     * 认证页面跳转地址
     */
    private String certificationUrl;

    /**
     * 子账号角色描述
     */
    private String saasRoleDesc;

    /**
     * 小二角色描述
     */
    private String opRoleDesc;

    /****跳转到编辑资料页面 */
    private String editPageUrl;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * certificationUrl, like renewUrl, cashUrl, roleUrl and editPageUrl, is returned exactly as
     * stored, so an unset link comes back null.
     */
    public String getCertificationUrl() {
        return certificationUrl;
    }

    public void setCertificationUrl(String certificationUrl) {
        this.certificationUrl = certificationUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSaasRoleDesc() {
        return saasRoleDesc;
    }

    public void setSaasRoleDesc(String saasRoleDesc) {
        this.saasRoleDesc = saasRoleDesc;
    }

    public String getOpRoleDesc() {
        return opRoleDesc;
    }

    public void setOpRoleDesc(String opRoleDesc) {
        this.opRoleDesc = opRoleDesc;
    }

    public String getEditPageUrl() {
        return editPageUrl;
    }

    public void setEditPageUrl(String editPageUrl) {
        this.editPageUrl = editPageUrl;
    }

    /**
     * certificationStatus is a primitive int, so an unset bean reports 0; what each number means
     * is decided by the code that reads it.
     */
    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * roleType, like certificationStatus, defaults to 0 when never set; roleUrl is kept separately
     * and is not derived from it.
     */
    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getRoleUrl() {
        return roleUrl;
    }

    public void setRoleUrl(String roleUrl) {
        this.roleUrl = roleUrl;
    }

    /**
     * dueTime is kept as a String, not a date, so it is neither parsed nor compared here.
     */
    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    /**
     * cashAmount is also a String; any arithmetic or formatting of the amount happens in the
     * caller, which must handle null.
     */
    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getRenewUrl() {
        return renewUrl;
    }

    public void setRenewUrl(String renewUrl) {
        this.renewUrl = renewUrl;
    }

    public String getCashUrl() {
        return cashUrl;
    }

    public void setCashUrl(String cashUrl) {
        this.cashUrl = cashUrl;
    }
}
