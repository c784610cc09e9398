/*
 * Same shape as ConfigJson, but the per-bundle entries carry only a numeric bundle id and version,
 * with no component name. Ids and versions default to 0 and the list to null until set.
 */
package com.dortefen.rn.common.bean;

import java.util.List;

public class OriginalBundleInfo {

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

    public static class DataEntity {

        private int bundleId;
        private int ver;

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
    }
}
