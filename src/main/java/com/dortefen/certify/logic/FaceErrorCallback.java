/*
 * Result-page callback that pops the top fragment off the back stack on next. On cannot it
 * forwards the fragment's arguments to toVideoConfirm, taking the fifth value from the "feedopt"
 * argument rather than a fixed "1".
 */
package com.dortefen.certify.logic;

import com.dortefen.certify.fragment.AbsCertifyFragment;

public class FaceErrorCallback extends ResultCallback {

    @Override public void onNextClick() {
        mFragment.getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override public void onCannotClick() {
        AbsCertifyFragment mFragment = (AbsCertifyFragment) this.mFragment;
        mFragment.toVideoConfirm(
                mFragment.getArguments().getString("name"),
                mFragment.getArguments().getString("identityCard"),
                mFragment.getArguments().getString("tuid"),
                mFragment.getArguments().getString("authtype"),
                mFragment.getArguments().getString("feedopt"),
                mFragment.getArguments().getString("cancelReason")
        );
    }

    @Override public boolean onBackClick() {
        return false;
    }
}
