/*
 * Models a response whose data object carries many settings as flat fields, plus one nested
 * ImDailyReportDTO. Every accessor reads or writes its field directly, with no defaults, checks or
 * conversion. Each value therefore stays null until a parser or caller sets it, and readers must
 * allow for that. None of the three classes implements Serializable.
 */
package com.soldavik.bean;

/**
 * getData() returns null when no data object was set, so check it before reading any field.
 */
public class BusinessParamsBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing BusinessParamsBean instance. The
     * accessors follow no fixed order relative to the field list, and their placement has no
     * effect.
     */
    public static class DataDTO {

        private String area;
        private String cate;
        /**
         * A boxed Integer: a check such as getIsVip() == 1 unboxes the value and throws
         * NullPointerException when the field was never set. Null-check the value, or compare with
         * Integer.valueOf(1).equals(...). The same holds for version, isServeStateOpen,
         * isUserExistUmcPhone, isUserGoodsOpen, rem, isForceUpdate and isUserFundsOpen.
         */
        private Integer isVip;
        /**
         * A boxed Boolean: if (getCreateBoFunc()) throws NullPointerException on null, while
         * Boolean.TRUE.equals(getCreateBoFunc()) treats null as false. isFlutter and openOrder
         * behave the same way.
         */
        private Boolean createBoFunc;
        /**
         * Comparing two Integer versions with == compares object identity, which can fail outside
         * the small range of cached values; use equals or intValue.
         */
        private Integer version;
        private Integer isServeStateOpen;
        /**
         * These switch-like values are strings, not booleans or numbers, so tests must compare
         * text with equals. Calling equals on a getter's null result throws, so put the literal on
         * the left.
         */
        private String wechatState;
        private String userState;
        private String weiLiaoDaiYunYingFlag;
        private String zhiNengKeFuFlag;
        private String showOneBindingButton;
        private String oneBindingJumpUrl;
        private String bangRegisted;
        private String umcPhone;
        private Integer isUserExistUmcPhone;
        private Integer isUserGoodsOpen;
        private String iosPost;
        /**
         * The field itself is named setGrey, so its accessors are getSetGrey and setSetGrey.
         */
        private String setGrey;
        private String androidRN;
        private Integer rem;
        private Integer isForceUpdate;
        private String businessExplain;
        private String iosRN;
        private String vipUserType;
        private String waitVisitUrl;
        private String isPayOpen;
        /**
         * The is prefix is part of the field name, so the accessors are getIsFlutter and
         * setIsFlutter rather than an isFlutter-style getter.
         */
        private Boolean isFlutter;
        private String guideConfig;
        private String traceRestState;
        private String traceOpenState;
        private Integer isUserFundsOpen;
        private String createBoUrl;
        private String appUrl;
        /**
         * Stored as text; nothing in this class parses it.
         */
        private String browseTime;
        private String businessEcharts;

        private Boolean openOrder;

        /**
         * Null when no report object was set, so check it before calling getTitle, getText or
         * getUrl.
         */
        private ImDailyReportDTO imDailyReport;

        public String getUmcPhone() {
            return umcPhone;
        }

        public void setUmcPhone(String umcPhone) {
            this.umcPhone = umcPhone;
        }

        public String getBusinessEcharts() {
            return businessEcharts;
        }

        public String getBrowseTime() {
            return browseTime;
        }

        public void setBrowseTime(String browseTime) {
            this.browseTime = browseTime;
        }

        public void setBusinessEcharts(String businessEcharts) {
            this.businessEcharts = businessEcharts;
        }

        public Integer getIsUserGoodsOpen() {
            return isUserGoodsOpen;
        }

        public void setIsUserGoodsOpen(Integer isUserGoodsOpen) {
            this.isUserGoodsOpen = isUserGoodsOpen;
        }

        public Integer getIsUserExistUmcPhone() {
            return isUserExistUmcPhone;
        }

        public void setIsUserExistUmcPhone(Integer isUserExistUmcPhone) {
            this.isUserExistUmcPhone = isUserExistUmcPhone;
        }

        public String getGuideConfig() {
            return guideConfig;
        }

        public void setGuideConfig(String guideConfig) {
            this.guideConfig = guideConfig;
        }

        public Boolean getIsFlutter() {
            return isFlutter;
        }

        public void setIsFlutter(Boolean isFlutter) {
            this.isFlutter = isFlutter;
        }


        public String getVipUserType() {
            return vipUserType;
        }

        public void setVipUserType(String vipUserType) {
            this.vipUserType = vipUserType;
        }

        public String getWaitVisitUrl() {
            return waitVisitUrl;
        }

        public void setWaitVisitUrl(String waitVisitUrl) {
            this.waitVisitUrl = waitVisitUrl;
        }

        /**
         * 商家客服电话
         */
        private String staffContactPhone;

        /**
         * staffContactPhone is declared among the methods rather than with the other fields, but
         * it is an ordinary instance field like them.
         */
        public String getStaffContactPhone() {
            return staffContactPhone;
        }

        public void setStaffContactPhone(String staffContactPhone) {
            this.staffContactPhone = staffContactPhone;
        }

        public String getUserState() {
            return userState;
        }

        public void setUserState(String userState) {
            this.userState = userState;
        }

        public Integer getRem() {
            return rem;
        }

        public void setRem(Integer rem) {
            this.rem = rem;
        }

        public String getBangRegisted() {
            return bangRegisted;
        }

        public void setBangRegisted(String bangRegisted) {
            this.bangRegisted = bangRegisted;
        }

        public String getAndroidRN() {
            return androidRN;
        }

        public void setAndroidRN(String androidRN) {
            this.androidRN = androidRN;
        }

        public String getIosPost() {
            return iosPost;
        }

        public void setIosPost(String iosPost) {
            this.iosPost = iosPost;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public Boolean getCreateBoFunc() {
            return createBoFunc;
        }

        public void setCreateBoFunc(Boolean createBoFunc) {
            this.createBoFunc = createBoFunc;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        /**
         * Returns the nested object itself rather than a copy, so changes made through it show up
         * in this DataDTO.
         */
        public ImDailyReportDTO getImDailyReport() {
            return imDailyReport;
        }

        public void setImDailyReport(ImDailyReportDTO imDailyReport) {
            this.imDailyReport = imDailyReport;
        }

        public String getTraceRestState() {
            return traceRestState;
        }

        public void setTraceRestState(String traceRestState) {
            this.traceRestState = traceRestState;
        }

        public String getTraceOpenState() {
            return traceOpenState;
        }

        public void setTraceOpenState(String traceOpenState) {
            this.traceOpenState = traceOpenState;
        }

        public String getOneBindingJumpUrl() {
            return oneBindingJumpUrl;
        }

        public void setOneBindingJumpUrl(String oneBindingJumpUrl) {
            this.oneBindingJumpUrl = oneBindingJumpUrl;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public Integer getIsUserFundsOpen() {
            return isUserFundsOpen;
        }

        public void setIsUserFundsOpen(Integer isUserFundsOpen) {
            this.isUserFundsOpen = isUserFundsOpen;
        }

        public String getSetGrey() {
            return setGrey;
        }

        public void setSetGrey(String setGrey) {
            this.setGrey = setGrey;
        }

        public Integer getIsServeStateOpen() {
            return isServeStateOpen;
        }

        public void setIsServeStateOpen(Integer isServeStateOpen) {
            this.isServeStateOpen = isServeStateOpen;
        }

        public Boolean getOpenOrder() {
            return openOrder;
        }

        public void setOpenOrder(Boolean openOrder) {
            this.openOrder = openOrder;
        }

        public Integer getVersion() {
            return version;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }

        public String getZhiNengKeFuFlag() {
            return zhiNengKeFuFlag;
        }

        public void setZhiNengKeFuFlag(String zhiNengKeFuFlag) {
            this.zhiNengKeFuFlag = zhiNengKeFuFlag;
        }

        public String getShowOneBindingButton() {
            return showOneBindingButton;
        }

        public void setShowOneBindingButton(String showOneBindingButton) {
            this.showOneBindingButton = showOneBindingButton;
        }

        public Integer getIsVip() {
            return isVip;
        }

        public void setIsVip(Integer isVip) {
            this.isVip = isVip;
        }

        public String getIosRN() {
            return iosRN;
        }

        public void setIosRN(String iosRN) {
            this.iosRN = iosRN;
        }

        public String getIsPayOpen() {
            return isPayOpen;
        }

        public void setIsPayOpen(String isPayOpen) {
            this.isPayOpen = isPayOpen;
        }

        public String getWeiLiaoDaiYunYingFlag() {
            return weiLiaoDaiYunYingFlag;
        }

        public void setWeiLiaoDaiYunYingFlag(String weiLiaoDaiYunYingFlag) {
            this.weiLiaoDaiYunYingFlag = weiLiaoDaiYunYingFlag;
        }

        public String getWechatState() {
            return wechatState;
        }

        public void setWechatState(String wechatState) {
            this.wechatState = wechatState;
        }

        /**
         * Returns the boxed value as is; null means no value was set, and callers must treat it
         * apart from 0.
         */
        public Integer getIsForceUpdate() {
            return isForceUpdate;
        }

        public void setIsForceUpdate(Integer isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public String getCreateBoUrl() {
            return createBoUrl;
        }

        public void setCreateBoUrl(String createBoUrl) {
            this.createBoUrl = createBoUrl;
        }

        public String getBusinessExplain() {
            return businessExplain;
        }

        public void setBusinessExplain(String businessExplain) {
            this.businessExplain = businessExplain;
        }

        /**
         * Three plain strings with no validation; being static nested, it can be built without an
         * outer DataDTO.
         */
        public static class ImDailyReportDTO {

            private String title;
            private String text;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

}
