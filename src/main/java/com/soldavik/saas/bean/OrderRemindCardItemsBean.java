package com.soldavik.saas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单提醒卡片 (uiType BDOrderRemindCard): one banner page per order, with its tags.
 */
public class OrderRemindCardItemsBean extends ShopOwnerBean implements Serializable {
    private List<OrderRemindCardItemsDTO> orderRemindCardItems;

    public List<OrderRemindCardItemsDTO> getOrderRemindCardItems() {
        return orderRemindCardItems;
    }

    public void setOrderRemindCardItems(List<OrderRemindCardItemsDTO> orderRemindCardItems) {
        this.orderRemindCardItems = orderRemindCardItems;
    }

    public static class OrderRemindCardItemsDTO implements Serializable {
        private String type;
        private String name;
        private String address;
        private String time;
        private String overTime;
        private String overTimeText;
        private String url;
        private List<RemindTagItemsDTO> remindTagItems;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOverTime() {
            return overTime;
        }

        public void setOverTime(String overTime) {
            this.overTime = overTime;
        }

        public String getOverTimeText() {
            return overTimeText;
        }

        public void setOverTimeText(String overTimeText) {
            this.overTimeText = overTimeText;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<RemindTagItemsDTO> getRemindTagItems() {
            return remindTagItems;
        }

        public void setRemindTagItems(List<RemindTagItemsDTO> remindTagItems) {
            this.remindTagItems = remindTagItems;
        }

        public static class RemindTagItemsDTO implements Serializable {
            private String title;
            private String color;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
