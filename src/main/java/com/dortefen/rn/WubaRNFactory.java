/*
 * Hands out WubaRN instances from a single RNWithPreloadJSFetcherImpl that the singleton creates
 * once; init forwards the context and path to that same fetcher.
 */
package com.dortefen.rn;

import android.content.Context;

import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.fetcher.IRNFetcher;
import com.dortefen.rn.fetcher.RNWithPreloadJSFetcherImpl;

public class WubaRNFactory {


    private final IRNFetcher fetcherWithPreloadJS;

    private static class WubaRNFactoryHolder {
        private static final WubaRNFactory INSTANCE = new WubaRNFactory();
    }

    public static WubaRNFactory getInstance() {
        return WubaRNFactoryHolder.INSTANCE;
    }


    private WubaRNFactory() {
        fetcherWithPreloadJS = new RNWithPreloadJSFetcherImpl();
    }


    public void init(Context context, String path) {
        fetcherWithPreloadJS.init(context, path);
    }


    public WubaRN getWubaRN(Context context) {
        return getWubaRN(context, false);
    }


    public void initPreloadJS(Context context) {
    }

    public void releasePreloadJS() {
    }


    /**
     * usePreloadJs is only logged; both overloads return whatever the one fetcher gives for the
     * context.
     */
    public WubaRN getWubaRN(Context context, boolean usePreloadJs) {
        WubaRNLogger.i("RNFetcher getWubaRN usePreloadJs = " + usePreloadJs);
        WubaRN wubaRN = fetcherWithPreloadJS.getWubaRN(context);

        return wubaRN;
    }
}
