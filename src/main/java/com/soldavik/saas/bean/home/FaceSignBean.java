/*
 * Carries the face-sign state for the home page: whether to show the button, two status strings,
 * the button text and the agreement URL.
 */
package com.soldavik.saas.bean.home;

public class FaceSignBean {
    /**
     * A primitive boolean, so an unset value reads as false and the button stays hidden.
     */
    private boolean showFaceSignBtn;//展示人脸 true 展示 false不展示
    /**
     * Both statuses are free-form strings here, unlike the int signStatus in SignBean, and nothing
     * in this class checks their values.
     */
    private String authenticationStatus;//认证状态
    private String faceSignStatus;//刷脸签约状态
    private String btnText;//显示的文字
    private String signJumpUrl;//跳到签署协议的跳转地址

    public boolean isShowFaceSignBtn() {
        return showFaceSignBtn;
    }

    public void setShowFaceSignBtn(boolean showFaceSignBtn) {
        this.showFaceSignBtn = showFaceSignBtn;
    }

    public String getAuthenticationStatus() {
        return authenticationStatus;
    }

    public void setAuthenticationStatus(String authenticationStatus) {
        this.authenticationStatus = authenticationStatus;
    }

    public String getFaceSignStatus() {
        return faceSignStatus;
    }

    public void setFaceSignStatus(String faceSignStatus) {
        this.faceSignStatus = faceSignStatus;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getSignJumpUrl() {
        return signJumpUrl;
    }

    public void setSignJumpUrl(String signJumpUrl) {
        this.signJumpUrl = signJumpUrl;
    }
}
