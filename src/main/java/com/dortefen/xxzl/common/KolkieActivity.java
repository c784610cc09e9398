/*
 * Hosts a single WebFragment and an Engine built from the launching intent's workspace and URL.
 * onCreate either loads the given URL or checks local files. load turns a path into a URL through
 * the Engine and hands it to the fragment, adding the args extra as a query string.
 */
package com.dortefen.xxzl.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.ui.AbsFragment;
import com.dortefen.xxzl.common.ui.WebFragment;

import java.util.List;

public class KolkieActivity extends FragmentActivity {

    private WebFragment webFragment;

    private Engine mEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        if (getIntent().getBundleExtra(Kolkie.EXTRA_KEY) != null) {
            data.putExtras(getIntent().getBundleExtra(Kolkie.EXTRA_KEY));
        }
        // Result code -100 is set first, with the EXTRA_KEY bundle copied in, so the caller
        // receives them even if the activity closes early, unless a later setResult replaces them.
        setResult(-100, data);

        FrameLayout frameLayout = new FrameLayout(this);
        // Giving the container the content id lets the transaction below place the fragment inside
        // it.
        frameLayout.setId(android.R.id.content);
        setContentView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webFragment = new WebFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(android.R.id.content, webFragment);
        transaction.commitAllowingStateLoss();
        String workspace = getIntent().getStringExtra(Kolkie.ROOT_KEY);
        String webURL = getIntent().getStringExtra(Kolkie.WEB_URL_KEY);

        mEngine = new Engine(KolkieActivity.this, workspace, webURL);
        if (webURL == null) {
            mEngine.checkLocalFile();
        } else {
            mEngine.webLoad(webURL);
        }

    }

    public void load(String path) {
        if (getIntent().getStringExtra(Kolkie.ARGS_KEY) != null) {
            // For example, if the engine returns "U" and args is "a=1", the fragment loads
            // "U?a=1".
            webFragment.load(getEngine().getUrl(path) + "?" + getIntent().getStringExtra(Kolkie.ARGS_KEY));
        } else {
            webFragment.load(getEngine().getUrl(path));
        }

    }

    public Engine getEngine() {
        return mEngine;
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            Fragment fragment = fragments.get(fragments.size() - 1);
            // The topmost fragment may consume Back by returning true; otherwise the default
            // handling closes the activity.
            if (fragment != null && fragment instanceof AbsFragment) {
                if (((AbsFragment) fragment).onBackPressed()) return;
            }
        }
        super.onBackPressed();
    }
}
