/*
 * A Flutter page fragment built through the FlutterBoost new-engine builder. The static init
 * factories take a route URL, optionally with a params map, and log a timestamp under
 * PAGE_SHOW_TIME. The lifecycle overrides log under the onHiddenChanged tag. onResume and onPause
 * keep isPause current, so hide and show changes reach the superclass only while the fragment is
 * not paused.
 */
package com.soldavik.flutter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.idlefish.flutterboost.containers.FlutterFragment;

import java.util.Map;

public class MerchantFlutterFragment extends FlutterFragment {
    /**
     * Starts false, so hidden changes that arrive before the first onResume are still forwarded.
     */
    private boolean isPause = false;

    public static MerchantFlutterFragment init(String routeUrl) {
        Log.d("PAGE_SHOW_TIME", routeUrl + ":" + System.currentTimeMillis());
        // The cast depends on the builder creating an instance of the class passed to it,
        // MerchantFlutterFragment.class.
        FlutterFragment.NewEngineFragmentBuilder builder = new NewEngineFragmentBuilder(MerchantFlutterFragment.class).url(routeUrl);
        return (MerchantFlutterFragment) builder.build();
    }

    public static MerchantFlutterFragment init(String routeUrl, Map data) {
        Log.d("PAGE_SHOW_TIME", routeUrl + ":" + System.currentTimeMillis());
        // Same as the single-argument factory, except the map is handed to the builder as page
        // params.
        FlutterFragment.NewEngineFragmentBuilder builder = new NewEngineFragmentBuilder(MerchantFlutterFragment.class).url(routeUrl).params(data);
        return (MerchantFlutterFragment) builder.build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("onHiddenChanged", "onCreateView:");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        Log.d("onHiddenChanged", "onStart:");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.d("onHiddenChanged", "onResume:");
        isPause = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.d("onHiddenChanged", "onPause:");
        isPause = true;
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.d("onHiddenChanged", "onStop:");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.d("onHiddenChanged", "onDestroy:");
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d("onHiddenChanged", "onDestroy:");
        super.onNewIntent(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            // While paused, hide and show toggles are dropped rather than queued. Any exception
            // from the superclass is swallowed, and the log line below runs either way.
            if (!isPause) {
                super.onHiddenChanged(hidden);
            }
        } catch (Exception e) {

        }
        Log.d("onHiddenChanged", "onHiddenChanged:" + hidden);
    }
}
