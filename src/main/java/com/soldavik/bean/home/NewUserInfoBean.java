/*
 * Wraps one NewUserInfoData, which holds nine string values. They cover whether the user is new,
 * the city, a close button, an abValue, and the next page to open by name, stage, URL and type.
 * Nothing is computed: each getter returns what its setter stored, and every value is null until
 * set. Both classes implement Serializable, and the nested class is static so it can be created
 * and passed around without an outer instance.
 */
package com.soldavik.bean.home;

import java.io.Serializable;

public class NewUserInfoBean implements Serializable {

    private NewUserInfoData data;

    public NewUserInfoData getData() {
        return data;
    }

    public void setData(NewUserInfoData data) {
        this.data = data;
    }

    public static class NewUserInfoData implements Serializable {
        /**
         * isNewUser, isCity and closeButton are Strings, not booleans, so any check must compare
         * text, and an unset value is null rather than false.
         */
        private String isNewUser;
        private String isCity;
        private String cityId;
        private String closeButton;
        private String abValue;
        /**
         * The nextPage values and pageType are set one by one; nothing here keeps them consistent
         * with each other, so setting nextPageUrl leaves the name, stage and type unchanged.
         */
        private String nextPageName;
        private String nextPageStage;
        private String nextPageUrl;
        private String pageType;

        public String getPageType() {
            return pageType;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public String getNextPageName() {
            return nextPageName;
        }

        public void setNextPageName(String nextPageName) {
            this.nextPageName = nextPageName;
        }

        public String getNextPageStage() {
            return nextPageStage;
        }

        public void setNextPageStage(String nextPageStage) {
            this.nextPageStage = nextPageStage;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public void setNextPageUrl(String nextPageUrl) {
            this.nextPageUrl = nextPageUrl;
        }

        public String getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(String isNewUser) {
            this.isNewUser = isNewUser;
        }

        public String getIsCity() {
            return isCity;
        }

        public void setIsCity(String isCity) {
            this.isCity = isCity;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCloseButton() {
            return closeButton;
        }

        public void setCloseButton(String closeButton) {
            this.closeButton = closeButton;
        }

        public String getAbValue() {
            return abValue;
        }

        public void setAbValue(String abValue) {
            this.abValue = abValue;
        }
    }
}
