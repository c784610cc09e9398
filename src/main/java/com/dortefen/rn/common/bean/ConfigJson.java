/*
 * Mutable holder for a configuration document: a common version number plus a list of per-bundle
 * entries, each with a numeric bundle id, version and component name.
 */
package com.dortefen.rn.common.bean;

import java.util.List;

public class ConfigJson {

    private int commonVer;
    private List<DataEntity> data;

    public int getCommonVer() {
        return commonVer;
    }

    public void setCommonVer(int commonVer) {
        this.commonVer = commonVer;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One bundle's entry; its numeric fields read 0 until set, and the outer list stays null until
     * setData is called.
     */
    public static class DataEntity {

        private int bundleId;
        private int ver;
        private String componentName;//业务模块名称

        public int getBundleId() {
            return bundleId;
        }

        public void setBundleId(int bundleId) {
            this.bundleId = bundleId;
        }

        public int getVer() {
            return ver;
        }

        public void setVer(int ver) {
            this.ver = ver;
        }

        public String getComponentName() {
            return componentName;
        }

        public void setComponentName(String componentName) {
            this.componentName = componentName;
        }
    }
}
