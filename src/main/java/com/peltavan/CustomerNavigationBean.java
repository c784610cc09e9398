package com.peltavan;

import java.io.Serializable;
import java.util.List;

/**
 * 客户页导航配置：data.tabs 为额外的网页 tab
 */
public class CustomerNavigationBean implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private List<TabsDTO> tabs;

        public List<TabsDTO> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsDTO> tabs) {
            this.tabs = tabs;
        }

        public static class TabsDTO implements Serializable {
            private String name;
            private String url;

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
