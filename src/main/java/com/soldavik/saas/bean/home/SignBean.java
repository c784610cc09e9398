/*
 * Holds the signing button state: a show flag, an int status and the jump URL.
 */
package com.soldavik.saas.bean.home;

public class SignBean {
    private boolean showSignBtn;//true 展示
    /**
     * An int, unlike the String statuses in FaceSignBean; when unset it is 0, a value this class
     * gives no meaning.
     */
    private int signStatus;//签约状态
    private String jumpUrl;//跳转URL

    public boolean isShowSignBtn() {
        return showSignBtn;
    }

    public void setShowSignBtn(boolean showSignBtn) {
        this.showSignBtn = showSignBtn;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
