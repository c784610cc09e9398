/*
 * Carries the top section of a profile page: avatar, nickname, phone, role descriptions, an online
 * status card, a list of prompt cards, and certification and role details with their links. It is
 * a serializable holder with no logic. Java serialization also needs each non-null prompt card to
 * be serializable; SMineOnlineStatusBean already is.
 */
package com.soldavik.saas.bean;

import java.io.Serializable;
import java.util.List;

public class SMineTopBean implements Serializable {

    /**
     * saasRoleDesc : 主号
     * certificationStatus : 0
     * roleType : 0
     * roleUrl : saas/instructions/index.html
     */

    private String avatarUrl;
    private String nickName;
    private String phone;
    private String saasRoleDesc;
    private String opRoleDesc;
    /**
     * Null until set; once present, its primitive fields read false and 0 for any value that was
     * never set.
     */
    private SMineOnlineStatusBean onlineStatusCard;
    /**
     * The element type is nested in SMineBean; the list is null until setPromptCard is called.
     */
    private List<SMineBean.PromptCardBean> promptCard;

    private String certificationUrl;
    /**
     * Primitive ints default to 0 when never set, so an unset status or role type cannot be told
     * apart from an explicit 0.
     */
    private int certificationStatus;
    private int roleType;
    private String roleUrl;
    private String editPageUrl;

    public SMineOnlineStatusBean getOnlineStatusCard() {
        return onlineStatusCard;
    }

    public void setOnlineStatusCard(SMineOnlineStatusBean onlineStatusCard) {
        this.onlineStatusCard = onlineStatusCard;
    }

    public List<SMineBean.PromptCardBean> getPromptCard() {
        return promptCard;
    }

    public void setPromptCard(List<SMineBean.PromptCardBean> promptCard) {
        this.promptCard = promptCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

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
}
