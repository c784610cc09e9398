/*
 * Hosts a single CustomRNFragment built from a protocol string that arrives as an Intent extra.
 * startCustomActivity stores the protocol under KEY_PROTOCOL, and onCreate reads it back and adds
 * the fragment under a tag equal to its simple class name. getCurrentRNFragment later finds the
 * fragment by that tag, and onDestroy uses it to call the fragment's realDestroy before the
 * activity's own teardown.
 */
package com.dortefen.wbrn.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.dortefen.wbrn.R;

public class CustomActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {

    public static final String KEY_PROTOCOL = "protocol";

    public static void startCustomActivity(Context context, String protocol) {
        Intent intent = new Intent(context, CustomActivity.class);
        intent.putExtra(KEY_PROTOCOL, protocol);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rndemo);
        // When the activity is recreated, the fragment manager restores the tagged fragment, so
        // adding a second one would stack two fragments in the same container.
        if (savedInstanceState != null && getCurrentRNFragment() != null) {
            return;
        }

        FragmentManager mSupportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = mSupportFragmentManager.beginTransaction();
        CustomRNFragment fragment = CustomRNFragment.create(getIntent().getStringExtra(KEY_PROTOCOL));
        // create returns null for a null or empty protocol, and the activity then closes instead
        // of showing an empty container.
        if (fragment == null) {
            finish();
            return;
        }
        ft.add(R.id.activity_hybrid_rn_container, fragment, CustomRNFragment.class.getSimpleName());
        // commitAllowingStateLoss lets the add go through even when the activity state has already
        // been saved.
        ft.commitAllowingStateLoss();
    }

    public CustomRNFragment getCurrentRNFragment() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(CustomRNFragment.class.getSimpleName());
        if (currentFragment != null && currentFragment instanceof CustomRNFragment) {
            return (CustomRNFragment) currentFragment;
        }
        return null;
    }

    /**
     * The body is empty, so a request from React Native for the default back behaviour neither
     * finishes nor otherwise changes this activity.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // realDestroy runs before super.onDestroy, while the fragment can still be found by its
        // tag and still reaches its activity.
        CustomRNFragment fragment = getCurrentRNFragment();
        if (fragment != null) {
            fragment.realDestroy();
        }
        super.onDestroy();
    }
}
