package com.soldavik.saas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 销售统计宫格卡片 (uiType SMStatisticItemCard): one grid cell per item, with its icon and page.
 */
public class SMStatisticItemCardBean extends ShopOwnerBean implements Serializable {
    private List<SMStatisticItemCardItemsDTO> sMStatisticItemCardItems;

    public List<SMStatisticItemCardItemsDTO> getsMStatisticItemCardItems() {
        return sMStatisticItemCardItems;
    }

    public void setsMStatisticItemCardItems(List<SMStatisticItemCardItemsDTO> sMStatisticItemCardItems) {
        this.sMStatisticItemCardItems = sMStatisticItemCardItems;
    }

    public static class SMStatisticItemCardItemsDTO implements Serializable {
        private String title;
        private String iconUrl;
        private String jumpUrl;

        public String getTitle() {
            return title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
