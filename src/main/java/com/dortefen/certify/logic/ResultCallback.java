/*
 * Base for result-page callbacks. It holds the fragment given to setFragment and supplies next and
 * cannot actions that do nothing and a back action that returns false, for subclasses to override.
 */
package com.dortefen.certify.logic;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public abstract class ResultCallback {

    protected Fragment mFragment;
    protected Activity mActivity;

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Prefers mActivity when set and otherwise asks the fragment, so setFragment must run first
     * whenever mActivity is null.
     */
    public Activity getActivity() {
        if (mActivity != null) {
            return mActivity;
        }
        return mFragment.getActivity();
    }

    public void onNextClick(){}

    public boolean onBackClick(){ return false;};

    public void onCannotClick(){}
}
