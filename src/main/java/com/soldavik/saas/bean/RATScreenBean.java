/*
 * Holds a screen's rows as a list of DataDTO items, each a key and value pair for display plus an
 * optional jump link, an arrow flag and a second value string. Both classes are plain serializable
 * holders with no logic, and every getter returns exactly what the matching setter stored.
 */
package com.soldavik.saas.bean;

import java.io.Serializable;
import java.util.List;

public class RATScreenBean implements Serializable {

    /**
     * Null until setData is called, so check it before iterating the rows.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable{
        /**
         * managementKey : 违规订单人口径
         * managementValue : 38单
         * jumpUrl :
         * isShowArrow : true
         * managementValueT : managementValueT
         */

        private String managementKey;
        private String managementValue;
        private String jumpUrl;
        /**
         * Boxed Boolean, so it can be null when unset; unboxing it straight into a boolean would
         * then throw a NullPointerException.
         */
        private Boolean isShowArrow;
        private String managementValueT;

        public String getManagementKey() {
            return managementKey;
        }

        public void setManagementKey(String managementKey) {
            this.managementKey = managementKey;
        }

        public String getManagementValue() {
            return managementValue;
        }

        public void setManagementValue(String managementValue) {
            this.managementValue = managementValue;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public Boolean getIsShowArrow() {
            return isShowArrow;
        }

        public void setIsShowArrow(Boolean isShowArrow) {
            this.isShowArrow = isShowArrow;
        }

        public String getManagementValueT() {
            return managementValueT;
        }

        public void setManagementValueT(String managementValueT) {
            this.managementValueT = managementValueT;
        }
    }

}
