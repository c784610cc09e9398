package com.soldavik.saas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待办卡片 (uiType BDTodoOrderCard): one tab per list, each with its items and its filter options.
 */
public class BDTodoOrderCardTodoListBean extends ShopOwnerBean implements Serializable {
    private List<BDTodoOrderCardTodoListDTO> bDTodoOrderCardTodoList;

    public List<BDTodoOrderCardTodoListDTO> getBDTodoOrderCardTodoList() {
        return bDTodoOrderCardTodoList;
    }

    public void setBDTodoOrderCardTodoList(List<BDTodoOrderCardTodoListDTO> bDTodoOrderCardTodoList) {
        this.bDTodoOrderCardTodoList = bDTodoOrderCardTodoList;
    }

    public static class BDTodoOrderCardTodoListDTO implements Serializable {
        private String title;
        private int count;
        private List<DataDTO> data;
        private List<OptionsDTO> options;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        public List<OptionsDTO> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsDTO> options) {
            this.options = options;
        }

        public static class DataDTO implements Serializable {
            private String title;
            private String name;
            private Integer todoStatus;
            private String demandTypeName;
            private String serviceAddress;
            private String assignTime;
            private String followOverTime;
            private String followOverTimeText;
            private String latestFollowTimeText;
            private String customerName;
            private String auntName;
            private String meetTime;
            private String orderTypeName;
            private String orderAmountName;
            private String payOrderId;
            private String jumpText;
            private String jumpUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Integer getTodoStatus() {
                return todoStatus;
            }

            public void setTodoStatus(Integer todoStatus) {
                this.todoStatus = todoStatus;
            }

            public String getDemandTypeName() {
                return demandTypeName;
            }

            public void setDemandTypeName(String demandTypeName) {
                this.demandTypeName = demandTypeName;
            }

            public String getServiceAddress() {
                return serviceAddress;
            }

            public void setServiceAddress(String serviceAddress) {
                this.serviceAddress = serviceAddress;
            }

            public String getAssignTime() {
                return assignTime;
            }

            public void setAssignTime(String assignTime) {
                this.assignTime = assignTime;
            }

            public String getFollowOverTime() {
                return followOverTime;
            }

            public void setFollowOverTime(String followOverTime) {
                this.followOverTime = followOverTime;
            }

            public String getFollowOverTimeText() {
                return followOverTimeText;
            }

            public void setFollowOverTimeText(String followOverTimeText) {
                this.followOverTimeText = followOverTimeText;
            }

            public String getLatestFollowTimeText() {
                return latestFollowTimeText;
            }

            public void setLatestFollowTimeText(String latestFollowTimeText) {
                this.latestFollowTimeText = latestFollowTimeText;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getAuntName() {
                return auntName;
            }

            public void setAuntName(String auntName) {
                this.auntName = auntName;
            }

            public String getMeetTime() {
                return meetTime;
            }

            public void setMeetTime(String meetTime) {
                this.meetTime = meetTime;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public void setOrderTypeName(String orderTypeName) {
                this.orderTypeName = orderTypeName;
            }

            public String getOrderAmountName() {
                return orderAmountName;
            }

            public void setOrderAmountName(String orderAmountName) {
                this.orderAmountName = orderAmountName;
            }

            public String getPayOrderId() {
                return payOrderId;
            }

            public void setPayOrderId(String payOrderId) {
                this.payOrderId = payOrderId;
            }

            public String getJumpText() {
                return jumpText;
            }

            public void setJumpText(String jumpText) {
                this.jumpText = jumpText;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }

        public static class OptionsDTO implements Serializable {
            private String name;
            private String code;
            private boolean selectedStatus;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public boolean isSelectedStatus() {
                return selectedStatus;
            }

            public void setSelectedStatus(boolean selectedStatus) {
                this.selectedStatus = selectedStatus;
            }
        }
    }
}
