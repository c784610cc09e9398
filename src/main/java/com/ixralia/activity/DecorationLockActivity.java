/*
 * Shows the same decoration fragment as a screen that appears over the lock screen: window flags
 * let it show while locked, wake the screen and keep it on. The static KeyguardUtils.onLock flag
 * is raised in onCreate and cleared in onDestroy, so other code can tell this screen is alive, and
 * a keyguard lock handle is kept so closeLock can re-enable the keyguard.
 */
package com.ixralia.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ixralia.R;
import com.ixralia.fragment.DecorationFragment;
import com.ixralia.utils.KeyguardUtils;

public class DecorationLockActivity extends Activity{


    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;
    private DecorationFragment decorationFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are added before the layout is set, so the window has them from the
        // first frame.
        addWindowFlag();
        setContentView(R.layout.activity_decoration);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        KeyguardUtils.onLock = true;
        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // The handle is requested with an empty tag and is only used by closeLock.
        keyguardLock = keyguardManager.newKeyguardLock("");
        // On a fresh start a new fragment is added; on recreation the fragment manager has already
        // restored one, so it is only looked up.
        if (savedInstanceState == null) {
            decorationFragment = new DecorationFragment();
            getFragmentManager().beginTransaction().add(R.id.fl_fragment_decoration,decorationFragment).commit();
        } else {
            decorationFragment = (DecorationFragment) getFragmentManager().findFragmentById(R.id.fl_fragment_decoration);
        }
    }

    private void addWindowFlag() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);//不锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);//开启屏幕
    }

    /**
     * Uses the handle created in onCreate, so it must not be called before onCreate has run.
     */
    public void closeLock() {
        keyguardLock.reenableKeyguard();
    }

    /**
     * Same default-configuration override as the plain decoration screen.
     */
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
        if(decorationFragment!=null){
            decorationFragment.onNewOrderCome();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lowering the flag here pairs with raising it in onCreate.
        KeyguardUtils.onLock = false;
    }


}
