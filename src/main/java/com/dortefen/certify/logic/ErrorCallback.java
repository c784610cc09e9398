/*
 * Result-page callback whose next action backs out through the activity's back handling. Its
 * cannot action forwards the fragment's stored identity arguments to toVideoConfirm, with a fixed
 * "1" as the fifth value.
 */
package com.dortefen.certify.logic;

import android.app.Activity;

import com.dortefen.certify.fragment.AbsCertifyFragment;

public class ErrorCallback extends ResultCallback {

    @Override public void onNextClick() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override public void onCannotClick() {
        // The cast requires setFragment to have been given an AbsCertifyFragment.
        AbsCertifyFragment mFragment = (AbsCertifyFragment) this.mFragment;
        mFragment.toVideoConfirm(
                mFragment.getArguments().getString("name"),
                mFragment.getArguments().getString("identityCard"),
                mFragment.getArguments().getString("tuid"),
                mFragment.getArguments().getString("authtype"),
                "1",
                mFragment.getArguments().getString("cancelReason")
        );
    }

    @Override public boolean onBackClick() {
        return false;
    }

}
