package com.soldavik.saas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 销售统计卡片 (uiType SMStatisticsCard): a main title and value over its items.
 */
public class SMStatisticsCardItemsBean extends ShopOwnerBean implements Serializable {
    private String mainTitle;
    private String mainValue;
    private List<SMStatisticsCardItemsDTO> sMStatisticsCardItems;

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getMainValue() {
        return mainValue;
    }

    public void setMainValue(String mainValue) {
        this.mainValue = mainValue;
    }

    public List<SMStatisticsCardItemsDTO> getsMStatisticsCardItems() {
        return sMStatisticsCardItems;
    }

    public void setsMStatisticsCardItems(List<SMStatisticsCardItemsDTO> sMStatisticsCardItems) {
        this.sMStatisticsCardItems = sMStatisticsCardItems;
    }

    public static class SMStatisticsCardItemsDTO implements Serializable {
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
