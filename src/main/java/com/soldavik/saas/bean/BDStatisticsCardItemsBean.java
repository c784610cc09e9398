package com.soldavik.saas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店主首页统计卡片 (uiType BDStatisticsCard): one title and value per item.
 */
public class BDStatisticsCardItemsBean extends ShopOwnerBean implements Serializable {
    private List<BDStatisticsCardItemsDTO> bDStatisticsCardItems;

    public List<BDStatisticsCardItemsDTO> getBDStatisticsCardItems() {
        return bDStatisticsCardItems;
    }

    public void setBDStatisticsCardItems(List<BDStatisticsCardItemsDTO> bDStatisticsCardItems) {
        this.bDStatisticsCardItems = bDStatisticsCardItems;
    }

    public static class BDStatisticsCardItemsDTO implements Serializable {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
