/*
 * Describes one loadable bundle: its id, file path, version, start parameters and component name.
 * It also offers checks on whether the bundle is usable, both from its fields and against the file
 * system.
 */
package com.dortefen.rn.common.bean;

import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;

public class BundleInfo {
    
    private static final String DEFAULT_COMPONENT_NAME = "Wuba";

    private String mBundleID;
    private Bundle mInitParams;
    private String mVersion;
    private String mBundlePath;
    private String mComponentName;

    public String getBundleID() {
        return mBundleID;
    }

    public void setBundleID(String mBundleID) {
        this.mBundleID = mBundleID;
    }

    public Bundle getInitParams() {
        return mInitParams;
    }

    public void setInitParams(Bundle mInitParams) {
        this.mInitParams = mInitParams;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
    }

    public String getBundlePath() {
        return mBundlePath;
    }

    public void setBundlePath(String mBundlePath) {
        this.mBundlePath = mBundlePath;
    }

    /**
     * Falls back to the bundle id when no component name is set or it is empty, so a bundle with
     * id "12" and no name reports "12".
     */
    public String getComponentName() {
        return TextUtils.isEmpty(mComponentName) ? mBundleID : mComponentName;
    }

    public void setComponentName(String mComponentName) {
        this.mComponentName = mComponentName;
    }

    /**
     * Counts as empty when either the id or the path is null or empty; the version, parameters and
     * component name play no part.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(mBundleID) || TextUtils.isEmpty(mBundlePath);
    }

    /**
     * Checks the file system on every call; a null or empty path returns false without touching
     * the disk.
     */
    public boolean isBundleFileExist() {
        if (TextUtils.isEmpty(mBundlePath)) {
            return false;
        }
        File bundleFile = new File(mBundlePath);
        return bundleFile.exists();
    }

    @Override
    public String toString() {
        return "BundleInfo{" +
                "mBundleID='" + mBundleID + '\'' +
                ", mInitParams=" + mInitParams +
                ", mVersion='" + mVersion + '\'' +
                ", mBundlePath='" + mBundlePath + '\'' +
                ", mComponentName='" + mComponentName + '\'' +
                '}';
    }
}
