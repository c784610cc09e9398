/*
 * Result-page callback where back closes the whole activity and returns true to report the press
 * handled, and next pops the top fragment. Cannot forwards the fragment's arguments to
 * toVideoConfirm with a fixed "1" as the fifth value.
 */
package com.dortefen.certify.logic;

import com.dortefen.certify.fragment.AbsCertifyFragment;

public class NobackErrorCallback extends ResultCallback {

    @Override
    public boolean onBackClick() {
        mFragment.getActivity().finish();
        return true;
    }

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
                "1",
                mFragment.getArguments().getString("cancelReason")
        );
    }
}
