package com.soldavik.saas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的页面数据: the header fields of SMineTopBean, the function groups with their entries, the
 * settle-in entry of the new system (role type 1) and the prompt (certify) cards.
 */
public class SMineBean extends SMineTopBean implements Serializable {
    private List<ItemsBean> items;
    private SMineSettleItemBean settleItem;

    public SMineSettleItemBean getSettleItem() {
        return settleItem;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {
        private String name;
        private List<SubItemsBean> subItems;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SubItemsBean> getSubItems() {
            return subItems;
        }

        public void setSubItems(List<SubItemsBean> subItems) {
            this.subItems = subItems;
        }

        public static class SubItemsBean implements Serializable {
            private String name;
            private String iconUrl;
            private String jumpUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }
    }

    public static class PromptCardBean implements Serializable {
        private String promptIcon;
        private String promptTitle;
        private String promptContent;
        private String promptButtonText;
        private String promptUrl;

        public String getPromptIcon() {
            return promptIcon;
        }

        public String getPromptTitle() {
            return promptTitle;
        }

        public String getPromptContent() {
            return promptContent;
        }

        public String getPromptButtonText() {
            return promptButtonText;
        }

        public String getPromptUrl() {
            return promptUrl;
        }
    }
}
