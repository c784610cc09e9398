package com.peltavan;

import java.io.Serializable;
import java.util.List;

/**
 * 网页导航按钮
 */
public class WebNaviBean implements Serializable {

    private List<ConfigDTO> config;

    public List<ConfigDTO> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigDTO> config) {
        this.config = config;
    }

    public static class ConfigDTO implements Serializable {
        private String key;
        private String text;
        private String icon;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

    }
}
