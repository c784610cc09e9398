/*
 * Gathers the home page data: the avator and company name, the open and showGuidePage flags, the
 * uiCardList of cards, and the SignBean and FaceSignBean states.
 */
package com.soldavik.saas.bean.home;

import java.util.List;

public class SaasHomeInfoDataBean {
    private String avator;
    private String companyName;
    /**
     * open is an int whose values this class does not interpret; when unset it is 0.
     */
    private int open;
    private boolean showGuidePage;
    /**
     * Elements are typed as BaseHomeDataBean, so only uiType is reachable without a cast; reading
     * a card's data needs a cast to a subclass such as HomeBusinessData or HomeTodoDataBean.
     */
    private List<BaseHomeDataBean> uiCardList;
    private SignBean sign;//签约
    private FaceSignBean faceSign;//刷脸签约



    public List<BaseHomeDataBean> getUiCardList() {
        return uiCardList;
    }

    public void setUiCardList(List<BaseHomeDataBean> uiCardList) {
        this.uiCardList = uiCardList;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public boolean isShowGuidePage() {
        return showGuidePage;
    }

    public void setShowGuidePage(boolean showGuidePage) {
        this.showGuidePage = showGuidePage;
    }

    public SignBean getSign() {
        return sign;
    }

    public void setSign(SignBean sign) {
        this.sign = sign;
    }

    public FaceSignBean getFaceSign() {
        return faceSign;
    }

    public void setFaceSign(FaceSignBean faceSign) {
        this.faceSign = faceSign;
    }
}
