/*
 * Hosts one DecorationFragment in the fl_fragment_decoration container and passes each new intent
 * it receives to that fragment as a new order. It also forces default configuration onto its
 * resources.
 */
package com.ixralia.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import com.ixralia.R;
import com.ixralia.fragment.DecorationFragment;

public class DecorationActivity extends Activity {
    DecorationFragment decorationFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoration);
        // Orientation is locked to portrait only below Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Looking the fragment up first means a recreated activity reuses the one the fragment
        // manager restored instead of stacking a second one in the container.
        decorationFragment = (DecorationFragment) getFragmentManager().findFragmentById(R.id.fl_fragment_decoration);
        if (decorationFragment == null) {
            decorationFragment = new DecorationFragment();
            getFragmentManager().beginTransaction().add(R.id.fl_fragment_decoration,decorationFragment).commit();
        }
    }

    /**
     * Each call resets the configuration to defaults, so values such as font scale fall back to
     * their defaults on every access.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fragment is set in onCreate, so this check only skips the call if onCreate never
        // assigned it.
        if(decorationFragment!=null){
            decorationFragment.onNewOrderCome();
        }
    }


}
