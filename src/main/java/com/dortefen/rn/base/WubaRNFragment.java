/*
 * Delegate that, when built from a protocol string, creates the RNCommonFragment for it and sets
 * itself as that fragment's delegate. Callers add getRealFragment() to a FragmentManager, not this
 * object.
 */
package com.dortefen.rn.base;

import com.dortefen.rn.common.RNCommonFragment;
import com.dortefen.rn.common.RNCommonFragmentDelegate;

/**
 * RN Fragment
 * <p>
 * 1.负责构建RNCommonFragment对象
 * 2.设置Delegate
 */
public class WubaRNFragment extends RNCommonFragmentDelegate {

    private static final long serialVersionUID = -2877085788488064694L;
    private final RNCommonFragment rnCommonFragment;

    public static WubaRNFragment create(final String protocol) {
        return new WubaRNFragment(protocol);
    }

    public WubaRNFragment(String protocol) {
        super();
        // The fragment is created once per delegate and kept in a final field, so getRealFragment
        // always returns the same instance.
        rnCommonFragment = RNCommonFragment.create(protocol);
        rnCommonFragment.setRNCommonFragmentDelegate(this);
    }

    @Override
    public RNCommonFragment getRealFragment() {
        return rnCommonFragment;
    }

}
