package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;
import com.soldavik.bean.conversation.BoccallRemarkData;

public class GlobalResponse implements Serializable {
    private data data;

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public static class data implements Serializable {
        private boolean openshopSchedule;
        private boolean postSchedule;
        private String isPayOpen;
        private String isUserFundsOpen;
        private String staffContactPhone;
        private String isUserGoodsOpen;
        private String umcPhone;
        private String isServeStateOpen;
        private String addWeChatUrl;
        private int browseTime;
        private int isVip;
        private String area;
        private String cate;
        private String waitVisitUrl;
        private boolean createBoFunc;
        private String guidePage;
        private boolean showOrder;
        private boolean flutter;
        private int androidRN;
        private int vipUserType;
        private int traceOpenState;
        private int traceRestState;
        private int wechatState;
        private String bangRegisted;
        private String guideConfig;
        private String weiLiaoDaiYunYingFlag;
        private String imDailyReport;
        private String setGrey;
        private boolean customer;
        private String userHead;
        private BoccallRemarkData boccallremark;
        private AddWeChatDTO addWeChat;
        private String version;
        private String privacyVersion;
        private boolean checkUser;
        private boolean hasEquity;
        private List<TabsDTO> tabs;
        private String pemMD5;
        private String pemUrl;

        public boolean isOpenshopSchedule() {
            return openshopSchedule;
        }

        public void setOpenshopSchedule(boolean openshopSchedule) {
            this.openshopSchedule = openshopSchedule;
        }

        public boolean isPostSchedule() {
            return postSchedule;
        }

        public void setPostSchedule(boolean postSchedule) {
            this.postSchedule = postSchedule;
        }

        public String getIsPayOpen() {
            return isPayOpen;
        }

        public void setIsPayOpen(String isPayOpen) {
            this.isPayOpen = isPayOpen;
        }

        public String getIsUserFundsOpen() {
            return isUserFundsOpen;
        }

        public void setIsUserFundsOpen(String isUserFundsOpen) {
            this.isUserFundsOpen = isUserFundsOpen;
        }

        public String getStaffContactPhone() {
            return staffContactPhone;
        }

        public void setStaffContactPhone(String staffContactPhone) {
            this.staffContactPhone = staffContactPhone;
        }

        public String getIsUserGoodsOpen() {
            return isUserGoodsOpen;
        }

        public void setIsUserGoodsOpen(String isUserGoodsOpen) {
            this.isUserGoodsOpen = isUserGoodsOpen;
        }

        public String getUmcPhone() {
            return umcPhone;
        }

        public void setUmcPhone(String umcPhone) {
            this.umcPhone = umcPhone;
        }

        public String getIsServeStateOpen() {
            return isServeStateOpen;
        }

        public void setIsServeStateOpen(String isServeStateOpen) {
            this.isServeStateOpen = isServeStateOpen;
        }

        public String getAddWeChatUrl() {
            return addWeChatUrl;
        }

        public void setAddWeChatUrl(String addWeChatUrl) {
            this.addWeChatUrl = addWeChatUrl;
        }

        public int getBrowseTime() {
            return browseTime;
        }

        public void setBrowseTime(int browseTime) {
            this.browseTime = browseTime;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public String getWaitVisitUrl() {
            return waitVisitUrl;
        }

        public void setWaitVisitUrl(String waitVisitUrl) {
            this.waitVisitUrl = waitVisitUrl;
        }

        public boolean getCreateBoFunc() {
            return createBoFunc;
        }

        public void setCreateBoFunc(boolean createBoFunc) {
            this.createBoFunc = createBoFunc;
        }

        public String getGuidePage() {
            return guidePage;
        }

        public void setGuidePage(String guidePage) {
            this.guidePage = guidePage;
        }

        public boolean isShowOrder() {
            return showOrder;
        }

        public void setShowOrder(boolean showOrder) {
            this.showOrder = showOrder;
        }

        public boolean isFlutter() {
            return flutter;
        }

        public void setFlutter(boolean flutter) {
            this.flutter = flutter;
        }

        public int getAndroidRN() {
            return androidRN;
        }

        public void setAndroidRN(int androidRN) {
            this.androidRN = androidRN;
        }

        public int getVipUserType() {
            return vipUserType;
        }

        public void setVipUserType(int vipUserType) {
            this.vipUserType = vipUserType;
        }

        public int getTraceOpenState() {
            return traceOpenState;
        }

        public void setTraceOpenState(int traceOpenState) {
            this.traceOpenState = traceOpenState;
        }

        public int getTraceRestState() {
            return traceRestState;
        }

        public void setTraceRestState(int traceRestState) {
            this.traceRestState = traceRestState;
        }

        public int getWechatState() {
            return wechatState;
        }

        public void setWechatState(int wechatState) {
            this.wechatState = wechatState;
        }

        public String getBangRegisted() {
            return bangRegisted;
        }

        public void setBangRegisted(String bangRegisted) {
            this.bangRegisted = bangRegisted;
        }

        public String getGuideConfig() {
            return guideConfig;
        }

        public void setGuideConfig(String guideConfig) {
            this.guideConfig = guideConfig;
        }

        public String getWeiLiaoDaiYunYingFlag() {
            return weiLiaoDaiYunYingFlag;
        }

        public void setWeiLiaoDaiYunYingFlag(String weiLiaoDaiYunYingFlag) {
            this.weiLiaoDaiYunYingFlag = weiLiaoDaiYunYingFlag;
        }

        public String getImDailyReport() {
            return imDailyReport;
        }

        public void setImDailyReport(String imDailyReport) {
            this.imDailyReport = imDailyReport;
        }

        public String getSetGrey() {
            return setGrey;
        }

        public void setSetGrey(String setGrey) {
            this.setGrey = setGrey;
        }

        public boolean isCustomer() {
            return customer;
        }

        public void setCustomer(boolean customer) {
            this.customer = customer;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public BoccallRemarkData getBoccallremark() {
            return boccallremark;
        }

        public void setBoccallremark(BoccallRemarkData boccallremark) {
            this.boccallremark = boccallremark;
        }

        public AddWeChatDTO getAddWeChat() {
            return addWeChat;
        }

        public void setAddWeChat(AddWeChatDTO addWeChat) {
            this.addWeChat = addWeChat;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getPrivacyVersion() {
            return privacyVersion;
        }

        public void setPrivacyVersion(String privacyVersion) {
            this.privacyVersion = privacyVersion;
        }

        public boolean isCheckUser() {
            return checkUser;
        }

        public void setCheckUser(boolean checkUser) {
            this.checkUser = checkUser;
        }

        public boolean isHasEquity() {
            return hasEquity;
        }

        public void setHasEquity(boolean hasEquity) {
            this.hasEquity = hasEquity;
        }

        public List<TabsDTO> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsDTO> tabs) {
            this.tabs = tabs;
        }

        public String getPemMD5() {
            return pemMD5;
        }

        public void setPemMD5(String pemMD5) {
            this.pemMD5 = pemMD5;
        }

        public String getPemUrl() {
            return pemUrl;
        }

        public void setPemUrl(String pemUrl) {
            this.pemUrl = pemUrl;
        }

        public static class AddWeChatDTO implements Serializable {
            private String head;
            private String name;
            private String desc;
            private List<String> tags;

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

        }

        public static class TabsDTO implements Serializable {
            private String activeIcon;
            private String normalIcon;
            private String name;
            private String url;

            public String getActiveIcon() {
                return activeIcon;
            }

            public void setActiveIcon(String activeIcon) {
                this.activeIcon = activeIcon;
            }

            public String getNormalIcon() {
                return normalIcon;
            }

            public void setNormalIcon(String normalIcon) {
                this.normalIcon = normalIcon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
