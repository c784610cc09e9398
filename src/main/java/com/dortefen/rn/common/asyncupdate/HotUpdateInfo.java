/*
 * Immutable value for one hot-update outcome: the bundle id, the cached and latest version
 * strings, and whether an update exists. The shorter constructors chain to the full one. They
 * default hasUpdate to false, and the no-argument form sets all strings to empty.
 */
package com.dortefen.rn.common.asyncupdate;

public final class HotUpdateInfo {
    /**
     * bundle ID
     */
    public final String bundleid;
    /**
     * 缓存的版本号
     */
    public final String cacheVersion;
    /**
     * 服务端最新的版本号
     */
    public final String newVersion;

    /**
     * 是否有更新
     */
    public final boolean hasUpdate;

    public HotUpdateInfo() {
        this("", "", "");
    }

    public HotUpdateInfo(String bundleid, String cacheVersion, String newVersion) {
        this(bundleid, cacheVersion, newVersion, false);
    }

    public HotUpdateInfo(
            String bundleid, String cacheVersion, String newVersion, boolean hasUpdate) {
        this.bundleid = bundleid;
        this.cacheVersion = cacheVersion;
        this.newVersion = newVersion;
        this.hasUpdate = hasUpdate;
    }


    /**
     * Quotes the three strings, e.g. CACHE{bundleid='12', cacheVersion='3', newVersion='4',
     * hasUpdate=true}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CACHE{");
        sb.append("bundleid='").append(bundleid).append('\'');
        sb.append(", cacheVersion='").append(cacheVersion).append('\'');
        sb.append(", newVersion='").append(newVersion).append('\'');
        sb.append(", hasUpdate=").append(hasUpdate);
        sb.append('}');
        return sb.toString();
    }
}
