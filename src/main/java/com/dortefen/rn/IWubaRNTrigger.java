/*
 * Declares what a React Native host exposes. That covers lifecycle callbacks that mirror an
 * Android activity, bundle loading in debug or release form, reloading, hot updates, events sent
 * to JavaScript, prefetching, and access to reporting and protocol data.
 */
package com.dortefen.rn;

import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.bean.RNCommonBean;
import com.dortefen.rn.strategy.PrefetchBean;

public interface IWubaRNTrigger {

    void onStart();

    void onResume();

    void doHotUpdate(boolean isMainPage);

    void emitEvent2JS(String event, Object attachData);

    void prefetchBuz(PrefetchBean prefetchBean, Callback resultCallback);

    boolean isBundleHadLoaded();

    BeiDouBean getBeiDouBean();

    boolean isDebug();

    void onPause();

    void onStop();

    void statistics(String tag, long startPage);

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void reloadBundle();

    void loadDebug();

    void loadRelease();

    RNCommonBean getProtocolData();
}
