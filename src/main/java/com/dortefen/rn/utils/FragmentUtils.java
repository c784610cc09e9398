package com.dortefen.rn.utils;

import androidx.fragment.app.Fragment;

/**
 * Fragment 工具
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * True while the fragment is added to an activity that is not finishing.
     */
    public static boolean isAttachedActivity(Fragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getActivity() != null
                && !fragment.getActivity().isFinishing();
    }
}
