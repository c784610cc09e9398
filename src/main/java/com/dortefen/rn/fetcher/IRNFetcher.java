/*
 * Declares how a WubaRN instance is set up for a bundle name, obtained, initialised and released.
 */
package com.dortefen.rn.fetcher;

import android.content.Context;

import com.dortefen.rn.WubaRN;

/**
 * 获取WubaRN实例的接口
 */
public interface IRNFetcher {

    void init(Context context, String bundleName);

    WubaRN getWubaRN(Context context);

    void releaseWubaRN();

    void initWubaRN(Context context);
}
