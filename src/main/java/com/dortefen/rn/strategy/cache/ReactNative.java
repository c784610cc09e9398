/*
 * Pairs a BundleInfo with the WubaRN instance built for it. The bundle ID is read through that
 * BundleInfo, and updateWubaRN swaps the WubaRN while the BundleInfo stays fixed.
 */
package com.dortefen.rn.strategy.cache;

import com.dortefen.rn.WubaRN;
import com.dortefen.rn.common.bean.BundleInfo;

public class ReactNative {

    private WubaRN mWubaRN;

    private BundleInfo mBundleInfo;

    public ReactNative(BundleInfo bundleInfo, WubaRN wubaRN) {
        mWubaRN = wubaRN;
        mBundleInfo = bundleInfo;
    }

    public WubaRN getWubaRN() {
        return mWubaRN;
    }

    public BundleInfo getBundleInfo() {
        return mBundleInfo;
    }

    public String getBundleID() {
        return mBundleInfo.getBundleID();
    }

    public void updateWubaRN(WubaRN wubaRN) {
        mWubaRN = wubaRN;
    }

}
