/*
 * Reads ReactRootView's private mReactInstanceManager field by reflection to tell whether a root
 * view has no instance manager attached.
 */
package com.dortefen.rn.strategy.refs;

import com.facebook.react.ReactRootView;

import java.lang.reflect.Field;

public class RefReactRootView {

    private ReactRootView mReactRootView;

    private RefReactRootView(ReactRootView reactRootView) {
        mReactRootView = reactRootView;
    }

    public static RefReactRootView wrap(ReactRootView reactRootView) {
        return new RefReactRootView(reactRootView);
    }

    public boolean isViewAvailable() throws NoSuchFieldException, IllegalAccessException {
        Field reactInstanceManager = ReactRootView.class.getDeclaredField("mReactInstanceManager");
        reactInstanceManager.setAccessible(true);
        // True only when the field is null, i.e. no manager is attached.
        return reactInstanceManager.get(mReactRootView) == null;
    }

}
