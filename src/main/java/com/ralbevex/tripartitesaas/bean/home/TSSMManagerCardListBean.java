package com.ralbevex.tripartitesaas.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * 数据管理卡片 (uiType SMManagerCard): groups of figures, each figure with its link.
 */
public class TSSMManagerCardListBean extends TSShopOwnerBean implements Serializable {
    private String companyName;
    private String dataManager;
    private List<ItemsDTO> items;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDataManager() {
        return dataManager;
    }

    public void setDataManager(String dataManager) {
        this.dataManager = dataManager;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public static class ItemsDTO implements Serializable {
        private String managementType;
        private List<ManagementItemsDTO> managementItems;

        public String getManagementType() {
            return managementType;
        }

        public void setManagementType(String managementType) {
            this.managementType = managementType;
        }

        public List<ManagementItemsDTO> getManagementItems() {
            return managementItems;
        }

        public void setManagementItems(List<ManagementItemsDTO> managementItems) {
            this.managementItems = managementItems;
        }

        public static class ManagementItemsDTO implements Serializable {
            private String title;
            private String value;
            private String jumpUrl;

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

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }
    }
}
